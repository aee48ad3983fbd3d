/*
 * Server stand-in: accounts, invite codes, albums, quick login and points.
 * Tables (seed.json): users, levels, creditways, shops, albums, invitecodes, items.
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class AccountServices {

    private static final Random random = new Random();

    static void register(StubServer server) {
        Store store = server.store;

        // 手机号 + MD5 密码登录
        server.register("login", request -> {
            Map<String, String> user = store.find("users", "USER_MOBILE", request.get("phonenumber"));
            if (user == null || request.get("password").isEmpty() || !request.get("password").equals(user.get("USER_PASSWORD")))
                return reply(request, "1", "手机号或密码错误");
            return signedIn(store, request, user, "登录成功");
        });

        // 注册：同一手机号只能注册一次，注册后即登录
        server.register("register", request -> {
            String phone = request.get("phonenumber");
            if (phone.isEmpty() || request.get("loginpass").isEmpty())
                return reply(request, "1", "请输入手机号和密码");
            if (store.find("users", "USER_MOBILE", phone) != null)
                return reply(request, "1", "该手机号已注册");
            Map<String, String> user = newUser(store);
            user.put("USER_MOBILE", phone);
            user.put("USER_PASSWORD", request.get("loginpass"));
            user.put("USER_SEX", "0".equals(request.get("sex")) ? "男" : "女");
            user.put("USER_MAILBOX", request.get("email"));
            return signedIn(store, request, user, "注册成功");
        });

        server.register("getUserMsg", request -> {
            Map<String, String> user = store.find("users", "USER_ID", request.get("userid"));
            Map<String, Object> reply = user == null ? reply(request, "1", "用户不存在") : reply(request, "0", "获取成功");
            List<Map<String, String>> info = new ArrayList<>();
            List<Map<String, String>> credits = new ArrayList<>();
            if (user != null) {
                Map<String, String> row = new LinkedHashMap<>();
                user.forEach((key, value) -> {
                    if (key.startsWith("USER_") && !key.equals("USER_PASSWORD"))
                        row.put(key, value);
                });
                info.add(row);
                Map<String, String> level = level(store, user);
                credits.add(row("CREDITS_TOTAL", user.get("CREDITS_TOTAL"), "CREDITS_UNUSED", user.get("CREDITS_UNUSED"),
                        "CREDITS_TODAY", user.get("CREDITS_TODAY"), "UPDATED_DATE", user.get("CREDITS_DATE"),
                        "usercredits", user.get("CREDITS_TOTAL"), "userlevel", level.get("LEVEL_ID"), "levelname", level.get("LEVEL_NAME")));
            }
            reply.put("getUserMsg", info);
            reply.put("userCredits", credits);
            return reply;
        });

        server.register("changeUserMsg", request -> {
            Map<String, String> user = store.find("users", "USER_ID", request.get("userid"));
            if (user == null)
                return reply(request, "1", "用户不存在");
            String[][] columns = {{"phonenumber", "USER_MOBILE"}, {"loginname", "USER_LOGINNAME"}, {"nickname", "USER_NICKNAME"},
                    {"realname", "USER_REALNAME"}, {"email", "USER_MAILBOX"}, {"sex", "USER_SEX"}, {"age", "USER_AGE"},
                    {"QQ", "USER_QQ"}, {"MSN", "USER_MSN"}, {"inhabit", "USER_INHABIT"}, {"address", "USER_ADDRESS"}};
            for (String[] column : columns)
                if (request.params.containsKey(column[0]))
                    user.put(column[1], request.get(column[0]));
            return reply(request, "0", "修改成功");
        });

        server.register("changeUserPassword", request -> {
            Map<String, String> user = store.find("users", "USER_ID", request.get("userid"));
            if (user == null)
                return reply(request, "1", "用户不存在");
            if (!request.get("oldPassword").equals(user.get("USER_PASSWORD")))
                return reply(request, "1", "原密码错误");
            user.put("USER_PASSWORD", request.get("newPassword"));
            return reply(request, "0", "密码修改成功");
        });

        // 第三方账号登录：已关联则登录该用户，否则新建用户并关联
        server.register("QQLogin", request -> quickLogin(store, request, "QQ_OPENID", request.get("openid"), request.get("nickname")));
        server.register("SinaLogin", request -> quickLogin(store, request, "SINA_UID", request.get("uid"), request.get("nickname")));
        server.register("RRLogin", request -> quickLogin(store, request, "RENREN_UID", request.get("uid"), request.get("name")));

        // 按获取方式加积分
        server.register("getcredits", request -> {
            Map<String, String> user = store.find("users", "USER_ID", request.get("userid"));
            Map<String, String> way = store.find("creditways", "WAY_ID", request.get("getwayid"));
            if (user == null || way == null)
                return reply(request, "1", "无法获得积分");
            if (!today().equals(user.get("CREDITS_DATE"))) {
                user.put("CREDITS_TODAY", "0");
                user.put("CREDITS_DATE", today());
            }
            int points = Integer.parseInt(way.get("CREDITS"));
            for (String column : new String[] {"CREDITS_TOTAL", "CREDITS_UNUSED", "CREDITS_TODAY"})
                user.put(column, String.valueOf(Integer.parseInt(user.get(column)) + points));
            return reply(request, "0", "获得" + points + "积分");
        });

        // 用户的个人相册（typelist 只带 userid 时由商家区域从同一张表回答）
        server.register("mytypelist", request -> {
            List<Map<String, String>> all = store.select("types", row -> row.get("USER_ID").equals(request.get("userid")));
            List<Map<String, String>> page = Store.page(all, request.get("pagenum"), request.get("count"));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> album : page) {
                Map<String, String> row = ShopServices.withShop(store, album);
                row.put("totalrows", String.valueOf(all.size()));
                row.put("pagenum", request.get("pagenum").isEmpty() ? "1" : request.get("pagenum"));
                row.put("returnrows", String.valueOf(page.size()));
                rows.add(row);
            }
            Map<String, Object> reply = rows.isEmpty() ? reply(request, "1", "暂无相册") : reply(request, "0", "获取成功");
            reply.put("typelist", rows);
            return reply;
        });

        // 我的邀请码，stateFlag "2" 为已过期
        server.register("inviteCodeList", request -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> code : store.select("invitecodes", row -> row.get("USER_ID").equals(request.get("userid")))) {
                Map<String, String> row = new LinkedHashMap<>(code);
                row.put("stateFlag", expired(code) ? "2" : "1");
                rows.add(row);
            }
            Map<String, Object> reply = reply(request, "0", "获取成功");
            reply.put("inviteCodeList", rows);
            return reply;
        });

        // 为某商家生成邀请码：每个用户在每个商家只有一个有效的邀请码
        server.register("getinviteCode", request -> {
            Map<String, String> user = store.find("users", "USER_ID", request.get("userid"));
            if (user == null)
                return codeReply(request, "1", "请先登录", null);
            if (store.find("shops", "SHOP_ID", request.get("shopId")) == null)
                return codeReply(request, "1", "商家不存在", null);
            for (Map<String, String> code : store.select("invitecodes", row -> row.get("USER_ID").equals(request.get("userid"))
                    && row.get("SHOP_ID").equals(request.get("shopId"))))
                if (!expired(code))
                    return codeReply(request, "0", "获取成功",
                            row("INVITE_FLAG", "1", "INVITE_DESC", "您已有该商家的邀请码，有效期至" + code.get("END_TIME"), "INVITE_CODE_NO", code.get("INVITE_CODE_NO")));
            String number;
            do {
                number = String.format("%08d", random.nextInt(100000000));
            } while (store.find("invitecodes", "INVITE_CODE_NO", number) != null);
            String end = LocalDate.now().plusDays(90).toString();
            store.insert("invitecodes", "INVITE_CODE_ID", row("USER_ID", user.get("USER_ID"), "SHOP_ID", request.get("shopId"),
                    "INVITE_CODE_NO", number, "END_TIME", end, "USE_HITS", "0", "REMARK", "", "DELETE_FLAG", "0",
                    "CREATOR", user.get("USER_ID"), "CREATED_DATE", today(), "UPDATED_PERSON", user.get("USER_ID"), "UPDATED_DATE", today()));
            return codeReply(request, "0", "生成成功", row("INVITE_FLAG", "0", "INVITE_DESC", "邀请码有效期至" + end, "INVITE_CODE_NO", number));
        });

        server.register("delinviteCode", request ->
                store.delete("invitecodes", row -> row.get("INVITE_CODE_ID").equals(request.get("incId"))) == 0
                        ? reply(request, "1", "邀请码不存在") : reply(request, "0", "删除成功"));

        server.register("cleaninviteCode", request -> {
            store.delete("invitecodes", row -> row.get("USER_ID").equals(request.get("userid")));
            return reply(request, "0", "清空成功");
        });

        // 校验好友的邀请码，有效则使用次数加一
        server.register("checkinviteCode", request -> {
            Map<String, String> code = store.find("invitecodes", "INVITE_CODE_NO", request.get("invCode").trim());
            List<Map<String, String>> rows = new ArrayList<>();
            Map<String, Object> reply;
            if (code == null) {
                reply = reply(request, "1", "邀请码不存在");
            } else if (expired(code)) {
                reply = reply(request, "2", "邀请码已过期");
            } else {
                code.put("USE_HITS", String.valueOf(Integer.parseInt(code.get("USE_HITS")) + 1));
                Map<String, String> row = new LinkedHashMap<>(code);
                row.put("SHOP_NAME", ShopServices.withShop(store, code).get("SHOP_NAME"));
                row.put("username", name(store.find("users", "USER_ID", code.get("USER_ID"))));
                rows.add(row);
                reply = reply(request, "0", "验证成功");
            }
            reply.put("invCodeInfo", rows);
            return reply;
        });
    }

    private static Map<String, Object> reply(StubServer.Request request, String result, String desc) {
        return StubServer.result(request.get("serviceid"), result, desc);
    }

    private static Map<String, Object> codeReply(StubServer.Request request, String result, String desc, Map<String, String> code) {
        Map<String, Object> reply = reply(request, result, desc);
        List<Map<String, String>> codes = new ArrayList<>();
        if (code != null)
            codes.add(code);
        reply.put("getinviteCode", codes);
        return reply;
    }

    /** The login reply: the user, his shop (the one he manages, else the studio of his albums, else none) and his level. */
    private static Map<String, Object> signedIn(Store store, StubServer.Request request, Map<String, String> user, String desc) {
        Map<String, Object> reply = reply(request, "0", desc);
        Map<String, String> level = level(store, user);
        List<Map<String, String>> albums = store.select("types", row -> row.get("USER_ID").equals(user.get("USER_ID"))
                && !row.get("SHOP_ID").isEmpty());
        Map<String, String> shop = user.get("SHOP_ID").isEmpty() && !albums.isEmpty() ? albums.get(0) : user;
        reply.put("userid", user.get("USER_ID"));
        reply.put("role", user.get("ROLE"));
        reply.put("shopid", shop.get("SHOP_ID"));
        reply.put("shopname", ShopServices.withShop(store, shop).get("SHOP_NAME"));
        reply.put("username", name(user));
        reply.put("usercredits", user.get("CREDITS_TOTAL"));
        reply.put("userlevel", level.get("LEVEL_ID"));
        reply.put("levelname", level.get("LEVEL_NAME"));
        return reply;
    }

    private static Object quickLogin(Store store, StubServer.Request request, String column, String outsideId, String nickname) {
        if (outsideId.isEmpty())
            return reply(request, "1", "第三方账号信息不完整");
        Map<String, String> user = store.find("users", column, outsideId);
        if (user == null) {
            user = newUser(store);
            user.put(column, outsideId);
            user.put("USER_NICKNAME", nickname);
            user.put("USER_IMG", request.get("headurl"));
        }
        return signedIn(store, request, user, "登录成功");
    }

    private static Map<String, String> newUser(Store store) {
        Map<String, String> user = row("USER_MOBILE", "", "USER_PASSWORD", "", "USER_LOGINNAME", "", "USER_NICKNAME", "",
                "USER_REALNAME", "", "USER_SEX", "", "USER_MAILBOX", "", "USER_QQ", "", "USER_MSN", "", "USER_IMG", "",
                "USER_AGE", "", "USER_INHABIT", "", "USER_ADDRESS", "", "ROLE", "1", "SHOP_ID", "",
                "CREDITS_TOTAL", "0", "CREDITS_UNUSED", "0", "CREDITS_TODAY", "0", "CREDITS_DATE", today());
        return store.insert("users", "USER_ID", user);
    }

    /** The name shown for a user: login name, else nickname, else phone. */
    private static String name(Map<String, String> user) {
        if (user == null)
            return "";
        for (String column : new String[] {"USER_LOGINNAME", "USER_NICKNAME"})
            if (user.get(column) != null && !user.get(column).isEmpty())
                return user.get(column);
        return user.get("USER_MOBILE");
    }

    /** The highest level whose MIN_CREDITS the user's credits reach. */
    private static Map<String, String> level(Store store, Map<String, String> user) {
        int credits = Integer.parseInt(user.get("CREDITS_TOTAL"));
        Map<String, String> best = null;
        for (Map<String, String> level : store.rows("levels")) {
            int min = Integer.parseInt(level.get("MIN_CREDITS"));
            if (min <= credits && (best == null || min > Integer.parseInt(best.get("MIN_CREDITS"))))
                best = level;
        }
        return best == null ? row("LEVEL_ID", "", "LEVEL_NAME", "") : best;
    }

    private static boolean expired(Map<String, String> code) {
        return code.get("END_TIME").compareTo(today()) < 0;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static Map<String, String> row(String... pairs) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2)
            row.put(pairs[i], pairs[i + 1]);
        return row;
    }
}
