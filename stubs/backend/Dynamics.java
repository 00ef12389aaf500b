/*
 * Stand-in for the app's backend server, which can't be had: dynamics (plaza "0", hole
 * "1" and funny "2" posts, told apart by the "anonymous" field), their feed, details, comment
 * threads, likes, hugs, follows/fans, notifications, hiding/permissions, drafts, deletion, the
 * anonymous (hole) profile and post favourites. Paths under /api/dynamic/.
 */
package backend;

import backend.FeatureState.Comment;
import backend.FeatureState.Dyn;
import backend.FeatureState.Notice;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Dynamics {
    private Dynamics() {
    }

    static final String[] NOTICE_NAMES = {"", "赞了你的动态", "评论了你的动态", "抱了抱你", "回复了你的评论", "赞了你的评论", "关注了你"};

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;
        String d = "/api/dynamic/";

        r.put(d + "releaseNews", c -> {
            JsonObject b = c.b;
            if ("1".equals(Helpers.s(b, "draft"))) {
                saveDraft(p, c);
                return "";
            }
            String content = Helpers.s(b, "content"), file = Helpers.s(b, "file");
            if (content.isEmpty() && file.isEmpty()) throw Helpers.fail("发布内容不能为空");
            String anonymous = anon(b);
            p.checkNotProhibited(c.uid, "1".equals(anonymous) ? "prohibitTreeHole" : "prohibitDynamics");
            Dyn x = new Dyn();
            x.id = Helpers.id();
            x.userId = p.me(c.uid, anonymous);
            x.anonymous = anonymous;
            x.content = content;
            x.file = file;
            x.address = Helpers.s(b, "address");
            x.ipAddress = Helpers.s(b, "ipAddress");
            x.lookAt = or0(Helpers.s(b, "lookAtDynamic"));
            x.commentDyn = or0(Helpers.s(b, "commentDynamic"));
            x.forwardDyn = or0(Helpers.s(b, "forwardDynamic"));
            x.forward = or0(Helpers.s(b, "forward"));
            x.forwardId = Helpers.s(b, "forwardId");
            x.createTime = Helpers.now();
            x.time = System.currentTimeMillis();
            st.dyns.put(x.id, x);
            st.drafts.remove(c.uid + "|" + anonymous);
            p.taskDone(c.uid, "0".equals(anonymous) ? "fbgc" : "1".equals(anonymous) ? "fbsd" : "fbbxt");
            return "";
        });

        r.put(d + "updateNews", c -> {
            JsonObject b = c.b;
            Dyn x = own(p, c, Helpers.need(b, "id"));
            if (Helpers.has(b, "content")) x.content = Helpers.s(b, "content");
            if (Helpers.has(b, "file")) x.file = Helpers.s(b, "file");
            if (Helpers.has(b, "address")) x.address = Helpers.s(b, "address");
            if (Helpers.has(b, "lookAtDynamic")) x.lookAt = or0(Helpers.s(b, "lookAtDynamic"));
            if (Helpers.has(b, "commentDynamic")) x.commentDyn = or0(Helpers.s(b, "commentDynamic"));
            if (Helpers.has(b, "forwardDynamic")) x.forwardDyn = or0(Helpers.s(b, "forwardDynamic"));
            if ("1".equals(Helpers.s(b, "draft"))) saveDraft(p, c);
            return "";
        });

        // Overloaded: with post fields it saves the draft, with only userId/anonymous it loads it.
        r.put(d + "queryDraft", c -> {
            JsonObject b = c.b;
            if (Helpers.has(b, "content") || Helpers.has(b, "file") || Helpers.has(b, "draft")) {
                saveDraft(p, c);
                return "";
            }
            // no draft saved: no data (the editor keeps what it shows)
            return st.drafts.get(c.uid + "|" + anon(b));
        });

        r.put(d + "delNews", c -> {
            Dyn x = st.dyns.get(Helpers.need(c.b, "id"));
            if (x == null) throw Helpers.fail("动态不存在或已删除");
            // The author, or a manager account (the app offers managers every delete).
            if (!p.realOf(x.userId).equals(c.uid) && !Features.isManager(c.user)) throw Helpers.fail("只能操作自己的动态");
            st.dyns.remove(x.id);
            st.comments.values().removeIf(k -> k.dynamicId.equals(x.id));
            st.notices.removeIf(n -> x.id.equals(n.dynamicId));
            return Helpers.obj("id", x.id, "userId", x.userId, "targetUserId", "", "dontHisMe", "", "dontHisMy", "");
        });

        r.put(d + "dynamicList", c -> feed(p, c, c.b, false));
        r.put(d + "dynamicListBao", c -> feed(p, c, c.b, true));

        r.put(d + "myDynamicList", c -> {
            JsonObject b = c.b;
            String anonymous = anon(b);
            String target = Helpers.s(b, "targetUserId");
            String viewer = p.me(c.uid, anonymous);
            String owner = target.isEmpty() ? viewer : target;
            List<Dyn> out = new ArrayList<>();
            for (Dyn x : st.dyns.values()) {
                if (x.userId.equals(owner) && x.anonymous.equals(anonymous) && visible(p, c.uid, x)) out.add(x);
            }
            out.sort(Comparator.comparingLong((Dyn x) -> x.time).reversed());
            return plazaPage(p, c.uid, out, b);
        });

        r.put(d + "dynamicDetails", c -> {
            Dyn x = st.dyns.get(Helpers.need(c.b, "id"));
            if (x == null || !visible(p, c.uid, x)) throw Helpers.fail("动态不存在或已删除");
            return plaza(p, c.uid, x);
        });

        r.put(d + "follow", c -> {
            JsonObject b = c.b;
            String anonymous = anon(b);
            String me = p.me(c.uid, anonymous);
            String target = Helpers.need(b, "targetUserId");
            if (target.equals(me) || p.realOf(target).equals(c.uid)) throw Helpers.fail("不能关注自己");
            String state = "1".equals(Helpers.s(b, "followState")) ? "1" : "0";
            Set<String> mine = FeatureState.setOf(st.follows, me);
            if ("1".equals(state)) {
                if (mine.add(target)) notice(p, target, me, 6, "", "", anonymous);
            } else {
                mine.remove(target);
            }
            return Helpers.obj("userId", me, "targetUserId", target, "followState", state);
        });

        r.put(d + "myFollow", c -> followList(p, c, true));
        r.put(d + "myFans", c -> followList(p, c, false));

        r.put(d + "dynamicThumbs", c -> {
            JsonObject b = c.b;
            Dyn x = seen(p, c, Helpers.need(b, "id"));
            String me = p.me(c.uid, anon(b));
            String thumbs = "1".equals(Helpers.s(b, "thumbs")) ? "1" : "0";
            if ("1".equals(thumbs)) {
                if (x.thumbs.add(me)) notice(p, x.userId, me, 1, x.id, "", x.anonymous);
            } else {
                x.thumbs.remove(me);
            }
            return Helpers.obj("id", x.id, "thumbs", thumbs, "thumbsNum", x.thumbs.size(), "type", Helpers.s(b, "type"));
        });

        r.put(d + "hug", c -> {
            JsonObject b = c.b;
            Dyn x = seen(p, c, Helpers.need(b, "id"));
            String me = p.me(c.uid, anon(b));
            String hugs = "1".equals(Helpers.s(b, "hugsType")) ? "1" : "0";
            if ("1".equals(hugs)) {
                if (x.hugs.add(me)) notice(p, x.userId, me, 3, x.id, "", x.anonymous);
            } else {
                x.hugs.remove(me);
            }
            return Helpers.obj("id", x.id, "hugsType", hugs, "hugNum", x.hugs.size());
        });

        r.put(d + "hugList", c -> {
            Dyn x = seen(p, c, Helpers.need(c.b, "id"));
            return Helpers.page(users(p, c.uid, x.hugs), Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put(d + "likeList", c -> {
            Dyn x = seen(p, c, Helpers.need(c.b, "id"));
            return Helpers.page(users(p, c.uid, x.thumbs), Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put(d + "dynamicComment", c -> {
            JsonObject b = c.b;
            String dynamicId = Helpers.s(b, "dynamicId");
            String commentType = "0".equals(Helpers.s(b, "commentType")) ? "0" : "1";
            Comment parent = null;
            if ("1".equals(commentType)) {
                String lastId = Helpers.s(b, "commentLastId").isEmpty() ? Helpers.s(b, "typeId") : Helpers.s(b, "commentLastId");
                parent = st.comments.get(lastId);
                if (parent == null) throw Helpers.fail("评论不存在或已删除");
                dynamicId = parent.dynamicId;
            } else if (dynamicId.isEmpty()) {
                dynamicId = Helpers.s(b, "typeId");
            }
            Dyn x = seen(p, c, dynamicId);
            String text = Helpers.s(b, "commentText"), file = Helpers.s(b, "commentFile");
            if (text.isEmpty() && file.isEmpty()) throw Helpers.fail("评论不能为空");
            p.checkNotProhibited(c.uid, "prohibitComment");
            String me = p.me(c.uid, anon(b));
            if (!allowed(p, c.uid, x, x.commentDyn)) throw Helpers.fail("作者设置了评论权限");
            Comment k = new Comment();
            k.id = Helpers.id();
            k.dynamicId = x.id;
            k.userId = me;
            k.anonymous = anon(b);
            k.commentType = commentType;
            k.text = text;
            k.file = file;
            k.address = Helpers.s(b, "address");
            k.createTime = Helpers.now();
            k.time = System.currentTimeMillis();
            if (parent != null) {
                k.typeId = parent.id;
                k.lastId = parent.id;
                k.expansionId = parent.expansionId.isEmpty() ? parent.id : parent.expansionId;
                k.replyToUserId = parent.userId;
            } else {
                k.typeId = x.id;
            }
            st.comments.put(k.id, k);
            if (parent != null) notice(p, parent.userId, me, 4, x.id, k.id, x.anonymous);
            if (parent == null || !parent.userId.equals(x.userId)) notice(p, x.userId, me, 2, x.id, k.id, x.anonymous);
            return comment(p, c.uid, k, true);
        });

        r.put(d + "delComment", c -> {
            Comment k = st.comments.get(Helpers.need(c.b, "id"));
            if (k == null) throw Helpers.fail("评论不存在或已删除");
            // The author, or a manager account (the app offers managers every delete).
            if (!p.realOf(k.userId).equals(c.uid) && !Features.isManager(c.user)) throw Helpers.fail("只能删除自己的评论");
            st.comments.remove(k.id);
            if (k.expansionId.isEmpty()) st.comments.values().removeIf(o -> k.id.equals(o.expansionId));
            return "";
        });

        r.put(d + "commentLike", c -> {
            JsonObject b = c.b;
            Comment k = st.comments.get(Helpers.need(b, "id"));
            if (k == null) throw Helpers.fail("评论不存在或已删除");
            String me = p.me(c.uid, anon(b));
            String thumbs = "1".equals(Helpers.s(b, "thumbs")) ? "1" : "0";
            if ("1".equals(thumbs)) {
                if (k.thumbs.add(me)) notice(p, k.userId, me, 5, k.dynamicId, k.id, k.anonymous);
            } else {
                k.thumbs.remove(me);
            }
            return Helpers.obj("id", k.id, "thumbs", thumbs, "thumbsNum", k.thumbs.size(), "type", Helpers.s(b, "type"));
        });

        r.put(d + "commentsDisplays", c -> {
            Dyn x = seen(p, c, Helpers.need(c.b, "id"));
            List<Comment> top = new ArrayList<>();
            for (Comment k : st.comments.values()) {
                if (k.dynamicId.equals(x.id) && k.expansionId.isEmpty()) top.add(k);
            }
            top.sort(Comparator.comparingLong((Comment k) -> k.time).reversed());
            List<Object> out = new ArrayList<>();
            for (Comment k : Helpers.slice(top, Helpers.pageNum(c.b), Helpers.pageSize(c.b))) out.add(comment(p, c.uid, k, true));
            Map<String, Object> pg = Helpers.page(top, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
            pg.put("lists", out);
            pg.put("list", out);
            return pg;
        });

        r.put(d + "commentsDisplaysSon", c -> {
            String root = Helpers.s(c.b, "expansionId");
            if (root.isEmpty()) root = Helpers.need(c.b, "id");
            List<Comment> rs = replies(st, root);
            List<Object> out = new ArrayList<>();
            for (Comment k : Helpers.slice(rs, Helpers.pageNum(c.b), Helpers.pageSize(c.b))) out.add(comment(p, c.uid, k, false));
            Map<String, Object> pg = Helpers.page(rs, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
            pg.put("lists", out);
            pg.put("list", out);
            return pg;
        });

        r.put(d + "dynamicNotification", c -> {
            JsonObject b = c.b;
            String me = p.me(c.uid, anon(b));
            String type = Helpers.s(b, "type");
            List<Object> out = new ArrayList<>();
            List<Notice> mine = new ArrayList<>();
            for (int n = st.notices.size() - 1; n >= 0; n--) {
                Notice o = st.notices.get(n);
                if (!o.toUser.equals(me)) continue;
                if (!type.isEmpty() && !"0".equals(type) && !type.equals(o.type)) continue;
                mine.add(o);
            }
            for (Notice o : Helpers.slice(mine, Helpers.pageNum(b), Helpers.pageSize(b))) out.add(notification(p, c.uid, o));
            Map<String, Object> pg = Helpers.page(mine, Helpers.pageNum(b), Helpers.pageSize(b));
            pg.put("lists", out);
            pg.put("list", out);
            return pg;
        });

        r.put(d + "clearnDynamicNotification", c -> {
            String me = p.me(c.uid, anon(c.b));
            for (Notice o : st.notices) if (o.toUser.equals(me)) o.read = true;
            return "";
        });

        r.put(d + "redDot", c -> {
            String me = p.me(c.uid, anon(c.b));
            int n = 0;
            for (Notice o : st.notices) if (o.toUser.equals(me) && !o.read) n++;
            return Helpers.obj("redDot", n, "count", n, "nums", n);
        });

        r.put(d + "setDynamicPermissions", c -> {
            JsonObject b = c.b;
            String me = p.me(c.uid, anon(b));
            String target = Helpers.need(b, "targetUserId");
            if (Helpers.has(b, "dontHisMe")) flag(FeatureState.setOf(st.hideMeFrom, me), target, Helpers.s(b, "dontHisMe"));
            if (Helpers.has(b, "dontHisMy")) flag(FeatureState.setOf(st.hideTheirs, me), target, Helpers.s(b, "dontHisMy"));
            return permissions(st, me, target);
        });

        r.put(d + "dynamicPermissions", c -> {
            String me = p.me(c.uid, anon(c.b));
            return permissions(st, me, Helpers.need(c.b, "targetUserId"));
        });

        r.put(d + "shieldList", c -> {
            String me = p.me(c.uid, anon(c.b));
            List<Object> out = new ArrayList<>();
            for (String t : FeatureState.setOf(st.hideTheirs, me)) {
                out.add(Helpers.obj("userId", t, "userName", p.nameOf(t), "userHead", p.headOf(t),
                        "remarks", p.remark(c.uid, t), "dontHisMy", "1"));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put(d + "personState", c -> {
            JsonObject b = c.b;
            String me = p.me(c.uid, anon(b));
            String target = Helpers.s(b, "targetUserId");
            if (target.isEmpty()) target = me;
            int fans = 0;
            for (Map.Entry<String, Set<String>> e : st.follows.entrySet()) if (e.getValue().contains(target)) fans++;
            int dynamics = 0;
            for (Dyn x : st.dyns.values()) if (x.userId.equals(target)) dynamics++;
            Map<String, Object> vo = p.userVo(c.uid, target);
            vo.put("sex", Helpers.sex(p.sexOf(target)));
            vo.put("sign", p.signOf(target));
            vo.put("age", p.isAnon(target) ? "" : p.age(target));
            return Helpers.obj("personUserVo", vo,
                    "followState", Helpers.bool(FeatureState.setOf(st.follows, me).contains(target)),
                    "friendState", Helpers.bool(p.friends(c.uid, p.realOf(target)) && !p.isAnon(target)),
                    "numbConcerns", FeatureState.setOf(st.follows, target).size(), "numfans", fans,
                    "dynamicNum", dynamics, "targetUserId", target, "userId", me);
        });

        r.put(d + "anonymous", c -> p.anonProfile(c.uid));

        r.put(d + "updateAnonymous", c -> {
            JsonObject b = c.b;
            Map<String, Object> a = p.anonProfile(c.uid);
            for (String k : new String[]{"anonymousUserSign", "anonymousUserSex", "anonymousUserHead", "anonymousUserName"}) {
                if (Helpers.has(b, k)) a.put(k, Helpers.s(b, k));
            }
            return "";
        });

        r.put(d + "collection", c -> {
            JsonObject b = c.b;
            Dyn x = seen(p, c, Helpers.need(b, "id"));
            String state = "1".equals(Helpers.s(b, "typeState")) ? "1" : "0";
            if ("1".equals(state)) x.collectedBy.add(c.uid);
            else x.collectedBy.remove(c.uid);
            return Helpers.obj("id", x.id, "typeState", state);
        });

        r.put(d + "collectionList", c -> {
            List<Dyn> out = new ArrayList<>();
            for (Dyn x : st.dyns.values()) if (x.collectedBy.contains(c.uid) && visible(p, c.uid, x)) out.add(x);
            out.sort(Comparator.comparingLong((Dyn x) -> x.time).reversed());
            return plazaPage(p, c.uid, out, c.b);
        });
    }

    // ---- feed

    private static Object feed(Features p, Features.Call c, JsonObject b, boolean bao) {
        FeatureState st = p.st;
        String anonymous = bao ? "0" : anon(b);
        String type = Helpers.s(b, "type");
        String sex = Helpers.sex(Helpers.s(b, "sex"));
        String me = p.me(c.uid, anonymous);
        boolean followedOnly = ("2".equals(anonymous) && "2".equals(type)) || ("1".equals(anonymous) && "1".equals(type));
        boolean hot = "2".equals(anonymous) && "0".equals(type);
        List<Dyn> out = new ArrayList<>();
        for (Dyn x : st.dyns.values()) {
            if (!x.anonymous.equals(anonymous)) continue;
            if (!visible(p, c.uid, x)) continue;
            if (!sex.isEmpty() && !sex.equals(Helpers.sex(p.sexOf(x.userId)))) continue;
            if (followedOnly && !FeatureState.setOf(st.follows, me).contains(x.userId)) continue;
            out.add(x);
        }
        Comparator<Dyn> newest = Comparator.comparingLong((Dyn x) -> x.time).reversed();
        if (hot) {
            out.sort(Comparator.comparingInt((Dyn x) -> x.thumbs.size() + x.hugs.size() + commentCount(st, x.id))
                    .reversed().thenComparing(newest));
        } else {
            out.sort(newest);
        }
        return plazaPage(p, c.uid, out, b);
    }

    static Map<String, Object> plazaPage(Features p, String viewer, List<Dyn> all, JsonObject b) {
        List<Object> items = new ArrayList<>();
        for (Dyn x : Helpers.slice(all, Helpers.pageNum(b), Helpers.pageSize(b))) items.add(plaza(p, viewer, x));
        Map<String, Object> pg = Helpers.page(all, Helpers.pageNum(b), Helpers.pageSize(b));
        pg.put("lists", items);
        pg.put("list", items);
        return pg;
    }

    /** PlazaInfo / PlazaDetail of a post as the viewer sees it. */
    static Map<String, Object> plaza(Features p, String viewer, Dyn x) {
        FeatureState st = p.st;
        String me = p.me(viewer, x.anonymous);
        Map<String, Object> user = p.userVo(viewer, x.userId);
        Map<String, Object> content = Helpers.obj("content", x.content, "file", x.file, "address", x.address);
        return Helpers.obj("id", x.id, "userId", x.userId, "anonymous", x.anonymous, "createTime", x.createTime,
                "address", x.address, "ipAddress", x.ipAddress,
                "commentNum", commentCount(st, x.id), "thumbsNum", x.thumbs.size(), "hugNum", x.hugs.size(),
                "thumbsState", Helpers.bool(x.thumbs.contains(me)), "hugNumState", Helpers.bool(x.hugs.contains(me)),
                "collectionState", Helpers.bool(x.collectedBy.contains(viewer)),
                "followState", Helpers.bool(FeatureState.setOf(st.follows, me).contains(x.userId)),
                "friendState", Helpers.bool(!p.isAnon(x.userId) && p.friends(viewer, x.userId)),
                "lookAtDynamic", x.lookAt, "commentDynamic", x.commentDyn, "forwardDynamic", x.forwardDyn,
                "forward", x.forward, "forwardId", x.forwardId,
                "width", 0, "height", 0,
                "dynamicListUserVo", user, "dynamicListContentVo", content);
    }

    static int commentCount(FeatureState st, String dynamicId) {
        int n = 0;
        for (Comment k : st.comments.values()) if (k.dynamicId.equals(dynamicId)) n++;
        return n;
    }

    static List<Comment> replies(FeatureState st, String rootId) {
        List<Comment> rs = new ArrayList<>();
        for (Comment k : st.comments.values()) if (rootId.equals(k.expansionId)) rs.add(k);
        rs.sort(Comparator.comparingLong((Comment k) -> k.time));
        return rs;
    }

    /**
     * DynamicComment (top level, with its first replies under "lists" and their count as displayNum)
     * or DynamicCommentItem; commentNum is the comment's like count, commentState whether I like it.
     */
    static Map<String, Object> comment(Features p, String viewer, Comment k, boolean withReplies) {
        FeatureState st = p.st;
        String me = p.me(viewer, k.anonymous);
        Map<String, Object> m = Helpers.obj("id", k.id, "typeId", k.typeId, "dynamicId", k.dynamicId,
                "commentType", k.commentType, "commentText", k.text, "commentFile", k.file, "address", k.address,
                "commentLastId", k.lastId, "expansionId", k.expansionId, "createTime", k.createTime,
                "userId", k.userId, "userName", p.nameOf(k.userId), "userHead", p.headOf(k.userId),
                "chatVip", p.isAnon(k.userId) ? "0" : p.chatVip(k.userId), "remarksName", p.remark(viewer, k.userId),
                "commentUserId", k.replyToUserId,
                "commentUserName", k.replyToUserId.isEmpty() ? "" : p.nameOf(k.replyToUserId),
                "commentUserRemarks", k.replyToUserId.isEmpty() ? "" : p.remark(viewer, k.replyToUserId),
                "commentState", Helpers.bool(k.thumbs.contains(me)), "thumbs", Helpers.bool(k.thumbs.contains(me)),
                "thumbsNum", k.thumbs.size(), "commentNum", k.thumbs.size(), "unRead", 0);
        if (k.expansionId.isEmpty()) {
            List<Comment> rs = replies(st, k.id);
            List<Object> first = new ArrayList<>();
            if (withReplies) {
                for (Comment o : rs.subList(0, Math.min(2, rs.size()))) first.add(comment(p, viewer, o, false));
            }
            m.put("displayNum", rs.size());
            m.put("lists", first);
        } else {
            m.put("displayNum", 0);
            m.put("lists", new ArrayList<>());
        }
        return m;
    }

    private static Map<String, Object> notification(Features p, String viewer, Notice o) {
        FeatureState st = p.st;
        Dyn x = st.dyns.get(o.dynamicId);
        Comment k = o.commentId.isEmpty() ? null : st.comments.get(o.commentId);
        Object commentsRes = "";
        if (k != null) {
            Comment parent = k.lastId.isEmpty() ? null : st.comments.get(k.lastId);
            Object nested = parent == null ? null : Helpers.obj("id", parent.id, "commentText", parent.text,
                    "commentFile", parent.file, "userName", p.nameOf(parent.userId), "userId", parent.userId);
            Map<String, Object> cr = Helpers.obj("id", k.id, "commentText", k.text, "commentFile", k.file,
                    "userName", p.nameOf(k.userId), "userId", k.userId);
            if (nested != null) cr.put("commentsRes", nested);
            commentsRes = cr;
        }
        Map<String, Object> m = Helpers.obj("id", o.dynamicId, "noticeId", o.id, "type", o.type, "typeName", o.typeName,
                "createTime", o.createTime, "userId", o.fromUser, "userName", p.nameOf(o.fromUser),
                "userHead", p.headOf(o.fromUser),
                "content", x == null ? "" : x.content, "file", x == null ? "" : x.file,
                "contentUserName", x == null ? "" : p.nameOf(x.userId), "anonymous", o.anonymous,
                "unRead", o.read ? 0 : 1);
        if (k != null) m.put("commentsRes", commentsRes);
        return m;
    }

    private static Object followList(Features p, Features.Call c, boolean following) {
        FeatureState st = p.st;
        JsonObject b = c.b;
        String me = p.me(c.uid, anon(b));
        String target = Helpers.s(b, "targetUserId");
        if (target.isEmpty()) target = me;
        List<String> ids = new ArrayList<>();
        if (following) {
            ids.addAll(FeatureState.setOf(st.follows, target));
        } else {
            for (Map.Entry<String, Set<String>> e : st.follows.entrySet()) {
                if (e.getValue().contains(target)) ids.add(e.getKey());
            }
        }
        List<Object> out = new ArrayList<>();
        for (String u : ids) {
            Map<String, Object> vo = p.userVo(c.uid, u);
            vo.put("followState", Helpers.bool(FeatureState.setOf(st.follows, me).contains(u)));
            vo.put("fansState", Helpers.bool(FeatureState.setOf(st.follows, u).contains(me)));
            out.add(vo);
        }
        return Helpers.page(out, Helpers.pageNum(b), Helpers.pageSize(b));
    }

    private static List<Object> users(Features p, String viewer, Set<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String u : ids) out.add(p.userVo(viewer, u));
        return out;
    }

    // ---- rules

    /** Whether the viewer (a real user) may see the post. */
    static boolean visible(Features p, String viewer, Dyn x) {
        FeatureState st = p.st;
        String owner = p.realOf(x.userId);
        if (owner.equals(viewer)) return true;
        String me = p.me(viewer, x.anonymous);
        if (FeatureState.setOf(st.hideMeFrom, x.userId).contains(me)) return false;
        if (FeatureState.setOf(st.hideTheirs, me).contains(x.userId)) return false;
        return allowed(p, viewer, x, x.lookAt);
    }

    /** The audience codes of the create screen: 0 all, 1 fans and friends, 2 fans, 3 friends, 4 only me. */
    static boolean allowed(Features p, String viewer, Dyn x, String who) {
        String owner = p.realOf(x.userId);
        if (owner.equals(viewer)) return true;
        boolean fan = FeatureState.setOf(p.st.follows, p.me(viewer, x.anonymous)).contains(x.userId);
        boolean friend = p.friends(viewer, owner);
        switch (who) {
            case "1": return fan || friend;
            case "2": return fan;
            case "3": return friend;
            case "4": return false;
            default: return true;
        }
    }

    private static Dyn seen(Features p, Features.Call c, String id) {
        Dyn x = p.st.dyns.get(id);
        if (x == null || !visible(p, c.uid, x)) throw Helpers.fail("动态不存在或已删除");
        return x;
    }

    private static Dyn own(Features p, Features.Call c, String id) {
        Dyn x = p.st.dyns.get(id);
        if (x == null) throw Helpers.fail("动态不存在或已删除");
        if (!p.realOf(x.userId).equals(c.uid)) throw Helpers.fail("只能操作自己的动态");
        return x;
    }

    private static void saveDraft(Features p, Features.Call c) {
        JsonObject b = c.b;
        String anonymous = anon(b);
        p.st.drafts.put(c.uid + "|" + anonymous, Helpers.obj("content", Helpers.s(b, "content"), "file", Helpers.s(b, "file"),
                "address", Helpers.s(b, "address"), "lookAtDynamic", Helpers.s(b, "lookAtDynamic"),
                "commentDynamic", Helpers.s(b, "commentDynamic"), "forwardDynamic", Helpers.s(b, "forwardDynamic"),
                "anonymous", anonymous));
    }

    private static Map<String, Object> permissions(FeatureState st, String me, String target) {
        return Helpers.obj("userId", me, "targetUserId", target,
                "dontHisMe", Helpers.bool(FeatureState.setOf(st.hideMeFrom, me).contains(target)),
                "dontHisMy", Helpers.bool(FeatureState.setOf(st.hideTheirs, me).contains(target)));
    }

    static void notice(Features p, String to, String from, int type, String dynamicId, String commentId, String anonymous) {
        if (to.equals(from) || p.realOf(to).equals(p.realOf(from))) return;
        Notice o = new Notice();
        o.id = Helpers.id();
        o.toUser = to;
        o.fromUser = from;
        o.type = String.valueOf(type);
        o.typeName = NOTICE_NAMES[type];
        o.dynamicId = dynamicId;
        o.commentId = commentId;
        o.anonymous = anonymous == null ? "0" : anonymous;
        o.createTime = Helpers.now();
        p.st.notices.add(o);
    }

    private static void flag(Set<String> set, String target, String v) {
        if ("1".equals(v)) set.add(target);
        else set.remove(target);
    }

    static String anon(JsonObject b) {
        String a = Helpers.s(b, "anonymous");
        return a.isEmpty() ? "0" : a;
    }

    private static String or0(String v) {
        return v.isEmpty() ? "0" : v;
    }
}
