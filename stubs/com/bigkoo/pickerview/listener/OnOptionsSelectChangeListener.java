// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told the positions
// each time a column of an OptionsPickerView turns.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
