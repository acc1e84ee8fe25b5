/*
 * Lists projects in a RecyclerView, each row showing a ProjectEntity.ItemsBean's icon, name and
 * brief text. Each row also has an in_btn view that reports the row position to an
 * OnItemClickListener. The caller feeds rows through setItems and registers the callback with
 * setOnItemClickListener. onCreateViewHolder inflates item_project into a ContentHolderOne, and
 * onBindViewHolder fills it and wires the button. Clicks pass through RateLimiter before they
 * reach the listener.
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
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.entity.ProjectEntity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener listener; // 声明自定义的接口
    /**
     * Starts empty. setItems replaces it without copying.
     */
    List<ProjectEntity.ItemsBean> items = new ArrayList<>();
    Context context;

    public ProjectListAdapter(Context mcontext) {
        this.context = mcontext;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentHolderOne contentHolderOne = (ContentHolderOne) holder;
        contentHolderOne.projectName.setText(items.get(position).getName());
        contentHolderOne.projectDescribe.setText(items.get(position).getBrief());

        //图片加载选项，均使用同一默认图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .fallback(R.drawable.default_img);
        // Glide shows default_img while the icon loads, when loading fails and when getIcon
        // returns null.
        Glide.with(context).load(items.get(position).getIcon()).apply(options).into(contentHolderOne.projectImg);


        // Only the button reacts, not the whole row. Each bind installs a new listener that
        // captures the position from that bind.
        contentHolderOne.inBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id passed here is the in_btn id, which every row shares. When RateLimiter
                // reports it as throttled, the click is dropped.
                if (RateLimiter.isThrottled(view.getId())) return;
                // Requires setOnItemClickListener to have been called first.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project, parent, false);
        ContentHolderOne contentHolderOne = new ContentHolderOne(v);
        return contentHolderOne;
    }

    // 重新设置数据的方法
    public void setItems(List<ProjectEntity.ItemsBean> newItems) {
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

        @BindView(R.id.project_img)
        RadiusImageView projectImg;
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.project_describe)
        TextView projectDescribe;
        @BindView(R.id.in_btn)
        TextView inBtn;


        public ContentHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
