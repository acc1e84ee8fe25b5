/*
 * Shows one news item. initData shows a loading dialog and requests details for the "id" extra
 * with tag 1, and onStatus fills the title, time and body views from the reply. The dialog is
 * closed in release or in onDestroy.
 */
package com.lorvalin.energy.view.activity.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.NewsListEntity;
import com.lorvalin.energy.util.HtmlImageLoader;

/**
 * One news item: content/{id} for the "id" extra, shown as its title, publish time and HTML body
 * with images.
 */
public class NewsDetailsActivity extends BaseActivity implements StatusCallback {

    ImageView backIcon;
    TextView titleTv;
    TextView newsTitleTv;
    TextView timeTv;
    TextView contentTv;

    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initView() {
        backIcon = findViewById(R.id.back_icon);
        titleTv = findViewById(R.id.title_tv);
        newsTitleTv = findViewById(R.id.news_title_tv);
        timeTv = findViewById(R.id.time_tv);
        contentTv = findViewById(R.id.content_tv);
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("新闻详情");
        backIcon.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // getExtras() must not be null, so the caller has to pass a Bundle holding "id", as
        // CompanyNewsActivity does; otherwise this line throws NullPointerException.
        presenter.loadNewsDetails(getIntent().getExtras().getString("id"), 1);
    }

    /**
     * The reply's data has the same keys as a content/page item.
     */
    @Override
    public void onStatus(String result, int tag) {
        // Parses twice: first the whole reply into a JSONObject to take its "data" value as a
        // string, then that string into an ItemsBean.
        NewsListEntity.ItemsBean news = JSON.parseObject(JSON.parseObject(result).getString("data"), NewsListEntity.ItemsBean.class);
        newsTitleTv.setText(news.getTitle());
        timeTv.setText(news.getPublishAt());
        // The content is HTML; HtmlImageLoader gets this activity, the target contentTv and the
        // HTML to show in it.
        HtmlImageLoader.getInstance(this, contentTv).setHtml(news.getContent());
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here as well, so the dialog does not outlive the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
