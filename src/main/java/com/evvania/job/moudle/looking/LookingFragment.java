/*
 * Shows a paged list of work-seeking posts that the user narrows by skill category and sorts by
 * time or distance. A horizontal category strip and a right-hand filter drawer set the category,
 * and two toggle buttons set the sort. Each change stores its choice in selectSkillIndex,
 * skillPid, skillId or sort and starts a refresh. getListDatas reads those fields, the shared
 * location and the adapter's paging to build each request. Category data is fetched once and feeds
 * both the strip and the drawer. Views must be bound before initAdapter and initListenes touch
 * them, and the adapters must exist before any response arrives.
 */
package com.evvania.job.moudle.looking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.IInterceptor.LoginNavigationCallbackImpl;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.evvania.job.adapter.MyListAdapter;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.fragment.BaseImmersionFragment;
import com.evvania.job.base.manager.DataShareManager;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.CategoryFilterView;
import com.evvania.job.moudle.hire.SearchActivity;
import com.evvania.job.moudle.hire.api.JobCategoryApi;
import com.evvania.job.moudle.hire.api.LookingListApi;
import com.evvania.job.moudle.hire.bean.CategoryBean;
import com.evvania.job.moudle.hire.bean.LookingListBean;
import com.evvania.job.utils.DensityUtils;
import com.evvania.job.utils.GlideUtils;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class LookingFragment extends BaseImmersionFragment {

    /**
     * Passed with refreshLayout into the list adapter's refresh setup.
     */
    @BindView(R.id.stateful)
    StatefulLayout stateful;

    //分类滚动指示器
    @BindView(R.id.category_indicator)
    MagicIndicator categoryIndicator;

    //列表
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    //右侧滑动抽屉
    @BindView(R.id.draw_layout)
    DrawerLayout drawerLayout;

    //右侧列表
    @BindView(R.id.rv_right)
    CategoryFilterView filterView;

    @BindView(R.id.bt_sort_time)
    Button timeSortBtn;

    @BindView(R.id.bt_sort_distance)
    Button distanceSortBtn;

    /**
     * Renders listDatas and supplies the page and page size sent with every list request; its
     * refresh and load callbacks are the only shown path that reloads the list.
     */
    MyListAdapter listAdapter;

    /**
     * Kept so the category response can tell the strip to rebuild its titles.
     */
    CommonNavigatorAdapter menuAdapter;

    /**
     * Drives which strip title is drawn as selected; index -1 highlights none.
     */
    FragmentContainerHelper categoryHelp;

    /**
     * Replaced as a whole when categories arrive, not appended to; getCount and getTitleView read
     * it by strip position.
     */
    List<CategoryBean> categoryDatas=new ArrayList<>();

    /**
     * The list the adapter was built with; item clicks look up the clicked post here by position.
     */
    List<LookingListBean> listDatas=new ArrayList<>();

    /**
     * Strip position of the chosen parent category, or -1 when none is chosen.
     */
    int selectSkillIndex=-1;

    /**
     * Parent and child category ids sent with the list request; clearing a choice sets them back
     * to 0.
     */
    int skillPid=0,skillId=0;

    /**
     * Null until a sort button is tapped, then "createtime", "distance", or "" once both buttons
     * are off.
     */
    String sort;

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        // The content view must be set and bound before the lock mode and init calls below,
        // because they all use the bound fields.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_looking);
        unbinder = ButterKnife.bind(this, this.contentView);
        //设置抽屉右侧不可以拉开
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Adapters are created before initData so that response callbacks always find menuAdapter
        // and listAdapter set.
        initAdapter();
        initListenes();
        initData();
    }

    /**
     * Both requests start at once with no order between them, so the first list page is fetched
     * with no category filter.
     */
    private void initData() {
        getCategoryDatas();
        getListDatas();
    }

    /**
     * Builds the category strip, where tapping a title toggles the parent filter, and the vertical
     * post list with its divider, item click and paging hooks.
     */
    private void initAdapter() {
        //滚动指示器数据适配器
        CommonNavigator commonNavigator=new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(menuAdapter=new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list is treated as empty, so the strip shows no titles.
                return categoryDatas==null?0:categoryDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is the strip position, which matches the position in categoryDatas.
                final CategoryBean categoryBean = categoryDatas.get(index);
                final ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorText3));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(categoryBean.getTitle());
                // The icon loads asynchronously; when the bitmap is ready it is scaled to a 45dp
                // square and placed above the title text.
                GlideUtils.displayImage(getContext(), categoryBean.getIcon1(), 0, new GlideUtils.ImageLoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        final BitmapDrawable drawable = new BitmapDrawable(getResources(),resource);
                        int size = DensityUtils.dp2px(getActivity(), 45);
                        drawable.setBounds(0,0,size,size);
                        colorTransitionPagerTitleView.setCompoundDrawables(null, drawable, null, null);
                    }
                });
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected title clears the filter. For example, with index 2
                        // selected, tapping 2 gives -1 and skillPid 0, while tapping 3 gives 3 and
                        // that category's id.
                        if(selectSkillIndex==index){//如果点击的就是当前的，清除
                            selectSkillIndex=-1;
                            skillPid=0;
                        }else{
                            selectSkillIndex=index;
                            skillPid=categoryBean.getId();
                        }
                        // Passing -1 removes the highlight from every title.
                        categoryHelp.handlePageSelected(selectSkillIndex);
                        // A strip tap picks only a parent, so any child chosen earlier in the
                        // drawer is dropped.
                        skillId=0;
                        // Restarts the list with the new filter.
                        refreshLayout.autoRefresh();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; selection shows only through title
                // colour.
                return null;
            }
        });
        categoryIndicator.setNavigator(commonNavigator);
        categoryHelp=new FragmentContainerHelper(categoryIndicator);
        // Starts with selectSkillIndex at -1, so no title is highlighted at first.
        categoryHelp.handlePageSelected(selectSkillIndex);

        //列表数据适配器
        final LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecoration= new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter=new MyListAdapter(R.layout.item_zhaohuo,listDatas) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Object item) {
                // The adapter hands items over as Object, so each one is cast back to the post
                // type.
                LookingListBean bean= (LookingListBean) item;
                holder.setText(R.id.tv_title,bean.getSkill_child_name()+"-"+bean.getCity());
                holder.setText(R.id.tv_looking_state,bean.getStatus_name());
                holder.setText(R.id.tv_des,bean.getRemark());
                holder.setText(R.id.tv_type,bean.getSkill_parent_name()+"-"+bean.getSkill_child_name());
                // The experience value is shown followed by the unit character for years.
                holder.setText(R.id.tv_duation,bean.getExperience()+"年");
                holder.setText(R.id.tv_address,bean.getProvince()+bean.getCity());
                holder.setText(R.id.tv_nick_name,bean.getRealname());
                holder.setText(R.id.tv_tel,bean.getUser_mobile());
                // Any non-zero is_top counts as pinned: the pin icon shows and the title switches
                // to color3, otherwise color7.
                if(bean.getIs_top()!=0){//置顶
                    holder.setVisible(R.id.iv_top,true);
                    holder.setTextColorRes(R.id.tv_title,R.color.color3);
                }else{
                    holder.setVisible(R.id.iv_top,false);
                    holder.setTextColorRes(R.id.tv_title,R.color.color7);
                }
            }
        });
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the post detail route with the post id. The host activity must be a
                // BaseActivity, because it is cast before the login callback is built.
                ARouter.getInstance().build("/detail/zhaohuo").withInt("detailId",listDatas.get(position).getId()).navigation(getActivity(),new LoginNavigationCallbackImpl((BaseActivity) getActivity()));
            }
        });
        //刷新
        listAdapter.setRefreshLayout(refreshLayout, stateful, true, true, new MyListAdapter.OnListRefreshListener() {
            @Override
            public void onRefresh(int curPage, int pageSize) {
                // Refresh and load-more both call the same request; only the page the adapter
                // reports differs between them.
                getListDatas();
            }

            @Override
            public void onLoading(int curPage, int pageSize) {
                getListDatas();
            }
        });
    }

    /**
     * Wires the drawer's category choice into the filter state and hides the host's bottom bar
     * while the drawer is open.
     */
    private void initListenes() {
        //请求列表数据
        filterView.setCategoryClickCallback(new CategoryFilterView.CategoryClickCallback() {
            @Override
            public void onDidSelected(CategoryBean parentBean, CategoryBean categoryBean) {
                // The drawer closes before the filter changes, so the refresh runs with the drawer
                // already shut.
                drawerLayout.closeDrawer(Gravity.END);
                //切换当前大分类
                for (CategoryBean bean : categoryDatas) {
                    // Parents are matched by id, so the strip highlight follows the parent chosen
                    // in the drawer.
                    if(bean.getId()==parentBean.getId()){
                        selectSkillIndex=categoryDatas.indexOf(bean);
                        categoryHelp.handlePageSelected(selectSkillIndex);
                        break;
                    }
                }
                // Unlike a strip tap, a drawer choice sets both parent and child ids.
                skillPid=parentBean.getId();
                skillId=categoryBean.getId();
                refreshLayout.autoRefresh();
            }
        });

        //当打开后。隐藏底部tab
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The bottom bar is hidden only when the host is a MainActivity; other hosts are
                // left unchanged.
                if(getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).hideBottomLayout(true);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if(getActivity() instanceof MainActivity){
                    ((MainActivity)getActivity()).hideBottomLayout(false);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.tv_search,R.id.iv_vip,R.id.tv_filter})
    public void onClickView(final View view){
        // Each case handles one of the three bound views.
        switch (view.getId()){
            case R.id.tv_search://跳转搜索页
                // greenChannel makes this navigation skip ARouter interceptors.
                ARouter.getInstance().build("/main/search").withInt("searchType",SearchActivity.SEARCY_TYPE_LOOKING).greenChannel().navigation();
                break;
            case R.id.iv_vip:
                ARouter.getInstance().build("/detail/memberCenter").navigation();
                break;
            case R.id.tv_filter:
                // The lock mode blocks opening the drawer by swipe, but it still opens when called
                // from code like this.
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    @OnClick({R.id.bt_sort_time,R.id.bt_sort_distance})
    public void onSortClickView(final View view){
        // Each tap flips this button's own selection. For example, tapping "time" while off
        // selects it, sets "createtime" and turns "distance" off; tapping it again turns it off
        // and clears sort.
        view.setSelected(!view.isSelected());
        if(view.isSelected()){
            if(view==timeSortBtn){
                sort="createtime";
                distanceSortBtn.setSelected(false);
            }else if(view==distanceSortBtn){
                sort="distance";
                timeSortBtn.setSelected(false);
            }
        }else{
            // An empty string means no sort order is requested.
            sort="";
        }
        // Every tap refetches, whether a sort was switched on or off.
        refreshLayout.autoRefresh();
    }

    /**
     * Requests the category list with id 0. Only success is handled, and the result feeds the
     * strip, the drawer and a redraw of the list.
     */
    private void getCategoryDatas(){
        EasyHttp.post(getActivity())
                .api(new JobCategoryApi().setId(0))
                .request(new HttpCallback<HttpData<List<CategoryBean>>>((OnHttpListener) getActivity()) {
                    @Override
                    public void onSucceed(HttpData<List<CategoryBean>> data) {
                        // The field is replaced before notifying, so getCount and getTitleView
                        // read the new list.
                        categoryDatas=data.getData();
                        menuAdapter.notifyDataSetChanged();
                        ((CategoryFilterView) contentView.findViewById(R.id.rv_right)).updateData(categoryDatas);
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Fetches one page of posts using the current location, category ids, sort and the adapter's
     * page and size, then hands the result or the failure back to the adapter.
     */
    private void getListDatas(){
        // Without a stored area, empty coordinates and area code 0 are sent.
        String lat="",lng="";
        int adCode=0;
        if(DataShareManager.getInstance().getAreaBean()!=null){
            LocationBean areaBean = DataShareManager.getInstance().getAreaBean();
            lat= String.valueOf(areaBean.getLat());
            lng= String.valueOf(areaBean.getLng());
            if(areaBean.getAdCode()!=null){
                // The area code is stored as text and parsed to an int only when present.
                adCode=Integer.parseInt(areaBean.getAdCode());
            }
        }
        EasyHttp.get(getActivity())
                .api(new LookingListApi().setLat(lat).setLng(lng).setAreaCode(adCode).setSkillPid(skillPid).setSkillId(skillId).setOrder(sort).setPage(listAdapter.getPage()).setPageSize(listAdapter.getPageSize()))
                .request(new HttpCallback<HttpData<List<LookingListBean>>>((OnHttpListener) getActivity()) {
                    @Override
                    public void onSucceed(HttpData<List<LookingListBean>> data) {
                        // Success passes the page's items with true; what the adapter does with
                        // them is decided there.
                        listAdapter.updateDataFinishRefresh(data.getData(),true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Failure passes null with false, after the base callback has handled the
                        // error.
                        listAdapter.updateDataFinishRefresh(null,false);
                    }
                });
    }
}
