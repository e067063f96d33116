// Stand-in for CameraX (androidx.camera), which no registry serves: the camera controller bound to a
// lifecycle. This machine has no camera: the camera "sees" the picture that a setting names, the system
// property camerax.frame (an image file); while the owner is resumed, each FRAME_INTERVAL_MS a frame of it
// (a YUV_420_888 image) goes to the analyzer, the next only once the analyzer has closed the last. Without
// the setting no frame comes. The torch state is kept as asked.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.TorchState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;

public class LifecycleCameraController {
    static final long FRAME_INTERVAL_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private Executor executor;
    private ImageAnalysis.Analyzer analyzer;
    private boolean running;
    private boolean frameOpen;

    private final Runnable capture = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            String path = System.getProperty("camerax.frame");
            Bitmap picture = path == null || frameOpen || analyzer == null ? null : see(path);
            if (picture != null) {
                frameOpen = true;
                Frame frame = new Frame(picture, () -> frameOpen = false);
                ImageAnalysis.Analyzer target = analyzer;
                executor.execute(() -> target.analyze(frame));
            }
            handler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    private static Bitmap see(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The context is ignored in this stub, whereas CameraX uses it to reach the camera.
     */
    public LifecycleCameraController(Context context) {
    }

    public void bindToLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                running = true;
                handler.removeCallbacks(capture);
                handler.post(capture);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                running = false;
                handler.removeCallbacks(capture);
            }
        });
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /**
     * This stub only records the torch state and returns nothing; CameraX's enableTorch switches
     * the camera torch and returns a future.
     */
    public void enableTorch(boolean torchEnabled) {
        torchState.setValue(torchEnabled ? TorchState.ON : TorchState.OFF);
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    /** A frame of the picture: the picture's luminance as the Y plane, neutral U and V planes. */
    private static final class Frame implements ImageProxy {
        private final FrameImage image;
        private final Runnable onClose;

        Frame(Bitmap picture, Runnable onClose) {
            this.image = new FrameImage(picture);
            this.onClose = onClose;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public ImageInfo getImageInfo() {
            // Rotation is always 0 in this stub, whereas CameraX reports each frame's rotation.
            return () -> 0;
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public void close() {
            onClose.run();
        }
    }

    private static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        FrameImage(Bitmap picture) {
            width = picture.getWidth();
            height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] y = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                // Y is the integer luma of each pixel with weights 299, 587 and 114 per thousand,
                // so white (255, 255, 255) gives 255 × 1000 / 1000 = 255; both chroma planes are a
                // flat 128, so every frame here is grey, unlike a camera's.
                y[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
            }
            int chromaWidth = (width + 1) / 2, chromaHeight = (height + 1) / 2;
            byte[] chroma = new byte[chromaWidth * chromaHeight];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[]{new FramePlane(y, width, 1), new FramePlane(chroma, chromaWidth, 1),
                    new FramePlane(chroma.clone(), chromaWidth, 1)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            // The timestamp is always 0 here, whereas a camera Image carries its capture time.
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        FramePlane(byte[] bytes, int rowStride, int pixelStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
