/*
 * Helpers for the order page tests that sign in, open 我的订单 and locate a fragment, its RecyclerView
 * and a laid-out row. They also flatten a row's visible text and read records and ids from the
 * server state. Each lookup waits through phone.waitUntil because fragments, pages and rows appear
 * only after the app's requests and layout run. page() is the base that data(), row() and swipe()
 * build on.
 */
package com.evvania.job.moudle.order;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.evvania.job.moudle.hire.bean.HireListBean;
import com.evvania.job.moudle.hire.bean.LookingListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Signs in from the orders tab and reaches the rows of the order pages. */
public abstract class OrderPagesTest extends AppTest {

    protected void openOrdersAs(String mobile) {
        phone.login(mobile);
        phone.waitUntil(() -> phone.current() instanceof MainActivity && phone.find("我的订单") != null);
        phone.tap("我的订单");
    }

    /** The shown fragment of class cls (for a list: the one of that status tab, 0 for any). */
    protected Fragment page(Class<? extends Fragment> cls, int state) {
        // A one-element array lets the lambda store the match while the captured variable stays
        // effectively final.
        Fragment[] f = new Fragment[1];
        phone.waitUntil(() -> (f[0] = find(((FragmentActivity) phone.current()).getSupportFragmentManager(), cls, state)) != null);
        assertNotNull(cls.getSimpleName() + " " + state, f[0]);
        return f[0];
    }

    private Fragment find(FragmentManager fm, Class<? extends Fragment> cls, int state) {
        for (Fragment f : fm.getFragments()) {
            // Only fragments with a created view count, so pages the ViewPager has not built yet
            // are skipped; state 0 matches any instance, and otherwise the "state" argument must
            // equal it.
            if (cls.isInstance(f) && f.getView() != null
                    && (state == 0 || f.getArguments() != null && f.getArguments().getInt("state") == state)) {
                return f;
            }
            // The search goes depth first through the child managers of added fragments and
            // returns the first match in manager order.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls, state) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Swipes the pager of the page fragment cls to its tab index. */
    protected void swipe(Class<? extends Fragment> cls, int index) {
        ((ViewPager) page(cls, 0).getView().findViewById(R.id.vp_viewpager)).setCurrentItem(index);
        phone.settle();
    }

    /** The list's rows, once it has some (an empty list is answered after 10 s). */
    protected List<?> data(Class<? extends Fragment> cls, int state) {
        RecyclerView list = page(cls, state).getView().findViewById(R.id.rv_order_list);
        phone.waitUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The list's row at position, as shown. */
    protected View row(Class<? extends Fragment> cls, int state, int position) {
        RecyclerView list = page(cls, state).getView().findViewById(R.id.rv_order_list);
        // findViewHolderForAdapterPosition returns null until the row is bound and laid out, so
        // this wait covers both loading and layout.
        phone.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All shown texts of a view, joined by '|'. */
    protected static String text(View v) {
        // A view that is not VISIBLE adds nothing, children included, so GONE buttons drop out of
        // the text.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        // Buttons are TextViews too, so their labels are included; for example, a text "A" and a
        // button "B" give "A|B|".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    protected void tapIn(View row, int id) {
        row.findViewById(id).performClick();
        // Settles after the click so that the dialog or request it starts has finished before the
        // caller checks.
        phone.settle();
    }

    /**
     * Returns the first record in that array whose id matches, or null; the object is the element
     * held in the state, so edits to it change the server state.
     */
    protected static JsonObject record(String kind, int id) {
        for (JsonElement e : AppDriver.server.state().getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    protected static List<Integer> ids(List<?> rows) {
        List<Integer> out = new ArrayList<>();
        // Rows must be HireListBean or LookingListBean, and any other type fails the cast.
        for (Object r : rows) out.add(r instanceof HireListBean ? ((HireListBean) r).getId() : ((LookingListBean) r).getId());
        return out;
    }
}
