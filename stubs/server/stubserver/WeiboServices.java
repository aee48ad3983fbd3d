/*
 * Server stand-in: the Sina Weibo API that the app's sina.Weibo calls (Weibo.SERVER, http://api.weibo.com/2/…),
 * reached through the hosts setting like the app's own server. Errors come as Weibo gives them:
 * {"error", "error_code", "request"}. Tables (seed.json): weibousers; weibostatuses and weibofollows keep what
 * was posted and followed.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

class WeiboServices {

    static void register(StubServer server) {
        Store store = server.store;

        // users/show.json：按 uid 给出微博用户资料，须带授权得到的 access_token
        server.register("show.json", request -> {
            // Any non-empty access_token passes here and in the other handlers, whereas Weibo
            // rejects a token it did not issue or one that has expired.
            if (request.get("access_token").isEmpty())
                return error(request, "21301", "auth faild!");
            Map<String, String> user = store.find("weibousers", "idstr", request.get("uid"));
            if (user == null)
                return error(request, "20003", "User does not exists!");
            return new LinkedHashMap<>(user);
        });
        server.register("update.json", request -> post(store, request, false));
        server.register("upload.json", request -> post(store, request, true));

        // friendships/create.json：按 screen_name 关注；已关注的再关注给 20506
        server.register("create.json", request -> {
            String token = request.get("access_token");
            if (token.isEmpty())
                return error(request, "21301", "auth faild!");
            Map<String, String> user = store.find("weibousers", "screen_name", request.get("screen_name"));
            if (user == null)
                return error(request, "20003", "User does not exists!");
            if (!store.select("weibofollows", row -> row.get("access_token").equals(token)
                    && row.get("idstr").equals(user.get("idstr"))).isEmpty())
                return error(request, "20506", "Already followed!");
            Map<String, String> follow = new LinkedHashMap<>();
            follow.put("access_token", token);
            follow.put("idstr", user.get("idstr"));
            store.insert("weibofollows", "id", follow);
            return new LinkedHashMap<>(user);
        });
    }

    /** statuses/update.json and statuses/upload.json (multipart, the picture under "pic"): the status is kept. */
    private static Object post(Store store, StubServer.Request request, boolean withPic) {
        Map<String, String> fields = new LinkedHashMap<>(request.params);
        int picBytes = withPic ? multipart(request, fields) : 0;
        if (fields.getOrDefault("access_token", "").isEmpty())
            return error(request, "21301", "auth faild!");
        String text = fields.getOrDefault("status", "");
        if (text.trim().isEmpty())
            return error(request, "20008", "content is null!");
        if (withPic && picBytes == 0)
            return error(request, "20007", "does multipart has image?");
        Map<String, String> row = new LinkedHashMap<>();
        row.put("text", text);
        row.put("source", fields.getOrDefault("source", ""));
        row.put("access_token", fields.get("access_token"));
        row.put("pic_bytes", String.valueOf(picBytes));
        row.put("created_at", StubServer.now());
        return new LinkedHashMap<>(store.insert("weibostatuses", "idstr", row));
    }

    /** Reads a multipart body's text fields into fields and gives the byte count of the "pic" file part. */
    private static int multipart(StubServer.Request request, Map<String, String> fields) {
        String type = request.contentType == null ? "" : request.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0)
            return 0;
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        int picBytes = 0;
        for (String part : body.split("--" + type.substring(at + 9))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head)
                continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            // Only the picture's byte count is kept. Weibo stores the image and returns picture
            // URLs in the status, but the stub's reply carries none.
            if (key.equals("pic"))
                picBytes = value.length();
            else
                fields.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return picBytes;
    }

    private static Map<String, Object> error(StubServer.Request request, String code, String error) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", error);
        reply.put("error_code", code);
        reply.put("request", request.path);
        return reply;
    }
}
