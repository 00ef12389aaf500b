/*
 * Stand-in for the app's backend server, which can't be had: blind boxes — making and
 * editing a box, drawing another user's box with a daily cap (more draws for making a box or
 * watching an ad that day), the "my boxes" / "drawn" lists, details, messages on a box with reply
 * threads (nextNodes), the received-messages list and its red dot. Paths under /api/blindBox/.
 */
package backend;

import backend.FeatureState.Box;
import backend.FeatureState.Leaving;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class BlindBox {
    private BlindBox() {
    }

    /** Draws a day: BASE free, one more for making a box that day, one more for a watched ad; never above CAP. */
    static final int BASE = 2, CAP = 4;

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;
        String b0 = "/api/blindBox/";

        r.put(b0 + "makingBlindBox", c -> {
            JsonObject b = c.b;
            p.checkNotProhibited(c.uid, "prohibitBlindBox");
            String content = Helpers.s(b, "content"), file = Helpers.s(b, "file");
            if (content.isEmpty() && file.isEmpty()) throw Helpers.fail("内容不能为空");
            Box x = new Box();
            x.id = Helpers.id();
            x.userId = c.uid;
            x.type = Helpers.s(b, "type");
            x.content = content;
            x.file = file;
            x.coverFile = Helpers.s(b, "coverFile");
            x.createTime = Helpers.now();
            x.time = System.currentTimeMillis();
            st.boxes.put(x.id, x);
            return Helpers.obj("id", x.id);
        });

        r.put(b0 + "updateBlindBoxList", c -> {
            JsonObject b = c.b;
            Box x = st.boxes.get(Helpers.need(b, "id"));
            if (x == null || !x.userId.equals(c.uid)) throw Helpers.fail("盲盒不存在");
            if (Helpers.has(b, "content")) x.content = Helpers.s(b, "content");
            if (Helpers.has(b, "file")) x.file = Helpers.s(b, "file");
            if (Helpers.has(b, "coverFile")) x.coverFile = Helpers.s(b, "coverFile");
            return "";
        });

        // type "1": the boxes I made; "2": the boxes I drew.
        r.put(b0 + "blindBoxList", c -> {
            String type = Helpers.s(c.b, "type");
            List<Object> out = new ArrayList<>();
            if ("2".equals(type)) {
                List<String> ids = new ArrayList<>(st.drawn.getOrDefault(c.uid, new ArrayList<>()));
                java.util.Collections.reverse(ids);
                for (String id : ids) {
                    Box x = st.boxes.get(id);
                    if (x != null) out.add(box(p, x));
                }
            } else {
                List<Box> mine = new ArrayList<>();
                for (Box x : st.boxes.values()) if (x.userId.equals(c.uid)) mine.add(x);
                mine.sort(Comparator.comparingLong((Box x) -> x.time).reversed());
                for (Box x : mine) out.add(box(p, x));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        // Ids comma-separated: my own boxes are deleted, drawn ones leave my list.
        r.put(b0 + "delBlindBoxList", c -> {
            for (String id : Helpers.split(Helpers.need(c.b, "id"))) {
                Box x = st.boxes.get(id);
                if (x != null && x.userId.equals(c.uid)) {
                    st.boxes.remove(id);
                    st.leavings.removeIf(l -> l.boxId.equals(id));
                } else {
                    st.drawn.getOrDefault(c.uid, new ArrayList<>()).remove(id);
                }
            }
            return "";
        });

        r.put(b0 + "blindBoxDetails", c -> {
            Box x = st.boxes.get(Helpers.need(c.b, "id"));
            if (x == null || !(x.userId.equals(c.uid) || x.drawnBy.contains(c.uid))) throw Helpers.fail("盲盒不存在或已删除");
            return box(p, x);
        });

        // "0": a draw is free; "1": today's free draws are used (make a box or watch an ad); "2": cap reached.
        r.put(b0 + "blindBoxPum", c -> Helpers.obj("countBoxNums", drawState(st, c.uid),
                "drawsToday", st.drawsToday.getOrDefault(c.uid + "|" + Helpers.today(), 0)));

        // A watched ad gives one more draw today.
        r.put(b0 + "seesLook", c -> {
            st.extraDraw.add(c.uid + "|" + Helpers.today() + "|ad");
            return "";
        });

        r.put(b0 + "blindBox", c -> {
            if (!"0".equals(drawState(st, c.uid))) throw Helpers.fail("今天的召唤次数已达上限，明天再试试吧");
            List<Box> cand = new ArrayList<>();
            for (Box x : st.boxes.values()) {
                User owner = p.user(x.userId);
                if (!x.userId.equals(c.uid) && !x.drawnBy.contains(c.uid) && owner != null && !owner.banned()) cand.add(x);
            }
            if (cand.isEmpty()) throw Helpers.fail("暂时没有可以打开的盲盒，明天再来吧");
            Box x = cand.get(p.core.random.nextInt(cand.size()));
            x.drawnBy.add(c.uid);
            st.drawn.computeIfAbsent(c.uid, k -> new ArrayList<>()).add(x.id);
            st.drawsToday.merge(c.uid + "|" + Helpers.today(), 1, Integer::sum);
            return box(p, x);
        });

        r.put(b0 + "blindBoxLeaving", c -> {
            JsonObject b = c.b;
            Box x = st.boxes.get(Helpers.need(b, "dataId"));
            if (x == null || !(x.userId.equals(c.uid) || x.drawnBy.contains(c.uid))) throw Helpers.fail("盲盒不存在或已删除");
            String content = Helpers.s(b, "content"), file = Helpers.s(b, "file");
            if (content.isEmpty() && file.isEmpty()) throw Helpers.fail("留言不能为空");
            p.checkNotProhibited(c.uid, "prohibitComment");
            String lastId = Helpers.s(b, "lastId");
            if (!lastId.isEmpty() && find(st, lastId) == null) throw Helpers.fail("留言不存在或已删除");
            Leaving l = new Leaving();
            l.id = Helpers.id();
            l.boxId = x.id;
            l.userId = c.uid;
            l.content = content;
            l.file = file;
            l.address = Helpers.s(b, "address");
            l.lastId = lastId;
            l.createTime = Helpers.now();
            l.time = System.currentTimeMillis();
            st.leavings.add(l);
            return Helpers.obj("id", l.id);
        });

        // Messages on a box: top-level ones with their reply trees.
        r.put(b0 + "blindBoxLeavingList", c -> {
            Box x = st.boxes.get(Helpers.need(c.b, "id"));
            if (x == null) throw Helpers.fail("盲盒不存在或已删除");
            List<Object> top = new ArrayList<>();
            for (Leaving l : st.leavings) {
                if (l.boxId.equals(x.id) && l.lastId.isEmpty()) top.add(leaving(p, l, true));
            }
            java.util.Collections.reverse(top);
            return Helpers.page(top, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put(b0 + "delMatching", c -> {
            Leaving l = find(st, Helpers.need(c.b, "id"));
            if (l == null) throw Helpers.fail("留言不存在或已删除");
            if (!l.userId.equals(c.uid)) throw Helpers.fail("只能删除自己的留言");
            removeTree(st, l.id);
            return "";
        });

        // Messages others left on my boxes, and replies to my messages; reading them clears the red dot.
        r.put(b0 + "blindBoxLeavingListReceived", c -> {
            List<Object> out = new ArrayList<>();
            for (int n = st.leavings.size() - 1; n >= 0; n--) {
                Leaving l = st.leavings.get(n);
                if (!received(st, c.uid, l)) continue;
                Box x = st.boxes.get(l.boxId);
                Leaving parent = l.lastId.isEmpty() ? null : find(st, l.lastId);
                List<Object> next = new ArrayList<>();
                if (parent != null) next.add(leaving(p, parent, false));
                out.add(Helpers.obj("id", l.id, "dataId", l.boxId, "userId", l.userId, "userName", p.nameOf(l.userId),
                        "userHead", p.headOf(l.userId), "content", l.content, "file", l.file, "createTime", l.createTime,
                        "boxUserId", x == null ? "" : x.userId, "boxUserName", x == null ? "" : p.nameOf(x.userId),
                        "boxContent", x == null ? "" : x.content, "boxFile", x == null ? "" : x.file,
                        "nextNodes", next));
                l.readByOwner = true;
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put(b0 + "blindBoxRed", c -> {
            int n = 0;
            for (Leaving l : st.leavings) if (received(st, c.uid, l) && !l.readByOwner) n++;
            return Integer.toString(n);
        });
    }

    static String drawState(FeatureState st, String uid) {
        String day = Helpers.today();
        int done = st.drawsToday.getOrDefault(uid + "|" + day, 0);
        boolean made = false;
        for (Box x : st.boxes.values()) if (x.userId.equals(uid) && day.equals(Helpers.day(x.time))) made = true;
        boolean ad = st.extraDraw.contains(uid + "|" + day + "|ad");
        int allowed = Math.min(CAP, BASE + (made ? 1 : 0) + (ad ? 1 : 0));
        if (done < allowed) return "0";
        if (done < CAP && (!made || !ad)) return "1";
        return "2";
    }

    private static boolean received(FeatureState st, String uid, Leaving l) {
        if (l.userId.equals(uid)) return false;
        if (!l.lastId.isEmpty()) {
            Leaving parent = find(st, l.lastId);
            return parent != null && parent.userId.equals(uid);
        }
        Box x = st.boxes.get(l.boxId);
        return x != null && x.userId.equals(uid);
    }

    static Map<String, Object> box(Features p, Box x) {
        return Helpers.obj("id", x.id, "userId", x.userId, "userName", p.nameOf(x.userId), "userHead", p.headOf(x.userId),
                "content", x.content, "file", x.file, "coverFile", x.coverFile, "type", x.type,
                "createTime", x.createTime, "status", 0, "drawNum", x.drawnBy.size());
    }

    /** BlindLeavingListInfo with its replies (nextNodes, recursively). */
    static Map<String, Object> leaving(Features p, Leaving l, boolean withReplies) {
        List<Object> next = new ArrayList<>();
        if (withReplies) {
            for (Leaving o : p.st.leavings) if (l.id.equals(o.lastId)) next.add(leaving(p, o, true));
        }
        return Helpers.obj("id", l.id, "dataId", l.boxId, "lastId", l.lastId, "userId", l.userId,
                "userName", p.nameOf(l.userId), "userHead", p.headOf(l.userId), "chatVip", p.chatVip(l.userId),
                "content", l.content, "file", l.file, "address", l.address, "createTime", l.createTime,
                "nextNodes", next);
    }

    static Leaving find(FeatureState st, String id) {
        for (Leaving l : st.leavings) if (l.id.equals(id)) return l;
        return null;
    }

    private static void removeTree(FeatureState st, String id) {
        List<String> kids = new ArrayList<>();
        for (Leaving o : st.leavings) if (id.equals(o.lastId)) kids.add(o.id);
        for (String k : kids) removeTree(st, k);
        st.leavings.removeIf(o -> o.id.equals(id));
    }
}
