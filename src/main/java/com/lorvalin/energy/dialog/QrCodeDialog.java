package com.lorvalin.energy.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvalin.energy.R;

public class QrCodeDialog extends BaseDialog {


    @BindView(R.id.qrCodeIv)
    ImageView qrCodeIv;

    @BindView(R.id.tipsTv)
    TextView tipsTv;

    protected QrCodeDialog(Context context) {
        super(context);
    }
}
