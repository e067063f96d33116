// Shim for the old support library, which arouter-api 1.5.2 was built against: a Gradle build maps
// these references to AndroidX with Jetifier; this Maven build has none, so this class stands in
// (android.support.v4.app.Fragment). ARouter only asks whether a route target is one and hands it its
// arguments; the app's fragments are AndroidX ones, so none is.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
