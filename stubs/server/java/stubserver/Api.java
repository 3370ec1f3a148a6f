// Stand-in for the app's servers (part of stubs/, not shipped with the app): the HTTP API of
// http/ApiServices.kt. Every reply is the envelope {code, msg, data}: 0 success, 2 missing or unknown token,
// 1 a refused request with the message the app shows. Also serves the files the API hands out.
package stubserver;

import static stubserver.Util.map;
import static stubserver.Util.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import stubserver.Trading.Account;
import stubserver.Util.Refused;

final class Api {
    /** One request as the handlers see it. */
    static final class Req {
        String path, base;
        JsonObject body;
        Map<String, List<String>> query;
        Account account;

        String param(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private final StubServer srv;
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> authorized = new HashMap<>();

    Api(StubServer srv) {
        this.srv = srv;
        Market m = srv.market;
        Trading t = srv.trading;
        // no authorization header
        open.put("core/user/login", r -> t.login(r.body));
        open.put("management/app/version/query", r -> t.version(r.base));
        open.put("mkdata/futures/resource/url", r -> map("classifyUrl", r.base + "files/classify.json",
                "instrumentUrl", r.base + "files/instrument.json", "tradingDay", m.tradingDay()));
        open.put("mkdata/futures/current/trading/day/query", r -> m.tradingDay());
        open.put("mkdata/futures/tick/instruments", r -> m.quotes(r.body));
        open.put("mkdata/futures/last/tick/list", r -> m.lastTicks(r.body));
        open.put("mkdata/futures/kline/ts/list", r -> m.timeSharing(r.body));
        open.put("mkdata/futures/kline/list", r -> m.kline(r.body));
        open.put("mkdata/futures/kline/current/dynamic/bars", r -> m.dynamicBarList(r.body));
        // authorization header with a token from login
        authorized.put("core/user/settings/query", r -> t.settingsOf(r.account));
        authorized.put("core/user/settings/update", r -> { t.updateSettings(r.account, r.body); return null; });
        authorized.put("core/account/info", r -> t.funds(r.account));
        authorized.put("core/account/highesLowest", r -> t.funds(r.account));
        authorized.put("core/margin/rate/appoint", r -> m.marginRate(r.body));
        authorized.put("mkdata/futures/instrument/price/format", r -> m.formatPrice(r.body));
        authorized.put("core/settlement/info", r -> t.statement(r.account, r.body, r.base));
        authorized.put("core/instrument/selfCollection/list", r -> t.favourites(r.account, r.body));
        authorized.put("core/instrument/selfCollection/add", r -> { t.addFavourite(r.account, r.body); return null; });
        authorized.put("core/instrument/selfCollection/remove", r -> { t.removeFavourite(r.account, r.body); return null; });
        authorized.put("core/instrument/selfCollection/remove/batch", r -> { t.removeFavourites(r.account, r.body); return null; });
        authorized.put("core/instrument/selfCollection/save", r -> { t.saveFavouriteOrder(r.account, r.body); return null; });
        authorized.put("core/order/placeOrder", r -> t.orderRow(r.account, t.placeOrder(r.account, r.body)));
        authorized.put("core/order/cancel", r -> { t.cancel(r.account, r.body); return null; });
        authorized.put("core/order/update", r -> { t.changeOrder(r.account, r.body); return null; });
        authorized.put("core/order/backhand", r -> { t.backhand(r.account, r.body); return null; });
        authorized.put("core/positions/list", r -> t.positions(r.account, r.body));
        authorized.put("core/order/list", r -> t.orders(r.account, r.body));
        authorized.put("core/trade/list", r -> t.trades(r.account, r.body));
        for (boolean pl : new boolean[] {false, true}) {
            String p = pl ? "core/profitLoss/" : "core/condition/";
            authorized.put(p + "addOrder", r -> t.addCond(r.account, r.body, pl));
            authorized.put(p + "updateOrder", r -> { t.updateCond(r.account, r.body, pl); return null; });
            authorized.put(p + "orderList", r -> t.condList(r.account, r.body, pl));
            authorized.put(p + "startStopOrder", r -> { t.startStop(r.account, r.body, pl); return null; });
            authorized.put(p + "deleteOrder", r -> { t.deleteCond(r.account, r.body, pl); return null; });
            authorized.put(p + "order/query", r -> t.condOne(r.account,
                    str(r.body, "orderId", str(r.body, "id", r.param("orderId") != null ? r.param("orderId") : r.param("id"))), pl));
        }
    }

    Response serve(IHTTPSession s) {
        String path = s.getUri().replaceAll("^/+", "");
        String host = s.getHeaders().get("host");
        String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + srv.port() : host) + "/";
        String text;
        try {
            text = body(s);
        } catch (IOException e) {
            return json(envelope(1, "请求读取失败", null));
        }
        if (path.startsWith("files/")) {
            synchronized (srv.lock) {
                return file(path.substring("files/".length()), s, base);
            }
        }
        Handler h = open.get(path);
        boolean auth = h == null;
        if (auth) h = authorized.get(path);
        if (h == null) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json;charset=UTF-8",
                    Util.GSON.toJson(envelope(404, "接口不存在：" + path, null)));
        }
        Req r = new Req();
        r.path = path;
        r.base = base;
        r.query = s.getParameters();
        try {
            JsonElement b = text.trim().isEmpty() ? new JsonObject() : Util.parse(text);
            r.body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return json(envelope(1, "请求格式错误", null));
        }
        synchronized (srv.lock) {
            try {
                if (auth) r.account = srv.trading.account(s.getHeaders().get("authorization"));
                return json(envelope(0, "success", h.handle(r)));
            } catch (Refused e) {
                return json(envelope(e.code, e.getMessage(), null));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return json(envelope(500, "服务器内部错误：" + e, null));
            }
        }
    }

    private static String body(IHTTPSession s) throws IOException {
        String len = s.getHeaders().get("content-length");
        int n = len == null ? 0 : Integer.parseInt(len.trim());
        byte[] buf = new byte[n];
        InputStream in = s.getInputStream();
        int off = 0;
        while (off < n) {
            int k = in.read(buf, off, n - off);
            if (k < 0) break;
            off += k;
        }
        return new String(buf, 0, off, StandardCharsets.UTF_8);
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Response json(Object o) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/json;charset=UTF-8", Util.GSON.toJson(o));
    }

    private static Response bytes(String mime, byte[] b, String fileName) {
        Response r = NanoHTTPD.newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(b), b.length);
        if (fileName != null) r.addHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        return r;
    }

    private Response file(String name, IHTTPSession s, String base) {
        if (name.equals("classify.json")) return json(srv.market.classify());
        if (name.equals("instrument.json")) return json(srv.market.instrumentFile());
        if (name.startsWith("settlement/")) {
            List<String> key = s.getParameters().get("key");
            Object[] f = srv.trading.statementFile(key == null || key.isEmpty() ? null : key.get(0));
            if (f != null && name.equals("settlement/" + f[0])) {
                return bytes("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", (byte[]) f[1], (String) f[0]);
            }
        }
        if (name.startsWith("app/") && name.endsWith(".apk")) return bytes("application/vnd.android.package-archive", apk(name), null);
        if (name.startsWith("img/") && name.endsWith(".png")) return bytes("image/png", png(name), null);
        return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
    }

    /** A picture for callers of the picture viewer: 160x120, filled with a colour taken from its name. */
    private static byte[] png(String name) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The update package: an archive standing in for the release build of the offered version. */
    private static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
