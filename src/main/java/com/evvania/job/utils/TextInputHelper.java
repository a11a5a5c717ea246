package com.evvania.job.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the target view only while every registered field has text.
 */
public class TextInputHelper implements TextWatcher {

    private final View target;
    private final List<EditText> views = new ArrayList<>();

    public TextInputHelper(View target) {
        this.target = target;
    }

    public void addViews(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(this);
            views.add(editText);
        }
        afterTextChanged(null);
    }

    public void removeViews() {
        for (EditText editText : views) {
            editText.removeTextChangedListener(this);
        }
        views.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (EditText editText : views) {
            if (editText.getText().toString().isEmpty()) {
                target.setEnabled(false);
                return;
            }
        }
        target.setEnabled(true);
    }
}
