// Shim for the old support library, which arouter-api 1.5.2 was built against: a Gradle build maps
// these references to AndroidX with Jetifier; this Maven build has none, so this class stands in
// (android.support.v4.app.ActivityOptionsCompat): options for starting an activity, as a Bundle.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    private final Bundle bundle;

    public ActivityOptionsCompat(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return bundle;
    }
}
