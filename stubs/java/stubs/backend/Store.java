// Stand-in for the app's own backend server: the in-memory data (users, sessions, journals,
// followers, invites, children, pets, entries, comments, emotions, albums, media) and the JSON
// shapes the app's network classes read (data/network/model, data/network/response).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records are JsonObjects in the shape the app reads; keys starting with "_" are kept private and
 * never sent. Every id comes from one counter, so ids are unique across tables.
 */
final class Store {

    record Media(byte[] bytes, String type) {
    }

    final String base;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    private long lastTime;

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, JsonObject> journals = new LinkedHashMap<>();
    final Map<Long, JsonObject> followers = new LinkedHashMap<>();
    final Map<Long, JsonObject> invites = new LinkedHashMap<>();
    final Map<Long, JsonObject> children = new LinkedHashMap<>();
    final Map<Long, JsonObject> pets = new LinkedHashMap<>();
    final Map<Long, JsonObject> entries = new LinkedHashMap<>();
    final Map<Long, JsonObject> comments = new LinkedHashMap<>();
    final Map<Long, JsonObject> emotions = new LinkedHashMap<>();
    final Map<Long, JsonObject> tags = new LinkedHashMap<>();
    final Map<Long, JsonObject> tagEntries = new LinkedHashMap<>();
    final Map<Long, JsonObject> facets = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Long> oneTimeTokens = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    /** Per user and card: the timestamps the app sent with POST cards/{cardId}. */
    final Map<String, JsonObject> cardStates = new HashMap<>();
    /** Per user and onboarding card: "completed" or "ignored". */
    final Map<String, String> onboardingStatus = new HashMap<>();
    private final Map<String, Media> media = new ConcurrentHashMap<>();

    /** The emotion types users can give an entry. */
    final Map<String, JsonObject> emotionTypes = new LinkedHashMap<>();
    /** Articles for parents, by id, with the child's age range (months) for which the feed recommends them. */
    final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** The free tier's feature limits (no paid tier is ever active here). */
    final JsonObject freeLimits = new JsonObject();

    Store(String base) {
        this.base = base;
        emotionType("LOVE", "Love", "\u2764\uFE0F", "#FF4D6D");
        emotionType("LAUGH", "Laugh", "\uD83D\uDE02", "#FFC145");
        emotionType("WOW", "Wow", "\uD83D\uDE2E", "#5BC0EB");
        emotionType("HUG", "Hug", "\uD83E\uDD17", "#9BC53D");
        article(1, "Feeding: Starting solids", "When and how to offer first foods", 4, 7);
        article(2, "Sleep: Naps at four months", "Why naps change and what helps", 3, 6);
        article(3, "Play: First steps", "How to make a safe space for walking", 9, 15);
        freeLimits.addProperty("memories", 100);
        freeLimits.addProperty("videoLengthSeconds", 15);
        freeLimits.addProperty("hiddenMoments", false);
        freeLimits.addProperty("accessToSearch", false);
        freeLimits.addProperty("albumLimit", 3);
        freeLimits.addProperty("freeShippings", 0);
    }

    private void article(long id, String title, String subtitle, long low, long high) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("title", title);
        a.addProperty("subtitle", subtitle);
        a.addProperty("url", base + "articles/" + id);
        a.addProperty("monthRangeLow", low);
        a.addProperty("monthRangeHigh", high);
        articles.put(String.valueOf(id), a);
    }

    private void emotionType(String name, String label, String unicode, String color) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("label", label);
        t.addProperty("unicode", unicode);
        t.addProperty("url", "");
        t.addProperty("backgroundColor", color);
        emotionTypes.put(name, t);
    }

    // ---- ids, time, records ----

    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    /** A new record with id, timestamp, lastUpdatedTimestamp and deleted=false, put in the table. */
    JsonObject create(Map<Long, JsonObject> table) {
        long id = nextId++;
        long t = now();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("deleted", false);
        o.addProperty("timestamp", t);
        o.addProperty("lastUpdatedTimestamp", t);
        table.put(id, o);
        return o;
    }

    void touch(JsonObject o) {
        o.addProperty("lastUpdatedTimestamp", now());
    }

    void delete(JsonObject o) {
        o.addProperty("deleted", true);
        touch(o);
    }

    /** The live (not deleted) record with this id, or a 404. */
    JsonObject get(Map<Long, JsonObject> table, long id) {
        JsonObject o = table.get(id);
        if (o == null || bool(o, "deleted", false)) throw new BackendServer.ApiError(404, "MISSING_ITEM", "No item " + id);
        return o;
    }

    List<JsonObject> live(Map<Long, JsonObject> table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table.values()) if (!bool(o, "deleted", false)) out.add(o);
        return out;
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    Long userForToken(String token) {
        if (token == null) return null;
        Long uid = tokens.get(token);
        JsonObject u = uid == null ? null : users.get(uid);
        return u == null || bool(u, "deleted", false) ? null : uid;
    }

    /** Keeps an uploaded file; its id, the last segment of its URL, ends in the file's extension. */
    String putMedia(byte[] bytes, String type) {
        String t = type == null ? "application/octet-stream" : type;
        String id = newToken().substring(0, 16) + "." + Multipart.extensionOf(t);
        media.put(id, new Media(bytes, t));
        return id;
    }

    Media media(String id) {
        return media.get(id);
    }

    String mediaUrl(String id) {
        return id == null ? "" : base + "media/" + id;
    }

    // ---- small JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) {
        String v = str(o, k);
        return v == null ? def : v;
    }

    static long lng(JsonObject o, String k, long def) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return (long) e.getAsDouble();
        }
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsBoolean();
    }

    static boolean has(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull();
    }

    static List<Long> ids(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsLong());
        return out;
    }

    static JsonArray array(List<Long> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    /** A copy without the private "_" keys. */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    static JsonObject nameLabel(String name, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("label", label);
        return o;
    }

    /** {name, label} from a free value such as "MOTHER", "Mother" or "step mother". */
    static JsonObject enumValue(String value, String fallback) {
        String v = value == null || value.isBlank() ? fallback : value.trim();
        String name = v.toUpperCase(Locale.ROOT).replace(' ', '_');
        String words = name.replace('_', ' ').toLowerCase(Locale.ROOT);
        return nameLabel(name, Character.toUpperCase(words.charAt(0)) + words.substring(1));
    }

    static String enumName(JsonElement e, String fallback) {
        if (e == null || e.isJsonNull()) return fallback;
        if (e.isJsonObject()) return str(e.getAsJsonObject(), "name", fallback);
        return e.getAsString();
    }

    // ---- access ----

    JsonObject followerRecord(long uid, long journalId) {
        for (JsonObject f : followers.values()) {
            if (!bool(f, "deleted", false) && lng(f, "journalId", 0) == journalId && lng(f, "_userId", 0) == uid) return f;
        }
        return null;
    }

    boolean owns(long uid, JsonObject journal) {
        return lng(journal, "_userId", 0) == uid;
    }

    boolean canView(long uid, JsonObject journal) {
        JsonObject f = followerRecord(uid, lng(journal, "id", 0));
        return owns(uid, journal) || f != null && bool(f, "viewEntries", true);
    }

    boolean canAdd(long uid, JsonObject journal) {
        JsonObject f = followerRecord(uid, lng(journal, "id", 0));
        return owns(uid, journal) || f != null && (bool(f, "addEntries", false) || bool(f, "coOwner", false));
    }

    boolean canManage(long uid, JsonObject journal) {
        JsonObject f = followerRecord(uid, lng(journal, "id", 0));
        return owns(uid, journal) || f != null && bool(f, "coOwner", false);
    }

    JsonObject viewable(long uid, long journalId) {
        JsonObject j = get(journals, journalId);
        if (!canView(uid, j)) throw new BackendServer.ApiError(403, "UNAUTHORIZED", "No access to journal " + journalId);
        return j;
    }

    List<JsonObject> visibleJournals(long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : live(journals)) if (canView(uid, j)) out.add(j);
        return out;
    }

    /** Whether the user sees this entry: a journal they view, and private entries only to owner and author. */
    boolean seesEntry(long uid, JsonObject e) {
        JsonObject j = journals.get(lng(e, "journalId", 0));
        if (j == null || !canView(uid, j)) return false;
        return !bool(e, "privateMode", false) || lng(e, "userId", 0) == uid || canManage(uid, j);
    }

    // ---- renders ----

    JsonObject avatars(String mediaId) {
        String url = mediaUrl(mediaId);
        JsonObject a = new JsonObject();
        for (String k : new String[]{"o", "s", "m", "l"}) a.addProperty(k, url);
        return a;
    }

    /** UserNetwork. */
    JsonObject user(long uid) {
        JsonObject u = users.get(uid);
        if (u == null) {
            JsonObject none = new JsonObject();
            none.add("avatars", avatars(null));
            return none;
        }
        JsonObject o = pub(u);
        o.addProperty("fullName", (str(u, "firstName", "") + " " + str(u, "lastName", "")).trim());
        o.add("avatars", avatars(str(u, "_avatar")));
        o.addProperty("URL", base + "api/1/users/" + uid);
        o.addProperty("isSubscribedUser", false);
        return o;
    }

    JsonObject child(JsonObject c) {
        JsonObject o = pub(c);
        o.addProperty("fullName", (str(c, "firstName", "") + " " + str(c, "lastName", "")).trim());
        o.add("avatars", avatars(str(c, "_avatar")));
        return o;
    }

    JsonObject pet(JsonObject p) {
        JsonObject o = pub(p);
        o.add("avatars", avatars(str(p, "_avatar")));
        return o;
    }

    /** JournalNetwork, with its owner, children and pets. */
    JsonObject journal(JsonObject j) {
        long id = lng(j, "id", 0);
        JsonObject o = pub(j);
        o.addProperty("URL", base + "api/1/journals/" + id);
        o.add("user", user(lng(j, "_userId", 0)));
        JsonArray cs = new JsonArray(), ps = new JsonArray();
        for (JsonObject c : live(children)) if (lng(c, "journalId", 0) == id) cs.add(child(c));
        for (JsonObject p : live(pets)) if (lng(p, "journalId", 0) == id) ps.add(pet(p));
        o.add("children", cs);
        o.add("pets", ps);
        o.add("features", new JsonArray());
        o.add("currentSubscription", JsonNull.INSTANCE);
        o.add("latestSubscription", JsonNull.INSTANCE);
        o.addProperty("shouldShowAds", false);
        return o;
    }

    /** FollowerNetwork. */
    JsonObject follower(JsonObject f) {
        JsonObject o = pub(f);
        o.addProperty("URL", base + "api/1/journals/" + lng(f, "journalId", 0) + "/followers/" + lng(f, "id", 0));
        o.add("user", user(lng(f, "_userId", 0)));
        return o;
    }

    /** InviteeNetwork: the invited person, as a user when the address already has an account. */
    JsonObject invitee(JsonObject i) {
        JsonObject o = pub(i);
        o.addProperty("URL", base + "api/1/journals/" + lng(i, "journalId", 0) + "/invites/" + lng(i, "id", 0));
        JsonObject existing = userByEmail(str(i, "emailAddress"));
        JsonObject u = existing != null ? user(lng(existing, "id", 0)) : new JsonObject();
        if (existing == null) {
            u.addProperty("firstName", str(i, "firstName"));
            u.addProperty("lastName", str(i, "lastName"));
            u.addProperty("emailAddress", str(i, "emailAddress"));
            u.add("avatars", avatars(null));
        }
        o.add("user", u);
        o.add("avatars", u.get("avatars").deepCopy());
        return o;
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : live(users)) if (email.equalsIgnoreCase(str(u, "emailAddress"))) return u;
        return null;
    }

    JsonObject emotion(JsonObject e) {
        JsonObject o = pub(e);
        JsonObject type = emotionTypes.get(str(e, "_type"));
        o.add("type", type == null ? nameLabel(str(e, "_type"), str(e, "_type")) : type.deepCopy());
        return o;
    }

    /** CommentNetwork with its replies, or CommentReplyNetwork when it has a parentId. */
    JsonObject comment(JsonObject c) {
        JsonObject o = pub(c);
        long uid = lng(c, "userId", 0);
        JsonObject u = user(uid);
        o.addProperty("URL", "");
        o.add("user", u);
        o.add("name", u.get("fullName"));
        if (!has(c, "parentId")) {
            JsonArray replies = new JsonArray();
            for (JsonObject r : live(comments)) if (lng(r, "parentId", 0) == lng(c, "id", 0)) replies.add(comment(r));
            o.add("replies", replies);
            o.addProperty("repliesCount", replies.size());
        } else {
            o.addProperty("repliesCount", 0);
        }
        return o;
    }

    /** EntryNetwork with blobs, author, comments, emotions, children and pets. */
    JsonObject entry(JsonObject e) {
        long id = lng(e, "id", 0);
        JsonObject o = pub(e);
        String mediaId = str(e, "_media");
        String url = mediaId == null ? null : mediaUrl(mediaId);
        boolean video = "VIDEO".equals(str(e, "attachmentType"));
        JsonObject blobs = new JsonObject();
        for (String k : new String[]{"o", "o2", "t", "s", "s2", "m", "l", "p"}) blobs.addProperty(k, url == null || video ? "" : url);
        o.add("blobs", blobs);
        o.addProperty("attachmentUrl", url);
        o.addProperty("attachmentUrl_mp4", video ? url : null);
        o.addProperty("attachmentUrl_webm", (String) null);
        o.addProperty("attachmentEncoded", url != null);
        o.addProperty("attachmentEncodingFailed", false);
        o.add("user", user(lng(e, "userId", 0)));
        JsonArray cs = new JsonArray(), es = new JsonArray(), ch = new JsonArray(), ps = new JsonArray();
        for (JsonObject c : live(comments)) if (lng(c, "entryId", 0) == id && !has(c, "parentId")) cs.add(comment(c));
        for (JsonObject m : live(emotions)) if (lng(m, "entryId", 0) == id) es.add(emotion(m));
        for (long cid : ids(e, "_children")) if (children.containsKey(cid)) ch.add(child(children.get(cid)));
        for (long pid : ids(e, "_pets")) if (pets.containsKey(pid)) ps.add(pet(pets.get(pid)));
        o.add("comments", cs);
        o.add("emotions", es);
        o.add("children", ch);
        o.add("pets", ps);
        return o;
    }

    /** TagEntry (an entry's place in an album). */
    JsonObject tagEntry(JsonObject t, boolean withEntry) {
        JsonObject o = pub(t);
        o.addProperty("URL", "");
        if (withEntry) o.add("entry", entry(entries.get(lng(t, "entryId", 0))));
        return o;
    }

    List<JsonObject> albumEntries(long tagId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : live(tagEntries)) {
            JsonObject e = entries.get(lng(t, "entryId", 0));
            if (lng(t, "tagId", 0) == tagId && e != null && !bool(e, "deleted", false)) out.add(t);
        }
        out.sort(Comparator.comparingLong(t -> lng(t, "sortOrder", 0)));
        return out;
    }

    /** AlbumNetwork: tag entries in order, earliest/latest entry by date, pinned tag entry. */
    JsonObject album(JsonObject tag) {
        long id = lng(tag, "id", 0);
        JsonObject o = pub(tag);
        List<JsonObject> list = albumEntries(id);
        JsonArray te = new JsonArray();
        JsonObject earliest = null, latest = null, pinned = null;
        for (JsonObject t : list) {
            te.add(tagEntry(t, false));
            JsonObject e = entries.get(lng(t, "entryId", 0));
            if (earliest == null || entryDay(e) < entryDay(earliest)) earliest = e;
            if (latest == null || entryDay(e) > entryDay(latest)) latest = e;
            if (lng(t, "pinnedTimestamp", 0) > 0 && (pinned == null || lng(t, "pinnedTimestamp", 0) > lng(pinned, "pinnedTimestamp", 0))) pinned = t;
        }
        o.add("tagEntries", te);
        o.add("earliestEntry", earliest == null ? JsonNull.INSTANCE : entry(earliest));
        o.add("latestEntry", latest == null ? JsonNull.INSTANCE : entry(latest));
        o.add("pinnedTagEntry", pinned == null ? JsonNull.INSTANCE : tagEntry(pinned, true));
        o.addProperty("shareUrl", base + "albums/" + id);
        o.addProperty("path", "journals/" + lng(tag, "journalId", 0) + "/tags/" + id);
        o.addProperty("URL", base + "api/1/journals/" + lng(tag, "journalId", 0) + "/tags/" + id);
        return o;
    }

    /** The entry's date (year/month/day) at midnight UTC, in milliseconds. */
    static long entryDay(JsonObject e) {
        try {
            return LocalDate.of((int) lng(e, "year", 1970), (int) lng(e, "month", 1), (int) lng(e, "day", 1))
                    .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
