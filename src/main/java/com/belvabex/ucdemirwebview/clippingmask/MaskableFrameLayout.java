/*
 * Clips everything the frame draws by rendering it into an offscreen layer, then painting a cached
 * bitmap of the mask drawable over that layer with the configured transfer mode. The constructor
 * reads the drawable, anti-aliasing and mode once. draw rasterizes the mask again only when the
 * bitmap is missing or the view size has changed.
 */
package com.belvabex.ucdemirwebview.clippingmask;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belvabex.ucdemirwebview.R;

/**
 * FrameLayout whose content, background included, is drawn through the mask drawable of its
 * MaskableLayout attributes, combined by the chosen PorterDuff mode (DST_IN keeps what lies
 * inside the mask).
 */
public class MaskableFrameLayout extends FrameLayout {

    /**
     * Null when the mask attribute is unset; draw then paints the frame unmasked.
     */
    private final Drawable mask;
    private final Paint maskPaint = new Paint();
    private Bitmap maskBitmap;

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskableLayout);
        mask = typedArray.getDrawable(R.styleable.MaskableLayout_mask);
        maskPaint.setAntiAlias(typedArray.getBoolean(R.styleable.MaskableLayout_anti_aliasing, true));
        // The enum values of porterduffxfermode are the ordinals of PorterDuff.Mode.
        int mode = typedArray.getInt(R.styleable.MaskableLayout_porterduffxfermode, PorterDuff.Mode.DST_IN.ordinal());
        // A value outside the ordinal range of PorterDuff.Mode would throw
        // ArrayIndexOutOfBoundsException here.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.values()[mode]));
        typedArray.recycle();
        // A ViewGroup skips its own draw by default, so without this the override below would
        // never run.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // Bitmap.createBitmap rejects a zero width or height, so a view that has no size yet is
        // drawn without the mask.
        if (mask == null || getWidth() == 0 || getHeight() == 0) {
            super.draw(canvas);
            return;
        }
        if (maskBitmap == null || maskBitmap.getWidth() != getWidth() || maskBitmap.getHeight() != getHeight()) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mask.setBounds(0, 0, getWidth(), getHeight());
            mask.draw(new Canvas(maskBitmap));
        }
        // The layer keeps the transfer mode to this view's own pixels; drawn straight onto the
        // canvas, DST_IN would also erase what the parent drew underneath.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.draw(canvas);
        // The content is the destination and the mask is the source, so the mask must be drawn
        // after super.draw.
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(saveCount);
    }
}
