package com.fenvolin.buslive;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenvolin.buslive.db.CollectedLineDatabase;
import com.fenvolin.buslive.db.SearchHistoryDatabase;
import com.fenvolin.shiyanbus.Server;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.BusLiveEndpoints;

/**
 * What the real-time bus tests share: a start with the stand-in's bus clock at a Beijing time of the test's choice,
 * a host activity for the nearby tab, and waiting for answers that come back through the io thread.
 */
final class BusLiveTesting {

    private BusLiveTesting() {
    }

    /**
     * A test's start: the server stand-in running its buses as at hh:mm (Beijing time) on an ordinary day, location
     * permission granted, and no collected lines or search history left from another test (the databases are
     * process-wide singletons that outlive a test's application).
     */
    static void start(int hour, int minute) {
        Server.standIn();
        busesAt(hour, minute);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                CollectedLineDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).collectedLineDao().deleteAll();
                SearchHistoryDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).searchHistoryDao()
                        .deleteAllByAppKey("YOUR_APP_KEY");
            }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the stand-in's buses as at hh:mm (Beijing time). */
    static void busesAt(int hour, int minute) {
        long millis = ZonedDateTime.of(2026, 12, 16, hour, minute, 0, 0, ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
        BusLiveEndpoints.clock = () -> millis;
    }

    static void realClock() {
        BusLiveEndpoints.clock = System::currentTimeMillis;
    }

    /** Runs the main looper, moving its clock on, until the condition holds, for at most 20 s. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 20 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A fragment in a plain activity, as a tab of the main screen holds it. */
    static <T extends Fragment> T host(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** The texts of the TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
