package com.lorvalin.energy.view.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.a_2;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.b.b_2;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.FileUploadEntity;
import com.lorvalin.energy.entity.ProjectInfoEntity;
import com.lorvalin.energy.view.adapter.SelectImgAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 零投资项目详情
 */
public class ZerolnvestObjectInfoActivity extends BaseActivity implements StatusCallback {

    String projectId;
    @BindView(R.id.my_view)
    View myView;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.app_icon_iv)
    ImageView appIconIv;
    @BindView(R.id.app_name_tv)
    TextView appNameTv;
    @BindView(R.id.app_brief_tv)
    TextView appBriefTv;
    @BindView(R.id.qrcode_iv)
    ImageView qrcodeIv;
    @BindView(R.id.down_url_tv)
    TextView downUrlTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.img_gv)
    RecyclerView imgGv;
    @BindView(R.id.instructions_et)
    EditText instructionsEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    LoadingDialog loadingDialog;

    ProjectInfoEntity projectInfo;
    SelectImgAdapter imgAdapter;
    /**
     * selectedImages holds the local picks shown in the grid. imageUrls holds the server URLs that
     * are submitted, one added per upload reply, so it is shorter while uploads are pending.
     */
    List<String> selectedImages = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    /**
     * Both the picker limit and the grid adapter use this count of 3.
     */
    int maxImageCount = 3;
    /**
     * onActivityResult compares against this code to recognise the picker's result.
     */
    int requestCode = 0;

    @Override
    protected void initView() {
        presenter = new ApiPresenter();
        presenter.attach(this);
    }

    @Override
    protected void initData() {
        // Requires a "projectId" extra, which ZeroInvestObjectActivity passes when it starts this
        // screen.
        projectId = getIntent().getExtras().getString("projectId");
        // Request code 1 routes the reply to the detail branch of onStatus.
        presenter.loadProjectInfo(projectId, 1);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zero_invest_info;
    }

    @Override
    protected void initListener() {
        // Lays the images out in three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imgGv.setLayoutManager(gridLayoutManager);
        imgAdapter = new SelectImgAdapter(this, selectedImages, maxImageCount);
        imgGv.setAdapter(imgAdapter);
        imgAdapter.setEditMode(true);
        imgAdapter.setListener(new SelectImgAdapter.ImageActionListener() {
            @Override
            public void onImageSelected(int position) {
                String imageUrl = selectedImages.get(position);
                a_2.z()
                        .a(ZerolnvestObjectInfoActivity.this)
                        .c(position)
                        .a(imageUrl)
                        .d(300)
                        .a(true)
                        .b(false)
                        .c(false)
                        .a(selectedImages)
                        .d(false)
                        .b(R.drawable.load_failed)
                        .y();
            }

            @Override
            public void onImageDeleted(int position) {
                // Positions past the end of the selection are ignored. An image whose upload
                // reply has not come has no URL to remove.
                if (selectedImages.size() > position) {
                    selectedImages.remove(position);
                    if (imageUrls.size() > position) {
                        imageUrls.remove(position);
                    }
                    imgAdapter.setEditMode(true);
                }
            }

            @Override
            public void onImageAdded(int position) {
                b_2.b_3 builder = b_2.a();
                builder.c(true)
                        .b(true)
                        .a(maxImageCount) // 选择图片的数量
                        .a(true)
                        .a(ZerolnvestObjectInfoActivity.this, requestCode);
            }
        });

        // projectInfo is set only once the detail reply arrives. The listener reads it on each
        // tap, and a tap before then does nothing.
        qrcodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (projectInfo == null) {
                    return;
                }
                a_2.z()
                        .a(ZerolnvestObjectInfoActivity.this)
                        .c(0)
                        .a(projectInfo.getData().getQrcode())
                        .d(300)
                        .a(true)
                        .b(false)
                        .c(false)
                        .d(false)
                        .b(R.drawable.load_failed)
                        .y();
            }
        });

    }

    @Override
    protected void onActivityResult(int req, int result, Intent data) {
        super.onActivityResult(req, result, data);
        // Only results that carry this request code and include data are handled.
        if (req == requestCode && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            selectedImages.addAll(images);
            if (imgAdapter != null) {
                imgAdapter.setEditMode(true);
            }
            // Every returned image is uploaded, under request code 2. Each URL is added to
            // imageUrls when its reply arrives.
            for (String image : images) {
                presenter.uploadFile(image, 2);
            }

        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back_icon, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.submit_btn:
                // A new dialog replaces the field, so release and onDestroy dismiss this one.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                String content = instructionsEt.getText().toString();
                // Submitting needs at least one uploaded image URL or some text. With neither, the
                // dialog is closed and a prompt is shown instead.
                if (imageUrls.size() <= 0 && TextUtils.isEmpty(content)) {
                    loadingDialog.dismiss();
                    ToastUtil.showInfo("请上传截图或填写文字说明");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("content", content);
                params.put("images", imageUrls);
                params.put("projectId", projectId);
                // Request code 3 marks the submit reply in onStatus.
                presenter.replyProject(params, 3);

                break;
        }
    }

    @Override
    public void onStatus(String obj, int type) {
        // type is the request code of the call: 1 for detail, 2 for upload, 3 for submit.
        switch (type) {
            case 1:
                projectInfo = JSON.parseObject(obj, ProjectInfoEntity.class);
                ProjectInfoEntity.DataBean dataBean = projectInfo.getData();
                appNameTv.setText(dataBean.getName());
                appBriefTv.setText(dataBean.getBrief());
                downUrlTv.setText(dataBean.getDownload());
                // The content field is rendered as HTML, not as plain text.
                contentTv.setText(Html.fromHtml(dataBean.getContent()));
                // For example, an amount of 10 shows as "奖励10CLL".
                amountTv.setText("奖励" + dataBean.getAmount() + "CLL");

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_app_img)
                        .error(R.drawable.default_app_img)
                        .fallback(R.drawable.default_app_img);

                Glide.with(this).load(dataBean.getIcon()).apply(options).into(appIconIv);
                Glide.with(this).load(dataBean.getQrcode()).apply(options).into(qrcodeIv);
                break;
            case 2:
                FileUploadEntity fileUploadEntity = JSON.parseObject(obj, FileUploadEntity.class);
                String imageUrl = fileUploadEntity.getData().getUrl();
                // Each upload reply appends one URL, in the order the replies arrive.
                imageUrls.add(imageUrl);
                break;
            case 3:
                ToastUtil.showError("提交成功!");
                // Disabling the button prevents a second submission from this screen.
                submitBtn.setEnabled(false);
                break;

        }
    }

    @Override
    public void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
