package com.lorvalin.energy.config;

import android.content.Context;
import android.os.Environment;

import com.dalvanix.library.MediaConfig;
import com.lorvalin.energy.R;

import java.io.File;

public class LibraryConfigProvider {
    /**
     * 在项目的Application中调用，完成快速配置
     *
     * @param context Context
     * @return 配置类
     */
    public static MediaConfig createConfig(Context context) {
        MediaConfig config = new MediaConfig();
        // Base path under the external storage root, ending in a separator.
        config.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "eWorld/";
        // Built from rootPath, so rootPath must be assigned first. Result: "<root>/eWorld/cytx/".
        config.savePath = config.rootPath + "cytx/";
        // 资源id
        config.titleBarColor = R.color.colorPrimary;
        return config;
    }
}
