/*
 * Stand-in for Umeng's OnGetOaidListener: the served Umeng common SDK (com.umeng.umsdk:common 9.5.6) fails class
 * verification under Robolectric (VerifyError: no stack map frames), so it is replaced here.
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
