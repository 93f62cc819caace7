package app.util;

import android.content.Context;
import android.widget.ImageView;

import lib.image.core.ImageRequests;

public class ImageLoader {

    /**
     * source is passed through as Object; which types actually load is up to ImageRequests.
     */
    public static void load(Context context, Object source, ImageView view) {
        ImageRequests.with(context).load(source).into(view);
    }
}
