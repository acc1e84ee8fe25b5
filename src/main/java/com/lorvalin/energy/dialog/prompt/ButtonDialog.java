/*
 * Shows a centered dialog from the dialog_button layout whose sure and cancel views both send
 * clicks to the one listener given at construction. That listener must tell the two buttons apart
 * by the clicked view's id.
 */
package com.lorvalin.energy.dialog.prompt;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.lorvalin.energy.R;
import com.lorvalin.energy.dialog.BaseDialog;

public class ButtonDialog extends BaseDialog{

    /**
     * Shared by both buttons and held until onCreate binds it.
     */
    View.OnClickListener clickListener;

    public ButtonDialog(Context context,String bom,View.OnClickListener listener) {
        super(context);
        this.clickListener=listener;
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is
     * inflated.
     */
    private void bindClickListeners() {
        findViewById(R.id.sure).setOnClickListener(this.clickListener);
        findViewById(R.id.cancel).setOnClickListener(this.clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_button);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);

        bindClickListeners();

    }

}
