/*
 * Shows a news list in which each entry's type decides its row kind. Type 0 entries become news
 * rows with title, brief, publish time and an image loaded by Glide. Every other type becomes a
 * header row with three tappable items. getItemViewType picks the kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts and fills the holder for that same
 * kind. Taps on both header items and news rows go to the single listener set through
 * setOnHeaderClickListener.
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

import com.bumptech.glide.request.RequestOptions;
import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.NewsListEntity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    class ContentHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        RadiusImageView img;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.describeTv)
        TextView describeTv;
        @BindView(R.id.timeBeforeTv)
        TextView timeBeforeTv;
        @BindView(R.id.item_view)
        RelativeLayout itemView;

        public ContentHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item1)
        TextView item1;
        @BindView(R.id.item2)
        TextView item2;
        @BindView(R.id.item3)
        TextView item3;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Routes a header tap to one of the three listener callbacks based on the tapped view's id.
     * Ids other than item1, item2 and item3 are ignored.
     */
    class HeaderItemClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    listener.onFirstItemClick();
                    break;
                case R.id.item2:
                    listener.onSecondItemClick();
                    break;
                case R.id.item3:
                    listener.onThirdItemClick();
                    break;
            }
        }
    }

    Context context;
    List<NewsListEntity.ItemsBean> items = new ArrayList<>();

    public HomeNewsAdapter(Context ct) {
        this.context = ct;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Maps every entry to 0 or 1. For example, type 0 gives 0, and type 2 or 7 gives 1, so
        // only these two kinds reach onCreateViewHolder and onBindViewHolder.
        return items.get(position).getType() == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Working the kind out again from position keeps the cast in step with the holder that
        // onCreateViewHolder built for this row.
        switch (getItemViewType(position)) {
            case 0:         //一行一条数据的

                ContentHolderOne itemOne = (ContentHolderOne) holder;


                // position is captured at bind time and passed to onContentItemClick.
                itemOne.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onContentItemClick(position);
                    }
                });

                itemOne.titleTv.setText(items.get(position).getTitle());
                itemOne.describeTv.setText(items.get(position).getBrief());
                itemOne.timeBeforeTv.setText(items.get(position).getPublishAt());

                // The default image is shown while loading, when the load fails, and when the
                // image URL is null.
                RequestOptions option = new RequestOptions().
                        placeholder(R.drawable.default_img).
                        error(R.drawable.default_img).
                        fallback(R.drawable.default_img);
                // Each bind starts a new Glide load into img tied to the adapter's context. On a
                // recycled view, this new request takes the place of the earlier one.
                com.bumptech.glide.Glide.with(context).load(items.get(position).getImage()).apply(option).into(itemOne.img);
                break;
            case 1:         //头部模块
                HeaderHolder headerOne = (HeaderHolder) holder;

                // Each header item gets its own listener object. Each object reads the shared
                // listener field when it is tapped.
                headerOne.item1.setOnClickListener(new HeaderItemClickListener());
                headerOne.item2.setOnClickListener(new HeaderItemClickListener());
                headerOne.item3.setOnClickListener(new HeaderItemClickListener());

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news, parent, false);
                holder = new ContentHolderOne(view);
                break;
            case 1:
                // The header is inflated without a parent, so it gets no layout params from the
                // RecyclerView. The news row above instead passes parent with attach set to false.
                view = View.inflate(context, R.layout.item_home_header, null);
                holder = new HeaderHolder(view);
                break;
        }
        // holder stays null for kinds other than 0 and 1, but getItemViewType only returns those
        // two.
        return holder;
    }


    /**
     * Stores the caller's list itself and rebinds every row.
     */
    public void setItems(List<NewsListEntity.ItemsBean> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    private OnHeaderClickListener listener;

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps on the header items and on news rows. onContentItemClick gets the adapter
     * position the tapped row had when it was bound.
     */
    public interface OnHeaderClickListener {

        void onFirstItemClick();

        void onSecondItemClick();

        void onThirdItemClick();

        void onContentItemClick(int position);
    }


}
