// Stand-in for Google Play services tasks (com.google.android.gms.tasks), which no registry serves:
// told that a task ended, with success or failure.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
