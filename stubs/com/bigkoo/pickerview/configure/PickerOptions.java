// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: what a builder
// gathers for the picker it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    // Time picker: which of year, month, day, hour, minute, second are shown, their labels, the range.
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date, startDate, endDate;

    public String textContentCancel = "Cancel", textContentConfirm = "OK", textContentTitle = "";
    public int textColorCancel = 0xFF057DFF, textColorConfirm = 0xFF057DFF, textColorTitle = Color.BLACK;
    public int bgColorTitle = 0xFFF5F5F5, bgColorWheel = Color.WHITE, outSideColor = -1;
    public int textSizeTitle = 18, textSizeContent = 18, textSizeSubmitCancel = 17;
    public int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    public int[] textXOffset = new int[6];
    /**
     * Neither itemsVisibleCount nor gravity is read by the pickers here.
     */
    public int itemsVisibleCount = 9, gravity = Gravity.BOTTOM;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic, cancelable = true, isDialog, isAlphaGradient;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
