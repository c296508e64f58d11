/*
 * Base class for screen tests. Each test gets this run's Application, opens activities through
 * Robolectric's full start-up, and reads what was logged under the PageTracker tag.
 */
package com.bralerix.ui.task;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the screens as Android does, under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    /**
     * The default view model factory keeps the first Application in a static: a device has one,
     * but Robolectric makes one for each test.
     */
    @Before
    public void forgetTheApplicationOfThePreviousTest() {
        // Clearing the field makes the next view model request build a factory for this test's
        // Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected TaskCenterActivity openHome() {
        // Opens the task center with home as its page name, which the tests expect in show events
        // and reward intents.
        return open(TaskCenterActivity.class, TaskCenterActivity.Companion.newIntent(app, "home"));
    }

    /**
     * What the analytics stand-in was told, in order.
     */
    protected static List<String> reports() {
        List<String> messages = new ArrayList<>();
        // Only the message text is kept, in the order it was logged during this test.
        ShadowLog.getLogsForTag("PageTracker").forEach(item -> messages.add(item.msg));
        return messages;
    }
}
