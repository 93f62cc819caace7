package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    /**
     * source is passed through as Object; which types actually load is up to Glide.
     */
    public static void load(Context context, Object source, ImageView view) {
        Glide.with(context).load(source).into(view);
    }
}
