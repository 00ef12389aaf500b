/*
 * Stand-in for the app's backend server, which can't be had: reports and feedback — the
 * report types with their reasons, filing a report (kept for the managers), and feedback from both
 * the old and the new service.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Report {
    private Report() {
    }

    /** Report types (id, name) and their reasons (id, name). */
    static final String[][] TYPES = {{"1", "违法违规"}, {"2", "色情低俗"}, {"3", "骚扰诈骗"}, {"4", "其他"}};
    static final String[][][] REASONS = {
            {{"11", "涉政有害"}, {"12", "赌博"}, {"13", "违禁品"}},
            {{"21", "色情"}, {"22", "低俗"}},
            {{"31", "骚扰"}, {"32", "诈骗"}, {"33", "广告"}},
            {{"41", "侵权"}, {"42", "其他"}}};

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;

        r.put("/api/report/reportList", c -> {
            List<Object> out = new ArrayList<>();
            for (int n = 0; n < TYPES.length; n++) {
                List<Object> reasons = new ArrayList<>();
                for (String[] x : REASONS[n]) reasons.add(Helpers.obj("reasonId", x[0], "reasonName", x[1], "status", 0));
                out.add(Helpers.obj("typeId", TYPES[n][0], "typeName", TYPES[n][1], "status", 0, "list", reasons));
            }
            return out;
        });

        r.put("/api/report/report", c -> {
            JsonObject b = c.b;
            String typeId = Helpers.need(b, "reportTypeId");
            boolean known = false;
            for (String[] t : TYPES) known |= t[0].equals(typeId);
            if (!known) throw Helpers.fail("请选择举报类型");
            st.reports.add(Helpers.obj("id", Helpers.id(), "userId", c.uid, "businessId", Helpers.s(b, "businessId"),
                    "type", Helpers.s(b, "type"), "reportTypeId", typeId, "reportReasonId", Helpers.s(b, "reportReasonId"),
                    "explain", Helpers.s(b, "explain"), "file", Helpers.s(b, "file"), "createTime", Helpers.now()));
            return "";
        });

        Features.H feedback = c -> {
            JsonObject b = c.b;
            String content = Helpers.s(b, "content").trim();
            if (content.isEmpty()) throw Helpers.fail("请填写反馈内容");
            st.feedbacks.add(Helpers.obj("id", Helpers.id(), "userId", c.uid, "type", Helpers.s(b, "type"), "content", content,
                    "files", Helpers.s(b, "files"), "createTime", Helpers.now()));
            return "";
        };
        r.put("/api/help/feedback", feedback);
        r.put("/api/v1/feedback/addFeedback", feedback);
    }
}
