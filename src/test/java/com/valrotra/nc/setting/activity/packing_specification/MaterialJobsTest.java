/*
 * Takes one material through add, price edit and delete on the 物料管理 screen. That screen is reached
 * from the packing spec add form. After each step the test checks both the list rows and the
 * server's material table, where the material is found by this login's vid.
 */
package com.valrotra.nc.setting.activity.packing_specification;

import static com.valrotra.nc.testing.Steps.confirm;
import static com.valrotra.nc.testing.Steps.gone;
import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityPackingspecAddBinding;
import com.valrotra.nc.databinding.ActivityPackingspecBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.util.Map;

/** Jobs S36 to S38: add, edit and delete materials (物料) from the packing spec form's 物料管理. */
public class MaterialJobsTest extends AppTestCase {

    static Map<String, Object> material(Host.Login login) {
        // Returns the first material whose vid equals this login's vid, or null once none is left;
        // the delete step waits for that null.
        return Host.server().rows("material").stream()
                .filter(p -> ((Number) p.get("vid")).intValue() == login.vid).findFirst().orElse(null);
    }

    /** Settings → 包装规格 → 添加 → 物料管理. */
    static SpeciasActivity openMaterials(Host.Login login) {
        PackingSpecActivity specs = Steps.open(login, 2, R.id.packing_spac, PackingSpecActivity.class);
        // Steps.right on the spec list opens the add form; tvModify on that form opens the
        // material screen.
        right(specs);
        PackingSpecAddActivity add = Host.next(PackingSpecAddActivity.class);
        ActivityPackingspecAddBinding ab = Host.binding(add);
        Host.click(ab.tvModify);
        return Host.next(SpeciasActivity.class);
    }

    /** Types into the name/price dialog and presses 确定. */
    static void enter(String name, String price) {
        // The add and edit steps use the same dialog, with the same edt_name and edt_price ids, so
        // this helper serves both.
        Dialog d = Host.dialog();
        ((EditText) d.findViewById(R.id.edt_name)).setText(name);
        ((EditText) d.findViewById(R.id.edt_price)).setText(price);
        Host.click(d.findViewById(R.id.btn_alert_ok));
    }

    @Test
    public void addEditAndDeleteAMaterialShowInTheListAndOnTheServer() {
        Host.Login login = Host.station();
        SpeciasActivity materials = openMaterials(login);
        ActivityPackingspecBinding mb = Host.binding(materials);
        RecyclerView rows = mb.recyc.recyclerView;

        // S36: add
        right(materials);
        enter("胶带", "0.8");
        row(rows, "物料名称:胶带");
        // The price is compared as text, so the stored value must print as 0.8.
        assertEquals("0.8", material(login).get("price").toString());

        // S37: edit the price
        Host.click(row(rows, "物料名称:胶带"));
        // Tapping the row opens the dialog prefilled with that material's name.
        assertEquals("胶带", ((EditText) Host.dialog().findViewById(R.id.edt_name)).getText().toString());
        enter("胶带", "1.2");
        row(rows, "单价:1.2元");
        assertEquals("1.2", material(login).get("price").toString());

        // S38: delete after confirming
        Host.click(row(rows, "物料名称:胶带").findViewById(R.id.tv_delete));
        confirm();
        // The test waits for the server to drop the record before checking that the row is gone
        // from the list.
        Host.await("the delete on the server", () -> material(login) == null);
        gone(rows, "物料名称:胶带");
    }
}
