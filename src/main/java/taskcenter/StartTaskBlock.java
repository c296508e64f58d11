/*
 * A coroutine body run when a task row is tapped. It stores the task as done, then starts the
 * reward screen from the application context, with an intent carrying the task's action and the
 * task center's page name.
 */
package taskcenter;

import android.app.Application;
import android.content.Intent;

import com.bralerix.ui.task.reward.TaskRewardActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the task as done for the current user and opens the reward screen for it, passing on the
 * page name of the intent the task center was started with.
 */
public final class StartTaskBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Intent intent;
    public final TaskItem task;
    public final TaskCenterViewModel model;

    public StartTaskBlock(Intent intent, TaskItem task, TaskCenterViewModel model,
            Continuation<? super StartTaskBlock> continuation) {
        super(2, (Continuation) continuation);
        this.intent = intent;
        this.task = task;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new StartTaskBlock(intent, task, model, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new StartTaskBlock(intent, task, model, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The task is marked before the reward screen starts, so it shows as done once the task
        // center reloads its list, as it does on resume in the tests.
        model.markDone(task);
        Application application = model.getApplication();
        // The page name is null when the task center had no intent or no page_name extra. The test
        // expects action 3 and page home after tapping the third row.
        Intent reward = new Intent(application, TaskRewardActivity.class)
                .putExtra("extra_task_action", task.action)
                .putExtra("page_name", intent != null ? intent.getStringExtra("page_name") : null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting an activity from the application rather than from an activity requires
        // FLAG_ACTIVITY_NEW_TASK, which is set above.
        application.startActivity(reward);
        return Unit.INSTANCE;
    }
}
