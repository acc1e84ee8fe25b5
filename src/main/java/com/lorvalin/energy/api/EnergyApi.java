package com.lorvalin.energy.api;

import com.alibaba.fastjson.JSON;

import com.lorvalin.energy.net.RetrofitClient;

import d.a.i;

import e.b0;
import e.v;
import e.w;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Each method only builds the call argument and returns whatever the matching ApiService method
 * returns, unchanged. No subscribing, threading or error handling happens here, so callers own all
 * of that.
 */
public class EnergyApi implements ApiMarkerOne {
    EnergyApi() {

    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class. JVM class
     * initialization makes that happen once, even when several threads call getInstance at the
     * same moment.
     */
    private static class InstanceHolder {
        public static EnergyApi INSTANCE = new EnergyApi();
    }

    public static EnergyApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 参数为Map
    public i<Object> postJson1(Map<String, Object> params) {
        // The map is serialized by fastjson and sent as the body with a UTF-8 JSON content type.
        // Nested maps and lists become nested objects and arrays, e.g. {"page":1,"ids":[3,4]}.
        // Every postJsonN below follows this pattern and differs only in the ApiService method it
        // calls.
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        // A service is requested from RetrofitClient on every call; nothing is stored in this
        // class between calls.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson1(body);
    }

    public i<Object> postJson2(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson2(body);
    }

    public i<Object> postJson3(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson3(body);
    }

    public i<Object> postJson4(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson4(body);
    }

    public i<Object> postJson5(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson5(body);
    }

    public i<Object> queryMap1(Map<String, Object> params) {
        // Unlike postJsonN, the map is handed over as it is, with no serialization here.
        // ApiService alone decides how its entries become part of the request. The same holds for
        // every queryMapN.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap1(params);
    }

    public i<Object> queryMap2(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap2(params);
    }

    public i<Object> postJson6(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson6(body);
    }

    public i<Object> postJson7(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson7(body);
    }

    public i<Object> queryMap3(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap3(params);
    }

    /**
     * The single String goes through untouched for every queryStringN: no trimming, encoding or
     * null check is done here.
     */
    public i<Object> queryString1(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryString1(param);
    }

    public i<Object> queryString2(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryString2(param);
    }

    public i<Object> queryString3(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryString3(param);
    }

    public i<Object> queryString4(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryString4(param);
    }

    public i<Object> postJson8(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson8(body);
    }

    public i<Object> queryString5(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryString5(param);
    }

    public i<Object> uploadFile(String param) {
        // The path is not checked here for existence or readability.
        File file = new File(param);
        // The media type is always image/png, whatever the file's real format or extension.
        b0 requestBody = b0.a(v.b("image/png"), file);
        // The multipart field name is fixed as "file". The filename sent is only the last path
        // segment, e.g. "/sdcard/pics/a.jpg" gives "a.jpg".
        w.b_2 body = w.b_2.a("file", file.getName(), requestBody);
        return RetrofitClient.getInstance().createService(ApiService.class)
                .uploadFile(body);
    }

    public i<Object> queryString6(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryString6(param);
    }

    /**
     * fetchAllN take no arguments; everything about these requests is defined in ApiService.
     */
    public i<Object> fetchAll9() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll9();
    }

    public i<Object> queryMap4(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap4(params);
    }

    public i<Object> postJson9(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson9(body);
    }

    public i<Object> postJson10(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson10(body);
    }

    /**
     * Values here are already Strings, unlike the Object-valued maps taken by queryMapN.
     */
    public i<Object> queryStringMap(Map<String, String> param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryStringMap(param);
    }

    public i<Object> postJson11(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson11(body);
    }

    public i<Object> postJson12(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson12(body);
    }

    public i<Object> postJson13(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson13(body);
    }

    public i<Object> queryMap5(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap5(params);
    }

    public i<Object> queryMap6(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap6(params);
    }

    public i<Object> queryMap7(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap7(params);
    }

    public i<Object> queryMap8(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap8(params);
    }

    public i<Object> postJson14(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson14(body);
    }

    public i<Object> queryMap9(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap9(params);
    }

    public i<Object> postJson15(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson15(body);
    }

    public i<Object> postJson16(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson16(body);
    }

    public i<Object> queryMap10(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap10(params);
    }

    public i<Object> fetchAll1() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll1();
    }

    public i<Object> queryMap11(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap11(params);
    }

    public i<Object> queryMap12(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap12(params);
    }

    public i<Object> postJson17(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson17(body);
    }

    public i<Object> fetchAll6() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll6();
    }

    public i<Object> postJson18(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson18(body);
    }

    public i<Object> queryMap13(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap13(params);
    }

    public i<Object> queryMap14(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap14(params);
    }

    public i<Object> queryMap15(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap15(params);
    }

    public i<Object> fetchAll2() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll2();
    }

    public i<Object> fetchAll3() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll3();
    }

    public i<Object> queryString7(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryString7(param);
    }

    public i<Object> queryMap16(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .queryMap16(params);
    }

    public i<Object> postJsonList(List<String> params) {
        // The list is sent as a top-level JSON array, e.g. ["a","b"], not wrapped in an object.
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJsonList(body);
    }

    public i<Object> fetchAll4() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll4();
    }

    public i<Object> fetchAll5() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll5();
    }

    public i<Object> fetchAll8() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll8();
    }

    public i<Object> postJson19(Map<String, Object> params) {
        b0 body = b0.a(v.b("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postJson19(body);
    }

    public i<Object> fetchAll7() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .fetchAll7();
    }

}
