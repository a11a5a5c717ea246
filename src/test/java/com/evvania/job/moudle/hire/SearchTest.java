package com.evvania.job.moudle.hire;

import static com.evvania.job.moudle.hire.BrowseTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;

import org.junit.Test;

import java.util.Arrays;

/** Search and its results, from either tab. */
public class SearchTest extends AppTest {

    /** From the hire home a keyword finds hire posts; 取消 closes the search; from the looking tab it finds worker posts. */
    @Test
    public void aKeywordSearchesTheHireOrTheLookingList() {
        phone.launch();
        phone.tap("tv_search");
        assertTrue(phone.current() instanceof SearchActivity);
        phone.type("EditText", "电焊");
        phone.tap("搜索");
        assertTrue(phone.current() instanceof SearchResultActivity);
        assertEquals("搜索结果", ((TextView) phone.find("tv_nav_title")).getText().toString());
        assertEquals(Arrays.asList(5), ids(phone));

        phone.back();
        phone.tap("取消");
        assertTrue(phone.current() instanceof MainActivity);
        phone.tap("求职找活");
        phone.tap("tv_search");
        phone.type("EditText", "电焊");
        phone.tap("搜索");
        assertEquals(Arrays.asList(10), ids(phone));
    }
}
