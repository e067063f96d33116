/*
 * Listener told when the app moves to foreground, to background, or before exit.
 */
package com.fenvolin.basemodule.core;

import android.app.Activity;

public interface AppStateListener {

    void onAppForeground(Activity activity);

    void onAppBackground(Activity activity);

    void onAppPreExit();
}
