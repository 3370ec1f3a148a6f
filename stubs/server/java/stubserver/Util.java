// Stand-in for the app's servers (part of stubs/, not shipped with the app): JSON, number, time helpers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

final class Util {
    private Util() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** A refused request: answered with this code and a message the app shows. */
    static final class Refused extends RuntimeException {
        final int code;
        private static final long serialVersionUID = 1L;
        Refused(String msg) { this(1, msg); }
        Refused(int code, String msg) { super(msg); this.code = code; }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JsonElement parse(String text) {
        return GSON.fromJson(text, JsonElement.class);
    }

    static JsonElement read(Path p) {
        try {
            return parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read " + p.toAbsolutePath(), e);
        }
    }

    /** Text of a field whether it arrived as a string or a number; null when absent. */
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return e.getAsString().trim();
        return e.toString();
    }

    static String str(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null ? def : s;
    }

    /** A number that may arrive as a string ("3500") or a number (0); null when absent or not numeric. */
    static Double num(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.isEmpty()) return null;
        try {
            return new BigDecimal(s).doubleValue();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Integer integer(JsonObject o, String k) {
        Double d = num(o, k);
        if (d == null || d != Math.rint(d)) return null;
        return d.intValue();
    }

    static int integer(JsonObject o, String k, int def) {
        Integer i = integer(o, k);
        return i == null ? def : i;
    }

    static BigDecimal scaled(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP);
    }

    static BigDecimal money(double v) {
        return scaled(v, 2);
    }

    static String moneyText(double v) {
        return money(v).toPlainString();
    }

    /** Futures trading day of a moment: evenings (from 18:00) and weekends belong to the next weekday. */
    static LocalDate tradingDayOf(LocalDateTime t) {
        LocalDate d = t.toLocalDate();
        if (t.getHour() >= 18) d = d.plusDays(1);
        return nextOrSameWeekday(d);
    }

    static LocalDate nextOrSameWeekday(LocalDate d) {
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) d = d.plusDays(1);
        return d;
    }

    static LocalDate prevWeekday(LocalDate d) {
        d = d.minusDays(1);
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) d = d.minusDays(1);
        return d;
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMdd" or a bare "HH:mm[:ss]" (today); null if none fits. */
    static LocalDateTime parseTime(String s) {
        if (s == null) return null;
        s = s.trim();
        try {
            if (s.length() == 19) return LocalDateTime.parse(s, TS);
            if (s.length() == 16) return LocalDateTime.parse(s, MIN);
            if (s.length() == 8 && s.indexOf(':') < 0) return LocalDate.parse(s, DAY).atStartOfDay();
            if (s.length() == 5 || s.length() == 8) return LocalDate.now().atTime(LocalTime.parse(s));
        } catch (RuntimeException ignored) {
            // falls through to null
        }
        return null;
    }
}
