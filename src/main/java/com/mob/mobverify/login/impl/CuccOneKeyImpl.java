/*
 * Obtains a CUCC authorisation code through SDKManager and OauthManager, using one lazily created
 * shared instance. init turns off the SDK cache and initialises the SDK with the config's clientId
 * and clientSecret, logging failures rather than propagating them. requestToken asks OauthManager
 * for a code and wraps each answer in a CuccTokenResult before reporting success or failure.
 * OneKeyController builds this class for operator type 2 when the Wo path is not chosen.
 */
package com.mob.mobverify.login.impl;

import com.mob.MobSDK;
import com.mob.mobverify.core.InternalCallback;
import com.mob.mobverify.datatype.CuccTokenResult;
import com.mob.mobverify.datatype.TokenResult;
import com.mob.mobverify.exception.VerifyCode;
import com.mob.mobverify.exception.VerifyException;
import com.mob.mobverify.log.Logger2;
import com.mob.mobverify.login.BaseOperatorImpl;
import com.mob.mobverify.util.DeviceUtils;
import com.sdk.base.api.CallBack;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;

import java.util.HashMap;

public class CuccOneKeyImpl extends BaseOperatorImpl {
   private static CuccOneKeyImpl instance;

   public static CuccOneKeyImpl getInstance(){
      if (instance == null) {
         synchronized(CuccOneKeyImpl.class) {
            if (instance == null) {
               instance = new CuccOneKeyImpl();
            }
         }
      }
      return instance;
   }

   public CuccOneKeyImpl init(HashMap config){
      Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "initOperatorSDK", "Initialize operator sdk. params: "+(config==null? null : DeviceUtils.toJsonString(config)));
      try {
         SDKManager.setUseCache(false);
         SDKManager.init(context, (String) config.get("clientId"), (String) config.get("clientSecret"));
      } catch (Throwable t) {
         Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "initOperatorSDK", t);
      }
      // Returned even if SDKManager.init threw, so an initialisation failure is not visible to the
      // caller here.
      return instance;
   }

   @Override
   public void requestToken(final InternalCallback<TokenResult> callback) {
      try {
         // Uses MobSDK's context here, while init passes the inherited context field.
         OauthManager.getInstance(MobSDK.getContext()).getAuthoriseCode(
                 4000, new CallBack<Object>() {
                    @Override
                    public void onSuccess(int pReqCode, String pId, int pRetCode, Object pRetObj, String pMsg) {
                       Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "getAccessToken", "Obtain token result: "+pId);
                       TokenResult result = new CuccTokenResult(pReqCode, pId, pRetCode, pRetObj, pMsg);
                       // Even inside onSuccess, only pReqCode 0 counts as success. Example:
                       // pReqCode 1 yields C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR with the result's
                       // error message.
                       if (pReqCode == 0) {
                          callback.onSuccess(result);
                       } else {
                          callback.onFailure(new VerifyException(VerifyCode.C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR, new Throwable(result.getErrorMessage())));
                       }
                    }

                    @Override
                    public void onFailed(int pReqCode, int pRetCode, String pId, String pMsg) {
                       // The result is built only to format the error message; this path has no
                       // payload, hence the null.
                       TokenResult result = new CuccTokenResult(pReqCode, pId, pRetCode, null, pMsg);
                       callback.onFailure(new VerifyException(VerifyCode.C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR, new Throwable(result.getErrorMessage())));
                    }
                 });
      } catch (Throwable t) {
         Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "CuccOneKeyImpl", "getAccessToken", t);
         // Synchronous failures of getAuthoriseCode share the token error code used for callback
         // failures.
         callback.onFailure(new VerifyException(VerifyCode.C_CLOUD_OBTAIN_OPERATOR_TOKEN_ERR, t));
      }

   }
}
