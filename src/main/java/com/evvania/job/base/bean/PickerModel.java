/*
 * Immutable option for the one-wheel picker: the picker shows title, and id lets the caller map
 * the chosen item back to its value.
 */
package com.evvania.job.base.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A plain id/title option for the one-wheel picker.
 */
public class PickerModel implements IPickerViewData {
    private int id;
    private String title;

    public PickerModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
