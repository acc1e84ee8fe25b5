/*
 * Entry point for callers. Builder writes each option into an Intent extra under the keys
 * MediaPickerActivity reads, and start launches that activity for a result. Any option not set
 * falls back to the activity's defaults: a cap of one item, multi-select, no camera cell, no crop
 * or compress, no gif, the folder spinner hidden, SPAN_COUNT columns and TYPE_IMAGE. The caller
 * gets the chosen list in onActivityResult under REQUEST_CODE, read with EXTRA_SELECT_PHOTOS.
 */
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
public class MediaPicker {
    /**
     * 媒体类型：图片(同 LocalMediaLoader 的 mediaType)
     */
    public static final int TYPE_IMAGE = 1;
    /**
     * 选择模式：单选，再点另一张就换成那一张
     */
    public static final int MODE_SINGLE = 1;
    /**
     * 每行显示的列数
     */
    public static final int SPAN_COUNT = 4;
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
    public static class Builder {
        private Activity activity;
        private Intent intent;

        public Builder(Activity activity) {
            this.activity = activity;
            // The Intent targets MediaPickerActivity explicitly. Every setter writes into this
            // same Intent, so calls may come in any order and a repeated call overwrites the
            // earlier value.
            intent = new Intent(activity, MediaPickerActivity.class);
        }

        /**
         * 图片加载器
         */
        public Builder setImageLoader(ImageLoader imageLoader) {
            // The activity reads this back with getSerializableExtra and calls it for every media
            // cell, so it must be set and serializable.
            intent.putExtra(MediaPickerActivity.KEY_LOADER, imageLoader);
            return this;
        }

        /**
         * 媒体类型
         */
        public Builder setMediaType(int mediaType) {
            intent.putExtra(MediaPickerActivity.KEY_TYPE, mediaType);
            return this;
        }

        /**
         * 选择模式
         */
        public Builder setSelectMode(int selectMode) {
            // Only MODE_SINGLE changes behavior; any other value gives multi-select capped by
            // setMaxCount.
            intent.putExtra(MediaPickerActivity.KEY_MODE, selectMode);
            return this;
        }

        /**
         * 最多选择的数量
         */
        public Builder setMaxCount(int maxCount) {
            // Also the cap shown in the done label; for example, 9 shows 0/9 before any tap.
            intent.putExtra(MediaPickerActivity.KEY_COUNT, maxCount);
            return this;
        }

        /**
         * 每行列数
         */
        public Builder setSpanCount(int spanCount) {
            intent.putExtra(MediaPickerActivity.KEY_SPAN, spanCount);
            return this;
        }

        /**
         * 是否显示拍照
         */
        public Builder setShowCamera(boolean showCamera) {
            intent.putExtra(MediaPickerActivity.KEY_CAMERA, showCamera);
            return this;
        }

        /**
         * 是否裁剪(居中裁成正方形)
         */
        public Builder setCrop(boolean crop) {
            intent.putExtra(MediaPickerActivity.KEY_CROP, crop);
            return this;
        }

        /**
         * 是否压缩
         */
        public Builder setCompress(boolean compress) {
            intent.putExtra(MediaPickerActivity.KEY_COMPRESS, compress);
            return this;
        }

        /**
         * 是否显示gif
         */
        public Builder setShowGif(boolean gif) {
            intent.putExtra(MediaPickerActivity.KEY_GIF, gif);
            return this;
        }

        /**
         * 是否显示文件夹切换
         */
        public Builder setShowFolders(boolean showFolders) {
            intent.putExtra(MediaPickerActivity.KEY_FOLDERS, showFolders);
            return this;
        }

        /**
         * 已选中的媒体
         */
        public Builder setSelectedList(List<MediaData> selected) {
            // Copies into an ArrayList because putParcelableArrayListExtra needs one; the picker
            // matches these items against scanned ones by path.
            intent.putParcelableArrayListExtra(MediaPickerActivity.KEY_SELECTED, new ArrayList<>(selected));
            return this;
        }

        /**
         * 打开选择界面，结果以 REQUEST_CODE 返回给 activity
         */
        public void start() {
            // The result comes back to activity.onActivityResult with REQUEST_CODE, and only
            // RESULT_OK carries the list.
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
