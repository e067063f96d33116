package com.fenvolin.basemodule.dialog;

import android.view.View;

/**
 * The button callbacks of CommonAlertDialog.OnButtonClickListener. Declared in Java so that an
 * implementation may take the clicked view as View or as View? (both are written in the app).
 */
public interface AlertButtonClickListener {
    void onNegativeClick(View view);

    void onPositiveClick(View view);
}
