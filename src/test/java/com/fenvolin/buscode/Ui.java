package com.fenvolin.buscode;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

/** The lists of the dialogs the ride-code screens show, and the soldier-card holder they serve. */
public final class Ui {

    private Ui() {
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
}
