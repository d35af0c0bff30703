// Stand-in for the app's own backend server: POST graph/graphql for the two queries the app sends
// (GetEntriesLast / GetEntriesSince: journalEntriesLast and journalEntriesSince), parsed and
// answered with exactly the fields, fragments and aliases the query document selects.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Store.bool;
import static stubs.backend.Store.lng;

final class GraphQl {

    /** The GraphQL type of the objects under each field name, for __typename. */
    private static final Map<String, String> TYPES = Map.of(
            "entries", "Entry", "children", "Child", "comments", "Comment", "replies", "Comment", "user", "User",
            "pets", "Pet", "emotions", "Emotion", "type", "EmotionType", "blobs", "Blobs", "avatars", "Avatars");

    private record Field(String alias, String name, Map<String, Object> args, List<Object> selections) {
    }

    private record Spread(String fragment) {
    }

    private record Inline(List<Object> selections) {
    }

    private record Var(String name) {
    }

    private GraphQl() {
    }

    static void register(BackendServer b) {
        b.on("POST", "graphql", GraphQl::execute);
    }

    private static JsonElement execute(Req q) {
        JsonObject body = q.json();
        Doc doc = new Doc(Store.str(body, "query", ""));
        JsonObject variables = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
        JsonObject data = new JsonObject();
        JsonArray errors = new JsonArray();
        for (Object sel : doc.operation) {
            if (!(sel instanceof Field f)) continue;
            String key = f.alias != null ? f.alias : f.name;
            try {
                boolean last = f.name.equals("journalEntriesLast");
                // An unknown top-level field fails only its own key, with null data and an error
                // entry, while the other fields still run; a GraphQL server would reject the whole
                // document in validation first.
                if (!last && !f.name.equals("journalEntriesSince")) throw new ApiError(400, "FIELD_UNDEFINED", "Unknown field " + f.name + " on Query");
                JsonObject page = entries(q, Long.parseLong(doc.arg(f, "journalId", variables)),
                        Integer.parseInt(doc.arg(f, "fetchSize", variables)), Long.parseLong(doc.arg(f, last ? "last" : "since", variables)), last);
                data.add(key, project(page, f.selections, "EntryPage", doc));
            } catch (RuntimeException e) {
                data.add(key, JsonNull.INSTANCE);
                JsonObject err = new JsonObject(), ext = new JsonObject();
                JsonArray path = new JsonArray();
                path.add(key);
                ext.addProperty("code", e instanceof ApiError a ? a.key : "BAD_REQUEST");
                ext.addProperty("classification", "DataFetchingException");
                err.addProperty("message", String.valueOf(e.getMessage()));
                err.add("path", path);
                err.add("extensions", ext);
                errors.add(err);
            }
        }
        JsonObject res = new JsonObject();
        res.add("data", data);
        if (!errors.isEmpty()) res.add("errors", errors);
        return res;
    }

    /** One page of a journal's entries: older than `last` (newest first) or changed since `since` (oldest first, deleted too). */
    private static JsonObject entries(Req q, long journalId, int fetchSize, long cursor, boolean last) {
        Store s = q.s;
        s.viewable(q.uid, journalId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : s.entries.values()) {
            if (lng(e, "journalId", 0) != journalId || !s.seesEntry(q.uid, e)) continue;
            long updated = lng(e, "lastUpdatedTimestamp", 0);
            if (last ? updated < cursor && !bool(e, "deleted", false) : updated > cursor) found.add(e);
        }
        Comparator<JsonObject> byUpdate = Comparator.comparingLong(e -> lng(e, "lastUpdatedTimestamp", 0));
        found.sort(last ? byUpdate.reversed() : byUpdate);
        List<JsonObject> page = found.subList(0, Math.min(Math.max(fetchSize, 0), found.size()));
        JsonArray list = new JsonArray();
        page.forEach(e -> list.add(s.entry(e)));
        JsonObject o = new JsonObject();
        o.addProperty("numEntriesRemaining", found.size() - page.size());
        o.addProperty("totalEntries", found.size());
        o.add("entries", list);
        return o;
    }

    private static JsonElement project(JsonElement v, List<Object> selections, String type, Doc doc) {
        // With no selection set, an object value comes back whole, where GraphQL would reject a
        // query that selects an object field without subfields.
        if (v == null || v.isJsonNull() || selections == null) return v == null ? JsonNull.INSTANCE : v.deepCopy();
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) out.add(project(e, selections, type, doc));
            return out;
        }
        if (!v.isJsonObject()) return v.deepCopy();
        JsonObject out = new JsonObject();
        select(v.getAsJsonObject(), out, selections, type, doc);
        return out;
    }

    private static void select(JsonObject in, JsonObject out, List<Object> selections, String type, Doc doc) {
        for (Object sel : selections) {
            if (sel instanceof Spread sp) {
                List<Object> fragment = doc.fragments.get(sp.fragment);
                if (fragment == null) throw new ApiError(400, "FRAGMENT_UNDEFINED", "Unknown fragment " + sp.fragment);
                select(in, out, fragment, type, doc);
            } else if (sel instanceof Inline in2) {
                select(in, out, in2.selections, type, doc);
            } else if (sel instanceof Field f) {
                String key = f.alias != null ? f.alias : f.name;
                if (f.name.equals("__typename")) {
                    out.addProperty(key, type);
                    continue;
                }
                // A field the stored record lacks comes back as null instead of failing validation
                // as an undefined field does in GraphQL.
                JsonElement value = project(in.get(f.name), f.selections, TYPES.getOrDefault(f.name, f.name), doc);
                if (out.has(key) && out.get(key).isJsonObject() && value.isJsonObject()) {
                    value.getAsJsonObject().entrySet().forEach(e -> out.getAsJsonObject(key).add(e.getKey(), e.getValue()));
                } else {
                    out.add(key, value);
                }
            }
        }
    }

    /** A parsed query document: the operation's selections, fragments and variable declarations. */
    private static final class Doc {
        final List<Object> operation = new ArrayList<>();
        final Map<String, List<Object>> fragments = new HashMap<>();
        /** Values written where a variable declaration stood (the app fills "$name" into the text). */
        final List<String> declaredValues = new ArrayList<>();
        final List<String> variableOrder = new ArrayList<>();
        private final List<String> tokens = new ArrayList<>();
        private int i;

        Doc(String source) {
            tokenize(source);
            while (i < tokens.size()) {
                String t = peek();
                if (t.equals("{")) {
                    operation.addAll(selectionSet());
                } else if (t.equals("query")) {
                    next();
                    if (!peek().equals("(") && !peek().equals("{")) next();
                    if (peek().equals("(")) declarations();
                    // Each query operation adds its fields to one list and operationName is never
                    // read, so a document with several operations runs them all, where GraphQL
                    // runs only the one named.
                    operation.addAll(selectionSet());
                } else if (t.equals("fragment")) {
                    next();
                    String name = next();
                    expect("on");
                    // The fragment's type condition is skipped and never checked against the
                    // object it is spread on.
                    next();
                    fragments.put(name, selectionSet());
                } else {
                    throw new ApiError(400, "GRAPHQL_PARSE_FAILED", "Unexpected " + t);
                }
            }
        }

        /** An argument's value as text, from a literal, the request's variables, or the filled-in declarations. */
        String arg(Field f, String name, JsonObject variables) {
            Object v = f.args.get(name);
            if (v instanceof Var var) {
                if (variables.has(var.name) && !variables.get(var.name).isJsonNull()) return variables.get(var.name).getAsString();
                int at = variableOrder.indexOf(var.name);
                if (at >= 0 && at < declaredValues.size()) return declaredValues.get(at);
                throw new ApiError(400, "BAD_USER_INPUT", "No value for $" + var.name);
            }
            if (v == null) throw new ApiError(400, "BAD_USER_INPUT", "Missing argument " + name);
            return v.toString();
        }

        private void declarations() {
            expect("(");
            while (!peek().equals(")")) {
                String t = next();
                if (t.equals("$")) next();
                else declaredValues.add(literal(t));
                if (peek().equals(":")) {
                    next();
                    while (peek().matches("[_A-Za-z][_0-9A-Za-z]*|!|\\[|]")) next();
                }
                if (peek().equals("=")) {
                    next();
                    // A declared default value is parsed and dropped, so an omitted variable falls
                    // back to declaredValues or fails, where GraphQL would use the default.
                    value();
                }
            }
            next();
        }

        private List<Object> selectionSet() {
            expect("{");
            List<Object> out = new ArrayList<>();
            while (!peek().equals("}")) {
                if (peek().equals("...")) {
                    next();
                    if (peek().equals("on")) {
                        next();
                        // The inline fragment's type condition is discarded, so its selections
                        // apply to every object, not only to that type.
                        next();
                        out.add(new Inline(selectionSet()));
                    } else {
                        out.add(new Spread(next()));
                    }
                    continue;
                }
                String alias = null, name = next();
                if (peek().equals(":")) {
                    next();
                    alias = name;
                    name = next();
                }
                Map<String, Object> args = new LinkedHashMap<>();
                if (peek().equals("(")) {
                    next();
                    while (!peek().equals(")")) {
                        String arg = next();
                        expect(":");
                        args.put(arg, value());
                    }
                    next();
                }
                out.add(new Field(alias, name, args, peek().equals("{") ? selectionSet() : null));
            }
            next();
            return out;
        }

        private Object value() {
            String t = next();
            if (t.equals("$")) {
                String name = next();
                if (!variableOrder.contains(name)) variableOrder.add(name);
                return new Var(name);
            }
            if (t.equals("[") || t.equals("{")) {
                String close = t.equals("[") ? "]" : "}";
                while (!peek().equals(close)) next();
                next();
                return t;
            }
            return literal(t);
        }

        private static String literal(String token) {
            return token.startsWith("\"") ? token.substring(1) : token;
        }

        private String peek() {
            if (i >= tokens.size()) throw new ApiError(400, "GRAPHQL_PARSE_FAILED", "Unexpected end of query");
            return tokens.get(i);
        }

        private String next() {
            String t = peek();
            i++;
            return t;
        }

        private void expect(String t) {
            if (!next().equals(t)) throw new ApiError(400, "GRAPHQL_PARSE_FAILED", "Expected " + t);
        }

        /** Names, numbers, punctuators and strings (kept with a leading quote); commas and comments dropped. */
        private void tokenize(String s) {
            int n = s.length();
            for (int p = 0; p < n; ) {
                char c = s.charAt(p);
                if (Character.isWhitespace(c) || c == ',') {
                    p++;
                } else if (c == '#') {
                    while (p < n && s.charAt(p) != '\n') p++;
                } else if (s.startsWith("...", p)) {
                    tokens.add("...");
                    p += 3;
                } else if ("{}():!$=[]@".indexOf(c) >= 0) {
                    tokens.add(String.valueOf(c));
                    p++;
                } else if (c == '"') {
                    StringBuilder b = new StringBuilder("\"");
                    for (p++; p < n && s.charAt(p) != '"'; p++) {
                        // A backslash keeps just the character after it, so an escaped n stays the
                        // letter n and unicode escapes are not decoded, unlike GraphQL strings.
                        if (s.charAt(p) == '\\' && p + 1 < n) p++;
                        b.append(s.charAt(p));
                    }
                    tokens.add(b.toString());
                    p++;
                } else {
                    int start = p;
                    while (p < n && (Character.isLetterOrDigit(s.charAt(p)) || "_-+.".indexOf(s.charAt(p)) >= 0)) p++;
                    if (p == start) throw new ApiError(400, "GRAPHQL_PARSE_FAILED", "Unexpected character " + c);
                    tokens.add(s.substring(start, p));
                }
            }
        }
    }
}
