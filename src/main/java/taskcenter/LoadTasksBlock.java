/*
 * A coroutine body that reloads the task center's list on the view model, using whatever user id
 * the view model already holds. It never suspends: invokeSuspend runs the load straight away and
 * returns Unit.
 */
package taskcenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the task list again for the user the view model knows.
 */
public final class LoadTasksBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TaskCenterViewModel model;

    public LoadTasksBlock(TaskCenterViewModel model, Continuation<? super LoadTasksBlock> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own copy, bound to the given completion and sharing the same view
        // model.
        return (Continuation) new LoadTasksBlock(model, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new LoadTasksBlock(model, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A task file that cannot be read surfaces here as IllegalStateException from loadTasks.
        model.loadTasks();
        return Unit.INSTANCE;
    }
}
