/*
 * Server stand-in: about, feedback, gift tickets, coupons, messages, deals, tips, shop join.
 */
package stubserver;

import static stubserver.StubServer.list;
import static stubserver.StubServer.now;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class InfoServices {

    private static final Random random = new Random();

    static void register(StubServer server) {
        Store store = server.store;

        // 字典项（关于、积分规则、上传邮箱、分享文字……）：按 value 或 category 取
        server.register("getInfo", request -> {
            String value = request.get("value"), category = request.get("category");
            List<Map<String, String>> items = value.isEmpty() && category.isEmpty() ? new ArrayList<>()
                    : store.select("infoitems", row -> (value.isEmpty() || value.equals(row.get("ITEM_VALUE")))
                            && (category.isEmpty() || category.equals(row.get("ITEM_CATEGORY"))));
            items.sort(Comparator.comparingInt(row -> Integer.parseInt(row.getOrDefault("ITEM_ORDER", "0"))));
            return list("getInfo", items.isEmpty() ? "1" : "0", items.isEmpty() ? "没有相关信息" : "获取成功", "getInfo", items);
        });

        // 意见反馈：按用户保存，已答复的公开
        server.register("addcontact", request -> {
            if (request.get("contents").trim().isEmpty())
                return StubServer.result("addcontact", "1", "反馈内容不能为空");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("USER_ID", request.get("userid"));
            row.put("NAME", request.get("name"));
            row.put("TEL", request.get("tel"));
            row.put("EMAIL", request.get("email"));
            row.put("CONTENTS", request.get("contents"));
            row.put("ANSWER", "");
            row.put("ISRESOLVED", "0");
            row.put("CREATED_DATE", now());
            store.insert("feedbacks", "ID", row);
            return StubServer.result("addcontact", "0", "反馈已提交，谢谢您的意见");
        });
        server.register("contactmylist", request -> list("contactmylist", "0", "获取成功", "contactmylist",
                store.select("feedbacks", row -> row.get("USER_ID").equals(request.get("userid")))));
        server.register("contactlist", request -> list("contactlist", "0", "获取成功", "contactlist",
                store.select("feedbacks", row -> !row.get("ANSWER").isEmpty())));

        // 礼金券：每个用户在每家商家只得一个码，码只能使用一次
        server.register("getpromotelist", request -> {
            List<Map<String, String>> tickets = new ArrayList<>();
            for (Map<String, String> promotion : store.rows("promotions")) {
                Map<String, String> ticket = new LinkedHashMap<>(promotion);
                Map<String, String> code = promoteCode(store, request.get("userid"), promotion.get("SHOP_ID"));
                ticket.put("CREATE_CODE", code == null ? "" : code.get("CREATE_CODE"));
                tickets.add(ticket);
            }
            return list("getpromotelist", "0", "获取成功", "getPromoteList", tickets);
        });
        server.register("createcode", request -> {
            String userid = request.get("userid"), shopid = request.get("shopid");
            if (store.find("promotions", "SHOP_ID", shopid) == null)
                return list("createcode", "1", "该商家没有礼金券", "createCode", new ArrayList<>());
            Map<String, String> code = promoteCode(store, userid, shopid);
            if (code == null) {
                code = new LinkedHashMap<>();
                code.put("USER_ID", userid);
                code.put("SHOP_ID", shopid);
                code.put("CREATE_CODE", newCode(store, "promotecodes", "CREATE_CODE"));
                code.put("BIND_USER_ID", "");
                code.put("CREATED_DATE", now());
                store.insert("promotecodes", "CODE_ID", code);
            }
            return list("createcode", "0", "获取成功", "createCode", one("CREATE_CODE", code.get("CREATE_CODE")));
        });
        // 礼金券页面传 shopID，推广码传 shopid：参数名不分大小写
        server.register("bindpromote", request -> {
            Map<String, String> code = store.find("promotecodes", "CREATE_CODE", request.get("code"));
            if (code == null || !(request.get("shopid").isEmpty() || request.get("shopid").equals(code.get("SHOP_ID"))))
                return StubServer.result("bindpromote", "1", "礼金券验证码无效");
            if (!code.get("BIND_USER_ID").isEmpty())
                return StubServer.result("bindpromote", "2", "该礼金券验证码已使用");
            code.put("BIND_USER_ID", request.get("userid"));
            code.put("BINDING_DATE", now());
            return StubServer.result("bindpromote", "0", "礼金券验证码使用成功");
        });
        server.register("mybindlist", request -> {
            List<Map<String, String>> binds = new ArrayList<>();
            for (Map<String, String> code : store.select("promotecodes", row -> row.get("BIND_USER_ID").equals(request.get("userid")))) {
                Map<String, String> bind = new LinkedHashMap<>(store.find("promotions", "SHOP_ID", code.get("SHOP_ID")));
                bind.put("BINDING_CODE", code.get("CREATE_CODE"));
                bind.put("IS_COUPON", "1");
                binds.add(bind);
            }
            return list("mybindlist", "0", "获取成功", "mybindlist", binds);
        });

        // 优惠券：商家的优惠券按类别（action = COUPON_FLAG）每个用户只能领一次
        server.register("getshopcoupon", request -> {
            String userid = request.get("userid"), shopid = request.get("shopid");
            Map<String, String> code = promoteCode(store, userid, shopid);
            List<Map<String, String>> coupons = new ArrayList<>();
            for (Map<String, String> coupon : store.select("coupons", row -> row.get("SHOP_ID").equals(shopid))) {
                Map<String, String> mine = received(store, userid, coupon.get("COUPON_ID"));
                Map<String, String> shot = new LinkedHashMap<>();
                shot.put("CREATE_CODE", code == null ? "" : code.get("CREATE_CODE"));
                shot.put("ACTION_FLAG", mine == null ? "0" : mine.get("ACTION_FLAG"));
                shot.put("COUPON_FLAG", coupon.get("COUPON_FLAG"));
                shot.put("COUPON_CODE", mine == null ? "" : mine.get("COUPON_CODE"));
                shot.put("COUPON_ENDTIME", coupon.get("COUPON_ENDTIME"));
                shot.put("COUPON_VALUE", coupon.get("COUPON_VALUE"));
                shot.put("COUPON_DESC", coupon.get("COUPON_DESC"));
                shot.put("RECEIVE_TIME", mine == null ? "" : mine.get("RECEIVE_TIME"));
                shot.put("DESC", coupon.get("SHOW_DESC"));
                coupons.add(shot);
            }
            return list("getshopcoupon", "0", "获取成功", "getshopcoupon", coupons);
        });
        server.register("receivecoupon", request -> {
            String userid = request.get("userid"), action = request.get("action");
            List<Map<String, String>> offers = store.select("coupons", row -> row.get("SHOP_ID").equals(request.get("shopid"))
                    && (action.isEmpty() || action.equals(row.get("COUPON_FLAG"))));
            if (offers.isEmpty())
                return list("receivecoupon", "1", "该商家没有可领取的优惠券", "receivecoupon", new ArrayList<>());
            Map<String, String> coupon = offers.get(0);
            if (received(store, userid, coupon.get("COUPON_ID")) != null)
                return list("receivecoupon", "2", "您已领取过该优惠券", "receivecoupon", new ArrayList<>());
            Map<String, String> mine = new LinkedHashMap<>();
            mine.put("COUPON_ID", coupon.get("COUPON_ID"));
            mine.put("USER_ID", userid);
            mine.put("COUPON_CODE", newCode(store, "usercoupons", "COUPON_CODE"));
            mine.put("ACTION_FLAG", "0");
            mine.put("RECEIVE_TIME", now());
            mine.put("USE_TIME", "");
            store.insert("usercoupons", "ID", mine);
            return list("receivecoupon", "0", "领取成功", "receivecoupon", List.of(myCoupon(coupon, mine)));
        });
        server.register("mycouponlist", request -> {
            List<Map<String, String>> coupons = new ArrayList<>();
            for (Map<String, String> mine : store.select("usercoupons", row -> row.get("USER_ID").equals(request.get("userid"))))
                coupons.add(myCoupon(store.find("coupons", "COUPON_ID", mine.get("COUPON_ID")), mine));
            return list("mycouponlist", "0", "获取成功", "mycouponlist", coupons);
        });

        // 消息：只能读、删自己的消息
        server.register("getMessageList", request -> list("getMessageList", "0", "获取成功", "getMessageList",
                store.select("messages", row -> row.get("USER_ID").equals(request.get("userid")))));
        server.register("MessageRead", request -> {
            Map<String, String> message = ownMessage(store, request);
            if (message == null)
                return StubServer.result("MessageRead", "1", "消息不存在");
            message.put("isnew", "0");
            return StubServer.result("MessageRead", "0", "已读");
        });
        server.register("delMessage", request -> {
            Map<String, String> message = ownMessage(store, request);
            if (message == null)
                return StubServer.result("delMessage", "1", "消息不存在");
            store.delete("messages", row -> row == message);
            return StubServer.result("delMessage", "0", "删除成功");
        });

        // 优惠活动：按城市（和商家）筛选；看一次详情点击数加一
        server.register("voucherlist", request -> {
            List<Map<String, String>> deals = store.select("deals", row -> (request.get("city").isEmpty() || request.get("city").equals(row.get("AREA_NAME")))
                    && (request.get("shopid").isEmpty() || request.get("shopid").equals(row.get("SHOP_ID"))));
            return list("voucherlist", deals.isEmpty() ? "1" : "0", deals.isEmpty() ? "暂无优惠活动" : "获取成功", "voucherlist", deals);
        });
        server.register("new_info", request -> {
            Map<String, String> deal = store.find("deals", "NEWS_ID", request.get("newid"));
            if (deal == null)
                return list("new_info", "1", "该优惠活动不存在", "new_info", new ArrayList<>());
            deal.put("HITS", String.valueOf(Integer.parseInt(deal.get("HITS")) + 1));
            return list("new_info", "0", "获取成功", "new_info", List.of(deal));
        });

        // 小贴士：TIP_TYPE "0" 固定、"1" 滚动；内容按 TIPCON_ORDER 排序
        server.register("getTipList", request -> {
            Map<String, Object> reply = list("getTipList", "0", "获取成功", "fixedTipList",
                    store.select("tips", row -> "0".equals(row.get("TIP_TYPE"))));
            reply.put("variableTipList", store.select("tips", row -> "1".equals(row.get("TIP_TYPE"))));
            return reply;
        });
        server.register("getTipContentList", request -> {
            if (store.find("tips", "ID", request.get("tipid")) == null)
                return list("getTipContentList", "1", "该贴士不存在", "tipContentList", new ArrayList<>());
            List<Map<String, String>> contents = store.select("tipcontents", row -> row.get("TIP_ID").equals(request.get("tipid")));
            contents.sort(Comparator.comparingInt(row -> Integer.parseInt(row.get("TIPCON_ORDER"))));
            return list("getTipContentList", "0", "获取成功", "tipContentList", contents);
        });

        // 商家加盟申请：网址、邮箱、备注可空
        server.register("join_application", request -> {
            Map<String, String> row = new LinkedHashMap<>();
            for (String key : new String[] {"companyName", "province", "city", "address", "email", "webSite", "contact", "mobile", "qq", "reamrk"})
                row.put(key, request.get(key));
            for (String key : new String[] {"companyName", "province", "city", "address", "contact", "mobile", "qq"})
                if (row.get(key).trim().isEmpty())
                    return StubServer.result("join_application", "1", "请填写完整的申请信息");
            row.put("CREATED_DATE", now());
            store.insert("joinapplications", "ID", row);
            return StubServer.result("join_application", "0", "申请已提交，我们会尽快与您联系");
        });
    }

    private static List<Map<String, String>> one(String key, String value) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put(key, value);
        return List.of(row);
    }

    private static Map<String, String> promoteCode(Store store, String userid, String shopid) {
        List<Map<String, String>> codes = store.select("promotecodes",
                row -> row.get("USER_ID").equals(userid) && row.get("SHOP_ID").equals(shopid));
        return codes.isEmpty() ? null : codes.get(0);
    }

    private static Map<String, String> received(Store store, String userid, String couponId) {
        List<Map<String, String>> mine = store.select("usercoupons",
                row -> row.get("USER_ID").equals(userid) && row.get("COUPON_ID").equals(couponId));
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** The coupon as a user holds it: the shop's offer with the user's code and times. */
    private static Map<String, String> myCoupon(Map<String, String> coupon, Map<String, String> mine) {
        Map<String, String> row = new LinkedHashMap<>(coupon);
        row.putAll(mine);
        return row;
    }

    private static Map<String, String> ownMessage(Store store, StubServer.Request request) {
        List<Map<String, String>> messages = store.select("messages", row ->
                row.get("MESSAGE_ID").equals(request.get("mesid")) && row.get("USER_ID").equals(request.get("userid")));
        return messages.isEmpty() ? null : messages.get(0);
    }

    /** An 8-digit code not yet in the column. */
    private static String newCode(Store store, String table, String column) {
        String code;
        do
            code = String.valueOf(10000000 + random.nextInt(90000000));
        while (store.find(table, column, code) != null);
        return code;
    }
}
