/*
 * Wraps each backend call the app makes in a method that returns an RxJava Observable built by the
 * Retrofit service interface ApiService. Every method fetches that service from the shared
 * RetrofitClient and differs only in how it prepares its argument: a map or list is serialized to
 * a JSON body, a map or String is passed straight through, a file path becomes a multipart part,
 * or nothing is passed. The class keeps no state besides its single instance, so calls can be made
 * in any order.
 */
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
 * One shared instance serves all callers, and the class has no fields, so each method's request
 * depends only on its arguments and on what RetrofitClient and ApiService do.
 */
public class EnergyApi implements ApiMarkerOne {
    /**
     * Package-private and empty, so code outside this package can reach the instance only through
     * getInstance.
     */
    EnergyApi() {

    }

    /**
     * The JVM initializes this nested class, and so builds INSTANCE, on the first getInstance
     * call. Class initialization runs once even when several threads make that first call
     * together, so getInstance needs no lock and always returns the same object.
     */
    private static class InstanceHolder {
        public static EnergyApi INSTANCE = new EnergyApi();
    }

    public static EnergyApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 参数为Map
    public Observable<Object> loginPerson(Map<String, Object> params) {
        // The map is serialized by fastjson and sent as the body with a UTF-8 JSON content type.
        // Nested maps and lists become nested objects and arrays, e.g. {"page":1,"ids":[3,4]}.
        // Every method below that sends its map as JSON follows this pattern and differs only in the ApiService method it
        // calls.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        // createService is called anew on every request and no service reference is kept here, so
        // any reuse of the service object is up to RetrofitClient. The Observable is returned
        // unsubscribed, and scheduling, subscription and error handling are left to the caller.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .loginPerson(body);
    }

    public Observable<Object> refuseTask(Map<String, Object> params) {
        // Under fastjson's default settings an entry whose value is null is left out, so a map
        // {"a":1,"b":null} is sent as {"a":1}. A key that must reach the server has to carry a
        // non-null value.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .refuseTask(body);
    }

    public Observable<Object> registerPerson(Map<String, Object> params) {
        // The map is serialized right away, so changes the caller makes to it after this method
        // returns do not alter the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .registerPerson(body);
    }

    public Observable<Object> requestPersonCode(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .requestPersonCode(body);
    }

    public Observable<Object> retrievePerson(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .retrievePerson(body);
    }

    public Observable<Object> getPersonRank(Map<String, Object> params) {
        // Unlike the JSON senders, the map is handed over as it is, with no serialization here.
        // ApiService alone decides how its entries become part of the request. The same holds for
        // every method that takes a query map.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPersonRank(params);
    }

    public Observable<Object> getTeamPage(Map<String, Object> params) {
        // No copy is made, so ApiService receives the caller's own map object.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTeamPage(params);
    }

    public Observable<Object> updatePassword(Map<String, Object> params) {
        // Values are serialized exactly as given, and no entry is added, removed or transformed
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .updatePassword(body);
    }

    public Observable<Object> editPerson(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .editPerson(body);
    }

    public Observable<Object> getTaskExamine(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTaskExamine(params);
    }

    /**
     * The single String goes through untouched for every method that takes one: no trimming, encoding or
     * null check is done here.
     */
    public Observable<Object> getPerson(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPerson(param);
    }

    public Observable<Object> postDailyMovie(String param) {
        // ApiService alone decides where the String goes in the request, whether path, query or
        // body.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postDailyMovie(param);
    }

    public Observable<Object> getTask(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTask(param);
    }

    public Observable<Object> getProject(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getProject(param);
    }

    public Observable<Object> hashPerson(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .hashPerson(body);
    }

    public Observable<Object> getCompany(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getCompany(param);
    }

    public Observable<Object> uploadFile(String param) {
        // No existence or readability check happens here. OkHttp reads the file only when the body
        // is written, so a missing path shows up as a failure once the request is sent.
        File file = new File(param);
        // The part is labelled image/png whatever the file holds or is named.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        // The form field is named "file" and the filename is the last path segment, e.g.
        // "/sdcard/Pictures/shot.png" gives "shot.png".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return RetrofitClient.getInstance().createService(ApiService.class)
                .uploadFile(body);
    }

    public Observable<Object> getApp(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getApp(param);
    }

    /**
     * The methods that take no arguments leave everything about their requests to ApiService.
     */
    public Observable<Object> fetchAll9() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .payPerson();
    }

    public Observable<Object> getContentPage(Map<String, Object> params) {
        // Map values that are not Strings are not converted here, and turning them into text is
        // left to ApiService and Retrofit.
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getContentPage(params);
    }

    public Observable<Object> applyNode(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .applyNode(body);
    }

    public Observable<Object> submitFeedback(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .submitFeedback(body);
    }

    /**
     * Values here are already Strings, unlike the Object-valued query maps.
     */
    public Observable<Object> getBizToken(Map<String, String> param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getBizToken(param);
    }

    public Observable<Object> publishTask(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .publishTask(body);
    }

    public Observable<Object> acceptTask(Map<String, Object> params) {
        // fastjson writes a java.util.Date value as its epoch milliseconds by default. A caller
        // that needs a formatted date must put a String in the map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .acceptTask(body);
    }

    public Observable<Object> cancelTask(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .cancelTask(body);
    }

    public Observable<Object> getMessagePage(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getMessagePage(params);
    }

    public Observable<Object> getPersonCoinPage(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPersonCoinPage(params);
    }

    public Observable<Object> getCompanies(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getCompanies(params);
    }

    public Observable<Object> getApps(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getApps(params);
    }

    public Observable<Object> passTask(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .passTask(body);
    }

    public Observable<Object> getProjectPage(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getProjectPage(params);
    }

    public Observable<Object> replyProject(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .replyProject(body);
    }

    public Observable<Object> replyTask(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .replyTask(body);
    }

    public Observable<Object> getBanners(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getBanners(params);
    }

    public Observable<Object> getDailyData() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getDailyData();
    }

    public Observable<Object> getCompanyPro(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getCompanyPro(params);
    }

    public Observable<Object> getAppOption(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getAppOption(params);
    }

    public Observable<Object> appealTask(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .appealTask(body);
    }

    public Observable<Object> postAdvertCsj() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postAdvertCsj();
    }

    public Observable<Object> receivePkg(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .receivePkg(body);
    }

    public Observable<Object> getPkgCenter(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPkgCenter(params);
    }

    public Observable<Object> getTaskPage(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTaskPage(params);
    }

    public Observable<Object> getTaskAccept(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTaskAccept(params);
    }

    public Observable<Object> getPersonInfo() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPersonInfo();
    }

    public Observable<Object> shareDaily() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .shareDaily();
    }

    public Observable<Object> getContent(String param) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getContent(param);
    }

    public Observable<Object> getSelfTasks(Map<String, Object> params) {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getSelfTasks(params);
    }

    public Observable<Object> postConfKeys(List<String> params) {
        // The list goes out as a bare JSON array rather than an object, e.g. ["a","b"], and an
        // empty list sends [].
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .postConfKeys(body);
    }

    public Observable<Object> signDaily() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .signDaily();
    }

    public Observable<Object> getAdvertData() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getAdvertData();
    }

    public Observable<Object> getPkgPage() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getPkgPage();
    }

    public Observable<Object> submitRealName(Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        return RetrofitClient.getInstance().createService(ApiService.class)
                .submitRealName(body);
    }

    public Observable<Object> getTeamInfo() {
        return RetrofitClient.getInstance().createService(ApiService.class)
                .getTeamInfo();
    }

}
