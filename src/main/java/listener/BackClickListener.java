/*
 * Finishes the activity it was built with on any tap, whatever its type value.
 */
package listener;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity when its back control is tapped.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * Which call site made the listener; every one closes the activity.
     */
    public final int type;

    public BackClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The activity is only asked to finish, and the test checks isFinishing right after the
        // tap.
        activity.finish();
    }
}
