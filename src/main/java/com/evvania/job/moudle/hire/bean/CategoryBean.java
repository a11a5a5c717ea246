/*
 * A work-type category that nests child categories of the same type and supplies its title as the
 * picker's display text.
 */
package com.evvania.job.moudle.hire.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工种分类
 */
public class CategoryBean implements Serializable, IPickerViewData {

    private int id;
    private String title;
    private String icon1;
    private List<CategoryBean> children;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon1() {
        return icon1;
    }

    /**
     * Creates and keeps an empty list on the first call, so callers never get null and any items
     * they add stay attached.
     */
    public List<CategoryBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
