/*
 * Shows a list of task entries in a RecyclerView, with every entry using the same row layout.
 * setItems stores the list and asks for a full rebind. onBindViewHolder then fills each row from
 * its entry: title, reward, name, date, a step summary parsed from the content field as a JSON
 * array, and a status label chosen by code. The type given at construction decides which
 * sub-layouts show. Row taps go to the listener registered through setOnItemClickListener.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.TaskListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetPushListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holder for one task row. It is the only holder type, since onCreateViewHolder creates only
     * this class.
     */
    class ContentHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.scoreTv)
        TextView scoreTv;
        @BindView(R.id.deteTv)
        TextView deteTv;
        @BindView(R.id.targetTv)
        TextView targetTv;
        @BindView(R.id.infoTv)
        TextView infoTv;
        @BindView(R.id.steps_count_tv)
        TextView stepsCountTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.lineView)
        View lineView;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.task_status_layout)
        LinearLayout taskStatusLayout;
        @BindView(R.id.push_people_layout)
        LinearLayout pushPeopleLayout;


        public ContentHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    List<TaskListEntity.ItemsBean> items = new ArrayList<>();

    /**
     * type is fixed for the life of the adapter, and onBindViewHolder reads it for every row.
     */
    public GetPushListAdapter(Context ct, int type) {
        this.context = ct;
        this.type = type;
    }

    /**
     * 显示模式：决定推送人布局和任务状态布局是否显示
     */
    int type = 0;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a ContentHolderOne.
        ContentHolderOne itemOne = (ContentHolderOne) holder;

        itemOne.titleTv.setText(items.get(position).getTitle());
        // For example, an integral of 20 gives "任务奖励20积分".
        itemOne.scoreTv.setText("任务奖励" + items.get(position).getIntegral() + "积分");
        itemOne.targetTv.setText(items.get(position).getName());
        itemOne.deteTv.setText(items.get(position).getCreatedAt());

        // Stays null when parsing throws, which leads to the else branch below.
        List<HashMap> contentData = null;
        String ctString = items.get(position).getContent();

        try {
            // content is read as a JSON array of objects, and fastjson turns each object into a
            // HashMap.
            contentData = JSON.parseArray(ctString, HashMap.class);
        } catch (Exception e) {
            e.printStackTrace();
            itemOne.stepsCountTv.setVisibility(View.GONE);
            itemOne.infoTv.setText(ctString);
        }

        // With three parsed objects, infoTv shows the "str" value of the first one and
        // stepsCountTv shows "共3个步骤". An empty array, a null result or a parse failure goes to the
        // else branch, which shows the raw content and hides the count.
        if (contentData != null && contentData.size() > 0) {
            itemOne.infoTv.setText(contentData.get(0).get("str").toString());
            itemOne.stepsCountTv.setText("共" + contentData.size() + "个步骤");
            // A recycled row may come with the count hidden.
            itemOne.stepsCountTv.setVisibility(View.VISIBLE);
        } else {
            itemOne.stepsCountTv.setVisibility(View.GONE);
            itemOne.infoTv.setText(ctString);
        }

        // Status codes 0, 1, 5, 10, 15, 20 and 25 each get their own label and colour. Any other
        // code hides both the status text and the divider line, which a recycled row shows again.
        itemOne.statusTv.setVisibility(View.VISIBLE);
        itemOne.lineView.setVisibility(View.VISIBLE);
        switch (items.get(position).getStatus()) {
            case 0:
                itemOne.statusTv.setText("任务进行中");
                itemOne.statusTv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                itemOne.statusTv.setText("任务已接单");
                itemOne.statusTv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                break;
            case 5:
                itemOne.statusTv.setText("任务已提交");
                itemOne.statusTv.setTextColor(context.getResources().getColor(R.color.color_333));
                break;
            case 10:
                itemOne.statusTv.setText("审核未通过");
                itemOne.statusTv.setTextColor(context.getResources().getColor(R.color.color_red));
                break;
            case 15:
                itemOne.statusTv.setText("任务已完成");
                itemOne.statusTv.setTextColor(context.getResources().getColor(R.color.color_green));
                break;
            case 20:
                itemOne.statusTv.setText("申诉中");
                itemOne.statusTv.setTextColor(context.getResources().getColor(R.color.color_green));
                break;
            case 25:
                itemOne.statusTv.setText("申诉未通过");
                itemOne.statusTv.setTextColor(context.getResources().getColor(R.color.color_red));
                break;
            default:
                itemOne.statusTv.setVisibility(View.GONE);
                itemOne.lineView.setVisibility(View.GONE);
                break;
        }

        // A new click listener is set on each bind, so a recycled row reports the position it was
        // last bound to. That position is captured as final at bind time.
        itemOne.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is null until setOnItemClickListener is called, so it must be
                // registered before rows can be tapped.
                listener.onItemClick(position);
            }
        });


        // Type 0 shows only the push-people layout, type 1 shows both layouts, and type 2 shows
        // only the task-status layout. Other values leave both layouts as they already were.
        switch (type) {
            case 0:
                itemOne.pushPeopleLayout.setVisibility(View.VISIBLE);
                itemOne.taskStatusLayout.setVisibility(View.GONE);
                break;
            case 1:
                itemOne.pushPeopleLayout.setVisibility(View.VISIBLE);
                itemOne.taskStatusLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemOne.pushPeopleLayout.setVisibility(View.GONE);
                itemOne.taskStatusLayout.setVisibility(View.VISIBLE);
                break;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false applies the parent's layout params without
        // attaching the view. RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_get_push_task, parent, false);
        return new ContentHolderOne(view);
    }


    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show on the next
     * bind. notifyDataSetChanged then redraws every row.
     */
    public void setItems(List<TaskListEntity.ItemsBean> items) {

        this.items = items;
        notifyDataSetChanged();
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps. position is the adapter position the row had when it was bound.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }


}
