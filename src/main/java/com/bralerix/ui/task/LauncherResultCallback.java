/*
 * One shared instance with no state serves as the activity-result callback, so every registration
 * can reuse INSTANCE.
 */
package com.bralerix.ui.task;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The result callback TaskCenterActivity registers for its launcher. Nothing launches it yet, so a
 * result changes nothing.
 */
public final class LauncherResultCallback implements ActivityResultCallback<ActivityResult> {
    public static final LauncherResultCallback INSTANCE = new LauncherResultCallback();

    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
