// Stand-in for androidx.databinding:databinding-adapters (ImageViewBindingAdapter), which no
// registry here serves. Only the member that the committed binding classes call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
  public static void setImageDrawable(ImageView view, Drawable drawable) {
    view.setImageDrawable(drawable);
  }
}
