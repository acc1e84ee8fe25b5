/*
 * Loads help articles of type 10 as a single page of 20. It builds parallel title and content
 * lists for HelpListAdapter, shown in an animated expandable list. onStatus treats state 1 as the
 * article list and state 2 as the reply to a feedback submission. Feedback needs a non-empty value
 * from a_2.a under USERID. The dialog's onSubmit sends content, name and phone behind a loading
 * dialog, and release or onDestroy dismisses that dialog.
 */
package com.lorvalin.energy.view.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.RateLimiter;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.FeedbackDialog;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.NewsListEntity;
import com.lorvalin.energy.view.adapter.HelpListAdapter;
import com.lorvalin.energy.view.weight.AnimatedExpandableListView;
import com.xuexiang.xutil.d.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpCenterActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.problem_listview)
    AnimatedExpandableListView problemListview;
    @BindView(R.id.feedback_btn)
    Button feedbackBtn;

    /**
     * Only page 1 is ever requested; nothing in this class changes pageNum.
     */
    int pageNum = 1;
    LoadingDialog loadingDialog;

    @Override
    public void onStatus(String data, int state) {
        if (state == 1) {
            NewsListEntity bean = JSON.parseObject(data, NewsListEntity.class);
            List<NewsListEntity.ItemsBean> list = bean.getItems();
            ArrayList<String> title = new ArrayList<>();
            ArrayList<String> content = new ArrayList<>();
            // title and content stay index-aligned, since entry i of each comes from article i;
            // for example, three articles give two lists of three.
            for (int i = 0; i < list.size(); i++) {
                title.add(list.get(i).getTitle());
                content.add(list.get(i).getContent());
            }
            // Each state 1 reply builds a new adapter that replaces any earlier one.
            HelpListAdapter adapter = new HelpListAdapter(this, title, content);
            problemListview.setAdapter(adapter);
            // Returning true marks the click as handled, so the list's own expand is skipped and
            // only the animated expand or collapse below runs.
            problemListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    if (problemListview.isGroupExpanded(groupPosition)) {
                        problemListview.collapseGroupWithAnimation(groupPosition);
                    } else {
                        problemListview.expandGroupWithAnimation(groupPosition);
                    }
                    return true;
                }
            });

        } else if (state == 2) {
            // This branch answers the submitFeedback call, which is sent with code 2.
            ToastUtil.showError("提交成功,感谢您的反馈!");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // type is sent as the string "10", while pageNum and pageSize are sent as numbers.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "10");
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        presenter.loadNewsList(map, 1);
    }

    @Override
    protected void initListener() {
        titleTv.setText("帮助中心");
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @OnClick({R.id.back_icon, R.id.feedback_btn})

    public void onViewClicked(View view) {
        // When RateLimiter.isThrottled returns true for the tapped id, the tap does nothing.
        if (RateLimiter.isThrottled(view.getId())) return;
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.feedback_btn:
                // a_2.a is called with a_2.a(), the key USERID and an empty default; an empty
                // result stops here with a login prompt, before any dialog opens.
                String id = a_2.a(a_2.a(), "USERID", "");
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showInfo("请先登录,在提交");
                    return;
                }
                FeedbackDialog dialog = new FeedbackDialog(this);
                dialog.show();
                dialog.setListener(new FeedbackDialog.OnFeedbackListener() {
                    @Override
                    public void onSubmit(String info, String name, String phone) {
                        // The submit gets its own loading dialog, stored in the same field so
                        // release dismisses it.
                        loadingDialog = new LoadingDialog(HelpCenterActivity.this);
                        loadingDialog.show();
                        Map<String, Object> map = new HashMap<>();
                        map.put("content", info);
                        map.put("name", name);
                        map.put("phone", phone);
                        // Request code 2 matches the state 2 branch of onStatus.
                        presenter.submitFeedback(map, 2);
                    }
                });
                break;
        }
    }

    @Override
    public void release() {
        // One release serves both requests, because whichever loading dialog was shown last is
        // held in loadingDialog.
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
