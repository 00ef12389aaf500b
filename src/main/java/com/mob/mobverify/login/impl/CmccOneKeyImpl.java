/*
 * Obtains a CMCC operator token through the operator auth SDK, using one lazily created shared
 * instance. init stores the operator config section, and requestToken reads clientId and
 * clientSecret from it, so init must run before requestToken. The request goes first through
 * GenAuthnHelper and, if that call throws, through AuthnHelper. Both SDK listeners forward to one
 * shared listener, which turns the raw code and JSON into a CmccTokenResult and then a success or
 * failure.
 */
package com.mob.mobverify.login.impl;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.mob.mobverify.core.InternalCallback;
import com.mob.mobverify.datatype.CmccTokenResult;
import com.mob.mobverify.datatype.TokenResult;
import com.mob.mobverify.exception.VerifyCode;
import com.mob.mobverify.exception.VerifyException;
import com.mob.mobverify.log.Logger2;
import com.mob.mobverify.login.BaseOperatorImpl;
import com.mob.mobverify.util.CmListener;
import com.mob.mobverify.util.DeviceUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class CmccOneKeyImpl extends BaseOperatorImpl {
   private static CmccOneKeyImpl instance;
   /**
    * Set by init; requestToken reads it without a null check.
    */
   private HashMap config;

   public static CmccOneKeyImpl getInstance(){
      if (instance == null) {
         synchronized(CmccOneKeyImpl.class) {
            if (instance == null) {
               instance = new CmccOneKeyImpl();
            }
         }
      }
      return instance;
   }

   public CmccOneKeyImpl init(HashMap config){
      Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "initOperatorSDK", "Initialize operator sdk. params: "+(config==null? null : DeviceUtils.toJsonString(config)));
      this.config = config;
      // Returns the shared instance, so repeated init calls replace the config of that one object.
      return instance;
   }

   @Override
   public void requestToken(final InternalCallback<TokenResult> callback) {
      Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "getAccessToken", "Start get operator token. ");

      final String clientId = (String) config.get("clientId");
      final String clientSecret = (String) config.get("clientSecret");
      final CmListener listener = new CmListener() {
         @Override
         public void onGetTokenComplete(int i, JSONObject jsonObject) {
            Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "getAccessToken", "Obtain token result: "+(jsonObject == null ? null : jsonObject.toString()));
            TokenResult result = new CmccTokenResult(i, jsonObject);

            // Success is judged by CmccTokenResult.isSuccess, not by the raw code passed in.
            if (result.isSuccess()) {
               callback.onSuccess(result);
            } else {
               callback.onFailure(new VerifyException(VerifyCode.C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR, new Throwable(result.getErrorMessage())));
            }
         }
      };

      try {
         GenAuthnHelper.getInstance(context).mobileAuth(clientId, clientSecret, new GenTokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jsonObject) {
               listener.onGetTokenComplete(i, jsonObject);
            }
         });
      }catch(Throwable t1){
         // The first SDK's failure is only logged; the caller hears nothing until the fallback
         // also fails.
         Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "getAccessToken", t1);
         // GenAuthnHelper 调用失败时改用 AuthnHelper
         try {
            AuthnHelper.getInstance(context).mobileAuth(clientId, clientSecret, new TokenListener() {
               @Override
               public void onGetTokenComplete(int code, JSONObject result) {
                  listener.onGetTokenComplete(code, result);
               }
            });
         } catch (Throwable t2) {
            Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "getAccessToken", t2);
            // Only when both SDK calls throw does the caller get a failure from here, carrying the
            // second error.
            callback.onFailure(new VerifyException(VerifyCode.C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR, t2));
         }
      }

   }
}
