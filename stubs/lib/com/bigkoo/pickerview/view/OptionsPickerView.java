// Stands in for Android-PickerView's OptionsPickerView.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * One to three linked columns: options2.get(i) lists the second column for the i-th first item and
 * options3.get(i).get(j) the third column for the j-th second item. An empty column shows a blank
 * row and reports index 0.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected View createContentView(Context context) {
        LinearLayout row = new LinearLayout(context);
        picker1 = addPicker(context, row);
        picker2 = options2 == null ? null : addPicker(context, row);
        picker3 = options3 == null ? null : addPicker(context, row);
        setItems(picker1, options1);
        updateSecond();
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateSecond();
            }
        });
        if (picker2 != null) {
            picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateThird();
                }
            });
        }
        return row;
    }

    private NumberPicker addPicker(Context context, LinearLayout row) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below Android 10 the columns keep the platform's text color and size and ignore
        // textColorCenter and contentTextSize, while the library's wheels apply both on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(options.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void updateSecond() {
        if (picker2 != null) {
            setItems(picker2, childAt(options2, picker1.getValue()));
            updateThird();
        }
    }

    private void updateThird() {
        if (picker3 != null) {
            setItems(picker3, childAt(childAt(options3, picker1.getValue()), picker2.getValue()));
        }
    }

    private static <E> List<E> childAt(List<List<E>> lists, int index) {
        if (lists == null || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static void setItems(NumberPicker picker, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }

    @Override
    protected void returnData(View clickView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(picker1.getValue(),
                    picker2 == null ? 0 : picker2.getValue(), picker3 == null ? 0 : picker3.getValue(), clickView);
        }
    }
}
