/*
 * Exercises the commonly-used-address screen of a logged-in user through its real UI. Each test
 * opens the screen by its router path, follows taps into SearchPoiActivity, picks a searched place
 * and saves, then reopens the screen to see what the server kept. Helpers poll with Hall.waitFor
 * because lists and dialogs fill asynchronously. Setup starts PlanTesting and teardown restores
 * the real clock and resets the router, so later tests don't inherit them.
 */
package com.fenvolin.buslineplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvolin.buslineplan.activity.CommonlyAddressActivity;
import com.fenvolin.buslineplan.activity.SearchPoiActivity;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The commonly used addresses of a logged-in user: home and others set through the address editor
 * (SearchPoiActivity), changed and deleted through the edit dialog; the next visit lists what the last one saved.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonlyAddressActivityTest {

    @Before
    public void setUp() {
        // Called before every test so each one starts from the same planning setup.
        PlanTesting.start(8, 0);
    }

    @After
    public void tearDown() {
        Hall.realClock();
        Screens.resetRouter();
    }

    /**
     * Opens a fresh address screen and returns once the home line has text, either the placeholder
     * or a saved place, meaning the list has loaded.
     */
    private static CommonlyAddressActivity openAddresses() {
        ARouter.getInstance().build("/bus_line_plan/CommonlyAddressActivity").navigation();
        // Screens.next returns the activity the navigation just started.
        CommonlyAddressActivity activity = (CommonlyAddressActivity) Screens.next();
        TextView home = activity.findViewById(R.id.tv_home_address);
        Hall.waitFor(() -> home.getText().length() > 0);
        return activity;
    }

    /** Searches the editor for a keyword, picks the first place found and saves. */
    private static void pickAndSave(SearchPoiActivity editor, String keyword, String remark) {
        ((EditText) editor.findViewById(R.id.et_search)).setText(keyword);
        RecyclerView found = editor.findViewById(R.id.rv_poi_list);
        // Also requiring the first row to contain the keyword keeps a stale result list from an
        // earlier search from being picked.
        Hall.waitFor(() -> found.getAdapter().getItemCount() > 0
                && ((TextView) Hall.row(found, 0).findViewById(R.id.simple_address)).getText().toString().contains(keyword));
        PlanTesting.tapRow(found, 0);
        // A null remark leaves the remark field as the editor filled it.
        if (remark != null) ((EditText) editor.findViewById(R.id.et_remark)).setText(remark);
        editor.findViewById(R.id.tv_save).performClick();
        // Waiting for the editor to finish means the save has completed before the caller reopens
        // the address screen.
        Hall.waitFor(editor::isFinishing);
    }

    /** Taps a row of the edit dialog that the activity shows. */
    private static void tapInDialog(Activity activity, int id) {
        // The dialog shows asynchronously after the tap, so the test waits for it before looking
        // up the row inside it.
        Hall.waitFor(() -> dialog(activity) != null);
        dialog(activity).getDialog().findViewById(id).performClick();
    }

    /**
     * Returns the first shown DialogFragment, or null when none has a dialog yet, which is what
     * tapInDialog polls on.
     */
    private static DialogFragment dialog(Activity activity) {
        for (Fragment fragment : ((CommonlyAddressActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) return (DialogFragment) fragment;
        }
        return null;
    }

    /**
     * Always looks at row 0 of the other-address list, the only row these tests edit.
     */
    private static View otherRow(CommonlyAddressActivity activity, int id) {
        RecyclerView others = activity.findViewById(R.id.rv_other_address);
        return Hall.row(others, 0).findViewById(id);
    }

    private static String otherRowText(CommonlyAddressActivity activity, int id) {
        return ((TextView) otherRow(activity, id)).getText().toString();
    }

    @Test
    public void setsHomeAndAnotherPlaceChangesOneAndDeletesIt() {
        Server.login("13600000001");
        CommonlyAddressActivity addresses = openAddresses();
        // Before any home is set, the home line shows the placeholder prompt.
        assertEquals("点击设置家的地址", ((TextView) addresses.findViewById(R.id.tv_home_address)).getText().toString());

        addresses.findViewById(R.id.cl_home).performClick();
        pickAndSave((SearchPoiActivity) Screens.next(), "五堰", null);
        RecyclerView others = addresses.findViewById(R.id.rv_other_address);
        ((BaseQuickAdapter<?, ?>) others.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        pickAndSave((SearchPoiActivity) Screens.next(), "体育", "健身");

        // Reopening the screen shows what the server saved rather than the state held by the old
        // activity.
        addresses = openAddresses();
        // Kept in an effectively final copy because addresses is reassigned and the lambda cannot
        // capture it.
        CommonlyAddressActivity listed = addresses;
        Hall.waitFor(() -> "五堰商场".equals(((TextView) listed.findViewById(R.id.tv_home_address)).getText().toString())
                && ((RecyclerView) listed.findViewById(R.id.rv_other_address)).getAdapter().getItemCount() == 2);
        assertEquals("健身", otherRowText(addresses, R.id.tv_label));
        assertEquals("市体育中心", otherRowText(addresses, R.id.tv_address));

        // The operation icon on the row opens the edit dialog with its edit and delete rows.
        otherRow(addresses, R.id.iv_operation).performClick();
        tapInDialog(addresses, R.id.ll_address_edit);
        // Editing the row reopens the address editor, and the new place and label replace the old
        // ones.
        pickAndSave((SearchPoiActivity) Screens.next(), "火车站", "车站");

        addresses = openAddresses();
        // Same activity as addresses, copied for use inside lambdas.
        CommonlyAddressActivity changed = addresses;
        Hall.waitFor(() -> ((RecyclerView) changed.findViewById(R.id.rv_other_address)).getAdapter().getItemCount() == 2
                && "十堰火车站".equals(otherRowText(changed, R.id.tv_address)));
        assertEquals("车站", otherRowText(addresses, R.id.tv_label));

        otherRow(addresses, R.id.iv_operation).performClick();
        tapInDialog(addresses, R.id.ll_address_delete);
        // Deleting removes one row from the list of other addresses.
        Hall.waitFor(() -> ((RecyclerView) changed.findViewById(R.id.rv_other_address)).getAdapter().getItemCount() == 1);
        // Deleting the other address leaves the home address untouched.
        assertEquals("五堰商场", ((TextView) addresses.findViewById(R.id.tv_home_address)).getText().toString());
    }

    @Test
    public void savingWithoutAPlaceIsRefusedOnTheSpot() {
        Server.login("13600000002");
        CommonlyAddressActivity addresses = openAddresses();
        addresses.findViewById(R.id.cl_company).performClick();
        SearchPoiActivity editor = (SearchPoiActivity) Screens.next();
        // Cleared so the toast read below can only come from this save tap.
        ShadowToast.reset();
        editor.findViewById(R.id.tv_save).performClick();
        // The refusal toast is read right after the click, with no polling, as the check runs at
        // once.
        assertEquals("请选择地点", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }
}
