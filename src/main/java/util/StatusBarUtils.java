/*
 * Changes only window settings of the activity it is given and touches no views.
 */
package util;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.view.WindowCompat;

public final class StatusBarUtils {
    /**
     * Lays the window out under a transparent status bar; a FakeStatusBarView keeps the content
     * clear of it.
     */
    public static void apply(Activity activity) {
        // With decor fitting off, content starts at the very top, behind the bar.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
