/*
 * Server stand-in: the start chain's data, shops, goods, themes, orders, favourites and reservations.
 * Tables (seed.json): areas (PARENT_ID "0" = region, else a city; a shop's AREA_ID is its city), shops,
 * shop_intros, ads (AD_LEVEL "0" nationwide, "1" for the city in AREA_ID), marquees, pushes, types (themes;
 * IS_CUSTMOER "1" = a customer's own album), products, favorites (FAVORITE_FLAG "0" shop, "1" theme;
 * FAVORITE_INFO = its id), reservations (a user's bookings of a shop), shop_reservations (a shop's bookings).
 * An empty list answers result "2" with the list as [].
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopServices {

    static void register(StubServer server) {
        Store store = server.store;

        // 地区：每个大区带它的城市id、城市名、店铺数（逗号分隔，个数相同）
        server.register("arealist", request -> {
            List<Map<String, String>> regions = store.select("areas", a -> "0".equals(a.get("PARENT_ID")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, String> region : regions) {
                List<String> ids = new ArrayList<>(), names = new ArrayList<>(), nums = new ArrayList<>();
                for (Map<String, String> city : store.select("areas", a -> region.get("AREA_ID").equals(a.get("PARENT_ID")))) {
                    ids.add(city.get("AREA_ID"));
                    names.add(city.get("AREA_NAME"));
                    // "全国" counts every shop
                    nums.add(String.valueOf(store.select("shops", s -> "全国".equals(city.get("AREA_NAME"))
                            || city.get("AREA_ID").equals(s.get("AREA_ID"))).size()));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("AREA_ID", region.get("AREA_ID"));
                row.put("AREA_NAME", region.get("AREA_NAME"));
                row.put("totalrows", String.valueOf(regions.size()));
                row.put("cityid", String.join(",", ids));
                row.put("cityName", String.join(",", names));
                row.put("shopNum", String.join(",", nums));
                list.add(row);
            }
            return list(request, "arealist", list, "暂无地区");
        });

        // 广告：adLevel "0" 全国；"1" 按城市 adAreaID，为 "-1" 时按城市名 adAreaName；adType 为空不限
        server.register("adList", request -> {
            String level = request.get("adLevel"), city = request.get("adAreaID"), type = request.get("adType");
            if ("-1".equals(city))
                city = cityId(store, request.get("adAreaName"));
            String area = "1".equals(level) ? city : "";
            List<Map<String, String>> ads = store.select("ads", a -> a.get("AD_LEVEL").equals("1".equals(level) ? "1" : "0")
                    && a.get("AREA_ID").equals(area) && (type.isEmpty() || type.equals(a.get("ADVERTISEMENT_FLAG"))));
            ads.sort(Comparator.comparingInt(a -> Integer.parseInt(a.get("ADVERTISEMENT_ORDER"))));
            return list(request, "adList", ads, "该地区暂无活动");
        });

        server.register("marquee", request -> {
            List<Map<String, String>> rows = store.select("marquees", m -> true);
            rows.sort(Comparator.comparingInt(m -> Integer.parseInt(m.get("MARQUEE_ORDER"))));
            return list(request, "marquee", rows, "暂无公告");
        });

        // 推送：本软件、本平台中 Id 大于 mid 的消息
        server.register("getPushList", request -> {
            int since = Store.number(request.get("mid"), 0);
            return list(request, "getPushList", store.select("pushes", p -> p.get("SOFT_INFO_ID").equals(request.get("softid"))
                    && p.get("OS").equals(request.get("os")) && p.get("Platform").equals(request.get("platform"))
                    && Integer.parseInt(p.get("Id")) > since), "暂无新消息");
        });

        // 店铺搜索：flag "bycity" 按城市名（空为全国），否则按店名包含
        server.register("shopsearch", request -> {
            String search = request.get("search");
            boolean byCity = "bycity".equals(request.get("flag"));
            List<Map<String, String>> shops = store.select("shops", s -> byCity
                    ? search.isEmpty() || search.equals(s.get("AREA_NAME")) : s.get("SHOP_NAME").contains(search));
            shops.sort(SHOP_ORDER);
            return list(request, "shoplist", shops, byCity ? "该城市暂无影楼" : "没有找到相关影楼");
        });

        // 店铺列表：城市 areaid（空为全部），isnew/ishot 为 "1" 时只要新店/热门，分页
        server.register("shoplist", request -> {
            String area = request.get("areaid");
            boolean isnew = "1".equals(request.get("isnew")), ishot = "1".equals(request.get("ishot"));
            List<Map<String, String>> shops = store.select("shops", s -> (area.isEmpty() || area.equals(s.get("AREA_ID")))
                    && (!isnew || "1".equals(s.get("SHOP_ISNEW"))) && (!ishot || "1".equals(s.get("SHOP_ISHOT"))));
            shops.sort(SHOP_ORDER);
            return list(request, "shoplist", page(request, shops), "该地区暂无影楼");
        });

        // 店铺详情与介绍；每次查看计一次点击，isFav 看当前用户是否收藏了该店
        server.register("shopinfo", request -> {
            Map<String, String> shop = store.find("shops", "SHOP_ID", request.get("shopid"));
            Map<String, Object> reply;
            if (shop == null) {
                reply = StubServer.result(request.get("serviceid"), "1", "影楼不存在");
                reply.put("shopinfo", new ArrayList<>());
                reply.put("shopintro", new ArrayList<>());
                return reply;
            }
            synchronized (store) {
                shop.put("SHOP_HIT", String.valueOf(Store.number(shop.get("SHOP_HIT"), 0) + 1));
            }
            Map<String, String> info = new LinkedHashMap<>(shop);
            info.put("isFav", favorite(store, request.get("userid"), "0", shop.get("SHOP_ID")) == null ? "0" : "1");
            List<Map<String, String>> intros = store.select("shop_intros", i -> shop.get("SHOP_ID").equals(i.get("SHOP_ID")));
            intros.sort(Comparator.comparingInt(i -> Integer.parseInt(i.get("INTRO_ORDER"))));
            reply = StubServer.result(request.get("serviceid"), "0", "查询成功");
            reply.put("shopinfo", List.of(info));
            reply.put("shopintro", intros);
            return reply;
        });

        // 收藏的店铺 / 主题：只列本人的，分页
        server.register("favShopList", request -> list(request, "favShopList", page(request,
                favorites(store, request.get("userid"), "0", "shops", "SHOP_ID")), "暂无收藏的影楼"));
        server.register("favTypeList", request -> list(request, "favTypeList", page(request,
                favorites(store, request.get("userid"), "1", "types", "TYPE_ID")), "暂无收藏的主题"));

        // 收藏：已收藏过的不再添加，falg 为 "1"
        server.register("addfavorite", request -> {
            String user = request.get("userid"), flag = request.get("favoriteflag"), info = request.get("favoriteInfo");
            boolean shop = "0".equals(flag);
            if (user.isEmpty())
                return falg(request, "1", "请先登录", "0");
            if (!shop && !"1".equals(flag) || store.find(shop ? "shops" : "types", shop ? "SHOP_ID" : "TYPE_ID", info) == null)
                return falg(request, "1", shop ? "影楼不存在" : "主题不存在", "0");
            synchronized (store) {
                if (favorite(store, user, flag, info) != null)
                    return falg(request, "0", "您已经收藏过了", "1");
                Map<String, String> row = new LinkedHashMap<>();
                row.put("USER_ID", user);
                row.put("FAVORITE_FLAG", flag);
                row.put("FAVORITE_INFO", info);
                row.put("CREATED_DATE", LocalDate.now().toString());
                store.insert("favorites", "FAVORITE_ID", row);
            }
            return falg(request, "0", "收藏成功", "0");
        });

        // 取消收藏：deletefavorite_byuid 按主题id（唯一调用方是主题页，sfalg=mrf），deletefavorite 按收藏id（逗号分隔可删多条）
        server.register("deletefavorite_byuid", request -> deleted(request, store.delete("favorites", f ->
                f.get("USER_ID").equals(request.get("userid")) && "1".equals(f.get("FAVORITE_FLAG"))
                        && f.get("FAVORITE_INFO").equals(request.get("favInfo")))));
        server.register("deletefavorite", request -> {
            List<String> ids = Arrays.asList(request.get("favoriteid").split(","));
            return deleted(request, store.delete("favorites", f ->
                    f.get("USER_ID").equals(request.get("userid")) && ids.contains(f.get("FAVORITE_ID"))));
        });

        // 清空本人某一类收藏（favoriteflag 为空则全部）
        server.register("cleanfavorite", request -> {
            String flag = request.get("favoriteflag");
            int n = store.delete("favorites", f -> f.get("USER_ID").equals(request.get("userid"))
                    && (flag.isEmpty() || flag.equals(f.get("FAVORITE_FLAG"))));
            return StubServer.result(request.get("serviceid"), "0", "已清空" + n + "条收藏");
        });

        // 本人对影楼的预约
        server.register("reserveList", request -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> r : store.select("reservations", r -> r.get("USER_ID").equals(request.get("userid"))))
                list.add(withShop(store, r));
            return list(request, "reserveList", list, "暂无预约");
        });

        // 预约影楼：同一用户再次预约同一影楼时 falg 为 "1"
        server.register("reserve", request -> {
            String user = request.get("userid"), shopid = request.get("shopid");
            if (store.find("shops", "SHOP_ID", shopid) == null)
                return falg(request, "1", "影楼不存在", "0");
            synchronized (store) {
                boolean again = !user.isEmpty() && !store.select("reservations", r ->
                        user.equals(r.get("USER_ID")) && shopid.equals(r.get("SHOP_ID"))).isEmpty();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("SHOP_ID", shopid);
                row.put("USER_ID", user);
                row.put("RESERVATION_TEL", request.get("resTel"));
                row.put("RESERVATION_NAME", request.get("resName"));
                row.put("RESERVATION_SEX", request.get("resSex"));
                row.put("RESERVATION_PRICE", request.get("resPrice"));
                row.put("REMARK", request.get("remark"));
                row.put("DELETE_FLAG", "0");
                row.put("CREATOR", user);
                row.put("CREATED_DATE", LocalDate.now().toString());
                store.insert("reservations", "RESERVATION_ID", row);
                return falg(request, "0", "预约成功，影楼会尽快与您联系", again ? "1" : "0");
            }
        });

        // 主题：shopid 给出店铺的公开主题，否则给 userid 本人的相册；分页
        server.register("typelist", request -> {
            String shopid = request.get("shopid"), user = request.get("userid");
            List<Map<String, String>> types = store.select("types", t -> shopid.isEmpty()
                    ? !user.isEmpty() && user.equals(t.get("USER_ID")) : shopid.equals(t.get("SHOP_ID")) && "0".equals(t.get("IS_CUSTMOER")));
            types.sort(Comparator.comparingInt(t -> Integer.parseInt(t.get("TYPE_ORDER"))));
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> t : page(request, types))
                list.add(withShop(store, t));
            return list(request, "typelist", list, "暂无主题");
        });

        // 主题下的作品：分页的 productlist，主题信息 typeinfo（计一次点击），全部作品 typeintro
        server.register("productlist", request -> {
            Map<String, String> type = store.find("types", "TYPE_ID", request.get("typeid"));
            Map<String, Object> reply;
            if (type == null) {
                reply = StubServer.result(request.get("serviceid"), "1", "主题不存在");
                for (String key : new String[] {"productlist", "typeinfo", "typeintro"})
                    reply.put(key, new ArrayList<>());
                return reply;
            }
            synchronized (store) {
                type.put("TYPE_HIT", String.valueOf(Store.number(type.get("TYPE_HIT"), 0) + 1));
            }
            List<Map<String, String>> all = new ArrayList<>();
            for (Map<String, String> p : store.select("products", p -> type.get("TYPE_ID").equals(p.get("TYPE_ID")))) {
                Map<String, String> row = new LinkedHashMap<>(p);
                String count = String.valueOf(store.select("comments", c -> p.get("PRODUCT_ID").equals(c.get("PRODUCT_ID"))).size());
                row.put("totalrows", "");
                row.put("COMMENT_COUNT", count);
                row.put("proCommnetCount", count);
                all.add(row);
            }
            all.sort(Comparator.comparingInt(p -> Integer.parseInt(p.get("PRODUCT_ORDER"))));
            for (Map<String, String> p : all)
                p.put("totalrows", String.valueOf(all.size()));
            Map<String, String> info = withShop(store, type);
            info.put("typeCommentCount", String.valueOf(store.select("comments", c -> type.get("TYPE_ID").equals(c.get("TYPE_ID"))).size()));
            info.put("isFav", favorite(store, request.get("userid"), "1", type.get("TYPE_ID")) == null ? "0" : "1");
            List<Map<String, String>> products = Store.page(all, request.get("pagenum"), request.get("count"));
            reply = StubServer.result(request.get("serviceid"), products.isEmpty() ? "2" : "0", products.isEmpty() ? "暂无作品" : "查询成功");
            reply.put("productlist", products);
            reply.put("typeinfo", List.of(info));
            reply.put("typeintro", all);
            return reply;
        });

        // 影楼的到店预约：按店铺和日期（空为全部）查、登记、删除
        server.register("reserveShopList", request -> {
            String date = request.get("resDate");
            return list(request, "typelist", store.select("shop_reservations", r -> r.get("SHOP_ID").equals(request.get("shopid"))
                    && (date.isEmpty() || date.equals(r.get("RESERVATION_DATE")))), "暂无预约");
        });
        server.register("reserveShop", request -> {
            if (store.find("shops", "SHOP_ID", request.get("shopid")) == null)
                return StubServer.result(request.get("serviceid"), "1", "影楼不存在");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("SHOP_ID", request.get("shopid"));
            row.put("RESERVATION_TEL", request.get("resTel"));
            row.put("OTHER_TEL", request.get("otherTel"));
            row.put("RESERVATION_BRIDE_NAME", request.get("xnName"));
            row.put("RESERVATION_BRIDE_BIRTHDAY", request.get("xnBirthday"));
            row.put("RESERVATION_BRIDEGROOM_NAME", request.get("xlName"));
            row.put("RESERVATION_BRIDEGROOM_NAME_BIRTHDAY", request.get("xlBirthday"));
            row.put("RESERVATION_PRICE", request.get("resPrice"));
            row.put("RESERVATION_DATE", request.get("resDate"));
            row.put("REMARK", request.get("remark"));
            row.put("DELETE_FLAG", "0");
            store.insert("shop_reservations", "RESERVATION_SHOP_ID", row);
            return StubServer.result(request.get("serviceid"), "0", "登记成功");
        });
        server.register("delReserveShop", request -> store.delete("shop_reservations",
                r -> r.get("RESERVATION_SHOP_ID").equals(request.get("rshid"))) > 0
                ? StubServer.result(request.get("serviceid"), "0", "删除成功")
                : StubServer.result(request.get("serviceid"), "1", "预约不存在"));
    }

    private static final Comparator<Map<String, String>> SHOP_ORDER =
            Comparator.comparingInt(s -> Integer.parseInt(s.get("SHOP_ORDER")));

    /** The usual list reply: result "0", or "2" with emptyDesc when the list is empty. */
    private static Map<String, Object> list(StubServer.Request request, String key, List<?> rows, String emptyDesc) {
        Map<String, Object> reply = StubServer.result(request.get("serviceid"),
                rows.isEmpty() ? "2" : "0", rows.isEmpty() ? emptyDesc : "查询成功");
        reply.put(key, rows);
        return reply;
    }

    /** Page pagenum of count rows, each row copied with totalrows, pagenum and returnrows. */
    private static List<Map<String, String>> page(StubServer.Request request, List<Map<String, String>> rows) {
        List<Map<String, String>> page = new ArrayList<>();
        for (Map<String, String> row : Store.page(rows, request.get("pagenum"), request.get("count")))
            page.add(new LinkedHashMap<>(row));
        for (Map<String, String> row : page) {
            row.put("totalrows", String.valueOf(rows.size()));
            row.put("pagenum", request.get("pagenum"));
            row.put("returnrows", String.valueOf(page.size()));
        }
        return page;
    }

    /** A copy of the row with its shop's name and logo. */
    static Map<String, String> withShop(Store store, Map<String, String> row) {
        Map<String, String> copy = new LinkedHashMap<>(row);
        Map<String, String> shop = store.find("shops", "SHOP_ID", row.get("SHOP_ID"));
        copy.put("SHOP_NAME", shop == null ? "" : shop.get("SHOP_NAME"));
        copy.put("SHOP_LOGO", shop == null ? "" : shop.get("SHOP_LOGO"));
        return copy;
    }

    /** The user's favourites of one kind, each joined with its shop or theme row. */
    private static List<Map<String, String>> favorites(Store store, String user, String flag, String table, String idColumn) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> f : store.select("favorites", f -> f.get("USER_ID").equals(user) && flag.equals(f.get("FAVORITE_FLAG")))) {
            Map<String, String> target = store.find(table, idColumn, f.get("FAVORITE_INFO"));
            if (target == null)
                continue;
            Map<String, String> row = withShop(store, target);
            row.putAll(f);
            list.add(row);
        }
        return list;
    }

    private static Map<String, String> favorite(Store store, String user, String flag, String info) {
        List<Map<String, String>> found = store.select("favorites", f -> f.get("USER_ID").equals(user)
                && flag.equals(f.get("FAVORITE_FLAG")) && f.get("FAVORITE_INFO").equals(info));
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, Object> deleted(StubServer.Request request, int count) {
        Map<String, Object> reply = count > 0 ? StubServer.result(request.get("serviceid"), "0", "删除成功")
                : StubServer.result(request.get("serviceid"), "1", "收藏不存在");
        reply.put("tablename", "favorites");
        return reply;
    }

    private static Map<String, Object> falg(StubServer.Request request, String result, String desc, String falg) {
        Map<String, Object> reply = StubServer.result(request.get("serviceid"), result, desc);
        reply.put("falg", falg);
        return reply;
    }

    private static String cityId(Store store, String name) {
        Map<String, String> city = store.find("areas", "AREA_NAME", name);
        return city == null || "0".equals(city.get("PARENT_ID")) ? "" : city.get("AREA_ID");
    }
}
