/*
 * Base popup that fills the screen width and wraps the content view a subclass builds, dims
 * everything behind it, and closes when the screen turns off or the user unlocks the device. Each
 * show call first adds a translucent overlay window on the anchor's window, then shows the popup,
 * then records it in the shared PopupStack singleton and, if allowed, dismisses the other recorded
 * popups. dismiss undoes these steps in reverse: it unregisters the broadcast receiver, removes
 * the overlay, closes the window and drops the stack entry.
 */
package app.popup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.draratro.magnifier.R;

public abstract class BasePopupWindow extends PopupWindow
{
    public Context context;
    public int screenHeight;
    public int gravity = Gravity.CENTER;
    /**
     * When false, this popup never reads or changes PopupStack.
     */
    public boolean stackManaged = true;
    /**
     * Only takes effect when stackManaged is also true.
     */
    public boolean autoDismissOthers = true;
    public WindowManager windowManager;
    public View overlayView;
    /**
     * ARGB black with alpha 0x9f (159 of 255), so the content underneath shows through dimmed.
     */
    public int overlayColor = 0x9f000000;
    
    /**
     * ACTION_USER_PRESENT arrives once the keyguard is unlocked, so the popup closes both when the
     * screen goes off and on the return from the lock screen.
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action) || Intent.ACTION_USER_PRESENT.equals(action))
            {
                dismiss();
            }
        }
    };

    public abstract View createContentView(Context context);

    public BasePopupWindow(Context context)
    {
        this(context, true);
    }

    public BasePopupWindow(Context context, boolean stackManaged)
    {
        this(context, stackManaged, true);
    }

    public BasePopupWindow(Context context, boolean stackManaged, boolean autoDismissOthers)
    {
        super(context);
        this.context = context;
        // createContentView runs before the subclass constructor body and its field initializers,
        // so it must not depend on state they set.
        setContentView(createContentView(context));
        // Measured once here and reused as the overlay height on every show.
        this.screenHeight = this.getScreenHeight(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        this.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        this.setAnimationStyle(R.style.DefaultPopupAnimator);

        this.stackManaged = stackManaged;
        this.autoDismissOthers = autoDismissOthers;

        // This popup is not in the stack yet, so every popup recorded there is dismissed.
        if (stackManaged && autoDismissOthers)
        {
            // Dismiss all previous popups
            PopupStack.getInstance().dismissOthers(this);
        }

        registerScreenReceiver();
    }

    public BasePopupWindow setOverlayColor(int overlayColor)
    {
        this.overlayColor = overlayColor;
        return this;
    }

    public final void registerScreenReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(screenReceiver, filter);
        
        // Registration also dismisses every recorded popup, so building a stack-managed popup
        // closes the others even when autoDismissOthers is false.
        if (stackManaged)
        {
			PopupStack.getInstance().dismissAll();
        }
    }

    /**
     * The overlay is a separate window that is screenHeight tall, and screenHeight is 0 when no
     * WindowManager was found.
     */
    public final void addOverlay(IBinder windowToken, int screenHeight, int gravity)
    {
        // 添加一个覆盖整个窗口的罩在其他窗口之上
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = screenHeight;
        params.format = PixelFormat.TRANSLUCENT;
        // A panel window that carries the anchor's token is attached to that window and sits above
        // it.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token = windowToken;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.gravity = gravity;

        overlayView = new View(context);
        overlayView.setBackgroundColor(overlayColor);
        overlayView.setFitsSystemWindows(false);
        // Back or Home pressed while the overlay has focus removes only the overlay and consumes
        // the key; the popup itself stays open.
        overlayView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
				case KeyEvent.KEYCODE_HOME:
					removeOverlay();
					return true;
				default:
					return false;
				}
			}
		});

        // Every call adds a new view and overwrites overlayView, so only the latest overlay can be
        // removed later.
        windowManager.addView(overlayView, params);

    }

    public final int getScreenHeight(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null)
        {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public final void removeOverlay()
    {
        // getWindowToken is non-null only while the view is attached, so a second call, or one
        // made before any show, does nothing.
        if (overlayView != null && overlayView.getWindowToken() != null && windowManager != null)
        {
            windowManager.removeViewImmediate(overlayView);
            overlayView = null;
        }
    }
    
    public void show()
    {
        if (context != null && ! isShowing())
        {
            // Precondition: context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
        	showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void dismiss()
    {
        // Unregistering a receiver that is already unregistered throws IllegalArgumentException;
        // dismiss can run more than once, so the exception is caught here.
        try
        {
            if (screenReceiver != null && context != null)
            {
                context.unregisterReceiver(screenReceiver);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        removeOverlay();
        super.dismiss();

        if (stackManaged)
        {
			// PopupStack.remove calls dismiss only when the popup is showing, and after
			// super.dismiss it is not, so this does not recurse.
			PopupStack.getInstance().remove(this);
        }
    }


    @Override
    public void setAnimationStyle(int animationStyle)
    {
        super.setAnimationStyle(animationStyle);
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        // The overlay is added before the popup, so the popup window is layered above the dimming
        // view.
        addOverlay(anchor.getWindowToken(), screenHeight, gravity);
        super.showAsDropDown(anchor);
        if (stackManaged)
        {
            // It is added before dismissOthers so that it is the one entry skipped.
            PopupStack.getInstance().add(this);
            if (autoDismissOthers)
            {
				PopupStack.getInstance().dismissOthers(this);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff)
    {
        addOverlay(anchor.getWindowToken(), screenHeight, gravity);
        super.showAsDropDown(anchor, xoff, yoff);
        if (stackManaged)
        {
        	PopupStack.getInstance().add(this);
            if (autoDismissOthers)
            {
				PopupStack.getInstance().dismissOthers(this);
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y)
    {
        // The overlay uses the gravity field, while the popup uses the gravity argument.
        addOverlay(parent.getWindowToken(), screenHeight, this.gravity);
        super.showAtLocation(parent, gravity, x, y);
        if (stackManaged)
        {
        	PopupStack.getInstance().add(this);
            if (autoDismissOthers)
            {
				PopupStack.getInstance().dismissOthers(this);
            }
        }
    }

}
