/*
 * Stand-in for the app's backend server, which can't be had: points (AppServiceNew,
 * /api/v1/point and /api/v1/withdraw) — the video task and its daily cap, the balance, the history,
 * the Alipay account for withdrawals, withdrawing with min/max (41000 when no Alipay account is
 * bound), the caller's withdraw orders, and for auditing accounts all orders and their audit.
 * 100 points are 1 yuan; an order's money is in fen. No money is paid out here: an approved order
 * stays "paying" (status 1).
 */
package backend;

import backend.FeatureState.PointLog;
import backend.FeatureState.WithdrawOrder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers the point and withdraw routes, all working on the shared FeatureState. add changes a
 * balance in st.points and appends a PointLog, and videos counts today's video tasks under the key
 * uid plus "|" plus today's date. doVideoTask needs a nowTime within ten minutes of the server
 * clock and allows at most 20 tasks a day. withdrawPoint takes the points off at once and records
 * the order's money as equal to the points. auditWithdraw accepts only orders still at status 0,
 * and only status 3 gives the points back.
 */
final class Points {
    private Points() {
    }

    static final int VIDEO_POINTS = 10, VIDEOS_A_DAY = 20, MIN = 1000, MAX = 50000;
    static final int NO_ALIPAY = 41000;

    static void routes(Features p, Map<String, Features.H> posts, Map<String, Features.H> gets) {
        FeatureState st = p.st;
        String v = "/api/v1/";

        gets.put(v + "point/getWatchAdType", c -> {
            if (videos(st, c.uid) >= VIDEOS_A_DAY) throw Helpers.fail("今日视频任务已完成，明天再来吧");
            return "1";
        });

        posts.put(v + "point/doVideoTask", c -> {
            JsonObject b = c.b;
            long sent = Helpers.parseLong(Helpers.s(b, "nowTime"), 0);
            if (Math.abs(System.currentTimeMillis() - sent) > 10 * 60_000L) throw Helpers.fail("任务已过期");
            String key = c.uid + "|" + Helpers.today();
            int done = videos(st, c.uid);
            if (done >= VIDEOS_A_DAY) throw Helpers.fail("今日视频任务已完成，明天再来吧");
            st.videoTasks.put(key, done + 1);
            add(st, c.uid, VIDEO_POINTS, "观看视频奖励", "1");
            return Helpers.obj("point", VIDEO_POINTS, "total", points(st, c.uid), "times", done + 1);
        });

        gets.put(v + "point/getUserPoint", c -> points(st, c.uid));

        posts.put(v + "point/getPointHistory", c -> {
            JsonObject b = c.b;
            String type = Helpers.s(b, "type");
            List<Object> out = new ArrayList<>();
            for (int n = st.pointLogs.size() - 1; n >= 0; n--) {
                PointLog l = st.pointLogs.get(n);
                if (!l.userId.equals(c.uid)) continue;
                // The app's history screen asks for "all" or "today"; other values name a log type.
                if ("today".equals(type) && !l.createTime.startsWith(Helpers.today())) continue;
                if (!type.isEmpty() && !"0".equals(type) && !"all".equals(type) && !"today".equals(type)
                        && !type.equals(l.type)) continue;
                out.add(Helpers.obj("content", l.content, "createTime", l.createTime, "point", l.point, "type", l.type));
            }
            return Helpers.page(out, Helpers.pageNum(b), Helpers.pageSize(b));
        });

        gets.put(v + "withdraw/getWithdrawInfo", c -> {
            String[] a = st.alipay.get(c.uid);
            return Helpers.obj("min", MIN, "max", MAX, "point", points(st, c.uid),
                    "withdrawHint", "满" + MIN + "积分可提现，单次最多" + MAX + "积分，100积分=1元，提交后需人工审核",
                    "alipayName", a == null ? "" : a[0], "alipayAccount", a == null ? "" : a[1]);
        });

        posts.put(v + "withdraw/saveAlipay", c -> {
            String name = Helpers.need(c.b, "name"), phone = Helpers.need(c.b, "phone");
            st.alipay.put(c.uid, new String[]{name, phone});
            return Helpers.obj("name", name, "phone", phone, "alipayName", name, "alipayAccount", phone, "userId", c.uid);
        });

        posts.put(v + "withdraw/withdrawPoint", c -> {
            int point = Helpers.i(c.b, "point", 0);
            String[] a = st.alipay.get(c.uid);
            if (a == null) throw Helpers.fail(NO_ALIPAY, "请先绑定支付宝账号");
            if (point < MIN) throw Helpers.fail("提现积分不能低于" + MIN);
            if (point > MAX) throw Helpers.fail("提现积分不能高于" + MAX);
            if (point > points(st, c.uid)) throw Helpers.fail("积分不足");
            add(st, c.uid, -point, "积分提现", "2");
            WithdrawOrder o = new WithdrawOrder();
            o.orderNum = "W" + System.currentTimeMillis() + p.core.nextNumber();
            o.userId = c.uid;
            o.alipayName = a[0];
            o.alipayAccount = a[1];
            o.point = point;
            o.money = point;
            o.startTime = Helpers.now();
            o.type = "0";
            st.withdrawOrders.add(o);
            return Helpers.obj("orderNum", o.orderNum);
        });

        posts.put(v + "withdraw/getWithdrawOrder", c -> {
            List<Object> out = new ArrayList<>();
            for (int n = st.withdrawOrders.size() - 1; n >= 0; n--) {
                WithdrawOrder o = st.withdrawOrders.get(n);
                if (o.userId.equals(c.uid)) out.add(record(p, o));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        // For auditing accounts: all orders (type -1) or those of one status.
        posts.put(v + "withdraw/getAllWithdrawOrder", c -> {
            if (!Features.mayAuditWithdraw(c.user)) throw Helpers.fail(403, "没有权限");
            int type = Helpers.i(c.b, "type", -1);
            List<Object> out = new ArrayList<>();
            for (int n = st.withdrawOrders.size() - 1; n >= 0; n--) {
                WithdrawOrder o = st.withdrawOrders.get(n);
                if (type < 0 || o.status == type) out.add(record(p, o));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        // status 1: approved (paying), 2: refused for abuse (points kept back), 3: refused (points returned).
        posts.put(v + "withdraw/auditWithdraw", c -> {
            if (!Features.mayAuditWithdraw(c.user)) throw Helpers.fail(403, "没有权限");
            String num = Helpers.need(c.b, "orderNum");
            int status = Helpers.i(c.b, "status", -1);
            if (status < 1 || status > 3) throw Helpers.fail("审核状态错误");
            for (WithdrawOrder o : st.withdrawOrders) {
                if (!o.orderNum.equals(num)) continue;
                if (o.status != 0) throw Helpers.fail("该订单已审核");
                String target = Helpers.s(c.b, "targetUid");
                if (!target.isEmpty() && !target.equals(o.userId)) throw Helpers.fail("订单与用户不符");
                o.status = status;
                o.remark = status == 1 ? "审核通过" : status == 2 ? "违规提现" : "审核未通过，积分已退回";
                if (status == 3) add(st, o.userId, o.point, "提现退回", "1");
                return "";
            }
            throw Helpers.fail("订单不存在");
        });
    }

    static long points(FeatureState st, String uid) {
        return st.points.getOrDefault(uid, 0L);
    }

    static int videos(FeatureState st, String uid) {
        return st.videoTasks.getOrDefault(uid + "|" + Helpers.today(), 0);
    }

    static void add(FeatureState st, String uid, long amount, String content, String type) {
        st.points.merge(uid, amount, Long::sum);
        PointLog l = new PointLog();
        l.userId = uid;
        l.point = amount;
        l.content = content;
        l.type = type;
        l.createTime = Helpers.now();
        st.pointLogs.add(l);
    }

    static Map<String, Object> record(Features p, WithdrawOrder o) {
        User u = p.user(o.userId);
        return Helpers.obj("orderNum", o.orderNum, "userId", o.userId, "userName", u == null ? "" : u.userName,
                "userCid", u == null ? "" : u.codeId, "alipayName", o.alipayName, "alipayAccount", o.alipayAccount,
                "point", o.point, "money", (long) o.money, "startTime", o.startTime, "remark", o.remark,
                "status", o.status, "type", 0);
    }
}
