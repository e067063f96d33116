package com.fenvolin.buscode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Waiting for the stand-in's answers, and tapping rows of the lists and dialogs the screens show. */
public final class Ui {

    private Ui() {
    }

    /**
     * Runs the main looper (its clock too, for posted and animated work) until the condition holds; the network answers
     * come back on it. Up to 20 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The list (R.id.rv_items) of the dialog open in the fragment manager. */
    public static RecyclerView dialogList(FragmentManager manager) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                RecyclerView list = ((DialogFragment) f).getDialog().getWindow().getDecorView().findViewById(R.id.rv_items);
                if (list != null) return list;
            }
        }
        throw new AssertionError("no dialog open");
    }

    /** Taps the row of the list that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View label = find(row, text);
            if (label != null) {
                // The row or the view in it that listens (some lists listen on the label only).
                View target = label;
                while (target != row && !target.hasOnClickListeners()) target = (View) target.getParent();
                target.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the view or one of its children shows the text. */
    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** A user with the real-name check done (张军) who holds a soldier card (5007), logged in; the card's number. */
    public static String loggedInSoldier(standin.ApiStandIn server, String mobile) {
        java.util.Map<String, Object> user = server.userOf(mobile);
        user.put("certName", "张军");
        user.put("certNo", "420302198001011234");
        user.put("hasCert", 1);
        String cardNo = standin.BusCodeEndpoints.issueCard(server, mobile, "5007");
        com.fenvolin.shiyanbus.Server.login(mobile);
        return cardNo;
    }

    public static String newMobile() {
        return "139" + String.format("%08d", (long) (Math.random() * 1e8));
    }
}
