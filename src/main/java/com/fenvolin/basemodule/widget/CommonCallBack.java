/*
 * Generic callback that delivers either a typed result or an error code with a message.
 */
package com.fenvolin.basemodule.widget;

public interface CommonCallBack<T> {

    void onSuccess(T t);

    void onFailure(String errorCode, String errorMsg);
}
