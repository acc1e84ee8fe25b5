/*
 * Builds the picker screen in code from the Intent extras written by MediaPicker.Builder, then
 * fills the grid asynchronously from MediaScanner. onCreate reads the options and lays out a title
 * bar, holding a folder Spinner and a done label, above a GridView whose adapter reads the shared
 * medias and selected lists. Tapping a cell toggles it in selected; tapping the camera cell asks
 * for permission, then launches capture, and the saved photo is returned on its own. finishWith
 * crops and then compresses the chosen items and returns them. MediaLibrary.config must be set
 * first.
 */
package com.dalvanix.library.c;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvanix.library.MediaConfig;
import com.dalvanix.library.MediaLibrary;
import com.dalvanix.library.bean.MediaData;
import com.dalvanix.library.bean.MediaFolder;
import com.dalvanix.library.loader.ImageLoader;
import com.dalvanix.library.loader.MediaScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 媒体选择界面，界面在代码里创建
 */
public class MediaPickerActivity extends AppCompatActivity {
    /**
     * Keys shared with MediaPicker.Builder; package-private so both sides use the same strings.
     */
    static final String KEY_LOADER = "loader";
    static final String KEY_TYPE = "type";
    static final String KEY_MODE = "mode";
    static final String KEY_COUNT = "count";
    static final String KEY_SPAN = "span";
    static final String KEY_CAMERA = "camera";
    static final String KEY_CROP = "crop";
    static final String KEY_COMPRESS = "compress";
    static final String KEY_GIF = "gif";
    static final String KEY_FOLDERS = "folders";
    static final String KEY_SELECTED = "selected";
    /**
     * Serves as both the permission request code and the activity request code; the two arrive in
     * separate callbacks.
     */
    private static final int REQUEST_CAMERA = 1;

    private ImageLoader imageLoader;
    private int maxCount;
    private boolean single;
    private boolean camera;
    private boolean crop;
    private boolean compress;
    /**
     * Replaced, not mutated, when the folder changes; it then points at that folder's live list.
     */
    private List<MediaData> medias = new ArrayList<>();
    /**
     * May be replaced by the incoming preselection. Matching goes by path through
     * MediaData.equals, so parceled copies still match scanned items.
     */
    private ArrayList<MediaData> selected = new ArrayList<>();
    private TextView doneTv;
    private BaseAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Must have been set through Builder.setImageLoader, since getView calls it for every
        // media cell.
        imageLoader = (ImageLoader) intent.getSerializableExtra(KEY_LOADER);
        maxCount = intent.getIntExtra(KEY_COUNT, 1);
        // Any mode other than MODE_SINGLE, including an absent one (0), gives multi-select capped
        // at maxCount.
        single = intent.getIntExtra(KEY_MODE, 0) == MediaPicker.MODE_SINGLE;
        camera = intent.getBooleanExtra(KEY_CAMERA, false);
        crop = intent.getBooleanExtra(KEY_CROP, false);
        compress = intent.getBooleanExtra(KEY_COMPRESS, false);
        // The hasExtra check keeps the empty default list when the caller passed no preselection.
        if (intent.hasExtra(KEY_SELECTED)) {
            selected = intent.getParcelableArrayListExtra(KEY_SELECTED);
        }
        int span = intent.getIntExtra(KEY_SPAN, MediaPicker.SPAN_COUNT);
        // Square cell side in pixels; for example, 1080 px wide with 4 columns gives 270, and the
        // done label padding is 270 / 4 = 67.
        final int size = getResources().getDisplayMetrics().widthPixels / span;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // titleBarColor is a color resource id read from MediaLibrary.config, so init must already
        // have run.
        bar.setBackgroundColor(ContextCompat.getColor(this, MediaLibrary.config.titleBarColor));
        final Spinner folderSpinner = new Spinner(this);
        // INVISIBLE rather than GONE keeps the weight-1 slot, so the done label stays at the right
        // edge.
        folderSpinner.setVisibility(intent.getBooleanExtra(KEY_FOLDERS, false) ? View.VISIBLE : View.INVISIBLE);
        bar.addView(folderSpinner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneTv = new TextView(this);
        doneTv.setTextColor(Color.WHITE);
        doneTv.setPadding(size / 4, size / 4, size / 4, size / 4);
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast and keeps the screen open.
                if (selected.isEmpty()) {
                    Toast.makeText(MediaPickerActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                finishWith(selected);
            }
        });
        bar.addView(doneTv);
        root.addView(bar);

        GridView gridView = new GridView(this);
        gridView.setNumColumns(span);
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The camera cell adds one slot at position 0; for example, 10 medias with the
                // camera shown gives 11 cells, and position 3 maps to medias.get(2).
                return medias.size() + (camera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                // Null marks the camera cell, and both getView and onItemClick test for it.
                return camera ? (position == 0 ? null : medias.get(position - 1)) : medias.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is never reused: each call builds a fresh cell, so the checkmark
                // always reflects selected at draw time.
                MediaData media = (MediaData) getItem(position);
                FrameLayout cell = new FrameLayout(MediaPickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                TextView tv = new TextView(MediaPickerActivity.this);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.WHITE);
                if (media == null) {
                    // 拍照入口
                    tv.setText("拍照");
                    tv.setBackgroundColor(Color.DKGRAY);
                    cell.addView(tv);
                    return cell;
                }
                ImageView iv = new ImageView(MediaPickerActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(iv);
                imageLoader.displayImage(MediaPickerActivity.this, media.getPath(), iv, false);
                // contains goes through MediaData.equals, so any item with the same path shows as
                // checked.
                if (selected.contains(media)) {
                    tv.setText("✓");
                    // Half-transparent black overlay under the checkmark.
                    tv.setBackgroundColor(0x80000000);
                    cell.addView(tv);
                }
                return cell;
            }
        };
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same position mapping as the adapter, so null here means the camera
                // cell.
                MediaData media = (MediaData) gridAdapter.getItem(position);
                if (media == null) {
                    // 应用声明了相机权限，未授权时打开相机会失败，先申请
                    if (ContextCompat.checkSelfPermission(MediaPickerActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // Permission already granted, so capture starts at once; otherwise
                        // onRequestPermissionsResult opens the camera after a grant.
                        openCamera();
                    } else {
                        ActivityCompat.requestPermissions(MediaPickerActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                    }
                    return;
                }
                // Tapping a selected item removes it, in either mode. In single mode a new tap
                // replaces the choice. At the cap a toast is shown and the method returns before
                // updateDone; for example, with maxCount 3 and 3 chosen, a fourth tap changes
                // nothing.
                if (selected.contains(media)) {
                    selected.remove(media);
                } else if (single) {
                    selected.clear();
                    selected.add(media);
                } else if (selected.size() >= maxCount) {
                    Toast.makeText(MediaPickerActivity.this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    selected.add(media);
                }
                updateDone();
            }
        });
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Sets the initial count before any scan result arrives, for example 0/9.
        updateDone();

        // Defaults to TYPE_IMAGE without gifs; onFinished receives the folders, with the all-media
        // folder at index 0.
        MediaScanner.startLoading(this, intent.getIntExtra(KEY_TYPE, MediaPicker.TYPE_IMAGE), intent.getBooleanExtra(KEY_GIF, false), new MediaScanner.ScanCallback() {
            @Override
            public void onFinished(final List<MediaFolder> folders) {
                List<String> names = new ArrayList<>();
                for (MediaFolder folder : folders) {
                    // Spinner label is the folder name with its item count in brackets, such as a
                    // name followed by (42).
                    names.add(folder.getName() + "(" + folder.getMediaList().size() + ")");
                }
                ArrayAdapter<String> folderAdapter = new ArrayAdapter<>(MediaPickerActivity.this, android.R.layout.simple_spinner_item, names);
                folderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                folderSpinner.setAdapter(folderAdapter);
                folderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Points the grid at the chosen folder's list, then redraws it.
                        medias = folders.get(position).getMediaList();
                        gridAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // 第0个是全部媒体
                medias = folders.get(0).getMediaList();
                // Redraw after swapping lists, because the adapter reads medias on every call.
                gridAdapter.notifyDataSetChanged();
            }
        });
    }

    private void updateDone() {
        // Shows selected count over cap; a cap of 9 with 2 chosen reads 2/9.
        doneTv.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void openCamera() {
        // No output file is passed, and the result returns to onActivityResult under
        // REQUEST_CAMERA.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant opens the camera; a denial or an empty result does nothing.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled capture and a missing Intent.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null) {
            return;
        }
        // 没有传输出文件时相机在 data 里返回照片
        String path = save((Bitmap) data.getParcelableExtra("data"), "camera_", 100);
        // If the photo could not be decoded or saved, the picker stays open.
        if (path == null) {
            return;
        }
        // The camera item has only a path, a MIME type and a cameraPath; its other fields stay at
        // 0 or null. It is returned alone, ignoring the grid selection, and finishWith may still
        // crop or compress it.
        MediaData media = new MediaData();
        media.setPath(path);
        media.setMimeType("image/jpeg");
        media.setCameraPath(path);
        ArrayList<MediaData> list = new ArrayList<>();
        list.add(media);
        finishWith(list);
    }

    /**
     * 按设置裁剪、压缩后返回选择结果
     */
    private void finishWith(ArrayList<MediaData> list) {
        // Changes each MediaData in place; getPath still gives the source file, and the results go
        // into cutPath and compressPath.
        for (MediaData media : list) {
            String source = media.getPath();
            if (crop) {
                // decodeFile returns null for unreadable files, so crop is skipped and the
                // original stays the source.
                Bitmap bitmap = BitmapFactory.decodeFile(source);
                if (bitmap != null) {
                    // 居中裁成正方形
                    int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    // For 400x300 the side is 300, the x offset (400-300)/2 = 50 and the y offset
                    // 0.
                    Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                    // save returns null on failure, which leaves isCut false and source on the
                    // original file.
                    media.setCutPath(save(square, "crop_", 100));
                    if (media.isCut()) {
                        source = media.getCutPath();
                    }
                }
            }
            if (compress) {
                // Compresses the cut file when there is one, otherwise the original, at quality
                // 60; a failed decode or save leaves compressPath null.
                media.setCompressPath(save(BitmapFactory.decodeFile(source), "compress_", 60));
            }
        }
        // Returns the same list, with its items now changed, to the caller under
        // EXTRA_SELECT_PHOTOS.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MediaPicker.EXTRA_SELECT_PHOTOS, list));
        finish();
    }

    /**
     * 以JPEG保存到配置的目录(MediaConfig.savePath)，失败返回null
     */
    private String save(Bitmap bitmap, String prefix, int quality) {
        // A failed decode upstream ends here as null, with no file written.
        if (bitmap == null) {
            return null;
        }
        MediaConfig config = MediaLibrary.config;
        File dir = new File(config.savePath);
        // The mkdirs result is not checked; if the directory can't be made, the FileOutputStream
        // call throws and is caught below.
        dir.mkdirs();
        // A nanoTime suffix keeps names apart when several items are saved in one pass, as in
        // crop_123456.jpg.
        File file = new File(dir, prefix + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 100 for camera and crop saves and 60 for compress saves.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
