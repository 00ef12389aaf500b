/*
 * Stand-in for the app's backend server, which can't be had: the in-memory state of the
 * features that Features registers (posts, comments, likes, follows, notifications, blind boxes, truth questions,
 * greetings, gold, gifts, points, withdrawals, wallet, VIP orders, favourites, reports). One
 * instance per running server.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FeatureState {

    // ---- dynamics / hole / funny (anonymous "0" plaza, "1" hole, "2" funny)
    static final class Dyn {
        String id, userId, anonymous, content, file, address, ipAddress, lookAt, commentDyn, forwardDyn;
        String forward, forwardId, createTime;
        long time;
        final Set<String> thumbs = new HashSet<>();
        final Set<String> hugs = new HashSet<>();
        final Set<String> collectedBy = new HashSet<>();
    }

    static final class Comment {
        String id, dynamicId, userId, anonymous, commentType, typeId, text, file, address;
        String lastId = "", expansionId = "", replyToUserId = "", createTime;
        long time;
        final Set<String> thumbs = new HashSet<>();
    }

    static final class Notice {
        String id, toUser, fromUser, type, typeName, dynamicId, commentId = "", createTime;
        String anonymous;
        boolean read;
    }

    final Map<String, Dyn> dyns = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    /** follower -> followed */
    final Map<String, Set<String>> follows = new HashMap<>();
    /** owner -> users he hides his posts from (dontHisMe) */
    final Map<String, Set<String>> hideMeFrom = new HashMap<>();
    /** owner -> users whose posts he does not want to see (dontHisMy) */
    final Map<String, Set<String>> hideTheirs = new HashMap<>();
    /** "uid|anonymous" -> draft fields */
    final Map<String, Map<String, Object>> drafts = new HashMap<>();
    /** real uid -> anonymous profile (anonymousUserId, name, head, sign, sex) */
    final Map<String, Map<String, Object>> anonProfiles = new HashMap<>();
    final Map<String, String> anonOwner = new HashMap<>();

    // ---- greetings / fate
    static final class Hello {
        String id, from, to, anonymous, type, createTime, day;
    }

    final List<Hello> hellos = new ArrayList<>();
    /** uid -> last day it opened fate express (red dot) */
    final Map<String, String> fateSeen = new HashMap<>();
    /** uid|day -> users already offered by meet matching */
    final Map<String, Set<String>> matched = new HashMap<>();

    // ---- blind box
    static final class Box {
        String id, userId, type, content, file, coverFile, createTime, status = "0";
        long time;
        final Set<String> drawnBy = new HashSet<>();
    }

    static final class Leaving {
        String id, boxId, userId, content, file, address, lastId, createTime;
        long time;
        boolean readByOwner;
    }

    final Map<String, Box> boxes = new LinkedHashMap<>();
    final List<Leaving> leavings = new ArrayList<>();
    /** uid|day -> boxes drawn that day */
    final Map<String, Integer> drawsToday = new HashMap<>();
    /** uid -> boxes it has drawn (in order) */
    final Map<String, List<String>> drawn = new HashMap<>();
    /** uid|day -> whether the "watch an ad for one more box" reward was used */
    final Set<String> extraDraw = new HashSet<>();

    // ---- truth
    static final class Question {
        String id, userId, problem, createTime;
        long time;
    }

    static final class Answer {
        String id, questionId, userId, commentId, commentType, content, address, createTime;
        long time;
        boolean readByOwner;
    }

    final Map<String, Question> questions = new LinkedHashMap<>();
    final List<Answer> answers = new ArrayList<>();

    // ---- gold
    final Map<String, Long> gold = new HashMap<>();
    final Map<String, Long> giftGold = new HashMap<>();
    /** uid -> signed-in days (yyyy-MM-dd) */
    final Map<String, Set<String>> signDays = new HashMap<>();
    /** uid|day|task -> done */
    final Set<String> tasksDone = new HashSet<>();
    final Set<String> firstLoginReceived = new HashSet<>();

    static final class Bill {
        String userId, type, taskName, time;
        long goldNums;
    }

    final List<Bill> bills = new ArrayList<>();

    static final class GiftGiven {
        String id, from, to, giftId, type, createTime;
    }

    final List<GiftGiven> giftsGiven = new ArrayList<>();

    // ---- points / withdraw / wallet
    final Map<String, Long> points = new HashMap<>();

    static final class PointLog {
        String userId, content, createTime, type;
        long point;
    }

    final List<PointLog> pointLogs = new ArrayList<>();
    /** uid -> {name, phone} */
    final Map<String, String[]> alipay = new HashMap<>();

    static final class WithdrawOrder {
        String orderNum, userId, alipayName, alipayAccount, startTime, remark = "", type;
        long point;
        double money;
        int status; // 0 waiting, 1 passed, 2 refused
    }

    final List<WithdrawOrder> withdrawOrders = new ArrayList<>();
    /** uid|day -> video tasks done */
    final Map<String, Integer> videoTasks = new HashMap<>();

    static final class Wallet {
        String alipayNum = "", alipayName = "", wechatNum = "", wechatName = "";
    }

    final Map<String, Wallet> wallets = new HashMap<>();

    static final class Withdrawal {
        String id, userId, account, name, identity, createTime, channel;
        double amount;
        String state = "0";
    }

    final List<Withdrawal> withdrawals = new ArrayList<>();

    // ---- VIP
    /** A VIP or gold order; whether it is paid is kept by the shared Orders (same id). */
    static final class VipOrder {
        String orderNum, userId, priceId, type, title, payType, times;
        String price, vipPrice;
    }

    final List<VipOrder> vipOrders = new ArrayList<>();
    final Map<String, Map<String, Object>> agreements = new HashMap<>();
    /** uid -> VIP end time (yyyy-MM-dd HH:mm:ss) */
    final Map<String, String> vipEnd = new HashMap<>();

    // ---- collections
    static final class Fav {
        String id, userId, type, url, name, address, fromUserId, content, channelId, channelName, fileName;
        String labelName = "", time, head = "", userName = "";
        double lat, lng;
        int duration;
    }

    final Map<String, Fav> favs = new LinkedHashMap<>();
    /** uid -> label id -> name */
    final Map<String, Map<String, String>> labels = new HashMap<>();

    // ---- reports / feedback
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();

    // ---- manager
    /** messages reported by messageReceive: {from, to, "0" unread / "1" read} */
    final List<String[]> messages = new ArrayList<>();

    static <K, V> Set<V> setOf(Map<K, Set<V>> m, K k) {
        return m.computeIfAbsent(k, x -> new HashSet<>());
    }
}
