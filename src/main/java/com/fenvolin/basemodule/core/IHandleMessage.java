/*
 * Message target that also exposes a lifecycle, which SafelyHandler observes.
 */
package com.fenvolin.basemodule.core;

import android.os.Message;

import androidx.lifecycle.LifecycleOwner;

public interface IHandleMessage extends LifecycleOwner {

    void handleMessage(Message message);
}
