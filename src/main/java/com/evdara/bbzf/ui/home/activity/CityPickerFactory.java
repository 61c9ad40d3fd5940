/*
 * Builds a two-column location picker with a fixed title, black divider and centre text, and loads
 * it with data before returning it unshown. The caller shows it, and the listener receives the
 * chosen indices.
 */
package com.evdara.bbzf.ui.home.activity;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evdara.bbzf.model.CityAreasModel;

import java.util.List;

public class CityPickerFactory {

    /**
     * 创建对象
     */
    public OptionsPickerView createPicker(Context context, OnOptionsSelectListener onOptionsSelectListener, List<CityAreasModel> data, List<List<String>> regionData) {
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText("选择位置")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setTitleSize(16)
                .build();
        // regionData needs one inner list per entry of data, in the same order, because the second
        // column shows regionData.get(i) for the item i chosen in the first.
        mOptionsPickerView.setPicker(data, regionData);
        return mOptionsPickerView;
    }


}
