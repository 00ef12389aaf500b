// Stand-in for the app's backend server (not reachable from here): payment orders of the local replacement.
// An order stays unpaid: nothing in the app's reach confirms a payment. Only a test's own call
// (BackendServer.payOrder) marks one paid, which then runs what the order buys.
package backend;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.Consumer;

public final class Orders {
    private Orders() {}

    public static final class Order {
        public final String orderId, userId, kind, amount, payType;
        public final long createTime;
        public boolean paid;
        final Consumer<Order> onPaid;

        Order(String orderId, String userId, String kind, String amount, String payType, Consumer<Order> onPaid) {
            this.orderId = orderId;
            this.userId = userId;
            this.kind = kind;
            this.amount = amount;
            this.payType = payType;
            this.createTime = State.now();
            this.onPaid = onPaid;
        }
    }

    static final class Data {
        final Map<String, Order> orders = new LinkedHashMap<>();
    }

    public static Map<String, Order> all(State st) {
        return st.ext(Data.class, Data::new).orders;
    }

    /** A new unpaid order; onPaid runs (under the state lock) when a test marks it paid. */
    public static Order create(State st, User u, String kind, String amount, String payType, Consumer<Order> onPaid) {
        Order o = new Order(st.nextNumber() + st.newId().substring(0, 8), u.userId, kind, amount, payType, onPaid);
        all(st).put(o.orderId, o);
        return o;
    }

    /** Marks the order paid and runs what it buys; false when there is no such unpaid order. */
    public static boolean pay(State st, String orderId) {
        Order o = all(st).get(orderId);
        if (o == null || o.paid) return false;
        o.paid = true;
        if (o.onPaid != null) o.onPaid.accept(o);
        return true;
    }

    /** The PayChannel reply {orderId, aliPayVo{html}, wxPayModel{...}} the pay stand-ins are handed. */
    public static JsonObject payChannel(Order o) {
        JsonObject r = Json.obj("orderId", o.orderId);
        r.add("aliPayVo", Json.obj("html", "out_trade_no=" + o.orderId + "&total_amount=" + o.amount));
        r.add("wxPayModel", Json.obj("id", o.orderId, "appid", "", "partnerid", "", "prepayid", o.orderId,
                "noncestr", o.orderId, "timestamp", Long.toString(o.createTime / 1000), "packages", "Sign=WXPay",
                "sign", ""));
        return r;
    }
}
