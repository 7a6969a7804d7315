/*
 * Walks the tenant screens reached from the settings tab: adding a tenant, opening its manager
 * list from the tenant row, and adding a manager to it. After each form closes, the test reads the
 * host server's lessee and manager rows to check the stored fields and their link to the station's
 * vid. It then goes back to the list to find the new row's text.
 */
package com.valrotra.nc.setting.activity.tenantmanager;

import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static org.junit.Assert.assertEquals;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityTenantManagerAddBinding;
import com.valrotra.nc.databinding.ActivityTenantManagerListAddBinding;
import com.valrotra.nc.databinding.ActivityTenantManagerListBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.util.Map;

/** Jobs S24 to S27: tenants (租户) and their managers from the settings tab. */
public class TenantJobsTest extends AppTestCase {

    @Test
    public void addATenantThenAManagerForItShowInTheListsAndOnTheServer() {
        Host.Login login = Host.station();
        // Opens the tenant list from tab 2 through its tenant_info entry.
        TenantManagerActivity tenants = Steps.open(login, 2, R.id.tenant_info, TenantManagerActivity.class);
        ActivityToolbarRefreshBinding tb = Host.binding(tenants);

        // S25: add a tenant
        right(tenants);
        TenantManagerAddActivity add = Host.next(TenantManagerAddActivity.class);
        ActivityTenantManagerAddBinding ab = Host.binding(add);
        ab.edtName.setText("东区租户");
        right(add);
        // The form finishing is the signal that the save completed, and only then is the server
        // read.
        Host.await("the add screen to close", add::isFinishing);
        // Takes the first lessee named 东区租户, and orElseThrow fails the test when the add never
        // reached the server.
        Map<String, Object> tenant = Host.server().rows("lessee").stream()
                .filter(t -> "东区租户".equals(t.get("name"))).findFirst().orElseThrow();
        // A new tenant's pid is the station's vid.
        assertEquals(login.vid, ((Number) tenant.get("pid")).intValue());

        // S24: the list shows it; S26: its managers
        Host.back(tenants);
        // The tenant row's text carries the tenant-name label, and clicking the row opens that
        // tenant's managers.
        Host.click(row(tb.recyc.recyclerView, "租户名称:东区租户"));
        TenantManagerListActivity managers = Host.next(TenantManagerListActivity.class);
        ActivityTenantManagerListBinding mb = Host.binding(managers);

        // S27: add a manager to the tenant
        right(managers);
        TenantManagerListAddActivity addManager = Host.next(TenantManagerListAddActivity.class);
        ActivityTenantManagerListAddBinding mab = Host.binding(addManager);
        mab.edtName.setText("李四");
        mab.edtPhone.setText("13700001111");
        mab.edtPass.setText("abc123");
        right(addManager);
        Host.await("the add screen to close", addManager::isFinishing);
        Map<String, Object> manager = Host.server().rows("manager").stream()
                .filter(m -> "13700001111".equals(m.get("phone"))).findFirst().orElseThrow();
        // The manager is tied to the tenant just made through lessee_id, and the password is
        // stored exactly as entered.
        assertEquals(tenant.get("id"), manager.get("lessee_id"));
        assertEquals("abc123", manager.get("password"));
        assertEquals(login.vid, ((Number) manager.get("vid")).intValue());
        Host.back(managers);
        // Back on the manager list, both the name line and the phone line of the new manager are
        // looked up.
        row(mb.listPeasant, "管理员姓名:李四");
        row(mb.listPeasant, "管理员手机号:13700001111");
    }
}
