/*
 * Shows a centered dialog that starts fetching the given url as soon as it is created and passes
 * the finished file to AppInstaller. onCreate inflates the layout, then initViews binds the
 * progress bar and size label, then startDownload registers a listener with the FileDownloader
 * singleton. Every listener callback casts context to Activity and posts its work to the UI
 * thread, so the dialog must be built with an Activity context. Success installs the file and
 * dismisses the dialog, and failure shows a toast and dismisses it.
 */
package com.lorvalin.energy.dialog.prompt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvalin.energy.R;
import com.lorvalin.energy.config.MyApplication;
import com.lorvalin.energy.dialog.BaseDialog;
import com.lorvalin.energy.net.FileDownloader;
import com.lorvalin.energy.util.AppInstaller;
import com.lorvalin.energy.util.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;

public class DownloadDialog extends BaseDialog {

    ProgressBar progressBar;
    TextView sizeText;
    /**
     * Also picks the storage directory and, once cast to Activity, gives the callbacks a way onto
     * the UI thread.
     */
    Context context;
    long totalSize;
    DecimalFormat sizeFormat;
    String url;

    public DownloadDialog(Context context,String url) {
        super(context);
        this.context=context;
        this.url=url;
    }

    public void startDownload() {
        //请求地址 存储位置 下载回执
        File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is used instead.
        if (downloadDir == null) {
            downloadDir = context.getFilesDir();
        }
        // The file name is fixed, so every download in this dialog targets the same path within
        // the chosen directory.
        FileDownloader.getInstance().downloadFile(url, downloadDir.getAbsolutePath(), "youyou.apk", new FileDownloader.DownloadListener() {

            /*下载成功*/
            @Override
            public void onSuccess(File file) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showError( "下载完成");
                        // A null file stops here after the toasts, so the dialog stays open and no
                        // install is attempted.
                        if (file == null) {
                            ToastUtil.showSuccess( "安装失败,请重试");
                            return;
                        }
                        // 跳转去安装页面
                        if (context == null) {
                            context = MyApplication.appContext;
                        }
                        AppInstaller.install(context, file.getPath());
                        dismiss();
                    }
                });
            }
            /*下载进度回执*/
            @Override
            public void onProgress(int progress, long downloadedBytes) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // progress goes straight to the bar, so its scale must match the bar's max
                        // as set by the layout.
                        progressBar.setProgress(progress);
                    }
                });
            }
            /*下载失败*/
            @Override
            public void onError(Exception e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showSuccess("下载失败\n请联系管理员！");
                        dismiss();
                    }
                });
            }

        });
    }

    public void initViews() {
        progressBar = findViewById(R.id.progress_download);
        sizeText = findViewById(R.id.text_size);
        // Converts bytes to megabytes with two divisions by 1024. For example, 1,572,864 bytes
        // gives 1.5, and 5,242,880 gives 5.0, which the #.# pattern prints as 5.
        float totalMb = (totalSize / 1024F / 1024F);
        sizeText.setText("0.0MB/" + sizeFormat.format(totalMb) + "MB");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        // Must be created before initViews, which formats the size label with it.
        sizeFormat = new DecimalFormat("#.#");
        initViews();
        // A false result shows the no-network toast and dismisses before startDownload is ever
        // reached.
        if (!com.xuexiang.xutil.e.a_2.b()) {
            ToastUtil.showSuccess("当前无网络!");
            dismiss();
            return;
        }
        startDownload();
    }
}
