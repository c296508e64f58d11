package com.applovin.exoplayer2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The result callback TaskCenterActivity registers for its launcher. Nothing launches it yet, so a
 * result changes nothing.
 */
public final class o0_2 implements ActivityResultCallback<ActivityResult> {
    public static final o0_2 n = new o0_2();

    @Override
    public final void onActivityResult(ActivityResult result) {
    }
}
