/*
 * Checks that a staff member holding only viewing powers can open the bills tab's screens but is
 * refused every add or change tried there. A boss login seeds a shipper and one bill dated today
 * on the host server. The staff login then taps tiles of the bills tab and the add or row actions
 * of each screen opened. refused is called after each tap to check the refusal toast and clear it.
 */
package com.valrotra.nc.statistical;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityBillSalesTotalBinding;
import com.valrotra.nc.statistical.activity.Artificially.ArtificiallyActivity;
import com.valrotra.nc.statistical.activity.Operating.OperatingListActivity;
import com.valrotra.nc.statistical.activity.billhis.BillhisActivity;
import com.valrotra.nc.statistical.activity.shipment.BillSalesTotalActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.time.LocalDate;

/** The powers behind jobs B9 to B24: a staff member may look at the bills but not add to or change them. */
public class BillsPowersTest extends AppTestCase {

    /**
     * The toast text expected when the login lacks the power.
     */
    private static final String REFUSED = "用户暂无此权限！";

    /** The latest toast refuses; cleared, so that the next step must show its own. */
    private static void refused() {
        assertEquals(REFUSED, Host.toast());
        // Without this reset, a later step that shows no toast would still find this one.
        org.robolectric.shadows.ShadowToast.reset();
    }

    @Test
    public void staffWithOnlyListPowersIsRefusedEveryChange() {
        Host.Login boss = Host.station();
        // The shipper's id is read from the stored row so the bill can reference it by sid.
        int sid = ((Number) Host.server().put("shipper", Host.map("vid", boss.vid, "name", "李老板")).get("id")).intValue();
        // A bill dated today for that shipper, so the shipment list has a row to tap.
        Host.server().put("bill", Host.map("vid", boss.vid, "sid", sid, "billtime", LocalDate.now().toString(), "weight", 100,
                "num", 2, "brokerage", 0, "receivables", 200, "packaging_fee", 0, "other_fee", 0, "status", 0));
        // Powers for sections and lists only, with none for adding or changing.
        Host.Login staff = Host.staff(boss, "huozhu", "others", "listBillSales", "listReceivable",
                "listVeTemporaryWorkerPayment", "listVeTemporaryWorkerAccount");
        AppActivity main = Host.startLoggedIn(staff);
        BillNumberFragment bills = Host.tab(main, 1, BillNumberFragment.class);
        // the sections the powers huozhu/others show, but the advance tiles hidden by theirs
        assertEquals(View.VISIBLE, bills.requireView().findViewById(R.id.line_others).getVisibility());
        assertEquals(View.GONE, bills.requireView().findViewById(R.id.line_l7).getVisibility());
        // The line_l6 tile is clickable but refused.
        Host.click(bills.requireView().findViewById(R.id.line_l6));
        refused();

        Host.click(bills.requireView().findViewById(R.id.line_l3));
        BillSalesTotalActivity shipments = Host.next(BillSalesTotalActivity.class);
        Steps.right(shipments);
        refused();
        ActivityBillSalesTotalBinding sb = Host.binding(shipments);
        // Waits for the bill of 李老板 to be listed before tapping the first row.
        Steps.awaitRows(sb.recyc.recyclerView, "李老板");
        Host.click(Steps.row(sb.recyc.recyclerView, 0));
        refused();

        Host.click(bills.requireView().findViewById(R.id.line_l4));
        Steps.right(Host.next(BillhisActivity.class));
        refused();

        Host.click(bills.requireView().findViewById(R.id.line_l5));
        Host.click(Host.next(ArtificiallyActivity.class).findViewById(R.id.tv_add));
        refused();

        Host.click(bills.requireView().findViewById(R.id.line_l8));
        Steps.right(Host.next(OperatingListActivity.class));
        refused();
    }
}
