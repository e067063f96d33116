// Stand-in for CameraX (androidx.camera), which no registry serves: what is known of a
// camera frame besides its pixels.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
