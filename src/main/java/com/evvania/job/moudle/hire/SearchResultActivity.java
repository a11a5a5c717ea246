/*
 * Shows search results by hosting one list fragment, picked by the searchType extra, inside the
 * fl_container frame. The ARouter injector fills searchType and keyword from the launching
 * intent's extras. onCreate sets the layout and title, then calls initView. initView puts the
 * keyword in an argument bundle and passes it to addFragment. addFragment reuses a fragment
 * already registered under its class-name tag or creates a new one. In the same transaction it
 * hides every other visible fragment.
 */
package com.evvania.job.moudle.hire;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.moudle.hire.fragment.ZhaoGongFrament;
import com.evvania.job.moudle.hire.fragment.ZhaoHuoFrament;

@Route(path = "/main/searchResult")
public class SearchResultActivity extends BaseActivity{

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.fl_container)
    FrameLayout containerLayout;

    /**
     * Only 1 (ZhaoGongFrament) and 2 (ZhaoHuoFrament) add a fragment. Any other value leaves the
     * container empty, including the default 0 that stays when the extra is absent.
     */
    @Autowired
    int searchType; //1-找工；2-找活
    @Autowired
    String keyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        navTitleTv.setText("搜索结果");
        initView();
    }

    private void initView(){
        Bundle bundle = new Bundle();
        // keyword is null when the extra was not supplied, and the fragment then receives a null
        // "keyword" string.
        bundle.putString("keyword",keyword);
        switch (searchType){
            case SearchActivity.SEARCY_TYPE_HIRE:
                addFragment(getSupportFragmentManager(), ZhaoGongFrament.class, R.id.fl_container,bundle);
                break;
            case SearchActivity.SEARCY_TYPE_LOOKING:
                addFragment(getSupportFragmentManager(), ZhaoHuoFrament.class, R.id.fl_container,bundle);
                break;
        }
    }

    /**
     * The class name is the tag, so a repeat call for the same class finds the existing instance
     * and does not stack a duplicate. A new instance comes from the no-arg constructor through
     * reflection. If that throws, the trace is printed, fragment stays null and nothing is
     * committed. An existing fragment that is detached is added again, and a hidden one is shown.
     */
    private void addFragment(FragmentManager fm, Class<? extends Fragment> fragmentClass, int contentId, Bundle bundle) {
        String tag = fragmentClass.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance();
                transaction.add(contentId, fragment, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (fragment.isAdded()) {
                if (fragment.isHidden()) {
                    transaction.show(fragment);
                }
            } else {
                transaction.add(contentId, fragment, tag);
            }
        }
        // Arguments are attached before commit, so the fragment sees the keyword when its
        // lifecycle starts.
        if (fragment != null) {
            fragment.setArguments(bundle);
            // Hiding the others in the same transaction leaves exactly the chosen fragment visible
            // once the commit runs.
            hideBeforeFragment(fm, transaction, fragment);
            transaction.commit();
        }
    }

    /**
     * The target is skipped by identity because a newly created instance may not be in
     * getFragments yet. Fragments already hidden are left untouched so hide is not queued twice.
     */
    private void hideBeforeFragment(FragmentManager fm, FragmentTransaction transaction, Fragment fragment) {
        for (Fragment frg : fm.getFragments()) {
            if (frg != fragment && !frg.isHidden()) {
                transaction.hide(frg);
            }
        }
    }
}
