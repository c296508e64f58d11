/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each value delivered to onChanged
 * is passed straight to the wrapped function, and the function's result is ignored.
 */
package com.bralerix.ui.task.reward;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public final boolean equals(Object object) {
        // Any object that is both an Observer and a FunctionAdapter can match, so equality rests
        // only on the wrapped function; hashCode uses that function's hash to stay consistent with
        // it.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            return Intrinsics.areEqual(function, ((FunctionAdapter) object).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return function.hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    public final Function<?> getFunctionDelegate() {
        return function;
    }

    public final void onChanged(Object object) {
        function.invoke(object);
    }
}
