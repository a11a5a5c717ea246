/*
 * Pages a BaseQuickAdapter list through a SmartRefreshLayout and an optional StatefulLayout.
 * Pull-to-refresh resets page to 1 and calls OnListRefreshListener.onRefresh, while load-more
 * raises page and calls onLoading. The caller fetches that page and hands the result to
 * updateDataFinishRefresh, which merges it into listDatas, rolls page back when a load-more brings
 * nothing, finishes the layout's animation and, on page 1, picks the error, empty or content
 * state. page is shared state: the listeners change it before a request and
 * updateDataFinishRefresh corrects it afterwards.
 */
package com.evvania.job.adapter;

import android.view.View;

import com.evvania.job.widget.statelayout.StatefulLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public abstract class MyListAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> implements OnItemClickListener {

    private SmartRefreshLayout refreshLayout = null;
    private OnListRefreshListener onListRefreshListener;
    private OnListClickItemListener onListClickItemListener;
    private StatefulLayout statefulLayout;
    /**
     * Rows the methods below clear, fill and read by position; the first constructor takes them
     * from getData(), the second uses the list passed in.
     */
    private List<T> listDatas = null;
    private boolean autoRefresh = false;
    private int page = 1; // 初始页范围
    private int pageSize = 10; // 每页数据个数

    public MyListAdapter(int layoutResId) {
        super(layoutResId);
        this.listDatas = getData();
    }

    public MyListAdapter(int layoutResId, List data) {
        super(layoutResId);
        this.listDatas = data;
        this.setNewInstance(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (onListClickItemListener != null) {
            // The item is read from listDatas at the clicked position, so position must be within
            // that list's size.
            onListClickItemListener.onItemClick(adapter, view, position, listDatas.get(position));
        }
    }

    /**
     * Call once per request with the fetched rows and whether the request succeeded; how the rows
     * are applied depends on which gesture, if any, refreshLayout is still running.
     */
    public void updateDataFinishRefresh(List<T> listNewDatas, boolean success) {

        // The state view is switched only for the first page; a failure on a later page leaves the
        // loaded rows visible and is reported only through finishLoadMore.
        if(statefulLayout != null && page==1) {
            // Tapping the error view shows loading and asks the listener again for the current
            // page, which is 1 here.
            if(!success) {
                //其他错误
                statefulLayout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statefulLayout.showLoading();
                        if (onListRefreshListener != null) {
                            onListRefreshListener.onRefresh(page, pageSize);
                        }
                    }
                });
            }else {
                if(!success) {
                    statefulLayout.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            statefulLayout.showLoading();
                            if (onListRefreshListener != null) {
                                onListRefreshListener.onRefresh(page, pageSize);
                            }
                        }
                    });
                }else {
                    // A successful call with a null list is still shown as an error, while an
                    // empty list shows the empty view.
                    if(listNewDatas == null) {
                        statefulLayout.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statefulLayout.showLoading();
                                if (onListRefreshListener != null) {
                                    onListRefreshListener.onRefresh(page, pageSize);
                                }
                            }
                        });
                    }else {
                        if(listNewDatas.isEmpty()) {
                            statefulLayout.showEmpty(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    statefulLayout.showLoading();
                                    if (onListRefreshListener != null) {
                                        onListRefreshListener.onRefresh(page, pageSize);
                                    }
                                }
                            });
                        }else {
                            statefulLayout.showContent();
                        }
                    }
                }
            }
        }

        if (refreshLayout != null) {
            // A refresh replaces every row with the new list, even an empty one, which leaves the
            // list empty.
            if (refreshLayout.isRefreshing()) {
                //刷新数据
                if (listNewDatas != null) {
                    listDatas.clear();
                    listDatas.addAll(listNewDatas);
                }
            } else if (refreshLayout.isLoading()) {
                //加载更多
                if(listNewDatas != null) {
                    // A failed, null or empty load-more undoes the page++ done in onLoadMore: with
                    // page 2 loaded, onLoadMore sets 3, a failure brings it back to 2, and the
                    // next load-more asks for page 3 again.
                    if (!success) {
                        page--;
                    } else {
                        if (!listNewDatas.isEmpty()) {
                            listDatas.addAll(listNewDatas);
                        } else {
                            page--;
                        }
                    }
                }else {
                    page--;
                }
            }else { //不触发
                // Rows pushed without a running gesture replace the list only when there is at
                // least one item, so an empty result keeps what is already shown.
                if (listNewDatas != null) {
                    if (!listNewDatas.isEmpty()) {
                        listDatas.clear();
                        listDatas.addAll(listNewDatas);
                    }
                }
            }

            boolean finishLoadMoreWithNoMoreData = false;
            if(listNewDatas != null) {
                // A page shorter than pageSize is taken as the last one: 7 rows against 10 sets
                // the flag, while exactly 10 leaves load-more open.
                finishLoadMoreWithNoMoreData = listNewDatas.size() < pageSize;
            }
            //刷新完成
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(success);
                // A refresh starts paging over, so an earlier no-more-data state is cleared before
                // the check below may set it again.
                refreshLayout.resetNoMoreData();
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(success);
            }

            //实现完成并且没有更多数据，显示已全部加载完毕
            if (success && finishLoadMoreWithNoMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (listNewDatas != null) {
                if (!listNewDatas.isEmpty()) {
                    listDatas.clear();
                    listDatas.addAll(listNewDatas);
                }
            }
        }

        // Every path ends here, so the list is redrawn even when no rows changed.
        notifyDataSetChanged();
    }

    /**
     * Same as the overload below but without a state view, so no loading, error or empty view is
     * shown.
     */
    public void setRefreshLayout(SmartRefreshLayout refreshLayout,boolean isRfresh, boolean isloadMore,OnListRefreshListener onListRefreshListener){
        setRefreshLayout(refreshLayout,null,isRfresh,isloadMore,onListRefreshListener);

    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout, StatefulLayout statefulLayout, boolean isRfresh, boolean isloadMore, OnListRefreshListener listener) {
        this.refreshLayout = refreshLayout;
        this.onListRefreshListener = listener;
        this.statefulLayout = statefulLayout;

        // refreshLayout is used without a null check, so a layout is required; load-more is not
        // offered while the rows do not fill the view.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        if (isRfresh)
            this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;//恢复初始页码
                    if (refreshLayout != null) {
                        if (onListRefreshListener != null) {
                            onListRefreshListener.onRefresh(page, pageSize);
                        }
                    }
                }
            });

        if (isloadMore)
            this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // page is raised before the listener runs, so onLoading receives the page to
                    // fetch, for example 2 after the first page.
                    page++;
                    if (refreshLayout != null) {
                        if (onListRefreshListener != null) {
                            onListRefreshListener.onLoading(page, pageSize);
                        }
                    }
                }
            });

        // With an empty list on the first page, loading is shown until the first
        // updateDataFinishRefresh call replaces it.
        if(statefulLayout != null && page==1) {
            if(listDatas.isEmpty()) {
                statefulLayout.showLoading();
            }
        }
    }

    public void removeItem(T t){

        // BaseQuickAdapter.remove drops the item from the adapter's data; once listDatas has no
        // rows the empty view appears, and tapping it refreshes with the current page.
        remove(t);

        if(statefulLayout != null && listDatas.isEmpty()) {
            statefulLayout.showEmpty(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    if (onListRefreshListener != null) {
                        onListRefreshListener.onRefresh(page, pageSize);
                    }
                }
            });
        }

    }


    /**
     * Implemented by the screen that loads the data; both calls carry the page to fetch and the
     * page size of 10.
     */
    public interface OnListRefreshListener {
        void onRefresh(int page, int pageSize);
        void onLoading(int page, int pageSize);
    }

    public interface OnListClickItemListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position, Object item);
    }

    public void setOnListClickItemListener(OnListClickItemListener onListClickItemListener) {
        this.onListClickItemListener = onListClickItemListener;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }
}
