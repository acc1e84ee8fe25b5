/*
 * Shows team members in a RecyclerView, with one item_team row per entry in the list given to
 * setItems. onCreateViewHolder inflates the row and binds its views into ContentHolderOne.
 * onBindViewHolder writes the name, level, star rating, three counts and user ID of the entry at
 * that position. Rows have no click handling, and the Context passed to the constructor is not
 * kept.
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
import com.lorvalin.energy.entity.TeamListEntity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.progress.ratingbar.RotationRatingBar;

import java.util.ArrayList;
import java.util.List;

/************************
 * 团队列表适配器
 ************************/
public class TeamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Empty until setItems is called, so the list shows no rows at first. setItems stores the
     * caller's list reference as given.
     */
    List<TeamListEntity.ItemsBean> items = new ArrayList<>();

    /**
     * The Context argument goes unused; onCreateViewHolder takes its inflater context from the
     * parent view instead.
     */
    public TeamListAdapter(Context context){
    }

    public void setItems(List<TeamListEntity.ItemsBean> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ContentHolderOne holder =(ContentHolderOne)viewHolder;
        holder.nameTv.setText(items.get(position).getName());
        // The level gets an "LV" prefix; for example, level 3 shows "LV3".
        holder.lvTv.setText("LV"+items.get(position).getLevel());

        int star = items.get(position).getStar();
        // The int star count is passed straight to the rating bar as the number of stars shown.
        holder.rrbCustom.setRating(star);

        holder.teamCountTv.setText(items.get(position).getTeamNum());
        holder.directCountTv.setText(items.get(position).getDirectNum());
        holder.validCountTv.setText(items.get(position).getValidNum());
        // The id is appended after a "UID: " prefix; for example, id 1024 shows "UID: 1024".
        holder.userId.setText("UID: "+items.get(position).getId());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and layout params but attachToRoot false, leaving
        // attachment to the RecyclerView. Every row gets the same holder type, because the
        // viewType argument i is ignored.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team, viewGroup, false);
        return new ContentHolderOne(view);
    }

    class ContentHolderOne extends RecyclerView.ViewHolder{

        @BindView(R.id.portrait_iv)
        RadiusImageView portraitIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.lv_tv)
        TextView lvTv;
        @BindView(R.id.rrbCustom)
        RotationRatingBar rrbCustom;
        @BindView(R.id.team_count_tv)
        TextView teamCountTv;
        @BindView(R.id.valid_count_tv)
        TextView validCountTv;
        @BindView(R.id.direct_count_tv)
        TextView directCountTv;
        @BindView(R.id.user_id)
        TextView userId;

        public ContentHolderOne(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
