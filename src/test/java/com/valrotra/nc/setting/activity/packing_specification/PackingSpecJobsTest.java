/*
 * Takes one packing spec through add, edit and delete from the settings tab. A material is seeded
 * first so it can be picked on the add form. Each step is checked on the spec list and on the
 * server's packing record for this login's vid. Numbers are compared with BigDecimal.compareTo, so
 * values such as 10 and 10.00 count as equal whatever scale the server returns.
 */
package com.valrotra.nc.setting.activity.packing_specification;

import static com.valrotra.nc.testing.Steps.confirm;
import static com.valrotra.nc.testing.Steps.gone;
import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityPackingspecAddBinding;
import com.valrotra.nc.databinding.ActivityPackingspecBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** Jobs S32 to S35: browse, add, edit and delete packing specs (包装规格) from the settings tab. */
public class PackingSpecJobsTest extends AppTestCase {

    private static Map<String, Object> spec(Host.Login login) {
        // Returns the first packing spec with this login's vid, or null after the delete.
        return Host.server().rows("packing").stream()
                .filter(p -> ((Number) p.get("vid")).intValue() == login.vid).findFirst().orElse(null);
    }

    @Test
    public void addEditAndDeleteASpecWithAMaterialShowInTheListAndOnTheServer() {
        Host.Login login = Host.station();
        // The seeded material 纸箱 is what the tvAdd menu offers for pick.
        Host.server().put("material", Host.map("vid", login.vid, "name", "纸箱", "price", "1.50"));
        PackingSpecActivity list = Steps.open(login, 2, R.id.packing_spac, PackingSpecActivity.class);
        ActivityPackingspecBinding lb = Host.binding(list);
        RecyclerView rows = lb.recyc.recyclerView;

        // S33: add, with one material; the trucking cost is left empty
        right(list);
        PackingSpecAddActivity add = Host.next(PackingSpecAddActivity.class);
        ActivityPackingspecAddBinding ab = Host.binding(add);
        ab.edtName.setText("十斤箱");
        ab.edtPacweight.setText("10");
        ab.edtMaching.setText("0.5");
        ab.edtTotal.setText("2");
        // tvAdd opens a menu of the station's materials, from which 纸箱 is chosen.
        Host.click(ab.tvAdd);
        Steps.menuItem("纸箱");
        right(add);
        Host.await("the add screen to close", add::isFinishing);
        Map<String, Object> stored = spec(login);
        assertEquals("十斤箱", stored.get("name"));
        // compareTo ignores scale, so 10 matches whatever decimals brokerage_weight is stored
        // with.
        assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(stored.get("brokerage_weight").toString())));
        // The picked material is stored as the first entry of v_brokerage_list.
        assertEquals("纸箱", ((Map<?, ?>) ((List<?>) stored.get("v_brokerage_list")).get(0)).get("name"));
        // S32: the list reloads on the add screen's event
        row(rows, "物料:纸箱");

        // S34: edit the total cost
        Host.click(row(rows, "十斤箱"));
        PackingSpecModifyActivity edit = Host.next(PackingSpecModifyActivity.class);
        ActivityPackingspecAddBinding eb = Host.binding(edit);
        // The trucking cost left empty on add shows as 0.00 on the edit screen.
        assertEquals("0.00", eb.edtTrucking.getText().toString());
        eb.edtTotal.setText("2.5");
        right(edit);
        Host.await("the edit screen to close", edit::isFinishing);
        assertEquals(0, new BigDecimal("2.5").compareTo(new BigDecimal(spec(login).get("total_expenses").toString())));
        // Only the total changes: the weight is still 10 after the edit.
        assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(spec(login).get("brokerage_weight").toString())));
        // The list shows the new total as 2.50元, with two decimals.
        row(rows, "包装单价:2.50元");

        // S35: delete after confirming
        Host.click(row(rows, "十斤箱").findViewById(R.id.tv_delete));
        confirm();
        // The test waits for the server's record to go before checking that the row is gone.
        Host.await("the delete on the server", () -> spec(login) == null);
        gone(rows, "十斤箱");
    }
}
