/*
 * Robolectric tests for the reward screen, usually reached the way a user reaches it: openFromRow
 * opens the task center through ScreenTest, taps a task row and starts the reward screen with the
 * exact intent the center fired. earnedRows then reads which reward rows show their mark. The
 * tests check the two-column list of six rewards, the marks for a task or for none, the loading,
 * error and retry flow of the status view, the banner, the back button and the reports collected
 * by ScreenTest.
 */
package com.bralerix.ui.task.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.task.ScreenTest;
import com.bralerix.ui.task.TaskCenterActivity;
import com.bralerix.ui.weiget.StatusPageView;
import com.ikeyboard.theme.FlamingSkull.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TaskRewardActivityTest extends ScreenTest {
    /**
     * The reward screen as the task center opens it when the task in the given row is tapped.
     */
    private TaskRewardActivity openFromRow(int row) {
        TaskCenterActivity center = openHome();
        center.getBinding().rvTaskList.getChildAt(row).performClick();
        // getNextStartedActivity gives the intent the tap started, so the reward screen receives
        // the same extras the center put in.
        return open(TaskRewardActivity.class, shadowOf(center).getNextStartedActivity());
    }

    /**
     * Returns the indexes of the attached child views whose tvMark is visible, so rows not laid
     * out are never counted.
     */
    private static List<Integer> earnedRows(TaskRewardActivity activity) {
        RecyclerView list = activity.getBinding().rvTaskList;
        List<Integer> rows = new ArrayList<>();
        for (int row = 0; row < list.getChildCount(); row++) {
            if (list.getChildAt(row).findViewById(R.id.tvMark).getVisibility() == View.VISIBLE) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    public void opensWithTheRewardsTwoPerRowAndReportsThePage() {
        TaskRewardActivity activity = openFromRow(0);
        assertEquals(6, activity.getBinding().rvTaskList.getChildCount());
        assertEquals(2, ((GridLayoutManager) activity.getBinding().rvTaskList.getLayoutManager()).getSpanCount());
        // The reports must match exactly and in order, so an extra or missing report fails.
        assertEquals(List.of("page TaskCenterActivity", "show home", "show home"), reports());
    }

    @Test
    public void marksTheRewardsOfTheTaskOrNone() {
        // A plain intent carries no extras from the center, so no reward is marked.
        assertEquals(List.of(1, 2), earnedRows(openFromRow(1)));
        assertEquals(List.of(), earnedRows(open(TaskRewardActivity.class, new Intent(app, TaskRewardActivity.class))));
        // Opening from a row adds three reports, as the first test shows, so index 3 is the first
        // report of the open without extras.
        assertEquals("show ", reports().get(3));
    }

    @Test
    public void showsLoadingThenTheErrorUntilARetryReadsTheRewards() {
        // The activity is built without setup so dataRes can be changed first; setup() runs
        // create, start and resume, which would do the first read. Resource id 0 is never valid,
        // so that read fails and the error shows.
        ActivityController<TaskRewardActivity> controller = Robolectric.buildActivity(TaskRewardActivity.class);
        TaskRewardActivity activity = controller.get();
        activity.getViewModel().dataRes = 0;
        controller.setup();
        StatusPageView status = activity.getBinding().statusView;
        assertEquals(View.VISIBLE, status.error.getVisibility());
        assertEquals(0, activity.getBinding().rvTaskList.getChildCount());

        List<Integer> loadingShown = new ArrayList<>();
        // Records the progress visibility each time loading turns true, which proves the spinner
        // was shown during the single load.
        activity.getViewModel().loading.observeForever(loading -> {
            if (loading) {
                loadingShown.add(status.progress.getVisibility());
            }
        });
        activity.getViewModel().dataRes = R.raw.tasks;
        status.retry.performClick();
        // Idling the main looper runs the posted work, so the load finishes before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(View.VISIBLE), loadingShown);
        assertEquals(View.GONE, status.progress.getVisibility());
        assertEquals(View.GONE, status.error.getVisibility());
        assertEquals(6, activity.getBinding().rvTaskList.getChildCount());
    }

    @Test
    public void fillsTheBanner() {
        assertEquals(1, openFromRow(0).getBinding().adContainer.getChildCount());
    }

    @Test
    public void backClosesTheScreen() {
        TaskRewardActivity activity = openFromRow(0);
        activity.getBinding().ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
