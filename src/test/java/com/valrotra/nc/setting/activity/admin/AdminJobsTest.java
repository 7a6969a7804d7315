package com.valrotra.nc.setting.activity.admin;

import static com.valrotra.nc.testing.Steps.confirm;
import static com.valrotra.nc.testing.Steps.gone;
import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddadminBinding;
import com.valrotra.nc.databinding.ActivityModifyadminBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs S39 to S42: browse, add (role and permission tree), edit and delete admins from the settings tab. */
public class AdminJobsTest extends AppTestCase {

    /** The tick box of the permission tree's node with that name. */
    static CheckBox node(RecyclerView tree, String name) {
        return row(tree, name).findViewById(R.id.cb_select_tree);
    }

    /** Picks a role in the role dialog the 角色 field opens. */
    static void role(TextView field, String name) {
        Host.click(field);
        RecyclerView roles = Host.dialog().findViewById(R.id.recyclerview);
        Host.click(row(roles, name));
    }

    /** The state the manager's stored v_power gives the power with that code (1 when absent). */
    static int power(Map<String, Object> manager, String code) {
        int id = Host.powerId(code);
        for (Object o : (List<?>) manager.get("v_power")) {
            Map<?, ?> p = (Map<?, ?>) o;
            if (((Number) p.get("power_id")).intValue() == id) {
                return ((Number) p.get("power_state")).intValue();
            }
        }
        return 1;
    }

    static Map<String, Object> manager(String phone) {
        return Host.server().rows("manager").stream().filter(m -> phone.equals(m.get("phone"))).findFirst().orElse(null);
    }

    @Test
    public void addAnEmployeeWithOnePowerEditAndDeleteShowInTheListAndOnTheServer() {
        Host.Login login = Host.station();
        AdminActivity list = Steps.open(login, 2, R.id.admin_info, AdminActivity.class);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        RecyclerView rows = lb.recyc.recyclerView;
        // the logged-in manager's own row has no 修改 button
        assertEquals(android.view.View.INVISIBLE, row(rows, login.phone).findViewById(R.id.re_reduce).getVisibility());

        // S40: role 员工 loads its tree with nothing ticked; tick the device list
        right(list);
        AddAdminActivity add = Host.next(AddAdminActivity.class);
        ActivityAddadminBinding ab = Host.binding(add);
        role(ab.tevJse, "员工");
        assertFalse(node(ab.recyclerview, "listVeDevice").isChecked());
        Host.click(node(ab.recyclerview, "listVeDevice"));
        ab.edtName.setText("赵六");
        ab.edtPhone.setText("13500003333");
        ab.edtPass.setText("zl1234");
        right(add);
        Host.await("the add screen to close", add::isFinishing);
        Map<String, Object> stored = manager("13500003333");
        assertEquals(1, ((Number) stored.get("user_type")).intValue());
        assertEquals("zl1234", stored.get("password"));
        assertEquals(0, power(stored, "listVeDevice"));
        assertEquals(1, power(stored, "addVeDevice"));
        Host.back(list);
        row(rows, "赵六");

        // S41: the edit screen shows the stored powers; change the phone and tick one more
        Host.click(row(rows, "赵六").findViewById(R.id.re_reduce));
        ModifAdminActivity edit = Host.next(ModifAdminActivity.class);
        ActivityModifyadminBinding eb = Host.binding(edit);
        assertEquals("员工", eb.tevJse.getText().toString());
        assertTrue(node(eb.recyclerview, "listVeDevice").isChecked());
        Host.click(node(eb.recyclerview, "addVeDevice"));
        eb.edtPhone.setText("13500004444");
        right(edit);
        Host.await("the edit screen to close", edit::isFinishing);
        stored = manager("13500004444");
        assertEquals(0, power(stored, "addVeDevice"));
        assertEquals(0, power(stored, "listVeDevice"));
        Host.back(list);
        row(rows, "13500004444");

        // S42: delete after confirming
        Host.click(row(rows, "赵六").findViewById(R.id.re_tz));
        confirm();
        Host.await("the delete on the server", () -> manager("13500004444") == null);
        gone(rows, "赵六");
    }
}
