// Stands in for Android-PickerView's IPickerViewData.
package com.contrarywind.interfaces;

/** Items of an options picker show this text; other items show toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
