/*
 * Forwards messages to an IHandleMessage target only while that target's lifecycle is between
 * create and destroy. It registers as a lifecycle observer on construction. On destroy it
 * unregisters and clears every queued message and callback.
 */
package com.fenvolin.basemodule.core;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class SafelyHandler extends Handler implements DefaultLifecycleObserver {

    private IHandleMessage mH;

    /**
     * False until the lifecycle reports create, and false again after destroy.
     */
    private boolean isTargetAlive;

    public SafelyHandler(IHandleMessage target) {
        super();

        this.mH = target;
        this.mH.getLifecycle().addObserver(this);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        isTargetAlive = true;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        isTargetAlive = false;
        mH.getLifecycle().removeObserver(this);
        removeCallbacksAndMessages(null);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Checked before dispatch, so posted Runnables are dropped too while the target is not
        // alive.
        if (!isTargetAlive) {
            return;
        }
        super.dispatchMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (!isTargetAlive) {
            return;
        }
        mH.handleMessage(msg);
    }
}
