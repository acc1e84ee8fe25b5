package com.dalvanix.library.c;

import android.app.Activity;
import android.content.Intent;

import com.dalvanix.library.bean.MediaData;
import com.dalvanix.library.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 媒体选择入口
 */
public class a_2 {
    /**
     * 媒体类型：图片(同 LocalMediaLoader 的 mediaType)
     */
    public static final int a = 1;
    /**
     * 选择模式：单选，再点另一张就换成那一张
     */
    public static final int b = 1;
    /**
     * 每行显示的列数
     */
    public static final int d = 4;
    /**
     * 选择结果的请求码
     */
    public static final int REQUEST_CODE = 10001;
    /**
     * 返回结果：选中的 MediaData 列表
     */
    public static final String EXTRA_SELECT_PHOTOS = "extra_select_photos";

    /**
     * 构建选择参数并打开选择界面
     */
    public static class a_3 {
        private Activity activity;
        private Intent intent;

        public a_3(Activity activity) {
            this.activity = activity;
            intent = new Intent(activity, MediaPickerActivity.class);
        }

        /**
         * 图片加载器
         */
        public a_3 a(ImageLoader imageLoader) {
            intent.putExtra(MediaPickerActivity.KEY_LOADER, imageLoader);
            return this;
        }

        /**
         * 媒体类型
         */
        public a_3 a(int mediaType) {
            intent.putExtra(MediaPickerActivity.KEY_TYPE, mediaType);
            return this;
        }

        /**
         * 选择模式
         */
        public a_3 b(int selectMode) {
            intent.putExtra(MediaPickerActivity.KEY_MODE, selectMode);
            return this;
        }

        /**
         * 最多选择的数量
         */
        public a_3 c(int maxCount) {
            intent.putExtra(MediaPickerActivity.KEY_COUNT, maxCount);
            return this;
        }

        /**
         * 每行列数
         */
        public a_3 d(int spanCount) {
            intent.putExtra(MediaPickerActivity.KEY_SPAN, spanCount);
            return this;
        }

        /**
         * 是否显示拍照
         */
        public a_3 a(boolean showCamera) {
            intent.putExtra(MediaPickerActivity.KEY_CAMERA, showCamera);
            return this;
        }

        /**
         * 是否裁剪(居中裁成正方形)
         */
        public a_3 b(boolean crop) {
            intent.putExtra(MediaPickerActivity.KEY_CROP, crop);
            return this;
        }

        /**
         * 是否压缩
         */
        public a_3 c(boolean compress) {
            intent.putExtra(MediaPickerActivity.KEY_COMPRESS, compress);
            return this;
        }

        /**
         * 是否显示gif
         */
        public a_3 d(boolean gif) {
            intent.putExtra(MediaPickerActivity.KEY_GIF, gif);
            return this;
        }

        /**
         * 是否显示文件夹切换
         */
        public a_3 e(boolean showFolders) {
            intent.putExtra(MediaPickerActivity.KEY_FOLDERS, showFolders);
            return this;
        }

        /**
         * 已选中的媒体
         */
        public a_3 a(List<MediaData> selected) {
            intent.putParcelableArrayListExtra(MediaPickerActivity.KEY_SELECTED, new ArrayList<>(selected));
            return this;
        }

        /**
         * 打开选择界面，结果以 REQUEST_CODE 返回给 activity
         */
        public void a() {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
