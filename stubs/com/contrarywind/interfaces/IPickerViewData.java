// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData (library not served here).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
