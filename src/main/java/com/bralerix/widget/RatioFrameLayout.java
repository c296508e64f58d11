/*
 * Ignores the height it is offered and gives its children an exact height worked out from its
 * width.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose height keeps a fixed ratio of its width: that of a 320 by 50 banner.
 */
public final class RatioFrameLayout extends FrameLayout {
    public static final float RATIO = 50f / 320f;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 320 gives 50; a width of 1080 gives 168.75, which the int cast cuts to 168.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * RATIO);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
