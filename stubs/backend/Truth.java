/*
 * Stand-in for the app's backend server, which can't be had: truth ("真心话") — asking
 * questions, answering them and replying to answers (threads under nextNodes), the question list,
 * my questions, questions I answered, details (mine / all answers), notices with their red count,
 * and deletion. Paths under /api/trueWords/.
 */
package backend;

import backend.FeatureState.Answer;
import backend.FeatureState.Question;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Truth {
    private Truth() {
    }

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;
        String t = "/api/trueWords/";

        r.put(t + "stillProblem", c -> {
            String problem = Helpers.s(c.b, "problem").trim();
            if (problem.isEmpty()) throw Helpers.fail("问题不能为空");
            p.checkNotProhibited(c.uid, "prohibitTrueWords");
            Question q = new Question();
            q.id = Helpers.id();
            q.userId = c.uid;
            q.problem = problem;
            q.createTime = Helpers.now();
            q.time = System.currentTimeMillis();
            st.questions.put(q.id, q);
            return Helpers.obj("id", q.id);
        });

        r.put(t + "questionAnswering", c -> {
            JsonObject b = c.b;
            Question q = st.questions.get(Helpers.need(b, "dataId"));
            if (q == null) throw Helpers.fail("问题不存在或已删除");
            String content = Helpers.s(b, "dataContent").trim();
            if (content.isEmpty()) throw Helpers.fail("回答不能为空");
            p.checkNotProhibited(c.uid, "prohibitTrueWords");
            String commentId = Helpers.s(b, "commentId");
            if (!commentId.isEmpty() && !commentId.equals(q.id) && find(st, commentId) == null) {
                throw Helpers.fail("回答不存在或已删除");
            }
            Answer a = new Answer();
            a.id = Helpers.id();
            a.questionId = q.id;
            a.userId = c.uid;
            a.commentId = commentId.equals(q.id) ? "" : commentId;
            a.commentType = Helpers.s(b, "commentType");
            a.content = content;
            a.address = Helpers.s(b, "address");
            a.createTime = Helpers.now();
            a.time = System.currentTimeMillis();
            st.answers.add(a);
            return Helpers.obj("id", a.id);
        });

        r.put(t + "trueWordList", c -> {
            List<Question> qs = new ArrayList<>(st.questions.values());
            qs.sort(Comparator.comparingLong((Question q) -> q.time).reversed());
            List<Object> out = new ArrayList<>();
            for (Question q : Helpers.slice(qs, Helpers.pageNum(c.b), Helpers.pageSize(c.b))) {
                Map<String, Object> m = question(p, q);
                List<Answer> top = top(st, q.id);
                List<Object> preview = new ArrayList<>();
                if (!top.isEmpty()) preview.add(answer(p, c.uid, top.get(top.size() - 1), false));
                m.put("list", preview);
                out.add(m);
            }
            Map<String, Object> pg = Helpers.page(qs, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
            pg.put("list", out);
            pg.put("lists", out);
            return pg;
        });

        r.put(t + "myQuestion", c -> {
            List<Question> qs = new ArrayList<>();
            for (Question q : st.questions.values()) if (q.userId.equals(c.uid)) qs.add(q);
            return questionPage(p, qs, c.b);
        });

        r.put(t + "questionsMyAnswered", c -> {
            Set<String> ids = new LinkedHashSet<>();
            for (Answer a : st.answers) if (a.userId.equals(c.uid)) ids.add(a.questionId);
            List<Question> qs = new ArrayList<>();
            for (String id : ids) if (st.questions.containsKey(id)) qs.add(st.questions.get(id));
            return questionPage(p, qs, c.b);
        });

        // The asker sees every answer, anyone else his own answers (each with its replies).
        r.put(t + "details", c -> {
            Question q = need(st, c.b);
            List<Object> out = new ArrayList<>();
            for (Answer a : top(st, q.id)) {
                if (q.userId.equals(c.uid) || a.userId.equals(c.uid)) out.add(answer(p, c.uid, a, true));
            }
            Map<String, Object> m = question(p, q);
            m.put("list", Helpers.slice(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b)));
            markRead(st, c.uid, q.id);
            return m;
        });

        r.put(t + "detailsAll", c -> {
            Question q = need(st, c.b);
            List<Object> out = new ArrayList<>();
            for (Answer a : top(st, q.id)) out.add(answer(p, c.uid, a, true));
            Map<String, Object> m = question(p, q);
            m.put("list", Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b)));
            markRead(st, c.uid, q.id);
            return m;
        });

        r.put(t + "notice", c -> {
            List<Object> out = new ArrayList<>();
            for (int n = st.answers.size() - 1; n >= 0; n--) {
                Answer a = st.answers.get(n);
                if (!forMe(st, c.uid, a)) continue;
                Question q = st.questions.get(a.questionId);
                Answer parent = a.commentId.isEmpty() ? null : find(st, a.commentId);
                List<Object> next = new ArrayList<>();
                if (parent != null) next.add(answer(p, c.uid, parent, false));
                Map<String, Object> details = parent != null
                        ? Helpers.obj("id", parent.id, "dataContent", parent.content, "userName", p.nameOf(parent.userId))
                        : Helpers.obj("id", q == null ? "" : q.id, "dataContent", q == null ? "" : q.problem,
                        "userName", q == null ? "" : p.nameOf(q.userId));
                out.add(Helpers.obj("id", a.id, "dataId", a.questionId, "userId", a.userId, "userName", p.nameOf(a.userId),
                        "userHead", p.headOf(a.userId), "dataContent", a.content, "createTime", a.createTime,
                        "detailsRes", details, "nextNodes", next));
                a.readByOwner = true;
            }
            return out;
        });

        r.put(t + "trueWordsInit", c -> {
            int n = 0;
            for (Answer a : st.answers) if (forMe(st, c.uid, a) && !a.readByOwner) n++;
            int mine = 0;
            for (Question q : st.questions.values()) if (q.userId.equals(c.uid)) mine++;
            return Helpers.obj("redCount", n, "questionNum", mine);
        });

        r.put(t + "delProblem", c -> {
            Question q = st.questions.get(Helpers.need(c.b, "id"));
            if (q == null) throw Helpers.fail("问题不存在或已删除");
            if (!q.userId.equals(c.uid)) throw Helpers.fail("只能删除自己的问题");
            st.questions.remove(q.id);
            st.answers.removeIf(a -> a.questionId.equals(q.id));
            return "";
        });

        r.put(t + "delComment", c -> {
            Answer a = find(st, Helpers.need(c.b, "id"));
            if (a == null) throw Helpers.fail("回答不存在或已删除");
            if (!a.userId.equals(c.uid)) throw Helpers.fail("只能删除自己的回答");
            removeTree(st, a.id);
            return "";
        });
    }

    private static Question need(FeatureState st, JsonObject b) {
        Question q = st.questions.get(Helpers.need(b, "id"));
        if (q == null) throw Helpers.fail("问题不存在或已删除");
        return q;
    }

    /** The answers to my questions and the replies to my answers (not my own). */
    private static boolean forMe(FeatureState st, String uid, Answer a) {
        if (a.userId.equals(uid)) return false;
        if (!a.commentId.isEmpty()) {
            Answer parent = find(st, a.commentId);
            return parent != null && parent.userId.equals(uid);
        }
        Question q = st.questions.get(a.questionId);
        return q != null && q.userId.equals(uid);
    }

    private static void markRead(FeatureState st, String uid, String questionId) {
        for (Answer a : st.answers) if (a.questionId.equals(questionId) && forMe(st, uid, a)) a.readByOwner = true;
    }

    static Map<String, Object> question(Features p, Question q) {
        int n = top(p.st, q.id).size();
        return Helpers.obj("id", q.id, "dataId", q.id, "userId", q.userId, "userName", p.nameOf(q.userId),
                "userHead", p.headOf(q.userId), "problem", q.problem, "dataContent", q.problem,
                "countAll", n, "createTime", q.createTime);
    }

    private static Map<String, Object> questionPage(Features p, List<Question> qs, JsonObject b) {
        qs.sort(Comparator.comparingLong((Question q) -> q.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Question q : Helpers.slice(qs, Helpers.pageNum(b), Helpers.pageSize(b))) out.add(question(p, q));
        Map<String, Object> pg = Helpers.page(qs, Helpers.pageNum(b), Helpers.pageSize(b));
        pg.put("lists", out);
        pg.put("list", out);
        return pg;
    }

    static List<Answer> top(FeatureState st, String questionId) {
        List<Answer> out = new ArrayList<>();
        for (Answer a : st.answers) if (a.questionId.equals(questionId) && a.commentId.isEmpty()) out.add(a);
        return out;
    }

    /** TruthCommentListInfo with its replies under nextNodes (recursively). */
    static Map<String, Object> answer(Features p, String viewer, Answer a, boolean withReplies) {
        List<Object> next = new ArrayList<>();
        if (withReplies) {
            for (Answer o : p.st.answers) if (a.id.equals(o.commentId)) next.add(answer(p, viewer, o, true));
        }
        return Helpers.obj("id", a.id, "dataId", a.questionId, "commentId", a.commentId, "userId", a.userId,
                "userName", p.nameOf(a.userId), "userHead", p.headOf(a.userId), "userRemark", p.remark(viewer, a.userId),
                "chatVip", p.chatVip(a.userId), "dataContent", a.content, "address", a.address,
                "createTime", a.createTime, "nextNodes", next);
    }

    static Answer find(FeatureState st, String id) {
        for (Answer a : st.answers) if (a.id.equals(id)) return a;
        return null;
    }

    private static void removeTree(FeatureState st, String id) {
        List<String> kids = new ArrayList<>();
        for (Answer o : st.answers) if (id.equals(o.commentId)) kids.add(o.id);
        for (String k : kids) removeTree(st, k);
        st.answers.removeIf(o -> o.id.equals(id));
    }
}
