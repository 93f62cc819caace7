/*
 * Draws a circular sound-level gauge: a faint outer ring, 97 tick marks over 288 degrees, the same
 * ticks lit up to the current level, a colour-swept arc, a gradient-coloured needle, end markers,
 * an icon at the min and max levels, and the level as a number with a dB unit. setDb, setMaxDb and
 * setMinDb only store values and call invalidate. onDraw turns a level into an angle as level /
 * dbRatio * tickAngle. Sizes and colours are read once in the constructor, while the centre, arc
 * rectangle and gradient are built in onSizeChanged, which must run before the first onDraw.
 */
package com.draratro.magnifier.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.draratro.magnifier.R;

public class DecibelView extends View {
    /**
     * No positions are given to SweepGradient, so these colours sit evenly at 0, 90, 180, 270 and
     * 360 degrees clockwise from the positive x axis, before the local matrix rotates them.
     */
    public int[] gradientColors = new int[]{0xFF009AD6, 0xFF3CDF5F, 0xFFCDD513, 0xFFFF4639, 0xFF26282C};
    public Paint progressPaint;
    public SweepGradient gradient;
    public Paint textPaint;
    public Paint unitPaint;
    public Paint ringPaint;
    public Paint tickPaint;
    public Paint needlePaint;
    public Paint arcPaint;
    public float outerRadius;
    public float arcRadius;
    public int centerX;
    public int centerY;
    public int width;
    /**
     * Degrees from the first tick to the current level; only setDb sets it.
     */
    public float targetAngle = 0;
    public Matrix matrix = new Matrix();
    /**
     * Half the span of the coloured arc in degrees. The default is 125, so the arc covers 250
     * degrees.
     */
    public float angle;
    public float needleLength;
    public float minorTickLength;
    public int secondaryColor;
    public int primaryColor;
    public float textSize;
    public int currentDb = 0;
    public float tickRadius;
    public int maxDb;
    /**
     * A level maps to degrees as db / dbRatio * tickAngle. For example, 61 dB gives 61 / 1.22 * 3
     * = 150 degrees, which is 50 ticks.
     */
    public static float dbRatio = 1.22f;
    public static float tickAngle = 3;
    /**
     * The tick loop runs from 0 to tickCount inclusive, giving 97 ticks 3 degrees apart, with 288
     * degrees from the first tick to the last.
     */
    public static float tickCount = 96;
    public RectF arcRect;
    public Bitmap icon;
    /**
     * Static, so setMinDb on one instance moves the min icon on every DecibelView.
     */
    public static int minDb;

    public DecibelView(Context context) {
        this(context, null);
    }

    public DecibelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must load before initPaints, because the paints copy textSize and the two colours
     * when they are created; changing those fields later does not change the paints.
     */
    public DecibelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
        initPaints();
    }

    public final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
    /**
     * Square bounds of the colour arc around (centerX, centerY); it is valid only after
     * onSizeChanged has set the centre.
     */
    public final void initArcRect() {
        arcRect = new RectF();
        arcRect.left = centerX - arcRadius;
        arcRect.top = centerY - arcRadius;
        arcRect.right = centerX + arcRadius;
        arcRect.bottom = centerY + arcRadius;
    }

    public final void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The getDimension defaults are raw pixels, not dp; a view made in code without attrs gets
        // all of them and the icon.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DecibelView, defStyleAttr, 0);
        outerRadius = array.getDimension(R.styleable.DecibelView_outerRadius, 402);
        arcRadius = array.getDimension(R.styleable.DecibelView_arcRadius, 325);
        needleLength = array.getDimension(R.styleable.DecibelView_needleLength, 339);
        minorTickLength = array.getDimension(R.styleable.DecibelView_minorTickLength, 342);
        tickRadius = array.getDimension(R.styleable.DecibelView_tickRadius, 525);
        textSize = array.getDimension(R.styleable.DecibelView_textSize, spToPx(60));
        primaryColor = array.getColor(R.styleable.DecibelView_primaryColor, 0x33FFFFFF);
        secondaryColor = array.getColor(R.styleable.DecibelView_secondaryColor, 0x0BFFFFFF);
        angle = array.getFloat(R.styleable.DecibelView_angle, 125f);
        // The mipmap must decode to a BitmapDrawable, or this cast fails in every constructor.
        icon = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_db)).getBitmap();
        array.recycle();
    }

    public final float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Centred on the gauge centre, so onSizeChanged rebuilds it; onDraw only changes its local
     * matrix.
     */
    public final void initShader() {
        gradient = new SweepGradient(centerX, centerY, gradientColors, null);
    }

    public final void initPaints() {
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(primaryColor);
        progressPaint.setStrokeWidth(5.0f);
        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setColor(secondaryColor);
        tickPaint.setStrokeWidth(5.0f);
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(secondaryColor);
        ringPaint.setStrokeWidth(dpToPx(3));
        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(10);
        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setStyle(Paint.Style.STROKE);
        unitPaint.setColor(Color.WHITE);
        unitPaint.setTextSize(spToPx(20));
        unitPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(dpToPx(4));

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, outerRadius, ringPaint);
        canvas.save();
        // A rotation of 1 - angle puts the first tick 1 degree clockwise of the arc's start. With
        // angle 125 the ticks run from -124 to 164 degrees, measured from straight up.
        canvas.rotate(-angle + 1, centerX, centerY);
        for (int i = 0; i <= tickCount; i++) {
            canvas.drawLine(centerX, centerY - tickRadius -  minorTickLength, centerX, centerY - tickRadius, tickPaint);
            canvas.rotate(tickAngle, centerX, centerY);
        }
        canvas.restore();
        canvas.save();
        canvas.rotate(-angle + 1, centerX, centerY);
        // Lights ticks from the first one toward targetAngle. With targetAngle 150, i steps 0, 3,
        // ... 150, and the half-tick test skips 150, so 50 ticks are drawn over the grey ones.
        for (int i = 0; i <= targetAngle; i += tickAngle) {
            if (targetAngle - i < tickAngle / 2) { //不足半个刻度时不绘制
                continue;
            }
            canvas.drawLine(centerX, centerY - tickRadius -  minorTickLength, centerX, centerY - tickRadius, progressPaint);
            canvas.rotate(tickAngle, centerX, centerY);
        }
        canvas.restore();
        canvas.save();
        // drawArc measures from the positive x axis, while the ticks are measured from straight
        // up. Rotating the gradient by 270 - angle lines its first colour up with the arc's start.
        // With angle 125 the arc spans 145 to 395 degrees and shows the gradient's first 250
        // degrees.
        matrix.setRotate(270 - angle, centerX, centerY);
        gradient.setLocalMatrix(matrix);
        arcPaint.setShader(gradient);
        canvas.drawArc(arcRect, 270 - angle, 2 * angle, false, arcPaint);
        // The shader is removed so the marker lines drawn later with arcPaint take their plain
        // setColor colours.
        arcPaint.setShader(null);
        canvas.restore();
        canvas.save();
        canvas.rotate(-angle + 1 + targetAngle, centerX, centerY);
        // Turns the gradient as the level rises, which changes the colours along the needle. For
        // targetAngle 150 and angle 125, v is 0.4 and the gradient turns 108 degrees.
        float v = 1 - targetAngle / (2 * angle);
        matrix.setRotate(270 * v, centerX, centerY);
        gradient.setLocalMatrix(matrix);
        needlePaint.setShader(gradient);
        canvas.drawLine(centerX, centerY - tickRadius - needleLength, centerX, centerY -  tickRadius, needlePaint);
        needlePaint.setShader(null);
        canvas.restore();

        canvas.save();
        // Marks the first tick, 0.2 degree inside it, with an 8 dp line ending 95 dp from the
        // centre. These sizes are fixed and do not follow the radius attributes.
        arcPaint.setColor(0xFF009AD6);
        canvas.rotate((float) (-angle + 1 + 0.2), centerX, centerY);
        canvas.drawLine(centerX, centerY - dpToPx(95) + dpToPx(8), centerX, centerY - dpToPx(95), arcPaint);
        canvas.restore();

        canvas.save();
        arcPaint.setColor(0xFFCF4036);
        // 绘制第二条线
        canvas.rotate((float) (-angle + 1 + 288 - 0.2), centerX, centerY);
        // The rotation above adds 288, the last tick's offset of 96 ticks times 3 degrees, less
        // 0.2, so this mark sits at the far end of the scale.
        canvas.drawLine(centerX, centerY - dpToPx(95) + dpToPx(8), centerX, centerY - dpToPx(95), arcPaint);
        canvas.restore();

        canvas.save();
        // Uses the level mapping without the 1 degree tick offset. The icon's top-left corner lies
        // on the vertical centre line, 10 dp beyond the outer ring.
        canvas.rotate(-angle + maxDb / dbRatio * tickAngle, centerX, centerY);
        canvas.drawBitmap(icon,centerX, centerY - outerRadius - dpToPx(10), textPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-angle + minDb / dbRatio * tickAngle, centerX, centerY);
        canvas.drawBitmap(icon,centerX, centerY - outerRadius - dpToPx(10), textPaint);
        canvas.restore();

        // ascent is negative, so this is the text height above the baseline. The number is centred
        // on centerX, then moved 10 px left and 20 px up, and the unit starts 10 px past the
        // number's right edge.
        float textHeight = -textPaint.ascent();
        float textWidth = textPaint.measureText(currentDb + "");
        canvas.drawText(currentDb + "", centerX - textWidth / 2 - 10, centerY + textHeight / 2 - 20, textPaint);
        canvas.drawText("dB", centerX + textWidth / 2, centerY + textHeight / 2 - 20, unitPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        centerX = width / 2;
        // centerY is 130 dp plus arcRadius and does not depend on the height, so the gauge keeps a
        // fixed distance from the top of the view.
        centerY = (int) (dpToPx(130) + arcRadius);
        initArcRect();
        initShader();
    }

    public void setDb(float db) {
        // The number shown is truncated toward zero, while the angle keeps the fraction. Nothing
        // clamps db, so values above 96 * 1.22 = 117.12 turn the needle past the last tick.
        currentDb = (int) db;
        targetAngle = db / dbRatio * tickAngle;
        invalidate();
    }

    public void setMaxDb(int maxDb) {
        this.maxDb = maxDb;
        invalidate();
    }

    public void setMinDb(int minDb) {
        DecibelView.minDb = minDb;
        invalidate();
    }

}
