/*
 * Exercises MainActivity's bottom tabs and every screen reachable from its home and My pages, plus
 * settings, about, feedback and messages. Clicks go through views found by id on a root view, each
 * followed by an idle of the main looper. Started activities are then read off the activity
 * shadow's queue in order. Features behind CAMERA or RECORD_AUDIO are first clicked without the
 * permission, which must only produce a request. They are clicked again after the permission is
 * granted on the application shadow.
 */
package com.draratro.magnifier.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratro.magnifier.R;
import com.draratro.magnifier.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's tabs and the pages behind them: home menu, My page, settings, about, feedback, messages. */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {

    /**
     * Permissions are granted on this application's shadow, and the activities' permission checks
     * read from it.
     */
    final Application app = RuntimeEnvironment.getApplication();

    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static void click(View root, int id) {
        // Idling after the click lets work posted to the main looper, such as fragment
        // transactions, take effect before the caller asserts.
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks each id in turn and checks that it starts the activity at the same index. */
    static void opens(Activity a, View root, int[] ids, Class<?>... to) {
        for (int i = 0; i < ids.length; i++) {
            click(root, ids[i]);
            // getNextStartedActivity takes one intent off the queue per call, so each click must
            // start the activity at its index. A click that starts nothing fails with a null
            // pointer here.
            assertEquals(to[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The permission the last click asked for; nothing else may have been started. */
    static String asked(Activity a) {
        // Only the first requested permission is returned, which suits callers that expect a
        // single permission.
        String[] p = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        // Clearing the started queue keeps anything recorded by this click from being read by a
        // later opens call.
        shadowOf(a).clearNextStartedActivities();
        return p[0];
    }

    static void assertTab(ImageView img, TextView tv, int icon, int color) {
        // The icon is checked through the resource id its shadow drawable was created from, and
        // the label through its current text colour.
        assertEquals(icon, shadowOf(img.getDrawable()).getCreatedFromResId());
        assertEquals(img.getResources().getColor(color), tv.getCurrentTextColor());
    }

    static void assertWeb(Activity a, String title, String url) {
        // Agreement rows are expected to open WebViewActivity with title and url extras;
        // PrivacyFlowTest checks that the page shows them.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(title, i.getStringExtra("title"));
        assertEquals(url, i.getStringExtra("url"));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tabsSwitchAndGlassAsksForCamera() {
        MainActivity main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        // Home is the tab shown at start.
        assertTrue(main.homeFragment.isVisible());
        assertTab(main.imgHome, main.tvHome, R.mipmap.tab_home_on, R.color.tab_selected);
        assertTab(main.imgGlass, main.tvGlass, R.mipmap.tab_glass_off, R.color.tab_unselected);

        click(root, R.id.line_glass);
        // Without CAMERA the glass tab only asks for it: no glass fragment is created and home
        // stays shown.
        assertEquals(Manifest.permission.CAMERA, asked(main));
        assertNull(main.glassFragment);
        assertTrue(main.homeFragment.isVisible());

        // Switching tabs hides the previous fragment instead of removing it, and swaps the icon
        // and colour of both tabs.
        click(root, R.id.line_my);
        assertTrue(main.myFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());
        assertTab(main.imgMy, main.tvMy, R.mipmap.tab_my_on, R.color.tab_selected);
        assertTab(main.imgHome, main.tvHome, R.mipmap.tab_home_off, R.color.tab_unselected);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With the permission granted, the same tab now shows the glass fragment.
        click(root, R.id.line_glass);
        assertTrue(main.glassFragment.isVisible());
        assertTrue(main.myFragment.isHidden());
        assertTab(main.imgGlass, main.tvGlass, R.mipmap.tab_glass_on, R.color.tab_selected);
        assertTab(main.imgMy, main.tvMy, R.mipmap.tab_my_off, R.color.tab_unselected);

        click(root, R.id.line_home);
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.glassFragment.isHidden());
    }

    @Test
    public void recreatedMainTakesUpItsRestoredFragments() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get().getWindow().getDecorView(), R.id.line_my);
        // Recreating restores home and My from saved state. A count of two shows the activity
        // takes those up instead of adding new copies to the frame.
        c.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity main = c.get();
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.frame).count());
        // The selected tab is not kept across recreation: home shows and My is hidden.
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.myFragment.isHidden());
    }

    @Test
    public void homeMenuOpensToolsAfterPermissions() {
        MainActivity main = start(MainActivity.class);
        View home = main.homeFragment.getView();
        // The decibel icon needs RECORD_AUDIO and the glass icon needs CAMERA; without them, each
        // only asks.
        click(home, R.id.img_home_decibel);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked(main));
        click(home, R.id.img_home_glass);
        assertEquals(Manifest.permission.CAMERA, asked(main));

        // With both permissions granted every icon opens its screen. Here the glass icon leads to
        // MagnifyingActivity, not to the glass tab.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        opens(main, home, new int[]{R.id.img_home_glass, R.id.img_home_flash_light, R.id.img_home_magnify,
                        R.id.img_home_decibel, R.id.img_home_compass, R.id.img_home_ruler, R.id.img_home_caution},
                MagnifyingActivity.class, FlashlightActivity.class, ImageBigActivity.class,
                DecibelActivity.class, CompassActivity.class, RulerActivity.class, CautionActivity.class);
    }

    @Test
    public void myPageRowsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.line_my);
        View my = main.myFragment.getView();
        click(my, R.id.tv_my_glass);
        assertEquals(Manifest.permission.CAMERA, asked(main));
        click(my, R.id.tv_my_decibel);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked(main));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The setting icon and its row both open SettingActivity.
        opens(main, my, new int[]{R.id.img_my_setting, R.id.ling_my_setting, R.id.tv_my_glass, R.id.tv_my_compass,
                        R.id.tv_my_decibel, R.id.tv_my_ruler, R.id.tv_my_caution, R.id.tv_my_issue,
                        R.id.line_my_message, R.id.line_my_about},
                SettingActivity.class, SettingActivity.class, MagnifyingActivity.class, CompassActivity.class,
                DecibelActivity.class, RulerActivity.class, CautionActivity.class, FeedbackActivity.class,
                MessageActivity.class, AboutActivity.class);
    }

    @Test
    public void serviceRowNeedsQqAndAResolver() {
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.line_my);
        View my = main.myFragment.getView();
        click(my, R.id.line_my_service);
        // With the chat package absent, the row only shows a toast.
        assertEquals("您未安装QQ,请先安装QQ", toast());

        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing the package is not enough: with no activity resolving the chat intent,
        // nothing is started.
        pm.installPackage(qq);
        click(my, R.id.line_my_service);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registering a resolver for this exact view intent lets the row start it. The test then
        // checks the action and scheme of the intent that was started.
        Intent chat = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = qq.packageName;
        ri.activityInfo.name = "Chat";
        pm.addResolveInfoForIntent(chat, ri);
        click(my, R.id.line_my_service);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mqqwpa", started.getData().getScheme());
    }

    @Test
    public void settingRowsOpenPagesAndBackFinishes() {
        SettingActivity s = start(SettingActivity.class);
        View root = s.getWindow().getDecorView();
        // The two agreement rows open WebViewActivity with different title and page extras.
        opens(s, root, new int[]{R.id.tv_set_issue, R.id.tv_set_about}, FeedbackActivity.class, AboutActivity.class);
        click(root, R.id.tv_set_yinsi);
        assertWeb(s, "隐私协议", "http://privacy.example/fangdajing/index.html");
        click(root, R.id.tv_set_fuwu);
        assertWeb(s, "用户协议", "http://privacy.example/fangdajing/yonghu.html");
        click(root, R.id.rel_back);
        assertTrue(s.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensAgreements() {
        AboutActivity a = start(AboutActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals("版本号1.0", a.tvBb.getText().toString());
        click(root, R.id.tv_about_yinsi);
        assertWeb(a, "隐私协议", "http://privacy.site.example/fangdajing/index.html");
        click(root, R.id.tv_about_fuwu);
        assertWeb(a, "用户协议", "http://privacy.site.example/fangdajing/yonghu.html");
        click(root, R.id.tv_about_update);
        // The update row only shows a toast saying the app is current.
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void feedbackChecksContentThenPhone() {
        FeedbackActivity f = start(FeedbackActivity.class);
        View root = f.getWindow().getDecorView();
        // A valid phone number with empty content still fails on content, which shows that content
        // is checked first.
        f.edtFeedPhone.setText("13800000000");
        click(root, R.id.btn_feed_sub);
        assertEquals("请先输入内容", toast());
        f.edtFeedContent.setText("slow");
        // A ten-digit number is rejected and the page stays open. Eleven digits pass, and the page
        // finishes after a success toast.
        f.edtFeedPhone.setText("1380000000");
        click(root, R.id.btn_feed_sub);
        assertEquals("请输入正确的手机号", toast());
        assertFalse(f.isFinishing());
        f.edtFeedPhone.setText("13800000000");
        click(root, R.id.btn_feed_sub);
        assertEquals("提交成功!", toast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void messagesShowTitleAndBackFinishes() {
        MessageActivity m = start(MessageActivity.class);
        // The messages page sets its own back-bar title.
        assertEquals("我的消息", m.tvBackTitle.getText().toString());
        click(m.getWindow().getDecorView(), R.id.rel_back);
        assertTrue(m.isFinishing());
    }
}
