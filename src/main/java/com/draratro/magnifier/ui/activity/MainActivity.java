/*
 * Hosts three tab fragments in one frame container and switches among them with a bottom bar of
 * three clickable rows. A click reaches onViewClicked, which calls switchTab with 0, 1 or 2.
 * switchTab hides every fragment already created, then shows the chosen one or creates and adds it
 * under a fixed tag, and repaints the bar through resetTabs. The fragment fields persist between
 * switches, so each tab is created at most once per activity instance. Opening the middle tab
 * requires the camera permission first.
 */
package com.draratro.magnifier.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lib.common.base.BaseActivity;
import app.lib.common.base.BasePresenter;
import app.util.StatusBarHelper;

import com.draratro.magnifier.R;
import com.draratro.magnifier.ui.fragment.GlassFragment;
import com.draratro.magnifier.ui.fragment.HomeFragment;
import com.draratro.magnifier.ui.fragment.MyFragment;

public class MainActivity extends BaseActivity {

    /**
     * MainActivity_ViewBinding fills these view fields. switchTab and resetTabs read them, so the
     * fields must be bound before either method runs.
     */
    public FrameLayout frame;
    public ImageView imgHome;
    public TextView tvHome;
    public LinearLayout lineHome;
    public ImageView imgGlass;
    public TextView tvGlass;
    public LinearLayout lineGlass;
    public ImageView imgMy;
    public TextView tvMy;
    public LinearLayout lineMy;
    /**
     * Each fragment field stays null until its tab is first opened or a restored fragment is found
     * by tag.
     */
    public HomeFragment homeFragment; //首页
    public GlassFragment glassFragment; //放大镜
    public MyFragment myFragment; //我的

    public MainActivity() {
        //以下是动态权限
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // After recreation the fragment manager has restored the tabs' fragments; they are taken
        // up again so switchTab shows them instead of adding new ones over them.
        FragmentManager fm = getSupportFragmentManager();
        // These tags must match the ones switchTab passes to ft.add, or a restored fragment is
        // missed and a second copy is added.
        homeFragment = (HomeFragment) fm.findFragmentByTag("home");
        glassFragment = (GlassFragment) fm.findFragmentByTag("glass");
        myFragment = (MyFragment) fm.findFragmentByTag("my");
        // The first screen is always the home tab. switchTab touches the tab views, so they must
        // already be bound here.
        switchTab(0);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        //修状态栏颜色
        StatusBarHelper.setupStatusBar(this, R.color.bar_main, R.color.bar_tool);
    }

    /**
     * An index outside 0 to 2 only hides the fragments and commits, leaving the tab bar as it was.
     */
    public final void switchTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding runs before show inside the same transaction. In the other order, the chosen
        // fragment would be hidden again, because hideFragments hides it too.
        hideFragments(ft);
        switch (index) {
            case 0:
                // resetTabs paints all three tabs as off, then the selected tab's icon and text
                // are set on. For example, index 1 ends with glass on and home and my off.
                resetTabs();
                imgHome.setImageResource(R.mipmap.tab_home_on);
                tvHome.setTextColor(getResources().getColor(R.color.tab_selected));
                // A fragment already created, or restored by tag in initData, is only shown;
                // otherwise it is created and added to the frame under its tag.
                if (homeFragment != null) {
                    ft.show(homeFragment);
                } else {
                    homeFragment = new HomeFragment();
                    ft.add(R.id.frame, homeFragment, "home");
                }
                break;
            case 1:
                resetTabs();
                imgGlass.setImageResource(R.mipmap.tab_glass_on);
                tvGlass.setTextColor(getResources().getColor(R.color.tab_selected));
                if (glassFragment != null) {
                    ft.show(glassFragment);
                } else {
                    glassFragment = new GlassFragment();
                    ft.add(R.id.frame, glassFragment, "glass");
                }
                break;
            case 2:
                resetTabs();
                imgMy.setImageResource(R.mipmap.tab_my_on);
                tvMy.setTextColor(getResources().getColor(R.color.tab_selected));
                if (myFragment != null) {
                    ft.show(myFragment);
                } else {
                    myFragment = new MyFragment();
                    ft.add(R.id.frame, myFragment, "my");
                }
                break;
        }
        // commit schedules the transaction rather than running it at once.
        ft.commit();
    }

    /**
     * Null fragments are skipped, since a tab not yet opened has nothing to hide.
     */
    public final void hideFragments(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (glassFragment != null) {
            ft.hide(glassFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    public final void resetTabs() {
        imgHome.setImageResource(R.mipmap.tab_home_off);
        imgGlass.setImageResource(R.mipmap.tab_glass_off);
        imgMy.setImageResource(R.mipmap.tab_my_off);

        // The unselected color is read once and shared by the three labels.
        int unselectedColor = getResources().getColor(R.color.tab_unselected);
        tvHome.setTextColor(unselectedColor);
        tvGlass.setTextColor(unselectedColor);
        tvMy.setTextColor(unselectedColor);
    }

    /**
     * The binding registers the three bar rows here; any other id falls through the switch and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_home:
                switchTab(0);
                break;
            case R.id.line_glass:
                // Without the camera permission, the request dialog is shown with request code 101
                // and the method returns, so this tap leaves the current tab showing.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
                    return;
                }
                switchTab(1);
                break;
            case R.id.line_my:
                switchTab(2);
                break;
        }
    }
}
