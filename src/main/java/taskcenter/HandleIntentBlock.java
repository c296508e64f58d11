/*
 * A coroutine body that sends one "show" event through the view model. create and invoke each
 * build a fresh copy holding the same intent and view model. invokeSuspend does the work without
 * suspending, so one call finishes it.
 */
package taskcenter;

import android.content.Intent;

import com.bralerix.plugin.track.TrackSpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reports the screen's launch as its "show" event, with the launch intent's page name.
 */
public final class HandleIntentBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Intent intent;
    public final TaskCenterViewModel model;

    public HandleIntentBlock(Intent intent, TaskCenterViewModel model, Continuation<? super HandleIntentBlock> continuation) {
        super(2, (Continuation) continuation);
        this.intent = intent;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new HandleIntentBlock(intent, model, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new HandleIntentBlock(intent, model, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any event is sent.
        ResultKt.throwOnFailure(result);
        TrackSpec spec = new TrackSpec();
        // A missing intent or extra is reported as an empty page name.
        String pageName = intent != null ? intent.getStringExtra("page_name") : null;
        spec.setPageName(pageName == null ? "" : pageName);
        // The tests see this as "show home" for an intent carrying home, and as "show " for a bare
        // intent.
        model.reportEvent("show", spec);
        return Unit.INSTANCE;
    }
}
