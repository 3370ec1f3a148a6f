// Stand-in (stubs/) for Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder):
// the builder calls the app makes for a 1-3 level options picker. Not the real library.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o.context = context;
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { o.textTitle = text; return this; }

    /**
     * The colour goes to the line under the title bar in this stub; in Android-PickerView it
     * colours the divider lines around the selected wheel item.
     */
    public OptionsPickerBuilder setDividerColor(int color) { o.dividerColor = color; return this; }

    public OptionsPickerBuilder setTextColorCenter(int color) { o.textColorCenter = color; return this; }

    /** Item text size in sp. */
    public OptionsPickerBuilder setContentTextSize(int sp) { o.textSizeContent = sp; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { o.colorCancel = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { o.colorSubmit = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { o.bgColorWheel = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { o.bgColorTitle = color; return this; }

    /** true: a centred dialog; false: a sheet at the bottom of the screen. */
    public OptionsPickerBuilder isDialog(boolean dialog) { o.isDialog = dialog; return this; }

    public OptionsPickerView build() {
        return new OptionsPickerView(o);
    }
}
