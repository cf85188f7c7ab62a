// Backend stand-in: the profile actions (role, profile, file upload) and the images it serves back.
package backend;

import org.json.JsonValue;

/**
 * U.0.2 (role and the text of the role screen's field), U.0.3 (save the profile), U.0.8 (load it),
 * S.F.1 (multipart upload of one file, part f) and GET of the images: IMG/S.F.1?i=ID is one upload,
 * IMG/S.P.1?u=USER (photoUrl), IMG/S.P.2?u=USER (thumbnailUrl) and IMG/S.P.3?u=USER (avatarUrl) the user's
 * latest avatar.
 */
public final class ProfileActions {

    /** S.F.1 type of an avatar. */
    static final int AVATAR = 1;

    private final Store store;

    ProfileActions(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.register("U.0.2", this::chooseRole);
        server.register("U.0.3", this::saveProfile);
        server.register("U.0.8", this::loadProfile);
        server.register("S.F.1", this::upload);
        server.registerImage("IMG/S.F.1", q -> store.image(parseLong(q.get("i"))));
        server.registerImage("IMG/S.P.1", q -> store.latestImage(parseLong(q.get("u")), AVATAR));
        server.registerImage("IMG/S.P.2", q -> store.latestImage(parseLong(q.get("u")), AVATAR));
        server.registerImage("IMG/S.P.3", q -> store.latestImage(parseLong(q.get("u")), AVATAR));
    }

    /** U.0.2 {userID, icode, role: 1 owner / 2 passenger} -> {code, sNum, rNum}. */
    JsonValue chooseRole(Request r) {
        User u = store.user(r.getLong("userID"));
        int role = r.getInt("role");
        if (u == null || (role != 1 && role != 2)) {
            return Json.reply(0);
        }
        u.role = role;
        u.icode = r.getString("icode");
        JsonValue reply = Json.reply(1);
        reply.putInt("sNum", u.sNum);
        reply.putInt("rNum", u.rNum);
        return reply;
    }

    /** U.0.3 {userID, info{name, sex, iconUri}, home{lat, lng, name}, work{...}} -> {code}. */
    JsonValue saveProfile(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue info = r.params.getOrCreate("info");
        u.name = Json.text(info, "name");
        u.sex = info.getOrCreate("sex").asInt();
        u.iconUri = Json.text(info, "iconUri");
        u.home = Json.readPlace(r.params.getOrCreate("home"));
        u.work = Json.readPlace(r.params.getOrCreate("work"));
        u.isInited = true;
        return Json.reply(1);
    }

    /** U.0.8 {userID} -> {code, info{name, sex, age, iconUri}, home, work}. */
    JsonValue loadProfile(Request r) {
        User u = store.user(r.getLong("userID"));
        if (u == null) {
            return Json.reply(0);
        }
        JsonValue reply = Json.reply(1);
        AccountActions.putProfile(reply, u);
        return reply;
    }

    /** S.F.1 ?p={userID, type}, multipart part f -> {code, msg, url}: the URL serves the file back. */
    JsonValue upload(Request r) {
        User u = store.user(r.getLong("userID"));
        Request.Part f = r.part("f");
        if (u == null || f == null || f.data.length == 0) {
            JsonValue reply = Json.reply(0);
            reply.putString("msg", "no file");
            return reply;
        }
        Store.Image img = store.saveImage(u.id, r.getInt("type"), f.contentType, f.data);
        JsonValue reply = Json.reply(1);
        reply.putString("msg", "");
        reply.putString("url", BackendServer.baseUrl() + "IMG/S.F.1?i=" + img.id);
        return reply;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
