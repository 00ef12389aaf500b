// Stand-in for the app's backend server (not reachable from here): one account of the local replacement.
// Strings hold the app's "0"/"1" flags as the app reads them; info() gives the login UserInfo reply.
package backend;

import com.google.gson.JsonObject;

public final class User {
    public final String userId;
    public final String codeId;
    public final long createTime;
    public String phone;
    public String userName = "";
    public String sign = "";
    public String head = "";
    public String sex = "";
    public String birth = "";
    public String provinceId = "";
    public String cityId = "";
    public String provinceName = "";
    public String cityName = "";
    public String password = "";
    public String payPassword = "";
    public String token = "";
    public String userState = "0";   // "0" normal, other values banned / cancelled
    public String chatVip = "0";
    public String vipState = "0";
    public int authenState = 0;
    public String pushSwiths = "1";
    public String addNeedCheck = "0";
    public String addMyCodeId = "0";
    public String addMyPhone = "0";
    public String goldNums = "0";
    public String rankings = "0";
    public String prohibitDynamics = "0";
    public String prohibitComment = "0";
    public String prohibitTreeHole = "0";
    public String prohibitBlindBox = "0";
    public String prohibitTrueWords = "0";
    public boolean newUser = true;
    public boolean openAd = true;
    /** Wallet figures (the wallet feature keeps them); logoutSelect reads them. */
    public double balance = 0;
    public double settledBalance = 0;
    public long lastLogin;

    public User(String userId, String phone, String codeId, long createTime) {
        this.userId = userId;
        this.phone = phone;
        this.codeId = codeId;
        this.createTime = createTime;
    }

    public String address() {
        if (provinceName.isEmpty()) return cityName;
        if (cityName.isEmpty() || cityName.equals(provinceName)) return provinceName;
        return provinceName + " " + cityName;
    }

    /** Age in years from birth (yyyy-MM-dd), "" when unknown. */
    public String age() {
        if (birth.length() < 10) return "";
        try {
            java.time.LocalDate b = java.time.LocalDate.parse(birth.substring(0, 10));
            return Integer.toString(java.time.Period.between(b, java.time.LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public boolean banned() {
        return !"0".equals(userState);
    }

    /** The UserInfo object of the login and userTwoObject replies. */
    public JsonObject info() {
        JsonObject o = Json.obj(
                "userId", userId, "userName", userName, "sign", sign, "head", head, "sex", sex,
                "birth", birth, "address", address(), "myQcUrl", "", "codeId", codeId, "chatVip", chatVip,
                "phone", phone, "authenState", authenState, "apiToken", token, "vipState", vipState,
                "userState", userState, "token", token, "pushSwiths", pushSwiths, "addNeedCheck", addNeedCheck,
                "addMyCodeId", addMyCodeId, "addMyPhone", addMyPhone, "age", age(), "goldNums", goldNums,
                "rankings", rankings, "provinceId", provinceId, "cityId", cityId,
                "passWord", password.isEmpty() ? "0" : "1", "payPassWord", payPassword.isEmpty() ? "0" : "1",
                "txCloudUserSig", State.imSig(userId),
                "prohibitDynamics", prohibitDynamics, "prohibitComment", prohibitComment,
                "prohibitTreeHole", prohibitTreeHole, "prohibitBlindBox", prohibitBlindBox,
                "prohibitTrueWords", prohibitTrueWords, "newUser", newUser, "openAd", openAd);
        o.add("provinceCitys", Json.obj("provinceId", provinceId, "provinceName", provinceName,
                "cityId", cityId, "cityName", cityName));
        return o;
    }
}
