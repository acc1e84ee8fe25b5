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

public class RefusedDialog extends BaseDialog {
    private OnRefuseListener listener;

    public void setListener(OnRefuseListener listener) {
        this.listener = listener;
    }

    public interface OnRefuseListener {
        void onSubmit(String reason);
    }

    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.content_et)
    EditText contentEt;

    public RefusedDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refuse);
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

                dismiss();
                listener.onSubmit(content);
            }
        });

    }
}
