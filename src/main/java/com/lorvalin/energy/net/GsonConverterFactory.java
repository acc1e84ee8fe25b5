/*
 * Provides Retrofit's converters for both directions and ignores the declared Java type, routing
 * every body through ObjectTypeAdapter. Responses therefore always come back as plain JSON trees,
 * and outgoing values are written by Gson's default runtime-type serialization. Both converters
 * share the factory's Gson, which sets up the JSON reader and writer.
 */
package com.lorvalin.energy.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * A null Gson fails here at construction rather than later on the first request.
     */
    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }


    public static GsonConverterFactory fromGson(Gson gson) {
        return new GsonConverterFactory(gson);
    }


    /**
     * Uses a default Gson instance.
     */
    public static GsonConverterFactory create() {
        return fromGson(new Gson());
    }

    /**
     * The type and annotations are not consulted, so every body parameter this factory handles is
     * serialized the same way.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                           Annotation[] parameterAnnotations,
                                           Annotation[] methodAnnotations,
                                           Retrofit retrofit) {
        ObjectTypeAdapter adapter = new ObjectTypeAdapter();
        return new GsonRequestConverter<Object>(gson, adapter);
    }

    /**
     * Every response type gets this converter, which is why the API's methods are declared as
     * Observable<Object>.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                            Annotation[] annotations,
                                            Retrofit retrofit) {
        ObjectTypeAdapter adapter = new ObjectTypeAdapter();
        return new GsonResponseConverter(gson, adapter);
    }

    final class GsonResponseConverter implements Converter<ResponseBody, Object> {

        private final Gson gson;
        private final ObjectTypeAdapter adapter;

        GsonResponseConverter(Gson gson, ObjectTypeAdapter adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            // Reads the whole body into memory as a string before any parsing starts.
            String content = value.string();
            MediaType contentType = value.contentType();
            // Uses the charset from the response's content type. If the content type is missing or
            // has no charset parameter, it falls back to UTF-8; for example, "text/plain" with no
            // charset decodes as UTF-8.
            Charset charset = (contentType != null
                    ? contentType
                    : MediaType.parse("application/json")).charset(Charset.forName("UTF-8"));
            ByteArrayInputStream inputStream = new ByteArrayInputStream(content.getBytes(charset));
            InputStreamReader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            // The body is closed even when parsing throws, which releases the connection.
            try {
                return adapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    final class GsonRequestConverter<T> implements Converter<T, RequestBody> {

        private final MediaType mediaType =
                MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // The JSON is written into an in-memory buffer so the finished bytes can become a
            // fixed-length body.
            okio.Buffer buffer = new okio.Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the writer flushes its pending characters into the buffer, so the buffer
            // must not be read before this call.
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }

}
