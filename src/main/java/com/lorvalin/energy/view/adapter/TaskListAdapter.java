/*
 * Feeds a RecyclerView with task entries, using one row layout for three list kinds chosen by the
 * type passed to the constructor. setItems replaces the backing list and triggers a full refresh.
 * onCreateViewHolder inflates the row and reveals only the block for the current type.
 * onBindViewHolder fills the common fields (name, count, output, cost, validity, background) and
 * then the fields for that type. In type 1, taps on an enabled exchange button are forwarded with
 * the row position to the listener set through setExchangeListener.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.TaskCenterListEntity;

import java.util.ArrayList;
import java.util.List;

/************************
 * 任务中心适配器
 ************************/
public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * Starts empty, so getItemCount is 0 before setItems is called. setItems replaces a null
     * argument with a new empty list, so this field does not become null through that method.
     */
    List<TaskCenterListEntity.ItemsBean> items = new ArrayList<>();
    private OnExchangeListener exchangeListener;
    /**
     * Used both when inflating and when binding, and set only in the constructor within this
     * class, so all rows of one adapter share the same block. A value other than 1, 2 or 3 shows
     * no type block and binds only the common fields.
     */
    int type = 1;  //列表类型（1、2、3），决定条目显示的布局

    public TaskListAdapter(Context context, int type){
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HeaderHolder holder = (HeaderHolder)viewHolder;
        int use = items.get(position).getUse();
        String name = items.get(position).getName();
        int num = items.get(position).getNum();
        int produce = items.get(position).getProduce();
        int novice = items.get(position).getNovice();
        String valid = items.get(position).getValid();
        // pkdId drives a String switch, and a null value there throws NullPointerException before
        // any view is filled.
        String pkdId = items.get(position).getPkdId();

        //按矿机种类设置背景
        switch (pkdId){
            // Only these nine IDs pick a background. Any other ID leaves whatever background the
            // view already had, which for a recycled holder is the previous row's.
            case "5fd078f70d10e03d2c20f5b6":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_1);
                break;
            case "5fd078f70d10e03d2c20f5b7":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_2);
                break;
            case "5fd078f70d10e03d2c20f5b8":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_3);
                break;
            case "5fd078f70d10e03d2c20f5b9":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_4);
                break;
            case "5fd078f70d10e03d2c20f5ba":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_5);
                break;

            case "5fd078f70d10e03d2c20f5bb":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_6);
                break;
            case "5fd078f70d10e03d2c20f5bc":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_7);
                break;

            case "5fd078f70d10e03d2c20f5bd":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_8);
                break;
            case "5fd078f70d10e03d2c20f5be":
                holder.itemLayout.setBackgroundResource(R.drawable.task_bg_9);
                break;
        }

        holder.taskNameTv.setText(name);
        holder.cycleTv.setText("任务次数："+num+"次");
        holder.validTv.setText("有效时间："+valid+"天");
        // When novice is 1, the cost is fixed at 10 in CL units and "/ 10CL" is appended to the
        // output. Any other value shows the entry's own use in CLL. Example: produce 300 with
        // novice 1 gives "总产量：300CLL / 10CL" and expend "10"; novice 0 with use 25 gives
        // "总产量：300CLL" and "25".
        if(novice==1){
            holder.outputTv.setText("总产量："+produce+"CLL / 10CL");
            holder.unitTv.setText("CL");
            holder.expendTv.setText("10");
        }else {
            holder.outputTv.setText("总产量："+produce+"CLL");
            holder.unitTv.setText("CLL");
            holder.expendTv.setText(use+"");
        }

        // onCreateViewHolder made only this type's block visible, so only that block's views are
        // filled here.
        switch (type){
            case 1:
                int receive = items.get(position).getReceive();
                int hold = items.get(position).getHold();
                holder.exchangeCountTbv.setText(receive+"/"+hold);
                // When receive equals hold, the button is greyed and disabled. For example,
                // receive 2 and hold 2 shows "2/2" and disables it, while "1/2" enables it. The
                // enabled branch sets the enabled state, background and text color again, because
                // a recycled holder may arrive from a disabled row.
                if(receive==hold){
                    holder.exchangeBtn.setEnabled(false);
                    holder.exchangeBtn.setBackgroundResource(R.drawable.btn_gray_disabled);
                    holder.exchangeBtn.setTextColor(context.getResources().getColor(R.color.text_disabled));
                }else {
                    holder.exchangeBtn.setEnabled(true);
                    holder.exchangeBtn.setBackgroundResource(R.drawable.btn_main);
                    holder.exchangeBtn.setTextColor(context.getResources().getColor(R.color.white));
                    holder.exchangeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the position captured when this row was bound, an index into
                            // items as it was at that moment.
                            exchangeListener.onExchange(position);
                        }
                    });
                }
                break;
            case 2:
                int over = items.get(position).getOver();
                holder.overTv.setText("已进行"+over+"天");
                break;
            case 3:
                int status = items.get(position).getStatus();
                over = items.get(position).getOver();
                String createdAt = items.get(position).getCreatedAt();

                // A status of 1 shows "已完成/" followed by the count; any other status shows the
                // expired wording. For example, over 5 with status 2 gives "已过期/已完成5次".
                if(status==1){
                    holder.completeTv.setText("已完成/"+over+"次");
                }else {
                    holder.completeTv.setText("已过期/已完成"+over+"次");
                }
                // createdAt is shown as received, with " 领取" appended and no date formatting.
                holder.getTimeTv.setText(createdAt+" 领取");
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to the RecyclerView. The viewType argument i is ignored, so every
        // row uses this one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task,viewGroup,false);
        switch (type){
            case 1:
                // Only one of the three blocks is set visible, and only when a holder is created.
                // The other two keep the visibility the layout gives them.
                view.findViewById(R.id.type_layout_1).setVisibility(View.VISIBLE);
                break;
            case 2:
                view.findViewById(R.id.type_layout_2).setVisibility(View.VISIBLE);
                break;
            case 3:
                view.findViewById(R.id.type_layout_3).setVisibility(View.VISIBLE);
                break;
        }
        return new HeaderHolder(view);
    }

    /**
     * ButterKnife.bind fills the annotated fields from item_task through the matching _ViewBinding
     * class, so each ID listed here must exist in that layout.
     */
    class HeaderHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.task_name_tv)
        TextView taskNameTv;
        @BindView(R.id.cycle_tv)
        TextView cycleTv;
        @BindView(R.id.output_tv)
        TextView outputTv;
        @BindView(R.id.expend_tv)
        TextView expendTv;
        @BindView(R.id.valid_tv)
        TextView validTv;
        @BindView(R.id.exchange_count_tbv)
        TextView exchangeCountTbv;
        @BindView(R.id.exchange_btn)
        TextView exchangeBtn;

        @BindView(R.id.type_layout_1)
        LinearLayout typeLayout1;

        @BindView(R.id.over_tv)
        TextView overTv;

        @BindView(R.id.type_layout_2)
        LinearLayout typeLayout2;

        @BindView(R.id.type_layout_3)
        LinearLayout typeLayout3;
        @BindView(R.id.unit_tv)
        TextView unitTv;
        @BindView(R.id.complete_tv)
        TextView completeTv;
        @BindView(R.id.get_time_tv)
        TextView getTimeTv;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the caller's list reference rather than a copy. Later changes to that list appear
     * only after another notify call. A null argument becomes a new empty list, so getItemCount
     * returns 0.
     */
    public void setItems(List<TaskCenterListEntity.ItemsBean> items){
        if(items==null){
            this.items = new ArrayList<>();
        }else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    /**
     * 领取监听
     *
     */
    public interface OnExchangeListener {
        /**
         * Receives the adapter position of the tapped row, which indexes the list last passed to
         * setItems.
         */
        void onExchange(int position);
    }

    public void setExchangeListener(OnExchangeListener exchangeListener) {
        // Can be replaced at any time. onClick reads this field when the tap happens, so the
        // listener current at that moment is the one called.
        this.exchangeListener = exchangeListener;
    }
}
