/*
 * Shows a video-watching task: a progress bar toward a total score and a one-row list whose watch
 * action opens CSJAdActivity. Request code 1 loads score, total and the watch count, then builds
 * the row and adapter. When onActivityResult sees result code 88 with a true "complete" extra, it
 * sends request code 2. That answer raises the watch count of the tapped row and adds 0.2 to
 * score. score, total, adItems, videoAdapter and clickedPosition carry state from the code 1
 * answer to these later updates, so code 2 depends on code 1 having been handled.
 */
package com.lorvalin.energy.view.activity.my;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.hutool.core.util.NumberUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.CSJVideoEntity;
import com.lorvalin.energy.view.activity.ad.CSJAdActivity;
import com.lorvalin.energy.view.adapter.VideoAdListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoTaskActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.video_listview)
    RecyclerView videoListview;
    @BindView(R.id.progress_val)
    TextView progressVal;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    VideoAdListAdapter videoAdapter;
    LoadingDialog loadingDialog;

    /**
     * Kept as doubles and scaled by 100 for the progress bar, which takes ints.
     */
    double score, total;
    /**
     * Row whose watch action was tapped last; the code 2 answer updates that row.
     */
    int clickedPosition = 0;
    List<Map<String, Object>> adItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_task;
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        presenter.loadVideoTask(1);
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("视频任务");
    }

    @Override
    public void onStatus(String resString, int requestCode) {
        switch (requestCode) {
            case 1:
                CSJVideoEntity entity = JSON.parseObject(resString, CSJVideoEntity.class);
                score = entity.getData().getScore();
                total = entity.getData().getTotal();
                // Example: total 2.0 and score 0.6 give a max of 200 and progress of 60. The cast
                // truncates, so fractions below 0.01 are dropped.
                progressbar.setMax((int) (total * 100));
                progressbar.setProgress((int) (score * 100));
                progressVal.setText(score + "/" + total);
                Map<String, Object> map = new HashMap<>();
                // The "val" of "0.2" matches the step added to score in the code 2 case. "count" 5
                // and "lookCount" from the answer are also handed to the adapter.
                map.put("name", "浏览视频广告");
                map.put("val", "0.2");
                // A new list on each load, so the row and adapter are rebuilt rather than updated.
                adItems = new ArrayList<>();
                map.put("count", 5);
                map.put("lookCount", entity.getData().getCsj());
                adItems.add(map);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                videoListview.setLayoutManager(linearLayoutManager);
                videoAdapter = new VideoAdListAdapter(this, adItems);
                videoListview.setAdapter(videoAdapter);
                videoAdapter.setWatchListener(new VideoAdListAdapter.OnWatchListener() {
                    @Override
                    public void onWatch(int position) {
                        clickedPosition = position;
                        // The outcome returns through onActivityResult.
                        startActivityForResult(new Intent(VideoTaskActivity.this, CSJAdActivity.class), 88);
                    }
                });
                break;
            case 2:
                // Example: a lookCount of 2 becomes 3, and the adapter is given the updated list.
                int count = (int) adItems.get(clickedPosition).get("lookCount");
                count++;
                adItems.get(clickedPosition).put("lookCount", count);
                videoAdapter.setItems(adItems);
                // NumberUtil.add sums through decimal values, so repeated 0.2 steps read 0.6
                // rather than a binary rounding tail such as 0.6000000000000001.
                score = NumberUtil.add(score, 0.2);
                progressVal.setText(score + "/" + total);
                progressbar.setProgress((int) (score * 100));
                break;
        }

    }

    @OnClick(R.id.back_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 88 with a non-null intent is read, and a false "complete" extra sends
        // nothing. The score on screen rises only after the code 2 answer arrives.
        if (resultCode == 88) {
            if (data == null) {
                return;
            }
            boolean adComplete = data.getExtras().getBoolean("complete");
            if (adComplete) {
                presenter.submitVideoTask(2);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void release() {
        // Dismisses the dialog shown in initData; request code 2 opens no dialog of its own.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
