package com.lorvalin.energy.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvalin.energy.R;

public class IdentifyQrCodeDialog extends BaseDialog {


    @BindView(R.id.qrCodeIv)
    ImageView qrCodeIv;
    @BindView(R.id.identify_btn)
    Button identifyBtn;

    @BindView(R.id.tipsTv)
    TextView tipsTv;

    protected IdentifyQrCodeDialog(Context context) {
        super(context);
    }
}
