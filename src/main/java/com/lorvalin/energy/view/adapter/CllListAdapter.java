/*
 * Lists entries as rows showing a title, a date and a signed amount coloured by its sign. setItems
 * replaces the list and refreshes. onCreateViewHolder inflates item_cll2 into a ContentHolderOne.
 * onBindViewHolder copies the name, creation time and amount from the item at that position. The
 * constructor's context is used to resolve the two colours.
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
import com.lorvalin.energy.entity.CllDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class CllListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CllDetailsEntity.ItemsBean> items = new ArrayList<>();

    Context context;

    public CllListAdapter(Context context) {
        this.context = context;


    }

    public void setItems(List<CllDetailsEntity.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns a ContentHolderOne for every view
        // type.
        ContentHolderOne contentHolderOne = (ContentHolderOne) holder;

        contentHolderOne.titleTv.setText(items.get(position).getName());
        contentHolderOne.dateTv.setText(items.get(position).getCreatedAt());

        // equals is called on getOpera's result, so it must not be null, and any value other than
        // "+" takes the orange branch. Example: opera "-" with coin 5 shows "-5" in orange, while
        // "+" with coin 5 shows "+5" in the main colour.
        String opera = items.get(position).getOpera();
        if (opera.equals("+")) {
            contentHolderOne.scoreTv.setTextColor(context.getResources().getColor(R.color.c_main_color));
        } else {
            contentHolderOne.scoreTv.setTextColor(context.getResources().getColor(R.color.c_orange));

        }
        contentHolderOne.scoreTv.setText(opera + items.get(position).getCoin());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cll2, parent, false);

        return new ContentHolderOne(view);
    }


    class ContentHolderOne extends RecyclerView.ViewHolder {


        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.scoreTv)
        TextView scoreTv;
        @BindView(R.id.dateTv)
        TextView dateTv;

        public ContentHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
