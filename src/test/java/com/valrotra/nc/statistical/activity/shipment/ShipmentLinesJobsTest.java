/*
 * Checks the shipment-line screens against the stub server, in two tests. The first seeds a plan,
 * a weighing and a bill with one bill_line dated today, then opens ShipmentActivity. It edits that
 * line through ShipmentModifyActivity and PackingManagerActivity, checking the total the screen
 * recomputes after each change, then the record the server keeps and the reloaded list. The second
 * logs in a staff member with no powers and checks that tapping a line is refused with a toast and
 * opens nothing.
 */
package com.valrotra.nc.statistical.activity.shipment;

import static com.valrotra.nc.testing.Steps.amount;
import static com.valrotra.nc.testing.Steps.confirm;
import static com.valrotra.nc.testing.Steps.farmer;
import static com.valrotra.nc.testing.Steps.input;
import static com.valrotra.nc.testing.Steps.record;
import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static com.valrotra.nc.testing.Steps.weighing;
import static com.valrotra.nc.testing.TransactionSteps.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityModifychuhuoBinding;
import com.valrotra.nc.databinding.ActivityPackingManagerBinding;
import com.valrotra.nc.databinding.ActivityShipmentBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Map;

/** Job X6: today's shipment lines and editing one (screens nothing in the app opens: started by intent). */
public class ShipmentLinesJobsTest extends AppTestCase {

    @Test
    public void x6BrowseAndEditShipmentLines() {
        Host.Login login = Host.station();
        Map<String, Object> plan = plan(login, "老王");
        weighing(login, farmer(login, "张三"), plan, "120", "20", "1.5");
        // Both the bill and the line are stamped with today's date so the list of today's lines
        // picks them up.
        String today = LocalDate.now().toString();
        Map<String, Object> bill = Host.server().put("bill", Host.map("vid", login.vid, "sid", plan.get("shipper_id"),
                "billtime", today, "status", 0, "brokerage", "0"));
        // The line's receivables of 210 is the total the list shows until the edit is saved.
        Map<String, Object> line = Host.server().put("bill_line", Host.map("vid", login.vid, "billid", bill.get("id"),
                "sid", plan.get("shipper_id"), "order_id", plan.get("id"), "billtime", today, "num", 10, "weight", "100",
                "in_price", "2", "brokerage", "0.1", "receivables", "210", "packaging_fee", "0", "other_fee", "0"));
        Host.startLoggedIn(login);
        ShipmentActivity screen = Host.launch(ShipmentActivity.class);
        ActivityShipmentBinding b = Host.binding(screen);
        // Moves the looper clock forward so delayed loading on the screen runs before the list is
        // checked.
        Host.pass(1000);
        Host.await("today's line", () -> Host.texts(screen).contains("农产品:白菜.一级"));
        assertTrue(Host.texts(screen), Host.texts(screen).contains("合计:210元"));

        // edit: packing, weight and another fee; the server keeps the total the screen showed
        Host.server().put("packing", Host.map("vid", login.vid, "name", "纸箱", "weight", "10", "total_expenses", "1.5"));
        Host.click(row(b.recyc.recyclerView, 0));
        ShipmentModifyActivity modify = Host.next(ShipmentModifyActivity.class);
        ActivityModifychuhuoBinding mb = Host.binding(modify);
        Host.await("the plan's transactions", () -> mb.tvDetail.getText().toString().equals("1笔交易-实收100.00斤"));
        assertEquals("210.00", mb.tevTongji.getText().toString());
        Host.click(mb.tvPackModify);
        PackingManagerActivity packs = Host.next(PackingManagerActivity.class);
        // Tapping the count cell of the first packing row opens the number entry that input and
        // right fill and confirm.
        Host.click(row(((ActivityPackingManagerBinding) Host.binding(packs)).listPeasant, 0).findViewById(R.id.tv_num));
        input(packs, "10");
        right(packs);
        Host.await("the packs", () -> "225.00".equals(mb.tevTongji.getText().toString())); // 10 × 10斤 × (2 + 0.1) + 10 × 1.5
        // Clearing the weight makes the save refuse with a toast and leave the screen open, before
        // 120 is entered.
        mb.tevChzl.setText("");
        right(modify);
        assertEquals("重量不能为空", Host.toast());
        mb.tevChzl.setText("120");
        Host.click(mb.tevOtherPrice);
        ((TextView) Host.dialog().findViewById(R.id.edt_name)).setText("运费");
        ((TextView) Host.dialog().findViewById(R.id.edt_price)).setText("10");
        confirm();
        assertEquals("277.00", mb.tevTongji.getText().toString()); // 120 × (2 + 0.1) + 15 + 10
        right(modify);
        // The modify screen finishing is the sign that the save went through to the server.
        Host.await("the edit", modify::isFinishing);
        Map<String, Object> saved = record("bill_line", line);
        // The stored receivables and weight must match what the screen showed (277 and 120), not
        // the seeded 210 and 100.
        assertTrue(amount("277", saved.get("receivables")));
        assertTrue(amount("120", saved.get("weight")));
        // After the edit, time passes so the list screen reloads and shows the new total with the
        // 15 packing fee.
        Host.pass(1000);
        Host.await("the reloaded list", () -> Host.texts(screen).contains("合计:277元"));
        assertTrue(Host.texts(screen).contains("包装费:15元"));
    }

    @Test
    public void x6StaffWithoutThePowerCannotEditALine() {
        Host.Login station = Host.station();
        Map<String, Object> plan = plan(station, "老王");
        String today = LocalDate.now().toString();
        // A line with billid 0 and only the fields needed to show it, which is enough for the
        // refusal check.
        Host.server().put("bill_line", Host.map("vid", station.vid, "billid", 0, "sid", plan.get("shipper_id"),
                "order_id", plan.get("id"), "billtime", today, "num", 10, "weight", "100", "in_price", "2"));
        // No power codes are passed to staff, so every power is refused for this log-in.
        Host.startLoggedIn(Host.staff(station));
        ShipmentActivity screen = Host.launch(ShipmentActivity.class);
        Host.pass(1000);
        Host.await("today's line", () -> Host.texts(screen).contains("农产品:白菜.一级"));
        Host.click(row(((ActivityShipmentBinding) Host.binding(screen)).recyc.recyclerView, 0));
        assertEquals("用户暂无此权限！", Host.toast());
        // No started activity means the modify screen was never opened.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
