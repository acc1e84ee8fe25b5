// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview); not the real library.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The title. */
    public OptionsPickerBuilder a(String title) {
        this.title = title;
        return this;
    }

    /** A text colour; the platform pickers keep their own. */
    public OptionsPickerBuilder b(int color) {
        return this;
    }

    /** A text colour; the platform pickers keep their own. */
    public OptionsPickerBuilder c(int color) {
        return this;
    }

    /** The text size; the platform pickers keep their own. */
    public OptionsPickerBuilder a(int size) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, listener, title);
    }
}
