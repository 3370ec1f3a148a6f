// Stand-in (stubs/) for Android-PickerView (com.bigkoo.pickerview.listener): receives the date
// picked in a TimePickerView when the user submits. Not the real library.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
