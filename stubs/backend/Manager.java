/*
 * Stand-in for the app's backend server, which can't be had: the manager screens — app
 * users (search by name / number, with their prohibitions), new users of a day and by sex, counts
 * of new users per day, the "more accounts" a manager switches between (with their greeting
 * counts), message bookkeeping (messageReceive), and the points overview (users' points and tasks).
 * Who is a manager follows the app (AppConfig.mineUidIsManagerAccount: by phone number).
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers the manager routes into the map it is given, all working on users from Features and on
 * the shared FeatureState. Every route except messageReceive first calls needManager. The message
 * routes share st.messages, whose rows are [sender, receiver, read flag]: messageReceive appends
 * unread rows, statusChange marks a target's rows read, and account counts them. newest sorts the
 * list that p.users() returns in place, newest first, and the list routes return one page of their
 * results through Helpers.page.
 */
final class Manager {
    private Manager() {
    }

    static void routes(Features p, Map<String, Features.H> r) {
        FeatureState st = p.st;

        r.put("/api/help/newUserList", c -> {
            p.needManager(c);
            JsonObject b = c.b;
            String name = Helpers.s(b, "name"), code = Helpers.s(b, "codeId");
            List<Object> out = new ArrayList<>();
            for (User u : newest(p)) {
                if (!name.isEmpty() && !u.userName.contains(name) && !u.phone.contains(name)) continue;
                if (!code.isEmpty() && !u.codeId.equals(code)) continue;
                out.add(Helpers.obj("userId", u.userId, "codeId", u.codeId, "userName", u.userName, "head", u.head,
                        "phone", u.phone, "sex", u.sex, "createTime", State.time(u.createTime),
                        "online", Fate.online(u) ? "1" : "0",
                        "prohibitDynamics", u.prohibitDynamics, "prohibitComment", u.prohibitComment,
                        "prohibitTreeHole", u.prohibitTreeHole, "prohibitBlindBox", u.prohibitBlindBox,
                        "prohibitTrueWords", u.prohibitTrueWords));
            }
            return Helpers.page(out, Helpers.pageNum(b), Helpers.pageSize(b));
        });

        // New users of one day and sex ("0" or "" for both).
        r.put("/api/login/newUserSelect", c -> {
            p.needManager(c);
            String day = Helpers.s(c.b, "times"), sex = Helpers.s(c.b, "sex");
            if (day.isEmpty()) day = Helpers.today();
            List<Object> out = new ArrayList<>();
            for (User u : newest(p)) {
                if (!day.equals(State.day(u.createTime))) continue;
                if (!Helpers.sex(sex).isEmpty() && !Helpers.sex(sex).equals(Helpers.sex(u.sex))) continue;
                out.add(newUser(u));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        // Per day between startTime and endTime (yyyy-MM-dd, at most 92 days): counts and ids by sex.
        r.put("/api/login/newUserSelectList", c -> {
            p.needManager(c);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
            from.set(Calendar.HOUR_OF_DAY, 0);
            try {
                String s = Helpers.s(c.b, "startTime"), e = Helpers.s(c.b, "endTime");
                if (!s.isEmpty()) from.setTime(f.parse(s.substring(0, Math.min(10, s.length()))));
                if (!e.isEmpty()) to.setTime(f.parse(e.substring(0, Math.min(10, e.length()))));
            } catch (java.text.ParseException ex) {
                throw Helpers.fail("日期格式错误");
            }
            List<Object> out = new ArrayList<>();
            for (int n = 0; n < 92 && !from.after(to); n++) {
                String day = f.format(from.getTime());
                List<String> boys = new ArrayList<>(), girls = new ArrayList<>();
                int all = 0;
                for (User u : p.users()) {
                    if (!day.equals(State.day(u.createTime))) continue;
                    all++;
                    if ("男".equals(Helpers.sex(u.sex))) boys.add(u.userId);
                    else if ("女".equals(Helpers.sex(u.sex))) girls.add(u.userId);
                }
                out.add(Helpers.obj("times", day, "nums", all, "boyNums", boys.size(), "girlNums", girls.size(),
                        "boys", String.join(",", boys), "girls", String.join(",", girls),
                        "isSelectAll", false, "isSelectAllBoy", false, "isSelectAllGirl", false));
                from.add(Calendar.DAY_OF_MONTH, 1);
            }
            return out;
        });

        // A manager's other accounts: the managed (virtual) accounts, with their greeting counts, and beside
        // them (accountVo) the main account the list is asked for (userId), which stays the way back.
        r.put("/api/backstage/accountNumsList", c -> {
            p.needManager(c);
            User main = p.user(Helpers.s(c.b, "userId"));
            if (!Features.isManager(main)) main = c.user;
            List<Object> out = new ArrayList<>();
            for (User u : p.users()) {
                if (u.userId.equals(main.userId) || !Features.isManager(u)) continue;
                out.add(account(st, u));
            }
            Map<String, Object> page = Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
            page.put("accountVo", account(st, main));
            return page;
        });

        // Switching to another account: its messages count as read.
        r.put("/api/backstage/statusChange", c -> {
            p.needManager(c);
            String target = Helpers.s(c.b, "targetUserId");
            if (target.isEmpty()) target = Helpers.s(c.b, "secondaryUserId");
            if (target.isEmpty()) target = c.uid;
            for (String[] m : st.messages) if (m[1].equals(target)) m[2] = "1";
            return "";
        });

        // The caller sent a message to each of the (comma-separated) targets.
        r.put("/api/backstage/messageReceive", c -> {
            String targets = Helpers.s(c.b, "targetUserId");
            if (targets.isEmpty()) targets = Helpers.s(c.b, "secondaryUserId");
            for (String t : Helpers.split(targets)) st.messages.add(new String[]{c.uid, t, "0"});
            return "";
        });

        r.put("/api/v1/appManager/getNewUserList", c -> {
            p.needManager(c);
            String today = Helpers.today();
            List<Object> out = new ArrayList<>();
            for (User u : newest(p)) {
                long all = 0, todayPoint = 0;
                int tasks = 0, todayTasks = 0;
                for (FeatureState.PointLog l : st.pointLogs) {
                    if (!l.userId.equals(u.userId) || !"1".equals(l.type)) continue;
                    all += l.point;
                    tasks++;
                    if (l.createTime.startsWith(today)) {
                        todayPoint += l.point;
                        todayTasks++;
                    }
                }
                out.add(Helpers.obj("userId", u.userId, "userCid", u.codeId, "nickname", u.userName, "avatar", u.head,
                        "point", all, "task", tasks, "todayPoint", todayPoint, "todayTask", todayTasks));
            }
            return Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
        });

        r.put("/api/v1/appManager/getTaskList", c -> {
            p.needManager(c);
            List<Object> out = new ArrayList<>();
            for (int n = st.pointLogs.size() - 1; n >= 0; n--) {
                FeatureState.PointLog l = st.pointLogs.get(n);
                User u = p.user(l.userId);
                out.add(Helpers.obj("userCid", u == null ? "" : u.codeId, "userName", u == null ? "" : u.userName,
                        "content", l.content, "createTime", l.createTime, "point", l.point,
                        "money", l.point, "type", l.type, "channel", "", "versionName", ""));
            }
            Map<String, Object> pg = Helpers.page(out, Helpers.pageNum(c.b), Helpers.pageSize(c.b));
            pg.put("records", pg.get("list"));
            return pg;
        });
    }

    private static Map<String, Object> account(FeatureState st, User u) {
        int sent = 0, unread = 0;
        Set<String> people = new HashSet<>();
        for (String[] m : st.messages) {
            if (m[0].equals(u.userId)) {
                sent++;
                people.add(m[1]);
            }
            if (m[1].equals(u.userId) && "0".equals(m[2])) unread++;
        }
        return Helpers.obj("userId", u.userId, "userName", u.userName, "userHead", u.head, "phone", u.phone,
                "passWord", u.password, "sendTimes", sent, "snedPeoNums", people.size(), "unread", unread);
    }

    private static List<User> newest(Features p) {
        List<User> out = p.users();
        out.sort(Comparator.comparingLong((User u) -> u.createTime).reversed());
        return out;
    }

    private static Map<String, Object> newUser(User u) {
        return Helpers.obj("userId", u.userId, "userName", u.userName, "userHead", u.head, "userSex", Helpers.sex(u.sex),
                "userBirth", u.birth, "userAge", u.age(), "createTime", State.time(u.createTime), "status", 0);
    }
}
