/*
 * Sends a MultipartEntity as the body of a Volley POST and hands the decoded response text to a
 * success listener, while failures reach the error listener through Volley.
 */
package com.lorvalin.energy.face;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class MultipartRequest extends Request<String> {

    private final Response.Listener<String> successListener;

    private MultipartEntity body;

    public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {

        super(Method.POST, url, errorListener);

        this.successListener = listener;
    }

    public void setBody(MultipartEntity body) {
        this.body = body;
    }

    /**
     * setBody must be called before the request is sent, or the body access throws
     * NullPointerException. Each call runs writeTo and gives the same bytes.
     */
    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            body.writeTo(bos);
        } catch (IOException e) {
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // Takes the boundary from the same entity that wrote the body, so the header and the part
        // delimiters match.
        return body.getContentType().getValue();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;

        try {
            // The charset comes from the response Content-Type, and Volley's parseCharset falls
            // back to ISO-8859-1 when none is named.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }


    @Override
    protected void deliverResponse(String response) {
        // With a null listener the parsed response is dropped.
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }
}
