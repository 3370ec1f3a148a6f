// Stand-in (stubs/) for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one to
// three linked wheels (level 2 follows level 1, level 3 follows both); submit hands the positions to
// OnOptionsSelectListener. Items show IPickerViewData.getPickerViewText() or toString().
// Not the real library.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            pickers[i] = wheel();
            pickers[i].setVisibility(View.GONE);
            wheels.addView(pickers[i], new android.widget.LinearLayout.LayoutParams(0,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        pickers[0].setOnValueChangedListener((p, o, n) -> refresh(1));
        pickers[1].setOnValueChangedListener((p, o, n) -> refresh(2));
    }

    /** Level 2 lists are indexed by the level 1 position, level 3 by both; null levels are left out. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        pickers[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        pickers[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        pickers[0].setVisibility(View.VISIBLE);
        refresh(0);
    }

    /** Refills the wheels below the level that changed; they start again at their first item. */
    private void refresh(int fromLevel) {
        if (fromLevel <= 0) fill(pickers[0], options1);
        int i1 = pickers[0].getValue();
        if (fromLevel <= 1) fill(pickers[1], at(options2, i1));
        int i2 = pickers[1].getValue();
        fill(pickers[2], options3 != null && i1 < options3.size() && options3.get(i1) != null ? at(options3.get(i1), i2) : null);
    }

    private static List<?> at(List<? extends List<?>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() ? lists.get(index) : null;
    }

    private static void fill(NumberPicker p, List<?> items) {
        List<?> list = items == null ? Collections.emptyList() : items;
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            names[i] = o == null ? "" : o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : o.toString();
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(0);
        // The wheels never wrap, whatever PickerOptions.cyclic holds, while the library's options
        // picker can be made cyclic per level.
        p.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(pickers[0].getValue(),
                    options2 == null ? 0 : pickers[1].getValue(), options3 == null ? 0 : pickers[2].getValue(), submitView);
        }
    }
}
