/*
 * A RelativeLayout that paints a white rectangle with a drop shadow behind its children. Shadow
 * color, blur radius, x/y offsets and which sides get shadow room are read from ShadowLayout1
 * attributes at construction and set on the paint's shadow layer. On every layout the rectangle is
 * inset on each flagged side by the radius plus about 5 dp, and on the bottom and right by the
 * offsets. The same amounts become the padding, so children sit inside the rectangle.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelvivel.mibao.R;

public class ShadowLayoutView extends RelativeLayout {
    /**
     * shadow paint
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * shadow area
     */
    private RectF shadowRect = new RectF();
    /**
     * shadow color
     */
    private int shadowColor = 0x0;
    /**
     * shadow radius
     */
    private float shadowRadius = 0.0f;
    /**
     * offset by x
     */
    private float shadowDx = 0.0f;
    /**
     * offset by y
     */
    private float shadowDy = 0.0f;
    /**
     * shadow sides as bit flags: 0x1 left, 0x10 top, 0x100 right, 0x1000 bottom
     */
    private int shadowGravity = 0x1111;

    /**
     * @param context context
     */
    public ShadowLayoutView(Context context) {
        this(context, null);
    }

    /**
     * @param context context
     * @param attrs   attrs
     */
    public ShadowLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * @param context   context
     * @param attrs     attrs
     * @param defStyles defStyles
     */
    public ShadowLayoutView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        readAttributes(attrs);
    }

    /**
     * dpToPx
     *
     * @param dp dp
     * @return px
     */
    private float dpToPx(float dp) {
        // The added 0.5 px means even 0 dp yields 0.5 px; at density 2, 5 dp gives 10.5 px.
        return getContext().getResources().getDisplayMetrics().density * dp + 0.5f;
    }

    /**
     * readAttributes
     *
     * @param attrs attrs
     */
    private void readAttributes(AttributeSet attrs) {
        // A shadow layer on non-text drawing needs a software layer, and a ViewGroup skips onDraw
        // unless willNotDraw is cleared.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowLayout1);
        if (attributes != null) {
            // styleable indices: 0 color, 1 dx, 2 dy, 3 radius, 4 gravity
            shadowColor = attributes.getColor(0, ContextCompat.getColor(getContext(), android.R.color.black));
            // Defaults come from dpToPx(0), so an unset radius or offset becomes 0.5 px rather
            // than zero.
            shadowRadius = attributes.getDimension(3, dpToPx(0.0f));
            shadowDx = attributes.getDimension(1, dpToPx(0.0f));
            shadowDy = attributes.getDimension(2, dpToPx(0.0f));
            // The value is tested against the nibble masks in onLayout, so for example 0x1001
            // reserves shadow room only on the left and bottom.
            shadowGravity = attributes.getInt(4, 0x1111);
            attributes.recycle();
        }
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is drawn here, before the children, so it lies underneath them.
        canvas.drawRect(shadowRect, paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: a radius of 8 px at density 2 gives an offset of 8 + 10.5 = 18.5. The rectangle
        // edge then sits at 18.5 and the padding becomes 18 after the int cast.
        float offset = shadowRadius + dpToPx(5.0f);
        float left = 0.0f;
        float top = 0.0f;
        float right = getWidth();
        float bottom = getHeight();
        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;
        if ((shadowGravity & 0x1) == 0x1) {
            left = offset;
            paddingLeft = (int) offset;
        }
        if ((shadowGravity & 0x10) == 0x10) {
            top = offset;
            paddingTop = (int) offset;
        }
        if ((shadowGravity & 0x100) == 0x100) {
            right = getWidth() - offset;
            paddingRight = (int) offset;
        }
        if ((shadowGravity & 0x1000) == 0x1000) {
            bottom = getHeight() - offset;
            paddingBottom = (int) offset;
        }
        // The offsets pull the bottom and right edges further in so the shifted shadow stays
        // inside the view. Only those two edges are adjusted, whatever the sign of the offset.
        if (shadowDy != 0) {
            bottom -= shadowDy;
            paddingBottom += (int) shadowDy;
        }
        if (shadowDx != 0) {
            right -= shadowDx;
            paddingRight += (int) shadowDx;
        }
        shadowRect.left = left;
        shadowRect.top = top;
        shadowRect.right = right;
        shadowRect.bottom = bottom;
        // All four paddings are replaced, so any padding set in XML is overwritten on each layout.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * setShadowColor
     *
     * @param color color
     */
    public void setShadowColor(int color) {
        // Applies the given color with the current radius and offsets; the rectangle itself stays
        // white.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
    }
}
