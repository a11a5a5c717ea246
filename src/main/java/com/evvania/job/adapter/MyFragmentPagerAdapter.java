package com.evvania.job.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvania.job.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed fragment list that records fragment tags so pages can be updated
 * later by position.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    // 存储加载的Fragment的TAG
    private List<String> tagList = new ArrayList<>();

    public MyFragmentPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag is kept at the page's position, so a page instantiated again replaces its own
        // entry; pages not instantiated yet hold null.
        while (tagList.size() <= position) tagList.add(null);
        tagList.set(position, makeFragmentName(container.getId(), (int) getItemId(position)));
        return super.instantiateItem(container, position);
    }

    // Fragments are kept instead of being destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Must match the tag FragmentPagerAdapter gives its fragments, e.g. view id 7 and index 2 give
     * "android:switcher:7:2", or findFragmentByTag returns null.
     */
    public static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    /**
     * Updates one recorded page; the position is the page's, and that page must have been
     * instantiated already.
     */
    public void update(int position, Bundle bundle){
        Fragment fragment = fragmentManager .findFragmentByTag(tagList.get(position));
        if (fragment != null) {
            // The cast assumes every fragment in the list extends BaseFragment.
            BaseFragment<?,?> baseFragment = (BaseFragment<?, ?>) fragment;
            baseFragment.update(bundle);
        }
    }

    /**
     * Pushes the same bundle to every recorded fragment that the manager still holds.
     */
    public void update(Bundle bundle){
        for (String tag : tagList) {
            Fragment fragment = fragmentManager .findFragmentByTag(tag);
            if (fragment != null) {
                BaseFragment<?,?> baseFragment = (BaseFragment<?, ?>) fragment;
                baseFragment.update(bundle);
            }
        }
    }
}
