/*
 * Server stand-in: the Sina Weibo API that the app's sina.Weibo calls (Weibo.SERVER, http://api.weibo.com/2/…),
 * reached through the hosts setting like the app's own server. Errors come as Weibo gives them:
 * {"error", "error_code", "request"}. Table (seed.json): weibousers.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

class WeiboServices {

    static void register(StubServer server) {
        Store store = server.store;

        // users/show.json：按 uid 给出微博用户资料，须带授权得到的 access_token
        server.register("show.json", request -> {
            if (request.get("access_token").isEmpty())
                return error(request, "21301", "auth faild!");
            Map<String, String> user = store.find("weibousers", "idstr", request.get("uid"));
            if (user == null)
                return error(request, "20003", "User does not exists!");
            return new LinkedHashMap<>(user);
        });
    }

    private static Map<String, Object> error(StubServer.Request request, String code, String error) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", error);
        reply.put("error_code", code);
        reply.put("request", request.path);
        return reply;
    }
}
