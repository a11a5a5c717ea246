/*
 * Two-pane category picker. The left list shows top-level categories and the right list shows the
 * children of the one at firstIndex. updateData fills both lists, a tap on the left swaps the
 * right list's contents and moves the highlight, and a tap on the right reports the chosen parent
 * and child through CategoryClickCallback. Both adapters wrap leftDatas and rightDatas directly,
 * so those lists are changed in place and then followed by notifyDataSetChanged rather than being
 * replaced.
 */
package com.evvania.job.moudle.hire;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvania.job.R;
import com.evvania.job.moudle.hire.bean.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位分类
 */
public class CategoryFilterView extends FrameLayout {

    RecyclerView leftListView;
    RecyclerView rightListView;

    /**
     * Handed to the adapters in initAdapter and afterwards only cleared and refilled, so each
     * adapter keeps reading the same list object.
     */
    List<CategoryBean> leftDatas = new ArrayList<>();
    List<CategoryBean> rightDatas = new ArrayList<>();

    /**
     * firstIndex is the highlighted left row and the parent passed to the callback. secondIndex is
     * the last tapped right row and is not reset by updateData.
     */
    int firstIndex;
    int secondIndex;

    BaseQuickAdapter leftAdapter;
    BaseQuickAdapter rightAdapter;

    CategoryClickCallback categoryClickCallback;

    /**
     * Every constructor calls init(), which builds the two lists and their adapters.
     */
    public CategoryFilterView(Context context) {
        super(context);
        init();
    }

    public CategoryFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CategoryFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout to the view, so contentView is this
        // view and findViewById finds both RecyclerViews.
        View contentView = inflate(getContext(), R.layout.layout_filter_category,this);
        leftListView = contentView.findViewById(R.id.rv_left_list);
        rightListView = contentView.findViewById(R.id.rv_right_list);

        // Must run after the lookups above, because initAdapter sets layout managers and adapters
        // on both RecyclerViews.
        initAdapter();
    }

    /**
     * Null or empty input clears both lists. firstIndex goes back to 0, the parent whose children
     * the right list now shows.
     */
    public void updateData(List<CategoryBean> datas) {
        firstIndex = 0;
        leftDatas.clear();
        rightDatas.clear();
        if (datas != null && !datas.isEmpty()) {
            leftDatas.addAll(datas);
            // Every category's getChildren must be non-null, here and in the left click handler,
            // because addAll rejects null.
            rightDatas.addAll(leftDatas.get(0).getChildren());
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(getContext());
        leftLayoutManager.setOrientation(RecyclerView.VERTICAL);
        leftListView.setLayoutManager(leftLayoutManager);
        leftAdapter = new BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category, leftDatas) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryBean category) {
                helper.setText(R.id.tv_text,category.getTitle());
                // Only the row at firstIndex gets the colorLine3 background. The other rows are
                // set back to white explicitly because a recycled row keeps its last colour.
                if (helper.getAdapterPosition() == firstIndex) {
                    helper.setBackgroundColor(R.id.ll_item, getResources().getColor(R.color.colorLine3));
                } else {
                    helper.setBackgroundColor(R.id.ll_item, getResources().getColor(R.color.colorWhite));
                }
            }
        };
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                firstIndex = position;
                // The right list is refilled only for a position inside leftDatas.
                if (position < leftDatas.size()) {
                    rightDatas.clear();
                    rightDatas.addAll(leftDatas.get(position).getChildren());
                    rightAdapter.notifyDataSetChanged();
                }
                // Redrawing every left row lets convert move the highlight from the old row to the
                // new one.
                leftAdapter.notifyDataSetChanged();
            }
        });
        leftListView.setAdapter(leftAdapter);

        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(getContext());
        rightLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rightListView.setLayoutManager(rightLayoutManager);
        rightAdapter = new BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category, rightDatas) {
            @Override
            protected void convert(BaseViewHolder helper, CategoryBean category) {
                helper.setText(R.id.tv_text,category.getTitle());
            }
        };
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // After tapping left row 2 and then right row 0, the callback gets
                // leftDatas.get(2) and that parent's first child.
                secondIndex = position;

                // With no callback set, a tap only updates secondIndex.
                if (categoryClickCallback!=null) {
                    categoryClickCallback.onDidSelected(leftDatas.get(firstIndex), rightDatas.get(secondIndex));
                }
            }
        });
        rightListView.setAdapter(rightAdapter);
    }

    public void setCategoryClickCallback(CategoryClickCallback categoryClickCallback) {
        this.categoryClickCallback = categoryClickCallback;
    }

    /**
     * Called once per right-list tap, but only when a callback has been set through
     * setCategoryClickCallback.
     */
    public interface CategoryClickCallback {
        void onDidSelected(CategoryBean parent, CategoryBean child);
    }
}
