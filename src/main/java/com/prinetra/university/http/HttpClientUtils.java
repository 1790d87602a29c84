/*
 * Wraps OkGo in a lazily created singleton that offers blocking GET and POST calls returning the
 * response body as a string. Either call can first escape a few special characters in the URL. It
 * also reads the PHPSESSID cookie from OkGo's cookie store and caches it in a static field.
 */
package com.prinetra.university.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cookie;

public class HttpClientUtils {

    private static final String TAG = "HttpClientUtils";
    private static final String ENCODING = "UTF-8";
    public static String phpSessionId;
    private static HttpClientUtils instance;

    private HttpClientUtils() {
    }

    public static HttpClientUtils getInstance() {
        if (instance == null) {
            instance = new HttpClientUtils();
        }

        return instance;
    }

    /**
     * Encodes the characters '+', '%', '#', line breaks and tabs to the %XX format.
     *
     * @param pURIStr  the URL to encode
     * @param pCharset The character set to use.
     * @return The encoded URI string.
     */
    private static String encodeSpecialChars(String pURIStr, String pCharset) throws UnsupportedEncodingException {
        // Encodes each match on its own: "a+b#c" becomes "a%2Bb%23c", and an existing "%20"
        // becomes "%2520". The encoded forms contain no '$' or '\', so appendReplacement inserts
        // them literally.
        Pattern patternAllowed = Pattern.compile("[+%#]|\n|\r|\t");
        final Matcher m = patternAllowed.matcher(pURIStr);
        final StringBuffer buf = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(buf, URLEncoder.encode(m.group(0), pCharset));
        }
        m.appendTail(buf);
        return buf.toString();
    }


    /**
     * 执行Get请求流程
     *
     * @param urlString 请求的URL地址
     * @return 返回执行后返回的body
     */
    public String get(String urlString,boolean isBase) throws Exception {
       if(isBase){
           urlString = encodeSpecialChars(urlString, ENCODING);
       }
        // execute() runs the request on the calling thread, so these methods must not be called on
        // Android's main thread.
        return OkGo.get(urlString).execute().body().string();
    }

    public String get(String urlString) throws Exception {
        return get(urlString, false);
    }

    /**
     * 执行POST请求流程
     */
    public String post(String urlString, Map<String, ?> paramsMap, boolean base)
            throws Exception {
        if(base){
            urlString = encodeSpecialChars(urlString, ENCODING);
        }

        PostRequest<String> postRequest = OkGo.post(urlString);
        String str=postRequest.params(paramsMap).execute().body().string();
        return str;
    }

    public String post(String urlString, Map<String, ?> paramsMap)
            throws Exception {
        return post(urlString, paramsMap, false);
    }

    /**
     * Returns the value of the first cookie named PHPSESSID and stores it in phpSessionId. If no
     * such cookie exists, the last stored value is returned, or null if none was ever found.
     */
    public String getSessionId(){
        List<Cookie> allCookie = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        for (int i = 0; i < allCookie.size(); i++) {
            if ("PHPSESSID".equals(allCookie.get(i).name())) {
                phpSessionId = allCookie.get(i).value();
                break;
            }
        }
        return phpSessionId;
    }
}
