// Stand-in (stubs/) for Android-PickerView's wheel item interface (com.contrarywind.interfaces):
// items of an options picker that implement it show getPickerViewText(); others show toString().
// Not the real library.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
