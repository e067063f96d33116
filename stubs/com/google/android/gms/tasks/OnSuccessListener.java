// Stand-in for Google Play services tasks (com.google.android.gms.tasks), which no registry serves:
// told the result of a task that succeeded.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
