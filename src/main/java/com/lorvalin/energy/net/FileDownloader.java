/*
 * Streams a URL's body into a file on OkHttp's background thread and reports progress, success or
 * failure through a listener. A single shared OkHttpClient backs every download, and it is
 * separate from the Retrofit client, so no headers or cache apply here. Files are written chunk by
 * chunk, so memory use stays at one buffer whatever the file size.
 */
package com.lorvalin.energy.net;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloader {
    private static FileDownloader instance;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }


    /**
     * Returns at once, and every listener callback runs on OkHttp's worker thread rather than the
     * caller's thread.
     */
    public void downloadFile(String url, final String saveDir, final String fileName, final DownloadListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.method("GET", null);
        Request request = builder.build();
        final okhttp3.Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                InputStream inputStream = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fileOutputStream = null;
                // The directory is created before the status is checked, so it exists even when
                // the download fails.
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try {
                    // An error status (not found, server error) is a failed download, not a file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    long total = response.body().contentLength();
                    long num = 0;
                    // Opening the stream truncates any existing file of the same name.
                    fileOutputStream = new FileOutputStream(file);
                    while ((len = inputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                        num += len;

                        // Progress is a percentage of the declared length, so 512 of 2048 bytes
                        // gives 0.25 × 100 = 25.
                        listener.onProgress((int) (num * 1.0f / total * 100), num);
                    }
                    fileOutputStream.flush();
                    listener.onSuccess(file);
                } catch (Exception e) {
                    // Catches HTTP status failures as well as stream errors, so onError is the
                    // single failure path after a response arrives.
                    listener.onError(e);
                } finally {
                    // Close errors are dropped, so the success or error already reported stays the
                    // only outcome the listener sees.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }

            }
        });

    }


    public interface DownloadListener {
        void onSuccess(File file);

        void onProgress(int progress, long downloadedBytes);

        void onError(Exception e);
    }
}
