/*
 * Builds the one Retrofit instance the app's services are created from. It wires an OkHttp client
 * with fixed timeouts, a disk cache, a header-and-URL rewriting interceptor and request logging,
 * plus the JSON converters and the RxJava 2 call adapter. The base URL and the face-service host
 * can be overridden through system properties, which are read when the instance or request is
 * built.
 */
package com.lorvalin.energy.net;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.lorvalin.energy.config.MyApplication;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    private Retrofit retrofit;

    /**
     * Runs on every request and adds the uid header from userId, which may be empty, before the
     * request continues down the chain.
     */
    private Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                String userId = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
                Request.Builder newBuilder = chain.request().newBuilder();
                newBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
                newBuilder.addHeader("uid", userId);
                // 人脸识别服务的地址可由设置 energy.face.url 指向别处
                newBuilder.url(chain.request().url().toString().replace("https://api.megvii.com/", System.getProperty("energy.face.url", "https://api.megvii.com/")));
                return chain.proceed(newBuilder.build());
            }
        };
    }


    /**
     * The holder class is loaded on the first getInstance call, so construction is lazy, happens
     * once, and needs no explicit locking.
     */
    private static class InstanceHolder {
        private static final RetrofitClient instance = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return InstanceHolder.instance;
    }

    private Interceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines with their timing, and never headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;
    }

    public OkHttpClient buildHttpClient() {
        OkHttpClient.Builder httpClient;

        httpClient = new OkHttpClient().newBuilder();
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);

        // 10 × 1024 × 1024 = 10485760 bytes of disk cache.
        int cacheSize = 10 * 1024 * 1024;
        // MyApplication.appContext must already be set when the first instance is built, or this
        // line fails.
        Cache cache = new Cache(MyApplication.appContext.getCacheDir(), cacheSize);
        httpClient.cache(cache);


        // The header interceptor runs first, so the logger records the rewritten URL.
        httpClient.addInterceptor(createHeaderInterceptor());
        httpClient.addInterceptor(createLoggingInterceptor());

        return httpClient.build();
    }

    private RetrofitClient() {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(buildHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // Retrofit requires a base URL that ends with a slash, and any override through
        // energy.api.url must keep that slash.
        builder.baseUrl(System.getProperty("energy.api.url", "http://203.0.113.10:8701/web-api/"));
        retrofit = builder.build();
    }


    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }


}
