package com.lorvalin.energy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorvalin.energy.R;
import com.lorvalin.energy.config.ActivityStack;

public class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        getWindow().setGravity(Gravity.CENTER);
        // Stretch the dialog to the full screen width of the top activity
        DisplayMetrics dm = new DisplayMetrics();
        ActivityStack.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
    }
}
