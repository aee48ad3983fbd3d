/*
 * Server stand-in: comments, scores, photo yard, photos and upload, votes, photo intro, share texts.
 * Also getInfo, the server's dictionary ("info" rows by ITEM_VALUE or ITEM_CATEGORY): score rules and
 * weights, the upload mail address, share texts.
 */
package stubserver;

import static stubserver.StubServer.list;
import static stubserver.StubServer.now;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

class PhotoServices {

    static void register(StubServer server) {
        Store store = server.store;

        // 评论：proId（照片 PRODUCT_ID，与 gprid 一起）或 typId（主题 TYPE_ID）
        server.register("getComment", request -> {
            Predicate<Map<String, String>> of = commentsOf(request);
            List<Map<String, String>> rows = store.select("comments", of);
            return list("getComment", "0", "获取成功", "getComment", rows);
        });
        server.register("addComment", request -> {
            Map<String, String> row = new LinkedHashMap<>();
            if (!request.get("proId").isEmpty()) {
                row.put("PRODUCT_ID", request.get("proId"));
                row.put("GALLERY_PROPERTY_ID", request.get("gprid"));
                row.put("TYPE_ID", "");
            } else if (!request.get("typId").isEmpty()) {
                Map<String, String> type = store.find("types", "TYPE_ID", request.get("typId"));
                if (type == null)
                    return StubServer.result("addComment", "1", "主题不存在");
                row.put("PRODUCT_ID", "");
                row.put("GALLERY_PROPERTY_ID", "");
                row.put("TYPE_ID", type.get("TYPE_ID"));
                row.put("TYPE_NAME", type.get("TYPE_NAME"));
                row.put("SHOP_ID", type.get("SHOP_ID"));
            } else {
                return StubServer.result("addComment", "1", "没有评论对象");
            }
            row.put("USER_ID", request.get("userid"));
            row.put("COMMENT_USER_NAME", request.get("userName").isEmpty() ? "游客" : request.get("userName"));
            row.put("COMMENT_CONTENT", request.get("content"));
            row.put("COMMENT_GRADE", request.get("grade"));
            row.put("COMMENT_FLAG", "0");
            row.put("CREATED_DATE", now());
            store.insert("comments", "COMMENT_ID", row);
            return StubServer.result("addComment", "0", "评论成功");
        });
        server.register("delComment", request -> {
            int gone = store.delete("comments", r -> r.get("COMMENT_ID").equals(request.get("comId")));
            return StubServer.result("delComment", gone > 0 ? "0" : "1", gone > 0 ? "删除成功" : "评论不存在");
        });

        // 商铺评分
        server.register("getshopscorelist", request -> {
            List<Map<String, String>> rows = store.select("shopscores", r -> r.get("SHOP_ID").equals(request.get("shopid")));
            rows.sort(Comparator.comparingInt((Map<String, String> r) -> Store.number(r.get("ID"), 0)).reversed());
            List<Map<String, String>> page = paged(rows, request.get("pagenum"), request.get("pagesize"));
            return list("getshopscorelist", page.isEmpty() ? "1" : "0", page.isEmpty() ? "暂无评分" : "获取成功",
                    "ShopScoreList", page);
        });
        server.register("getshoptypecomlist", request -> {
            List<Map<String, String>> rows = store.select("comments",
                    r -> !r.get("TYPE_ID").isEmpty() && request.get("shopid").equals(r.get("SHOP_ID")));
            rows.sort(Comparator.comparingInt((Map<String, String> r) -> Store.number(r.get("COMMENT_ID"), 0)).reversed());
            List<Map<String, String>> page = paged(rows, request.get("pagenum"), request.get("pagesize"));
            return list("getshoptypecomlist", page.isEmpty() ? "1" : "0", page.isEmpty() ? "暂无评论" : "获取成功",
                    "ShopTypeComList", page);
        });
        server.register("getmyshopscore", request -> {
            List<Map<String, String>> rows = store.select("shopscores", r -> r.get("SHOP_ID").equals(request.get("shopid"))
                    && r.get("USER_ID").equals(request.get("userid")));
            return list("getmyshopscore", rows.isEmpty() ? "1" : "0", rows.isEmpty() ? "您还没有评分" : "获取成功",
                    "MyShopScore", rows);
        });
        // 每个用户对一家店只评一次，之后只能编辑
        server.register("addshopscore", request -> {
            String shopid = request.get("shopid");
            String userid = request.get("userid");
            if (!store.select("shopscores", r -> r.get("SHOP_ID").equals(shopid) && r.get("USER_ID").equals(userid)).isEmpty())
                return StubServer.result("addshopscore", "1", "您已经评过分了");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("SHOP_ID", shopid);
            row.put("USER_ID", userid);
            row.put("COMMENT_USER_NAME", userid);
            scores(row, request);
            row.put("SCORE_CHECK", "0");
            row.put("PLATFORM", "android");
            row.put("DELETE_FLAG", "0");
            row.put("CREATED_DATE", row.get("UPDATED_DATE"));
            store.insert("shopscores", "ID", row);
            return StubServer.result("addshopscore", "0", "评分成功");
        });
        server.register("editshopscore", request -> {
            List<Map<String, String>> rows = store.select("shopscores", r -> r.get("ID").equals(request.get("sid"))
                    && r.get("USER_ID").equals(request.get("userid")));
            if (rows.isEmpty())
                return StubServer.result("editshopscore", "1", "评分不存在");
            scores(rows.get(0), request);
            return StubServer.result("editshopscore", "0", "修改成功");
        });

        // 晒场
        server.register("galleryindexright", request -> {
            List<Map<String, String>> hot = new ArrayList<>();
            for (Map<String, String> g : store.select("galleries", g -> "1".equals(g.get("GALLERY_ISHOT"))))
                hot.add(gallery(store, g));
            List<Map<String, String>> all = store.select("galleries", g -> true);
            all.sort(Comparator.comparing((Map<String, String> g) -> g.get("GALLERY_BEGIN")).reversed());
            List<Map<String, String>> fresh = new ArrayList<>();
            for (Map<String, String> g : all)
                fresh.add(gallery(store, g));
            Map<String, Object> reply = list("galleryindexright", "0", "获取成功", "galleryInfoHot", hot);
            reply.put("galleryInfoNew", fresh);
            return reply;
        });
        // 我参加的活动：有我的照片（已通过或待审核）的活动
        server.register("galleryindexmine", request -> {
            String userid = request.get("userid");
            Set<String> mine = new LinkedHashSet<>();
            for (Map<String, String> p : store.select("galleryphotos", p -> p.get("USER_ID").equals(userid)))
                mine.add(p.get("GALLERY_PROPERTY_ID"));
            for (Map<String, String> p : store.select("pendingphotos", p -> p.get("USER_ID").equals(userid)))
                mine.add(p.get("GALLERY_PROPERTY_ID"));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> g : store.select("galleries", g -> mine.contains(g.get("GALLERY_PROPERTY_ID"))))
                rows.add(gallery(store, g));
            return list("galleryindexmine", "0", "获取成功", "galleryindexmine", rows);
        });
        server.register("gallery_info", request -> galleryReply(store, "gallery_info", "gallery_Info", request.get("gprid")));
        server.register("galleryinfo", request -> galleryReply(store, "galleryinfo", "galleryinfo", request.get("gprid")));
        server.register("galleryindex", request -> {
            List<Map<String, String>> rows = store.select("galleries",
                    g -> "1".equals(g.get("GALLERY_ISHOT")) && !"1".equals(g.get("GALLERY_ISEND")));
            return list("galleryindex", "0", "获取成功", "galleryindex", rows);
        });
        // 活动分类，各带最新的一个活动
        server.register("category", request -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> c : store.rows("gallerycategories")) {
                Map<String, String> row = new LinkedHashMap<>(c);
                Map<String, String> latest = null;
                for (Map<String, String> g : store.select("galleries", g -> g.get("GALLERY_CATEGORY_ID").equals(c.get("GALLERY_CATEGORY_ID"))))
                    if (latest == null || g.get("GALLERY_BEGIN").compareTo(latest.get("GALLERY_BEGIN")) > 0)
                        latest = g;
                row.put("HAS_GALLERY_PROPERTY_ID", latest == null ? "" : latest.get("GALLERY_PROPERTY_ID"));
                row.put("HAS_GALLERY_NAME", latest == null ? "" : latest.get("GALLERY_NAME"));
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt(r -> Store.number(r.get("CATEGORY_ORDER"), 0)));
            return list("category", "0", "获取成功", "category", rows);
        });
        server.register("galleryphotohaspending", request -> {
            String userid = request.get("userid");
            String gprid = request.get("gprid");
            List<Map<String, String>> photos = new ArrayList<>();
            for (Map<String, String> p : store.select("galleryphotos", p -> p.get("USER_ID").equals(userid)
                    && p.get("GALLERY_PROPERTY_ID").equals(gprid)))
                photos.add(photo(store, p));
            List<Map<String, String>> pending = store.select("pendingphotos", p -> p.get("USER_ID").equals(userid)
                    && p.get("GALLERY_PROPERTY_ID").equals(gprid));
            Map<String, Object> reply = list("galleryphotohaspending", "0", "获取成功", "galleryphoto", photos);
            reply.put("pendingphoto", pending);
            return reply;
        });
        // orderby 为照片的数值列名（如 GOOD_GRADE）时按它从大到小，否则最新的在前
        server.register("galleryphoto", request -> {
            String orderby = request.get("orderby");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> p : store.select("galleryphotos", p -> p.get("GALLERY_PROPERTY_ID").equals(request.get("gprid"))))
                rows.add(photo(store, p));
            String column = !orderby.isEmpty() && !rows.isEmpty() && rows.get(0).containsKey(orderby) ? orderby : "GALLERY_PHOTO_ID";
            rows.sort(Comparator.comparingInt((Map<String, String> r) -> Store.number(r.get(column), 0)).reversed());
            return list("galleryphoto", "0", "获取成功", "galleryphoto", rows);
        });
        server.register("updatephotodesc", request -> {
            Map<String, String> p = store.find("galleryphotos", "GALLERY_PHOTO_ID", request.get("gphid"));
            if (p == null)
                return StubServer.result("updatephotodesc", "1", "照片不存在");
            p.put("PHOTO_DESC", request.get("desc"));
            return StubServer.result("updatephotodesc", "0", "修改成功");
        });
        server.register("delmyphoto", request -> {
            int gone = store.delete("galleryphotos", p -> p.get("PRODUCT_ID").equals(request.get("proid"))
                    && p.get("GALLERY_PROPERTY_ID").equals(request.get("gprid")));
            return StubServer.result("delmyphoto", gone > 0 ? "0" : "1", gone > 0 ? "删除成功" : "照片不存在");
        });
        server.register("delmypendingphoto", request -> {
            int gone = store.delete("pendingphotos", p -> p.get("PENDING_ID").equals(request.get("pedid"))
                    && p.get("GALLERY_PROPERTY_ID").equals(request.get("gprid")));
            return StubServer.result("delmypendingphoto", gone > 0 ? "0" : "1", gone > 0 ? "删除成功" : "照片不存在");
        });

        // 照片详情、顶踩
        server.register("photointro", request -> {
            Map<String, String> p = store.find("galleryphotos", "GALLERY_PHOTO_ID", request.get("gphid"));
            List<Map<String, String>> rows = new ArrayList<>();
            if (p != null)
                rows.add(photo(store, p));
            return list("photointro", p == null ? "1" : "0", p == null ? "照片不存在" : "获取成功", "photointro", rows);
        });
        // 一台设备（key）对一张照片只算一次
        server.register("addgrade", request -> {
            Map<String, String> p = store.find("galleryphotos", "GALLERY_PHOTO_ID", request.get("gphid"));
            String flag = request.get("flag");
            if (p == null)
                return StubServer.result("addgrade", "1", "照片不存在");
            String column = "good".equals(flag) ? "GOOD_GRADE" : "bad".equals(flag) ? "BAD_GRADE" : null;
            if (column == null)
                return StubServer.result("addgrade", "1", "参数错误");
            if (!store.select("votes", v -> v.get("GALLERY_PHOTO_ID").equals(request.get("gphid"))
                    && v.get("DEVICE_KEY").equals(request.get("key"))).isEmpty())
                return StubServer.result("addgrade", "1", "您已经评价过了");
            Map<String, String> vote = new LinkedHashMap<>();
            vote.put("GALLERY_PHOTO_ID", request.get("gphid"));
            vote.put("DEVICE_KEY", request.get("key"));
            vote.put("USER_ID", request.get("userid"));
            vote.put("FLAG", flag);
            store.insert("votes", "VOTE_ID", vote);
            p.put(column, String.valueOf(Store.number(p.get(column), 0) + 1));
            return StubServer.result("addgrade", "0", "评价成功");
        });

        // 个人相册、参加活动、上传
        server.register("myphoto", request -> {
            String gprid = request.get("gprid");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> p : store.select("products", p -> p.get("TYPE_ID").equals(request.get("typeid")))) {
                Map<String, String> row = new LinkedHashMap<>(p);
                boolean joined = !store.select("galleryphotos", g -> g.get("PRODUCT_ID").equals(p.get("PRODUCT_ID"))
                        && g.get("GALLERY_PROPERTY_ID").equals(gprid)).isEmpty();
                row.put("isJoin", joined ? "1" : "0");
                row.put("od", String.valueOf(rows.size() + 1));
                rows.add(row);
            }
            return list("myphoto", "0", "获取成功", "myphoto", rows);
        });
        // 把相册里选中的照片晒到活动里（已晒过的不重复）
        server.register("joingallery", request -> {
            String userid = request.get("userid");
            String gprid = request.get("gprid");
            if (store.find("galleries", "GALLERY_PROPERTY_ID", gprid) == null)
                return StubServer.result("joingallery", "1", "活动不存在");
            List<Map<String, String>> chosen = new ArrayList<>();
            for (String proid : request.get("proids").split(",")) {
                Map<String, String> product = store.find("products", "PRODUCT_ID", proid.trim());
                if (product != null)
                    chosen.add(product);
            }
            if (chosen.isEmpty())
                return StubServer.result("joingallery", "1", "您没有选择照片");
            for (Map<String, String> product : chosen) {
                if (!store.select("galleryphotos", g -> g.get("PRODUCT_ID").equals(product.get("PRODUCT_ID"))
                        && g.get("GALLERY_PROPERTY_ID").equals(gprid)).isEmpty())
                    continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("GALLERY_PROPERTY_ID", gprid);
                row.put("USER_ID", userid);
                row.put("PRODUCT_ID", product.get("PRODUCT_ID"));
                row.put("TYPE_ID", product.get("TYPE_ID"));
                row.put("PRODUCT_NAME", product.get("PRODUCT_NAME"));
                row.put("PRODUCT_IMAGE_PHONE", product.get("PRODUCT_IMAGE_PHONE"));
                row.put("PRODUCT_IMAGE_THUMB", product.get("PRODUCT_IMAGE_THUMB"));
                row.put("PRODUCT_IMAGE_URL", product.get("PRODUCT_IMAGE_URL"));
                row.put("PHOTO_DESC", "");
                row.put("SHOW_FLAG", "1");
                row.put("GOOD_GRADE", "0");
                row.put("BAD_GRADE", "0");
                row.put("CREATED_DATE", now());
                store.insert("galleryphotos", "GALLERY_PHOTO_ID", row);
            }
            return StubServer.result("joingallery", "0", "晒照片成功");
        });
        server.register("canuploadcount", request -> {
            Map<String, String> g = store.find("galleries", "GALLERY_PROPERTY_ID", request.get("gprid"));
            if (g == null)
                return list("canuploadcount", "1", "活动不存在", "canUpPhotoCount", new ArrayList<>());
            Map<String, String> count = new LinkedHashMap<>();
            count.put("maxupload", g.get("MAX_UPLOAD"));
            count.put("canUploadCount", String.valueOf(canUpload(store, g, request.get("userid"))));
            List<Map<String, String>> rows = new ArrayList<>();
            rows.add(count);
            return list("canuploadcount", "0", "获取成功", "canUpPhotoCount", rows);
        });
        // 照片文件的字节原样在请求体里（后缀见 suffix），存为待审核照片
        server.register("uploadphotobyuser", request -> {
            Map<String, String> g = store.find("galleries", "GALLERY_PROPERTY_ID", request.get("gprid"));
            if (g == null)
                return StubServer.result("uploadphotobyuser", "1", "活动不存在");
            if (request.body.length == 0)
                return StubServer.result("uploadphotobyuser", "1", "没有收到照片");
            if (canUpload(store, g, request.get("userid")) <= 0)
                return StubServer.result("uploadphotobyuser", "1", "您在本活动上传的照片已达上限");
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(request.body));
            if (image == null)
                return StubServer.result("uploadphotobyuser", "1", "不是图片文件");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("USER_ID", request.get("userid"));
            row.put("GALLERY_PROPERTY_ID", g.get("GALLERY_PROPERTY_ID"));
            row.put("PENDING_IMG_SIZE", String.valueOf(request.body.length));
            row.put("PENDING_IMG_WIDTH", String.valueOf(image.getWidth()));
            row.put("PENDING_IMG_HEIGHT", String.valueOf(image.getHeight()));
            row.put("PENDING_FLAG", "0");
            row.put("PENDING_INTRO", "");
            row.put("CREATED_DATE", now());
            store.insert("pendingphotos", "PENDING_ID", row);
            row.put("PENDING_IMG", "/Hunsha/Upload/gallery/" + row.get("PENDING_ID") + "." + request.get("suffix"));
            return StubServer.result("uploadphotobyuser", "0", "上传成功");
        });
    }

    private static Predicate<Map<String, String>> commentsOf(StubServer.Request request) {
        if (!request.get("proId").isEmpty())
            return r -> r.get("PRODUCT_ID").equals(request.get("proId"))
                    && r.get("GALLERY_PROPERTY_ID").equals(request.get("gprid"));
        return r -> !r.get("TYPE_ID").isEmpty() && r.get("TYPE_ID").equals(request.get("typId"));
    }

    /** 活动还能上传几张：上限减去我在该活动的照片（已通过和待审核） */
    private static int canUpload(Store store, Map<String, String> g, String userid) {
        String gprid = g.get("GALLERY_PROPERTY_ID");
        int used = store.select("galleryphotos", p -> p.get("USER_ID").equals(userid) && p.get("GALLERY_PROPERTY_ID").equals(gprid)).size()
                + store.select("pendingphotos", p -> p.get("USER_ID").equals(userid) && p.get("GALLERY_PROPERTY_ID").equals(gprid)).size();
        return Math.max(0, Store.number(g.get("MAX_UPLOAD"), 0) - used);
    }

    /** 活动加上照片数、参加人数 */
    private static Map<String, String> gallery(Store store, Map<String, String> g) {
        Map<String, String> row = new LinkedHashMap<>(g);
        Set<String> users = new LinkedHashSet<>();
        List<Map<String, String>> photos = store.select("galleryphotos", p -> p.get("GALLERY_PROPERTY_ID").equals(g.get("GALLERY_PROPERTY_ID")));
        for (Map<String, String> p : photos)
            users.add(p.get("USER_ID"));
        row.put("photoCount", String.valueOf(photos.size()));
        row.put("userCount", String.valueOf(users.size()));
        row.put("GALLERY_PHOTO_COUNT", row.get("photoCount"));
        row.put("GALLERY_USER_COUNT", row.get("userCount"));
        return row;
    }

    private static Map<String, Object> galleryReply(Store store, String serviceid, String key, String gprid) {
        Map<String, String> g = store.find("galleries", "GALLERY_PROPERTY_ID", gprid);
        List<Map<String, String>> rows = new ArrayList<>();
        if (g != null)
            rows.add(gallery(store, g));
        return list(serviceid, g == null ? "1" : "0", g == null ? "活动不存在" : "获取成功", key, rows);
    }

    /** 活动照片加上评论数、原图大小和所属相册、影楼 */
    private static Map<String, String> photo(Store store, Map<String, String> p) {
        Map<String, String> row = new LinkedHashMap<>(p);
        Map<String, String> product = store.find("products", "PRODUCT_ID", p.get("PRODUCT_ID"));
        row.put("PRODUCT_SIZE", product == null ? "" : product.get("PRODUCT_SIZE"));
        row.put("countComment", String.valueOf(store.select("comments", c -> c.get("PRODUCT_ID").equals(p.get("PRODUCT_ID"))
                && c.get("GALLERY_PROPERTY_ID").equals(p.get("GALLERY_PROPERTY_ID"))).size()));
        Map<String, String> type = store.find("types", "TYPE_ID", p.get("TYPE_ID"));
        if (type != null)
            for (String column : new String[] {"TYPE_NAME", "TYPE_IMAGE", "SHOP_ID", "SHOP_NAME", "SHOP_LOGO"})
                row.put(column, type.get(column));
        return row;
    }

    private static void scores(Map<String, String> row, StubServer.Request request) {
        row.put("SCORE_NO1", request.get("s1"));
        row.put("SCORE_NO2", request.get("s2"));
        row.put("SCORE_NO3", request.get("s3"));
        row.put("SCORE_ALL", request.get("sall"));
        row.put("SCORE_DESC", request.get("content"));
        row.put("UPDATED_DATE", now());
    }

    /** 一页，每行带 PageNow、pageAll */
    private static List<Map<String, String>> paged(List<Map<String, String>> rows, String pagenum, String size) {
        List<Map<String, String>> page = new ArrayList<>();
        int per = Store.number(size, 0);
        String pages = String.valueOf(per <= 0 ? 1 : Math.max(1, (rows.size() + per - 1) / per));
        for (Map<String, String> r : Store.page(rows, pagenum, size)) {
            Map<String, String> row = new LinkedHashMap<>(r);
            row.put("PageNow", pagenum.isEmpty() ? "1" : pagenum);
            row.put("pageAll", pages);
            page.add(row);
        }
        return page;
    }
}
