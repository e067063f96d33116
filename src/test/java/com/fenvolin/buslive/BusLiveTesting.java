package com.fenvolin.buslive;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolin.buslive.db.CollectedLineDatabase;
import com.fenvolin.buslive.db.SearchHistoryDatabase;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Server;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * What the real-time bus tests share: a start with the stand-in's bus clock at a Beijing time of the test's choice.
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
        Hall.busesAt(hour, minute);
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
