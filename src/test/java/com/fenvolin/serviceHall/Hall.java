package com.fenvolin.serviceHall;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.BusLiveEndpoints;

/**
 * What the tests do on screens: wait for the stand-in's answers, see which screen the program asked Android for, tap
 * dialogs and rows, read rows, pay; and the bus clock of the stand-in.
 */
public final class Hall {

    private Hall() {
    }

    /**
     * Runs the main looper until the condition holds (network answers come back on it), for up to 1000 rounds of 20 ms
     * (20 s); its clock moves on with the wait, so animations (a list's pull-to-refresh) and frames run too. A caller
     * that needs more each round (a Compose frame) does it in its condition.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for: " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor("the condition", condition);
    }

    /** A fragment in a plain activity, as a tab of the main screen holds it. */
    public static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** The intent of the next screen the program asked Android for, or null. */
    public static Intent started() {
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the program to ask Android for the screen of the class (passing over others it started), up to 20 s. */
    public static Intent startedOf(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " started", () -> {
            for (Intent next = started(); next != null; next = started()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The window of the dialog fragment that the activity shows with the text, waiting up to 20 s for it. */
    public static View dialogShowing(FragmentActivity activity, String text) {
        View[] found = new View[1];
        waitFor("a dialog showing " + text, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.isAdded() && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                    if (shows(root, text)) {
                        found[0] = root;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the positive button of the alert that shows the text. */
    public static void confirmAlert(FragmentActivity activity, String text) {
        dialogShowing(activity, text).findViewById(com.fenvolin.basemodule.R.id.tv_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row (of a list inside root) or the view that shows the text. */
    public static void tapText(View root, String text) {
        layOutLists(root);
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View
                && !(target.getParent() instanceof RecyclerView)) {
            target = (View) target.getParent();
        }
        target.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void layOutLists(View view) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, 1080, view.getMeasuredHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOutLists(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The view (the root or one of its children) that shows the text, or null. */
    public static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The list's row at the position, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** The text of the view with the id in the list's row (its child) at the index. */
    public static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The phone has the Alipay app (something answers its alipays: links). */
    public static void alipayInstalled() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.eg.android.AlipayGphone";
        info.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), info);
    }

    /** The user pays the next Alipay order. */
    public static void alipayPaysNext() {
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "");
        paid.put("memo", "");
        PayTask.setNextResult(paid);
    }

    /** An order made the way the program makes it: its own Retrofit call to the stand-in, with the common params. */
    @SuppressWarnings("unchecked")
    public static <T> T call(java.util.function.Function<Map<String, Object>, io.reactivex.rxjava3.core.Observable<com.fenvolin.basemodule.network.ApiResponse<T>>> api,
                             Object... keyValues) {
        Map<String, Object> body = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) body.put((String) keyValues[i], keyValues[i + 1]);
        com.fenvolin.basemodule.network.ApiResponse<T> response =
                api.apply(com.fenvolin.basemodule.base.BaseRequestParam.INSTANCE.addCommonParamWithMap(body)).blockingFirst();
        if (!response.getSuccess()) throw new AssertionError("refused: " + response.getMsg().getMessage());
        return response.getData();
    }

    public static <T> T api(Class<T> type) {
        return com.fenvolin.basemodule.network.ApiClient.Companion.getInstance().createRetrofit(type);
    }

    /** Whether the payment set by alipayPaysNext has been made (the Alipay stand-in has used it). */
    public static boolean alipayPaid() {
        try {
            java.lang.reflect.Field next = PayTask.class.getDeclaredField("nextResult");
            next.setAccessible(true);
            return next.get(null) == null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps what starts the camera for one side of the ID card, runs the camera screen (its stand-in writes the
     * picture) and hands its result back, as Android returns a result; waits until the upload's answer has reached
     * the screen.
     */
    public static void photograph(android.app.Activity screen, standin.ApiStandIn server, Runnable tap) {
        int stored = server.files.size();
        tap.run();
        waitFor("the camera", () -> Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent camera = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        org.robolectric.shadows.ShadowActivity shot = Shadows.shadowOf(org.robolectric.Robolectric
                .buildActivity(com.baidu.ocr.ui.camera.CameraActivity.class, camera).setup().get());
        Shadows.shadowOf(screen).receiveResult(camera, shot.getResultCode(), shot.getResultIntent());
        ShadowLooper.idleMainLooper();
        // The screen holds the picture's URL once the upload's answer has closed its "正在上传" dialog.
        android.app.Dialog uploading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor("the upload", () -> server.files.size() == stored + 1 && !uploading.isShowing());
    }

    /**
     * Runs the main looper through a few frames, each after a layout request on the Compose view: Compose measures a
     * changed list when the window draws, which this host doesn't do, or when it is laid out.
     */
    public static void frames(android.app.Activity activity) {
        for (int i = 0; i < 5; i++) {
            View compose = find(activity.getWindow().getDecorView(), androidx.compose.ui.platform.AndroidComposeView.class::isInstance);
            if (compose != null) compose.requestLayout();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** The node of the activity's Compose content that shows the text, or null. */
    public static androidx.compose.ui.semantics.SemanticsNode composeText(android.app.Activity activity, String text) {
        frames(activity);
        View compose = find(activity.getWindow().getDecorView(), androidx.compose.ui.platform.AndroidComposeView.class::isInstance);
        if (compose == null) return null;
        return findNode(((androidx.compose.ui.platform.AndroidComposeView) compose).getSemanticsOwner()
                .getUnmergedRootSemanticsNode(), text);
    }

    /** Taps the nearest clickable around the Compose text. */
    public static void clickCompose(android.app.Activity activity, String text) {
        androidx.compose.ui.semantics.SemanticsNode node = composeText(activity, text);
        if (node == null) throw new AssertionError("nothing shows " + text);
        androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> click =
                androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick();
        while (node != null && !node.getConfig().contains(click)) node = node.getParent();
        if (node == null) throw new AssertionError(text + " is not clickable");
        node.getConfig().get(click).getAction().invoke();
        frames(activity);
    }

    private static androidx.compose.ui.semantics.SemanticsNode findNode(androidx.compose.ui.semantics.SemanticsNode node, String text) {
        androidx.compose.ui.semantics.SemanticsPropertyKey<java.util.List<androidx.compose.ui.text.AnnotatedString>> key =
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText();
        if (node.getConfig().contains(key)) {
            for (androidx.compose.ui.text.AnnotatedString shown : node.getConfig().get(key)) {
                if (shown.getText().equals(text)) return node;
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode found = findNode(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String newMobile() {
        return "137" + String.format("%08d", (long) (Math.random() * 1e8));
    }

    /** Runs the stand-in's buses as at hh:mm (Beijing time) on an ordinary day. */
    public static void busesAt(int hour, int minute) {
        long millis = ZonedDateTime.of(2026, 12, 16, hour, minute, 0, 0, ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
        BusLiveEndpoints.clock = () -> millis;
    }

    public static void realClock() {
        BusLiveEndpoints.clock = System::currentTimeMillis;
    }
}
