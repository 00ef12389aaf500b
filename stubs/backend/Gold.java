/*
 * Stand-in for the app's backend server, which can't be had: gold — the initial page with
 * balance and tasks, the weekly sign-in list and sign-in, task rewards (posting, watching a video,
 * the first-login reward), gifts (catalogue, giving them for gold with code 301 when the balance is
 * short, received/sent lists), the bill, the gift ranking, and gold recharge orders, which stay
 * unpaid (no payment is confirmed here; a paid one, see Vip.order, adds its gold). Paths under /api/gold/.
 */
package backend;

import backend.FeatureState.Bill;
import backend.FeatureState.GiftGiven;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Gold {
    private Gold() {
    }

    /** Sign-in gold for Monday..Sunday of the week. */
    static final int[] SIGN_GOLD = {5, 10, 15, 20, 25, 30, 50};
    static final int VIDEO_GOLD = 10, VIDEO_TIMES = 3, POST_GOLD = 10, FIRST_LOGIN_GOLD = 100, INVITE_GOLD = 50;

    /** The gift catalogue: id, name, price in gold, tab ("1" common, "0" deluxe). */
    static final String[][] GIFTS = {
            {"g1", "玫瑰", "10", "1"}, {"g2", "棒棒糖", "20", "1"}, {"g3", "咖啡", "50", "1"},
            {"g4", "小蛋糕", "99", "1"}, {"g5", "钻戒", "520", "0"}, {"g6", "跑车", "1314", "0"}};

    /** The gold packages of the recharge page: id, gold, price in yuan. */
    static final String[][] PACKAGES = {{"r1", "60", "6"}, {"r2", "300", "30"}, {"r3", "980", "98"}};

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;
        String g = "/api/gold/";

        r.put(g + "myGoldInitialPage", c -> {
            long earned = 0;
            for (Bill b : st.bills) if (b.userId.equals(c.uid) && b.goldNums > 0) earned += b.goldNums;
            return Helpers.obj("goldNums", Long.toString(p.gold(c.uid)),
                    "goldGiftNums", Long.toString(st.giftGold.getOrDefault(c.uid, 0L)),
                    "sumoldNums", Long.toString(earned), "list", tasks(p, c.uid));
        });

        r.put(g + "selectSignIn", c -> {
            Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            List<Object> out = new ArrayList<>();
            for (int n = 0; n < 7; n++) {
                String day = f.format(cal.getTime());
                out.add(Helpers.obj("times", day, "goldNums", Integer.toString(SIGN_GOLD[n]),
                        "signs", Helpers.bool(FeatureState.setOf(st.signDays, c.uid).contains(day))));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            return Helpers.obj("list", out, "signNum", FeatureState.setOf(st.signDays, c.uid).size());
        });

        r.put(g + "signIn", c -> {
            String today = Helpers.today();
            if (!FeatureState.setOf(st.signDays, c.uid).add(today)) throw Helpers.fail("今天已经签到过了");
            int amount = signGold();
            p.addGold(c.uid, amount, "签到", "1");
            return Integer.toString(amount);
        });

        // After the sign-in, a watched ad doubles that day's sign-in gold once.
        r.put(g + "sees", c -> {
            String today = Helpers.today();
            if (!FeatureState.setOf(st.signDays, c.uid).contains(today)) throw Helpers.fail("请先签到");
            if (!st.tasksDone.add(c.uid + "|" + today + "|signAd")) throw Helpers.fail("今天已经领取过了");
            int amount = signGold();
            p.addGold(c.uid, amount, "签到看视频", "1");
            return Integer.toString(amount);
        });

        // The video task: VIDEO_GOLD per watched video, VIDEO_TIMES a day.
        r.put(g + "seesTask", c -> {
            String key = c.uid + "|" + Helpers.today() + "|ksp";
            int done = videosToday(st, key);
            if (done >= VIDEO_TIMES) throw Helpers.fail("今日看视频任务已完成");
            st.tasksDone.add(key + "#" + (done + 1));
            p.addGold(c.uid, VIDEO_GOLD, "看视频", "1");
            return Integer.toString(VIDEO_GOLD);
        });

        r.put(g + "receive", c -> {
            String task = Helpers.need(c.b, "taskId");
            if (!"scdl".equals(task)) throw Helpers.fail("任务还未完成");
            if (!st.firstLoginReceived.add(c.uid)) throw Helpers.fail("奖励已经领取过了");
            p.addGold(c.uid, FIRST_LOGIN_GOLD, "首次登录", "1");
            return Helpers.obj("taskId", task, "goldNums", Integer.toString(FIRST_LOGIN_GOLD));
        });

        r.put(g + "selectGiftList", c -> {
            String type = Helpers.s(c.b, "type");
            List<Object> out = new ArrayList<>();
            for (String[] x : GIFTS) {
                if (type.isEmpty() || type.equals(x[3])) {
                    out.add(Helpers.obj("id", x[0], "gift", x[1], "title", x[1], "giftFile", "", "goldNums", x[2],
                            "type", x[3], "status", 0));
                }
            }
            return Helpers.obj("goldNums", Long.toString(p.gold(c.uid)), "list", out);
        });

        r.put(g + "giveGifts", c -> {
            JsonObject b = c.b;
            String[] gift = gift(Helpers.need(b, "giftId"));
            String target = p.realOf(Helpers.need(b, "targetUserId"));
            if (target.equals(c.uid)) throw Helpers.fail("不能给自己送礼物");
            if (p.user(target) == null) throw Helpers.fail("用户不存在");
            long price = Long.parseLong(gift[2]);
            if (p.gold(c.uid) < price) throw Helpers.fail(301, "金币不足，请先获取金币");
            p.addGold(c.uid, -price, "送出礼物 " + gift[1], "2");
            st.giftGold.merge(target, price, Long::sum);
            GiftGiven x = new GiftGiven();
            x.id = Helpers.id();
            x.from = c.uid;
            x.to = target;
            x.giftId = gift[0];
            x.type = Helpers.s(b, "type");
            x.createTime = Helpers.now();
            st.giftsGiven.add(x);
            return Helpers.obj("id", x.id, "goldNums", Long.toString(p.gold(c.uid)));
        });

        // type "1": who gave me most; "2": gifts I received; "3": gifts I sent.
        r.put(g + "myGifts", c -> {
            String type = Helpers.s(c.b, "type");
            List<Object> out = new ArrayList<>();
            if ("1".equals(type)) {
                Map<String, Long> byGiver = new LinkedHashMap<>();
                for (GiftGiven x : st.giftsGiven) {
                    if (x.to.equals(c.uid)) byGiver.merge(x.from, Long.parseLong(gift(x.giftId)[2]), Long::sum);
                }
                List<Map.Entry<String, Long>> es = new ArrayList<>(byGiver.entrySet());
                es.sort(Map.Entry.<String, Long>comparingByValue().reversed());
                for (Map.Entry<String, Long> e : es) {
                    out.add(Helpers.obj("userId", e.getKey(), "userName", p.nameOf(e.getKey()), "userHead", p.headOf(e.getKey()),
                            "title", "送出" + e.getValue() + "金币", "giftFile", "", "goldNums", Long.toString(e.getValue())));
                }
            } else {
                boolean received = !"3".equals(type);
                for (int n = st.giftsGiven.size() - 1; n >= 0; n--) {
                    GiftGiven x = st.giftsGiven.get(n);
                    if (!(received ? x.to : x.from).equals(c.uid)) continue;
                    String other = received ? x.from : x.to;
                    String[] gf = gift(x.giftId);
                    out.add(Helpers.obj("id", x.id, "userId", other, "userName", p.nameOf(other), "userHead", p.headOf(other),
                            "title", gf[1], "giftFile", "", "goldNums", gf[2], "createTime", x.createTime));
                }
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        // type "1": gold in, "2": gold out.
        r.put(g + "myBill", c -> {
            String type = Helpers.s(c.b, "type");
            List<Object> out = new ArrayList<>();
            for (int n = st.bills.size() - 1; n >= 0; n--) {
                Bill b = st.bills.get(n);
                if (!b.userId.equals(c.uid)) continue;
                if ("1".equals(type) && b.goldNums < 0 || "2".equals(type) && b.goldNums > 0) continue;
                out.add(Helpers.obj("taskName", b.taskName, "time", b.time,
                        "goldNums", (b.goldNums > 0 ? "+" : "") + b.goldNums, "type", b.type));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put(g + "phoebeRanking", c -> {
            List<Map.Entry<String, Long>> es = new ArrayList<>(st.giftGold.entrySet());
            es.removeIf(e -> e.getValue() <= 0 || p.user(e.getKey()) == null);
            es.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            List<Object> out = new ArrayList<>();
            int mine = 0;
            for (int n = 0; n < es.size(); n++) {
                String u = es.get(n).getKey();
                if (u.equals(c.uid)) mine = n + 1;
                if (n < 50) {
                    out.add(Helpers.obj("userId", u, "userName", p.nameOf(u), "userHead", p.headOf(u),
                            "chatVip", p.chatVip(u), "goldGiftNums", Long.toString(es.get(n).getValue()),
                            "assetsNums", n + 1));
                }
            }
            return Helpers.obj("userId", c.uid, "userName", c.user.userName, "userHead", c.user.head,
                    "goldGiftNums", Long.toString(st.giftGold.getOrDefault(c.uid, 0L)), "assetsNums", mine, "list", out);
        });

        r.put(g + "recharge", c -> {
            List<Object> out = new ArrayList<>();
            for (String[] x : PACKAGES) out.add(Helpers.obj("id", x[0], "goldNums", x[1], "price", x[2], "status", 0));
            return Helpers.obj("goldNums", Long.toString(p.gold(c.uid)), "list", out);
        });

        // An order that stays unpaid: no payment is confirmed here, so no gold is added.
        r.put(g + "goldCoinRecharge", c -> {
            String id = Helpers.need(c.b, "id");
            String[] pack = null;
            for (String[] x : PACKAGES) if (x[0].equals(id)) pack = x;
            if (pack == null) throw Helpers.fail("充值档位不存在");
            return Vip.order(p, c.uid, id, Helpers.s(c.b, "payType"), pack[1] + "金币", pack[2], "gold");
        });
    }

    static int signGold() {
        Calendar cal = Calendar.getInstance();
        int dow = cal.get(Calendar.DAY_OF_WEEK); // Sunday = 1
        return SIGN_GOLD[(dow + 5) % 7];
    }

    private static int videosToday(FeatureState st, String key) {
        int n = 0;
        while (st.tasksDone.contains(key + "#" + (n + 1))) n++;
        return n;
    }

    static String[] gift(String id) {
        for (String[] x : GIFTS) if (x[0].equals(id)) return x;
        throw Helpers.fail("礼物不存在");
    }

    /** A daily posting task done: its gold once a day. */
    static void taskDone(Features p, String uid, String taskValue) {
        if (p.st.tasksDone.add(uid + "|" + Helpers.today() + "|" + taskValue)) {
            String name = "fbgc".equals(taskValue) ? "发布广场" : "fbsd".equals(taskValue) ? "发布树洞" : "发布搞笑";
            p.addGold(uid, POST_GOLD, name, "1");
        }
    }

    /** GoldTaskInfo rows: taskType "1" limited-time, "0" daily; taskState "0" to do, "1" done, "2" to claim. */
    static List<Object> tasks(Features p, String uid) {
        FeatureState st = p.st;
        String today = Helpers.today();
        List<Object> out = new ArrayList<>();
        out.add(task("scdl", "1", "首次登录", "首次登录奖励", FIRST_LOGIN_GOLD,
                st.firstLoginReceived.contains(uid) ? "1" : "2"));
        out.add(task("yqhy", "1", "邀请好友", "邀请好友注册", INVITE_GOLD, "0"));
        Map<String, String> names = new HashMap<>();
        names.put("fbgc", "发布广场");
        names.put("fbsd", "发布树洞");
        names.put("fbbxt", "发布搞笑");
        for (String v : new String[]{"fbgc", "fbsd", "fbbxt"}) {
            out.add(task(v, "0", names.get(v), "每日发布一条", POST_GOLD,
                    st.tasksDone.contains(uid + "|" + today + "|" + v) ? "1" : "0"));
        }
        int videos = videosToday(st, uid + "|" + today + "|ksp");
        out.add(task("ksp", "0", "看视频", "每日" + VIDEO_TIMES + "次（" + videos + "/" + VIDEO_TIMES + "）", VIDEO_GOLD,
                videos >= VIDEO_TIMES ? "1" : "0"));
        return out;
    }

    private static Map<String, Object> task(String value, String type, String name, String title, int gold, String state) {
        return Helpers.obj("id", value, "taskValue", value, "taskType", type, "taskName", name, "taskTitle", title,
                "taskHead", "", "taskAddGold", Integer.toString(gold), "suffix", "+" + gold, "taskState", state);
    }
}
