// Stand-in for ImageSelector's picker screen (com.donkingliang.imageselector), reading MediaStore; not the real library.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The device's images from MediaStore, newest first. A tap marks or unmarks one, up to "max";
 * 确定 answers RESULT_OK with their paths in "select_result" and "is_camera_image" false. In
 * "single" mode a tap answers that one image at once.
 */
public class ImageSelectorActivity extends Activity {
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra("max", 1);
        final boolean single = getIntent().getBooleanExtra("single", false);
        // All images come as one list; the real selector also lets the user switch between image
        // folders.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });

        final int side = getResources().getDisplayMetrics().widthPixels / 3;
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(ImageSelectorActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(side, side));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setPadding(8, 8, 8, 8);
                }
                // A marked image is framed in blue.
                view.setBackgroundColor(selected.contains(images.get(position)) ? 0xFF2196F3 : 0);
                Glide.with(ImageSelectorActivity.this).load(images.get(position)).into(view);
                return view;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (!selected.remove(path) && selected.size() < max) {
                    selected.add(path);
                }
                if (single) {
                    answer();
                }
                adapter.notifyDataSetChanged();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ok);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void answer() {
        setResult(RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", selected)
                .putExtra("is_camera_image", false));
        finish();
    }
}
