// Stand-in for CameraX (androidx.camera), which no registry serves: marks ImageProxy.getImage
// as an API that callers opt in to.
package androidx.camera.core;

import androidx.annotation.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@RequiresOptIn
public @interface ExperimentalGetImage {
}
