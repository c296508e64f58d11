/*
 * Builds its children in code: a progress bar, and a vertical error box holding a message and a
 * retry button. Both are centred in the frame. Callers switch the two parts on and off
 * independently and hook up the retry button through setRetryListener.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.FlamingSkull.R;

/**
 * Shows the state of a page's content: a loading indicator, or an error message with a retry
 * control. Both start hidden.
 */
public final class StatusPageView extends FrameLayout {
    public final ProgressBar progress;
    public final LinearLayout error;
    public final Button retry;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        // Both children share the centre of the frame, so they overlap if both are made visible.
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new LinearLayout(context);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.load_error);
        error.addView(message);
        retry = new Button(context);
        retry.setText(R.string.retry);
        error.addView(retry);
        addView(error, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setLoadingVisible(false);
        setErrorVisible(false);
    }

    public final void setLoadingVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden part takes no room and is skipped in layout.
        progress.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setErrorVisible(boolean visible) {
        error.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Replaces any listener set before.
     */
    public final void setRetryListener(OnClickListener listener) {
        retry.setOnClickListener(listener);
    }
}
