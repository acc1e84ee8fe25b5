// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview); not the real library.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog with three linked columns: the second lists options2[first], the third
 * options3[first][second]. Labels are the items' toString(). 确定 reports the three indexes.
 */
public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private List options1;
    private List options2;
    private List options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List options1, List options2, List options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /** Shows the picker. */
    public void j() {
        final NumberPicker first = new NumberPicker(context);
        final NumberPicker second = new NumberPicker(context);
        final NumberPicker third = new NumberPicker(context);
        final LinearLayout columns = new LinearLayout(context);
        for (NumberPicker column : new NumberPicker[]{first, second, third}) {
            columns.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // All three columns are always built, so options2 and options3 must be set;
        // Android-PickerView also shows one or two columns when they are null.
        fill(first, options1);
        fill(second, (List) options2.get(0));
        fill(third, (List) ((List) options3.get(0)).get(0));
        NumberPicker.OnValueChangeListener linked = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == first) {
                    fill(second, (List) options2.get(newVal));
                }
                fill(third, (List) ((List) options3.get(first.getValue())).get(second.getValue()));
            }
        };
        first.setOnValueChangedListener(linked);
        second.setOnValueChangedListener(linked);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(columns)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(first.getValue(), second.getValue(), third.getValue(), columns);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void fill(NumberPicker picker, List items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Android-PickerView shows getPickerViewText() for items that implement its
            // IPickerViewData; here only toString() is used.
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }
}
