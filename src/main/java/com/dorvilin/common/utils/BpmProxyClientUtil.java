/*
 * Calls the bpm json interface. A key from BpmUrlConstant plus optional path segments is turned
 * into a full url by BpmUrlConstant.getUrl, sent by HttpClientUtil as a GET or a JSON POST, and
 * the reply body is parsed into JsonResponse. The typed overloads first make that untyped call,
 * then copy its meta and validate-error list into a JsonResponseData and convert the untyped data
 * to the requested class.
 */
package com.dorvilin.common.utils;

import com.google.gson.Gson;
import com.dorvilin.common.json.JsonResponse;
import com.dorvilin.common.json.JsonResponseData;

/**
 * bpm工作流 json接口工具类
 * 
 */
public class BpmProxyClientUtil {
    /**
     * bpm工作流 json接口 get 方式获取json格式的数据
     * 
     * @param bpmUrlConstantParam
     *            bpmUrlConstants中的静态变量，将会作为查找bpm对应的http
     *            url的参数
     * @param urlParams
     *            http url的可变参数
     */
    public static JsonResponse get(String bpmUrlConstantParam,
            String... urlParams) {
        return HttpClientUtil.get(
                BpmUrlConstant.getUrl(bpmUrlConstantParam, urlParams),
                JsonResponse.class);
    }

    /**
     * bpm工作流 json接口 post 方式获取json格式的数据
     * 
     * @param bpmUrlConstantParam
     *            bpmUrlConstants中的静态变量，将会作为查找bpm对应的http
     *            url的参数
     * @param urlParams
     *            http url的可变参数
     */
    public static JsonResponse post(Object postData, String bpmUrlConstantParam,
            String... urlParams) {
        return HttpClientUtil.postJson(
                BpmUrlConstant.getUrl(bpmUrlConstantParam, urlParams),
                postData, JsonResponse.class);
    }

    /**
     * bpm工作流 json接口 get 方式获取json格式的数据,并把JsonResponse.data转换成指定类型的对象
     * 
     * @param bpmUrlConstantParam
     *            bpmUrlConstants中的静态变量，将会作为查找bpm对应的http
     *            url的参数
     * @param clazz
     *            JsonResponse的data对应的类型
     * @param urlParams
     *            http url的可变参数
     */
    public static <T> JsonResponseData<T> get(String bpmUrlConstantParam,
            Class<T> clazz, String... urlParams) {
        // The untyped call runs first, so any exception from HttpClientUtil, such as a failed
        // response-header check, surfaces before any conversion.
        return buildJsonResponseData(clazz,
                get(bpmUrlConstantParam, urlParams));
    }

    /**
     * bpm工作流 json接口 post 方式获取json格式的数据,并把JsonResponse.data转换成指定类型的对象
     * 
     * @param bpmUrlConstantParam
     *            bpmUrlConstants中的静态变量，将会作为查找bpm对应的http
     *            url的参数
     * @param clazz
     *            JsonResponse的data对应的类型
     * @param urlParams
     *            http url的可变参数
     */
    public static <T> JsonResponseData<T> post(Object postData,
            String bpmUrlConstantParam, Class<T> clazz, String... urlParams) {
        return buildJsonResponseData(clazz,
                post(postData, bpmUrlConstantParam, urlParams));
    }

    private static <T> JsonResponseData<T> buildJsonResponseData(
            Class<T> clazz, JsonResponse response) {
        JsonResponseData<T> result = new JsonResponseData<T>(
                response.getMeta(), response.getValidateErrorList());
        if (response.getData() != null) {
            // The data is serialized to JSON and parsed again as clazz; this round trip turns
            // whatever object form JsonResponse holds into a T. When data is null the result
            // simply carries no data.
            T data = new Gson().fromJson(
                    new Gson().toJson(response.getData()), clazz);
            result.setData(data);
        }
        return result;
    }
}
