/*
 * Stand-in for the app's backend server, which can't be had: the wallet — balances (the
 * account's withdrawable balance and the part not yet settled), binding the Alipay or WeChat
 * account for withdrawals, the payment password, withdrawals (to the bound account, by
 * authenticated accounts, within the balance) and the transaction list. No money moves here: a
 * withdrawal is recorded as requested (state "0"). Paths under /api/wallet/.
 */
package backend;

import backend.FeatureState.Withdrawal;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Wallet {
    private Wallet() {
    }

    static final double MIN = 1.0;

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;
        String w = "/api/wallet/";

        r.put(w + "walletInit", c -> {
            FeatureState.Wallet x = wallet(st, c.uid);
            return Helpers.obj("withdrawalBalance", money(c.user.balance), "settlementBalance", money(c.user.settledBalance),
                    "alipayNum", x.alipayNum, "alipayName", x.alipayName, "wechatNum", x.wechatNum,
                    "wechatName", x.wechatName, "payPassWord", Helpers.bool(!c.user.payPassword.isEmpty()));
        });

        // Overloaded: {alipayNum, alipayName} or {wechatNum, wechatName}; only what is sent changes.
        r.put(w + "bindNum", c -> {
            JsonObject b = c.b;
            FeatureState.Wallet x = wallet(st, c.uid);
            boolean any = false;
            if (Helpers.has(b, "alipayNum")) {
                x.alipayNum = Helpers.need(b, "alipayNum");
                x.alipayName = Helpers.s(b, "alipayName");
                any = true;
            }
            if (Helpers.has(b, "wechatNum")) {
                x.wechatNum = Helpers.need(b, "wechatNum");
                x.wechatName = Helpers.s(b, "wechatName");
                any = true;
            }
            if (!any) throw Helpers.fail("请填写账号");
            return "";
        });

        r.put(w + "withdrawal", c -> {
            JsonObject b = c.b;
            FeatureState.Wallet x = wallet(st, c.uid);
            if (x.alipayNum.isEmpty()) throw Helpers.fail("请先绑定支付宝后提现");
            String identity = Helpers.s(b, "identity");
            if (!identity.isEmpty() && !identity.equals(x.alipayNum)) throw Helpers.fail("提现账号与绑定账号不一致");
            return withdraw(st, c.user, Helpers.d(b, "transAmount", 0), "alipay", x.alipayNum, Helpers.s(b, "name"));
        });

        r.put(w + "wechatWithdrawal", c -> {
            JsonObject b = c.b;
            FeatureState.Wallet x = wallet(st, c.uid);
            String openId = Helpers.need(b, "openId");
            if (!openId.equals(x.wechatNum)) throw Helpers.fail("请先绑定微信后提现");
            return withdraw(st, c.user, Helpers.d(b, "money", 0), "wechat", openId, x.wechatName);
        });

        // type "" / "0": all, "1": income, "2": withdrawals; times: "yyyy-MM" to keep one month.
        r.put(w + "transactionDetails", c -> {
            String type = Helpers.s(c.b, "type"), times = Helpers.s(c.b, "times");
            List<Object> out = new ArrayList<>();
            for (int n = st.withdrawals.size() - 1; n >= 0; n--) {
                Withdrawal x = st.withdrawals.get(n);
                if (!x.userId.equals(c.uid) || "1".equals(type)) continue;
                if (!times.isEmpty() && !x.createTime.startsWith(times)) continue;
                out.add(Helpers.obj("id", x.id, "title", "提现到" + ("alipay".equals(x.channel) ? "支付宝" : "微信"),
                        "money", "-" + money(x.amount), "createTime", x.createTime, "state", x.state));
            }
            return Helpers.obj("lists", out, "list", out, "total", out.size());
        });
    }

    private static Object withdraw(FeatureState st, User u, double amount, String channel, String account, String name) {
        if (u.authenState != 1) throw Helpers.fail("请先完成实名认证");
        if (amount < MIN) throw Helpers.fail("提现金额不能低于" + money(MIN) + "元");
        if (amount > u.balance + 1e-9) throw Helpers.fail("可提现余额不足");
        u.balance = new BigDecimal(u.balance).subtract(new BigDecimal(amount)).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
        Withdrawal x = new Withdrawal();
        x.id = Helpers.id();
        x.userId = u.userId;
        x.amount = amount;
        x.channel = channel;
        x.account = account;
        x.name = name;
        x.createTime = Helpers.now();
        st.withdrawals.add(x);
        return Helpers.obj("id", x.id, "withdrawalBalance", money(u.balance));
    }

    static FeatureState.Wallet wallet(FeatureState st, String uid) {
        return st.wallets.computeIfAbsent(uid, k -> new FeatureState.Wallet());
    }

    static String money(double v) {
        return new BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
