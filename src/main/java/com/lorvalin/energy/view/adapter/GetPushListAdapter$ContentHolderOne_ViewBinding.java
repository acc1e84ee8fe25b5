/*
 * Copies view references from an inflated task row into the eleven fields of
 * GetPushListAdapter.ContentHolderOne, then clears them again on unbind. ButterKnife.bind in the
 * holder's constructor creates this object, so the constructor runs once per holder. unbind may
 * succeed only once after that.
 */
package com.lorvalin.energy.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvalin.energy.R;

public class GetPushListAdapter$ContentHolderOne_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind. A null value afterwards marks the binding as cleared.
     */
    private GetPushListAdapter.ContentHolderOne target;

    @UiThread
    public GetPushListAdapter$ContentHolderOne_ViewBinding(GetPushListAdapter.ContentHolderOne target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given type. ButterKnife
        // throws if the id is missing and puts the quoted field name in the message, so every id
        // used here must exist in the row layout.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
        target.deteTv = Utils.findRequiredViewAsType(source, R.id.deteTv, "field 'deteTv'", TextView.class);
        target.targetTv = Utils.findRequiredViewAsType(source, R.id.targetTv, "field 'targetTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
        target.stepsCountTv = Utils.findRequiredViewAsType(source, R.id.steps_count_tv, "field 'stepsCountTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
        // lineView needs no cast because the holder field is a plain View.
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
        target.taskStatusLayout = Utils.findRequiredViewAsType(source, R.id.task_status_layout, "field 'taskStatusLayout'", LinearLayout.class);
        target.pushPeopleLayout = Utils.findRequiredViewAsType(source, R.id.push_people_layout, "field 'pushPeopleLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetPushListAdapter.ContentHolderOne target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.titleTv = null;
        target.scoreTv = null;
        target.deteTv = null;
        target.targetTv = null;
        target.infoTv = null;
        target.stepsCountTv = null;
        target.statusTv = null;
        target.lineView = null;
        target.itemLayout = null;
        target.taskStatusLayout = null;
        target.pushPeopleLayout = null;
    }
}
