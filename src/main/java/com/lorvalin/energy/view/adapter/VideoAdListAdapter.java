/*
 * Lists video-ad tasks held as untyped maps with name, val, count and lookCount entries.
 * onBindViewHolder shows the name, the reward per view and a watch counter, and keeps the button
 * active until lookCount reaches count. Taps go with the row position to the listener set through
 * setWatchListener. The constructor and setItems both store the caller's list as given, and
 * setItems triggers a full refresh.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/************************
 * 视频广告列表适配器
 ************************/
public class VideoAdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    List<Map<String,Object>> items = new ArrayList<>();
    private OnWatchListener watchListener;

    /**
     * Keeps the caller's list reference directly; getItemCount then reports that list's current
     * size.
     */
    public VideoAdListAdapter(Context context, List<Map<String,Object>> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HeaderHolder holder = (HeaderHolder)viewHolder;
        // Both text values come from toString on the map entries, so any value type prints. For
        // example, a "val" of 5 shows "每条经验值+5".
        holder.taskNameTv.setText(items.get(position).get("name").toString());
        holder.rewardTv.setText("每条经验值+"+items.get(position).get("val").toString());
        // Casting an Object to int unboxes it, which works only when the map holds an Integer
        // under this key. A missing key yields null and throws NullPointerException here.
        int count = (int) items.get(position).get("count");
        int lookCount = (int) items.get(position).get("lookCount");
        String value = "观看（"+lookCount+"/"+ count+"）";
        holder.cookTv.setText(value);
        // When lookCount equals count, the button is disabled. For example, 3 of 3 shows "观看（3/3）"
        // with the grey background, while 1 of 3 keeps it tappable.
        if(lookCount==count){
            holder.cookTv.setEnabled(false);
            holder.cookTv.setBackgroundResource(R.drawable.btn_gray);
        }else {
            // A recycled button may come disabled with the used-up background.
            holder.cookTv.setEnabled(true);
            holder.cookTv.setBackgroundResource(R.drawable.btn_main);
            holder.cookTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured when this row was bound, an index into the
                    // current items list.
                    watchListener.onWatch(position);
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses item_video_ad and the same holder type; the viewType argument i is
        // ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_ad,viewGroup,false);
        return new HeaderHolder(view);
    }

    /**
     * ButterKnife.bind fills the three annotated fields from item_video_ad, so each of these IDs
     * must exist in that layout.
     */
    class HeaderHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.task_name_tv)
        TextView taskNameTv;
        @BindView(R.id.reward_tv)
        TextView rewardTv;
        @BindView(R.id.cook_tv)
        TextView cookTv;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItems(List<Map<String,Object>> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void setWatchListener(OnWatchListener watchListener) {
        this.watchListener = watchListener;
    }

    /**
     * 观看监听
     *
     */
    public interface OnWatchListener {
        /**
         * Receives the adapter position of the tapped row, which indexes the list last set on the
         * adapter.
         */
        void onWatch(int position);
    }
}
