/*
 * Feeds a list of image URLs to a RecyclerView, with one item_banner view per URL.
 * onCreateViewHolder inflates the layout, and BannerImageHolder keeps its image view.
 * onBindViewHolder passes that view and the URL at the bound position to a_2.a().a.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvalin.energy.R;
import com.xuexiang.xui.widget.imageview.a_2;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerImageHolder> {
    /**
     * The constructor replaces this with the caller's list, and getItemCount calls size on it
     * directly, so that list must not be null.
     */
    List<String> imageUrls = new ArrayList<>();
    private Context context;


    public BannerAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BannerImageHolder holder, int position) {
        ImageView image = holder.image;
        // The constructor stores the caller's list by reference, so this lookup and getItemCount
        // see later changes to it. Nothing in this adapter notifies the view of such changes.
        a_2.a().a(image, imageUrls.get(position));
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public BannerImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        return new BannerImageHolder(view);
    }

    class BannerImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public BannerImageHolder(@NonNull View itemView) {
            super(itemView);
            // If the view with id image has a type other than ImageView, this assignment throws.
            image = itemView.findViewById(R.id.image);
        }
    }
}
