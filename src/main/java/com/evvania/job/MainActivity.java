/*
 * Builds the main screen: a five-tab bottom bar whose selections swap fragments in R.id.container,
 * plus a startup version check and push registration upload. The tab listener routes each tap:
 * tabs 2, 3 and 4 need a logged-in user, and tab 2 only opens a publish menu. Switching goes
 * through addFragment, which reuses fragments by class-name tag and hides every other fragment in
 * the same transaction. onCreate wires the listener, then shows HireFragment to match the bar's
 * initial tab 0, then fires the two network requests.
 */
package com.evvania.job;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.dialog.AppUpdateDialog;
import com.evvania.job.dialog.PublishMenuDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.HireFragment;
import com.evvania.job.moudle.hire.api.UploadJPUSHIdApi;
import com.evvania.job.moudle.login.LoginManager;
import com.evvania.job.moudle.looking.LookingFragment;
import com.evvania.job.moudle.order.OrderFrament;
import com.evvania.job.moudle.person.PersonFragment;
import com.evvania.job.moudle.person.api.AppUpgradeApi;
import com.evvania.job.moudle.person.bean.VersionUpgradeBea;
import com.evvania.job.moudle.publish.PublishFragment;
import com.evvania.job.utils.PackUtils;
import com.evvania.job.widget.OnlyIconItemView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class MainActivity extends BaseActivity {
    /**
     * Left non-private because MainActivity_ViewBinding assigns it directly from the same package;
     * it is null until that binding runs.
     */
    @BindView(R.id.tab)
    PageNavigationView tab;

    /**
     * Kept as a field so the listener can reset the selection and hideBottomLayout can reach the
     * bar.
     */
    NavigationController navigationController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HireFragment());
        fragments.add(new LookingFragment());
        fragments.add(new PublishFragment());
        fragments.add(new OrderFrament());
        fragments.add(new PersonFragment());

        navigationController = tab.custom()
                .addItem(newItem(R.mipmap.tab_zhaogong_nor, R.mipmap.tab_zhaogong_sel, "招工接单"))
                .addItem(newItem(R.mipmap.tab_zhaohuo_nor, R.mipmap.tab_zhaohuo_sel, "求职找活"))
                .addItem(onlyImageItem(R.mipmap.tab_publish, R.mipmap.tab_publish))
                .addItem(newItem(R.mipmap.icon_clander_nor, R.mipmap.icon_clander_hl, "我的订单"))
                .addItem(newItem(R.mipmap.tab_personal_nor, R.mipmap.tab_personal_sel, "个人中心"))
                .build();


        // Tab indices follow the addItem order above: 0 hire, 1 looking, 2 publish icon, 3 orders,
        // 4 personal.
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // The login check comes first, so a logged-out tap on tab 2 gets the login flow,
                // not the publish menu. For example, on tab 0 a logged-out tap on tab 3 reselects
                // 0 and starts login.
                if ((index == 2 || index == 3 || index == 4) && !UserPermission.getInstance().isLogin()) {
                    navigationController.setSelect(old);
                    loginHandle();
                } else if (index == 2) {
                    // The publish tab never stays selected: the bar jumps back to the previous tab
                    // and only the dialog appears.
                    navigationController.setSelect(old);
                    showPublishDialog();

                } else {
                    switch (index) {
                        case 0:
                            addFragment(getSupportFragmentManager(), HireFragment.class, R.id.container, null);

                            break;
                        case 1:
                            addFragment(getSupportFragmentManager(), LookingFragment.class, R.id.container, null);
                            break;
                        case 3:
                            addFragment(getSupportFragmentManager(), OrderFrament.class, R.id.container, null);
                            break;

                        case 4:
                            addFragment(getSupportFragmentManager(), PersonFragment.class, R.id.container, null);
                            break;
                    }
                }
            }
        });

        // No selection event fires for the default tab, so its fragment is added by hand.
        addFragment(getSupportFragmentManager(), HireFragment.class, R.id.container, null);

        checkVersionUpgrade();

        // 注册
        registerRegistrationId();
    }

    private void loginHandle() {
        // Forces login preparation onto the main thread whatever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new LoginManager(MainActivity.this).prepareLogin(null);
            }
        });
    }


    /**
     * 发布
     */
    private void showPublishDialog() {
        PublishMenuDialog dialog = new PublishMenuDialog();
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object o) {

            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.colorText2));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.colorText1));

        return normalItemView;
    }

    private BaseTabItem onlyImageItem(int drawableDefault, int drawableSelected) {
        OnlyIconItemView itemView = new OnlyIconItemView(this);
        itemView.setDefaultDrawable(getResources().getDrawable(drawableDefault));
        itemView.setSelectedDrawable(getResources().getDrawable(drawableSelected));
        return itemView;
    }

    /**
     * Tags each fragment with its class name, so each class has at most one instance in the
     * container. For example, going from tab 0 to tab 1 the first time creates LookingFragment and
     * hides HireFragment. Going back finds HireFragment by tag and shows it again.
     */
    protected void addFragment(FragmentManager fragmentManager, Class<? extends Fragment> clazz, int containerId, Bundle args) {
        Fragment fragment = null;
        String tag = clazz.getName();
        fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (fragment == null) {
            try {
                // Needs a public no-argument constructor. On failure fragment stays null and the
                // transaction is never committed.
                fragment = clazz.newInstance();
                fragmentTransaction.add(containerId, fragment, tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (fragment.isAdded()) { //界面被add过直接显示
                if (fragment.isHidden()) {
                    fragmentTransaction.show(fragment);//界面被隐藏过就show出来
                }
            } else {
                fragmentTransaction.add(containerId, fragment, tag);
            }
        }
        if (fragment != null) {
            // This also runs for reused fragments, replacing their arguments with args, which is
            // null for every call here.
            fragment.setArguments(args);
            hideBeforeFragment(fragmentManager, fragmentTransaction, fragment);
            fragmentTransaction.commit();
        }
    }

    private void hideBeforeFragment(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction, Fragment currentFragment) {
        // A fragment added in this same uncommitted transaction is not listed yet, so it is not
        // hidden. Only fragments that are still visible get a hide.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment f : fragments) {
            if (f != currentFragment) {
                if (!f.isHidden()) {
                    fragmentTransaction.hide(f);
                }
            }
        }
    }

    /**
     * Call with true to hide the whole bottom bar and false to show it again.
     */
    public void hideBottomLayout(boolean isHide) {
        if (isHide) {
            navigationController.hideBottomLayout();
        } else {
            navigationController.showBottomLayout();
        }
    }

    /**
     * 版本更新弹窗
     *
     * @param versionUpgradeBean
     */
    private void versionUpdateDialog(VersionUpgradeBea versionUpgradeBean) {
        if (versionUpgradeBean == null) {
            return;
        }

        // Compares integer version codes, not version names.
        int nowCode = PackUtils.getVersionCode(this);

        // A dialog appears only when the server's code is strictly higher. A server code of 12
        // against an installed 11 shows it, while 11 against 11 returns.
        if (versionUpgradeBean.getCode() <= nowCode) {
            return;
        }

        AppUpdateDialog dialog = AppUpdateDialog.newInstance(versionUpgradeBean);
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object o) {

            }

            @Override
            public void onClickCancel() {
            }
        });
        dialog.show(getSupportFragmentManager());
    }


    private void checkVersionUpgrade() {
        // Only the success path is handled, so a failed request shows nothing.
        EasyHttp.post(this)
                .api(new AppUpgradeApi())
                .request(new HttpCallback<HttpData<VersionUpgradeBea>>(null) {

                    @Override
                    public void onSucceed(HttpData<VersionUpgradeBea> data) {
                        versionUpdateDialog(data.getData());
                    }
                });
    }

    /**
     * 注册极光
     */
    private void registerRegistrationId() {
        // Sends the push registration ID to the server so this device can be targeted. The
        // response is ignored.
        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        Log.i("极光Id", registrationId);

        EasyHttp.post(this)
                .api(new UploadJPUSHIdApi()
                        .setRegistrationId(registrationId)
                )
                .request(new HttpCallback<HttpData<VersionUpgradeBea>>(null) {

                    @Override
                    public void onSucceed(HttpData<VersionUpgradeBea> data) {

                    }
                });
    }
}
