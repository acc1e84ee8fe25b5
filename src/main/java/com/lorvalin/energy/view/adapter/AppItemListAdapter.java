/*
 * Shows app entries as rows with an icon and a name, and reports taps by row position. The caller
 * supplies the context and item list at construction. onCreateViewHolder inflates item_app_list
 * and binds its views through ButterKnife. onBindViewHolder fills in the name, loads the icon with
 * Glide and attaches a click handler. That handler forwards the position to the listener given to
 * setOnItemClickListener, so the listener has to be set before any row can be tapped.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.AppListEntity;

import java.util.ArrayList;
import java.util.List;

public class AppItemListAdapter extends RecyclerView.Adapter<AppItemListAdapter.BannerViewHolder> {
    List<AppListEntity.ItemsBean> items = new ArrayList<>();
    Context context;

    //添加一个点击事件成员变量
    private AppItemListAdapter.OnItemClickListener listener;


    public AppItemListAdapter(Context context, List<AppListEntity.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list comes from the constructor as given, so a null list shows no rows instead of
        // failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position1) {
        holder.appName.setText(items.get(position1).getName());

        // The one loading drawable covers three cases: while the icon loads, when loading fails,
        // and when getIcon returns null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_loading_list)
                .error(R.drawable.icon_loading_list)
                .fallback(R.drawable.icon_loading_list);
        Glide.with(context).load(items.get(position1).getIcon())
                .apply(options)
                .into(holder.appImg);

        // Each bind installs a new handler that replaces the one from this holder's previous
        // binding, so a recycled row reports the position it was last bound to.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position1);
            }
        });
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_list, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnItemClickListener(AppItemListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {


        /**
         * The field name differs from the layout id ll, and the binding class maps ll to
         * itemLayout.
         */
        @BindView(R.id.ll)
        LinearLayout itemLayout;
        @BindView(R.id.appImg)
        ImageView appImg;
        @BindView(R.id.appName)
        TextView appName;
        @BindView(R.id.appLayout)
        RelativeLayout appLayout;



        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
