/*
 * Feeds a ranking list to a ListView-style widget through BaseAdapter, one row per
 * RankingListEntity.ItemsBean with an avatar, a name and a displayed rank. setData replaces the
 * list and notifies observers. getView reuses a row when the widget passes one back, reading its
 * ViewHolder from the view tag; otherwise it inflates a new row and tags it. Each call then
 * restyles the row by position, so a reused row never keeps another row's background or rank
 * styling.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.RankingListEntity;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends BaseAdapter {
    List<RankingListEntity.ItemsBean> rankingList = new ArrayList<>();
    /**
     * A shared scratch field, reassigned at the start of every getView call before it is used.
     */
    ViewHolder holder = null;
    Context mContext;

    public RankingAdapter(Context mcontext) {
        this.mContext = mcontext;
    }

    @Override
    public int getCount() {
        return rankingList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than an entity.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ranking, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Position 0 takes the top background, the last position takes the bottom one, and all
        // others are plain white. With a single row, position 0 wins and rank_bg_last is never
        // used.
        if (i == 0) {
            holder.itemLayout.setBackgroundResource(R.drawable.rank_bg_top);
        } else if (i == rankingList.size()-1) {
            holder.itemLayout.setBackgroundResource(R.drawable.rank_bg_last);
        } else {
            holder.itemLayout.setBackgroundResource(R.color.white);
        }
        // Positions 0 to 6 show ranks 4 to 10 in bold red. Later positions switch back to normal
        // weight and dark text, which reused rows need.
        if (i<=6){
            holder.rankingCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.rankingCountTv.setTextColor(mContext.getResources().getColor(R.color.color_red));
        } else {
            holder.rankingCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.rankingCountTv.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }

        // Integer addition runs before the string concatenation, so position 0 shows 4 and
        // position 6 shows 10.
        holder.rankingCountTv.setText(i+4+"");
        holder.nameTv.setText(rankingList.get(i).getName());

        //头像加载选项，均使用同一默认头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .fallback(R.drawable.default_avatar);
        Glide.with(mContext).load(rankingList.get(i).getAvatar()).apply(options).into(holder.userPortraitIv);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.user_portrait_iv)
        RadiusImageView userPortraitIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.ranking_count_tv)
        TextView rankingCountTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list by reference, so it must not be null, because getCount reads its size.
     */
    public void setData(List<RankingListEntity.ItemsBean> rankingListNew) {
        this.rankingList = rankingListNew;
        notifyDataSetChanged();
    }
}
