/*
 * Builds a multipart form from the caller's sign, signVersion, bizToken and image bytes, wraps it
 * in a MultipartRequest and hands it to the shared RequestManager queue. Success replies and HTTP
 * error replies both reach ResponseCallback.onData with a status code and body. A failure with no
 * server response, or a refused enqueue, goes to onError instead.
 */
package com.lorvalin.energy.face;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 人脸核身: 把签名、biz_token和图片数据以multipart表单提交到核身接口, 结果交给ResponseCallback
 */
public class FaceVerifier {

    private static FaceVerifier instance;

    /**
     * Creates the shared instance lazily on the first call; the class has no instance fields, so
     * every call to verify behaves the same.
     */
    public static FaceVerifier getInstance() {
        if (instance == null) {
            instance = new FaceVerifier();
        }
        return instance;
    }

    /**
     * 表单字段: sign(签名), sign_version(签名方式), biz_token, meglive_data(图片数据).
     * 签名由调用方用SignUtil事先算好.
     *
     * @param url         核身接口地址
     * @param sign        SignUtil算出的签名
     * @param signVersion 签名方式, 如hmac_sha1
     * @param bizToken    get_biz_token返回的biz_token
     * @param data        图片数据
     * @param callback    服务器有回复时走onData(状态码, 回复内容), 否则走onError
     */
    public void verify(Context context, String url, String sign, String signVersion, String bizToken, byte[] data, final ResponseCallback callback) {
        MultipartEntity entity = new MultipartEntity();
        entity.addFormField("sign", sign);
        entity.addFormField("sign_version", signVersion);
        entity.addFormField("biz_token", bizToken);
        entity.addFilePart("meglive_data", data);

        MultipartRequest request = new MultipartRequest(url, new Response.Listener<String>() {
            // Always reports 200, whatever 2xx code the server actually sent, and turns the String
            // reply into bytes using the platform default charset.
            @Override
            public void onResponse(String response) {
                // Volley只把2xx当作成功
                callback.onData(200, response.getBytes());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 服务器回了错误状态码时, 状态码和回复内容照样交给onData
                if (error.networkResponse != null) {
                    callback.onData(error.networkResponse.statusCode, error.networkResponse.data);
                } else {
                    callback.onError("网络请求失败!");
                }
            }
        });
        // The body has to be attached before queueing, because the queue may send the request from
        // a worker thread right away.
        request.setBody(entity);
        if (!RequestManager.getInstance(context).addToRequestQueue(request)) {
            callback.onError("网络请求失败!");
        }
    }
}
