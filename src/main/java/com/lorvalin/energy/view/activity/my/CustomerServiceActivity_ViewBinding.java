/*
 * Binds CustomerServiceActivity's seven view fields by id under a source view. Clicks on the back
 * icon, the call button and the save button all go to one onViewClicked(View) handler. Each
 * clickable view is also kept in its own field so unbind can remove its listener after clearing
 * the activity's fields. unbind may run once; a second call throws IllegalStateException.
 */
package com.lorvalin.energy.view.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {

    private CustomerServiceActivity target;

    /**
     * These three saved views are used only by unbind; the activity reads its own typed fields.
     */
    private View backIconView;

    private View callPhoneBtnView;

    private View saveImgBtnView;

    @UiThread
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up once and then cast, so the field and the listener refer to
        // the same View instance.
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners pass the clicked view on. The activity applies its rate
                // check and then switches on the view id.
                target.onViewClicked(v);
            }
        });
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call_phone_btn, "field 'callPhoneBtn' and method 'onViewClicked'");
        target.callPhoneBtn = Utils.castView(view, R.id.call_phone_btn, "field 'callPhoneBtn'", Button.class);
        callPhoneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_img_btn, "field 'saveImgBtn' and method 'onViewClicked'");
        target.saveImgBtn = Utils.castView(view, R.id.save_img_btn, "field 'saveImgBtn'", Button.class);
        saveImgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // imgLayout is bound as a plain View with no cast, so any view type in the layout is
        // accepted; the activity passes it to ImageUtils.getViewBitmap.
        target.imgLayout = Utils.findRequiredView(source, R.id.img_layout, "field 'imgLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a repeated unbind into the exception above rather than a null
        // dereference on the saved views.
        this.target = null;

        target.backIcon = null;
        target.qrCodeIv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.callPhoneBtn = null;
        target.saveImgBtn = null;
        target.imgLayout = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
        callPhoneBtnView.setOnClickListener(null);
        callPhoneBtnView = null;
        saveImgBtnView.setOnClickListener(null);
        saveImgBtnView = null;
    }
}
