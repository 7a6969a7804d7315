// Stand-in for the back end's database: tables of records (JSON-like maps) kept in memory, with
// the JSON and number helpers the server stand-in uses. Part of server.StubServer.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();

    List<Map<String, Object>> table(String entity) {
        return tables.computeIfAbsent(entity, k -> new ArrayList<>());
    }

    /** Stores a copy of rec; an id is given when it has none. */
    Map<String, Object> insert(String entity, Map<String, ?> rec) {
        Map<String, Object> row = new LinkedHashMap<>();
        int id = rec.get("id") == null ? 0 : i(rec.get("id"));
        if (id <= 0) {
            id = seq.merge(entity, 1, Integer::sum);
        } else {
            seq.merge(entity, id, Math::max);
        }
        row.put("id", id);
        rec.forEach((k, v) -> {
            if (!k.equals("id")) {
                row.put(k, v);
            }
        });
        table(entity).add(row);
        return row;
    }

    Map<String, Object> get(String entity, Object id) {
        return id == null ? null : first(entity, r -> same(r.get("id"), id));
    }

    Map<String, Object> first(String entity, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> r : table(entity)) {
            if (p.test(r)) {
                return r;
            }
        }
        return null;
    }

    List<Map<String, Object>> all(String entity, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(entity)) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    int delete(String entity, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> t = table(entity);
        int before = t.size();
        t.removeIf(p);
        return before - t.size();
    }

    // ---- JSON ----------------------------------------------------------------------------------

    /** Gson that writes BigDecimal as plain text (no exponent). */
    static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(BigDecimal.class, new TypeAdapter<BigDecimal>() {
                @Override
                public void write(JsonWriter out, BigDecimal v) throws java.io.IOException {
                    if (v == null) {
                        out.nullValue();
                    } else {
                        out.jsonValue(v.toPlainString());
                    }
                }

                @Override
                public BigDecimal read(JsonReader in) throws java.io.IOException {
                    return new BigDecimal(in.nextString());
                }
            }).create();

    /** Parses JSON text into maps, lists, BigDecimal, String, Boolean and null. */
    static Object parse(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        return plain(JsonParser.parseString(text));
    }

    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), plain(en.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return e.getAsBigDecimal();
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        return e.getAsString();
    }

    // ---- values --------------------------------------------------------------------------------

    static BigDecimal d(Object v) {
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        if (v instanceof Number) {
            return new BigDecimal(v.toString());
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        if (v instanceof String) {
            try {
                return new BigDecimal(((String) v).trim());
            } catch (NumberFormatException e) {
                return BigDecimal.ZERO;
            }
        }
        return BigDecimal.ZERO;
    }

    static int i(Object v) {
        return d(v).intValue();
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String s(Object v) {
        return v == null ? "" : v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
    }

    static boolean isNum(Object v) {
        if (v instanceof Number) {
            return true;
        }
        return v instanceof String && ((String) v).trim().matches("-?\\d+(\\.\\d+)?");
    }

    /** Numbers compare by value, everything else by text. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (isNum(a) && isNum(b)) {
            return d(a).compareTo(d(b)) == 0;
        }
        return s(a).equals(s(b));
    }

    /** Ids from "1,2," text, a list or a single number. */
    static List<Integer> ids(Object v) {
        List<Integer> out = new ArrayList<>();
        if (v instanceof Collection) {
            for (Object x : (Collection<?>) v) {
                out.add(i(x instanceof Map ? ((Map<?, ?>) x).get("id") : x));
            }
        } else if (v != null) {
            for (String part : s(v).split(",")) {
                if (isNum(part)) {
                    out.add(i(part));
                }
            }
        }
        return out;
    }

    /** A list value, also when the client sent it as JSON text. */
    @SuppressWarnings("unchecked")
    static List<Object> list(Object v) {
        if (v instanceof List) {
            return (List<Object>) v;
        }
        if (v instanceof String && ((String) v).trim().startsWith("[")) {
            return (List<Object>) parse((String) v);
        }
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** "d" matches that day; "d1,d2" matches the days from d1 to d2. */
    static boolean dateIn(Object field, String when) {
        String f = s(field);
        if (f.length() < 10) {
            return false;
        }
        f = f.substring(0, 10);
        String[] p = when.split(",");
        if (p.length >= 2) {
            return f.compareTo(p[0].trim()) >= 0 && f.compareTo(p[1].trim()) <= 0;
        }
        String w = when.trim();
        return w.length() >= 10 && f.equals(w.substring(0, 10));
    }
}
