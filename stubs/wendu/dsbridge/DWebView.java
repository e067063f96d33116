// Stand-in for DSBridge's DWebView (wendu.dsbridge), which no registry serves: the WebView that the
// app's BaseWebView extends. The app registers no JavaScript objects on it, so it is a plain WebView.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
