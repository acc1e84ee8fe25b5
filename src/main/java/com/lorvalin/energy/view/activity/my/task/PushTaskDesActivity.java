/*
 * Collects a task description as text plus up to three images and hands both to whatever listens
 * on the EventBus. Picked images are appended to selectedImages and shown in a three-column grid
 * through SelectImgAdapter. Each picked image is uploaded through ApiPresenter with tag 2, and
 * onStatus appends the returned URL to uploadedUrls. The complete button posts a MapHolder with
 * keys str and img and closes the screen, so only images whose upload has answered by then are
 * sent.
 */
package com.lorvalin.energy.view.activity.my.task;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.b.b_2;
import com.lorvalin.energy.R;
import com.lorvalin.energy.api.ApiPresenter;
import com.lorvalin.energy.api.StatusCallback;
import com.lorvalin.energy.util.MapHolder;
import com.lorvalin.energy.util.ToastUtil;
import com.lorvalin.energy.base.BaseActivity;
import com.lorvalin.energy.dialog.LoadingDialog;
import com.lorvalin.energy.entity.FileUploadEntity;
import com.lorvalin.energy.view.adapter.SelectImgAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PushTaskDesActivity extends BaseActivity implements StatusCallback {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.instructions_et)
    EditText instructionsEt;
    @BindView(R.id.img_gv)
    RecyclerView imgGv;
    @BindView(R.id.complete_btn)
    Button completeBtn;
    LoadingDialog loadingDialog;
    SelectImgAdapter imageAdapter;
    /**
     * Paths shown in the grid and the preview; onActivityResult appends to it and onImageDeleted
     * removes from it.
     */
    List<String> selectedImages = new ArrayList<>();
    /**
     * Server URLs from finished uploads, in the order the answers arrive; this list, not
     * selectedImages, is what the complete button sends.
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * The same cap is passed to both the adapter and the picker.
     */
    int maxImageCount = 3;
    /**
     * Request code for the picker; onActivityResult accepts only results carrying this value.
     */
    int requestCode = 0;


    @Override
    public void onStatus(String s, int i) {
        // Only tag 2, the tag onActivityResult passes to uploadFile, is handled; any other tag is
        // ignored.
        if (i == 2) {
            FileUploadEntity entity = JSON.parseObject(s, FileUploadEntity.class);
            String url = entity.getData().getUrl();
            uploadedUrls.add(url);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Hands the presenter this activity as its StatusCallback, so upload answers reach
        // onStatus.
        presenter = new ApiPresenter();
        presenter.setView(this);
    }

    @Override
    protected void initListener() {
        // Three columns per row in the image grid.
        GridLayoutManager g = new GridLayoutManager(PushTaskDesActivity.this, 3);
        imgGv.setLayoutManager(g);
        imageAdapter = new SelectImgAdapter(PushTaskDesActivity.this, selectedImages, maxImageCount);
        imgGv.setAdapter(imageAdapter);
        imageAdapter.setEditMode(true);
        imageAdapter.setListener(new SelectImgAdapter.ImageActionListener() {
            @Override
            public void onImageSelected(int position) {
                // position indexes selectedImages, and the same whole list is handed to the
                // preview so it opens on the tapped image.
                String selectUrl = selectedImages.get(position);
                ImagePreview imageWatcher = ImagePreview.z();
                imageWatcher.a(PushTaskDesActivity.this);
                imageWatcher.c(position);
                imageWatcher.a(selectUrl);
                imageWatcher.d(300);
                imageWatcher.a(true);
                imageWatcher.b(false);
                imageWatcher.c(false);
                imageWatcher.a(selectedImages);
                imageWatcher.d(false);
                imageWatcher.b(R.drawable.load_failed);
                imageWatcher.y();
            }

            @Override
            public void onImageDeleted(int position) {
                // Ignores a position past the end of the list. An image whose upload has not
                // answered has no URL yet.
                if (selectedImages.size() > position) {
                    selectedImages.remove(position);
                    if (uploadedUrls.size() > position) {
                        uploadedUrls.remove(position);
                    }
                    imageAdapter.setEditMode(true);
                }
            }

            @Override
            public void onImageAdded(int position) {
                b_2.b_3 builder = b_2.a();
                builder.c(true);
                builder.b(true);
                builder.a(maxImageCount);
                builder.a(true);
                //打开图片选择器
                builder.a(PushTaskDesActivity.this, requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the request code and a non-null intent, then appends the paths from the
        // select_result extra to what is already selected.
        if (requestCode == this.requestCode && data != null) {
            ArrayList<String> selectedImages = data.getStringArrayListExtra("select_result");
            this.selectedImages.addAll(selectedImages);
            if (imageAdapter != null) {
                imageAdapter.setEditMode(true);
            }
            // Every path of the pick is uploaded; each URL is added in onStatus.
            if (selectedImages.size() > 0) {
                // One dialog covers the whole batch, however many paths were picked; an empty pick
                // shows no dialog and uploads nothing.
                loadingDialog = new LoadingDialog(PushTaskDesActivity.this);
                loadingDialog.show();
                for (String image : selectedImages) {
                    presenter.uploadFile(image, 2);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Closes the dialog before the activity's window goes away.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void release() {
        // Dismisses the loading dialog if one was created, without finishing the activity.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_task_des;
    }

    @OnClick({R.id.back_icon, R.id.complete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.complete_btn:
                String content = instructionsEt.getText().toString();
                // Rejects only when both are missing: text alone or a single uploaded URL is
                // enough. Images still uploading do not count, since uploadedUrls grows only in
                // onStatus.
                if (TextUtils.isEmpty(content) && uploadedUrls.size() <= 0) {
                    ToastUtil.showInfo("请填写任务说明或任务说明图片");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("str", content);
                // The map holds the activity's own uploadedUrls list object, not a copy.
                map.put("img", uploadedUrls);
                // Posted before finish, so a subscriber receives the text under str and the URL
                // list under img.
                EventBus.getDefault().post(new MapHolder(map));
                finish();
                break;
        }
    }
}
