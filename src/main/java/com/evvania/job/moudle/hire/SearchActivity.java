/*
 * The search entry screen at /main/search. A search from the search view opens /main/searchResult
 * with the keyword and searchType, and the back action closes this screen. searchType is marked
 * for ARouter injection from the "searchType" extra.
 */
package com.evvania.job.moudle.hire;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.widget.search.ICallBack;
import com.evvania.job.widget.search.SearchView;
import com.evvania.job.widget.search.bCallBack;

@Route(path = "/main/search")
public class SearchActivity extends BaseActivity {

    /**
     * These values tell the result screen where the search came from. HireFragment sends
     * SEARCY_TYPE_HIRE.
     */
    public static final int SEARCY_TYPE_HIRE = 1;
    public static final int SEARCY_TYPE_LOOKING = 2;

    @BindView(R.id.search_view)
    SearchView searchView;
    @Autowired()
    int searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
    }

    private void initViews() {
        searchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String keyword) {
                // The keyword and searchType are passed on unchanged, and this screen stays on the
                // back stack.
                ARouter.getInstance().build("/main/searchResult")
                        .withInt("searchType", searchType)
                        .withString("keyword", keyword)
                        .navigation();
            }
        });
        searchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }
}
