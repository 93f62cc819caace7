package app.ui.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.draratro.magnifier.ui.activity.LockTableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SoftInputHelperTest {
    @Test
    public void explore() {
        LockTableActivity a = Robolectric.buildActivity(LockTableActivity.class).setup().get();
        SoftInputHelper h = SoftInputHelper.create(a, a.getWindow());
        Rect r = new Rect();
        h.decorView.getWindowVisibleDisplayFrame(r);
        System.out.println("EXP hasNav=" + h.hasNavBar + " sb=" + h.statusBarHeight + " nb=" + h.navBarHeight + " ab=" + h.actionBarHeight
            + " content=" + h.contentView.getHeight() + " child=" + h.contentChild + " rect=" + r + " decor=" + h.decorView.getHeight());
        Object ai = ReflectionHelpers.getField(h.decorView, "mAttachInfo");
        Rect vi = ReflectionHelpers.getField(ai, "mVisibleInsets");
        System.out.println("EXP vi=" + vi);
        int[] loc = new int[2]; h.contentView.getLocationOnScreen(loc);
        System.out.println("EXP loc=" + loc[1]);
    }
}
