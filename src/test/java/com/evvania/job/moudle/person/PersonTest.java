/*
 * Base for the personal-centre tests: it logs a seeded user in by mobile and opens the 个人中心 tab.
 * It also reads a TextView's text by view id and finds a user's JSON record in the server state.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Logs a seeded user in from the personal centre tab and reads the screen and the stand-in. */
public abstract class PersonTest extends AppTest {

    protected MainActivity openPersonCentre(String mobile) {
        phone.login(mobile);
        phone.tap("个人中心");
        assertTrue(phone.current() instanceof MainActivity);
        phone.newToast();
        return (MainActivity) phone.current();
    }

    protected String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * The tests rely on this being the record the server itself uses, since they edit it and
     * expect the app to see the change.
     */
    protected static JsonObject user(int id) {
        for (JsonElement e : AppDriver.server.state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        // There is no user with that id, so callers get null and fail on first use.
        return null;
    }
}
