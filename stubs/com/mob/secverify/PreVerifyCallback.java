/*
 * Stand-in for Mob SecVerify's PreVerifyCallback: the one-click login SDK is a service and is not rebuilt here.
 * onComplete carries no value (null).
 */
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {
    public abstract void onComplete(Void data);

    public abstract void onFailure(VerifyException e);
}
