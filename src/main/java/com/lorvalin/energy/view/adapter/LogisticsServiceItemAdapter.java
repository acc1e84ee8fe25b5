/*
 * Lists a company's service items in a RecyclerView, each row showing a
 * CompanyServiceEntity.ItemsBean's image, name, route line and price. Data comes in through
 * setItems, which replaces the list and asks for a full rebind. onCreateViewHolder builds a
 * HeaderHolder for each row, and onBindViewHolder copies the fields at that position into it.
 * There is a single view type and no click handling.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.CompanyServiceEntity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 企业服务项目adapter
 */

public class LogisticsServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Empty until setItems is called, so the list reports zero rows at first.
     */
    List<CompanyServiceEntity.ItemsBean> items = new ArrayList<>();
    Context context;

    public LogisticsServiceItemAdapter(Context mcontext) {
        this.context = mcontext;
    }

    // 重新设置数据的方法
    public void setItems(List<CompanyServiceEntity.ItemsBean> newItems) {
        // The list is kept by reference and must not be null, because getItemCount reads its size.
        this.items = newItems;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder mheaderHolder = (HeaderHolder) holder;
        mheaderHolder.serviceName.setText(items.get(position).getName());
        // The route text gets the label as a prefix; for example, a line of A-B shows as 物流路线:A-B.
        mheaderHolder.serviceLine.setText("物流路线:"+items.get(position).getLine());
        mheaderHolder.servicePrice.setText(items.get(position).getPrice());

        //图片加载选项，均使用同一默认图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .fallback(R.drawable.default_img);
        // default_img covers loading, failed loads and a null image value.
        Glide.with(context).load(items.get(position).getImage()).apply(options).into(mheaderHolder.serviceImg);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row's root layout parameters be
        // resolved from the RecyclerView, which attaches the view itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_service, parent, false);
        HeaderHolder viewHolderBanner = new HeaderHolder(view);
        return viewHolderBanner;
    }


    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.service_img)
        RadiusImageView serviceImg;
        @BindView(R.id.service_name)
        TextView serviceName;
        @BindView(R.id.service_line)
        TextView serviceLine;
        @BindView(R.id.service_price)
        TextView servicePrice;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }




}
