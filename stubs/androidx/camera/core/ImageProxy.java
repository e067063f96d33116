// Stand-in for CameraX (androidx.camera), which no registry serves: a camera frame handed
// to an ImageAnalysis.Analyzer, which closes it when done.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @ExperimentalGetImage
    Image getImage();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    @Override
    void close();
}
