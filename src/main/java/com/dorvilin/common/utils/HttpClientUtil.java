/*
 * Sends HTTP GET and JSON POST requests, each with a new DefaultHttpClient, and returns the body
 * as a string or parsed by Gson into a class. Every request goes through invoke, which attaches
 * the bpm security header built from a fresh timestamp and uuid. When BpmConfig enables it, invoke
 * also requires the reply to carry a matching header. Transport errors are printed and leave a
 * null body, which with checking on then fails the check and throws.
 */
package com.dorvilin.common.utils;

import com.google.gson.Gson;

import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

    public static <T> T postJson(String url, Object params, Class<T> clazz) {
        return new Gson().fromJson(postJson(url, params), clazz);
    }

    public static <T> T get(String url, Class<T> clazz) {
        return new Gson().fromJson(get(url), clazz);
    }

    public static String get(String url) {
        return invoke(getClient(), new HttpGet(url));
    }

    public static DefaultHttpClient getClient() {
        return new DefaultHttpClient();
    }

    public static String postJson(String url, Object params) {
        return invoke(getClient(), buildJsonPost(url, params));
    }

    public static String postJson(String url) {
        return invoke(getClient(), buildJsonPost(url, null));
    }

    private static HttpPost buildJsonPost(String url, Object params) {
        HttpPost httpPost = new HttpPost(url);
        try {
            // The body is "{}" when params is null. A String that already looks like a JSON object
            // or array is sent as is; any other object goes through Gson, so a plain string is
            // sent as a quoted JSON string.
            String json = "{}";
            if (params != null) {
                if (params instanceof String
                        && ((((String) params).startsWith("{") && ((String) params)
                                .endsWith("}"))
                        || (((String) params).startsWith("[") && ((String) params)
                                .endsWith("]")))) {
                    json = (String) params;
                } else if (params instanceof Gson) {
                    json = params.toString();
                } else {
                    json = new Gson().toJson(params);
                }
            }
            httpPost.addHeader("Content-Type", "application/json");
            httpPost.addHeader("Accept", "application/json");
            httpPost.setEntity(new StringEntity(json, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpPost;
    }

    @SuppressWarnings("deprecation")
    private static String invoke(DefaultHttpClient httpclient,
            HttpUriRequest request) {
        String result = null;
        // These are kept in locals so the same values placed in the request header can be compared
        // with the response header afterwards.
        long timestamp = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();
        Header[] headers = null;
        try {
            request.setHeader(BpmRsaEncryptUtil.HEADER_NAME,
                    BpmRsaEncryptUtil.encrypt(timestamp, uuid));
            HttpResponse response = httpclient.execute(request);
            // On a 302 the first Location header's text has its "Location:" prefix removed and is
            // re-requested as an empty POST with a new client; that nested invoke does its own
            // header check and its result is returned directly.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
                // 判断是否是重定向
                Header[] hs = response.getHeaders("Location");
                if (hs != null && hs.length > 0) {
                    String location = hs[0].toString();
                    if (location.startsWith("Location:")) {
                        location = location.replace("Location:", "").trim();
                    }
                    return invoke(getClient(), new HttpPost(location));
                }
            }
            headers = response.getHeaders(BpmRsaEncryptUtil.HEADER_NAME);
            result = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try, so it also runs when execution failed: headers are then null,
        // and with checking on the call throws instead of returning null.
        if (BpmConfig.isValidateBpmResponseHeader()
                && !checkResponseHeader(timestamp, uuid, headers,
                        BpmRsaEncryptUtil.HEADER_NAME)) {
            throw new RuntimeException("bpm response header rsa validate fail");
        }
        return result;
    }

    private static boolean checkResponseHeader(long timestamp, String uuid,
            Header[] headers, String headerName) {
        // Passes when any header with the given name, matched ignoring case, validates; with no
        // such headers the check fails.
        if (headers == null || headers.length == 0) {
            return false;
        }
        for (Header header : headers) {
            if (headerName.equalsIgnoreCase(header.getName())
                    && BpmRsaEncryptUtil.validResponseHeader(timestamp, uuid,
                            header.getValue())) {
                return true;
            }
        }
        return false;
    }
}
