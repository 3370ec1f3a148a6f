// Stand-in (stubs/) for Android-PickerView (com.bigkoo.pickerview.listener): receives the picked
// positions of the (up to three) option levels when the user submits. Not the real library.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
