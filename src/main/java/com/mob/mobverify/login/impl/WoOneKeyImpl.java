/*
 * Obtains an access code for the CUCC Wo path through WoAuthManager, using one lazily created
 * shared instance. init passes the config's clientId and clientSecret to WoAuthManager and keeps
 * its boolean answer. requestToken parses the JSON string that WoAuthManager returns. resultCode 0
 * means the nested resultData JSON carries the access code and expiry; any other code becomes a
 * VerifyException with that code and message.
 */
package com.mob.mobverify.login.impl;

import com.mob.mobverify.core.InternalCallback;
import com.mob.mobverify.datatype.TokenResult;
import com.mob.mobverify.datatype.WoTokenResult;
import com.mob.mobverify.exception.VerifyException;
import com.mob.mobverify.log.Logger2;
import com.mob.mobverify.login.BaseOperatorImpl;
import com.mob.mobverify.login.wo.WoAuthManager;
import com.mob.mobverify.login.wo.listener.ResultListener;
import com.mob.mobverify.util.DeviceUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WoOneKeyImpl extends BaseOperatorImpl {

    /**
     * Records whether the most recent init call succeeded, as returned by WoAuthManager.init.
     */
    boolean initialized = false;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private WoOneKeyImpl() {}

    private static WoOneKeyImpl instance;

    public static WoOneKeyImpl getInstance() {
        if (instance == null) {
            synchronized (WoOneKeyImpl.class) {
                if (instance == null) {
                    instance = new WoOneKeyImpl();
                }
            }
        }
        return instance;
    }

    public WoOneKeyImpl init(HashMap config) {
        Logger2.getInstance().debug("[MobVerify] ==>%s", "WoOneyKeyImpl", "initOperatorSDK", "Initialize wo sdk. params: " + (config == null ? null : DeviceUtils.toJsonString(config)));
        // config must be non-null here: config.get runs without the null check the log line above
        // applies.
        initialized = WoAuthManager.getInstance().init(context, (String) config.get("clientId"), (String) config.get("clientSecret"));
        return instance;
    }

    @Override
    public void requestToken(final InternalCallback<TokenResult> callback) {
        WoAuthManager.getInstance().mobileAuth(4000, new ResultListener() {
            @Override
            public void onResult(String result) {
                Logger2.getInstance().debug("[MobVerify] ==>%s", "WO SDK mobileAuth result: "+result);

                try{
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when resultCode is missing, so such a response takes the
                    // success branch. Its resultData then defaults to an empty string, new
                    // JSONObject("") throws, and the caller gets the wrapped JSONException.
                    int resultCode = jsonObject.optInt("resultCode");
                    String resultMsg = jsonObject.optString("resultMsg");
                    String resultData = jsonObject.optString("resultData");

                    if(resultCode == 0) {
                        // resultData is itself a JSON string, so it is parsed a second time.
                        JSONObject data = new JSONObject(resultData);
                        String accessToken = data.optString("accessCode");
                        long expires = data.optLong("expires");
                        String operatorType = data.optString("operatorType");

                        // Only the access code and expiry go into the result; the third argument
                        // is an empty string.
                        TokenResult tr = new WoTokenResult(accessToken, expires, "");
                        callback.onSuccess(tr);
                    }else {
                        // The operator's own resultCode and resultMsg become the exception's code
                        // and message, rather than a fixed token error code.
                        VerifyException exception = new VerifyException(Integer.valueOf(resultCode), resultMsg);
                        callback.onFailure(exception);
                    }
                }catch (JSONException e){
                    // Malformed JSON at either level ends here as a failure.
                    VerifyException exception = new VerifyException(e);
                    callback.onFailure(exception);
                }
            }
        });
    }
}
