package com.evvania.job.base.callback;

/**
 * Picker result, one value per wheel; unused wheels give null.
 */
public interface PickerCallback<T> {

    void onClickConfirm(T item1, T item2, T item3);
}
