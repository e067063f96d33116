/*
 * Walks one user through adding a receiving address and then picking it from the address list in
 * its picking mode. The add form is filled through its binding, its district and nearby-place
 * dialogs are tapped by their text, and the saved record is read back from the server's per-user
 * data. The list is a Compose screen, so its rows are found and clicked through Hall's semantics
 * helpers, and the pick is checked from the activity's result.
 */
package com.fenvolin.serviceHall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.basemodule.manager.UserInfoManager;
import com.fenvolin.serviceHall.Hall;
import com.fenvolin.serviceHall.model.AddressData;
import com.fenvolin.shiyanbus.Screens;
import com.fenvolin.shiyanbus.Server;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/** Receiving addresses: adding one with the district picker and a nearby place, then picking it from the list. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    /**
     * Its users map, keyed by mobile, holds each user's saved addresses.
     */
    private final ApiStandIn server = Server.standIn();

    @After
    public void tearDown() {
        UserInfoManager.INSTANCE.logout();
        Screens.resetRouter();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void addressAddedFromANearbyPlaceIsPickedFromTheList() {
        // A random mobile makes it very likely the user is new, so the first saved address below
        // is the one added here.
        String mobile = Hall.newMobile();
        Server.login(mobile);
        // The locate step needs fine location, granted on the application before the form opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        ARouter.getInstance().build("/service_hall/AddAddressActivity").navigation();
        AddAddressActivity form = (AddAddressActivity) Screens.next();
        // Save stays off until the form is filled.
        assertFalse(form.mBinding.btnSave.isEnabled());
        form.mBinding.edtUserName.setText("周敏");
        form.mBinding.edtUserPhone.setText("13900004444");
        // The mask over the district field opens the picker dialog; tapping a district writes it
        // into the field.
        form.mBinding.vAreaMask.performClick();
        Hall.tapText(Hall.dialogShowing(form, "张湾区"), "张湾区");
        assertEquals("张湾区", form.mBinding.edtArea.getText().toString());

        // Nearby places around the phone's location (the AMap stand-ins: a point in Maojian, places within 1 km).
        form.mBinding.btnLocate.performClick();
        // Picking a nearby place replaces the district chosen above and fills the street line with
        // the place's name and address.
        Hall.tapText(Hall.dialogShowing(form, "人民北路小区"), "人民北路小区");
        assertEquals("茅箭区", form.mBinding.edtArea.getText().toString());
        assertEquals("人民北路小区人民北路12号", form.mBinding.edtAddress.getText().toString());
        form.mBinding.switchDefaultAddress.setChecked(true);
        form.mBinding.btnSave.performClick();
        Hall.waitFor("the saved address", form::isFinishing);
        // The saved record's address field holds only city and district; the street line is stored
        // apart from it.
        Map<String, Object> saved = ((List<Map<String, Object>>) server.users.get(mobile).get("addresses")).get(0);
        assertEquals("十堰市茅箭区", saved.get("address"));
        assertEquals(true, saved.get("hasDef"));

        // An application form picks it from the list.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtra("jumpType", "from");
        // Built directly rather than routed so its result code and intent can be read from its
        // shadow.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        // The list loads from the server after start, so the row is polled through Compose frames.
        Hall.waitFor("the address listed", () -> Hall.composeText(list, "人民北路小区人民北路12号") != null);
        assertNotNull(Hall.composeText(list, "已设默认"));
        Hall.clickCompose(list, "人民北路小区人民北路12号");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(list).getResultCode());
        // The picked address comes back as a serializable extra with the saved name.
        AddressData picked = (AddressData) Shadows.shadowOf(list).getResultIntent().getSerializableExtra("address_data");
        assertEquals("周敏", picked.getName());
    }
}
