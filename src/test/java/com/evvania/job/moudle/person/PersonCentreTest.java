/*
 * Drives the personal-centre tab through the phone driver from AppTest. It logs in seeded users
 * with openPersonCentre, then compares the tab's texts with literal strings and its icons with
 * mipmap resource ids. The VIP-rule test edits user 1's JSON record in the server state in place
 * and re-shows the tab after each edit, so every later assertion depends on the edits before it.
 * The avatar test hands MainActivity a generated PNG as the gallery's result. It then checks that
 * the same bytes reached the server and that the fragment's user bean holds the new URL.
 */
package com.evvania.job.moudle.person;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvania.job.AppDriver;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The personal centre tab: the user's record from the stand-in, and a new avatar. */
public class PersonCentreTest extends PersonTest {

    /**
     * Finds the tab's fragment by the tag it is registered under, its class name, so the test can
     * read its userInfoBean directly.
     */
    private PersonFragment fragment(MainActivity main) {
        return (PersonFragment) main.getSupportFragmentManager().findFragmentByTag(PersonFragment.class.getName());
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was built from, so icons
     * are compared with R.mipmap ids rather than pixels.
     */
    private int image(String id) {
        return shadowOf(((ImageView) phone.find(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Switching to another tab and back makes the personal centre show again, and the tests rely
     * on that to reload the user record.
     */
    private void showTabAgain() {
        phone.tap("招工接单");
        phone.tap("个人中心");
    }

    @Test
    public void aVipSeesTheirRecord() {
        // The assertions below treat 13800000002 as a verified normal VIP with five counts left.
        openPersonCentre("13800000002");
        assertEquals("李老板", text("tv_name"));
        assertEquals(R.mipmap.img_auth_did, image("iv_auth"));
        assertEquals(R.mipmap.img_vip_normal, image("iv_vip_state"));
        // The normal-VIP badge is shown, and phone.find gives null for the text label that takes
        // its place for non-VIPs.
        assertNull(phone.find("tv_vip_state"));
        assertEquals("升级会员立享特权", text("tv_vip_des"));
        assertEquals("立即升级", text("tv_open_vip"));
        assertEquals("剩余：5人次", text("tv_order_num"));
        // The invite rule is compared with the settings entry in the server state, so a different
        // seed text does not break the test.
        assertEquals(AppDriver.server.state().getAsJsonObject("settings").get("invitation_rule").getAsString(), text("tv_invite_rule"));
        // the round avatar's options stay with its own load: the screen's other images are not circle-cropped
        assertEquals(0, Glide.with(phone.current()).load("x").getPlaceholderId());
    }

    /** None / 普通 / 高级 and the count: the VIP's while VIP, else the verified user's, else 0; read anew each time the tab shows. */
    @Test
    public void vipStateAndCountRules() {
        // User 1 starts unverified and not VIP, so each field shows its default and the count is
        // 0.
        openPersonCentre("13800000001");
        assertEquals("张师傅", text("tv_name"));
        assertEquals(R.mipmap.img_auth_no, image("iv_auth"));
        assertNull(phone.find("iv_vip_state"));
        assertEquals("普通用户", text("tv_vip_state"));
        assertEquals("开通会员立享特权", text("tv_vip_des"));
        assertEquals("开通会员", text("tv_open_vip"));
        assertEquals("剩余：0人次", text("tv_order_num"));

        // u is the record the app reads on its next request, so setting properties on it changes
        // what the re-shown tab displays.
        JsonObject u = user(1);
        u.addProperty("is_auth", 1);
        showTabAgain();
        assertEquals(R.mipmap.img_auth_did, image("iv_auth"));
        // Verified but not VIP, the user gets the verified allowance, which reads as 3.
        assertEquals("剩余：3人次", text("tv_order_num"));

        // is_vip 2 is the senior level (img_vip_senior); while VIP, its own count of 7 replaces
        // the verified count of 3.
        u.addProperty("is_vip", 2);
        u.addProperty("vip_free_count", 7);
        showTabAgain();
        assertEquals(R.mipmap.img_vip_senior, image("iv_vip_state"));
        assertEquals("会员中心", text("tv_vip_des"));
        assertEquals("〉", text("tv_open_vip"));
        // As a VIP the upgrade button becomes a plain arrow link with no background.
        assertNull(phone.find("tv_open_vip").getBackground());
        assertEquals("剩余：7人次", text("tv_order_num"));
    }

    @Test
    public void aPickedAvatarReachesTheStandIn() throws Exception {
        // main is kept because the gallery becomes the current activity after the tap, and the
        // result must be delivered to main.
        MainActivity main = openPersonCentre("13800000001");
        phone.tap("iv_portrait");
        Activity gallery = phone.current();
        assertTrue(gallery instanceof PictureSelectorActivity);

        // The app cache holds an 8x8 PNG that acts as the picked file; its bytes are later
        // compared with what the server stores.
        File picked = new File(phone.app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // The media is marked compressed with the same path, so whichever path the app reads, it
        // uploads this file.
        media.setCompressed(true);
        media.setCompressPath(picked.getPath());
        // Robolectric matches the gallery's own launch intent to the pending request, so the
        // result arrives with the request code the app used.
        shadowOf(main).receiveResult(gallery.getIntent(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        gallery.finish();
        phone.settle();

        assertEquals("更新成功", phone.newToast());
        // The avatar field holds a URL the server serves; reading it back and comparing the bytes
        // proves the exact file was uploaded.
        String avatar = user(1).get("avatar").getAsString();
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
        showTabAgain();
        // Once the tab reloads, the fragment's bean carries the same URL as the server record.
        assertEquals(avatar, fragment(main).userInfoBean.getAvatar());
    }
}
