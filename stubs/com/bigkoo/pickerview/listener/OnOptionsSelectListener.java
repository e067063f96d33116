// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told the positions
// that the user confirmed in an OptionsPickerView (0 for a level the picker does not have).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
