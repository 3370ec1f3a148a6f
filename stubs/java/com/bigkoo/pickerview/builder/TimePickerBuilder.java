// Stand-in (stubs/) for Android-PickerView (com.bigkoo.pickerview.builder.TimePickerBuilder): the
// builder calls the app makes for a date/time picker. Not the real library.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final PickerOptions o = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        o.context = context;
        o.timeSelectListener = listener;
    }

    public TimePickerBuilder setSubmitText(String text) { o.textSubmit = text; return this; }

    public TimePickerBuilder setCancelText(String text) { o.textCancel = text; return this; }

    public TimePickerBuilder setTitleText(String text) { o.textTitle = text; return this; }

    public TimePickerBuilder setSubmitColor(int color) { o.colorSubmit = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { o.colorCancel = color; return this; }

    /** Whether a touch outside the picker closes it. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { o.cancelable = cancelable; return this; }

    /** Whether the wheels wrap around. */
    public TimePickerBuilder isCyclic(boolean cyclic) { o.cyclic = cyclic; return this; }

    /**
     * The flag is stored, but no stub view reads it, so labels always stand beside their wheel. In
     * Android-PickerView, true draws the label only next to the centre item.
     */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) { o.isCenterLabel = centerLabel; return this; }

    /** Which of year, month, day, hours, minutes, seconds are shown (6 flags). */
    public TimePickerBuilder setType(boolean[] type) { o.type = type; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        o.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(o);
    }
}
