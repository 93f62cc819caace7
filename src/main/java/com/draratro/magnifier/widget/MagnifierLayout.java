/*
 * Wraps child views and, once a finger has been held down for a second, draws a round lens beside
 * it showing the content under the finger enlarged three times. onTouchEvent records the point and
 * schedules longPressRunnable on the handler. When longPressed is set, by that runnable or by a
 * later move, dispatchDraw renders the children into a bitmap, draws it, then clips to the lens
 * circle and draws a scaled crop. Lifting or cancelling the touch clears the flag and brings back
 * plain drawing.
 */
package com.draratro.magnifier.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MagnifierLayout extends FrameLayout {

    public Handler handler;
    public Runnable longPressRunnable;
    /**
     * Time of the last ACTION_DOWN; moves within 1000 ms of it are ignored.
     */
    public long pressTime = 0;
    public boolean longPressed = false;
    /**
     * Centre of the lens, not of the finger: the lens sits magnifyRadius to the right of the touch
     * point and magnifyRadius above it, so the finger does not cover it.
     */
    public float touchX = 0;
    public float touchY = 0;
    public float magnifyRadius = 200;
    public float zoom = 3.0F;
    public Paint shadowPaint;
    public Bitmap bitmap;
    public Paint bitmapPaint;
    public Path clipPath;

    public MagnifierLayout(@NonNull Context context) {
        this(context, null);
    }

    public MagnifierLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagnifierLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                longPressed = true;
                postInvalidate();
            }
        };
        initPaints();
    }

    public final void initPaints() {
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setShadowLayer(20.0f, 6.0f, 6.0f, Color.BLACK);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPath = new Path();
        // Puts the whole layout in a software layer, so the lens shadow and every frame are drawn
        // on the CPU.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * Removing any pending runnable first keeps at most one scheduled, so only the latest press
     * can set longPressed.
     */
    public final void scheduleLongPress() {
        cancelLongPress();
        handler.postDelayed(longPressRunnable, 1000);
    }

    public final void cancelLongPress() {
        handler.removeCallbacks(longPressRunnable);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (longPressed) {
            // A full-size ARGB_8888 bitmap is allocated on every frame while the lens is showing.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            super.dispatchDraw(bitmapCanvas);
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
            // shadowPaint fills the lens circle with a black offset shadow around it; the clipped
            // drawing below covers the inside.
            canvas.drawCircle(touchX, touchY, magnifyRadius, shadowPaint);
            canvas.save();
            clipPath.reset();
            clipPath.addCircle(touchX, touchY, magnifyRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            // The background is painted inside the lens first, so any part the scaled crop doesn't
            // reach shows the background, not unmagnified content.
            if (getBackground() != null) {
                getBackground().draw(canvas);
            }
            // Side of the source square. With radius 200 and zoom 3 it is 133.33 px; truncated to
            // 133 and scaled, it becomes 399 px, about the lens diameter. Removing the offsets
            // added in onTouchEvent, sx and sy are the finger point minus half this size, so the
            // crop is centred on the finger.
            float sourceSize = magnifyRadius * 2 / zoom;
            int sx = (int) (touchX - magnifyRadius - sourceSize / 2);
            int sy = (int) (touchY + magnifyRadius - sourceSize / 2);
            sx = Math.max(sx, 0); // 避免左侧越界
            sy = Math.max(sy, 0); // 避免上侧越界
            sx = Math.min(sx, bitmap.getWidth() - 1); // 避免右侧越界
            sy = Math.min(sy, bitmap.getHeight() - 1); // 避免下界越界

            // Near the right or bottom edge the crop shrinks to fit the bitmap, keeping at least
            // one pixel, so the enlarged image is smaller than the lens there.
            int w = sx + sourceSize > bitmap.getWidth() ? bitmap.getWidth() - sx : (int) sourceSize;
            int h = sy + sourceSize > bitmap.getHeight() ? bitmap.getHeight() - sy : (int) sourceSize;
            bitmap = Bitmap.createBitmap(bitmap, sx, sy, w, h);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * zoom), (int) (bitmap.getHeight() * zoom), true);
            // Drawn from the lens's top-left corner, so the enlarged crop fills the clipped
            // circle.
            canvas.drawBitmap(bitmap, touchX - magnifyRadius, touchY - magnifyRadius, bitmapPaint);
            canvas.restore();
            bitmap.recycle();
            bitmap = null;
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so extra fingers going down or up fall through to
        // the default case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                touchX = event.getX() + magnifyRadius;
                touchY = event.getY() - magnifyRadius;
                scheduleLongPress();
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the second has passed, a move neither shows the lens nor moves the
                // recorded point.
                if (System.currentTimeMillis() - pressTime < 1000) {
                    break;
                }
                // After the delay, a move shows the lens at once at the new point and cancels any
                // runnable still pending.
                cancelLongPress();
                longPressed = true;
                touchX = event.getX() + magnifyRadius;
                touchY = event.getY() - magnifyRadius;
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                longPressed = false;
                postInvalidate();
                break;
            default:
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the later moves and the
        // final up coming to this view.
        return true;

    }

}
