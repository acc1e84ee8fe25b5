/*
 * Declares the server's REST endpoints for Retrofit, and RetrofitClient.createService builds the
 * implementation. Each relative path is resolved against the client's base URL. Every method
 * returns an Observable<Object> holding the JSON tree built by ObjectTypeAdapter, so callers read
 * maps, lists, strings, numbers and booleans rather than typed models. Request data comes in three
 * shapes: a path segment, a query map, or a JSON RequestBody the caller builds. One form-encoded
 * method targets an absolute URL instead.
 */
package com.lorvalin.energy.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

/**
 * No path starts with a slash because Retrofit would then resolve it from the host root and drop
 * any path the base URL carries.
 */
public interface ApiService {
    /**
     * This is a POST with no body parameter, so Retrofit sends it with an empty request body.
     */
    @POST("person/pay")
    Observable<Object> payPerson();

    /**
     * The caller passes a finished RequestBody, so its bytes and content type are sent exactly as
     * built.
     */
    @POST("person/register")
    Observable<Object> registerPerson(@Body RequestBody body);

    // 上传文件
    @Multipart
    @POST("upload/file")
    Observable<Object> uploadFile(@Part MultipartBody.Part body);

    /**
     * Retrofit URL-encodes the id before inserting it, so a slash inside it stays within one path
     * segment.
     */
    @GET("project/{id}")
    Observable<Object> getProject(@Path("id") String id);

    @GET("project/page")
    Observable<Object> getProjectPage(@QueryMap Map<String, Object> params);

    @GET("advert/data")
    Observable<Object> getAdvertData();

    @PUT("person/password")
    Observable<Object> updatePassword(@Body RequestBody body);

    @GET("company/{id}")
    Observable<Object> getCompany(@Path("id") String id);

    /**
     * The trailing slash stays in the final URL, and the same holds for app/, banner/ and
     * company/.
     */
    @GET("company/pro/")
    Observable<Object> getCompanyPro(@QueryMap Map<String, Object> params);

    @GET("team/info")
    Observable<Object> getTeamInfo();

    @PUT("node/apply")
    Observable<Object> applyNode(@Body RequestBody body);

    @GET("person/{id}")
    Observable<Object> getPerson(@Path("id") String id);

    @GET("app/option")
    Observable<Object> getAppOption(@QueryMap Map<String, Object> params);

    @GET("pkg/page")
    Observable<Object> getPkgPage();

    @POST("project/reply")
    Observable<Object> replyProject(@Body RequestBody body);

    @GET("content/{id}")
    Observable<Object> getContent(@Path("id") String id);

    /**
     * This shares its path with acceptTask and differs only by HTTP method: GET with query
     * parameters here, POST with a body there.
     */
    @GET("task/accept")
    Observable<Object> getTaskAccept(@QueryMap Map<String, Object> params);

    @POST("daily/share")
    Observable<Object> shareDaily();

    @POST("person/code")
    Observable<Object> requestPersonCode(@Body RequestBody body);

    @POST("daily/movie/{num}")
    Observable<Object> postDailyMovie(@Path("num") String num);

    @GET("app/")
    Observable<Object> getApps(@QueryMap Map<String, Object> params);

    @POST("daily/sign")
    Observable<Object> signDaily();

    @PUT("person/edit")
    Observable<Object> editPerson(@Body RequestBody body);

    @GET("app/{id}")
    Observable<Object> getApp(@Path("id") String id);

    @GET("person/rank")
    Observable<Object> getPersonRank(@QueryMap Map<String, Object> params);

    @POST("advert/csj")
    Observable<Object> postAdvertCsj();

    @POST("person/login")
    Observable<Object> loginPerson(@Body RequestBody body);

    @GET("task/{id}")
    Observable<Object> getTask(@Path("id") String id);

    @GET("person/coin/page")
    Observable<Object> getPersonCoinPage(@QueryMap Map<String, Object> params);

    @GET("person/info")
    Observable<Object> getPersonInfo();

    @POST("task/reply")
    Observable<Object> replyTask(@Body RequestBody body);

    /**
     * The absolute URL overrides the base URL, although the header interceptor can still swap its
     * host through a system property, and each map entry is sent as one form field.
     */
    @FormUrlEncoded
    @POST("https://api.megvii.com/faceid/v3/sdk/get_biz_token")
    Observable<Object> getBizToken(@FieldMap Map<String, String> params);

    @GET("daily/data")
    Observable<Object> getDailyData();

    @PUT("person/real")
    Observable<Object> submitRealName(@Body RequestBody body);

    @GET("team/page")
    Observable<Object> getTeamPage(@QueryMap Map<String, Object> params);

    @POST("conf/keys")
    Observable<Object> postConfKeys(@Body RequestBody body);

    @GET("banner/")
    Observable<Object> getBanners(@QueryMap Map<String, Object> params);

    @POST("task/publish")
    Observable<Object> publishTask(@Body RequestBody body);

    @GET("message/page")
    Observable<Object> getMessagePage(@QueryMap Map<String, Object> params);

    @POST("task/pass")
    Observable<Object> passTask(@Body RequestBody body);

    @GET("task/examine")
    Observable<Object> getTaskExamine(@QueryMap Map<String, Object> params);

    @POST("task/appeal")
    Observable<Object> appealTask(@Body RequestBody body);

    @GET("content/page")
    Observable<Object> getContentPage(@QueryMap Map<String, Object> params);

    @POST("task/accept")
    Observable<Object> acceptTask(@Body RequestBody body);

    @GET("pkg/center")
    Observable<Object> getPkgCenter(@QueryMap Map<String, Object> params);

    @PUT("person/retrieve")
    Observable<Object> retrievePerson(@Body RequestBody body);

    @GET("company/")
    Observable<Object> getCompanies(@QueryMap Map<String, Object> params);

    @POST("pkg/receive")
    Observable<Object> receivePkg(@Body RequestBody body);

    @GET("task/page")
    Observable<Object> getTaskPage(@QueryMap Map<String, Object> params);

    @POST("task/cancel")
    Observable<Object> cancelTask(@Body RequestBody body);

    @GET("task/self")
    Observable<Object> getSelfTasks(@QueryMap Map<String, Object> params);

    @POST("task/refuse")
    Observable<Object> refuseTask(@Body RequestBody body);

    @PUT("person/hash")
    Observable<Object> hashPerson(@Body RequestBody body);

    @POST("feedback/submit")
    Observable<Object> submitFeedback(@Body RequestBody body);
}
