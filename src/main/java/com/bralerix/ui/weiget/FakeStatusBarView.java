/*
 * Sizes itself from the platform's status bar dimension on every measure, keeping content below a
 * bar that StatusBarUtils lets the window draw under.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view as tall as the status bar, so that what lies below it is not drawn under the bar.
 */
public final class FakeStatusBarView extends View {
    public FakeStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so the view is then 0 pixels tall;
        // the width follows the parent's spec as usual.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
