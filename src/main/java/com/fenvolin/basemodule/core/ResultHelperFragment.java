/*
 * Lets callers launch an activity with a callback instead of managing request codes.
 * startActivityForResult picks an unused random code, stores the callback under it, and launches.
 * onActivityResult looks that code up, runs the callback and drops the entry.
 */
package com.fenvolin.basemodule.core;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class ResultHelperFragment extends Fragment {

    public static final String TAG = "ResultHelperFragment";
    private SparseArray<ActivityResultCallBack> mActivityCallBacks = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps mActivityCallBacks across activity recreation, so pending callbacks are
        // still found when results arrive.
        setRetainInstance(true);//必须设置保留实例
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallBack callback = mActivityCallBacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
        // Removed even when no callback was found, so the code becomes free again.
        mActivityCallBacks.remove(requestCode);
    }

    public final void startActivityForResult(Intent intent, ActivityResultCallBack callback) {
        int requestCode = generateRequestCode();
        mActivityCallBacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 简单做的处理，不考虑溢出的情况
     */
    private int generateRequestCode() {
        // Codes fall in 1 to 60000; drawing a code that is still pending triggers another draw.
        int requestCode = new Random().nextInt(60000) + 1;
        if (mActivityCallBacks.indexOfKey(requestCode) >= 0) {
            return generateRequestCode();
        }
        return requestCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivityCallBacks != null) {
            mActivityCallBacks.clear();
            mActivityCallBacks = null;
        }
    }
}
