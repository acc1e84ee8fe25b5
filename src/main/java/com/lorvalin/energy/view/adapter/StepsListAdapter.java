/*
 * Lists step entries held as maps, where each map's "type" value picks the row layout: 1 gives an
 * "add step" row, any other number a content row with a delete icon. Row clicks go to a
 * StepsActionListener, which must be set before any click. As an ItemTouchListener it removes and
 * reorders entries in place in the list it was given and sends item-level notifications, so the
 * caller's list reflects every drag and swipe.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;
import com.lorvalin.energy.view.weight.gridview.ItemTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StepsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchListener {

    List<Map<String, Object>> steps = new ArrayList<>();


    /**
     * The context is not kept; inflation uses the parent's context instead.
     */
    public StepsListAdapter(Context context, List<Map<String, Object>> steps) {
        this.steps = steps;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The view types come from getItemViewType: 1 for the add row, 2 for content.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycelr_item_steps_add, parent, false);
            return new AddHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycelr_item_steps_content, parent, false);
            return new ContentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder type is decided the same way as in onCreateViewHolder, so the casts below
        // match the holder that was created.
        if (getItemViewType(position) == 1) {

            ((AddHolder) holder).addStepsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
        } else {

            ((ContentHolder) holder).deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the position captured at bind time.
                    listener.onDeleteClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every map needs an Integer under "type": a missing value fails with NullPointerException
        // on unboxing, and another type fails with ClassCastException.
        if ((int) steps.get(position).get("type") == 1) {

            return 1;
        } else {

            return 2;
        }
    }

    class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.steps_tv)
        TextView stepsTv;

        @BindView(R.id.menu_iv)
        ImageView menuIv;

        @BindView(R.id.delete_iv)
        ImageView deleteIv;

        public ContentHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_steps_layout)
        LinearLayout addStepsLayout;

        public AddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference and redraws everything, since row count and types may both
     * change.
     */
    public void setSteps(List<Map<String, Object>> steps) {
        this.steps = steps;
        notifyDataSetChanged();
    }

    public void setListener(StepsActionListener listener) {
        this.listener = listener;
    }

    private StepsActionListener listener;

    public interface StepsActionListener {

        void onAddClick();

        void onDeleteClick(int position);
    }

    @Override
    public void removeItem(int position) {
        // Removing shifts later entries down by one; the item-level notification animates just
        // that row.
        steps.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {

        // Moving past the last item leaves the list unchanged
        if (toPosition > steps.size()-1) {

            // Example: with 4 steps a target of 4 exceeds the last index 3, so the step stays
            // where it was.
            notifyItemMoved(fromPosition, fromPosition);
        } else {

            // Remove-then-insert shifts the entries in between; moving from 0 to 2 in [A,B,C,D]
            // gives [B,C,A,D].
            Map<String, Object> map = steps.get(fromPosition);
            steps.remove(fromPosition);
            steps.add(toPosition, map);
            notifyItemMoved(fromPosition, toPosition);
        }
    }
}
