/*
 * Encodes the common request parameters into one encrypted string for the data API, and decodes
 * encrypted API responses back into feed items. Outgoing data has a two-digit header length, then
 * a header of format type "00", a six-character key, the partner id and a seconds timestamp, then
 * the Base64 of the encrypted query string. Incoming data is read with the same layout: parseFeed
 * calls decode, which checks the type and calls decrypt. The key is taken from header positions 4
 * to 10, the last ten header characters are an expiry time, and the rest is Base64 ciphertext.
 * Every failure is logged and returned as null rather than thrown.
 */
package com.bytedance.sdk.dp.proguard.support;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.DPApiScene;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.proguard.api.NewsParser;
import com.bytedance.sdk.dp.proguard.api.RequestParams;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.request.RequestManager;
import com.bytedance.sdk.dp.proguard.response.FeedResponse;
import com.bytedance.sdk.dp.utils.CryptoUtils;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.SignUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 数据 API 相关参数编解码
 */
public class ApiParamsCodec {
    /**
     * Lazily created with double-checked locking; volatile makes sure other threads see a fully
     * constructed instance.
     */
    private volatile static ApiParamsCodec instance;

    public static ApiParamsCodec getInstance() {
        if (instance == null) {
            synchronized (ApiParamsCodec.class) {
                if (instance == null) {
                    instance = new ApiParamsCodec();
                }
            }
        }
        return instance;
    }

    private ApiParamsCodec() {
    }

    /**
     * 创建接口请求参数
     *
     * @param apiScene 数据接口 scene
     * @return 数据请求参数
     */
    public String getApiParams(DPApiScene apiScene) {
        // A null scene falls back to WINDOW, so only an explicit API_STREAM adds awake_type to the
        // parameters.
        if (apiScene == null) {
            apiScene = DPApiScene.WINDOW;
        }
        return buildParams(apiScene);
    }

    /**
     * 创建数据接口请求公参
     *
     * @return 数据接口请求公参
     */
    private String buildParams(DPApiScene apiScene) {
        try {
            Map<String, String> params = RequestManager.getInstance().getCommonParams((RequestParams) null);
            if (apiScene == DPApiScene.API_STREAM) {
                params.put("awake_type", DPApiScene.API_STREAM.getScene());
            }

            StringBuilder paramBuilder = new StringBuilder();
            // Entries are joined as k=v&, and entries with empty keys are skipped. A null value is
            // appended as the text "null".
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String k = entry.getKey();
                if (!TextUtils.isEmpty(k)) {
                    paramBuilder.append(k).append("=").append(entry.getValue()).append("&");
                }
            }
            // The trailing '&' is removed. If nothing was appended, there is nothing to encrypt,
            // so null is returned instead of an empty payload.
            if (paramBuilder.length() > 0) {
                paramBuilder.deleteCharAt(paramBuilder.length() - 1);
            } else {
                LG.d("ApiParamsUtil", "params v0 is null");
                return null;
            }

            String header;
            // The header is built from type "00", the first six characters of the base key, the
            // partner id and the current time in seconds. For example, partner "abc" with a
            // 10-digit time gives 2+6+3+10 = 21 characters. The output then starts with "21",
            // which decode reads back as the header length.
            String vType = formatNumber(0, 2);
            String key = SignUtils.getBaseKey().substring(0, 6);
            String partnerId = DevInfo.sPartner;
            long time = System.currentTimeMillis() / 1000;
            header = vType + key + partnerId + time;
            // The same six-character key placed in the header is what SignUtils.toKey turns into
            // the cipher key. This lets a reader holding the header derive the matching key.
            byte[] encryptedParams = CryptoUtils.encrypt(paramBuilder.toString(), SignUtils.toKey(key));
            String encodeParams = Base64.encodeToString(encryptedParams, Base64.DEFAULT);
            return header.length() + header + encodeParams;
        } catch (Throwable e) {
            LG.d("ApiParamsUtil", "params v0 error: ", e);
            return null;
        }
    }

    /**
     * 格式化数字，如 format(1,2) -> 01 format(2, 3) -> 002
     *
     * @param value  待格式化数字
     * @param length 格式后长度
     * @return 格式后数字
     */
    private String formatNumber(int value, int length) {
        // Locale.US is used for formatting, so the result is always plain ASCII digits.
        return String.format(Locale.US, "%0" + length + "d", value);
    }

    /**
     * 解析数据接口返回数据，Base64 解析后 json 数据字符串
     *
     * @param encryptData Base64 加密 json 字符串
     * @return 数据接口返回信息
     */
    public List<FeedItem> parseFeed(String encryptData) {
        try {
            // decode returns null for short, unknown-type or expired data. JSON.build then gets
            // null, and the empty-object check below returns null.
            String json = decode(encryptData);
            JSONObject jsonObject = JSON.build(json);
            if (jsonObject == null || jsonObject.length() <= 0) {
                LG.d("ApiParamsUtil", "parse json is null");
                return null;
            }
            FeedResponse response = NewsParser.parse(jsonObject);
            // A response that parsed but reports failure is logged with its code and message and
            // yields null, not an empty list.
            if (!response.isSuccess()) {
                LG.d("ApiParamsUtil", "parse rsp error: " + response.getCode() + ", " + response.getMessage());
                return null;
            }

            LG.d("ApiParamsUtil", "parse result: " + response.getData());
            List<FeedItem> datas = response.getData();
            if (datas == null || datas.isEmpty()) {
                return response.getData();
            }
            // Every non-null item is flagged as coming from the API before the list is returned;
            // null entries are left in the list.
            for (FeedItem item : datas) {
                if (item != null) {
                    item.setFromApi(true);
                }
            }
            return response.getData();
        } catch (Throwable e) {
            LG.d("ApiParamsUtil", "parse feed error: ", e);
            return null;
        }
    }

    /**
     * 根据数据接口返回数据解析，Base64 解析后 json 数据字符串
     *
     * @param data 数据接口返回加密字符串
     * @return json 数据字符串
     */
    public String decode(String data) {
        // Anything under 20 characters cannot hold the two-digit length, the type and the
        // six-character key plus a ten-character expiry, so it is rejected early.
        if (TextUtils.isEmpty(data) || data.length() < 20) {
            LG.d("ApiParamsUtil", "parse api data error, data not valid");
            return null;
        }
        // Characters 2 and 3 hold the format type. Only type 0 (or an unparsable type, which
        // parseIntOr also maps to 0) is decrypted; any other type returns null.
        String sVType = data.substring(2, 4);
        int vType = parseIntOr(sVType, 0);
        switch (vType) {
            case 0:
                return decrypt(data);
            default:
                return null;
        }
    }

    /**
     * 根据 vType 版本类型解密 json 信息 Base64 解析后 json 字符串
     *
     * @param data 加密 json 字符串
     * @return json 字符串
     */
    private String decrypt(String data) {
        try {
            String sHeaderLength = data.substring(0, 2);
            // For data starting with "21", the header is the first 23 characters, including the
            // two-digit length itself. The key is header characters 4 to 9, just after the length
            // and type. The expiry is the header's last ten characters. The ciphertext starts
            // right after the header.
            int headerLength = parseIntOr(sHeaderLength, 0);
            //获取 header
            String header = data.substring(0, headerLength + 2);

            //获取用于生成密钥的 key
            String aesKey = header.substring(4, 10);

            // 获取数据有效期时间戳并判断有效期
            String sExpireTime = header.substring(header.length() - 10);
            // The expiry is compared with the current time in seconds. An expiry that fails to
            // parse becomes 0, so that data is always treated as expired.
            long expireTime = parseIntOr(sExpireTime, 0);
            if (System.currentTimeMillis() / 1000 > expireTime) {
                LG.d("ApiParamsUtil", "parse v0 expire data: " + expireTime);
                return null;
            }

            // 解密数据
            byte[] encryptedData = Base64.decode(data.substring(header.length()).getBytes(), Base64.DEFAULT);
            // The bytes are decrypted with the key rebuilt from the header's six characters, and
            // the plaintext is turned into a string with the platform default charset.
            byte[] aesParams = CryptoUtils.decrypt(encryptedData, SignUtils.toKey(aesKey));
            return new String(aesParams);
        } catch (Throwable e) {
            LG.d("ApiParamsUtil", "parse v0 error: ", e);
        }

        return null;
    }

    /**
     * Returns defaultValue for null, empty or non-numeric input instead of throwing. decode and
     * decrypt rely on this to map bad headers to 0.
     */
    private int parseIntOr(String value, int defaultValue) {
        int result;
        try {
            result = Integer.parseInt(value);
        } catch (Throwable e) {
            result = defaultValue;
        }
        return result;
    }
}
