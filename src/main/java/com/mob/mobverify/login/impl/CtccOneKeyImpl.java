/*
 * Obtains a CTCC pre-login result through CtAuth, using one lazily created instance bound to the
 * MobSDK application context. init2 initialises CtAuth with the config's clientId and clientSecret
 * and logs any failure instead of propagating it. requestToken asks CtAuth for a pre-login result
 * and wraps it in a CtccTokenResult. The caller's callback runs directly when CtAuth answers on
 * the main looper, and is otherwise posted through UIHandler.
 */
package com.mob.mobverify.login.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.ResultListener;

import com.mob.MobSDK;
import com.mob.mobverify.core.InternalCallback;
import com.mob.mobverify.datatype.CtccTokenResult;
import com.mob.mobverify.datatype.TokenResult;
import com.mob.mobverify.exception.VerifyCode;
import com.mob.mobverify.exception.VerifyException;
import com.mob.mobverify.log.Logger2;
import com.mob.mobverify.login.BaseOperatorImpl;
import com.mob.mobverify.util.CtccParams;
import com.mob.mobverify.util.DeviceUtils;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class CtccOneKeyImpl extends BaseOperatorImpl {
   /**
    * Captured once in the private constructor and reused by every init2 call.
    */
   private Context appContext;

   private static CtccOneKeyImpl instance;

   private CtccOneKeyImpl() {
      Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CtccOneKeyImpl", "CtccOneKeyImpl", "Initialize CtccOneKeyImpl.");
      this.appContext = MobSDK.getContext();
   }

   public static CtccOneKeyImpl getInstance(){
      if (instance == null) {
         synchronized(CtccOneKeyImpl.class) {
            if (instance == null) {
               instance = new CtccOneKeyImpl();
            }
         }
      }
      return instance;
   }


   /**
    * Called by OneKeyController for operator type 3.
    */
   public CtccOneKeyImpl init2(HashMap config){
      Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CtccOneKeyImpl", "initOperatorSDK", "Initialize operator sdk. params: "+(config==null? null : DeviceUtils.toJsonString(config)));
      try {
         CtAuth.getInstance().init(appContext, (String)config.get("clientId"), (String)config.get("clientSecret"), false);
      } catch (Throwable t) {
         Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CtccOneKeyImpl", "initOperatorSDK", t);
      }
      // Returned even when CtAuth.init throws, so the caller cannot tell a failed initialisation
      // from a successful one.
      return instance;
   }

   @Override
   public void requestToken(final InternalCallback<TokenResult> callback) {
      try {
         // Passes the fixed CtccParams.PRE_LOGIN_APP_ID, not the clientId given to init2.
         CtAuth.getInstance().requestPreLogin(CtccParams.PRE_LOGIN_APP_ID, new ResultListener() {
            public void onResult(final String data) {
               Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CtccOneKeyImpl", "preGetAccessToken", "Obtain access code result: "+data);
               // Built once before the thread check, so both branches test the same result object.
               final TokenResult result = new CtccTokenResult(data);
               // This check decides whether the callback runs right away or is handed to
               // UIHandler.
               if (Looper.myLooper() == Looper.getMainLooper()) {
                  if (result.isSuccess()) {
                     callback.onSuccess(result);
                  } else {
                     callback.onFailure(new VerifyException(VerifyCode.C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR, new Throwable(result.getErrorMessage())));
                  }
               } else {
                  // 切换到主线程回调
                  UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                     public boolean handleMessage(Message msg) {
                        if (result.isSuccess()) {
                           callback.onSuccess(result);
                        } else {
                           callback.onFailure(new VerifyException(VerifyCode.C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR, new Throwable(result.getErrorMessage())));
                        }

                        return false;
                     }
                  });
               }

            }
         });
      } catch (Throwable t) {
         Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CtccOneKeyImpl", "preGetAccessToken", t);
         // Only synchronous failures of requestPreLogin land here; asynchronous results go through
         // onResult instead.
         callback.onFailure(new VerifyException(VerifyCode.C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR, t));
      }

   }
}
