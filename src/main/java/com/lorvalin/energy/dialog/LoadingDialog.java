package com.lorvalin.energy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvalin.energy.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialog extends BaseDialog {
    Timer timer = new Timer();
    private TimerTask hideTask = new TimerTask() {
        @Override
        public void run() {

            LoadingDialog.this.dismiss();
        }
    };

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;


    public LoadingDialog(Context context) {
        super(context);
    }

    // Dismisses the dialog automatically after 10 seconds
    public void startAutoDismiss() {
         timer.schedule(hideTask, 10000L);
    }

    @Override
    public void cancel() {
        hideTask.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        avi.show();
        startAutoDismiss();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        avi.hide();
        cancel();
    }
}
