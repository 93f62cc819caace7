/*
 * A touch-driven ruler widget. onTouchEvent turns horizontal finger travel into centimetres
 * through pixelsPerCm, snaps the result to a tenth within 0 to maxValue, and invalidates so that
 * onDraw paints the millimetre ticks around the current value. The value, the finger anchor lastX
 * and the two paints are shared fields. The listener hears only real changes of the value.
 */
package com.draratro.magnifier.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler in centimetres at the screen's real scale. Dragging it sideways moves the
 * scale under the centre mark; the value there, to a tenth of a centimetre, is reported to the
 * listener whenever it changes.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(RulerView view, float value);
    }

    public OnValueChangeListener listener;
    public float value = 0;
    public float maxValue = 200;
    /**
     * Pixels in 10 mm on this display, taken from its xdpi: at 254 dpi, 10 × 254 / 25.4 = 100.
     */
    public float pixelsPerCm;
    public float lastX;
    public Paint tickPaint;
    public Paint markPaint;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pixelsPerCm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 10, getResources().getDisplayMetrics());
        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(Color.DKGRAY);
        tickPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        tickPaint.setTextAlign(Paint.Align.CENTER);
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setColor(Color.RED);
        markPaint.setStrokeWidth(4);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging left brings larger values under the centre mark.
                float moved = (lastX - event.getX()) / pixelsPerCm;
                // The sum is clamped to 0..maxValue and then rounded to a tenth: value 3.0 plus
                // 0.46 cm gives 3.5, while 3.0 plus 0.03 cm gives 3.0 again.
                float next = Math.round(Math.max(0, Math.min(maxValue, value + moved)) * 10) / 10f;
                // When rounding leaves the value unchanged, lastX stays where it was, so a slow
                // drag adds up until it crosses a tenth.
                if (next != value) {
                    // The finger's position is kept only for the part that moved the value.
                    lastX -= (next - value) * pixelsPerCm;
                    value = next;
                    invalidate();
                    if (listener != null) {
                        listener.onValueChange(this, value);
                    }
                }
                break;
        }
        // Returning true keeps the move and up events coming after the down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float mm = pixelsPerCm / 10;
        // Only the millimetres that fall inside the view are drawn.
        int first = (int) Math.max(0, Math.floor(value * 10 - centre / mm));
        int last = (int) Math.min(maxValue * 10, Math.ceil(value * 10 + centre / mm));
        for (int i = first; i <= last; i++) {
            float x = centre + (i - value * 10) * mm;
            // Whole centimetres get half the height, half centimetres a third, and other
            // millimetres a fifth.
            float length = i % 10 == 0 ? getHeight() / 2f : i % 5 == 0 ? getHeight() / 3f : getHeight() / 5f;
            canvas.drawLine(x, 0, x, length, tickPaint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i / 10), x, length + tickPaint.getTextSize(), tickPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, getHeight(), markPaint);
    }
}
