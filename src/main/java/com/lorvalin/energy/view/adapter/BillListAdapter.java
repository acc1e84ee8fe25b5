/*
 * Supplies one item_bill row per string in its list to a RecyclerView. setItems replaces the list
 * and calls notifyDataSetChanged so the view recounts its rows. onCreateViewHolder inflates rows
 * with the parent's context.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvalin.energy.R;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> items = new ArrayList<>();

    public BillListAdapter(Context context) {
    }

    /**
     * The list is kept by reference and must be non-null, since getItemCount calls size on it.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bill, parent, false);

        return new BillViewHolder(view);
    }

    class BillViewHolder extends RecyclerView.ViewHolder {


        public BillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
