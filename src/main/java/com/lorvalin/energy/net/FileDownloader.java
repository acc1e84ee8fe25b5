package com.lorvalin.energy.net;

import e.a0;
import e.b0;
import e.c0;
import e.f_2;
import e.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloader {
    private static FileDownloader instance;
    private final x client = new x();

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }


    public void downloadFile(String url, final String saveDir, final String fileName, final DownloadListener listener) {
        a0.a_2 builder = new a0.a_2();
        builder.b(url);
        builder.a("GET", (b0) null);
        a0 request = builder.a();
        final e.e_2 call = client.a(request);
        call.a(new f_2() {
            @Override
            public void a(e.e_2 call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void a(e.e_2 call, c0 response) throws IOException {
                InputStream inputStream = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fileOutputStream = null;
                File file = new File(saveDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file1 = new File(file, fileName);
                try {
                    inputStream = response.b().b();
                    long total = response.b().g();
                    long num = 0;
                    fileOutputStream = new FileOutputStream(file1);
                    while ((len = inputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                        num += len;

                        listener.onProgress((int) (num * 1.0f / total * 100), num);
                    }
                    fileOutputStream.flush();
                    listener.onSuccess(file1);
                } catch (Exception e) {
                    listener.onError(e);
                } finally {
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

        void onProgress(int progress, long displayProgress);

        void onError(Exception e);
    }
}
