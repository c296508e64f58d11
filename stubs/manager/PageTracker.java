package manager;

import android.util.Log;

import base.BindingActivity;

import com.bralerix.plugin.track.TrackSpec;

/**
 * Stand-in for the analytics service: writes each page view and each event, with its page name, to
 * the log.
 */
public final class PageTracker {
    public static final PageTracker INSTANCE = new PageTracker();

    public final void track(BindingActivity<?> activity) {
        Log.i("PageTracker", "page " + activity.getPageName());
    }

    public final void event(String name, TrackSpec spec) {
        Log.i("PageTracker", name + " " + spec.getPageName());
    }
}
