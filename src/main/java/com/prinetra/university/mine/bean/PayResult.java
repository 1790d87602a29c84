/*
 * Copies the three entries of the string map that an Alipay pay call returns into fields, so
 * callers test getResultStatus() instead of looking up keys.
 */
package com.prinetra.university.mine.bean;

import java.util.Map;

/**
 * The answer of an Alipay payment, read from the map the pay call returns: resultStatus "9000"
 * means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so getResultStatus() returns null instead of
        // throwing; compare with "9000".equals(...).
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
