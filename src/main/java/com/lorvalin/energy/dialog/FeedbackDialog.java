package com.lorvalin.energy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;
import com.lorvalin.energy.util.ToastUtil;

public class FeedbackDialog extends BaseDialog {
    private OnFeedbackListener listener;

    public void setListener(OnFeedbackListener listener) {
        this.listener = listener;
    }

    public interface OnFeedbackListener {
        void onSubmit(String suggestion, String callName, String phone);
    }

    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;

    public FeedbackDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentEt.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showInfo("请填写您要反馈的内容");
                    return;
                }
                String name = nameEt.getText().toString().trim();
                if(TextUtils.isEmpty(name)){
                    ToastUtil.showInfo("请填写您您的称呼");
                    return;
                }
                String phone = phoneEt.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showInfo("请填写您的联系方式");
                    return;
                }
                dismiss();
                listener.onSubmit(content,name,phone);
            }
        });

    }
}
