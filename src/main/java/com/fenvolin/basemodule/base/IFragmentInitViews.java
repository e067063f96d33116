package com.fenvolin.basemodule.base;

import android.os.Bundle;
import android.view.View;

/**
 * initViews of BaseFragment. Declared in Java so that an override may take the root view as View
 * or as View? (both are written in the app).
 */
public interface IFragmentInitViews {
    void initViews(View rootView, Bundle savedInstanceState);
}
