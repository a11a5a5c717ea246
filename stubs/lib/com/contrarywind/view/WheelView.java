// Stands in for Android-PickerView's WheelView (only its DividerType is used here).
package com.contrarywind.view;

public class WheelView {

    public enum DividerType {
        FILL
    }
}
