/*
 * Shows the exchange page for one app, chosen by the "appId" intent extra. initData asks the
 * presenter for the app's info, and onStatus handles each reply by its request code. The service
 * type in that reply picks the page form: "0" hides the extra sections, "1" requests a price list
 * for a selectable grid, and "5" sets up a tutorial video. The exchange button then acts on what
 * those replies left in serviceType, priceList, selectedPosition and appInfo. Loading dialogs are
 * shown before requests and dismissed in release and onDestroy.
 */
package com.lorvalin.energy.view.activity.convenient;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ActivityStarter;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.dialog.ShowImageDialog;
import com.lorvalin.energy.entity.AppExchangeItemEntity;
import com.lorvalin.energy.entity.AppInfoEntity;
import com.lorvalin.energy.view.adapter.ExchangeItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeActivity extends BaseActivity implements StatusCallback {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.app_img)
    ImageView appImg;
    @BindView(R.id.vouchers_name)
    TextView vouchersName;
    @BindView(R.id.exchange_btn)
    Button exchangeBtn;
    @BindView(R.id.video_layout)
    LinearLayout videoLayout;
    @BindView(R.id.flow_layout)
    LinearLayout flowLayout;
    @BindView(R.id.price_grid_view)
    GridView priceGridView;


    String appId;
    /**
     * Defaults to "0", so pressing exchange before the info arrives shows the not-yet-available
     * toast.
     */
    String serviceType = "0";
    /**
     * Index into priceList of the chosen grid cell; it starts at 0, so the first price is used if
     * the user taps none.
     */
    int selectedPosition = 0;
    AppInfoEntity appInfo;
    /**
     * Starts empty but becomes null if the items reply has no data; the exchange handler checks
     * for both.
     */
    List<AppExchangeItemEntity.DataBean> priceList = new ArrayList<>();
    LoadingDialog loadingDialog;
    LoadingDialog exchangeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_layout;
    }

    @Override
    protected void initData() {
        // Falls back to an empty id when the intent has no "appId" extra.
        appId = getIntent().getExtras().getString("appId", "");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Request code 1 marks the info reply in onStatus; presenter must already exist, and it is
        // created in initView.
        presenter.loadAppInfo(appId, 1);
    }

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        titleTv.setText("兑换中心");
    }


    @Override
    public void onStatus(String json, int type) {
        // type matches the request code given to the presenter: 1 for loadAppInfo, 2 for
        // loadExchangeItems.
        switch (type) {
            case 1:
                appInfo = JSON.parseObject(json, AppInfoEntity.class);
                vouchersName.setText(appInfo.getData().getName());
                // A type other than "0", "1" or "5" matches no case, so both sections keep their
                // layout visibility and the exchange button does nothing.
                serviceType = appInfo.getData().getType();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.app_icon_holder)
                        .error(R.mipmap.app_icon_holder)
                        .fallback(R.mipmap.app_icon_holder);
                Glide.with(this)
                        .load(appInfo.getData().getIcon())
                        .apply(options)
                        .into(appImg);

                switch (serviceType) {
                    case "0":
                        videoLayout.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.GONE);
                        break;
                    case "1":
                        videoLayout.setVisibility(View.GONE);
                        // The items request sends the app id under "id" and uses request code 2,
                        // so its reply reaches the second branch of onStatus.
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", appId);
                        exchangeDialog = new LoadingDialog(this);
                        exchangeDialog.show();
                        presenter.loadExchangeItems(map, 2);
                        break;
                    case "5":
                        flowLayout.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.VISIBLE);
                        String videoUrl = appInfo.getData().getMovie();
                        // An empty video address returns from onStatus, leaving the video section
                        // visible but without a video or thumbnail.
                        if (TextUtils.isEmpty(videoUrl))
                            return;
                        JZVideoPlayerStandard videoPlayerStandard = findViewById(R.id.video_view);
                        videoPlayerStandard.a(videoUrl, 0, "油卡充值教程");
                        // getVideoFrame reads the remote video, so it runs off the UI thread. It
                        // returns null when the source is rejected, which leaves the thumbnail empty.
                        new Thread(() -> {
                            Bitmap frame = getVideoFrame(videoUrl);
                            runOnUiThread(() -> videoPlayerStandard.W.setImageBitmap(frame));
                        }).start();
                        break;
                }
                break;
            case 2:
                priceList = JSON.parseObject(json, AppExchangeItemEntity.class).getData();
                // With no items, the price section is hidden and priceList stays null, which the
                // exchange handler checks before indexing.
                if (priceList == null) {
                    flowLayout.setVisibility(View.GONE);
                    return;
                }
                // The adapter draws the selection highlight, and selectedPosition keeps the same
                // index for the exchange button. For example, tapping the third cell sets both to
                // 2, and exchange then opens the URL of priceList.get(2).
                ExchangeItemAdapter adapter = new ExchangeItemAdapter(this, priceList);
                priceGridView.setAdapter(adapter);
                priceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ExchangeActivity.this.selectedPosition = position;
                        adapter.setSelect(position);
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.E())
            return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Only the info dialog is dismissed here; the items dialog is closed through release.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.G();
    }

    @OnClick({R.id.back_icon, R.id.exchange_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.exchange_btn:
                switch (serviceType) {
                    case "0":
                        ToastUtil.showInfo("暂未开通服务,敬请期待");
                        break;
                    case "1":
                        if (priceList == null || priceList.isEmpty()) {
                            break;
                        }
                        // The chosen item's URL goes to ExchangeInfoActivity as the "url" extra.
                        ActivityStarter.startActivity(ExchangeActivity.this, ExchangeInfoActivity.class,
                                "url", priceList.get(selectedPosition).getUrl());
                        break;
                    case "5":
                        // For type "5", appInfo is normally set already, but the guard keeps an
                        // early tap from failing.
                        if (appInfo == null) {
                            return;
                        }
                        // The app's code string is passed to ShowImageDialog, which presents it to
                        // the user.
                        String info = appInfo.getData().getCode();
                        ShowImageDialog dialog = new ShowImageDialog(this, info);
                        dialog.show();
                        break;
                }
                break;
        }
    }

    /**
     * Static and touches no view, so the worker thread in onStatus can call it directly. The video
     * address is passed with an empty header map, and getFrameAtTime with no time argument lets
     * the retriever pick the frame.
     */
    public static Bitmap getVideoFrame(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Release runs in finally so the retriever is freed on both success and a rejected
            // source; any IOException from release is only printed.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    /**
     * Each dialog is checked for null because exchangeDialog exists only after a type "1" reply,
     * and loadingDialog only after initData.
     */
    @Override
    public void release() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (exchangeDialog != null)
            exchangeDialog.dismiss();
    }
}
