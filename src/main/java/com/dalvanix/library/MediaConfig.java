package com.dalvanix.library;

/**
 * @decs: 媒体库配置
 */
public class MediaConfig {
    /**
     * 根目录
     */
    public String rootPath;
    /**
     * 裁剪、压缩和拍照图片的保存目录
     */
    public String savePath;
    /**
     * 选择界面标题栏颜色的资源id
     */
    public int titleBarColor;
}
