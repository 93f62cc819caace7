package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * When false, both methods do nothing.
     */
    public static boolean enabled = true;
    /**
     * One Toast is reused so a new message replaces the current one; its duration stays whatever
     * the first creating method set, since setText does not change it. It is made on the
     * application context, so it keeps no screen alive.
     */
    public static Toast toast;

    public static void showLong(Context context, CharSequence msg) {
        if (enabled) {
            if (null == toast) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

    public static void showShort(Context context, CharSequence msg) {
        if (enabled) {
            if (null == toast) {
                toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();
        }
    }

}
