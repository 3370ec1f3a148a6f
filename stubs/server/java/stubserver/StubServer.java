// Stand-in for the app's servers (part of stubs/, not shipped with the app). One program on one loopback
// port: the HTTP API of http/ApiServices.kt, the market WebSocket at /market and the trade WebSocket at
// /trade, all working from the seeded data in stubs/server/data (system property stubserver.data).
// Run: java stubserver.StubServer [port]   (default 8765; 0 picks a free port)
// Tests: StubServer s = StubServer.start(0); ... s.port() ... s.stop();
package stubserver;

import static stubserver.Util.map;
import static stubserver.Util.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;
import fi.iki.elonen.NanoWSD.WebSocketFrame;
import fi.iki.elonen.NanoWSD.WebSocketFrame.CloseCode;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import stubserver.Market.Bar;
import stubserver.Market.Inst;
import stubserver.Trading.Account;

public final class StubServer {
    /** Guards all market and trading state (HTTP handlers, socket messages, the scheduler). */
    final Object lock = new Object();
    final Market market;
    final Trading trading;
    private final Api api;
    private final Http http;
    private final ScheduledExecutorService scheduler;
    private final List<MarketSocket> marketSockets = new CopyOnWriteArrayList<>();
    private final List<TradeSocket> tradeSockets = new CopyOnWriteArrayList<>();
    private LocalDateTime lastHeartbeat = LocalDateTime.now();

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server: http://127.0.0.1:" + s.port() + "/  ws://127.0.0.1:" + s.port()
                + "/market  ws://127.0.0.1:" + s.port() + "/trade  (set -Dqihuo.server=127.0.0.1:" + s.port() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one), fresh from the data folder. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getListeningPort();
    }

    public void stop() {
        scheduler.shutdownNow();
        http.stop();
    }

    private StubServer(int port) throws IOException {
        Path data = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
        JsonObject settings = Util.read(data.resolve("settings.json")).getAsJsonObject();
        LocalDateTime now = LocalDateTime.now();
        market = new Market(data, settings, now);
        trading = new Trading(this, market, data, settings, now);
        api = new Api(this);
        http = new Http(port);
        http.start(0, true); // no read timeout: sockets stay open between messages
        long tickMillis = Long.getLong("stubserver.tickMillis", 500L);
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-clock");
            t.setDaemon(true);
            return t;
        });
        scheduler.scheduleAtFixedRate(this::tick, 0, tickMillis, TimeUnit.MILLISECONDS);
    }

    private void tick() {
        try {
            synchronized (lock) {
                LocalDateTime now = LocalDateTime.now();
                market.tick(now);
                pushMarket();
                trading.onTick(now);
                if (!now.isBefore(lastHeartbeat.plusSeconds(20))) {
                    lastHeartbeat = now;
                    for (TradeSocket s : tradeSockets) if (s.account != null) s.send("SERVER_HEARTBEAT", "success");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace(); // keep the clock running
        }
    }

    // ---------------------------------------------------------------- pushes

    private void pushMarket() {
        for (MarketSocket s : marketSockets) {
            if (!s.authorized) continue;
            for (Map.Entry<String, Set<String>> sub : s.subs.entrySet()) {
                Inst in = market.insts.get(sub.getKey());
                if (in == null) continue;
                for (Bar b : in.justClosed) {
                    if (sub.getValue().contains(Market.INR[b.k])) s.send("BAR_DATA_" + Market.INR[b.k], Market.simpleBar(b));
                }
                if (in.changed) {
                    s.send("TICK_DATA", Market.simpleTick(in, in.lastTick));
                    s.send("BAR_DATA_DYNAMIC", market.dynamicBars(in));
                }
            }
        }
    }

    /** A trade event for every trade socket of the account that takes it. */
    void pushTrade(Account a, String event, Object payload) {
        for (TradeSocket s : tradeSockets) if (s.account == a && s.wants(event)) s.send(event, payload);
    }

    /** Price-driven fund updates, for sockets that subscribed SUBSCRIBE_FUNDS_CHANGES. */
    void pushFunds(Account a, Object funds, List<Map<String, Object>> positions) {
        for (TradeSocket s : tradeSockets) {
            if (s.account != a || !s.fundsChanges) continue;
            if (s.wants("ACCOUNT_FUNDS_CHANGED")) s.send("ACCOUNT_FUNDS_CHANGED", funds);
            if (s.wants("POSITION_FUNDS_CHANGED")) for (Object p : positions) s.send("POSITION_FUNDS_CHANGED", p);
        }
    }

    // ---------------------------------------------------------------- HTTP + WebSocket on one port

    private final class Http extends NanoWSD {
        Http(int port) {
            super("127.0.0.1", port);
        }

        @Override
        public Response serve(IHTTPSession s) {
            if (isWebsocketRequested(s) && !"/market".equals(s.getUri()) && !"/trade".equals(s.getUri())) {
                return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "no socket at " + s.getUri());
            }
            return super.serve(s);
        }

        @Override
        protected WebSocket openWebSocket(IHTTPSession s) {
            return "/market".equals(s.getUri()) ? new MarketSocket(s) : new TradeSocket(s);
        }

        @Override
        protected Response serveHttp(IHTTPSession s) {
            return api.serve(s);
        }
    }

    /** Shared socket plumbing: {"event": E, "data": "<JSON text>"} both ways. */
    private abstract class Socket extends NanoWSD.WebSocket {
        Socket(NanoHTTPD.IHTTPSession s) {
            super(s);
        }

        void send(String event, Object data) {
            String text = data instanceof String ? (String) data : Util.GSON.toJson(data);
            try {
                send(Util.GSON.toJson(map("event", event, "data", text)));
            } catch (IOException e) {
                forget();
            }
        }

        abstract void forget();

        abstract void handle(String event, JsonObject data);

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject msg;
            try {
                JsonElement e = Util.parse(frame.getTextPayload());
                msg = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return;
            }
            JsonObject data = new JsonObject();
            JsonElement d = msg.get("data");
            if (d != null && d.isJsonObject()) {
                data = d.getAsJsonObject();
            } else if (d != null && d.isJsonPrimitive()) {
                try {
                    JsonElement inner = Util.parse(d.getAsString());
                    if (inner != null && inner.isJsonObject()) data = inner.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // plain text data
                }
            }
            String event = str(msg, "target", str(msg, "event", ""));
            synchronized (lock) {
                handle(event, data);
            }
        }

        void closeNormally(String reason) {
            forget();
            try {
                close(CloseCode.NormalClosure, reason, false);
            } catch (IOException ignored) {
                // already gone
            }
        }

        @Override
        protected void onClose(CloseCode code, String reason, boolean initiatedByRemote) {
            forget();
        }

        @Override
        protected void onPong(WebSocketFrame pong) {}

        @Override
        protected void onException(IOException exception) {
            forget();
        }
    }

    /** The market socket (webSocket/MarketWebSocketClient.kt). */
    private final class MarketSocket extends Socket {
        volatile boolean authorized;
        final Map<String, Set<String>> subs = new HashMap<>();

        MarketSocket(NanoHTTPD.IHTTPSession s) {
            super(s);
        }

        @Override
        protected void onOpen() {
            marketSockets.add(this);
        }

        @Override
        void forget() {
            marketSockets.remove(this);
        }

        @Override
        void handle(String event, JsonObject data) {
            switch (event) {
                case "AUTHORIZATION": {
                    String clientId = str(data, "clientId", ""), ip = str(data, "ip", "");
                    authorized = md5(clientId + "-" + ip + "-android@trade-system@").equalsIgnoreCase(str(data, "sign", ""));
                    if (!authorized) System.err.println("stub server: market socket AUTHORIZATION with a wrong sign");
                    send("AUTHORIZATION_RSP", authorized ? "success" : "fail");
                    break;
                }
                case "HEARTBEAT":
                    send("HEARTBEAT_RSP", "success");
                    break;
                case "SUBSCIRBE":
                case "SUBSCRIBE": {
                    boolean add = !"unsubscribe".equalsIgnoreCase(str(data, "action", "subscribe"));
                    String inr = str(data, "inr", "");
                    JsonElement ids = data.get("instrumentIds");
                    if (ids == null || !ids.isJsonArray()) break;
                    for (JsonElement id : ids.getAsJsonArray()) {
                        if (id.isJsonNull()) continue;
                        if (!add) {
                            subs.remove(id.getAsString());
                            continue;
                        }
                        // the time-sharing chart subscribes without an interval and still takes 1m bars
                        Set<String> inrs = subs.computeIfAbsent(id.getAsString(), k -> new HashSet<>());
                        inrs.add("1m");
                        if (!inr.isEmpty()) inrs.add(inr);
                    }
                    break;
                }
                case "LOGOUT":
                    closeNormally("logout");
                    break;
                default:
                    break;
            }
        }
    }

    /** The trade socket (webSocket/WebSocketDealClient.kt). */
    private final class TradeSocket extends Socket {
        volatile Account account;
        final Set<String> topics = new HashSet<>();
        boolean fundsChanges;

        TradeSocket(NanoHTTPD.IHTTPSession s) {
            super(s);
        }

        @Override
        protected void onOpen() {
            tradeSockets.add(this);
        }

        @Override
        void forget() {
            tradeSockets.remove(this);
        }

        /** Position, trigger events always go out; the others after their topic was subscribed. */
        boolean wants(String event) {
            switch (event) {
                case "ORDER_STATUS_CHANGED":
                case "TRADE_NEW":
                case "ACCOUNT_FUNDS_CHANGED":
                case "POSITION_FUNDS_CHANGED":
                    return topics.contains(event);
                default:
                    return true;
            }
        }

        @Override
        void handle(String event, JsonObject data) {
            switch (event) {
                case "AUTHORIZATION":
                    account = trading.accountOrNull(str(data, "authorization"));
                    if (account != null) send("AUTHORIZATION_SUCCESS", "success"); else send("AUTH_FAILED", "fail");
                    break;
                case "HEARTBEAT": {
                    Account a = trading.accountOrNull(str(data, "authorization"));
                    if (a == null) a = account;
                    if (a != null) send("SERVER_HEARTBEAT", "success"); // an unknown token already got AUTH_FAILED
                    break;
                }
                case "LOGOUT":
                    account = null;
                    closeNormally("logout");
                    break;
                case "SUBSCRIBE_FUNDS_CHANGES":
                    fundsChanges = true;
                    break;
                case "UNSUBSCRIBE_FUNDS_CHANGES":
                    fundsChanges = false;
                    break;
                default:
                    if (event.startsWith("UNSUBSCRIBE_")) {
                        topics.remove(event.substring("UNSUBSCRIBE_".length()));
                    } else if (!event.isEmpty()) {
                        topics.add(event);
                    }
            }
        }
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
