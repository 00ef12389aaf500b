/*
 * Stand-in for the app's backend server, which can't be had: chat VIP — the VIP page
 * (member card, price lists of the blue "1" and gold "2" tiers, their benefits), pay orders, the
 * Alipay order string (carried in the reply's msg, as the app reads it), the Alipay agreement
 * (auto-debit) parameters and signing, and the order list. Every order stays unpaid: nothing here
 * confirms a payment; only a test's own BackendServer.payOrder call (the shared Orders) marks one
 * paid, which then gives the membership. Paths under /api/chatVip/.
 */
package backend;

import backend.FeatureState.VipOrder;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class Vip {
    private Vip() {
    }

    /** Price lists: id, tier, title, months, price, original price, "1" = auto-renew (agreement) plan. */
    static final String[][] PRICES = {
            {"h1", "1", "连续包月", "1", "15", "25", "1"}, {"h2", "1", "1个月", "1", "25", "25", "0"},
            {"h3", "1", "3个月", "3", "68", "75", "0"}, {"h4", "1", "12个月", "12", "238", "300", "0"},
            {"s1", "2", "连续包月", "1", "30", "45", "1"}, {"s2", "2", "1个月", "1", "45", "45", "0"},
            {"s3", "2", "3个月", "3", "118", "135", "0"}, {"s4", "2", "12个月", "12", "398", "540", "0"}};

    static final String[][] BENEFITS = {
            {"1", "打招呼次数", "每天" + Fate.VIP_QUOTA + "次打招呼"}, {"1", "会员标识", "昵称旁显示会员标识"},
            {"2", "打招呼次数", "每天" + Fate.VIP_QUOTA + "次打招呼"}, {"2", "会员标识", "昵称旁显示金色会员标识"},
            {"2", "免广告打招呼", "打招呼前无需观看广告"}};

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;
        String v = "/api/chatVip/";

        r.put(v + "chatVipInit", c -> {
            User u = c.user;
            String level = level(p, u);
            Map<String, Object> card = Helpers.obj("userId", u.userId, "userName", u.userName, "userHead", u.head,
                    "chatVip", level, "state", "0".equals(level) ? "" : "1", "endTime", end(st, u.userId));
            return Helpers.obj("chatVipInitUserVo", card,
                    "chatVipInitHonPriceList", prices("1"), "chatVipInitSupPriceList", prices("2"),
                    "chatVipInitAuthoritiesHon", benefits("1"), "chatVipInitAuthoritiesSup", benefits("2"));
        });

        // A one-off order: the reply's msg is the order string the Alipay SDK is handed.
        r.put(v + "chatVipAli", c -> {
            String[] price = price(Helpers.need(c.b, "priceId"));
            Map<String, Object> o = order(p, c.uid, price[0], "alipay", "聊天会员" + price[2], price[4], "vip");
            return new Api.Msg(orderString(o), o);
        });

        // The agreement (auto-renew) plan: an order plus the agreement and period rule to sign.
        r.put(v + "appPay", c -> {
            String[] price = price(Helpers.need(c.b, "priceId"));
            if (!"1".equals(price[6])) throw Helpers.fail("该套餐不支持自动续费");
            Map<String, Object> o = order(p, c.uid, price[0], "alipay", "聊天会员" + price[2], price[4], "vip");
            String no = "A" + o.get("orderNum");
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, 1);
            Map<String, Object> sign = Helpers.obj("external_agreement_no", no, "personal_product_code", "CYCLE_PAY_AUTH_P",
                    "sign_scene", "INDUSTRY|SOCIALIZATION");
            Map<String, Object> rule = Helpers.obj("period_type", "MONTH", "period", "1",
                    "execute_time", new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()), "single_amount", price[4]);
            st.agreements.put(no, Helpers.obj("userId", c.uid, "orderNum", o.get("orderNum"), "priceId", price[0],
                    "signed", "0"));
            return Helpers.obj("orderNum", o.get("orderNum"), "agreement_sign_params", sign, "period_rule_params", rule);
        });

        // The sign parameters for the Alipay app, in msg; the agreement stays unsigned until Alipay says otherwise.
        r.put(v + "alipayUserAgreementPageSign", c -> {
            JsonObject b = c.b;
            String no = Helpers.need(b, "externalAgreementNo");
            Map<String, Object> a = st.agreements.get(no);
            if (a == null || !c.uid.equals(a.get("userId"))) throw Helpers.fail("签约信息不存在");
            String params = "external_agreement_no=" + no + "&period_type=" + Helpers.s(b, "periodType")
                    + "&period=" + Helpers.s(b, "period") + "&execute_time=" + Helpers.s(b, "executeTime")
                    + "&single_amount=" + Helpers.s(b, "singleAmount");
            return new Api.Msg(params, a);
        });

        r.put(v + "chatVipOrder", c -> {
            List<Object> out = new ArrayList<>();
            for (int n = st.vipOrders.size() - 1; n >= 0; n--) {
                VipOrder o = st.vipOrders.get(n);
                if (o.userId.equals(c.uid) && "vip".equals(o.type)) out.add(view(p, o));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });
    }

    /**
     * Makes an unpaid order (VIP or gold) through the shared Orders, and gives its reply fields.
     * What it buys is given only when the order is paid (BackendServer.payOrder, a test's own call).
     */
    static Map<String, Object> order(Features p, String uid, String priceId, String payType, String title, String price,
                                     String type) {
        User u = p.needUser(uid);
        Orders.Order paid = Orders.create(p.core, u, "gold".equals(type) ? "gold" : "vip", price, payType,
                x -> grant(p, x.orderId));
        VipOrder o = new VipOrder();
        o.orderNum = paid.orderId;
        o.userId = uid;
        o.priceId = priceId;
        o.payType = payType;
        o.title = title;
        o.price = price;
        o.vipPrice = price;
        o.type = type;
        o.times = Helpers.now();
        p.st.vipOrders.add(o);
        Map<String, Object> m = view(p, o);
        Json.of(Orders.payChannel(paid)).getAsJsonObject().entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
        return m;
    }

    static Map<String, Object> view(Features p, VipOrder o) {
        Orders.Order x = Orders.all(p.core).get(o.orderNum);
        return Helpers.obj("orderNum", o.orderNum, "title", o.title, "price", o.price, "vipPrice", o.vipPrice,
                "times", o.times, "state", x != null && x.paid ? "1" : "0", "payType", o.payType, "priceId", o.priceId);
    }

    static String orderString(Map<String, Object> o) {
        return "out_trade_no=" + o.get("orderNum") + "&total_amount=" + o.get("price") + "&subject=" + o.get("title");
    }

    /** What a paid order buys: gold, or VIP months (added to a running membership of the same or a lower tier). */
    private static void grant(Features p, String orderNum) {
        for (VipOrder o : p.st.vipOrders) {
            if (!o.orderNum.equals(orderNum)) continue;
            User u = p.user(o.userId);
            if (u == null) return;
            if ("gold".equals(o.type)) {
                for (String[] x : Gold.PACKAGES) if (x[0].equals(o.priceId)) p.addGold(u.userId, Long.parseLong(x[1]), "充值", "1");
                return;
            }
            String[] price = price(o.priceId);
            String before = level(p, u);
            Calendar cal = Calendar.getInstance();
            String prev = p.st.vipEnd.getOrDefault(u.userId, "");
            try {
                if (!"0".equals(before)) cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(prev));
            } catch (java.text.ParseException ignored) {
            }
            cal.add(Calendar.MONTH, Integer.parseInt(price[3]));
            p.st.vipEnd.put(u.userId, new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.getTime()));
            u.chatVip = price[1].compareTo(before) > 0 ? price[1] : before;
            u.vipState = "1";
            return;
        }
    }

    /** The account's VIP tier now: "0" when none or expired (an expired one is cleared on the account). */
    static String level(Features p, User u) {
        String end = p.st.vipEnd.getOrDefault(u.userId, "");
        if (end.isEmpty()) return "0";
        if (end.compareTo(Helpers.now()) <= 0) {
            u.chatVip = "0";
            u.vipState = "0";
            return "0";
        }
        return u.chatVip;
    }

    private static String end(FeatureState st, String uid) {
        return st.vipEnd.getOrDefault(uid, "");
    }

    private static List<Object> prices(String tier) {
        List<Object> out = new ArrayList<>();
        for (String[] x : PRICES) {
            if (!x[1].equals(tier)) continue;
            out.add(Helpers.obj("id", x[0], "title", x[2], "price", x[4], "orig", x[5],
                    "prefer", "立省" + (Integer.parseInt(x[5]) - Integer.parseInt(x[4])) + "元", "type", x[6],
                    "months", x[3], "status", 0));
        }
        return out;
    }

    private static List<Object> benefits(String tier) {
        List<Object> out = new ArrayList<>();
        for (String[] x : BENEFITS) if (x[0].equals(tier)) out.add(Helpers.obj("title", x[1], "subtitle", x[2], "url", ""));
        return out;
    }

    static String[] price(String id) {
        for (String[] x : PRICES) if (x[0].equals(id)) return x;
        throw Helpers.fail("套餐不存在");
    }
}
