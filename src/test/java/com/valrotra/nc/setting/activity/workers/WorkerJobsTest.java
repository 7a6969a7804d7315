/*
 * Adds, renames and deletes a temporary worker through the worker screens opened from the settings
 * tab. After each step it checks both the list rows and the worker rows on the host server.
 */
package com.valrotra.nc.setting.activity.workers;

import static com.valrotra.nc.testing.Steps.confirm;
import static com.valrotra.nc.testing.Steps.gone;
import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityManagerWorkerAddBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.util.Map;

/** Jobs S28 to S31: browse, add, edit and delete temporary workers from the settings tab. */
public class WorkerJobsTest extends AppTestCase {

    /**
     * Returns the first stored worker with this login's vid and phone, or null. The edit keeps the
     * phone, so the phone identifies the same worker before and after the rename and shows its
     * deletion.
     */
    private static Map<String, Object> worker(Host.Login login, String phone) {
        return Host.server().rows("worker").stream()
                .filter(w -> ((Number) w.get("vid")).intValue() == login.vid && phone.equals(w.get("phone")))
                .findFirst().orElse(null);
    }

    @Test
    public void addEditAndDeleteAWorkerShowInTheListAndOnTheServer() {
        Host.Login login = Host.station();
        // Tab 2's manag_lsg entry opens the worker list.
        ManagerWorkersActivity list = Steps.open(login, 2, R.id.manag_lsg, ManagerWorkersActivity.class);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        RecyclerView rows = lb.recyc.recyclerView;

        // S29: add
        right(list);
        ManagerWorkersAddActivity add = Host.next(ManagerWorkersAddActivity.class);
        ActivityManagerWorkerAddBinding ab = Host.binding(add);
        ab.edtName.setText("王五");
        ab.edtPhone.setText("13600002222");
        right(add);
        // The form finishing marks the saved add, and the stored row is then checked by phone.
        Host.await("the add screen to close", add::isFinishing);
        assertEquals("王五", worker(login, "13600002222").get("name"));
        Host.back(list);

        // S28 shows it; S30: edit its name
        Host.click(row(rows, "王五").findViewById(R.id.re_reduce));
        ManagerWorkersModifyActivity edit = Host.next(ManagerWorkersModifyActivity.class);
        ActivityManagerWorkerAddBinding eb = Host.binding(edit);
        assertEquals("13600002222", eb.edtPhone.getText().toString());
        eb.edtName.setText("王五一");
        right(edit);
        Host.await("the edit screen to close", edit::isFinishing);
        assertEquals("王五一", worker(login, "13600002222").get("name"));
        Host.back(list);
        // The renamed row is looked up again after returning to the list.
        row(rows, "王五一");

        // S31: delete after confirming
        Host.click(row(rows, "王五一").findViewById(R.id.re_tz));
        confirm();
        Host.await("the delete on the server", () -> worker(login, "13600002222") == null);
        gone(rows, "王五一");
    }
}
