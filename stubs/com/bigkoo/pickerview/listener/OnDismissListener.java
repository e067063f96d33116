// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told when a picker
// closes, whichever way it closed.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
