/*
 * Binds the views of the registration screen to UserRegisterActivity and routes their clicks to
 * it. The constructor looks up each required view by id in source, casts it to its field type and
 * stores it in the target. Four clickable views (back icon, code button, register button, scan
 * icon) all forward clicks to the same target.onViewClicked, which tells them apart by the view
 * passed in. unbind reverses the work once: it clears every field on the target and detaches the
 * four listeners, so it must not be called twice.
 */
package com.lorvalin.energy.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private UserRegisterActivity target;

    /**
     * Each clickable view is also kept here, because unbind clears the target's fields and still
     * needs these references to remove the listeners.
     */
    private View backIconView;
    private View getVcodeBtnView;
    private View regeditBtnView;
    private View scanIvView;

    @UiThread
    public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is missing from source, and the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'onViewClicked'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        backIconView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // finished and re-enabled clicks, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.vcodeEt = Utils.findRequiredViewAsType(source, R.id.vcode_et, "field 'vcodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_vcode_btn, "field 'getVcodeBtn' and method 'onViewClicked'");
        target.getVcodeBtn = Utils.castView(view, R.id.get_vcode_btn, "field 'getVcodeBtn'", Button.class);
        getVcodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et_2, "field 'passwordEt2'", EditText.class);
        target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'inviteCodeEt'", EditText.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.regedit_btn, "field 'regeditBtn' and method 'onViewClicked'");
        target.regeditBtn = Utils.castView(view, R.id.regedit_btn, "field 'regeditBtn'", Button.class);
        regeditBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onViewClicked'");
        target.scanIv = Utils.castView(view, R.id.scan_iv, "field 'scanIv'", ImageView.class);
        scanIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
        // lineView is bound as a plain View with no cast, so any view type under that id is
        // accepted.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
        target.tipsTv1 = Utils.findRequiredViewAsType(source, R.id.tips_1, "field 'tipsTv1'", TextView.class);
        target.tipsTv2 = Utils.findRequiredViewAsType(source, R.id.tips_2, "field 'tipsTv2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything else, so a
        // second unbind call hits the guard and throws instead of clearing twice.
        UserRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.backIcon = null;
        target.titleTv = null;
        target.phoneEt = null;
        target.vcodeEt = null;
        target.getVcodeBtn = null;
        target.passwordEt = null;
        target.passwordEt2 = null;
        target.inviteCodeEt = null;
        target.addressTv = null;
        target.regeditBtn = null;
        target.scanIv = null;
        target.sb = null;
        target.lineView = null;
        target.tipsTv1 = null;
        target.tipsTv2 = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity after unbinding.
        backIconView.setOnClickListener(null);
        backIconView = null;
        getVcodeBtnView.setOnClickListener(null);
        getVcodeBtnView = null;
        regeditBtnView.setOnClickListener(null);
        regeditBtnView = null;
        scanIvView.setOnClickListener(null);
        scanIvView = null;
    }
}
