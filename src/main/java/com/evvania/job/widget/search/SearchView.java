package com.evvania.job.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索栏：输入框 + “搜索” + “取消”。软键盘搜索键或“搜索”触发 ICallBack，“取消”触发 bCallBack。
 */
public class SearchView extends LinearLayout {

    private EditText inputEt;
    private ICallBack searchCallBack;
    private bCallBack backCallBack;

    public SearchView(Context context) {
        super(context);
        init();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        inputEt = new EditText(getContext());
        inputEt.setHint("请输入搜索关键字");
        inputEt.setSingleLine(true);
        inputEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        inputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        addView(inputEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        addView(newButton("搜索", new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        }));
        addView(newButton("取消", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCallBack != null) {
                    backCallBack.BackAciton();
                }
            }
        }));
    }

    private TextView newButton(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics()));
        button.setPadding(padding, padding, padding, padding);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void search() {
        if (searchCallBack != null) {
            searchCallBack.SearchAciton(inputEt.getText().toString().trim());
        }
    }

    public void setOnClickSearch(ICallBack callBack) {
        this.searchCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        this.backCallBack = callBack;
    }
}
