/*
 * One test drives the sheet through a fixed sequence: a home address is seeded on the server user
 * before login, three keywords are typed one after another into et_search, a stop is picked, and
 * the sheet is reopened to clear the history. Results arrive asynchronously, so each step polls
 * the list with Hall.waitFor. @Config pins the screen at 411 by 891 dp, which fixes how many rows
 * the RecyclerView lays out as children; these are the only rows rowTexts sees.
 */
package com.fenvolin.buslive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.buslive.activity.NewStationDetailActivity;
import com.fenvolin.buslive.fragment.NearByStationFragment;
import com.fenvolin.buslive.fragment.SearchFragment;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The search sheet, opened from the nearby tab's search bar: lines, places and stops for a keyword with the keyword
 * marked and "more" for a long section; a picked stop goes into the history, which the trash icon clears after a
 * confirmation; a logged-in user's home address shows in its shortcut.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchFragmentTest {

    @Before
    public void setUp() {
        BusLiveTesting.start(8, 3);
    }

    @After
    public void tearDown() {
        Hall.realClock();
        Screens.resetRouter();
    }

    /**
     * Collects the titles of the rows laid out as children, in screen order. Rows whose layout has
     * no tv_title are skipped, so the counts below are of titled rows only.
     */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) texts.add(title.getText().toString());
        }
        return texts;
    }

    @Test
    public void searchesMarksExpandsKeepsAndClearsHistory() {
        Map<String, Object> home = new HashMap<>();
        home.put("id", 1);
        home.put("locationName", "人民北路小区");
        home.put("latitudeInfo", "32.6310");
        home.put("longitudeInfo", "110.7985");
        home.put("locationType", 1);
        List<Map<String, Object>> addresses = new ArrayList<>();
        addresses.add(home);
        // The address goes into the server's record for this number before login, so the sheet's
        // home shortcut, tv_home_address, shows its locationName once loaded.
        Server.standIn().userOf("13900000008").put("commonlyAddresses", addresses);
        Server.login("13900000008");

        NearByStationFragment tab = Hall.host(new NearByStationFragment());
        tab.getView().findViewById(R.id.ll_search).performClick();
        // The sheet is added by tag to the tab's child fragment manager and gets its view later,
        // so both are waited for before it is read.
        Hall.waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("SearchFragment") != null
                && tab.getChildFragmentManager().findFragmentByTag("SearchFragment").getView() != null);
        SearchFragment sheet = (SearchFragment) tab.getChildFragmentManager().findFragmentByTag("SearchFragment");
        View root = sheet.getView();
        Hall.waitFor(() -> ((TextView) root.findViewById(R.id.tv_home_address)).getText().toString().equals("人民北路小区"));
        RecyclerView list = root.findViewById(R.id.rv_list);

        // "人民": three places from the map search and two stops, the keyword coloured in each title.
        ((EditText) root.findViewById(R.id.et_search)).setText("人民");
        Hall.waitFor(() -> rowTexts(list).size() == 5);
        assertEquals(List.of("人民广场", "市人民医院门诊部", "人民北路小区", "人民公园", "人民医院"), rowTexts(list));
        Spanned marked = (Spanned) ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText();
        ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, marked.getSpanStart(spans[0]));
        // A single span from 0 to 2 covers exactly the two characters of 人民, so child 1's title
        // starts with the keyword and nothing else in it is coloured.
        assertEquals(2, marked.getSpanEnd(spans[0]));

        // "1": four line directions (1 and 12), three shown until "more", below a divider; a place (人民北路12号).
        ((EditText) root.findViewById(R.id.et_search)).setText("1");
        Hall.waitFor(() -> rowTexts(list).size() == 4);
        // Child 1 holds the line section's more control, visible because the section has four
        // directions and shows three.
        View more = list.getChildAt(1).findViewById(R.id.tv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Hall.waitFor(() -> rowTexts(list).size() == 4);

        // A stop picked from the results opens its detail and is kept in the history.
        ((EditText) root.findViewById(R.id.et_search)).setText("医院");
        Hall.waitFor(() -> rowTexts(list).contains("人民医院"));
        // The stop's position among the results is not fixed, so every laid-out row is scanned and
        // the one titled 人民医院 is tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().equals("人民医院")) list.getChildAt(i).performClick();
        }
        // The tap starts the stop detail, which Robolectric records as the application's next
        // started activity.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewStationDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Reopened, the sheet lists the history; the trash icon clears it after the confirmation.
        tab.getView().findViewById(R.id.ll_search).performClick();
        // The sheet is looked up again under its tag, and the wait also requires its list to show
        // the stop kept in the history.
        Hall.waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("SearchFragment") != null
                && tab.getChildFragmentManager().findFragmentByTag("SearchFragment").getView() != null
                && rowTexts(tab.getChildFragmentManager().findFragmentByTag("SearchFragment").getView().findViewById(R.id.rv_list)).contains("人民医院"));
        SearchFragment again = (SearchFragment) tab.getChildFragmentManager().findFragmentByTag("SearchFragment");
        RecyclerView history = again.getView().findViewById(R.id.rv_list);
        history.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // The confirmation is the sheet's only child fragment. Its dialog is created after it is
        // added, hence the second wait before tapping the positive button from basemodule's
        // layout.
        Hall.waitFor(() -> again.getChildFragmentManager().getFragments().size() == 1);
        DialogFragment confirm = (DialogFragment) again.getChildFragmentManager().getFragments().get(0);
        Hall.waitFor(() -> confirm.getDialog() != null);
        confirm.getDialog().findViewById(com.fenvolin.basemodule.R.id.tv_positive).performClick();
        // Confirming empties the history, leaving no titled row in the list.
        Hall.waitFor(() -> rowTexts(history).isEmpty());
    }
}
