package com.lorvalin.energy.config;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class LibraryConfigProvider {
    /**
     * 在项目的Application中调用，完成快速配置
     *
     * @param context Context
     * @return 配置类
     */
    public static com.dalvanix.library.b_2 createConfig(Context context) {
        com.dalvanix.library.b_2 config = new com.dalvanix.library.b_2();
        // Base path under the external storage root, ending in a separator.
        config.a = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "eWorld/";
        // Built from a, so a must be assigned first. Result: "<root>/eWorld/cytx/".
        config.b = config.a + "cytx/";
        // 资源id
        config.d = 2131034176;
        return config;
    }
}
