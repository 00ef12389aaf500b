package com.gartenor.febore.data.entity;

import java.util.Map;

/**
 * The answer of the Alipay SDK's payV2 (a map of resultStatus, result, memo) as the pay screens read
 * it: resultStatus "9000" is a confirmed payment, anything else is not.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Object rawResult) {
        // Any non-Map input leaves all three fields null, as does a key that is absent.
        if (!(rawResult instanceof Map)) {
            return;
        }
        Map<?, ?> map = (Map<?, ?>) rawResult;
        for (Map.Entry<?, ?> e : map.entrySet()) {
            // Values are stringified, so a non-String status still compares as "9000"; null values
            // stay null.
            String value = e.getValue() == null ? null : e.getValue().toString();
            // Keys are compared with String literals, so non-String keys never match.
            if ("resultStatus".equals(e.getKey())) {
                resultStatus = value;
            } else if ("result".equals(e.getKey())) {
                result = value;
            } else if ("memo".equals(e.getKey())) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
