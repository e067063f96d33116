// Stand-in for CameraX (androidx.camera), which no registry serves: the view that shows the
// camera preview; here a plain FrameLayout, as no camera runs, that keeps the controller it shows.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    private LifecycleCameraController controller;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(LifecycleCameraController controller) {
        this.controller = controller;
    }

    public LifecycleCameraController getController() {
        return controller;
    }
}
