/*
 * A coroutine body that loads the rewards on the view model, and RetryListener launches it on each
 * retry tap. It does not suspend, so one invokeSuspend call does the whole load.
 */
package taskreward;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the rewards into the view model.
 */
public final class LoadRewardsBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TaskRewardViewModel model;

    public LoadRewardsBlock(TaskRewardViewModel model, Continuation<? super LoadRewardsBlock> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadRewardsBlock(model, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new LoadRewardsBlock(model, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown here. A failed load is not, since loadRewards records it in
        // error.
        ResultKt.throwOnFailure(result);
        model.loadRewards();
        return Unit.INSTANCE;
    }
}
