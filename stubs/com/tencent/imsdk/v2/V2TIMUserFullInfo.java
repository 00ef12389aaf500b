/*
 * Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (com.tencent.imsdk.v2): the served SDK's native library can't load on the
 * JVM and it lacks classes the app calls. Only the members the app's code uses; the data comes from the in-memory
 * IM service imserver.ImServer (login sig: the user's TLS sig v2, as the backend issues it).
 */
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A profile; setSelfInfo applies the fields set on it (and every customInfo entry). */
public class V2TIMUserFullInfo {
    private String userID = "", nickName = "", faceUrl = "", selfSignature = "";
    private int gender, role, level, allowType;
    private long birthday;
    private HashMap<String, byte[]> customInfo = new HashMap<>();
    final Set<String> modified = new HashSet<>();

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickname() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
        modified.add("nick");
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
        modified.add("face");
    }

    public String getSelfSignature() {
        return selfSignature;
    }

    public void setSelfSignature(String selfSignature) {
        this.selfSignature = selfSignature;
        modified.add("signature");
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        modified.add("gender");
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
        modified.add("birthday");
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        modified.add("level");
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
        modified.add("role");
    }

    public int getAllowType() {
        return allowType;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
        modified.add("allowType");
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo == null ? new HashMap<>() : new HashMap<>(customInfo);
    }

    static V2TIMUserFullInfo of(imserver.ImServer.User u) {
        V2TIMUserFullInfo i = new V2TIMUserFullInfo();
        i.userID = u.id;
        i.nickName = u.nick;
        i.faceUrl = u.face;
        i.selfSignature = u.signature;
        i.gender = u.gender;
        i.birthday = u.birthday;
        i.level = u.level;
        i.role = u.role;
        i.allowType = u.allowType;
        for (Map.Entry<String, byte[]> e : u.custom.entrySet()) i.customInfo.put(e.getKey(), e.getValue().clone());
        return i;
    }

    void applyTo(imserver.ImServer.User u) {
        if (modified.contains("nick")) u.nick = nz(nickName);
        if (modified.contains("face")) u.face = nz(faceUrl);
        if (modified.contains("signature")) u.signature = nz(selfSignature);
        if (modified.contains("gender")) u.gender = gender;
        if (modified.contains("birthday")) u.birthday = birthday;
        if (modified.contains("level")) u.level = level;
        if (modified.contains("role")) u.role = role;
        if (modified.contains("allowType")) u.allowType = allowType;
        for (Map.Entry<String, byte[]> e : customInfo.entrySet()) if (e.getValue() != null) u.custom.put(e.getKey(), e.getValue().clone());
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
