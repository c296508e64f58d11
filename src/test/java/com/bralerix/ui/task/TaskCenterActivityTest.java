/*
 * Drives the task center through taps and lifecycle changes, then checks the rows, the status
 * view, the reward intent and the logged events. The data file yields four tasks, each shown as Go
 * until done and as Done after.
 */
package com.bralerix.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bralerix.ui.task.reward.TaskRewardActivity;
import com.ikeyboard.theme.FlamingSkull.R;

import common.AppSettings;

import java.util.List;

import manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TaskCenterActivityTest extends ScreenTest {
    private static String mark(TaskCenterActivity activity, int row) {
        // Idles the main looper first, so list updates queued by the last action are laid out
        // before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        View item = activity.getBinding().rvTaskList.getChildAt(row);
        return ((TextView) item.findViewById(R.id.tvMark)).getText().toString();
    }

    @Test
    public void opensWithTheTasksAndShowsLoading() {
        TaskCenterActivity activity = openHome();
        assertEquals(4, activity.getBinding().rvTaskList.getChildCount());
        assertEquals(View.GONE, activity.getBinding().statusView.progress.getVisibility());
        // The activity observes loading, so setting it shows the progress bar at once.
        activity.getViewModel().loading.setValue(true);
        assertEquals(View.VISIBLE, activity.getBinding().statusView.progress.getVisibility());
    }

    @Test
    public void showsAShorterTaskListWhole() {
        TaskCenterActivity activity = openHome();
        // Replacing the list with its first entry must leave exactly one row, with no stale rows
        // from the longer list.
        activity.getViewModel().tasks.setValue(activity.getViewModel().tasks.getValue().subList(0, 1));
        assertEquals("Go", mark(activity, 0));
        assertEquals(1, activity.getBinding().rvTaskList.getChildCount());
    }

    @Test
    public void reportsTheLaunchWithItsPageNameOrAnEmptyOne() {
        openHome();
        open(TaskCenterActivity.class, new Intent(app, TaskCenterActivity.class));
        // Each launch logs its page, then its show event. The second launch has no page_name
        // extra, so its show message ends with an empty name.
        assertEquals(List.of("page TaskCenterActivity", "show home", "page TaskCenterActivity", "show "), reports());
    }

    @Test
    public void signsInAGuestWhoseDoneTasksAreKept() {
        // A test starts signed out. Tapping a task signs in a guest whose id is guest- plus the
        // install's oid, and reopening the screen shows that task as done.
        assertFalse(UserManager.instance.isLoggedIn());
        openHome().getBinding().rvTaskList.getChildAt(0).performClick();
        assertEquals("guest-" + UserManager.instance.oid, UserManager.instance.getUserId());
        assertEquals("Done", mark(openHome(), 0));
    }

    @Test
    public void keepsDoneTasksApartPerUser() {
        UserManager.instance.setUserId("ann");
        // Done sets are kept per user: ann's second task is done, bob's is not, and switching back
        // to ann shows it done again.
        openHome().getBinding().rvTaskList.getChildAt(1).performClick();
        UserManager.instance.setUserId("bob");
        assertEquals("Go", mark(openHome(), 1));
        UserManager.instance.setUserId("ann");
        assertEquals("Done", mark(openHome(), 1));
    }

    @Test
    public void startsATaskOnTheRewardScreen() {
        TaskCenterActivity activity = openHome();
        activity.getBinding().rvTaskList.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskRewardActivity.class.getName(), started.getComponent().getClassName());
        // The third row carries action 3, and the page name comes from the home intent.
        assertEquals(3, started.getIntExtra("extra_task_action", -1));
        assertEquals("home", started.getStringExtra("page_name"));
    }

    @Test
    public void showsATaskDoneOnResume() {
        ActivityController<TaskCenterActivity> controller = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        controller.get().getBinding().rvTaskList.getChildAt(0).performClick();
        // The row still reads Go right after the tap. The list is read again on resume, which then
        // shows Done.
        assertEquals("Go", mark(controller.get(), 0));
        controller.pause().resume();
        assertEquals("Done", mark(controller.get(), 0));
    }

    @Test
    public void backClosesTheScreen() {
        TaskCenterActivity activity = openHome();
        activity.getBinding().ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tracksThePageOfNewUsersOnly() {
        openHome();
        // Moving first_open two days back makes the user no longer new, so the second launch logs
        // its show event but no page event.
        app.getSharedPreferences("app_settings", 0).edit()
                .putLong("first_open", System.currentTimeMillis() - 2 * AppSettings.DAY_MILLIS).apply();
        openHome();
        assertEquals(List.of("page TaskCenterActivity", "show home", "show home"), reports());
    }
}
