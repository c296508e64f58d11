/*
 * Takes a user id and stores it, then asks the activity's view model to load that user's tasks.
 */
package taskcenter;

import com.bralerix.ui.task.TaskCenterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import manager.UserManager;

/**
 * Receives the signed-in user's id, records the user and loads that user's tasks.
 */
public final class LoginCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final TaskCenterActivity activity;

    public LoginCallback(TaskCenterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String userId) {
        // The id is stored first so other screens find the user in UserManager; the view model is
        // then given the id directly instead of reading it back.
        UserManager.instance.setUserId(userId);
        activity.getViewModel().loadUserTasks(userId);
        return Unit.INSTANCE;
    }
}
