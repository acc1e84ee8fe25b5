package com.lorvalin.energy.net;

import c.e.a.e_2;
import c.e.a.t;
import c.e.a.y.a_2;
import c.e.a.y.c_2;

import e.b0;
import e.d0;
import e.v;

import h.f_2;
import h.s;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public final class GsonConverterFactory extends f_2.a_2 {
    private final e_2 gson;

    private GsonConverterFactory(e_2 gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }


    public static GsonConverterFactory fromGson(e_2 gson) {
        return new GsonConverterFactory(gson);
    }


    public static GsonConverterFactory create() {
        return fromGson(new e_2());
    }

    @Override
    public f_2<?, b0> requestBodyConverter(Type type,
                                           Annotation[] parameterAnnotations,
                                           Annotation[] methodAnnotations,
                                           s retrofit) {
        ObjectTypeAdapter adapter = new ObjectTypeAdapter();
        return new GsonRequestConverter<Object>(gson, adapter);
    }

    @Override
    public f_2<d0, ?> responseBodyConverter(Type type,
                                            Annotation[] annotations,
                                            s retrofit) {
        ObjectTypeAdapter adapter = new ObjectTypeAdapter();
        return new GsonResponseConverter(gson, adapter);
    }

    final class GsonResponseConverter implements f_2<d0, Object> {

        private final e_2 gson;
        private final ObjectTypeAdapter adapter;

        GsonResponseConverter(e_2 gson, ObjectTypeAdapter adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public Object convert(d0 value) throws IOException {
            String content = value.q();
            v contentType = value.n();
            Charset charset = (contentType != null
                    ? contentType
                    : v.b("application/json")).a(Charset.forName("UTF-8"));
            ByteArrayInputStream inputStream = new ByteArrayInputStream(content.getBytes());
            InputStreamReader reader = new InputStreamReader(inputStream, charset);
            a_2 jsonReader = gson.a(reader);
            try {
                return adapter.a(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    final class GsonRequestConverter<T> implements f_2<T, b0> {

        private final v mediaType =
                v.b("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");

        private final e_2 gson;
        private final t<T> adapter;

        GsonRequestConverter(e_2 gson, t<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public b0 convert(T value) throws IOException {
            f.c_2 buffer = new f.c_2();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.e(), charset);
            c_2 jsonWriter = gson.a(writer);
            adapter.a(jsonWriter, value);
            jsonWriter.close();
            return b0.a(mediaType, buffer.f());
        }
    }

}
