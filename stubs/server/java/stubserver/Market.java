// Stand-in for the app's servers (part of stubs/, not shipped with the app): market data.
// Exchanges and instruments come from data/; prices follow a simulated random walk from each instrument's
// seeded price; a history of minute bars is generated deterministically per trading day (ending at the seeded
// price at start), live ticks extend it, and every bar interval is aggregated from those same prices.
package stubserver;

import static stubserver.Util.map;
import static stubserver.Util.num;
import static stubserver.Util.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Every history day's minutes come from walkDay, seeded by the settings seed, instrument id and
 * date. They are therefore regenerated on demand rather than stored, with the 60 most recently
 * used instrument-day lists cached; only daily bars are kept. The log-price walk is scaled so the
 * last generated minute closes at the seeded price. Live steps draw from a generator mixed with a
 * fresh random value, so they differ between runs, revert toward the anchor and are clamped to the
 * price limits. Each tick() pass rolls the day, moves due forming bars into live and steps traded
 * instruments. bars() skips history at or after histCut, which forming bars cover, then adds live
 * bars.
 */
final class Market {
    static final String[] INR = {"1m", "5m", "15m", "30m", "1d"};
    static final int[] INR_MIN = {1, 5, 15, 30, 0};
    static final int DAY = 4;

    /** One bar; start is a wall-clock epoch minute (for 1d: midnight of the trading day). */
    static final class Bar {
        final Inst in;
        final int k;
        final long start;
        final LocalDate td;
        double o, h, l, c, t, oi, avg;
        long v;
        boolean empty = true;

        Bar(Inst in, int k, long start, LocalDate td) {
            this.in = in;
            this.k = k;
            this.start = start;
            this.td = td;
        }

        void add(double po, double ph, double pl, double pc, long vol, double turnover, double openInterest, double average) {
            if (empty) {
                o = po;
                h = ph;
                l = pl;
                empty = false;
            } else {
                h = Math.max(h, ph);
                l = Math.min(l, pl);
            }
            c = pc;
            v += vol;
            t += turnover;
            oi = openInterest;
            avg = average;
        }

        void add(Bar b) {
            add(b.o, b.h, b.l, b.c, b.v, b.t, b.oi, b.avg);
        }

        String dateTime() {
            return time(start).format(Util.MIN);
        }
    }

    /** One simulated quote. */
    static final class Tick {
        LocalDateTime time;
        LocalDate td;
        double last, avg, open, high, low, upper, lower, preSettle, preClose, preOI, turnover, oi, bid, ask;
        long volume;
        int onHand, bidVol, askVol, diff;
        String openClose;
    }

    static final class Inst {
        String id, name, exchange, productId, tickText, tradingTime;
        BigDecimal tickBd;
        double tick, seedPrice, longMargin, shortMargin, feeRate, limitRatio;
        int dec, mult, dominant;
        int[][] segs;
        // history
        LocalDate[] days;
        final Map<LocalDate, Integer> dayIndex = new HashMap<>();
        long[] seeds;
        double[] startX, startOI;
        double scale;
        final List<Bar> dailyHist = new ArrayList<>();
        // live state of the current trading day
        LocalDate td;
        double last, open, high, low, preClose, preSettle, preOI, upper, lower, turnover, oi, x, anchor, bid, ask;
        long volume;
        Tick lastTick;
        final Bar[] forming = new Bar[5];
        @SuppressWarnings({"unchecked", "rawtypes"})
        final List<Bar>[] live = new List[] {new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()};
        final ArrayDeque<Tick> ticks = new ArrayDeque<>();
        // what the last scheduler pass produced, for the socket pushes
        boolean changed;
        final List<Bar> justClosed = new ArrayList<>();

        double roundTick(double p) {
            return BigDecimal.valueOf(Math.round(p / tick)).multiply(tickBd).doubleValue();
        }

        BigDecimal px(double p) {
            return Util.scaled(p, dec);
        }

        String pxText(double p) {
            return px(p).toPlainString();
        }

        double margin(String direction) {
            return "SHORT".equals(direction) ? shortMargin : longMargin;
        }
    }

    final Map<String, Inst> insts = new LinkedHashMap<>();
    private final JsonArray exchanges;
    final boolean alwaysOpen;
    private final double stepTicks, theta, histVol;
    private final Random rnd;
    private final long startMinute;
    private final long[] histCut = new long[5];
    private final Map<String, List<Bar>> minuteCache = new LinkedHashMap<String, List<Bar>>(64, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, List<Bar>> e) {
            return size() > 60;
        }
    };

    Market(Path data, JsonObject settings, LocalDateTime now) {
        alwaysOpen = Boolean.parseBoolean(System.getProperty("stubserver.alwaysOpen",
                String.valueOf(!settings.has("alwaysOpen") || settings.get("alwaysOpen").getAsBoolean())));
        stepTicks = settings.has("tickStepTicks") ? settings.get("tickStepTicks").getAsDouble() : 0.5;
        theta = settings.has("meanReversion") ? settings.get("meanReversion").getAsDouble() : 0.0005;
        histVol = settings.has("historyMinuteVolatility") ? settings.get("historyMinuteVolatility").getAsDouble() : 0.0006;
        long seed = settings.has("randomSeed") ? settings.get("randomSeed").getAsLong() : 1L;
        rnd = new Random(seed ^ new Random().nextLong());
        int historyDays = Math.max(2, settings.has("historyDays") ? settings.get("historyDays").getAsInt() : 250);
        exchanges = Util.read(data.resolve("exchanges.json")).getAsJsonArray();
        startMinute = em(now);
        LocalDate today = Util.tradingDayOf(now);
        for (int k = 0; k < DAY; k++) histCut[k] = bucket(startMinute, k);
        histCut[DAY] = em(today.atStartOfDay());
        for (JsonElement e : Util.read(data.resolve("instruments.json")).getAsJsonArray()) {
            Inst in = load(e.getAsJsonObject());
            insts.put(in.id, in);
            seedHistory(in, today, historyDays, seed);
        }
    }

    private static Inst load(JsonObject o) {
        Inst in = new Inst();
        in.id = str(o, "instrumentId");
        in.name = str(o, "instrumentName");
        in.exchange = str(o, "exchange");
        in.productId = str(o, "productId", in.id.replaceAll("\\d", ""));
        in.tickText = str(o, "priceTick");
        in.tickBd = new BigDecimal(in.tickText);
        in.tick = in.tickBd.doubleValue();
        in.dec = Math.max(0, in.tickBd.stripTrailingZeros().scale());
        in.mult = Util.integer(o, "volumeMultiple", 1);
        in.tradingTime = str(o, "tradingTime");
        in.dominant = Util.integer(o, "isDominant", 0);
        in.seedPrice = in.roundTick(num(o, "price"));
        in.longMargin = num(o, "longMarginRatio");
        in.shortMargin = num(o, "shortMarginRatio");
        in.feeRate = num(o, "feeRate");
        in.limitRatio = num(o, "limitRatio");
        in.oi = Util.integer(o, "openInterest", 100000);
        String[] parts = in.tradingTime.split(",");
        in.segs = new int[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            String[] se = parts[i].trim().split("-");
            in.segs[i] = new int[] {minuteOfDay(se[0]), minuteOfDay(se[1])};
        }
        return in;
    }

    private static int minuteOfDay(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    // ---------------------------------------------------------------- time

    static long em(LocalDateTime t) {
        return t.toEpochSecond(ZoneOffset.UTC) / 60;
    }

    static LocalDateTime time(long epochMinute) {
        return LocalDateTime.ofEpochSecond(epochMinute * 60, 0, ZoneOffset.UTC);
    }

    /** Start minute of the k-interval bucket holding minute m (clock-aligned). */
    static long bucket(long m, int k) {
        return m - Math.floorMod(m, (long) INR_MIN[k]);
    }

    /** The minutes of the instrument's sessions that belong to trading day d; night sessions run on the evening before. */
    static long[] sessionMinutes(Inst in, LocalDate d) {
        List<long[]> ranges = sessionRanges(in, d);
        int n = 0;
        for (long[] r : ranges) n += (int) (r[1] - r[0]);
        long[] out = new long[n];
        int i = 0;
        for (long[] r : ranges) for (long m = r[0]; m < r[1]; m++) out[i++] = m;
        java.util.Arrays.sort(out);
        return out;
    }

    static List<long[]> sessionRanges(Inst in, LocalDate d) {
        List<long[]> out = new ArrayList<>();
        for (int[] s : in.segs) {
            boolean night = s[0] >= 18 * 60;
            LocalDate base = night ? Util.prevWeekday(d) : d;
            long b = em(base.atStartOfDay());
            long start = b + s[0];
            long end = s[1] <= s[0] ? b + 24 * 60 + s[1] : b + s[1];
            out.add(new long[] {start, end});
        }
        return out;
    }

    static boolean inSession(Inst in, long m) {
        for (long[] r : sessionRanges(in, Util.tradingDayOf(time(m)))) if (m >= r[0] && m < r[1]) return true;
        return false;
    }

    // ---------------------------------------------------------------- history

    private void seedHistory(Inst in, LocalDate today, int n, long seed) {
        in.days = new LocalDate[n];
        LocalDate d = today;
        for (int i = n - 1; i >= 0; i--) {
            in.days[i] = d;
            d = Util.prevWeekday(d);
        }
        in.seeds = new long[n];
        in.startX = new double[n];
        in.startOI = new double[n];
        double x = 0;
        double oi = in.oi * 0.9;
        double[][] agg = new double[n][];
        for (int i = 0; i < n; i++) {
            in.dayIndex.put(in.days[i], i);
            in.seeds[i] = seed * 31 + in.id.hashCode() * 1_000_003L + in.days[i].toEpochDay();
            in.startX[i] = x;
            in.startOI[i] = oi;
            agg[i] = walkDay(in, i, null);
            x = agg[i][0];
            oi = agg[i][1];
        }
        in.scale = in.seedPrice / Math.exp(x);
        for (int i = 0; i < n - 1; i++) {
            double[] a = agg[i];
            if (a[8] == 0) continue;
            Bar b = new Bar(in, DAY, em(in.days[i].atStartOfDay()), in.days[i]);
            b.add(price(in, a[2]), price(in, a[3]), price(in, a[4]), price(in, a[5]), (long) a[6],
                    in.scale * a[7] * in.mult, a[1], in.roundTick(in.scale * a[7] / a[6]));
            in.dailyHist.add(b);
        }
        // live state of today's trading day, continuing from the generated minutes
        Bar prev = in.dailyHist.get(in.dailyHist.size() - 1);
        in.td = today;
        in.preClose = prev.c;
        in.preSettle = prev.avg;
        in.preOI = prev.oi;
        in.last = in.seedPrice;
        in.oi = oi;
        in.open = in.high = in.low = in.last;
        List<Bar> mins = minuteBars(in, n - 1);
        for (Bar m : mins) {
            if (in.volume == 0) {
                in.open = m.o;
                in.high = m.h;
                in.low = m.l;
            }
            in.high = Math.max(in.high, m.h);
            in.low = Math.min(in.low, m.l);
            in.volume += m.v;
            in.turnover += m.t;
            for (int k = 1; k <= DAY; k++) {
                if (k < DAY && bucket(m.start, k) != histCut[k]) continue;
                if (in.forming[k] == null) in.forming[k] = new Bar(in, k, k == DAY ? histCut[DAY] : histCut[k], today);
                in.forming[k].add(m);
            }
        }
        in.x = in.anchor = in.last / in.tick;
        limits(in);
        quote(in);
    }

    private static double price(Inst in, double x) {
        return in.roundTick(in.scale * Math.exp(x));
    }

    /** Walks one trading day's session minutes (up to the server's start); same seed, same path. */
    private double[] walkDay(Inst in, int i, List<double[]> out) {
        Random r = new Random(in.seeds[i]);
        double x = in.startX[i];
        double oi = in.startOI[i];
        double sub = histVol / 2;
        long[] minutes = sessionMinutes(in, in.days[i]);
        double rev = 1.0 / (Math.max(1, minutes.length) * 20.0 * 4);
        double ox = 0, hx = -Double.MAX_VALUE, lx = Double.MAX_VALUE, v = 0, ev = 0;
        int n = 0;
        for (long m : minutes) {
            if (m >= startMinute) break;
            double o = x, h = x, l = x;
            for (int s = 0; s < 4; s++) {
                x += r.nextGaussian() * sub - rev * x;
                h = Math.max(h, x);
                l = Math.min(l, x);
            }
            long vol = 20 + r.nextInt(280);
            oi = Math.max(1000, oi + r.nextInt(41) - 20);
            if (out != null) out.add(new double[] {m, o, h, l, x, vol, oi});
            if (n == 0) ox = o;
            hx = Math.max(hx, h);
            lx = Math.min(lx, l);
            v += vol;
            ev += Math.exp(x) * vol;
            n++;
        }
        return new double[] {x, oi, ox, hx, lx, x, v, ev, n};
    }

    /** The generated minute bars of history day i (before the server's start). */
    private List<Bar> minuteBars(Inst in, int i) {
        String key = in.id + "/" + i;
        List<Bar> cached = minuteCache.get(key);
        if (cached != null) return cached;
        List<double[]> raw = new ArrayList<>();
        walkDay(in, i, raw);
        List<Bar> bars = new ArrayList<>(raw.size());
        double cumT = 0, cumV = 0;
        for (double[] a : raw) {
            double c = price(in, a[4]);
            double t = c * a[5] * in.mult;
            cumT += t;
            cumV += a[5];
            Bar b = new Bar(in, 0, (long) a[0], in.days[i]);
            b.add(price(in, a[1]), price(in, a[2]), price(in, a[3]), c, (long) a[5], t, a[6], in.roundTick(cumT / cumV / in.mult));
            bars.add(b);
        }
        minuteCache.put(key, bars);
        return bars;
    }

    /** Closed bars of interval k whose start lies in [from, to] (epoch minutes), history then live. */
    List<Bar> bars(Inst in, int k, long from, long to) {
        List<Bar> out = new ArrayList<>();
        if (k == DAY) {
            for (Bar b : in.dailyHist) if (b.start >= from && b.start <= to) out.add(b);
        } else {
            LocalDate d0 = Util.tradingDayOf(time(from));
            LocalDate d1 = Util.tradingDayOf(time(Math.min(to, startMinute)));
            if (d0.isBefore(d1.minusDays(45))) d0 = d1.minusDays(45); // bounded reply
            for (LocalDate d = Util.nextOrSameWeekday(d0); !d.isAfter(d1); d = Util.nextOrSameWeekday(d.plusDays(1))) {
                Integer i = in.dayIndex.get(d);
                if (i == null) continue;
                TreeMap<Long, Bar> agg = new TreeMap<>();
                for (Bar m : minuteBars(in, i)) {
                    long s = bucket(m.start, k);
                    if (k > 0 && s >= histCut[k]) continue;
                    if (k == 0) {
                        agg.put(s, m);
                    } else {
                        agg.computeIfAbsent(s, key -> new Bar(in, k, key, m.td)).add(m);
                    }
                }
                for (Bar b : agg.values()) if (b.start >= from && b.start <= to) out.add(b);
            }
        }
        for (Bar b : in.live[k]) if (b.start >= from && b.start <= to) out.add(b);
        out.sort(Comparator.comparingLong(b -> b.start));
        return out;
    }

    // ---------------------------------------------------------------- live walk

    private void limits(Inst in) {
        in.upper = Math.floor(in.preSettle * (1 + in.limitRatio) / in.tick + 1e-9) * in.tick;
        in.lower = Math.ceil(in.preSettle * (1 - in.limitRatio) / in.tick - 1e-9) * in.tick;
        in.upper = in.roundTick(in.upper);
        in.lower = in.roundTick(in.lower);
    }

    private static void quote(Inst in) {
        in.bid = Math.max(in.lower, in.roundTick(in.last - in.tick));
        in.ask = Math.min(in.upper, in.roundTick(in.last + in.tick));
    }

    /** One scheduler pass: day roll, due bar closes, then a price step for every instrument that trades now. */
    void tick(LocalDateTime now) {
        long m = em(now);
        LocalDate td = Util.tradingDayOf(now);
        for (Inst in : insts.values()) {
            in.changed = false;
            in.justClosed.clear();
            if (!td.equals(in.td)) rollDay(in, td);
            for (int k = 0; k <= DAY; k++) {
                Bar f = in.forming[k];
                if (f == null) continue;
                boolean due = k == DAY ? !f.td.equals(td) : f.start != bucket(m, k);
                if (due) {
                    in.live[k].add(f);
                    in.justClosed.add(f);
                    in.forming[k] = null;
                }
            }
            if (alwaysOpen || inSession(in, m)) step(in, now, m, td);
        }
    }

    private void rollDay(Inst in, LocalDate td) {
        in.preSettle = in.volume > 0 ? in.roundTick(in.turnover / in.volume / in.mult) : in.last;
        in.preClose = in.last;
        in.preOI = in.oi;
        in.td = td;
        in.open = in.high = in.low = in.last;
        in.volume = 0;
        in.turnover = 0;
        limits(in);
        quote(in);
    }

    private void step(Inst in, LocalDateTime now, long m, LocalDate td) {
        double prev = in.last;
        in.x += rnd.nextGaussian() * stepTicks - theta * (in.x - in.anchor);
        in.x = Math.max(in.lower / in.tick, Math.min(in.upper / in.tick, in.x));
        in.last = in.roundTick(in.x * in.tick);
        int onHand = 1 + rnd.nextInt(30);
        int diff = rnd.nextInt(2 * onHand + 1) - onHand;
        in.oi = Math.max(0, in.oi + diff);
        double turnover = in.last * onHand * in.mult;
        if (in.volume == 0) in.open = in.high = in.low = in.last;
        in.high = Math.max(in.high, in.last);
        in.low = Math.min(in.low, in.last);
        in.volume += onHand;
        in.turnover += turnover;
        quote(in);
        double avg = in.roundTick(in.turnover / in.volume / in.mult);
        for (int k = 0; k <= DAY; k++) {
            if (in.forming[k] == null) in.forming[k] = new Bar(in, k, k == DAY ? em(td.atStartOfDay()) : bucket(m, k), td);
            in.forming[k].add(in.last, in.last, in.last, in.last, onHand, turnover, in.oi, avg);
        }
        Tick t = new Tick();
        t.time = now;
        t.td = td;
        t.last = in.last;
        t.avg = avg;
        t.open = in.open;
        t.high = in.high;
        t.low = in.low;
        t.upper = in.upper;
        t.lower = in.lower;
        t.preSettle = in.preSettle;
        t.preClose = in.preClose;
        t.preOI = in.preOI;
        t.turnover = in.turnover;
        t.oi = in.oi;
        t.bid = in.bid;
        t.ask = in.ask;
        t.volume = in.volume;
        t.onHand = onHand;
        t.diff = diff;
        t.bidVol = 1 + rnd.nextInt(200);
        t.askVol = 1 + rnd.nextInt(200);
        boolean up = in.last >= prev;
        t.openClose = diff > 0 ? (up ? "OPEN_LONG" : "OPEN_SHORT") : diff < 0 ? (up ? "CLOSE_SHORT" : "CLOSE_LONG") : (up ? "SWAP_LONG" : "SWAP_SHORT");
        in.lastTick = t;
        in.ticks.addLast(t);
        while (in.ticks.size() > 1000) in.ticks.removeFirst();
        in.changed = true;
    }

    // ---------------------------------------------------------------- JSON shapes

    /** A quote as InstrumentValueBean (HTTP); before the first tick it is the day's snapshot. */
    Map<String, Object> quoteBean(Inst in, Tick t) {
        Map<String, Object> m = new LinkedHashMap<>();
        LocalDateTime time = t == null ? LocalDateTime.now() : t.time;
        m.put("actionDay", time.format(Util.DAY));
        m.put("askPrice1", in.pxText(t == null ? in.ask : t.ask));
        m.put("askVolume1", t == null ? 0 : t.askVol);
        m.put("averagePrice", in.pxText(t == null ? (in.volume > 0 ? in.turnover / in.volume / in.mult : in.last) : t.avg));
        m.put("bidPrice1", in.pxText(t == null ? in.bid : t.bid));
        m.put("bidVolume1", t == null ? 0 : t.bidVol);
        m.put("diffInterest", t == null ? 0 : t.diff);
        m.put("exchange", in.exchange);
        m.put("highestPrice", in.px(t == null ? in.high : t.high));
        m.put("instrumentId", in.id);
        m.put("lastPrice", in.px(t == null ? in.last : t.last));
        m.put("lowerLimitPrice", in.px(in.lower));
        m.put("lowestPrice", in.px(t == null ? in.low : t.low));
        m.put("onHand", t == null ? 0 : t.onHand);
        if (t != null) m.put("openCloseType", t.openClose);
        m.put("openInterest", Math.round(t == null ? in.oi : t.oi));
        m.put("openPrice", in.px(t == null ? in.open : t.open));
        m.put("preClosePrice", in.px(in.preClose));
        m.put("preOpenInterest", Math.round(in.preOI));
        m.put("preSettlementPrice", in.px(in.preSettle));
        m.put("tickTs", time.format(Util.TS));
        m.put("tradingDay", in.td.format(Util.DAY));
        m.put("turnover", Util.money(t == null ? in.turnover : t.turnover));
        m.put("updateMillisec", time.getNano() / 1_000_000);
        m.put("updateTime", time.format(Util.HMS));
        m.put("upperLimitPrice", in.px(in.upper));
        m.put("volume", t == null ? in.volume : t.volume);
        m.put("instrumentName", in.name);
        m.put("priceTick", in.tickText);
        m.put("isDominant", in.dominant);
        m.put("dominant", in.dominant);
        return m;
    }

    /** A tick as SimpleTick (socket TICK_DATA). */
    static Map<String, Object> simpleTick(Inst in, Tick t) {
        return map("a", in.pxText(t.avg), "i", in.id, "td", t.td.format(Util.DAY), "p", in.px(t.last),
                "ps", in.px(t.preSettle), "pc", in.px(t.preClose), "po", Math.round(t.preOI), "o", in.px(t.open),
                "h", in.px(t.high), "l", in.px(t.low), "v", t.volume, "t", Util.money(t.turnover), "oi", Math.round(t.oi),
                "u", in.px(t.upper), "lp", in.px(t.lower), "ut", t.time.format(Util.HMS), "um", t.time.getNano() / 1_000_000,
                "bp", in.pxText(t.bid), "bv", t.bidVol, "ap", in.pxText(t.ask), "av", t.askVol,
                "ad", t.time.format(Util.DAY), "oh", t.onHand, "di", t.diff, "oc", t.openClose, "ts", t.time.format(Util.TS));
    }

    /** A bar as MinuteParent / TimeSharingChartBean (HTTP lists). */
    static Map<String, Object> barBean(Bar b) {
        Inst in = b.in;
        return map("instrumentId", in.id, "exchange", in.exchange, "underlyingInstrument", in.productId,
                "tradingDay", b.td.format(Util.DAY), "dateTime", b.dateTime(), "inr", INR[b.k],
                "openPrice", in.px(b.o), "highPrice", in.px(b.h), "lowPrice", in.px(b.l), "closePrice", in.px(b.c),
                "volume", b.v, "turnover", Util.money(b.t), "openInterest", Math.round(b.oi), "settlement", in.px(b.avg));
    }

    /** A bar as SimpleBarBean (socket BAR_DATA_* and the dynamic bars). */
    static Map<String, Object> simpleBar(Bar b) {
        Inst in = b.in;
        LocalDateTime upd = in.lastTick != null ? in.lastTick.time : LocalDateTime.now();
        return map("td", b.td.format(Util.DAY), "i", in.id, "u", upd.format(Util.HMS), "o", in.px(b.o), "h", in.px(b.h),
                "l", in.px(b.l), "c", in.px(b.c), "v", b.v, "t", Util.money(b.t), "a", in.px(b.avg), "oi", Math.round(b.oi),
                "inr", INR[b.k], "dt", b.dateTime());
    }

    /** The forming bar of every interval (a flat one at the last price where none has formed yet). */
    List<Bar> formingBars(Inst in) {
        long m = em(LocalDateTime.now());
        List<Bar> out = new ArrayList<>();
        for (int k = 0; k <= DAY; k++) {
            Bar f = in.forming[k];
            if (f == null) {
                f = new Bar(in, k, k == DAY ? em(in.td.atStartOfDay()) : bucket(m, k), in.td);
                f.add(in.last, in.last, in.last, in.last, 0, 0, in.oi, in.volume > 0 ? in.roundTick(in.turnover / in.volume / in.mult) : in.last);
            }
            out.add(f);
        }
        return out;
    }

    Map<String, Object> dynamicBars(Inst in) {
        List<Object> ds = new ArrayList<>();
        for (Bar b : formingBars(in)) ds.add(simpleBar(b));
        return map("i", in.id, "e", in.exchange, "td", in.td.format(Util.DAY), "ds", ds);
    }

    // ---------------------------------------------------------------- HTTP: reference data and quotes

    String tradingDay() {
        return Util.tradingDayOf(LocalDateTime.now()).format(Util.DAY);
    }

    Map<String, Object> classify() {
        List<Object> detail = new ArrayList<>();
        for (JsonElement e : exchanges) {
            JsonObject x = e.getAsJsonObject();
            List<Object> cats = new ArrayList<>();
            for (JsonElement c : x.getAsJsonArray("categories")) {
                JsonObject co = c.getAsJsonObject();
                List<String> ids = new ArrayList<>();
                for (JsonElement id : co.getAsJsonArray("data")) ids.add(id.getAsString());
                cats.add(map("code", str(co, "code"), "name", str(co, "name"), "data", ids));
            }
            detail.add(map("categories", cats, "code", str(x, "code"), "name", str(x, "name")));
        }
        return map("tradingDay", tradingDay(), "detail", detail);
    }

    List<Object> instrumentFile() {
        List<Object> out = new ArrayList<>();
        for (Inst in : insts.values()) {
            String created = in.days[0].format(Util.DAY);
            Map<String, Object> m = map("combinationType", "0", "createDate", created, "exchange", in.exchange,
                    "exchangeInstId", in.id, "instLifePhase", 1, "instrumentId", in.id, "instrumentName", in.name,
                    "isDominant", in.dominant, "dominant", in.dominant, "isTrading", 1, "trading", 1,
                    "maxLimitOrderVolume", 500, "maxMarketOrderVolume", 100, "minLimitOrderVolume", 1, "minMarketOrderVolume", 1,
                    "openDate", created, "positionDateType", 2, "positionType", 2, "priceTick", in.tickText,
                    "productClass", "1", "productId", in.productId, "tradingDay", tradingDay(),
                    "tradingTime", in.tradingTime, "underlyingInstrId", in.productId, "volumeMultiple", in.mult,
                    "longMarginRatio", in.longMargin, "shortMarginRatio", in.shortMargin);
            out.add(m);
        }
        return out;
    }

    Inst inst(String id) {
        Inst in = id == null ? null : insts.get(id);
        if (in == null) throw new Util.Refused("合约不存在" + (id == null ? "" : "：" + id));
        return in;
    }

    Map<String, Object> quotes(JsonObject body) {
        Map<String, Object> out = new LinkedHashMap<>();
        JsonElement ids = body.get("instrumentIds");
        if (ids == null || ids.isJsonNull()) {
            for (Inst in : insts.values()) out.put(in.id, quoteBean(in, in.lastTick));
        } else if (ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                Inst in = e.isJsonNull() ? null : insts.get(e.getAsString());
                if (in != null) out.put(in.id, quoteBean(in, in.lastTick));
            }
        } else {
            throw new Util.Refused("instrumentIds 格式错误");
        }
        return out;
    }

    List<Object> lastTicks(JsonObject body) {
        Inst in = inst(str(body, "instrumentId"));
        Integer period = Util.integer(body, "period");
        LocalDateTime since = LocalDateTime.now().minusMinutes(period == null || period <= 0 ? 1 : period);
        List<Tick> picked = new ArrayList<>();
        for (Tick t : in.ticks) if (!t.time.isBefore(since)) picked.add(t);
        if (picked.size() < 20) {
            picked.clear();
            for (Tick t : in.ticks) picked.add(t);
            if (picked.size() > 20) picked = picked.subList(picked.size() - 20, picked.size());
        }
        if (picked.size() > 300) picked = picked.subList(picked.size() - 300, picked.size());
        List<Object> out = new ArrayList<>();
        for (Tick t : picked) out.add(quoteBean(in, t));
        return out;
    }

    static int interval(String inr) {
        for (int k = 0; k < INR.length; k++) if (INR[k].equals(inr)) return k;
        throw new Util.Refused("不支持的周期：" + inr);
    }

    /** Closed bars of the current trading day (the time-sharing chart). */
    List<Object> timeSharing(JsonObject body) {
        Inst in = inst(str(body, "instrumentId"));
        int k = interval(str(body, "inr", "1m"));
        long now = em(LocalDateTime.now());
        long from = em(Util.prevWeekday(in.td).atTime(18, 0));
        List<Object> out = new ArrayList<>();
        for (Bar b : bars(in, k, from, now)) if (b.td.equals(in.td)) out.add(barBean(b));
        return out;
    }

    List<Object> kline(JsonObject body) {
        Inst in = inst(str(body, "instrumentId"));
        int k = interval(str(body, "interval", str(body, "inr", "1m")));
        LocalDateTime end = Util.parseTime(str(body, "endTs"));
        if (end == null) end = LocalDateTime.now();
        LocalDateTime start = Util.parseTime(str(body, "startTs"));
        if (start == null) start = end.minusDays(1);
        List<Object> out = new ArrayList<>();
        for (Bar b : bars(in, k, em(start), em(end))) out.add(barBean(b));
        return out;
    }

    /** The forming bars, with both SimpleBarBean keys and MinuteParent keys in each entry. */
    List<Object> dynamicBarList(JsonObject body) {
        Inst in = inst(str(body, "instrumentId"));
        List<Object> out = new ArrayList<>();
        for (Bar b : formingBars(in)) {
            Map<String, Object> m = simpleBar(b);
            m.putAll(barBean(b));
            out.add(m);
        }
        return out;
    }

    String formatPrice(JsonObject body) {
        Inst in = inst(str(body, "instrumentId"));
        Double p = num(body, "price");
        if (p == null) throw new Util.Refused("价格格式错误");
        return in.pxText(in.roundTick(p));
    }

    Map<String, Object> marginRate(JsonObject body) {
        Inst in = inst(str(body, "instrumentId"));
        return map("instrumentId", in.id, "longMarginRatioByMoney", in.longMargin, "longMarginRatioByVolume", "0",
                "shortMarginRatioByMoney", String.valueOf(in.shortMargin), "shortMarginRatioByVolume", "0");
    }

    /** Close price of the generated history at a given minute (for replaying seeded trades). */
    double historyPrice(Inst in, LocalDateTime at) {
        Integer i = in.dayIndex.get(Util.tradingDayOf(at));
        if (i == null) return in.last;
        long m = em(at);
        double p = in.last;
        List<Bar> mins = minuteBars(in, i);
        if (!mins.isEmpty()) p = mins.get(0).o;
        for (Bar b : mins) if (b.start <= m) p = b.c;
        return p;
    }
}
