/*
 * Callback receiving the result code and data of one launched activity.
 */
package com.fenvolin.basemodule.core;

import android.content.Intent;

/**
 * Description: 封装 callback
 */
public interface ActivityResultCallBack {
    void onActivityResult(int resultCode, Intent data);
}
