package com.lorvalin.energy.net;

import c.f.a.a.a.g_2;

import com.lorvalin.energy.config.MyApplication;

import e.a0;
import e.c0;
import e.c_2;
import e.u;
import e.x;

import h.s;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    private s retrofit;

    private u createHeaderInterceptor() {
        return new u() {
            @Override
            public c0 a(u.a_2 chain) throws IOException {
                String userId = com.xuexiang.xutil.d.a_2.a(com.xuexiang.xutil.d.a_2.a(), "USERID", "");
                a0.a_2 newBuilder = chain.d().f();
                newBuilder.a("Content-Type", "application/json;charset=UTF-8");
                newBuilder.a("uid", userId);
                return chain.a(newBuilder.a());
            }
        };
    }


    private static class InstanceHolder {
        private static final RetrofitClient instance = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return InstanceHolder.instance;
    }

    private u createLoggingInterceptor() {
        e.i0.a_2 logging = new e.i0.a_2();
        logging.a(e.i0.a_2.a_3.BASIC);
        return logging;
    }

    public x buildHttpClient() {
        x.b_2 httpClient;

        httpClient = new x().t();
        httpClient.a(30, TimeUnit.SECONDS);
        httpClient.b(30, TimeUnit.SECONDS);
        httpClient.c(30, TimeUnit.SECONDS);

        int cacheSize = 10 * 1024 * 1024;
        c_2 cache = new c_2(MyApplication.appContext.getCacheDir(), cacheSize);
        httpClient.a(cache);


        httpClient.a(createHeaderInterceptor());
        httpClient.a(createLoggingInterceptor());

        return httpClient.a();
    }

    private RetrofitClient() {

        s.b_2 builder = new s.b_2();
        builder.a(buildHttpClient());
        builder.a(GsonConverterFactory.create());
        builder.a(g_2.a());
        builder.a("http://203.0.113.10:8701/web-api/");
        retrofit = builder.a();
    }


    public <T> T createService(Class<T> service) {
        return retrofit.a(service);
    }


}
