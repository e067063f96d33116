// Stand-in for CameraX (androidx.camera), which no registry serves: the camera use case
// that hands each frame to an Analyzer. Only the Analyzer is used here.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
