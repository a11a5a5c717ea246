/*
 * Walks both agreement links, first on the login screen and then on the register screen. Each must
 * open the protocol screen with the right title and load the agreement text that the server state
 * holds. Each link is a triple of view id, agreements key and expected title. The back button must
 * return to the screen the link was tapped on, so the register pass starts from the login screen
 * the first pass ended on.
 */
package com.evvania.job.moudle.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.evvania.job.AppDriver;
import com.evvania.job.AppTest;
import com.evvania.job.moudle.person.activity.ProtocolActivity;

import org.junit.Test;

/** 用户协议 / 隐私政策 links on the password and register screens show the stand-in's agreements. */
public class ProtocolTest extends AppTest {

    @Test
    public void agreementLinksShowTheirTexts() {
        phone.launch();
        phone.tap("我的订单");
        for (Class<?> screen : new Class<?>[] {LoginActivity.class, RegisterActivity.class}) {
            // The login pass ends back on LoginActivity, where 注册 opens the register screen for
            // the second pass.
            if (screen == RegisterActivity.class) phone.tap("注册");
            for (String[] link : new String[][] {{"tv_xieyi", "1", "《用户协议》"}, {"tv_yinsi", "5", "《隐私政策》"}}) {
                phone.tap(link[0]);
                assertTrue(phone.current() instanceof ProtocolActivity);
                assertEquals(link[2], ((TextView) phone.find("tv_nav_title")).getText().toString());
                // The expected text is taken from the server's agreements map under the link's
                // key.
                String text = AppDriver.server.state().getAsJsonObject("agreements")
                        .getAsJsonObject(link[1]).get("content").getAsString();
                // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, and its
                // data must equal that text.
                assertEquals(text, shadowOf((WebView) phone.find("wb_webview")).getLastLoadDataWithBaseURL().data);
                phone.tap("ib_back");
                assertEquals(screen, phone.current().getClass());
            }
        }
    }
}
