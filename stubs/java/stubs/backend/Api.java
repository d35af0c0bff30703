// Stand-in for the app's own backend server: the REST endpoints the app's Retrofit interfaces
// declare (data/network/api, and the older base/network/api, api/ and apis/ where paths match).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.backend.Store.bool;
import static stubs.backend.Store.has;
import static stubs.backend.Store.ids;
import static stubs.backend.Store.lng;
import static stubs.backend.Store.str;

/**
 * Answers the app's backend calls from the records that Store holds, so each route sees only what
 * was created through these same routes. Unlike the real service, the plan routes near the end
 * never report an active subscription, never verify a purchase and never redeem a gift code.
 */
final class Api {

    private static final Map<String, String> FREQUENCY_LABELS = Map.of(
            "IMMEDIATE", "Email immediately", "PUSH", "Push immediately", "DAILY", "Email daily",
            "WEEKLY", "Email weekly", "NONE", "Don't notify");
    private static final String[] FOLLOWER_FLAGS = {"viewEntries", "addEntries", "viewMilestones", "editMilestones", "coOwner"};

    private Api() {
    }

    static void register(BackendServer b) {
        accounts(b);
        journals(b);
        family(b);
        entries(b);
        albums(b);
        feed(b);
        plans(b);
    }

    // ---- helpers ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("message", JsonNull.INSTANCE);
        return o;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    private static ApiError bad(String key, String message) {
        return new ApiError(400, key, message);
    }

    private static JsonArray list(List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> render) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(render.apply(o));
        return a;
    }

    private static JsonObject frequency(JsonElement value, String fallback) {
        String name = Store.enumName(value, fallback);
        return Store.nameLabel(name, FREQUENCY_LABELS.getOrDefault(name, name));
    }

    private static void copyStrings(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    private static String avatarOf(Req q) {
        Multipart.Part f = q.file();
        return f == null || f.data().length == 0 ? null : q.s.putMedia(f.data(), f.type() != null ? f.type() : Multipart.typeOf(f.fileName()));
    }

    // ---- accounts ----

    private static void accounts(BackendServer b) {
        b.open("POST", "users", q -> {
            Store s = q.s;
            JsonObject p = q.json();
            String email = str(p, "emailAddress", str(p, "username"));
            if (email == null || !email.contains("@")) throw bad("EMAIL_ERROR", "A valid email address is needed");
            if (str(p, "password", "").isEmpty()) throw bad("PASSWORD_ERROR", "A password is needed");
            if (s.userByEmail(email) != null) throw bad("emailAddress", "An account with this email address exists");
            JsonObject u = newUser(s, str(p, "firstName", ""), str(p, "lastName", ""), email, str(p, "campaign"));
            u.addProperty("_password", Store.hash(str(p, "password")));
            JsonObject res = ok("user", s.user(lng(u, "id", 0)));
            res.addProperty("accessToken", login(s, u));
            return res;
        });
        b.open("POST", "authenticate", q -> authenticate(q.s, q.json()));
        b.open("POST", "exchangeToken", q -> exchange(q.s, q.json()));
        b.open("POST", "admin/exchangeToken", q -> exchange(q.s, q.json()));
        b.on("GET", "admin/debug-tokens/mine", q -> {
            // A log-in-as-user facet lets its holder in as any other account, read only or read and write;
            // each listing issues a one-time token per account, valid for an hour.
            Store s = q.s;
            String mode = null;
            for (JsonObject f : s.live(s.facets)) {
                if (lng(f, "_userId", 0) != q.uid) continue;
                if ("Login-as-user-app-Read-Write".equals(str(f, "name"))) mode = "RW";
                else if (mode == null && "Login-as-user-app-Read-Only".equals(str(f, "name"))) mode = "R";
            }
            JsonArray tokens = new JsonArray();
            for (JsonObject u : mode == null ? List.<JsonObject>of() : s.live(s.users)) {
                long uid = lng(u, "id", 0);
                if (uid == q.uid) continue;
                String token = s.newToken();
                s.oneTimeTokens.put(token, uid);
                JsonObject t = new JsonObject();
                t.add("user", s.user(uid));
                t.addProperty("oneTimeToken", token);
                t.addProperty("mode", mode);
                t.addProperty("expiryTime", System.currentTimeMillis() + 3_600_000L);
                tokens.add(t);
            }
            return ok("oneTimeTokens", tokens);
        });
        // Only stamps the account with the time of the request and sends nothing out, so the
        // password stays as it was. The real service has to start a reset that the user can
        // complete.
        b.open("POST", "resetPassword", q -> {
            JsonObject u = q.s.userByEmail(str(q.json(), "emailAddress"));
            if (u == null) throw new ApiError(404, "EMAIL_ERROR", "No account with this email address");
            u.addProperty("_resetRequested", q.s.now());
            return ok();
        });
        b.on("GET", "users/me", q -> ok("user", q.s.user(q.uid)));
        b.on("POST", "users/me", q -> {
            Store s = q.s;
            JsonObject u = s.users.get(q.uid), p = q.json();
            String email = str(p, "emailAddress");
            JsonObject other = s.userByEmail(email);
            if (other != null && other != u) throw bad("emailAddress", "An account with this email address exists");
            copyStrings(p, u, "firstName", "lastName", "emailAddress", "emailWeeklySummary", "emailOptOut", "emailMarketingOptOut");
            if (has(p, "measurementSystem")) u.add("measurementSystem", Store.enumValue(Store.enumName(p.get("measurementSystem"), "IMPERIAL"), "IMPERIAL"));
            if (has(p, "dateStyle")) u.add("dateStyle", dateStyle(Store.enumName(p.get("dateStyle"), "MMDDYYYY")));
            if (has(p, "emailFrequencyOnNewComment")) u.add("emailFrequencyOnNewComment", frequency(p.get("emailFrequencyOnNewComment"), "PUSH"));
            if (has(p, "emailFrequencyOnNewEmotion")) u.add("emailFrequencyOnNewEmotion", frequency(p.get("emailFrequencyOnNewEmotion"), "PUSH"));
            if (!str(p, "newPassword", "").isEmpty()) u.addProperty("_password", Store.hash(str(p, "newPassword")));
            String avatar = avatarOf(q);
            if (avatar != null) u.addProperty("_avatar", avatar);
            s.touch(u);
            return ok("user", s.user(q.uid));
        });
        b.on("DELETE", "users/me", q -> {
            q.s.delete(q.s.users.get(q.uid));
            // Its journals go with it, and its places among the followers of other journals.
            for (JsonObject j : q.s.live(q.s.journals)) if (q.s.owns(q.uid, j)) q.s.delete(j);
            for (JsonObject f : q.s.live(q.s.followers)) if (lng(f, "_userId", 0) == q.uid) q.s.delete(f);
            q.s.tokens.values().removeIf(id -> id == q.uid);
            return ok();
        });
        b.on("GET", "logout", q -> {
            q.s.tokens.remove(q.token());
            return ok();
        });
        b.on("GET", "users/geolocation-allowed", q ->
                ok("geolocationAllowed", new com.google.gson.JsonPrimitive(bool(q.s.users.get(q.uid), "_geolocationAllowed", false))));
        b.on("POST", "users/geolocation-allowed", q -> {
            q.s.users.get(q.uid).addProperty("_geolocationAllowed", true);
            return ok();
        });
        b.on("GET", "users/location", q -> {
            JsonObject loc = q.s.users.get(q.uid).getAsJsonObject("_location");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"country", "origin", "state", "city"}) out.addProperty(k, loc == null ? "" : str(loc, k, ""));
            return ok("location", out);
        });
        b.on("POST", "users/location", q -> {
            JsonObject loc = new JsonObject();
            copyStrings(q.json(), loc, "country", "origin", "state", "city");
            q.s.users.get(q.uid).add("_location", loc);
            return ok();
        });
        b.on("POST", "users/notificationSettings", q -> {
            Store s = q.s;
            JsonObject u = s.users.get(q.uid), p = q.json();
            for (String k : new String[]{"emailOptOut", "emailMarketingOptOut", "emailWeeklySummary"}) if (has(p, k)) u.add(k, p.get(k));
            if (has(p, "emailFrequencyOnNewComment")) u.add("emailFrequencyOnNewComment", frequency(p.get("emailFrequencyOnNewComment"), "PUSH"));
            if (has(p, "emailFrequencyOnNewEmotion")) u.add("emailFrequencyOnNewEmotion", frequency(p.get("emailFrequencyOnNewEmotion"), "PUSH"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : s.live(s.followers)) if (lng(f, "_userId", 0) == q.uid) mine.add(f);
            if (p.has("followings") && p.get("followings").isJsonArray()) {
                for (JsonElement e : p.getAsJsonArray("followings")) {
                    long id = lng(e.getAsJsonObject(), "id", 0);
                    for (JsonObject f : mine) {
                        if (lng(f, "id", 0) == id || lng(f, "journalId", 0) == id) {
                            f.add("emailFrequencyOnNewEvent", frequency(e.getAsJsonObject().get("emailFrequencyOnNewEvent"), "DAILY"));
                        }
                    }
                }
            }
            s.touch(u);
            JsonObject res = ok("user", s.user(q.uid));
            res.add("followings", list(mine, s::follower));
            return res;
        });
        b.on("GET", "users/attributes/forceHistoricalResync/me", q -> {
            JsonObject u = q.s.users.get(q.uid);
            boolean force = bool(u, "_forceResync", false);
            if ("true".equals(q.query.get("ack"))) u.addProperty("_forceResync", false);
            return ok("forceHistoricalResync", new com.google.gson.JsonPrimitive(force));
        });
        b.on("POST", "devices", q -> {
            JsonObject p = q.json();
            String key = str(p, "deviceId", str(p, "token", str(p, "registrationId", str(p, "fcmToken"))));
            if (key == null) throw bad("PAYLOAD_INVALID", "No device id");
            JsonObject d = p.deepCopy();
            d.addProperty("_userId", q.uid);
            q.s.devices.put(key, d);
            return ok();
        });
        b.on("DELETE", "devices/{}", q -> {
            JsonObject d = q.s.devices.get(q.p[0]);
            if (d == null || lng(d, "_userId", 0) != q.uid) throw new ApiError(404, "MISSING_ITEM", "No such device");
            q.s.devices.remove(q.p[0]);
            return ok();
        });
    }

    static JsonObject dateStyle(String name) {
        JsonObject o = Store.nameLabel(name, name.equals("DDMMYYYY") ? "DD/MM/YYYY" : "MM/DD/YYYY");
        o.addProperty("format", name.equals("DDMMYYYY") ? "dd/MM/yyyy" : "MM/dd/yyyy");
        return o;
    }

    /** A user with the defaults a new account has, and the journal every account starts with. */
    private static JsonObject newUser(Store s, String first, String last, String email, String campaign) {
        JsonObject u = s.create(s.users);
        long id = lng(u, "id", 0);
        u.addProperty("firstName", first);
        u.addProperty("lastName", last);
        u.addProperty("emailAddress", email);
        u.addProperty("username", email);
        u.add("publicUsername", JsonNull.INSTANCE);
        u.addProperty("hasMemoriesAccess", true);
        u.addProperty("timezoneOffset", 0);
        u.add("timeZone", Store.nameLabel("UTC", "UTC"));
        u.add("measurementSystem", Store.enumValue("IMPERIAL", "IMPERIAL"));
        u.add("dateStyle", dateStyle("MMDDYYYY"));
        u.add("emailFrequencyOnNewComment", frequency(null, "PUSH"));
        u.add("emailFrequencyOnNewEmotion", frequency(null, "PUSH"));
        u.addProperty("emailWeeklySummary", true);
        u.addProperty("emailOptOut", false);
        u.addProperty("emailMarketingOptOut", false);
        u.addProperty("referralCode", Long.toString(id, 36).toUpperCase());
        u.addProperty("referralUrl", s.base + "r/" + Long.toString(id, 36));
        u.addProperty("campaign", campaign);
        u.addProperty("firstLoggedInTimestamp", lng(u, "timestamp", 0));
        String title = first == null || first.isBlank() ? "My Journal" : first + "'s Journal";
        newJournal(s, id, title);
        return u;
    }

    private static JsonObject newJournal(Store s, long owner, String title) {
        JsonObject j = s.create(s.journals);
        j.addProperty("_userId", owner);
        j.addProperty("title", title);
        j.addProperty("disableComments", false);
        j.addProperty("disableAnonymousComments", false);
        j.addProperty("disableDownloads", false);
        j.addProperty("classification", "PRIVATE");
        j.addProperty("isPublic", false);
        j.add("coverTheme", coverTheme("DEFAULT"));
        // The owner is the journal's first follower, with every right but coOwner (the app knows the owner by the
        // journal's ownerId): the app finds the author of what the owner writes among the followers, and leaves the
        // owner's own row out where it lists the others.
        JsonObject f = s.create(s.followers);
        f.addProperty("journalId", lng(j, "id", 0));
        f.addProperty("_userId", owner);
        for (String k : FOLLOWER_FLAGS) f.addProperty(k, !k.equals("coOwner"));
        f.add("emailFrequencyOnNewEvent", frequency(null, "DAILY"));
        f.addProperty("sendFlashback", true);
        f.addProperty("sortOrder", 0);
        return j;
    }

    private static JsonObject coverTheme(String name) {
        JsonObject o = Store.enumValue(name, "DEFAULT");
        o.addProperty("url", "");
        return o;
    }

    /** Opens a session: new token, login time, and the user's pending invites become followings. */
    private static String login(Store s, JsonObject u) {
        long uid = lng(u, "id", 0);
        u.addProperty("lastLoggedInTimestamp", s.now());
        for (JsonObject i : s.live(s.invites)) {
            if (!String.valueOf(str(i, "emailAddress")).equalsIgnoreCase(str(u, "emailAddress"))) continue;
            JsonObject j = s.journals.get(lng(i, "journalId", 0));
            if (j != null && !s.owns(uid, j) && s.followerRecord(uid, lng(j, "id", 0)) == null) {
                JsonObject f = s.create(s.followers);
                f.addProperty("journalId", lng(i, "journalId", 0));
                f.addProperty("_userId", uid);
                for (String k : FOLLOWER_FLAGS) f.add(k, i.get(k));
                f.add("relationship", i.get("relationship"));
                f.add("emailFrequencyOnNewEvent", i.get("emailFrequencyOnNewEvent"));
                f.addProperty("sendFlashback", true);
                f.addProperty("sortOrder", s.live(s.followers).size());
            }
            s.delete(i);
        }
        String token = s.newToken();
        s.tokens.put(token, uid);
        return token;
    }

    private static JsonObject session(Store s, JsonObject u, boolean created) {
        JsonObject res = new JsonObject();
        res.addProperty("didCreateUser", created);
        res.addProperty("status", "success");
        res.addProperty("accessToken", login(s, u));
        res.add("user", s.user(lng(u, "id", 0)));
        return res;
    }

    private static JsonObject authenticate(Store s, JsonObject p) {
        if (has(p, "username") || has(p, "emailAddress")) {
            JsonObject u = s.userByEmail(str(p, "username", str(p, "emailAddress")));
            if (u == null || !Store.hash(str(p, "password", "")).equals(str(u, "_password"))) {
                throw new ApiError(401, "UNAUTHORIZED", "Wrong email address or password");
            }
            return session(s, u, false);
        }
        if (has(p, "authProviderType") && has(p, "authProviderAccessToken")) {
            String ref = str(p, "authProviderType") + ":" + str(p, "authProviderAccessToken");
            for (JsonObject u : s.live(s.users)) if (ref.equals(str(u, "externalProviderRef"))) return session(s, u, false);
            if (bool(p, "doNotCreateUser", false)) throw new ApiError(404, "MISSING_ITEM", "No account for this sign-in");
            JsonObject u = newUser(s, "", "", null, str(p, "campaign"));
            u.addProperty("externalProviderRef", ref);
            return session(s, u, true);
        }
        if (has(p, "oneTimeToken")) return exchange(s, p);
        throw bad("PAYLOAD_INVALID", "No credentials");
    }

    private static JsonObject exchange(Store s, JsonObject p) {
        Long uid = s.oneTimeTokens.remove(str(p, "oneTimeToken", ""));
        if (uid == null || !s.users.containsKey(uid) || bool(s.users.get(uid), "deleted", false)) throw new ApiError(401, "UNAUTHORIZED", "Unknown one-time token");
        return session(s, s.users.get(uid), false);
    }

    // ---- journals ----

    private static void journals(BackendServer b) {
        b.on("GET", "journals", q -> {
            JsonObject res = ok("journals", list(q.s.visibleJournals(q.uid), q.s::journal));
            return res;
        });
        b.on("POST", "journals", q -> {
            String title = str(q.json(), "title", "").trim();
            if (title.isEmpty()) throw bad("PAYLOAD_INVALID", "A journal needs a title");
            return ok("journal", q.s.journal(newJournal(q.s, q.uid, title)));
        });
        b.on("POST", "journals/{}", q -> {
            JsonObject j = q.s.viewable(q.uid, q.id(0)), p = q.json();
            if (!q.s.canManage(q.uid, j)) throw new ApiError(403, "UNAUTHORIZED", "Only owners change a journal");
            copyStrings(p, j, "title", "disableComments", "disableAnonymousComments", "disableDownloads");
            if (has(p, "coverTheme")) j.add("coverTheme", coverTheme(Store.enumName(p.get("coverTheme"), "DEFAULT")));
            for (long cid : ids(p, "children")) {
                JsonObject c = q.s.children.get(cid);
                if (c != null && q.s.canManage(q.uid, q.s.get(q.s.journals, lng(c, "journalId", 0)))) c.addProperty("journalId", lng(j, "id", 0));
            }
            q.s.touch(j);
            return ok("journal", q.s.journal(j));
        });
        b.on("DELETE", "journals/{}", q -> {
            JsonObject j = q.s.viewable(q.uid, q.id(0));
            if (q.s.owns(q.uid, j)) q.s.delete(j);
            else q.s.delete(q.s.followerRecord(q.uid, lng(j, "id", 0)));
            return ok();
        });
        b.on("DELETE", "followings/{}", q -> {
            JsonObject f = q.s.followerRecord(q.uid, q.id(0));
            if (f == null) throw new ApiError(404, "MISSING_ITEM", "Not following journal " + q.p[0]);
            q.s.delete(f);
            return ok();
        });
        b.on("GET", "journals/{}/followers", q -> {
            long jid = lng(q.s.viewable(q.uid, q.id(0)), "id", 0);
            List<JsonObject> fs = new ArrayList<>();
            for (JsonObject f : q.s.live(q.s.followers)) if (lng(f, "journalId", 0) == jid) fs.add(f);
            return ok("followers", list(fs, q.s::follower));
        });
        b.on("GET", "journals/{}/invites", q -> {
            long jid = lng(q.s.viewable(q.uid, q.id(0)), "id", 0);
            List<JsonObject> is = new ArrayList<>();
            for (JsonObject i : q.s.live(q.s.invites)) if (lng(i, "journalId", 0) == jid) is.add(i);
            return ok("invitees", list(is, q.s::invitee));
        });
        b.on("POST", "journals/{}/invites", q -> {
            JsonObject j = managed(q, q.id(0)), p = q.json();
            List<JsonObject> people = new ArrayList<>();
            if (p.has("invite") && p.get("invite").isJsonArray()) p.getAsJsonArray("invite").forEach(e -> people.add(e.getAsJsonObject()));
            else people.add(p);
            for (JsonObject person : people) {
                String email = str(person, "emailAddress", "").trim();
                if (!email.contains("@")) throw bad("EMAIL_ERROR", "A valid email address is needed");
                JsonObject i = q.s.create(q.s.invites);
                i.addProperty("journalId", lng(j, "id", 0));
                i.addProperty("firstName", str(person, "firstName", ""));
                i.addProperty("lastName", str(person, "lastName", ""));
                i.addProperty("emailAddress", email);
                i.addProperty("viewEntries", bool(person, "viewEntries", true));
                i.addProperty("addEntries", bool(person, "addEntries", false));
                i.addProperty("viewMilestones", bool(person, "viewMilestones", true));
                i.addProperty("editMilestones", bool(person, "editMilestones", false));
                i.addProperty("coOwner", bool(person, "coOwner", false));
                i.add("relationship", Store.enumValue(str(person, "relationship"), "OTHER"));
                i.add("emailFrequencyOnNewEvent", frequency(person.get("emailFrequencyOnNewEvent"), "DAILY"));
                i.addProperty("_message", str(person, "message"));
                i.addProperty("_invitedBy", q.uid);
            }
            return ok();
        });
        b.on("DELETE", "journals/{}/invites/{}", q -> {
            managed(q, q.id(0));
            q.s.delete(inJournal(q.s.get(q.s.invites, q.id(1)), q.id(0)));
            return ok();
        });
        b.on("POST", "journals/{}/invites/{}", q -> {
            managed(q, q.id(0));
            JsonObject i = inJournal(q.s.get(q.s.invites, q.id(1)), q.id(0));
            applyFollowerFlags(q.json(), i);
            q.s.touch(i);
            return ok("invitee", q.s.invitee(i));
        });
        b.on("DELETE", "journals/{}/followers/{}", q -> {
            JsonObject f = inJournal(q.s.get(q.s.followers, q.id(1)), q.id(0));
            if (lng(f, "_userId", 0) != q.uid) managed(q, q.id(0));
            q.s.delete(f);
            return ok();
        });
        b.on("POST", "journals/{}/followers/{}", q -> {
            managed(q, q.id(0));
            JsonObject f = inJournal(q.s.get(q.s.followers, q.id(1)), q.id(0));
            applyFollowerFlags(q.json(), f);
            q.s.touch(f);
            return ok("follower", q.s.follower(f));
        });
    }

    private static JsonObject managed(Req q, long journalId) {
        JsonObject j = q.s.viewable(q.uid, journalId);
        if (!q.s.canManage(q.uid, j)) throw new ApiError(403, "UNAUTHORIZED", "Only owners manage journal " + journalId);
        return j;
    }

    private static JsonObject inJournal(JsonObject o, long journalId) {
        if (lng(o, "journalId", 0) != journalId) throw new ApiError(404, "MISSING_ITEM", "Not in journal " + journalId);
        return o;
    }

    private static void applyFollowerFlags(JsonObject p, JsonObject to) {
        for (String k : FOLLOWER_FLAGS) if (has(p, k)) to.add(k, p.get(k));
        if (has(p, "relationship")) to.add("relationship", Store.enumValue(Store.enumName(p.get("relationship"), "OTHER"), "OTHER"));
        if (has(p, "emailFrequencyOnNewEvent")) to.add("emailFrequencyOnNewEvent", frequency(p.get("emailFrequencyOnNewEvent"), "DAILY"));
    }

    // ---- children and pets ----

    private static void family(BackendServer b) {
        b.on("GET", "children/mine", q -> {
            List<JsonObject> cs = new ArrayList<>();
            for (JsonObject c : q.s.live(q.s.children)) {
                JsonObject j = q.s.journals.get(lng(c, "journalId", 0));
                if (j != null && q.s.owns(q.uid, j)) cs.add(c);
            }
            return ok("children", list(cs, q.s::child));
        });
        b.on("GET", "children", q -> {
            List<JsonObject> cs = new ArrayList<>();
            for (JsonObject c : q.s.live(q.s.children)) {
                JsonObject j = q.s.journals.get(lng(c, "journalId", 0));
                if (j != null && !bool(j, "deleted", false) && q.s.canView(q.uid, j)) cs.add(c);
            }
            return ok("children", list(cs, q.s::child));
        });
        b.on("GET", "children/{}", q -> {
            JsonObject c = q.s.get(q.s.children, q.id(0));
            q.s.viewable(q.uid, lng(c, "journalId", 0));
            return ok("child", q.s.child(c));
        });
        b.on("POST", "children", q -> {
            JsonObject p = q.json();
            long jid = has(p, "journalId") ? lng(p, "journalId", 0) : firstOwnJournal(q);
            managed(q, jid);
            JsonObject c = q.s.create(q.s.children);
            c.addProperty("journalId", jid);
            applyChild(q, p, c);
            return ok("child", q.s.child(c));
        });
        b.on("POST", "children/{}", q -> {
            JsonObject c = q.s.get(q.s.children, q.id(0));
            managed(q, lng(c, "journalId", 0));
            applyChild(q, q.json(), c);
            q.s.touch(c);
            return ok("child", q.s.child(c));
        });
        b.on("DELETE", "children/{}", q -> {
            JsonObject c = q.s.get(q.s.children, q.id(0));
            managed(q, lng(c, "journalId", 0));
            q.s.delete(c);
            return ok();
        });
        b.on("GET", "pets/{}", q -> {
            long jid = lng(q.s.viewable(q.uid, q.id(0)), "id", 0);
            List<JsonObject> ps = new ArrayList<>();
            for (JsonObject p : q.s.live(q.s.pets)) if (lng(p, "journalId", 0) == jid) ps.add(p);
            return ok("pets", list(ps, q.s::pet));
        });
        b.on("POST", "pets/{}", q -> {
            managed(q, q.id(0));
            JsonObject pet = q.s.create(q.s.pets);
            pet.addProperty("journalId", q.id(0));
            applyPet(q, q.json(), pet);
            return ok("pet", q.s.pet(pet));
        });
        b.on("PUT", "pets/{}", q -> {
            managed(q, q.id(0));
            JsonObject p = q.json();
            JsonObject pet = inJournal(q.s.get(q.s.pets, lng(p, "id", 0)), q.id(0));
            applyPet(q, p, pet);
            q.s.touch(pet);
            return ok("pet", q.s.pet(pet));
        });
        b.on("DELETE", "pets/{}", q -> {
            JsonObject pet = q.s.get(q.s.pets, q.id(0));
            managed(q, lng(pet, "journalId", 0));
            q.s.delete(pet);
            return ok();
        });
    }

    private static long firstOwnJournal(Req q) {
        for (JsonObject j : q.s.live(q.s.journals)) if (q.s.owns(q.uid, j)) return lng(j, "id", 0);
        throw new ApiError(404, "MISSING_ITEM", "No journal of your own");
    }

    private static void applyChild(Req q, JsonObject p, JsonObject c) {
        String first = str(p, "firstName", str(c, "firstName", "")).trim();
        if (first.isEmpty()) throw bad("CHILD_NAME_ERROR", "A child needs a first name");
        copyStrings(p, c, "firstName", "lastName", "gender", "dob", "bio", "instagramTag", "userRelationshipToChild");
        String avatar = avatarOf(q);
        if (avatar != null) c.addProperty("_avatar", avatar);
    }

    private static void applyPet(Req q, JsonObject p, JsonObject pet) {
        String name = str(p, "name", str(pet, "name", "")).trim();
        if (name.isEmpty()) throw bad("PET_NAME_ERROR", "A pet needs a name");
        copyStrings(p, pet, "name", "species", "breed", "sex", "size", "birthday", "adoptionDate");
        // size is one of the size names or none: an empty one (the app's edit sends "" for no size) is none
        if (str(pet, "size", "").isBlank()) pet.remove("size");
        String avatar = avatarOf(q);
        if (avatar != null) pet.addProperty("_avatar", avatar);
    }

    // ---- entries, comments, emotions ----

    private static void entries(BackendServer b) {
        b.on("GET", "journals/{}/entries", q -> {
            long jid = lng(q.s.viewable(q.uid, q.id(0)), "id", 0);
            long last = q.query.containsKey("last") ? Long.parseLong(q.query.get("last")) : Long.MAX_VALUE;
            int size = q.query.containsKey("fetchSize") ? Integer.parseInt(q.query.get("fetchSize")) : 50;
            List<JsonObject> es = new ArrayList<>();
            for (JsonObject e : q.s.live(q.s.entries)) {
                if (lng(e, "journalId", 0) == jid && lng(e, "timestamp", 0) < last && q.s.seesEntry(q.uid, e)) es.add(e);
            }
            es.sort(Comparator.comparingLong((JsonObject e) -> lng(e, "timestamp", 0)).reversed());
            return ok("entries", list(es.subList(0, Math.min(size, es.size())), q.s::entry));
        });
        b.on("POST", "journals/{}/entries", q -> {
            Multipart.Part f = q.file();
            return ok("entry", q.s.entry(createEntry(q, q.id(0), q.json(), f == null ? null : f.data(),
                    f == null ? null : f.type() != null && !f.type().startsWith("*") ? f.type() : Multipart.typeOf(f.fileName()))));
        });
        b.on("POST", "addZip", q -> {
            Multipart.Part f = q.file();
            byte[] zip = f != null ? f.data() : q.body;
            JsonObject meta = null;
            Multipart.Part mediaFile = null;
            for (Multipart.Part part : Multipart.unzip(zip)) {
                if (part.name().endsWith(".json")) meta = JsonParser.parseString(new String(part.data(), StandardCharsets.UTF_8)).getAsJsonObject();
                else mediaFile = part;
            }
            if (meta == null) throw bad("PAYLOAD_INVALID", "The zip has no metadata");
            long jid = q.query.containsKey("journalId") ? Long.parseLong(q.query.get("journalId")) : lng(meta, "journalId", 0);
            return ok("entry", q.s.entry(createEntry(q, jid, meta, mediaFile == null ? null : mediaFile.data(),
                    mediaFile == null ? null : mediaFile.type())));
        });
        b.on("GET", "entries/{}/encodingStatus", q -> {
            JsonObject e = seen(q, q.s.get(q.s.entries, q.id(0)));
            return ok("encoded", new com.google.gson.JsonPrimitive(str(e, "_media") != null));
        });
        b.on("GET", "entries/{}/uuid/{}", q -> {
            JsonObject e = seen(q, q.s.get(q.s.entries, q.id(0)));
            if (!q.p[1].equals(str(e, "uuid"))) throw new ApiError(404, "MISSING_ITEM", "No entry with this uuid");
            return ok("entry", q.s.entry(e));
        });
        b.on("GET", "journals/{}/entries/{}", q -> ok("entry", q.s.entry(entryOf(q))));
        b.on("POST", "journals/{}/entries/{}", q -> {
            JsonObject e = editable(q, entryOf(q)), p = q.json();
            copyStrings(p, e, "year", "month", "day", "privateMode", "caption", "pinnedTimestamp");
            for (String k : new String[]{"latitude", "longitude"}) if (p.has(k)) e.add("_" + k, p.get(k));
            if (p.has("children")) e.add("_children", Store.array(ids(p, "children")));
            if (p.has("pets")) e.add("_pets", Store.array(ids(p, "pets")));
            q.s.touch(e);
            return ok("entry", q.s.entry(e));
        });
        b.on("DELETE", "journals/{}/entries/{}", q -> {
            JsonObject e = editable(q, entryOf(q));
            q.s.delete(e);
            for (JsonObject t : q.s.live(q.s.tagEntries)) if (lng(t, "entryId", 0) == lng(e, "id", 0)) q.s.delete(t);
            JsonObject res = ok();
            res.add("detailedMessage", JsonNull.INSTANCE);
            res.add("errorId", JsonNull.INSTANCE);
            return res;
        });
        b.on("POST", "journals/{}/entries/{}/{}/{}/reorder", q -> {
            JsonObject j = q.s.viewable(q.uid, q.id(0));
            if (!q.s.canAdd(q.uid, j)) throw new ApiError(403, "UNAUTHORIZED", "No right to reorder");
            // The list runs from the day's last moment to its first: the first listed takes the highest sortOrder.
            JsonArray listed = q.json().getAsJsonArray("entries");
            int order = listed.size();
            for (JsonElement el : listed) {
                JsonObject e = inJournal(q.s.get(q.s.entries, lng(el.getAsJsonObject(), "id", 0)), q.id(0));
                e.addProperty("sortOrder", --order);
                q.s.touch(e);
            }
            List<JsonObject> day = new ArrayList<>();
            for (JsonObject e : q.s.live(q.s.entries)) {
                if (lng(e, "journalId", 0) == q.id(0) && lng(e, "year", 0) == q.id(1) && lng(e, "month", 0) == q.id(2)
                        && lng(e, "day", 0) == q.id(3) && q.s.seesEntry(q.uid, e)) day.add(e);
            }
            day.sort(Comparator.comparingLong(e -> lng(e, "sortOrder", 0)));
            return ok("entries", list(day, q.s::entry));
        });
        b.on("GET", "journals/{}/entries/{}/comments", q -> {
            long eid = lng(entryOf(q), "id", 0);
            List<JsonObject> cs = new ArrayList<>();
            for (JsonObject c : q.s.live(q.s.comments)) if (lng(c, "entryId", 0) == eid && !has(c, "parentId")) cs.add(c);
            return ok("comments", list(cs, q.s::comment));
        });
        b.on("POST", "journals/{}/entries/{}/comments", q -> {
            JsonObject e = entryOf(q), p = q.json();
            if (bool(q.s.journals.get(q.id(0)), "disableComments", false)) throw new ApiError(403, "UNAUTHORIZED", "Comments are off");
            String details = str(p, "details", "").trim();
            if (details.isEmpty()) throw bad("PAYLOAD_INVALID", "An empty comment");
            JsonObject c = q.s.create(q.s.comments);
            c.addProperty("entryId", lng(e, "id", 0));
            c.addProperty("userId", q.uid);
            c.addProperty("details", details);
            c.add("clientRef", JsonNull.INSTANCE);
            if (has(p, "parentId")) {
                JsonObject parent = q.s.get(q.s.comments, lng(p, "parentId", 0));
                if (lng(parent, "entryId", 0) != lng(e, "id", 0)) throw bad("PAYLOAD_INVALID", "The parent is on another entry");
                c.addProperty("parentId", lng(parent, "id", 0));
            }
            q.s.touch(e);
            return ok("comment", q.s.comment(c));
        });
        b.on("DELETE", "journals/{}/entries/{}/comments/{}", q -> {
            JsonObject e = entryOf(q), c = q.s.get(q.s.comments, q.id(2));
            if (lng(c, "entryId", 0) != lng(e, "id", 0)) throw new ApiError(404, "MISSING_ITEM", "Not on this entry");
            if (lng(c, "userId", 0) != q.uid) editable(q, e);
            q.s.delete(c);
            for (JsonObject r : q.s.live(q.s.comments)) if (lng(r, "parentId", 0) == lng(c, "id", 0)) q.s.delete(r);
            q.s.touch(e);
            return ok();
        });
        b.on("POST", "journals/{}/entries/{}/emotions", q -> {
            JsonObject e = entryOf(q);
            String type = str(q.json(), "type", "LOVE");
            if (!q.s.emotionTypes.containsKey(type)) throw bad("PAYLOAD_INVALID", "Unknown emotion type " + type);
            for (JsonObject m : q.s.live(q.s.emotions)) {
                if (lng(m, "entryId", 0) == lng(e, "id", 0) && lng(m, "userId", 0) == q.uid && type.equals(str(m, "_type"))) {
                    return ok("emotion", q.s.emotion(m));
                }
            }
            JsonObject m = q.s.create(q.s.emotions);
            m.addProperty("entryId", lng(e, "id", 0));
            m.addProperty("userId", q.uid);
            m.addProperty("_type", type);
            q.s.touch(e);
            return ok("emotion", q.s.emotion(m));
        });
        b.on("DELETE", "journals/{}/entries/{}/emotions/{}", q -> {
            JsonObject e = entryOf(q), m = q.s.get(q.s.emotions, q.id(2));
            if (lng(m, "entryId", 0) != lng(e, "id", 0) || lng(m, "userId", 0) != q.uid) throw new ApiError(404, "MISSING_ITEM", "No such emotion of yours");
            q.s.delete(m);
            q.s.touch(e);
            return ok();
        });
        b.on("GET", "emotion-types", q -> {
            JsonArray types = new JsonArray();
            q.s.emotionTypes.values().forEach(t -> types.add(t.deepCopy()));
            return ok("emotionTypes", types);
        });
    }

    private static JsonObject seen(Req q, JsonObject e) {
        if (!q.s.seesEntry(q.uid, e)) throw new ApiError(404, "MISSING_ITEM", "No such entry");
        return e;
    }

    /** The entry in path values 0 (journal) and 1 (entry) that the user sees. */
    private static JsonObject entryOf(Req q) {
        q.s.viewable(q.uid, q.id(0));
        return seen(q, inJournal(q.s.get(q.s.entries, q.id(1)), q.id(0)));
    }

    private static JsonObject editable(Req q, JsonObject e) {
        if (lng(e, "userId", 0) != q.uid && !q.s.canManage(q.uid, q.s.journals.get(lng(e, "journalId", 0)))) {
            throw new ApiError(403, "UNAUTHORIZED", "Only the author or an owner changes an entry");
        }
        return e;
    }

    private static JsonObject createEntry(Req q, long jid, JsonObject p, byte[] media, String mediaType) {
        JsonObject j = q.s.viewable(q.uid, jid);
        if (!q.s.canAdd(q.uid, j)) throw new ApiError(403, "UNAUTHORIZED", "No right to add to journal " + jid);
        LocalDate today = LocalDate.now();
        JsonObject e = q.s.create(q.s.entries);
        long year = lng(p, "year", today.getYear()), month = lng(p, "month", today.getMonthValue()), day = lng(p, "day", today.getDayOfMonth());
        int sameDay = 0;
        for (JsonObject o : q.s.live(q.s.entries)) {
            if (o != e && lng(o, "journalId", 0) == jid && lng(o, "year", 0) == year && lng(o, "month", 0) == month && lng(o, "day", 0) == day) sameDay++;
        }
        e.addProperty("journalId", jid);
        e.addProperty("userId", q.uid);
        e.addProperty("uuid", UUID.randomUUID().toString());
        e.addProperty("clientRef", str(p, "clientRef"));
        e.addProperty("year", year);
        e.addProperty("month", month);
        e.addProperty("day", day);
        e.addProperty("sortOrder", has(p, "sortOrder") ? lng(p, "sortOrder", 0) : sameDay);
        e.addProperty("caption", str(p, "caption", str(p, "title", "")));
        e.add("pinnedTimestamp", JsonNull.INSTANCE);
        e.addProperty("privateMode", bool(p, "privateMode", false));
        if (has(p, "timestamp")) e.addProperty("timestamp", lng(p, "timestamp", 0));
        if (media != null && media.length > 0) {
            // A moment with media is of type PHOTO; a video is told apart by its attachmentType, and a plain photo
            // has none unless the client sent one.
            String at = str(p, "attachmentType", mediaType != null && mediaType.startsWith("video/") ? "VIDEO" : null);
            e.addProperty("_media", q.s.putMedia(media, mediaType));
            e.addProperty("attachmentType", at);
            e.addProperty("type", "PHOTO");
        } else {
            e.add("attachmentType", JsonNull.INSTANCE);
            e.addProperty("type", "TEXT");
        }
        e.add("_children", Store.array(ids(p, "children")));
        e.add("_pets", Store.array(ids(p, "pets")));
        for (String k : new String[]{"latitude", "longitude"}) if (p.has(k)) e.add("_" + k, p.get(k));
        return e;
    }

    // ---- albums (tags) ----

    private static void albums(BackendServer b) {
        b.on("GET", "journals/{}/tags/since/{}", q -> {
            long jid = lng(q.s.viewable(q.uid, q.id(0)), "id", 0), since = q.id(1);
            List<JsonObject> ts = new ArrayList<>();
            for (JsonObject t : q.s.tags.values()) if (lng(t, "journalId", 0) == jid && lng(t, "lastUpdatedTimestamp", 0) > since) ts.add(t);
            ts.sort(Comparator.comparingLong(t -> lng(t, "sortOrder", 0)));
            return ok("tags", list(ts, q.s::album));
        });
        b.on("POST", "journals/{}/tags", q -> {
            JsonObject j = adder(q), p = q.json();
            String name = str(p, "name", str(p, "tagName", "")).trim();
            if (name.isEmpty()) throw bad("PAYLOAD_INVALID", "An album needs a name");
            long count = q.s.live(q.s.tags).stream().filter(o -> lng(o, "journalId", 0) == lng(j, "id", 0)).count();
            JsonObject t = q.s.create(q.s.tags);
            t.addProperty("journalId", lng(j, "id", 0));
            t.addProperty("userId", q.uid);
            t.addProperty("name", name);
            t.addProperty("description", str(p, "description", ""));
            t.addProperty("isPublic", bool(p, "isPublic", false));
            t.addProperty("themeId", lng(p, "themeId", 0));
            t.addProperty("sortOrder", count);
            return ok("tag", q.s.album(t));
        });
        b.on("POST", "journals/{}/tags/{}", q -> {
            adder(q);
            JsonObject t = inJournal(q.s.get(q.s.tags, q.id(1)), q.id(0)), p = q.json();
            String name = str(p, "tagName", str(p, "name"));
            if (name != null && !name.isBlank()) t.addProperty("name", name.trim());
            copyStrings(p, t, "description", "isPublic", "themeId");
            q.s.touch(t);
            return ok("tag", q.s.album(t));
        });
        b.on("POST", "journals/{}/tags/{}/addEntries", q -> {
            adder(q);
            JsonObject t = inJournal(q.s.get(q.s.tags, q.id(1)), q.id(0));
            List<JsonObject> present = q.s.albumEntries(q.id(1));
            long order = present.isEmpty() ? 0 : lng(present.get(present.size() - 1), "sortOrder", 0) + 1;
            JsonArray added = new JsonArray();
            outer:
            for (long eid : ids(q.json(), "entryIds")) {
                seen(q, inJournal(q.s.get(q.s.entries, eid), q.id(0)));
                for (JsonObject te : present) if (lng(te, "entryId", 0) == eid) continue outer;
                JsonObject te = q.s.create(q.s.tagEntries);
                te.addProperty("entryId", eid);
                te.addProperty("tagId", q.id(1));
                te.addProperty("sortOrder", order++);
                te.addProperty("pinnedTimestamp", 0);
                added.add(q.s.tagEntry(te, false));
            }
            q.s.touch(t);
            return ok("tagEntries", added);
        });
        b.on("POST", "journals/{}/tags/{}/removeEntries", q -> {
            adder(q);
            JsonObject t = inJournal(q.s.get(q.s.tags, q.id(1)), q.id(0));
            for (long id : ids(q.json(), "tagEntryIds")) {
                JsonObject te = q.s.get(q.s.tagEntries, id);
                if (lng(te, "tagId", 0) == q.id(1)) q.s.delete(te);
            }
            q.s.touch(t);
            return ok();
        });
        b.on("POST", "journals/{}/tags/{}/reorderEntries", q -> {
            adder(q);
            JsonObject t = inJournal(q.s.get(q.s.tags, q.id(1)), q.id(0));
            int order = 0;
            for (long id : ids(q.json(), "tagEntryIds")) {
                JsonObject te = q.s.get(q.s.tagEntries, id);
                if (lng(te, "tagId", 0) == q.id(1)) te.addProperty("sortOrder", order++);
            }
            q.s.touch(t);
            return ok("tag", q.s.album(t));
        });
        b.on("POST", "journals/{}/deleteTags", q -> {
            adder(q);
            for (long id : ids(q.json(), "tagIds")) q.s.delete(inJournal(q.s.get(q.s.tags, id), q.id(0)));
            return ok();
        });
        b.on("POST", "journals/{}/reorderTags", q -> {
            adder(q);
            int order = 0;
            List<JsonObject> ts = new ArrayList<>();
            for (long id : ids(q.json(), "tagIds")) {
                JsonObject t = inJournal(q.s.get(q.s.tags, id), q.id(0));
                t.addProperty("sortOrder", order++);
                q.s.touch(t);
                ts.add(t);
            }
            return ok("tags", list(ts, q.s::album));
        });
    }

    private static JsonObject adder(Req q) {
        JsonObject j = q.s.viewable(q.uid, q.id(0));
        if (!q.s.canAdd(q.uid, j)) throw new ApiError(403, "UNAUTHORIZED", "No right to change albums");
        return j;
    }

    // ---- home feed, cards, onboarding, facets ----

    private static void feed(BackendServer b) {
        b.on("GET", "feed", q -> {
            Store s = q.s;
            boolean activeOnly = !"false".equals(q.query.get("activeOnly"));
            long last = Long.parseLong(q.query.getOrDefault("last", "0"));
            int size = Integer.parseInt(q.query.getOrDefault("fetchSize", "20"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject e : s.live(s.entries)) if (s.seesEntry(q.uid, e)) all.add(entryCard(s, q.uid, e));
            for (JsonObject c : s.live(s.children)) {
                JsonObject j = s.journals.get(lng(c, "journalId", 0));
                if (j != null && !bool(j, "deleted", false) && s.canView(q.uid, j)) all.addAll(articleCards(s, q.uid, c));
            }
            all.sort(Comparator.comparingLong((JsonObject c) -> lng(c, "timestamp", 0)).reversed());
            long now = System.currentTimeMillis();
            JsonArray cards = new JsonArray();
            for (JsonObject card : all) {
                if (cards.size() >= size) break;
                if (last > 0 && lng(card, "timestamp", 0) >= last) continue;
                if (activeOnly && (has(card, "ignoredTimestamp") || has(card, "completedTimestamp")
                        || lng(card, "reminderTimestamp", 0) > now)) continue;
                cards.add(card);
            }
            JsonObject res = ok("cards", cards);
            res.addProperty("feedService", true);
            return res;
        });
        b.on("POST", "cards/markRead", q -> {
            long now = q.s.now();
            JsonArray ids = q.json().has("cardIds") ? q.json().getAsJsonArray("cardIds") : new JsonArray();
            for (JsonElement id : ids) cardState(q.s, q.uid, id.getAsString()).addProperty("readTimestamp", now);
            return ok();
        });
        b.on("POST", "cards/{}", q -> {
            if (q.p[0].startsWith("entry-")) {
                seen(q, q.s.get(q.s.entries, Long.parseLong(q.p[0].substring(6))));
            } else {
                String[] ids = q.p[0].split("-");
                if (ids.length != 3 || !ids[0].equals("article") || q.s.articles.get(ids[2]) == null) {
                    throw new ApiError(404, "MISSING_ITEM", "No card " + q.p[0]);
                }
                q.s.viewable(q.uid, lng(q.s.get(q.s.children, Long.parseLong(ids[1])), "journalId", 0));
            }
            JsonObject state = cardState(q.s, q.uid, q.p[0]);
            for (Map.Entry<String, JsonElement> e : q.json().entrySet()) if (!e.getValue().isJsonNull()) state.add(e.getKey(), e.getValue());
            JsonObject res = ok();
            res.addProperty("status", "ok");
            return res;
        });
        b.on("GET", "onboarding-cards", q -> {
            JsonArray steps = new JsonArray();
            step(q, steps, 1, "first_moment", "Add your first moment", "upload", count(q, q.s.entries, "userId") == 0);
            step(q, steps, 2, "add_child", "Add a child to your journal", "children/add", ownJournalCount(q, q.s.children) == 0);
            step(q, steps, 3, "invite_family", "Invite family and friends", "family-and-friends",
                    ownJournalCount(q, q.s.followers) + ownJournalCount(q, q.s.invites) == 0);
            return ok("onboardingSteps", steps);
        });
        for (String status : new String[]{"completed", "ignored"}) {
            b.on("PUT", "onboarding-cards/{}/user-status/" + status, q -> {
                long id = q.id(0);
                if (id < 1 || id > 3) throw new ApiError(404, "MISSING_ITEM", "No onboarding card " + id);
                q.s.onboardingStatus.put(q.uid + "/" + id, status);
                return ok();
            });
        }
        b.on("GET", "facets/mine", q -> {
            List<JsonObject> fs = new ArrayList<>();
            for (JsonObject f : q.s.live(q.s.facets)) if (lng(f, "_userId", 0) == q.uid) fs.add(f);
            return ok("facets", list(fs, Store::pub));
        });
        b.on("POST", "facets/unlock", q -> {
            String name = str(q.json(), "name", "").trim();
            if (name.isEmpty()) throw bad("PAYLOAD_INVALID", "No facet name");
            for (JsonObject f : q.s.live(q.s.facets)) if (lng(f, "_userId", 0) == q.uid && name.equals(str(f, "name"))) return ok();
            JsonObject f = q.s.create(q.s.facets);
            f.addProperty("name", name);
            f.addProperty("description", "Unlocked through " + str(q.json(), "uuid", "a link"));
            f.addProperty("_userId", q.uid);
            return ok();
        });
    }

    private static JsonObject cardState(Store s, long uid, String cardId) {
        return s.cardStates.computeIfAbsent(uid + "/" + cardId, k -> new JsonObject());
    }

    /** HomeFeedCardNetwork for an entry someone added (models.cards.EntryAddedCard). */
    private static JsonObject entryCard(Store s, long uid, JsonObject e) {
        JsonObject j = s.journals.get(lng(e, "journalId", 0));
        JsonObject author = s.user(lng(e, "userId", 0));
        String thumb = str(e, "_media") == null ? null : s.mediaUrl(str(e, "_media"));
        boolean video = "VIDEO".equals(str(e, "attachmentType"));
        JsonObject params = new JsonObject();
        params.addProperty("authorThumbnailUrl", str(author.getAsJsonObject("avatars"), "s", ""));
        params.addProperty("journalName", str(j, "title", ""));
        params.addProperty("entryIsVideo", video);
        params.addProperty("entryCreatedTimestamp", lng(e, "timestamp", 0));
        params.addProperty("entryDate", Store.entryDay(e));
        params.addProperty("authorName", str(author, "fullName", ""));
        params.addProperty("entryCaption", str(e, "caption"));
        params.addProperty("journalId", lng(e, "journalId", 0));
        params.addProperty("authorId", lng(e, "userId", 0));
        params.addProperty("entryId", lng(e, "id", 0));
        if (thumb != null) params.addProperty("thumbnailUrl", thumb);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", lng(e, "id", 0));
        JsonObject a = new JsonObject();
        a.addProperty("id", lng(e, "userId", 0));
        a.addProperty("name", str(author, "firstName", ""));
        a.addProperty("fullName", str(author, "fullName", ""));
        a.add("thumbnailUrl", params.get("authorThumbnailUrl"));
        entry.add("author", a);
        entry.addProperty("type", str(e, "type"));
        entry.addProperty("thumbnailUrl", thumb);
        entry.addProperty("entryCreatedDate", lng(e, "timestamp", 0));
        entry.addProperty("entryDate", Store.entryDay(e));
        entry.addProperty("caption", str(e, "caption"));
        entry.addProperty("entryIsVideo", video);
        entry.addProperty("entryCreatedTimestamp", lng(e, "timestamp", 0));
        entry.addProperty("isVideo", video);
        entry.addProperty("isPrompt", false);
        JsonObject journal = new JsonObject();
        journal.addProperty("id", lng(j, "id", 0));
        journal.addProperty("name", str(j, "title", ""));
        JsonObject card = new JsonObject();
        card.addProperty("id", "entry-" + lng(e, "id", 0));
        card.addProperty("cardMetaId", "entry-added");
        card.addProperty("type", "models.cards.EntryAddedCard");
        card.add("entry", entry);
        card.add("article", JsonNull.INSTANCE);
        card.addProperty("deleted", false);
        card.addProperty("body", str(e, "caption"));
        card.addProperty("userId", lng(e, "userId", 0));
        card.add("journal", journal);
        card.addProperty("lastUpdatedTimestamp", lng(e, "lastUpdatedTimestamp", 0));
        card.addProperty("title", str(author, "firstName", "") + " added a moment");
        card.addProperty("sortOrder", 0);
        card.addProperty("isDismissable", true);
        card.addProperty("timestamp", lng(e, "timestamp", 0));
        card.addProperty("visible", true);
        card.addProperty("params", params.toString());
        JsonObject state = s.cardStates.get(uid + "/entry-" + lng(e, "id", 0));
        for (String k : new String[]{"completedTimestamp", "reminderTimestamp", "ignoredTimestamp", "readTimestamp", "openedTimestamp"}) {
            card.add(k, state != null && state.has(k) ? state.get(k) : JsonNull.INSTANCE);
        }
        return card;
    }

    /** HomeFeedCardNetwork (models.cards.ArticleCard) for each article recommended at the child's age (months). */
    private static List<JsonObject> articleCards(Store s, long uid, JsonObject c) {
        List<JsonObject> cards = new ArrayList<>();
        String[] dob = str(c, "dob", "").split("-");
        if (dob.length != 3) return cards;
        LocalDate born = LocalDate.of(Integer.parseInt(dob[0]), Integer.parseInt(dob[1]), Integer.parseInt(dob[2]));
        long months = java.time.temporal.ChronoUnit.MONTHS.between(born, LocalDate.now());
        for (JsonObject a : s.articles.values()) {
            if (months < lng(a, "monthRangeLow", 0) || months > lng(a, "monthRangeHigh", 0)) continue;
            String id = "article-" + lng(c, "id", 0) + "-" + str(a, "id");
            JsonObject params = new JsonObject();
            params.addProperty("articleId", lng(a, "id", 0));
            params.addProperty("articleUrl", str(a, "url"));
            params.addProperty("thumbnailUrl", "");
            params.addProperty("subtitle", str(a, "subtitle"));
            params.addProperty("sponsored", false);
            JsonObject card = new JsonObject();
            card.addProperty("id", id);
            card.addProperty("cardMetaId", id);
            card.addProperty("type", "models.cards.ArticleCard");
            card.addProperty("deleted", false);
            card.addProperty("userId", uid);
            card.addProperty("title", str(a, "title"));
            card.addProperty("sortOrder", 0);
            card.addProperty("isDismissable", true);
            card.addProperty("timestamp", lng(c, "timestamp", 0));
            card.addProperty("lastUpdatedTimestamp", lng(c, "lastUpdatedTimestamp", 0));
            card.addProperty("visible", true);
            card.addProperty("params", params.toString());
            JsonObject state = s.cardStates.get(uid + "/" + id);
            for (String k : new String[]{"completedTimestamp", "reminderTimestamp", "ignoredTimestamp", "readTimestamp", "openedTimestamp"}) {
                card.add(k, state != null && state.has(k) ? state.get(k) : JsonNull.INSTANCE);
            }
            cards.add(card);
        }
        return cards;
    }

    private static long count(Req q, Map<Long, JsonObject> table, String userKey) {
        return q.s.live(table).stream().filter(o -> lng(o, userKey, 0) == q.uid).count();
    }

    /** The records in the user's own journals, less the user's own rows (the owner among the followers). */
    private static long ownJournalCount(Req q, Map<Long, JsonObject> table) {
        return q.s.live(table).stream().filter(o -> {
            JsonObject j = q.s.journals.get(lng(o, "journalId", 0));
            return j != null && q.s.owns(q.uid, j) && lng(o, "_userId", 0) != q.uid;
        }).count();
    }

    /**
     * OnboardingStepNetwork, sent while the step is open and the user has not completed or ignored it; its button links
     * to the step's screen (path) on the app's web host, which MainActivity's intent filters take.
     */
    private static void step(Req q, JsonArray steps, long id, String attribute, String title, String path, boolean open) {
        if (!open || q.s.onboardingStatus.containsKey(q.uid + "/" + id)) return;
        long t = lng(q.s.users.get(q.uid), "timestamp", 0);
        JsonObject button = new JsonObject();
        button.addProperty("id", id * 10);
        button.addProperty("deleted", false);
        button.addProperty("timestamp", t);
        button.addProperty("lastUpdatedTimestamp", t);
        button.addProperty("text", title);
        button.addProperty("color", "#2E7D5B");
        button.addProperty("link", "https://app.example/" + path);
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("deleted", false);
        o.addProperty("timestamp", t);
        o.addProperty("lastUpdatedTimestamp", t);
        o.add("onboardingStepButtons", buttons);
        o.addProperty("attributeName", attribute);
        o.add("journalId", JsonNull.INSTANCE);
        o.addProperty("title", title);
        o.add("operatingSystem", Store.nameLabel("ANDROID", "Android"));
        o.addProperty("backgroundColor", "#FFFFFF");
        o.addProperty("topImageLink", "");
        o.addProperty("minClientVersion", "0");
        for (String k : new String[]{"click", "view", "completed", "ignored"}) o.addProperty(k + "EventName", attribute + "_" + k);
        steps.add(o);
    }

    // ---- limits, subscriptions (always unpaid), gifts, ads, server status ----

    private static void plans(BackendServer b) {
        b.on("GET", "users/me/limits/{}", q -> {
            Store s = q.s;
            JsonObject limit = new JsonObject();
            limit.addProperty("name", q.p[0]);
            if (q.p[0].equals("memories")) {
                limit.addProperty("threshold", lng(s.freeLimits, "memories", 0));
                limit.addProperty("usedTimes", count(q, s.entries, "userId"));
            } else if (q.p[0].equals("albums") || q.p[0].equals("albumLimit")) {
                limit.addProperty("threshold", lng(s.freeLimits, "albumLimit", 0));
                limit.addProperty("usedTimes", count(q, s.tags, "userId"));
            } else {
                throw new ApiError(404, "MISSING_ITEM", "No limit " + q.p[0]);
            }
            return ok("limit", limit);
        });
        b.on("GET", "feature-limits", q -> ok("limits", q.s.freeLimits.deepCopy()));
        b.on("GET", "feature-limits/{}", q -> {
            if (!q.s.freeLimits.has(q.p[0])) throw new ApiError(404, "MISSING_ITEM", "No limit " + q.p[0]);
            JsonObject res = ok(q.p[0], q.s.freeLimits.get(q.p[0]));
            res.add("memories", q.s.freeLimits.get("memories"));
            return res;
        });
        // Always answers that there is no subscription, whoever asks. The real service reports the
        // account's active one, and this route and subscription/mine below never do.
        b.on("GET", "premiumSubscription", q -> {
            JsonObject res = ok("subscription", JsonNull.INSTANCE);
            res.addProperty("message", "No active subscription");
            return res;
        });
        b.on("GET", "subscription/mine", q -> ok("subscription", JsonNull.INSTANCE));
        // No seats are ever shown or left here, because no account holds a subscription to give
        // seats from.
        b.on("GET", "premiumSubscription/seats", q -> {
            JsonObject res = ok("seatedUsers", new JsonArray());
            res.addProperty("seatsLeft", 0);
            return res;
        });
        b.on("GET", "premiumSubscription/eligible-followers", q -> {
            JsonArray caregivers = new JsonArray();
            for (JsonObject f : q.s.live(q.s.followers)) {
                JsonObject j = q.s.journals.get(lng(f, "journalId", 0));
                if (j == null || !q.s.owns(q.uid, j) || lng(f, "_userId", 0) == q.uid) continue;
                JsonObject c = new JsonObject();
                c.add("seatGivenBy", JsonNull.INSTANCE);
                c.add("user", q.s.user(lng(f, "_userId", 0)));
                caregivers.add(c);
            }
            return ok("caregivers", caregivers);
        });
        // Giving or taking back a seat always fails with 409 here, whatever the path value,
        // because no subscription exists to hold seats.
        BackendServer.Handler unpaid = q -> {
            throw new ApiError(409, "MISSING_ITEM", "No active subscription");
        };
        b.on("PUT", "premiumSubscription/{}/seat", unpaid);
        b.on("DELETE", "premiumSubscription/{}/seat", unpaid);
        // Every purchase confirmation fails with 409 without the request body being read, so a
        // purchase made in the app never unlocks anything here. The real service checks the
        // purchase it is sent.
        b.on("POST", "premiumSubscription/confirm", q -> {
            throw new ApiError(409, "MISSING_ITEM", "The purchase could not be verified");
        });
        // Every gift code is answered as unknown with 404, whatever its value. The real service
        // redeems the codes it issued.
        b.on("POST", "gifts/redeem", q -> {
            throw new ApiError(404, "MISSING_ITEM", "Unknown gift code " + str(q.json(), "giftCode", ""));
        });
        b.on("GET", "ads", q -> {
            if (q.query.containsKey("journalId")) q.s.viewable(q.uid, Long.parseLong(q.query.get("journalId")));
            JsonObject ads = new JsonObject();
            ads.add("adTypes", new JsonArray());
            ads.addProperty("shouldShowAds", false);
            return ok("ads", ads);
        });
        b.open("GET", "server-status/status.json", q -> {
            JsonObject sync = new JsonObject();
            sync.addProperty("batchSize", 50);
            sync.addProperty("delayBetween", 0);
            JsonObject res = new JsonObject();
            res.addProperty("server", "UP");
            res.add("sync", sync);
            return res;
        });
    }
}
