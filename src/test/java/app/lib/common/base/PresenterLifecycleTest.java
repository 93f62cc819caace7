/*
 * Drives BaseActivity and BaseFragment through their lifecycles under Robolectric and uses a
 * recording presenter to see when each calls attachView and detachView. The activity attaches on
 * create and on every resume, and detaches on destroy. The fragment attaches on view creation and
 * on resume, detaches on destroy and clears its presenter field.
 */
package app.lib.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.appcompat.app.AppCompatActivity;

import com.draratro.magnifier.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PresenterLifecycleTest {

    /** Records the calls a screen makes on its presenter. */
    static class Recorder implements BasePresenter<BaseView> {
        final List<String> calls = new ArrayList<>();
        BaseView view;

        @Override
        public void attachView(BaseView v) {
            view = v;
            calls.add("attach");
        }

        @Override
        public void detachView() {
            calls.add("detach");
        }
    }

    public static class Screen extends BaseActivity<Recorder> {
        /**
         * Any existing layout serves here; the screens only need something to inflate.
         */
        @Override public int getLayoutId() { return R.layout.activity_lock_table; }
        @Override public void initView() {}
        @Override public void initData() {}
        @Override public Recorder createPresenter() { return new Recorder(); }
    }

    public static class Page extends BaseFragment<Recorder> {
        Recorder made;
        @Override public int getLayoutId() { return R.layout.activity_lock_table; }
        @Override public void initView() {}
        @Override public void initData() {}
        @Override public Recorder createPresenter() { return made = new Recorder(); }
    }

    @Test
    public void activityAttachesOnCreateAndEachResumeDetachesOnDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // The activity's presenter field is read directly to check what was attached.
        Recorder presenter = controller.get().mPresenter;
        assertSame(controller.get(), presenter.view);
        controller.pause().resume();
        // Create and the resume inside setup give two attaches; the second resume adds the third.
        assertEquals(List.of("attach", "attach", "attach"), presenter.calls);

        controller.pause().stop().destroy();
        assertEquals("detach", presenter.calls.get(3));
    }

    @Test
    public void fragmentAttachesOnViewCreatedAndResumeDetachesOnDestroy() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Page page = new Page();
        // commitNow brings the fragment up to the state of the already resumed host before it
        // returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertSame(page, page.made.view);
        assertEquals(List.of("attach", "attach"), page.made.calls);

        controller.pause().stop().destroy();
        assertEquals(List.of("attach", "attach", "detach"), page.made.calls);
        // After destroy the fragment drops its reference; its field is named presenter, while the
        // activity's is mPresenter.
        assertNull(page.presenter);
    }
}
