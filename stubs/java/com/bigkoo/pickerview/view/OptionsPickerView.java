/* Stand-in for the two-level option picker (com.bigkoo.pickerview.view.OptionsPickerView): two NumberPickers in an
   AlertDialog; confirming calls the listener with the chosen indexes. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<?> items1;
    private List<? extends List<?>> items2;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Only two levels are offered here, and the third index passed to the listener is always 0;
     * the library also has a three-level setPicker.
     */
    public void setPicker(List<?> items1, List<? extends List<?>> items2) {
        this.items1 = items1;
        this.items2 = items2;
    }

    public void show() {
        final NumberPicker first = new NumberPicker(context);
        final NumberPicker second = new NumberPicker(context);
        fill(first, items1);
        fill(second, items2.get(0));
        first.setOnValueChangedListener((picker, oldVal, newVal) -> fill(second, items2.get(newVal)));
        LinearLayout layout = new LinearLayout(context);
        layout.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->
                        listener.onOptionsSelect(first.getValue(), second.getValue(), 0, layout))
                .show();
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            // Items are shown through String.valueOf here, while the library shows
            // getPickerViewText() for items that implement IPickerViewData.
            texts[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}
