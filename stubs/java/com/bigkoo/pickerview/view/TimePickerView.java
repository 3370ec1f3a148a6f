// Stand-in (stubs/) for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels for
// the fields chosen by setType (year, month, day, hours, minutes, seconds) with their labels,
// starting at the current time; submit hands the date to OnTimeSelectListener. Not the real library.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker p = wheel();
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            p.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            p.setWrapSelectorWheel(options.cyclic);
            pickers[i] = p;
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            p.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels.addView(p);
            String label = options.labels != null && i < options.labels.length ? options.labels[i] : null;
            TextView l = text(label == null ? "" : label, options.textColorCenter, options.textSizeContent);
            l.setPadding(dp(2), 0, dp(8), 0);
            l.setVisibility(shown && label != null && !label.isEmpty() ? View.VISIBLE : View.GONE);
            wheels.addView(l);
        }
        pickers[0].setOnValueChangedListener((p, o, n) -> fitDays());
        pickers[1].setOnValueChangedListener((p, o, n) -> fitDays());
        fitDays();
    }

    /** Day wheel limited to the days of the chosen month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (pickers[2].getValue() > max) pickers[2].setValue(max);
        pickers[2].setMaxValue(max);
        pickers[2].setWrapSelectorWheel(options.cyclic);
    }

    @Override
    protected void onSubmit(View submitView) {
        int finest = -1;
        for (int i = 0; i < 6; i++) if (pickers[i].getVisibility() == View.VISIBLE) finest = i;
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            // Fields finer than the finest shown one start at their minimum (day 1, 00:00:00).
            int v = i <= finest ? pickers[i].getValue() : pickers[i].getMinValue();
            c.set(FIELDS[i], i == 1 ? v - 1 : v);
        }
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), submitView);
    }
}
