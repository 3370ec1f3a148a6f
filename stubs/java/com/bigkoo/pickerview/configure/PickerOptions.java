// Stand-in (stubs/) for Android-PickerView (com.bigkoo.pickerview.configure): the settings the
// builders collect for the picker views. Not the real library.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public String textSubmit = "确定", textCancel = "取消", textTitle = "";
    public int colorSubmit = 0xFF057DFF, colorCancel = 0xFF057DFF, colorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = 0xFFFFFFFF, dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textSizeContent = 18;
    public boolean cancelable = true, cyclic, isCenterLabel = true, isDialog;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
}
