/*
 * Shows logistics companies in a RecyclerView, one row per LogisticsListEntity.ItemsBean with its
 * name, line text and an image loaded through Glide. The owner supplies data through setItems and
 * a click callback through setOnItemClickListener. onCreateViewHolder inflates a row and
 * ContentHolderOne binds its views, then onBindViewHolder fills that row from items at the given
 * position. A click on a row is passed back as the row's position.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.LogisticsListEntity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener; // 声明自定义的接口
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called. setItems replaces the
     * whole list without copying it.
     */
    List<LogisticsListEntity.ItemsBean> items = new ArrayList<>();
    Context context;

    public LogisticsCompanyAdapter(Context mcontext) {
        this.context = mcontext;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder, which builds only ContentHolderOne, so this
        // cast holds for the single view type.
        ContentHolderOne contentHolderOne = (ContentHolderOne) holder;

        //条目点击事件
        contentHolderOne.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time. A listener must be set before the
                // first click, because it is called directly here.
                listener.onItemClick(position);
            }
        });

        contentHolderOne.titleTv.setText(items.get(position).getName());
        contentHolderOne.addressTv.setText(items.get(position).getLine());

        //图片加载选项，均使用同一默认图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .fallback(R.drawable.default_img);
        // Glide shows default_img while loading, when loading fails, and when getImage returns
        // null.
        Glide.with(context).load(items.get(position).getImage()).apply(options).into(contentHolderOne.img);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewBanner = View.inflate(context, R.layout.item_logistics_company, null);
        ContentHolderOne viewHolderBanner = new ContentHolderOne(viewBanner);
        return viewHolderBanner;
    }

    // 重新设置数据的方法
    public void setItems(List<LogisticsListEntity.ItemsBean> newItems) {
        // Accepts a non-null list, since getItemCount calls size on it. notifyDataSetChanged makes
        // the RecyclerView rebind every visible row.
        this.items = newItems;
        notifyDataSetChanged();
    }

    //暴露给用户的一个点击方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * 在适配器定义一个接口
     * 定义自己的监听事件，用于拿到对外的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    class ContentHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        RadiusImageView img;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.item_view)
        LinearLayout itemView;


        public ContentHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }



}
