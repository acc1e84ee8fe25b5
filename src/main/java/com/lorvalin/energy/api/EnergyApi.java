package com.lorvalin.energy.api;

import com.alibaba.fastjson.JSON;

import com.lorvalin.energy.net.RetrofitClient;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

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
    public Observable<Object> postJson1(Map<String, Object> params) {
        // The map is serialized by fastjson and sent as the body with a UTF-8 JSON content type.
        // Nested maps and lists become nested objects and arrays, e.g. {"page":1,"ids":[3,4]}.
        // Every postJsonN below follows this pattern and differs only in the ApiService method it
        // calls.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        // A service is requested from RetrofitClient on every call; nothing is stored in this
        // class between calls.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .loginPerson(body);
    }

    public Observable<Object> postJson2(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .refuseTask(body);
    }

    public Observable<Object> postJson3(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .registerPerson(body);
    }

    public Observable<Object> postJson4(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .requestPersonCode(body);
    }

    public Observable<Object> postJson5(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .retrievePerson(body);
    }

    public Observable<Object> queryMap1(Map<String, Object> params) {
        // Unlike postJsonN, the map is handed over as it is, with no serialization here.
        // ApiService alone decides how its entries become part of the request. The same holds for
        // every queryMapN.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPersonRank(params);
    }

    public Observable<Object> queryMap2(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTeamPage(params);
    }

    public Observable<Object> postJson6(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .updatePassword(body);
    }

    public Observable<Object> postJson7(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .editPerson(body);
    }

    public Observable<Object> queryMap3(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTaskExamine(params);
    }

    /**
     * The single String goes through untouched for every queryStringN: no trimming, encoding or
     * null check is done here.
     */
    public Observable<Object> queryString1(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPerson(param);
    }

    public Observable<Object> queryString2(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postDailyMovie(param);
    }

    public Observable<Object> queryString3(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTask(param);
    }

    public Observable<Object> queryString4(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getProject(param);
    }

    public Observable<Object> postJson8(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .hashPerson(body);
    }

    public Observable<Object> queryString5(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getCompany(param);
    }

    public Observable<Object> uploadFile(String param) {
        // The path is not checked here for existence or readability.
        File file = new File(param);
        // The media type is always image/png, whatever the file's real format or extension.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The multipart field name is fixed as "file". The filename sent is only the last path
        // segment, e.g. "/sdcard/pics/a.jpg" gives "a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return RetrofitClient.getInstance().createService(ApiService.class)
                .uploadFile(body);
    }

    public Observable<Object> queryString6(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getApp(param);
    }

    /**
     * fetchAllN take no arguments; everything about these requests is defined in ApiService.
     */
    public Observable<Object> fetchAll9() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .payPerson();
    }

    public Observable<Object> queryMap4(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getContentPage(params);
    }

    public Observable<Object> postJson9(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .applyNode(body);
    }

    public Observable<Object> postJson10(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .submitFeedback(body);
    }

    /**
     * Values here are already Strings, unlike the Object-valued maps taken by queryMapN.
     */
    public Observable<Object> queryStringMap(Map<String, String> param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getBizToken(param);
    }

    public Observable<Object> postJson11(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .publishTask(body);
    }

    public Observable<Object> postJson12(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .acceptTask(body);
    }

    public Observable<Object> postJson13(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .cancelTask(body);
    }

    public Observable<Object> queryMap5(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getMessagePage(params);
    }

    public Observable<Object> queryMap6(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPersonCoinPage(params);
    }

    public Observable<Object> queryMap7(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getCompanies(params);
    }

    public Observable<Object> queryMap8(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getApps(params);
    }

    public Observable<Object> postJson14(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .passTask(body);
    }

    public Observable<Object> queryMap9(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getProjectPage(params);
    }

    public Observable<Object> postJson15(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .replyProject(body);
    }

    public Observable<Object> postJson16(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .replyTask(body);
    }

    public Observable<Object> queryMap10(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getBanners(params);
    }

    public Observable<Object> fetchAll1() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getDailyData();
    }

    public Observable<Object> queryMap11(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getCompanyPro(params);
    }

    public Observable<Object> queryMap12(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getAppOption(params);
    }

    public Observable<Object> postJson17(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .appealTask(body);
    }

    public Observable<Object> fetchAll6() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postAdvertCsj();
    }

    public Observable<Object> postJson18(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .receivePkg(body);
    }

    public Observable<Object> queryMap13(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPkgCenter(params);
    }

    public Observable<Object> queryMap14(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTaskPage(params);
    }

    public Observable<Object> queryMap15(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTaskAccept(params);
    }

    public Observable<Object> fetchAll2() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPersonInfo();
    }

    public Observable<Object> fetchAll3() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .shareDaily();
    }

    public Observable<Object> queryString7(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getContent(param);
    }

    public Observable<Object> queryMap16(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getSelfTasks(params);
    }

    public Observable<Object> postJsonList(List<String> params) {
        // The list is sent as a top-level JSON array, e.g. ["a","b"], not wrapped in an object.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postConfKeys(body);
    }

    public Observable<Object> fetchAll4() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .signDaily();
    }

    public Observable<Object> fetchAll5() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getAdvertData();
    }

    public Observable<Object> fetchAll8() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPkgPage();
    }

    public Observable<Object> postJson19(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .submitRealName(body);
    }

    public Observable<Object> fetchAll7() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTeamInfo();
    }

}
