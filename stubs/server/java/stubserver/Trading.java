// Stand-in for the app's servers (part of stubs/, not shipped with the app): accounts and trading.
// Login checks the AES-encrypted password; orders fill against the simulated market (market-type at once,
// limit orders when the price crosses) and change positions, trades and funds; condition and stop
// profit/loss orders trigger on price or time; statements are built from the account's own trades.
package stubserver;

import static stubserver.Util.map;
import static stubserver.Util.money;
import static stubserver.Util.moneyText;
import static stubserver.Util.num;
import static stubserver.Util.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubserver.Market.Inst;
import stubserver.Util.Refused;

final class Trading {
    static final double EPS = 1e-9;

    static final class Account {
        String no, password, username, phone;
        int id, userType;
        double initialCapital, balance, staticEquity, dayRealized, dayFee, highest, lowest;
        String highestTime, lowestTime;
        LocalDate td;
        LocalDateTime lastFundsPush;
        final List<String> favourites = new ArrayList<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Trade> trades = new ArrayList<>();
        final List<Cond> conditions = new ArrayList<>();
        final List<Cond> profitLoss = new ArrayList<>();
    }

    static final class Position {
        String idNo, dir, createTime;
        Inst in;
        int volume, today;
        double cost, mtmCost;

        double avg() {
            return volume == 0 ? 0 : cost / volume;
        }

        int sign() {
            return "LONG".equals(dir) ? 1 : -1;
        }
    }

    static final class Order {
        String id, orderNo, dir, action, priceType, orderType, status, createTime;
        Inst in;
        double price, filledPrice;
        int qty, filled;
        LocalDate td;

        boolean buy() {
            return "OPEN".equals(action) == "LONG".equals(dir);
        }
    }

    static final class Trade {
        String id, orderNo, dir, action;
        Inst in;
        double price, fee, pnl;
        int qty;
        LocalDateTime time;
        LocalDate td;
    }

    static final class Cond {
        boolean pl;
        String id, orderNo = "", conditionType, priceLimit, triggerTime, priceType, dir, action, prescription, profitLossType;
        String status, statusDesc, createTime, updateTime;
        Inst in;
        Double triggerPrice;
        LocalDateTime triggerAt;
        double price;
        int qty;
        LocalDate td;
    }

    private final StubServer srv;
    private final Market market;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private final JsonObject settings;
    private long seq = 100000;

    Trading(StubServer srv, Market market, Path data, JsonObject settings, LocalDateTime now) {
        this.srv = srv;
        this.market = market;
        this.settings = settings;
        for (JsonElement e : Util.read(data.resolve("accounts.json")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.no = str(o, "account");
            a.password = str(o, "password");
            a.username = str(o, "username", a.no);
            a.phone = str(o, "phone", "");
            a.id = Util.integer(o, "id", accounts.size() + 1);
            a.userType = Util.integer(o, "userType", 1);
            a.initialCapital = a.balance = num(o, "initialCapital");
            for (JsonElement f : o.getAsJsonArray("favourites")) a.favourites.add(f.getAsString());
            for (Map.Entry<String, JsonElement> s : o.getAsJsonObject("settings").entrySet()) a.settings.put(s.getKey(), s.getValue().getAsString());
            replay(a, o.getAsJsonArray("trades"), now);
            accounts.put(a.no, a);
        }
    }

    /** Seeded past fills, priced from the generated history, then the account is rolled into today's trading day. */
    private void replay(Account a, JsonArray seeded, LocalDateTime now) {
        LocalDate today = Util.tradingDayOf(now);
        List<Object[]> fills = new ArrayList<>();
        for (JsonElement e : seeded == null ? new JsonArray() : seeded) {
            JsonObject t = e.getAsJsonObject();
            LocalDate td = today;
            for (int i = Util.integer(t, "daysAgo", 1); i > 0; i--) td = Util.prevWeekday(td);
            LocalTime hm = LocalTime.parse(str(t, "time"));
            LocalDateTime at = (hm.getHour() >= 18 ? Util.prevWeekday(td) : td).atTime(hm);
            fills.add(new Object[] {at, td, t});
        }
        fills.sort((x, y) -> ((LocalDateTime) x[0]).compareTo((LocalDateTime) y[0]));
        for (Object[] f : fills) {
            JsonObject t = (JsonObject) f[2];
            Inst in = market.inst(str(t, "instrumentId"));
            Order o = newOrder(in, str(t, "direction"), str(t, "tradeAction"), "LIMIT_PRICE", "", Util.integer(t, "quantity", 1),
                    market.historyPrice(in, (LocalDateTime) f[0]), (LocalDateTime) f[0], (LocalDate) f[1]);
            a.orders.add(o);
            fill(a, o, o.price, (LocalDateTime) f[0], false);
        }
        a.td = today;
        for (Position p : a.positions.values()) {
            p.today = 0;
            p.mtmCost = p.in.preSettle * p.volume;
        }
        a.staticEquity = a.balance;
        for (Position p : a.positions.values()) a.staticEquity += (p.in.preSettle - p.avg()) * p.volume * p.in.mult * p.sign();
        a.dayRealized = a.dayFee = 0;
        a.highest = a.lowest = a.staticEquity;
        a.highestTime = a.lowestTime = now.format(Util.TS);
    }

    // ---------------------------------------------------------------- login and tokens

    Account account(String token) {
        Account a = token == null ? null : tokens.get(token.trim());
        if (a == null) throw new Refused(2, "登录状态过期");
        return a;
    }

    Account accountOrNull(String token) {
        return token == null ? null : tokens.get(token.trim());
    }

    Map<String, Object> login(JsonObject b) {
        String no = str(b, "account", "");
        String pwd = str(b, "password", "");
        if (no.isEmpty()) throw new Refused("请输入交易账号");
        if (pwd.isEmpty()) throw new Refused("请输入登录密码");
        Account a = accounts.get(no);
        String plain = decrypt(pwd);
        if (a == null || plain == null || !plain.equals(a.password)) throw new Refused("账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return map("account", a.no, "avatar", "", "id", a.id, "phone", a.phone, "ssoToken", token, "token", token,
                "userType", a.userType, "username", a.username);
    }

    private String decrypt(String base64) {
        try {
            byte[] enc = Base64.getMimeDecoder().decode(base64.trim());
            Cipher c = Cipher.getInstance(str(settings, "aesTransformation", "AES/CFB/PKCS5Padding"));
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(str(settings, "aesKey").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(str(settings, "aesIv").getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(enc), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- settings, funds, version

    Map<String, Object> settingsOf(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.id);
        m.putAll(a.settings);
        return m;
    }

    void updateSettings(Account a, JsonObject b) {
        int n = 0;
        for (String k : new String[] {"lossRequireTimes", "profitRequireTimes"}) {
            if (!b.has(k)) continue;
            Integer v = Util.integer(b, k);
            if (v == null || v < 0 || v > 4) throw new Refused("设置值需为0到4之间的整数");
            a.settings.put(k, String.valueOf(v));
            n++;
        }
        if (n == 0) throw new Refused("没有可更新的设置项");
    }

    private double floating(Position p) {
        return (p.in.last - p.avg()) * p.volume * p.in.mult * p.sign();
    }

    private double margin(Position p) {
        return p.in.last * p.volume * p.in.mult * p.in.margin(p.dir);
    }

    private double[] frozen(Account a, Order except) {
        double m = 0, f = 0;
        for (Order o : a.orders) {
            if (o == except || !"PENDING".equals(o.status) || !"OPEN".equals(o.action)) continue;
            double value = o.price * (o.qty - o.filled) * o.in.mult;
            m += value * o.in.margin(o.dir);
            f += value * o.in.feeRate;
        }
        return new double[] {m, f};
    }

    private double dynamicEquity(Account a) {
        double eq = a.balance;
        for (Position p : a.positions.values()) eq += floating(p);
        return eq;
    }

    private double available(Account a, Order except) {
        double used = 0;
        for (Position p : a.positions.values()) used += margin(p);
        double[] fr = frozen(a, except);
        return dynamicEquity(a) - used - fr[0] - fr[1];
    }

    /** Funds in the field names of both CapitalBean and AccountInfoBean. */
    Map<String, Object> funds(Account a) {
        double used = 0, unrealized = 0, mtm = 0;
        for (Position p : a.positions.values()) {
            used += margin(p);
            unrealized += floating(p);
            mtm += (p.in.last * p.volume - p.mtmCost) * p.in.mult * p.sign();
        }
        double[] fr = frozen(a, null);
        double dyn = a.balance + unrealized;
        double avail = dyn - used - fr[0] - fr[1];
        double usage = dyn > 0 ? (used + fr[0]) / dyn : 0;
        return map("accountNo", a.no, "accountName", a.username, "userId", a.id,
                "initialCapital", money(a.initialCapital), "initialEquity", money(a.staticEquity), "staticEquity", money(a.staticEquity),
                "dynamicEquity", money(dyn), "totalEquity", money(dyn), "availableBalance", money(avail),
                "balanceUsageRate", Util.scaled(usage, 4), "marginUsed", money(used), "frozenMargin", money(fr[0]),
                "frozenFee", money(fr[1]), "frozenBalance", money(fr[0] + fr[1]), "orderFrozen", money(fr[0] + fr[1]),
                "fee", money(a.dayFee), "realizedPnl", money(a.dayRealized), "unrealizedPnl", money(unrealized),
                "todayPnl", money(a.dayRealized + mtm - a.dayFee), "riskLevel", Util.scaled(dyn > 0 ? used / dyn : 0, 4),
                "highestEquity", money(a.highest), "highestEquityTime", a.highestTime,
                "lowerestEquity", money(a.lowest), "timestamp", LocalDateTime.now().format(Util.TS));
    }

    Map<String, Object> version(String base) {
        JsonObject v = settings.getAsJsonObject("version");
        String ver = System.getProperty("stubserver.version", str(v, "version", "1.0.0"));
        int force = Integer.parseInt(System.getProperty("stubserver.versionForce", str(v, "isForce", "0")));
        return map("id", Util.integer(v, "id", 1), "isForce", force, "name", str(v, "name", ver), "remarks", str(v, "remarks", ""),
                "url", base + "files/app/app-" + ver + ".apk?v=" + ver, "version", ver);
    }

    // ---------------------------------------------------------------- orders

    private Order newOrder(Inst in, String dir, String action, String priceType, String orderType, int qty, double price,
            LocalDateTime now, LocalDate td) {
        Order o = new Order();
        o.id = String.valueOf(++seq);
        o.orderNo = "O" + o.id;
        o.in = in;
        o.dir = dir;
        o.action = action;
        o.priceType = priceType;
        o.orderType = orderType;
        o.qty = qty;
        o.price = price;
        o.status = "PENDING";
        o.createTime = now.format(Util.TS);
        o.td = td;
        return o;
    }

    private static String upper(String s) {
        return s == null ? "" : s.trim().toUpperCase(Locale.ROOT);
    }

    Order placeOrder(Account a, JsonObject b) {
        LocalDateTime now = LocalDateTime.now();
        Inst in = market.inst(str(b, "instrumentId"));
        String dir = upper(str(b, "direction"));
        if (!dir.equals("LONG") && !dir.equals("SHORT")) throw new Refused("买卖方向错误");
        String action = upper(str(b, "tradeAction"));
        if (!action.equals("OPEN") && !action.equals("CLOSE")) throw new Refused("开平方向错误");
        Integer qty = Util.integer(b, "quantity");
        if (qty == null || qty <= 0) throw new Refused("委托手数错误");
        if (qty > 500) throw new Refused("委托手数超过单笔上限500手");
        String pt = upper(str(b, "priceType"));
        String ot = upper(str(b, "orderType"));
        if (!ot.isEmpty() && !ot.equals("FAK") && !ot.equals("FOK")) throw new Refused("不支持的指令类型：" + ot);
        if (!market.alwaysOpen && !Market.inSession(in, Market.em(now))) throw new Refused("当前不是交易时间");
        boolean buy = action.equals("OPEN") == dir.equals("LONG");
        Double p = num(b, "price");
        double price;
        boolean atOnce;
        switch (pt) {
            case "MARKET":
            case "MARKET_PRICE":
            case "OPPOSITE":
            case "OPPOSITE_PRICE":
                price = buy ? in.ask : in.bid;
                atOnce = true;
                break;
            case "LAST_PRICE":
                price = in.last;
                atOnce = true;
                break;
            case "QUEUE":
            case "QUEUE_PRICE":
                price = p != null && p > 0 ? in.roundTick(p) : (buy ? in.bid : in.ask);
                atOnce = false;
                break;
            case "LIMIT_PRICE":
                if (p == null || p <= 0) throw new Refused("请输入正确的委托价格");
                price = in.roundTick(p);
                atOnce = false;
                break;
            default:
                throw new Refused("不支持的价格类型：" + pt);
        }
        if (price < in.lower - EPS || price > in.upper + EPS) {
            throw new Refused("委托价格超出涨跌停板范围（" + in.pxText(in.lower) + "-" + in.pxText(in.upper) + "）");
        }
        Order o = newOrder(in, dir, action, pt, ot, qty, price, now, in.td);
        check(a, o);
        a.orders.add(o);
        if (atOnce) {
            fill(a, o, price, now, true);
        } else if (marketable(o)) {
            fill(a, o, in.last, now, true);
        } else if (!ot.isEmpty()) {
            o.status = "CANCELED";
            srv.pushTrade(a, "ORDER_STATUS_CHANGED", orderRow(a, o));
        } else {
            pushOrderAndFunds(a, o);
        }
        return o;
    }

    /** Funds for an opening order, closable volume for a closing one. */
    private void check(Account a, Order o) {
        if ("OPEN".equals(o.action)) {
            double value = o.price * o.qty * o.in.mult;
            double need = value * o.in.margin(o.dir) + value * o.in.feeRate;
            double avail = available(a, o);
            if (need > avail + EPS) throw new Refused("可用资金不足（需" + moneyText(need) + "，可用" + moneyText(avail) + "）");
        } else {
            Position pos = a.positions.get(o.in.id + "|" + o.dir);
            if (pos == null) throw new Refused("合约" + o.in.id + "没有可平的" + ("LONG".equals(o.dir) ? "多头" : "空头") + "持仓");
            int closable = pos.volume - pendingClose(a, o.in, o.dir, o);
            if (o.qty > closable) throw new Refused("可平手数不足（可平" + closable + "手）");
        }
    }

    private int pendingClose(Account a, Inst in, String dir, Order except) {
        int n = 0;
        for (Order o : a.orders) {
            if (o != except && "PENDING".equals(o.status) && "CLOSE".equals(o.action) && o.in == in && o.dir.equals(dir)) n += o.qty - o.filled;
        }
        return n;
    }

    private static boolean marketable(Order o) {
        return o.buy() ? o.in.last <= o.price + EPS : o.in.last >= o.price - EPS;
    }

    private void fill(Account a, Order o, double price, LocalDateTime now, boolean push) {
        Inst in = o.in;
        Trade t = new Trade();
        t.id = "T" + (++seq);
        t.orderNo = o.orderNo;
        t.in = in;
        t.dir = o.dir;
        t.action = o.action;
        t.price = price;
        t.qty = o.qty - o.filled;
        t.time = now;
        t.td = o.td;
        t.fee = money(price * t.qty * in.mult * in.feeRate).doubleValue();
        String key = in.id + "|" + o.dir;
        Position pos = a.positions.get(key);
        if ("OPEN".equals(o.action)) {
            if (pos == null) {
                pos = new Position();
                pos.idNo = "P" + (++seq);
                pos.in = in;
                pos.dir = o.dir;
                pos.createTime = now.format(Util.TS);
                a.positions.put(key, pos);
            }
            pos.volume += t.qty;
            pos.today += t.qty;
            pos.cost += price * t.qty;
            pos.mtmCost += price * t.qty;
        } else {
            double avg = pos.avg();
            double mtmAvg = pos.mtmCost / pos.volume;
            t.pnl = money((price - avg) * t.qty * in.mult * pos.sign()).doubleValue();
            pos.cost -= avg * t.qty;
            pos.mtmCost -= mtmAvg * t.qty;
            pos.volume -= t.qty;
            pos.today = Math.min(pos.today, pos.volume);
        }
        a.balance += t.pnl - t.fee;
        a.dayRealized += t.pnl;
        a.dayFee += t.fee;
        o.filled = o.qty;
        o.filledPrice = price;
        o.status = "FILLED";
        a.trades.add(t);
        if (pos.volume == 0) a.positions.remove(key);
        if (!push) return;
        srv.pushTrade(a, "ORDER_STATUS_CHANGED", orderRow(a, o));
        srv.pushTrade(a, "TRADE_NEW", tradeRow(a, t));
        if (pos.volume == 0) {
            srv.pushTrade(a, "POSITION_EMPTY", positionRow(a, pos));
        } else {
            srv.pushTrade(a, "POSITION_NEW", positionRow(a, pos));
            srv.pushTrade(a, "POSITION_FUNDS_CHANGED", positionRow(a, pos));
        }
        srv.pushTrade(a, "ACCOUNT_FUNDS_CHANGED", funds(a));
    }

    private void pushOrderAndFunds(Account a, Order o) {
        srv.pushTrade(a, "ORDER_STATUS_CHANGED", orderRow(a, o));
        srv.pushTrade(a, "ACCOUNT_FUNDS_CHANGED", funds(a));
    }

    private Order pendingOrder(Account a, JsonObject b) {
        String id = str(b, "orderId", str(b, "id"));
        for (Order o : a.orders) {
            if (o.id.equals(id) || o.orderNo.equals(id)) {
                if (!"PENDING".equals(o.status)) throw new Refused("委托" + o.orderNo + "已" + statusDesc(o.status) + "，不能操作");
                return o;
            }
        }
        throw new Refused("委托不存在");
    }

    void cancel(Account a, JsonObject b) {
        Order o = pendingOrder(a, b);
        o.status = "CANCELED";
        pushOrderAndFunds(a, o);
    }

    void changeOrder(Account a, JsonObject b) {
        Order o = pendingOrder(a, b);
        Double p = num(b, "price");
        Integer q = Util.integer(b, "quantity");
        if (p == null || p <= 0) throw new Refused("请输入正确的委托价格");
        if (q == null || q <= 0) throw new Refused("委托手数错误");
        double price = o.in.roundTick(p);
        if (price < o.in.lower - EPS || price > o.in.upper + EPS) throw new Refused("委托价格超出涨跌停板范围");
        double oldPrice = o.price;
        int oldQty = o.qty;
        o.price = price;
        o.qty = q;
        try {
            check(a, o);
        } catch (Refused r) {
            o.price = oldPrice;
            o.qty = oldQty;
            throw r;
        }
        if (marketable(o)) {
            fill(a, o, o.in.last, LocalDateTime.now(), true);
        } else {
            pushOrderAndFunds(a, o);
        }
    }

    void backhand(Account a, JsonObject b) {
        String id = str(b, "positionId", "");
        Position pos = null;
        for (Position p : a.positions.values()) if (p.idNo.equals(id)) pos = p;
        if (pos == null) throw new Refused("持仓不存在");
        Integer q = Util.integer(b, "quantity");
        int closable = pos.volume - pendingClose(a, pos.in, pos.dir, null);
        if (q == null || q <= 0) throw new Refused("反手手数错误");
        if (q > closable) throw new Refused("可平手数不足（可平" + closable + "手）");
        String opposite = "LONG".equals(pos.dir) ? "SHORT" : "LONG";
        placeOrder(a, orderBody(pos.in, pos.dir, "CLOSE", q, "MARKET", 0));
        placeOrder(a, orderBody(pos.in, opposite, "OPEN", q, "MARKET", 0));
    }

    private static JsonObject orderBody(Inst in, String dir, String action, int qty, String priceType, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("instrumentId", in.id);
        o.addProperty("direction", dir);
        o.addProperty("tradeAction", action);
        o.addProperty("quantity", qty);
        o.addProperty("priceType", priceType);
        o.addProperty("price", in.pxText(price));
        return o;
    }

    // ---------------------------------------------------------------- lists

    static List<Object> page(List<?> all, JsonObject b) {
        int pageNum = Math.max(1, Util.integer(b, "pageNum", Util.integer(b, "pageNo", 1)));
        int pageSize = Math.max(1, Math.min(10000, Util.integer(b, "pageSize", 20)));
        List<Object> out = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && out.size() < pageSize; i++) out.add(all.get(i));
        return out;
    }

    static Map<String, Object> paged(List<?> all, JsonObject b) {
        return map("result", page(all, b), "total", all.size(), "pageNum", Util.integer(b, "pageNum", Util.integer(b, "pageNo", 1)));
    }

    List<Object> positions(Account a, JsonObject b) {
        List<Object> rows = new ArrayList<>();
        for (Position p : a.positions.values()) rows.add(positionRow(a, p));
        return page(rows, b);
    }

    Map<String, Object> orders(Account a, JsonObject b) {
        boolean todayOnly = Util.integer(b, "currentTradingDayOnly", 0) == 1;
        List<Object> rows = new ArrayList<>();
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            Order o = a.orders.get(i);
            if (!todayOnly || o.td.equals(a.td)) rows.add(orderRow(a, o));
        }
        return paged(rows, b);
    }

    Map<String, Object> trades(Account a, JsonObject b) {
        boolean todayOnly = Util.integer(b, "currentTradingDayOnly", 0) == 1;
        List<Object> rows = new ArrayList<>();
        for (int i = a.trades.size() - 1; i >= 0; i--) {
            Trade t = a.trades.get(i);
            if (!todayOnly || t.td.equals(a.td)) rows.add(tradeRow(a, t));
        }
        return paged(rows, b);
    }

    static String actionDesc(String action, String dir) {
        if ("OPEN".equals(action)) return "LONG".equals(dir) ? "买开" : "卖开";
        return "LONG".equals(dir) ? "卖平" : "买平";
    }

    static String statusDesc(String status) {
        switch (status) {
            case "PENDING": return "未成交";
            case "FILLED": return "全部成交";
            case "CANCELED": return "已撤单";
            case "RUNNING": return "运行中";
            case "PAUSED": return "已暂停";
            case "TRIGGERED": return "已触发";
            case "EXPIRED": return "已失效";
            case "FAILED": return "触发失败";
            default: return status;
        }
    }

    Map<String, Object> positionRow(Account a, Position p) {
        Inst in = p.in;
        int pendClose = pendingClose(a, in, p.dir, null);
        int pendBuy = 0, pendSell = 0;
        for (Order o : a.orders) {
            if (!"PENDING".equals(o.status) || o.in != in) continue;
            if (o.buy()) pendBuy += o.qty - o.filled; else pendSell += o.qty - o.filled;
        }
        double closePnl = 0;
        for (Trade t : a.trades) if (t.in == in && t.dir.equals(p.dir) && t.td.equals(a.td)) closePnl += t.pnl;
        double fl = floating(p), mg = margin(p), dyn = dynamicEquity(a);
        return map("idNo", p.idNo, "id", p.idNo, "instrumentId", in.id, "instrumentName", in.name, "direction", p.dir,
                "positionVolume", p.volume, "availableVolume", String.valueOf(Math.max(0, p.volume - pendClose)),
                "positionToday", String.valueOf(p.today), "positionYesterday", String.valueOf(p.volume - p.today),
                "todayAvailable", String.valueOf(Math.max(0, p.today - pendClose)),
                "averageOpeningPrice", in.pxText(p.avg()), "holdAvgPrice", in.pxText(p.avg()), "openPriceSum", in.pxText(p.cost),
                "lastPrice", in.pxText(in.last), "floatingProfits", moneyText(fl),
                "floatingProfitRatio", Util.scaled(mg > 0 ? fl / mg : 0, 4).toPlainString(),
                "profitSpread", in.pxText((in.last - p.avg()) * p.sign()), "margin", moneyText(mg),
                "marketValue", moneyText(in.last * p.volume * in.mult),
                "markToMarketPnl", moneyText((in.last * p.volume - p.mtmCost) * in.mult * p.sign()),
                "profitLoss", moneyText(closePnl), "pendingBuySize", String.valueOf(pendBuy), "pendingSellSize", String.valueOf(pendSell),
                "pendingCloseSize", String.valueOf(pendClose), "rateOfFunds", Util.scaled(dyn > 0 ? mg / dyn : 0, 4).toPlainString(),
                "isDominant", in.dominant, "priceTick", in.tickText, "userId", String.valueOf(a.id), "createTime", p.createTime,
                "timestamp", LocalDateTime.now().format(Util.TS));
    }

    Map<String, Object> orderRow(Account a, Order o) {
        Inst in = o.in;
        return map("id", o.id, "orderNo", o.orderNo, "instrumentId", in.id, "instrumentName", in.name, "direction", o.dir,
                "tradeAction", o.action, "tradeActionDesc", actionDesc(o.action, o.dir), "priceType", o.priceType,
                "orderType", o.orderType, "price", in.pxText(o.price), "quantity", String.valueOf(o.qty),
                "filledQuantity", String.valueOf(o.filled),
                "cancelableQuantity", String.valueOf("PENDING".equals(o.status) ? o.qty - o.filled : 0),
                "filledPrice", o.filled > 0 ? in.pxText(o.filledPrice) : "0", "status", o.status, "statusDesc", statusDesc(o.status),
                "createTime", o.createTime, "tradingDay", o.td.format(Util.DAY), "priceTick", in.tickText, "isDominant", in.dominant,
                "userId", String.valueOf(a.id));
    }

    Map<String, Object> tradeRow(Account a, Trade t) {
        Inst in = t.in;
        return map("idNo", t.id, "id", t.id, "orderNo", t.orderNo, "instrumentId", in.id, "instrumentName", in.name,
                "direction", t.dir, "tradeAction", t.action, "tradeActionDesc", actionDesc(t.action, t.dir),
                "price", in.pxText(t.price), "quantity", String.valueOf(t.qty), "fee", moneyText(t.fee),
                "marketProfitLoss", moneyText(t.pnl), "strokeProfitLoss", moneyText(t.pnl), "profitLoss", moneyText(t.pnl),
                "createTime", t.time.format(Util.TS), "tradingDay", t.td.format(Util.DAY), "priceTick", in.tickText,
                "isDominant", in.dominant, "userId", String.valueOf(a.id));
    }

    // ---------------------------------------------------------------- favourites

    Map<String, Object> favourites(Account a, JsonObject b) {
        List<Object> rows = new ArrayList<>();
        List<Object> file = market.instrumentFile();
        for (int i = 0; i < a.favourites.size(); i++) {
            for (Object o : file) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) o;
                if (a.favourites.get(i).equals(m.get("instrumentId"))) {
                    m.put("seq", i + 1);
                    rows.add(m);
                }
            }
        }
        return paged(rows, b);
    }

    void addFavourite(Account a, JsonObject b) {
        Inst in = market.inst(str(b, "instrumentId"));
        if (!a.favourites.contains(in.id)) a.favourites.add(in.id);
    }

    void removeFavourite(Account a, JsonObject b) {
        a.favourites.remove(market.inst(str(b, "instrumentId")).id);
    }

    private static List<String> ids(JsonObject b) {
        JsonElement e = b.get("instrumentIds");
        if (e == null || !e.isJsonArray()) throw new Refused("请选择合约");
        List<String> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        return out;
    }

    void removeFavourites(Account a, JsonObject b) {
        a.favourites.removeAll(ids(b));
    }

    void saveFavouriteOrder(Account a, JsonObject b) {
        List<String> order = new ArrayList<>();
        for (String id : ids(b)) if (a.favourites.contains(id) && !order.contains(id)) order.add(id);
        for (String id : a.favourites) if (!order.contains(id)) order.add(id);
        a.favourites.clear();
        a.favourites.addAll(order);
    }

    // ---------------------------------------------------------------- condition and stop profit/loss orders

    private static final String[] PRICE_LIMITS = {"LESS", "LESS_EQUAL", "GREATER", "GREATER_EQUAL"};

    private static boolean oneOf(String v, String... options) {
        for (String o : options) if (o.equals(v)) return true;
        return false;
    }

    /** Reads and checks a condition order's fields into c (add and update). */
    private void readCondition(Cond c, JsonObject b) {
        c.in = market.inst(str(b, "instrumentId"));
        c.conditionType = upper(str(b, "conditionType"));
        if (!oneOf(c.conditionType, "PRICE", "TIME")) throw new Refused("触发类型错误");
        c.priceLimit = upper(str(b, "priceLimit", ""));
        c.triggerPrice = null;
        c.triggerAt = null;
        c.triggerTime = "";
        if (c.conditionType.equals("PRICE")) {
            if (!oneOf(c.priceLimit, PRICE_LIMITS)) throw new Refused("触发条件错误");
            Double tp = num(b, "triggerPrice");
            if (tp == null || tp <= 0) throw new Refused("请输入正确的触发价格");
            c.triggerPrice = c.in.roundTick(tp);
        } else {
            c.triggerAt = Util.parseTime(str(b, "triggerTime"));
            if (c.triggerAt == null) throw new Refused("请选择正确的触发时间");
            if (!c.triggerAt.isAfter(LocalDateTime.now())) throw new Refused("触发时间需晚于当前时间");
            c.triggerTime = c.triggerAt.format(Util.TS);
        }
        c.priceType = upper(str(b, "priceType"));
        if (!oneOf(c.priceType, "TRIGGER_PRICE", "OPPOSITE_PRICE", "MARKET_PRICE", "LIMIT_PRICE")) throw new Refused("委托价格类型错误");
        Double p = num(b, "price");
        if (c.priceType.equals("LIMIT_PRICE") && (p == null || p <= 0)) throw new Refused("请输入正确的委托价格");
        c.price = p == null ? 0 : c.in.roundTick(p);
        Integer q = Util.integer(b, "quantity");
        if (q == null || q <= 0) throw new Refused("委托手数错误");
        c.qty = q;
        c.dir = upper(str(b, "direction"));
        if (!oneOf(c.dir, "LONG", "SHORT")) throw new Refused("买卖方向错误");
        c.action = upper(str(b, "tradeAction"));
        if (!oneOf(c.action, "OPEN", "CLOSE", "BACKHAND")) throw new Refused("开平方向错误");
        c.prescription = upper(str(b, "prescription", "PERMANENT"));
        if (!oneOf(c.prescription, "PERMANENT", "CURRENT_TRADING_DAY")) throw new Refused("有效期错误");
    }

    private void readProfitLoss(Account a, Cond c, JsonObject b, boolean add) {
        if (add) {
            c.in = market.inst(str(b, "instrumentId"));
            c.profitLossType = upper(str(b, "profitLossType"));
            if (!oneOf(c.profitLossType, "STOP_LOSS", "STOP_PROFIT")) throw new Refused("止盈止损类型错误");
            c.dir = upper(str(b, "direction"));
            if (!oneOf(c.dir, "LONG", "SHORT")) throw new Refused("持仓方向错误");
        }
        Double p = num(b, "price");
        if (p == null || p <= 0) throw new Refused("请输入正确的价格");
        Integer q = Util.integer(b, "quantity");
        if (q == null || q <= 0) throw new Refused("请输入正确的手数");
        Position pos = a.positions.get(c.in.id + "|" + c.dir);
        if (pos == null) throw new Refused("合约" + c.in.id + "没有对应的持仓");
        if (q > pos.volume) throw new Refused("手数超过持仓数量（" + pos.volume + "手）");
        c.price = c.in.roundTick(p);
        c.triggerPrice = c.price;
        c.qty = q;
        c.action = "CLOSE";
        c.priceType = "MARKET_PRICE";
        c.conditionType = "PRICE";
        c.priceLimit = "";
        c.prescription = "PERMANENT";
        c.triggerTime = "";
    }

    private List<Cond> list(Account a, boolean pl) {
        return pl ? a.profitLoss : a.conditions;
    }

    Map<String, Object> addCond(Account a, JsonObject b, boolean pl) {
        Cond c = new Cond();
        c.pl = pl;
        if (pl) readProfitLoss(a, c, b, true); else readCondition(c, b);
        c.id = String.valueOf(++seq);
        c.status = "RUNNING";
        c.createTime = c.updateTime = LocalDateTime.now().format(Util.TS);
        c.td = c.in.td;
        list(a, pl).add(c);
        return condRow(c);
    }

    private Cond cond(Account a, boolean pl, String id) {
        for (Cond c : list(a, pl)) if (c.id.equals(id)) return c;
        throw new Refused(pl ? "止盈止损单不存在" : "条件单不存在");
    }

    void updateCond(Account a, JsonObject b, boolean pl) {
        Cond c = cond(a, pl, str(b, "id"));
        if (!oneOf(c.status, "RUNNING", "PAUSED")) throw new Refused("该单已" + statusDesc(c.status) + "，不能修改");
        Cond edited = new Cond();
        edited.in = c.in;
        edited.dir = c.dir;
        if (pl) readProfitLoss(a, edited, b, false); else readCondition(edited, b);
        c.in = edited.in;
        c.conditionType = edited.conditionType;
        c.priceLimit = edited.priceLimit;
        c.triggerPrice = edited.triggerPrice;
        c.triggerAt = edited.triggerAt;
        c.triggerTime = edited.triggerTime;
        c.priceType = edited.priceType;
        c.price = edited.price;
        c.qty = edited.qty;
        c.dir = edited.dir;
        c.action = edited.action;
        c.prescription = edited.prescription;
        c.updateTime = LocalDateTime.now().format(Util.TS);
    }

    void startStop(Account a, JsonObject b, boolean pl) {
        Cond c = cond(a, pl, str(b, "id"));
        Integer opt = Util.integer(b, "opt");
        if (opt == null || (opt != 0 && opt != 1)) throw new Refused("操作类型错误");
        if (!oneOf(c.status, "RUNNING", "PAUSED")) throw new Refused("该单已" + statusDesc(c.status) + "，不能" + (opt == 1 ? "启动" : "暂停"));
        c.status = opt == 1 ? "RUNNING" : "PAUSED";
        c.updateTime = LocalDateTime.now().format(Util.TS);
    }

    void deleteCond(Account a, JsonObject b, boolean pl) {
        list(a, pl).remove(cond(a, pl, str(b, "id")));
    }

    Map<String, Object> condList(Account a, JsonObject b, boolean pl) {
        List<Object> rows = new ArrayList<>();
        List<Cond> l = list(a, pl);
        for (int i = l.size() - 1; i >= 0; i--) rows.add(condRow(l.get(i)));
        return paged(rows, b);
    }

    Map<String, Object> condOne(Account a, String orderId, boolean pl) {
        return condRow(cond(a, pl, orderId));
    }

    Map<String, Object> condRow(Cond c) {
        Inst in = c.in;
        String status = c.status;
        Map<String, Object> m = map("id", c.id, "orderNo", c.orderNo, "instrumentId", in.id, "instrumentName", in.name,
                "productShorterName", in.name, "conditionType", c.conditionType,
                "conditionTypeDesc", "TIME".equals(c.conditionType) ? "时间条件" : "价格条件",
                "priceLimit", c.priceLimit, "priceLimitDesc", priceLimitDesc(c.priceLimit),
                "triggerPrice", c.triggerPrice == null ? "" : in.pxText(c.triggerPrice), "triggerTime", c.triggerTime,
                "priceType", c.priceType, "priceTypeDesc", priceTypeDesc(c.priceType), "price", in.pxText(c.price),
                "quantity", String.valueOf(c.qty), "direction", c.dir, "directionDesc", "LONG".equals(c.dir) ? "买" : "卖",
                "tradeAction", c.action, "tradeActionDesc", "OPEN".equals(c.action) ? "开仓" : "CLOSE".equals(c.action) ? "平仓" : "反手",
                "prescription", c.prescription, "prescriptionDesc", "CURRENT_TRADING_DAY".equals(c.prescription) ? "当日有效" : "永久有效",
                "status", status, "statusDesc", c.statusDesc != null ? c.statusDesc : statusDesc(status),
                "createTime", c.createTime, "updateTime", c.updateTime, "priceTick", in.tickText);
        if (c.pl) {
            m.put("profitLossType", c.profitLossType);
            m.put("profitLossTypeDesc", "STOP_LOSS".equals(c.profitLossType) ? "止损" : "止盈");
        }
        return m;
    }

    private static String priceLimitDesc(String s) {
        switch (s) {
            case "LESS": return "小于";
            case "LESS_EQUAL": return "小于等于";
            case "GREATER": return "大于";
            case "GREATER_EQUAL": return "大于等于";
            default: return "";
        }
    }

    private static String priceTypeDesc(String s) {
        switch (s) {
            case "TRIGGER_PRICE": return "触发价";
            case "OPPOSITE_PRICE": return "对手价";
            case "MARKET_PRICE": return "市价";
            case "LIMIT_PRICE": return "指定价";
            default: return "";
        }
    }

    private boolean hit(Cond c, LocalDateTime now) {
        double last = c.in.last;
        if (c.pl) {
            boolean loss = "STOP_LOSS".equals(c.profitLossType), lng = "LONG".equals(c.dir);
            return loss == lng ? last <= c.price + EPS : last >= c.price - EPS;
        }
        if ("TIME".equals(c.conditionType)) return !now.isBefore(c.triggerAt);
        switch (c.priceLimit) {
            case "LESS": return last < c.triggerPrice - EPS;
            case "LESS_EQUAL": return last <= c.triggerPrice + EPS;
            case "GREATER": return last > c.triggerPrice + EPS;
            default: return last >= c.triggerPrice - EPS;
        }
    }

    /** Places a triggered order's order(s); the last placed order names it. */
    private Order execute(Account a, Cond c) {
        if (c.pl) {
            Position pos = a.positions.get(c.in.id + "|" + c.dir);
            int closable = pos == null ? 0 : pos.volume - pendingClose(a, c.in, c.dir, null);
            if (closable <= 0) throw new Refused("没有可平的持仓");
            return placeOrder(a, orderBody(c.in, c.dir, "CLOSE", Math.min(c.qty, closable), "MARKET", 0));
        }
        String pt;
        double price = 0;
        switch (c.priceType) {
            case "MARKET_PRICE": pt = "MARKET"; break;
            case "OPPOSITE_PRICE": pt = "OPPOSITE"; break;
            case "LIMIT_PRICE": pt = "LIMIT_PRICE"; price = c.price; break;
            default:
                if (c.triggerPrice != null) {
                    pt = "LIMIT_PRICE";
                    price = c.triggerPrice;
                } else {
                    pt = "LAST_PRICE";
                }
        }
        // a condition order's direction is the trade side: buying closes a short position
        String held = "LONG".equals(c.dir) ? "SHORT" : "LONG";
        switch (c.action) {
            case "OPEN":
                return placeOrder(a, orderBody(c.in, c.dir, "OPEN", c.qty, pt, price));
            case "CLOSE":
                return placeOrder(a, orderBody(c.in, held, "CLOSE", c.qty, pt, price));
            default: {
                Position pos = a.positions.get(c.in.id + "|" + held);
                if (pos == null) throw new Refused("没有可反手的持仓");
                placeOrder(a, orderBody(c.in, held, "CLOSE", pos.volume - pendingClose(a, c.in, held, null), "MARKET", 0));
                return placeOrder(a, orderBody(c.in, c.dir, "OPEN", c.qty, pt, price));
            }
        }
    }

    // ---------------------------------------------------------------- time-driven work

    /** After each market step: day roll, resting order fills, triggers, equity marks, price-driven fund pushes. */
    void onTick(LocalDateTime now) {
        for (Account a : accounts.values()) {
            LocalDate td = Util.tradingDayOf(now);
            if (!td.equals(a.td)) roll(a, td);
            for (Order o : new ArrayList<>(a.orders)) {
                if ("PENDING".equals(o.status) && o.in.changed && marketable(o)) fill(a, o, o.in.last, now, true);
            }
            for (boolean pl : new boolean[] {false, true}) {
                for (Cond c : new ArrayList<>(list(a, pl))) {
                    if (!"RUNNING".equals(c.status) || !hit(c, now)) continue;
                    c.status = "TRIGGERED";
                    c.updateTime = now.format(Util.TS);
                    try {
                        c.orderNo = execute(a, c).orderNo;
                    } catch (Refused r) {
                        c.status = "FAILED";
                        c.statusDesc = "触发失败：" + r.getMessage();
                    }
                    srv.pushTrade(a, pl ? "PROFIT_LOSS_TRIGGER_EVENT" : "CONDITION_TRIGGER_EVENT", condRow(c));
                }
            }
            double eq = dynamicEquity(a);
            if (eq > a.highest) {
                a.highest = eq;
                a.highestTime = now.format(Util.TS);
            }
            if (eq < a.lowest) {
                a.lowest = eq;
                a.lowestTime = now.format(Util.TS);
            }
            if (!a.positions.isEmpty() && (a.lastFundsPush == null || !now.isBefore(a.lastFundsPush.plusSeconds(1)))) {
                a.lastFundsPush = now;
                srv.pushFunds(a, funds(a), positionRows(a));
            }
        }
    }

    private List<Map<String, Object>> positionRows(Account a) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Position p : a.positions.values()) rows.add(positionRow(a, p));
        return rows;
    }

    /** A new trading day: day orders end, today's positions become yesterday's, day counters restart. */
    private void roll(Account a, LocalDate td) {
        for (Order o : a.orders) {
            if ("PENDING".equals(o.status)) {
                o.status = "CANCELED";
                srv.pushTrade(a, "ORDER_STATUS_CHANGED", orderRow(a, o));
            }
        }
        for (Cond c : a.conditions) {
            if ("CURRENT_TRADING_DAY".equals(c.prescription) && oneOf(c.status, "RUNNING", "PAUSED")) c.status = "EXPIRED";
        }
        for (Position p : a.positions.values()) {
            p.today = 0;
            p.mtmCost = p.in.preSettle * p.volume;
        }
        a.staticEquity = dynamicEquity(a);
        a.dayRealized = a.dayFee = 0;
        a.td = td;
    }

    // ---------------------------------------------------------------- statements and served files

    /** Builds the statement of a day or month from the account's own trades; "" when it has none. */
    String statement(Account a, JsonObject b, String base) {
        String type = str(b, "settlementType", "daily");
        String period;
        if ("daily".equals(type)) {
            period = str(b, "tradingDay", "");
            if (!period.matches("\\d{8}")) throw new Refused("请选择正确的交易日");
        } else if ("monthly".equals(type)) {
            period = str(b, "yearMonth", "");
            if (!period.matches("\\d{6}")) throw new Refused("请选择正确的月份");
        } else {
            throw new Refused("结算单类型错误");
        }
        List<Trade> picked = new ArrayList<>();
        for (Trade t : a.trades) if (t.td.format(Util.DAY).startsWith(period)) picked.add(t);
        if (picked.isEmpty()) return "";
        List<List<Object>> rows = new ArrayList<>();
        rows.add(row("结算单", "daily".equals(type) ? "日结算单" : "月结算单"));
        rows.add(row("账户", a.no, "户名", a.username));
        rows.add(row("daily".equals(type) ? "交易日" : "月份", period, "生成时间", LocalDateTime.now().format(Util.TS)));
        rows.add(row());
        double fee = 0, pnl = 0, amount = 0;
        int lots = 0;
        for (Trade t : picked) {
            fee += t.fee;
            pnl += t.pnl;
            lots += t.qty;
            amount += t.price * t.qty * t.in.mult;
        }
        rows.add(row("成交汇总"));
        rows.add(row("成交笔数", picked.size(), "成交手数", lots));
        rows.add(row("成交额", money(amount), "手续费", money(fee)));
        rows.add(row("平仓盈亏", money(pnl), "净盈亏", money(pnl - fee)));
        rows.add(row());
        rows.add(row("成交明细"));
        rows.add(row("成交时间", "交易日", "成交编号", "委托编号", "合约", "名称", "买卖", "开平", "成交价", "手数", "成交额", "手续费", "平仓盈亏"));
        for (Trade t : picked) {
            boolean buy = "OPEN".equals(t.action) == "LONG".equals(t.dir);
            rows.add(row(t.time.format(Util.TS), t.td.format(Util.DAY), t.id, t.orderNo, t.in.id, t.in.name, buy ? "买" : "卖",
                    "OPEN".equals(t.action) ? "开仓" : "平仓", t.in.px(t.price), t.qty, money(t.price * t.qty * t.in.mult), money(t.fee), money(t.pnl)));
        }
        if ("daily".equals(type) && period.equals(a.td.format(Util.DAY)) && !a.positions.isEmpty()) {
            rows.add(row());
            rows.add(row("持仓明细"));
            rows.add(row("合约", "名称", "方向", "持仓", "开仓均价", "最新价", "浮动盈亏", "保证金"));
            for (Position p : a.positions.values()) {
                rows.add(row(p.in.id, p.in.name, "LONG".equals(p.dir) ? "多" : "空", p.volume, p.in.px(p.avg()), p.in.px(p.in.last),
                        money(floating(p)), money(margin(p))));
            }
        }
        String name = "settlement_" + a.no + "_" + period + ".xlsx";
        String key = UUID.randomUUID().toString().replace("-", "");
        files.put(key, new Object[] {name, Xlsx.write("结算单", rows)});
        return base + "files/settlement/" + name + "?key=" + key;
    }

    private static List<Object> row(Object... cells) {
        List<Object> r = new ArrayList<>();
        Collections.addAll(r, cells);
        return r;
    }

    /** A generated statement by its key: {file name, bytes}; null when unknown. */
    Object[] statementFile(String key) {
        return key == null ? null : files.get(key);
    }
}
