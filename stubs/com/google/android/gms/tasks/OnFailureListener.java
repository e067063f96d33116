// Stand-in for Google Play services tasks (com.google.android.gms.tasks), which no registry serves:
// told why a task failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
