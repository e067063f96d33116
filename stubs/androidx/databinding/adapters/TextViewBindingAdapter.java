// Stand-in for androidx.databinding:databinding-adapters (TextViewBindingAdapter), which no registry
// here serves. Only the member that the committed binding classes call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
  /**
   * Sets the text unless the view already shows the same characters (null counts as empty), so a
   * rebind leaves an unchanged text, and the cursor in it, alone. Styled text is always set.
   */
  public static void setText(TextView view, CharSequence text) {
    final CharSequence oldText = view.getText();
    if (text == null ? oldText.length() == 0
        : !(text instanceof Spanned) && TextUtils.equals(text, oldText)) {
      return;
    }
    view.setText(text);
  }
}
