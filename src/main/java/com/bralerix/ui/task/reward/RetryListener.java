/*
 * Keeps its activity and, on each tap, starts a fresh reward load on that activity's view model.
 */
package com.bralerix.ui.task.reward;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import coroutine.CoroutineHelper;

import taskreward.LoadRewardsBlock;
import taskreward.TaskRewardViewModel;

/**
 * Loads the rewards again when the retry control of the error state is tapped.
 */
public final class RetryListener implements View.OnClickListener {
    public final TaskRewardActivity activity;

    public RetryListener(TaskRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TaskRewardViewModel model = activity.getViewModel();
        // Mask 3 makes CoroutineHelper swap the null context for the empty one, and the view
        // model's scope cancels the load if the view model is cleared.
        CoroutineHelper.launch(ViewModelKt.getViewModelScope(model), null, new LoadRewardsBlock(model, null), 3);
    }
}
