/*
 * Shows a list of image paths in a RecyclerView, loading each with Glide, in two modes. View mode
 * shows only the images. Edit mode adds a delete badge per image and, while below maxCount, one
 * extra trailing "add" slot. Item count and each slot's look depend on editMode, images and
 * maxCount together, so every setter triggers a full refresh. Taps go to one ImageActionListener,
 * which must be set before any tap, since it is called without a null check.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvalin.energy.R;

import java.util.ArrayList;
import java.util.List;

public class SelectImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    List<String> images=new ArrayList<>();

    boolean editMode=false;

    int maxCount;

    /**
     * Keeps the caller's list reference, so later changes to that list show up on the next
     * refresh.
     */
    public SelectImgAdapter(Context context, List<String> images, int maxCount) {
        this.context = context;
        this.images = images;
        this.maxCount = maxCount;
    }

    /**
     * Leaves images empty and maxCount at 0; in edit mode that gives zero slots, because 0 images
     * already meets a limit of 0.
     */
    public SelectImgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycelr_item_select_img, parent, false);
        return new ContentHolderOne(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContentHolderOne holderOne = (ContentHolderOne) holder;

        // The same drawable serves for loading, load failure and a null path.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.img_load_error).error(R.drawable.img_load_error).fallback(R.drawable.img_load_error);

        if (!editMode){

            Glide.with(context).load(images.get(position)).apply(requestOptions).into(holderOne.imgView);
            // Holders are recycled across modes, so each branch sets the delete icon's visibility
            // itself instead of relying on the layout default.
            holderOne.deleteIv.setVisibility(View.GONE);
            holderOne.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageSelected(position);
                }
            });
        }else{

            // The slot after the last image is the "add" button while below the limit
            if (images.size()==0||position==images.size()){

                // Example: maxCount 3 with 2 images gives 3 slots, and position 2 becomes the add
                // button whose click reports position 2, which equals the current image count.
                if (images.size()<maxCount){

                    holderOne.imgView.setImageResource(R.mipmap.add_img);

                    holderOne.deleteIv.setVisibility(View.GONE);

                    holderOne.imgView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onImageAdded(position);
                        }
                    });
                }
            }
            else {

                // Only real images in edit mode get a delete badge; its click reports the position
                // captured when this row was bound.
                holderOne.deleteIv.setVisibility(View.VISIBLE);

                Glide.with(context).load(images.get(position)).apply(requestOptions).into(holderOne.imgView);

                holderOne.deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onImageDeleted(position);
                    }
                });

                holderOne.imgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onImageSelected(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {

        if (editMode){

            // Example: maxCount 3 with 3 or more images gives exactly 3 slots and no add slot;
            // with 1 image it gives 2 slots, the second being the add button.
            if (images.size()>=maxCount){
                return maxCount;
            }else {
                return images.size()+1;
            }

        }else {

            return images.size();
        }
    }

    //布局
    class ContentHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView imgView;

        @BindView(R.id.delete_iv)
        ImageView deleteIv;


        public ContentHolderOne(View view) {
            super(view);

            ButterKnife.bind( this, view);
        }
    }

    /**
     * A full refresh is needed because switching mode changes both the slot count and how every
     * slot is drawn.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        notifyDataSetChanged();
    }

    public void setImages(List<String> images) {
        this.images = images;

        notifyDataSetChanged();
    }

    /**
     * Sets list and mode with a single refresh instead of two.
     */
    public void setImagesAndMode(List<String> images,boolean editMode) {

        this.images = images;
        this.editMode=editMode;

        notifyDataSetChanged();
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    private ImageActionListener listener;
    /**
     * Every callback receives the adapter position; onImageAdded and onImageDeleted fire only in
     * edit mode.
     */
    public interface ImageActionListener{

        void onImageAdded(int position);
        void onImageDeleted(int position);
        void onImageSelected(int position);
    }
}
