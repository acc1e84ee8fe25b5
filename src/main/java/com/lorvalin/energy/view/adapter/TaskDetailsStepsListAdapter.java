/*
 * Shows a read-only list of task steps, each row with a step label, a description and a nested
 * three-column image grid. Each item map supplies "steps", "str" and "img", where "img" holds a
 * JSON array of image paths that fastjson parses anew on every bind. The grid gets a fresh
 * SelectImgAdapter in view mode, and tapping an image passes its index, its path and the whole
 * path list to a_2.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.a_2;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskDetailsStepsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    List<HashMap> items=new ArrayList<>();

    public TaskDetailsStepsListAdapter(Context context, List<HashMap> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_task_details_steps, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ContentHolder contentHolder=(ContentHolder) holder;

        // The values are read with toString, so a missing "steps", "str" or "img" key fails with
        // NullPointerException.
        contentHolder.stepsTv.setText(items.get(position).get("steps").toString());
        contentHolder.describeTv.setText(items.get(position).get("str").toString());

        // Example: an "img" value of ["a.jpg","b.jpg"] yields two paths and a grid with two cells.
        List<String> imagePaths= JSON.parseArray(items.get(position).get("img").toString(),String.class);

        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // holder carried from its previous row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        contentHolder.imgRecyclerView.setLayoutManager(gridLayoutManager);

        SelectImgAdapter adapter = new SelectImgAdapter(context);
        contentHolder.imgRecyclerView.setAdapter(adapter);

        // View mode means no add slot and no delete icons, so of the three callbacks only
        // onImageSelected can fire, and the other two are left empty.
        adapter.setImagesAndMode(imagePaths, false);

        adapter.setListener(new SelectImgAdapter.ImageActionListener() {
            @Override
            public void onImageAdded(int position) {

            }

            @Override
            public void onImageDeleted(int position) {

            }

            @Override
            public void onImageSelected(int position) {

                // This position is the tapped cell's index in the inner grid, shadowing the outer
                // row position, and it indexes the path list parsed for this row.
                String str=imagePaths.get(position);

                // Open the full-screen preview at the tapped image
                a_2 preview = a_2.z();
                preview.a(context);
                preview.c(position);
                preview.a(str);
                preview.d(300);
                preview.a(true);
                preview.b(false);
                preview.c(false);
                preview.a(imagePaths);
                preview.d(false);
                preview.b(R.drawable.back_yls);
                // y is called only after every setting above has been applied.
                preview.y();
            }
        });
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.steps_tv)
        TextView stepsTv;

        @BindView(R.id.describe_tv)
        TextView describeTv;

        @BindView(R.id.img_recycler_view)
        RecyclerView imgRecyclerView;

        public ContentHolder(View view) {
            super(view);

            ButterKnife.bind( this, view);
        }
    }
}
