package com.lorvalin.energy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;

public class TipsDialog extends BaseDialog {
    @BindView(R.id.tipsTv)
    TextView tipsTv;
    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    View.OnClickListener clickListener;
    String message;


    public TipsDialog(Context context, String message, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal_tips);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        if (!message.equals("")) {
            tipsTv.setText(message);
        }
        noTv.setOnClickListener(clickListener);
        okTv.setOnClickListener(clickListener);


    }
}
