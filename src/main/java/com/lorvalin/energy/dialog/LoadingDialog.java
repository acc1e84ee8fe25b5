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
        super.cancel();
    }

    /**
     * Once a shown dialog is dismissed, by release, back or the auto-dismiss itself, the timer
     * and its thread end.
     */
    @Override
    protected void onStop() {
        super.onStop();
        timer.cancel();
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

    /**
     * The indicator stops when the dialog is dismissed, before the given listener, if any, runs.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(dialog -> {
            avi.hide();
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }
}
