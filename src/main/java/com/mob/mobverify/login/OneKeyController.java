/*
 * Drives one-key pre-verification as a chain of asynchronous callbacks. preVerify detects the SIM
 * operator, records it in SdkSettings and fetches the remote config. From that config's section it
 * builds the matching operator implementation and asks it for an operator token. It then fetches a
 * further string through TokenFetcher and delivers both as a VerifyResult. Each stage's callback
 * comes from a factory method that closes over the caller's callback and the ErrorReporter. A
 * failure at any stage therefore reaches the caller's onFailure and, when the reporter is
 * non-null, may also be reported with a stage-specific code.
 */
package com.mob.mobverify.login;

import com.mob.commons.ForbThrowable;
import com.mob.mobverify.core.InternalCallback;
import com.mob.mobverify.core.SdkSettings;
import com.mob.mobverify.core.TokenFetcher;
import com.mob.mobverify.core.VerifyManager;
import com.mob.mobverify.datatype.TokenResult;
import com.mob.mobverify.datatype.VerifyResult;
import com.mob.mobverify.exception.VerifyCode;
import com.mob.mobverify.exception.VerifyException;
import com.mob.mobverify.log.Logger2;
import com.mob.mobverify.login.impl.CmccOneKeyImpl;
import com.mob.mobverify.login.impl.CtccOneKeyImpl;
import com.mob.mobverify.login.impl.CuccOneKeyImpl;
import com.mob.mobverify.login.impl.WoOneKeyImpl;
import com.mob.mobverify.util.DeviceUtils;
import com.mob.mobverify.util.ErrorReporter;

import java.util.HashMap;

public class OneKeyController {

   public void preVerify(ErrorReporter reporter, InternalCallback<VerifyResult> callback){

      Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "OneKeyController", "preVerify", "Start pre-verify");

      // The auth callback receives the implementation chosen in the config step; its token request
      // then continues through createTokenCallback.
      startOperatorLogin(reporter, createAuthCallback(reporter, callback));
   }


   /**
    * Second stage: on success it asks the chosen implementation for a token. On failure it
    * forwards the error first and then decides whether to report it.
    */
   private InternalCallback<BaseOperatorImpl> createAuthCallback(final ErrorReporter reporter, final InternalCallback<VerifyResult> callback){
      return new InternalCallback<BaseOperatorImpl>() {
         @Override
         public void onSuccess(BaseOperatorImpl obj) {
            startAuth(obj);
         }

         public void startAuth(BaseOperatorImpl baseOperatorImpl){
            Logger2.getInstance().debug("[MobVerify] ==>%s", "=====> op preVerify");
            baseOperatorImpl.requestToken(
                createTokenCallback(reporter, callback));
         }

         @Override
         public void onFailure(VerifyException e) {
            callback.onFailure(e);

            // The caller is notified before this check, so a null reporter only skips reporting.
            if(reporter == null) return;

            // Failures with code 6119000, or whose cause is a ForbThrowable, stop here unreported.
            if((e.getCode() == 6119000)
                || (e.getCause() instanceof ForbThrowable)) return;

            // Example: a failure with code 6119002 is reported as 6119162; every other reportable
            // code is reported as 6119161.
            if(e.getCode()==6119002){
               reporter.report(6119162, e);
            }else{
               reporter.report(6119161, e);
            }
         }
      };
   }

   /**
    * Third stage: a token from the operator triggers TokenFetcher.fetch(true, ...). The caller
    * receives a VerifyResult only when that fetch also succeeds.
    */
   private InternalCallback<TokenResult> createTokenCallback(final ErrorReporter reporter, final InternalCallback<VerifyResult> callback){

      return new InternalCallback<TokenResult>() {
         @Override
         public void onSuccess(TokenResult obj) {
            onTokenReceived(obj);
         }

         public void onTokenReceived(final TokenResult tokenResult) {
            if (tokenResult != null) {
               new TokenFetcher().fetch(true,new InternalCallback<String>() {
                  @Override
                  public void onSuccess(String obj) {
                     onValueReceived(obj);
                  }

                  public void onValueReceived(String value){
                     // Combines the operator access code, the fetched string and the operator type
                     // stored in SdkSettings.
                     VerifyResult vr = new VerifyResult(tokenResult.getAccessCode(), value, SdkSettings.getInstance().getOperatorType());
                     callback.onSuccess(vr);
                  }

                  @Override
                  public void onFailure(VerifyException throwable) {
                     callback.onFailure(throwable);
                     // Fetch failures are reported under 6119161, whereas operator token failures
                     // below are reported with the exception alone.
                     if(reporter!=null) reporter.report(6119161, throwable);
                  }
               });
            }
         }

         @Override
         public void onFailure(VerifyException e) {
            callback.onFailure(e);

            if(reporter!=null) reporter.report(e);
         }
      };
   }


   /**
    * First stage: maps the SIM operator to a type and a name, stores the name in SdkSettings and
    * requests the remote config.
    */
   private void startOperatorLogin(ErrorReporter reporter, InternalCallback<BaseOperatorImpl> callback){
      Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "OneKeyController", "prepareOneKeyImpl", "Start check sim");

      int operatorType = DeviceUtils.getSimOperator();
      // -1 means no SIM was detected; the chain ends here with C_NO_SIM and no config is fetched.
      if(operatorType==-1){
         callback.onFailure(new VerifyException(VerifyCode.C_NO_SIM));
         return;
      }

      // Example: type 3 sets CTCC. An unrecognised type such as 5 keeps the CMCC name and is
      // rewritten to 1, so later stages take the CMCC branch.
      String operator = "CMCC";
      switch(operatorType){
         case 1:
            break;
         case 2:
            operator = "CUCC";
            break;
         case 3:
            operator = "CTCC";
            break;
         default:
            // 未知运营商按移动处理
            operatorType = 1;
            break;
      }
      Logger2.getInstance().debug("[MobVerify][%s][%s] ==>%s", "OneKeyController", "prepareOneKeyImpl", "Operator: "+operatorType+" "+operator);
      SdkSettings.getInstance().setOperator(operator);

      // The possibly rewritten operatorType is captured by the config callback and decides which
      // config section is read.
      VerifyManager.getInstance().fetchConfig(reporter, createConfigCallback(operatorType, callback));
   }

   /**
    * 根据运营商配置对象实例化具体的实现类
    */
   private InternalCallback<HashMap> createConfigCallback(final int operatorType, final InternalCallback<BaseOperatorImpl> callback){

      return new InternalCallback<HashMap>() {
         @Override
         public void onSuccess(HashMap obj) {
            onConfigReceived(obj);
         }

         public void onConfigReceived(HashMap map){

            // A non-zero block state fails the chain before the config map is even checked.
            if(SdkSettings.getInstance().getBlockState() != 0) {
               callback.onFailure(new VerifyException(new ForbThrowable()));
               return;
            }

            if(map == null) {
               callback.onFailure(new VerifyException(VerifyCode.C_RESPONSE_DATA_ABNORMAL));
               return;
            }

            // Flags are indexed in reverse of the operator type: type 1 reads index 2, type 2
            // reads index 1, type 3 reads index 0, and a value of 1 rejects the operator. Example:
            // type 2 with flags {0, 1, 0} fails with C_UNSUPPORTED_OPERATOR.
            int[] checkList = DeviceUtils.getSdkFlags();

            boolean unsupportedOperator = false;
            switch (operatorType){
               case 1:
                  if(checkList[2] == 1) unsupportedOperator = true;
                  break;
               case 2:
                  if(checkList[1] == 1) unsupportedOperator = true;
                  break;
               case 3:
                  if(checkList[0] == 1) unsupportedOperator = true;
                  break;
               default:
                  // Any type other than 1, 2 or 3 is rejected.
                  unsupportedOperator = true;
            }

            if(unsupportedOperator){
               // 不支持当前运营商
               callback.onFailure(new VerifyException(VerifyCode.C_UNSUPPORTED_OPERATOR));
               return;
            }

            BaseOperatorImpl impl = null;
            switch (operatorType){

               case 1:
                  HashMap cmccConfig = (HashMap) map.get("cmccLogin");
                  if(cmccConfig!=null)
                     impl = CmccOneKeyImpl.getInstance().init(cmccConfig);
                  break;
               case 2:
                  HashMap cuccConfig = null;
                  boolean success = false;
                  // The Wo path needs three things: the switch is on, the Wo account class is
                  // present, and the woCuccLogin section has both clientId and clientSecret.
                  // Otherwise the cuccLogin section is read instead.
                  if(SdkSettings.getInstance().isWoSwitchOn() && DeviceUtils.hasClass("com.unicom.xiaowo.account.shield.UniAccountHelper")){
                     cuccConfig = (HashMap) map.get("woCuccLogin");
                     if(cuccConfig != null) {
                        Object cid = cuccConfig.get("clientId");
                        Object cs = cuccConfig.get("clientSecret");
                        success = cid != null && cs != null;
                     }
                  }

                  if(!success) {
                     cuccConfig = (HashMap) map.get("cuccLogin");
                  }

                  Logger2.getInstance().debug("[MobVerify] ==>%s", "OneKeyController", "getConfigCallback", "final wo switch is : " + success);
                  // Stores the final choice, so SdkSettings matches the implementation built just
                  // below.
                  SdkSettings.getInstance().setWoSwitch(success);

                  if(cuccConfig!=null){
                     try {
                        // This branch reports success or failure itself and returns, so a CUCC
                        // implementation never reaches the shared impl check below. A missing
                        // cuccLogin section falls through to the generic config error.
                        impl = success?
                                WoOneKeyImpl.getInstance().init(cuccConfig)
                                : CuccOneKeyImpl.getInstance().init(cuccConfig);
                        callback.onSuccess(impl);
                     } catch (Throwable e) {
                        // Only the cause of the thrown error is kept, under the config error code.
                        callback.onFailure(new VerifyException(VerifyCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, e.getCause()));
                     }
                     return;
                  }
                  break;
               case 3:
                  HashMap ctccConfig = (HashMap) map.get("ctccLogin");
                  if(ctccConfig!=null)
                     impl = CtccOneKeyImpl.getInstance().init2(ctccConfig);
                  break;
            }

            // For CMCC and CTCC, a null impl here means their config section was missing.
            if(impl!=null) {
               callback.onSuccess(impl);
               return;
            }

            Throwable throwable = new Throwable("Can not get operator config, problem encountered during sdk initializing");
            callback.onFailure(new VerifyException(VerifyCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, throwable.getCause()));
         }

         @Override
         public void onFailure(VerifyException e) {
            // The config fetch's own code is replaced by C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR;
            // only its cause is passed on.
            callback.onFailure(new VerifyException(VerifyCode.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, e.getCause()));
         }
      };
   }

}
