/*
 * Opens the system package installer for an APK path, using a content URI on Android 7.0 and later
 * and a plain file URI before that.
 */
package com.lorvalin.energy.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 把下载好的安装包交给系统安装程序
 */
public class AppInstaller {

    public static void install(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // context可能是Application, 需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0起不能直接给出文件路径, 通过FileProvider(见AndroidManifest和xml/file_paths)授权读取
            uri = FileProvider.getUriForFile(context, "com.lorvalin.energy.fileprovider", apkFile);
            // Without this grant the installer, which runs in another app, could not open the
            // content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Throws ActivityNotFoundException if no activity handles the intent, and nothing here
        // catches it.
        context.startActivity(intent);
    }
}
