/*
 * Logs a staff member holding only the listShipper and listFarmer powers into the settings tab and
 * checks the rows: lineDetail, shipperInfo and farmerInfo are visible, while payCard and
 * myVepaManage are gone. Clicking the shipper row must then open HuozhuInfoActivity.
 */
package com.valrotra.nc.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valrotra.nc.databinding.FragmentSetBinding;
import com.valrotra.nc.setting.activity.temporary.HuozhuInfoActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;

import org.junit.Test;

/** The settings tab's rows follow the powers stored at log-in: a denied power hides its row. */
public class SettingsGatesTest extends AppTestCase {

    @Test
    public void aStaffMemberSeesOnlyTheRowsTheirPowersAllow() {
        Host.Login staff = Host.staff(Host.station(), "listShipper", "listFarmer");
        FragmentSetBinding b = Host.binding(Host.tab(Host.startLoggedIn(staff), 2, SetFragment.class));
        assertEquals(View.VISIBLE, b.lineDetail.getVisibility());
        assertEquals(View.VISIBLE, b.shipperInfo.getVisibility());
        assertEquals(View.VISIBLE, b.farmerInfo.getVisibility());
        assertEquals(View.GONE, b.payCard.getVisibility());
        assertEquals(View.GONE, b.myVepaManage.getVisibility());
        Host.click(b.shipperInfo);
        Host.next(HuozhuInfoActivity.class);
    }
}
