/*
 * Stand-in for the Tencent IM SDK's com.tencent.imsdk.group.GroupMemberInfo: the served SDK's native library can't load
 * on the JVM and it lacks classes the app calls. Only the role constants the app compares V2TIM member roles with
 * (the in-memory IM service is imserver.ImServer; login sig: the user's TLS sig v2).
 */
package com.tencent.imsdk.group;

public class GroupMemberInfo {
    public static final int MEMBER_ROLE_MEMBER = 200;
    public static final int MEMBER_ROLE_ADMINISTRATOR = 300;
    public static final int MEMBER_ROLE_OWNER = 400;
}
