/*
 * Displays notices from MessageListEntity.ItemsBean in a RecyclerView, each row showing a title,
 * content and creation time as plain text. setItems swaps in a new list and triggers a full
 * rebind. onCreateViewHolder inflates item_notice into a ContentHolderOne, and onBindViewHolder
 * writes the three strings for the row's position. No images or clicks are handled.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.MessageListEntity;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<MessageListEntity.ItemsBean> items = new ArrayList<>();

    /**
     * The context is not kept. Inflation uses the parent view's context instead.
     */
    public NoticeListAdapter(Context mcontext) {
    }

    // 重新设置数据的方法
    public void setItems(List<MessageListEntity.ItemsBean> newItems) {
        // Stored as given, so the caller's list and this adapter share one instance. It must be
        // non-null for getItemCount.
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentHolderOne contentHolderOne = (ContentHolderOne) holder;
        contentHolderOne.titleTv.setText(items.get(position).getTitle());
        contentHolderOne.contentTv.setText(items.get(position).getContent());
        // The created-at value is shown exactly as returned, with no date formatting.
        contentHolderOne.dateTv.setText(items.get(position).getCreatedAt());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice, parent, false);
        ContentHolderOne contentHolderOne = new ContentHolderOne(v);
        return contentHolderOne;
    }

    class ContentHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.date_tv)
        TextView dateTv;

        public ContentHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
