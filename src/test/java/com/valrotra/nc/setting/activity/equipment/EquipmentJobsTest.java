/*
 * Takes a device through add, edit and delete from the settings device list, checking each step
 * both in the list rows and in the server's device rows. The device helper finds a row by this
 * station's vid and a name, returning null when there is none, which the delete step waits on. The
 * station's existing 一号秤 is found first and must still exist after the delete.
 */
package com.valrotra.nc.setting.activity.equipment;

import static com.valrotra.nc.testing.Steps.confirm;
import static com.valrotra.nc.testing.Steps.gone;
import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static com.valrotra.nc.testing.Steps.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityEquipmentAddBinding;
import com.valrotra.nc.databinding.ActivityEquipmentModifyBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.util.Map;

/** Jobs S20 to S23: browse, add, edit and delete devices from the settings tab. */
public class EquipmentJobsTest extends AppTestCase {

    private static Map<String, Object> device(Host.Login login, String name) {
        return Host.server().rows("device").stream()
                .filter(d -> ((Number) d.get("vid")).intValue() == login.vid && name.equals(d.get("name")))
                .findFirst().orElse(null);
    }

    @Test
    public void addEditAndDeleteADeviceShowInTheListAndOnTheServer() {
        Host.Login login = Host.station();
        EquipmentActivity list = Steps.open(login, 2, R.id.equipment, EquipmentActivity.class);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        RecyclerView rows = lb.recyc.recyclerView;
        row(rows, "编号:一号秤");

        // S21: add, the scale and printer codes scanned, the card reader's typed
        right(list);
        EquipmentAddActivity add = Host.next(EquipmentAddActivity.class);
        ActivityEquipmentAddBinding ab = Host.binding(add);
        ab.edtName.setText("二号秤");
        Host.click(ab.imgDtuScan);
        // scan fills the field whose scan button was just clicked.
        scan(add, "SC-100");
        ab.edtDtuNums.setText("CR-200");
        Host.click(ab.imgPrtScan);
        scan(add, "PR-300");
        assertEquals("PR-300", ab.edtPrtNum.getText().toString());
        right(add);
        Host.await("the add screen to close", add::isFinishing);
        Map<String, Object> stored = device(login, "二号秤");
        // Scale code is stored as iot_token, card reader as iot_token2, printer as pr_topic1.
        assertEquals("SC-100", stored.get("iot_token"));
        assertEquals("CR-200", stored.get("iot_token2"));
        assertEquals("PR-300", stored.get("pr_topic1"));
        Host.back(list);
        row(rows, "编号:二号秤");

        // S22: edit its codes (typed and scanned)
        Host.click(row(rows, "编号:二号秤").findViewById(R.id.re_reduce));
        EquipmentModifyActivity edit = Host.next(EquipmentModifyActivity.class);
        ActivityEquipmentModifyBinding eb = Host.binding(edit);
        // The edit screen opens filled with the stored codes.
        assertEquals("SC-100", eb.edtDtuNum.getText().toString());
        Host.click(eb.imgDtuScan);
        scan(edit, "SC-101");
        eb.edtDtuNums.setText("CR-201");
        right(edit);
        Host.await("the edit screen to close", edit::isFinishing);
        assertEquals("SC-101", device(login, "二号秤").get("iot_token"));
        assertEquals("CR-201", device(login, "二号秤").get("iot_token2"));
        Host.back(list);
        // Finding the new card-reader text shows the list reloaded after the edit.
        row(rows, "刷卡器码:CR-201");

        // S23: delete it after confirming
        Host.click(row(rows, "编号:二号秤").findViewById(R.id.re_tz));
        confirm();
        gone(rows, "编号:二号秤");
        Host.await("the delete on the server", () -> device(login, "二号秤") == null);
        // Only the chosen device was deleted.
        assertTrue(device(login, "一号秤") != null);
    }
}
