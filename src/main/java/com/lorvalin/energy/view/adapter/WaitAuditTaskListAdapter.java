/*
 * Shows tasks awaiting audit in a RecyclerView, one row per ItemsBean, each with a name, a
 * description, a four-column image grid and either pass/reject buttons or a result label picked by
 * the item's status. onCreateViewHolder inflates the rows and onBindViewHolder fills them from the
 * shared items list. Clicks on the buttons are forwarded by row position to the
 * AuditActionListener set through setAuditListener. Tapping an image opens a preview over the
 * row's whole image list.
 */
package com.lorvalin.energy.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.a_2;

import com.lorvalin.energy.R;
import com.lorvalin.energy.entity.WaitAuditTaskListEntity;

import java.util.ArrayList;
import java.util.List;

public class WaitAuditTaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    /**
     * The constructor and setItems replace this list. The adapter keeps the caller's list itself,
     * so outside changes to it show only after a notify call.
     */
    List<WaitAuditTaskListEntity.ItemsBean> items = new ArrayList<>();

    public WaitAuditTaskListAdapter(Context context, List<WaitAuditTaskListEntity.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a HeaderHolder.
        final HeaderHolder header = (HeaderHolder) holder;
        final List<String> images = items.get(position).getImages();
        header.targetTv.setText(items.get(position).getName());
        header.disEt.setText(items.get(position).getContent());
        int status = items.get(position).getStatus();
        // 5 awaits the audit and shows the buttons; the other states show a result
        switch (status) {
            case 5:
                header.btnLayout.setVisibility(View.VISIBLE);
                header.resultLayout.setVisibility(View.GONE);
                break;
            // Statuses 10 and 20 color the label red and 15 colors it green. Any other value shows
            // the result area but sets no text or color on it.
            case 10:
                header.resultLayout.setVisibility(View.VISIBLE);
                header.btnLayout.setVisibility(View.GONE);
                header.resultTv.setText("任务已驳回");
                header.resultTv.setTextColor(context.getResources().getColor(R.color.color_red));
                break;
            case 15:
                header.resultLayout.setVisibility(View.VISIBLE);
                header.btnLayout.setVisibility(View.GONE);
                header.resultTv.setText("任务已完成");
                header.resultTv.setTextColor(context.getResources().getColor(R.color.color_green));
                break;
            case 20:
                header.btnLayout.setVisibility(View.GONE);
                header.resultLayout.setVisibility(View.VISIBLE);
                header.resultTv.setText("对方已申诉");
                header.resultTv.setTextColor(context.getResources().getColor(R.color.color_red));
                break;
            default:
                header.resultLayout.setVisibility(View.VISIBLE);
                header.btnLayout.setVisibility(View.GONE);
                break;
        }
        // A new layout manager and image adapter are built on every bind. images must not be null,
        // because its size is read here.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        header.imgGv.setLayoutManager(layoutManager);
        final SelectImgAdapter adapter = new SelectImgAdapter(context, images, images.size());
        header.imgGv.setAdapter(adapter);
        // Both click handlers capture the position passed to this bind and call listener, which
        // stays null until setAuditListener is called.
        header.rejectedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReject(position);
            }
        });

        header.passTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPass(position);
            }
        });

        adapter.setListener(new SelectImgAdapter.ImageActionListener() {
            @Override
            public void onImageSelected(int position) {
                String uri = images.get(position);
                a_2 preview = a_2.z();
                preview.a(context);
                preview.c(position);
                preview.a(uri);
                preview.d(300);
                preview.a(true);
                preview.b(false);
                preview.c(false);
                preview.a(images);
                preview.d(false);
                preview.b(R.drawable.load_failed);
                preview.y();
            }

            @Override
            public void onImageDeleted(int position) {

            }

            @Override
            public void onImageAdded(int position) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wait_audit, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * Swaps in the new list and redraws every row.
     */
    public void setItems(List<WaitAuditTaskListEntity.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_gv)
        RecyclerView imgGv;
        @BindView(R.id.dis_et)
        TextView disEt;
        @BindView(R.id.target_tv)
        TextView targetTv;
        @BindView(R.id.task_layout)
        LinearLayout taskLayout;
        @BindView(R.id.rejected_tv)
        TextView rejectedTv;
        @BindView(R.id.pass_tv)
        TextView passTv;
        @BindView(R.id.result_tv)
        TextView resultTv;
        @BindView(R.id.btn_layout)
        LinearLayout btnLayout;
        @BindView(R.id.result_layout)
        LinearLayout resultLayout;

        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private AuditActionListener listener;

    public void setAuditListener(AuditActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the row whose pass or reject button was clicked.
     */
    public interface AuditActionListener {
        void onPass(int position);
        void onReject(int position);
    }

 }
