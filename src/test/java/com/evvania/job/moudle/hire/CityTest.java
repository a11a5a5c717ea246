package com.evvania.job.moudle.hire;

import static com.evvania.job.moudle.hire.BrowseTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.evvania.job.base.bean.CityBean;
import com.evvania.job.base.manager.DataShareManager;

import org.junit.Test;

import java.util.Arrays;

/** City picker: the all-districts list, the search box and its no-result text, the location button. */
public class CityTest extends AppTest {

    private String cityLabel() {
        return ((TextView) phone.find("tv_city")).getText().toString();
    }

    /** A district picked from 全部县/区 names the hire home, whose two lists now hold only its posts. */
    @Test
    public void aDistrictFromTheList() {
        phone.launch();
        phone.tap("tv_city");
        CityActivity city = (CityActivity) phone.current();
        phone.tap("全部县/区");
        RecyclerView districts = (RecyclerView) city.typeFragments.get(1).getView();
        int at = 0;
        while (!"宝安区".equals(((CityBean) ((BaseQuickAdapter<?, ?>) districts.getAdapter()).getData().get(at)).getName())) at++;
        districts.scrollToPosition(at);
        phone.settle();
        phone.tap("宝安区");

        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("440306", DataShareManager.getInstance().getAreaBean().getAdCode());
        assertEquals("宝安区", cityLabel());
        assertEquals(Arrays.asList(5, 11), ids(phone));
        phone.tap("工人找活");
        HireFragment hire = (HireFragment) ((MainActivity) phone.current()).getSupportFragmentManager()
                .findFragmentByTag(HireFragment.class.getName());
        assertEquals(Arrays.asList(8), ids(hire.typeFragments.get(1).getView().findViewById(R.id.rv_list)));
    }

    /** Recreated, as on rotation, the screen still lists every district. */
    @Test
    public void theListsSurviveRecreation() {
        phone.launch();
        phone.tap("tv_city");
        phone.stack.get(phone.stack.size() - 1).recreate();
        phone.settle();
        phone.tap("全部县/区");
        phone.tap("玄武区");
        assertEquals("玄武区", cityLabel());
    }

    /** 当前定位 has no fix here; the search box shows the matching places or the no-result text, and a match is picked. */
    @Test
    public void aPlaceFromTheSearchBox() {
        phone.launch();
        phone.tap("tv_city");
        phone.tap("当前定位");
        assertEquals("定位失败,请选择其他城市", phone.newToast());
        assertTrue(phone.current() instanceof CityActivity);

        assertNull(phone.find("search_fragment"));
        phone.type("et_search", "西藏");
        assertEquals(View.VISIBLE, phone.find("tv_no_result").getVisibility());
        phone.type("et_search", "浦东");
        assertNull(phone.find("tv_no_result"));
        phone.tap("浦东新区");

        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("浦东新区", cityLabel());
        assertEquals(Arrays.asList(3, 7), ids(phone));
    }
}
