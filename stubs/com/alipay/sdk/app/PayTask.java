// Stand-in for the Alipay SDK: no payment is made. payV2 answers with resultStatus (result and memo beside it),
// which is "6001" (the user cancelled) unless a test sets resultStatus itself, e.g. to "9000" (paid).
// H5 pay pages are not recognised, so the web view loads every URL itself.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Only a test may change this. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "6001".equals(resultStatus) ? "用户取消" : "");
        return result;
    }

    /** False: the URL is no Alipay pay page, and the callback is never called. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        return false;
    }
}
