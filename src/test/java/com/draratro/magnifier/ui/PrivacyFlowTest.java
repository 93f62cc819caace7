/*
 * Covers the splash screen's one-second decision, the privacy popup's agree and disagree buttons,
 * its two links and the web page they open. The choice is stored as an int under isPrivacy in the
 * user preferences. A stored 1 skips the popup, agreeing writes 1, refusing writes 0, and -1 is
 * read back when nothing was stored. Each test first clears PrefsHelper's cached preferences so a
 * value written in one test cannot reach the next.
 */
package com.draratro.magnifier.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.popup.PrivacyPopup;
import app.util.PrefsHelper;

import com.draratro.magnifier.R;
import com.draratro.magnifier.ui.activity.MainActivity;
import com.draratro.magnifier.ui.activity.SplashActivity;
import com.draratro.magnifier.ui.activity.WebViewActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The splash screen's choice after 1 s, the privacy popup's answers and links, and the web page
 * they open.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyFlowTest {

    @Before
    public void freshPrefs() {
        // PrefsHelper caches the first SharedPreferences it sees, across tests too.
        PrefsHelper.prefs = null;
    }

    private SplashActivity launch() {
        // The popup appears only once the main looper's clock has moved a full second, so launch
        // advances it before returning the splash.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    private int storedChoice() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getInt("isPrivacy", -1);
    }

    @Test
    public void returningUserGoesStraightToMain() {
        // commit writes synchronously, so the splash reads the stored 1 when its delayed step
        // runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("isPrivacy", 1).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 900 ms nothing has started. The last 100 ms reach the delay and start MainActivity.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // No popup is built for a returning user, so the field stays null.
        assertEquals(null, splash.privacyDialog);
    }

    @Test
    public void splashLeftWithinTheDelayOpensNothing() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("isPrivacy", 1).commit();
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // Leaving and destroying the splash before the delay must cancel the pending step, so
        // idling through the second starts nothing.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void agreeNeedsTheCheckboxThenOpensMain() {
        SplashActivity splash = launch();
        PrivacyPopup popup = splash.privacyDialog;

        // Agreeing without the checkbox only shows a toast: the popup and the splash stay, and no
        // choice is written.
        popup.contentView.findViewById(R.id.agree).performClick();
        assertEquals("请同意隐私权限", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertFalse(splash.isFinishing());
        assertEquals(-1, storedChoice());

        // With the box checked, the same button dismisses the popup, stores 1 and moves on to
        // MainActivity.
        popup.getAgreeCheckBox().setChecked(true);
        popup.contentView.findViewById(R.id.agree).performClick();
        assertFalse(popup.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1, storedChoice());
    }

    @Test
    public void disagreeStoresRefusalAndClosesTheTask() {
        SplashActivity splash = launch();
        // Refusal stores 0 and finishes the splash without starting anything.
        splash.privacyDialog.contentView.findViewById(R.id.disagree).performClick();
        assertEquals(0, storedChoice());
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void linksOpenTheirPagesWhichShowTitleAndUrl() {
        SplashActivity splash = launch();
        TextView content = splash.privacyDialog.contentView.findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected in the popup text.
        assertEquals(2, spans.length);

        String[] titles = {"《用户协议》", "《隐私政策》"};
        for (int i = 0; i < 2; i++) {
            // Each link covers exactly its bracketed title.
            assertEquals(titles[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
        }
        // Clicking each span starts WebViewActivity. The intents are taken in click order: the
        // user agreement first, then the privacy policy.
        spans[0].onClick(content);
        Intent user = shadowOf(splash).getNextStartedActivity();
        spans[1].onClick(content);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals("服务协议", user.getStringExtra("title"));
        assertEquals("http://privacy.example/legal/yonghu.html", user.getStringExtra("url"));
        assertEquals("隐私协议", privacy.getStringExtra("title"));
        assertEquals("http://privacy.example/legal/index.html", privacy.getStringExtra("url"));

        // The privacy intent is passed straight to WebViewActivity to check that it shows the
        // title extra and loads the url extra.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("隐私协议", page.tvBackTitle.getText().toString());
        assertEquals("http://privacy.example/legal/index.html", shadowOf(page.webView).getLastLoadedUrl());
        page.relBack.performClick();
        // ButterKnife's debouncer takes clicks again once the main looper runs.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
