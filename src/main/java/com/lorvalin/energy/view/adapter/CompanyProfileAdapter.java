/*
 * Shows news items as rows of publish date and title, with a divider under every row except the
 * last, and reports row taps by position. setItems swaps the list and refreshes, and
 * onCreateViewHolder inflates item_company_profile into a ContentHolderOne. onBindViewHolder fills
 * in the texts, sets the divider and installs a click handler. That handler calls the listener
 * from setOnItemClickListener, which has to be set before a tap.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.NewsListEntity;

import java.util.ArrayList;
import java.util.List;

public class CompanyProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<NewsListEntity.ItemsBean> items = new ArrayList<>();

    private CompanyProfileAdapter.OnItemClickListener listener;//添加一个点击事件成员变量

    public CompanyProfileAdapter(Context context) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ContentHolderOne contentHolderOne = (ContentHolderOne) holder;
        // Here itemView means the holder's RelativeLayout field, not the row root, so only taps on
        // that layout are reported. The handler keeps the position from this bind.
        contentHolderOne.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
        contentHolderOne.dateTv.setText(items.get(position).getPublishAt());
        contentHolderOne.contentTv.setText(items.get(position).getTitle());
        /**设置最后一行无分割线*/
        if (items.size() == 0) {

        } else {
            // Example: with 3 items, positions 0 and 1 show the line and position 2 hides it. Both
            // branches set visibility because a recycled holder keeps whatever state its last bind
            // left.
            if (position == items.size() - 1) {
                contentHolderOne.line.setVisibility(View.GONE);
            } else {
                contentHolderOne.line.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company_profile, parent, false);

        return new ContentHolderOne(view);
    }


    /**
     * notifyDataSetChanged rebinds every row, which also moves the hidden divider to the new last
     * row.
     */
    public void setItems(List<NewsListEntity.ItemsBean> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(CompanyProfileAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    class ContentHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.itemView)
        RelativeLayout itemView;
        /**
         * This id comes from another package's R class rather than com.lorvalin.energy.R. The row
         * layout must still contain a view with that id.
         */
        @BindView(R.id.line)
        View line;


        public ContentHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
