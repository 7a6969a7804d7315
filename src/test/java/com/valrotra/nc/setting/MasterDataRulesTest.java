/*
 * Checks the validation and permission rules behind the settings tab's master-data screens,
 * driving the app through the Host and Steps helpers. addScreen walks from a settings row to its
 * list and then to that list's add form. refused presses a form's submit, waits for one exact
 * refusal toast and checks that the form is still open. Each test logs in, opens tab 2 and, after
 * the refusals, counts the server's rows of a kind through Steps.stored to show that a refused
 * form stored nothing.
 */
package com.valrotra.nc.setting;

import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddadminBinding;
import com.valrotra.nc.databinding.ActivityEquipmentAddBinding;
import com.valrotra.nc.databinding.ActivityManagerWorkerAddBinding;
import com.valrotra.nc.databinding.ActivityModifyadminBinding;
import com.valrotra.nc.databinding.ActivityPackingspecAddBinding;
import com.valrotra.nc.databinding.ActivityPackingspecBinding;
import com.valrotra.nc.databinding.ActivityTenantManagerListAddBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.databinding.FragmentSetBinding;
import com.valrotra.nc.setting.activity.admin.AddAdminActivity;
import com.valrotra.nc.setting.activity.admin.AdminActivity;
import com.valrotra.nc.setting.activity.admin.ModifAdminActivity;
import com.valrotra.nc.setting.activity.equipment.EquipmentActivity;
import com.valrotra.nc.setting.activity.equipment.EquipmentAddActivity;
import com.valrotra.nc.setting.activity.packing_specification.PackingSpecActivity;
import com.valrotra.nc.setting.activity.packing_specification.PackingSpecAddActivity;
import com.valrotra.nc.setting.activity.packing_specification.SpeciasActivity;
import com.valrotra.nc.setting.activity.tenantmanager.TenantManagerActivity;
import com.valrotra.nc.setting.activity.tenantmanager.TenantManagerAddActivity;
import com.valrotra.nc.setting.activity.tenantmanager.TenantManagerListActivity;
import com.valrotra.nc.setting.activity.tenantmanager.TenantManagerListAddActivity;
import com.valrotra.nc.setting.activity.workers.ManagerWorkersActivity;
import com.valrotra.nc.setting.activity.workers.ManagerWorkersAddActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules the settings tab's master-data jobs (S20 to S42) rest on. */
public class MasterDataRulesTest extends AppTestCase {

    /** Opens a settings row's screen, then the screen its 添加 opens. */
    private static <T extends Activity> T addScreen(SetFragment set, int rowId, Class<? extends Activity> list, Class<T> add) {
        // right on the list is what leads to the add form here, so Host.next is expected to return
        // that form.
        Host.click(set.requireView().findViewById(rowId));
        right(Host.next(list));
        return Host.next(add);
    }

    /** Presses the form's submit and expects the refusal toast, the form still open. */
    private static void refused(Activity form, String toast) {
        // Clearing earlier toasts means the wait can only pass on a toast raised by this submit.
        ShadowToast.reset();
        right(form);
        Host.await(toast, () -> toast.equals(Host.toast()));
        // A refused form must not be finishing; an accepted one closes, as the other tests wait
        // for.
        assertFalse(form.isFinishing());
    }

    @Test
    public void formsWithARequiredFieldEmptyStayOpenAndStoreNothing() {
        Host.Login login = Host.station();
        AppActivity main = Host.startLoggedIn(login);
        SetFragment set = Host.tab(main, 2, SetFragment.class);

        EquipmentAddActivity deviceForm = addScreen(set, R.id.equipment, EquipmentActivity.class, EquipmentAddActivity.class);
        ActivityEquipmentAddBinding device = Host.binding(deviceForm);
        // Only the scale and printer codes are filled; the name and card-reader fields stay empty,
        // and the form is still refused with that toast.
        device.edtDtuNum.setText("SC-1");
        device.edtPrtNum.setText("PR-1");
        refused(deviceForm, "称头码  刷卡器码 打印机码 至少一项不能为空");
        // The single device counted is the one the station already had, so the refusal added none.
        assertEquals(1, Steps.stored(login, "device").size());

        // Nothing is typed in the tenant form, so its name check is the one that refuses it.
        refused(addScreen(set, R.id.tenant_info, TenantManagerActivity.class, TenantManagerAddActivity.class), "租户名称不能为空");
        assertEquals(0, Steps.stored(login, "lessee").size());

        ManagerWorkersAddActivity workerForm = addScreen(set, R.id.manag_lsg, ManagerWorkersActivity.class, ManagerWorkersAddActivity.class);
        ((ActivityManagerWorkerAddBinding) Host.binding(workerForm)).edtName.setText("王五");
        // Only the name is filled, so the phone check is the one that refuses the form.
        refused(workerForm, "手机号不能为空");
        assertEquals(0, Steps.stored(login, "worker").size());

        PackingSpecAddActivity specForm = addScreen(set, R.id.packing_spac, PackingSpecActivity.class, PackingSpecAddActivity.class);
        ActivityPackingspecAddBinding spec = Host.binding(specForm);
        spec.edtName.setText("十斤箱");
        // A name alone is not enough; the total cost is checked next.
        refused(specForm, "总费用不能为空");
        assertEquals(0, Steps.stored(login, "packing").size());

        // the material dialog: a price is required, and an edit must change something
        Host.server().put("material", Host.map("vid", login.vid, "name", "纸箱", "price", "1.50"));
        Host.click(spec.tvModify);
        SpeciasActivity materials = Host.next(SpeciasActivity.class);
        right(materials);
        ((EditText) Host.dialog().findViewById(R.id.edt_name)).setText("胶带");
        Steps.confirm();
        assertEquals("价格不能为空!", Host.toast());
        Host.dialog().dismiss();
        // The seeded row's dialog is confirmed as it opened; the refusal leaves the material count
        // at the single seeded row.
        Host.click(row(((ActivityPackingspecBinding) Host.binding(materials)).recyc.recyclerView, "纸箱"));
        Steps.confirm();
        assertEquals("不能重复添加!", Host.toast());
        assertEquals(1, Steps.stored(login, "material").size());
    }

    @Test
    public void adminFormsCheckTheRoleNameAndPasswordAndTheServerRefusesATakenPhone() {
        Host.Login login = Host.station();
        // This second manager supplies the row opened for editing, and the manager count of 2 at
        // the end is the station's own plus this one.
        Host.manager(login, "13800005555", 1, 0);
        AppActivity main = Host.startLoggedIn(login);
        SetFragment set = Host.tab(main, 2, SetFragment.class);
        Host.click(set.requireView().findViewById(R.id.admin_info));
        AdminActivity list = Host.next(AdminActivity.class);
        ActivityToolbarRefreshBinding lb = Host.binding(list);

        // S40: the role first, then name, phone, password; a phone already registered is refused
        right(list);
        AddAdminActivity add = Host.next(AddAdminActivity.class);
        ActivityAddadminBinding ab = Host.binding(add);
        ab.edtName.setText("赵六");
        // The station's own phone is given, so once every local check passes, the server is what
        // refuses it.
        ab.edtPhone.setText(login.phone);
        // The role is checked before the password, even though the name and phone are already
        // filled.
        refused(add, "请选择管理员角色");
        Host.click(ab.tevJse);
        Host.click(row(Host.dialog().findViewById(R.id.recyclerview), "老板"));
        refused(add, "密码不能为空");
        ab.edtPass.setText("zl1234");
        // Only with every field filled does the request reach the server, which rejects the taken
        // phone.
        refused(add, "该手机号已注册");

        // S41: the phone is required, and may not be another manager's
        Host.click(row(lb.recyc.recyclerView, "13800005555").findViewById(R.id.re_reduce));
        ModifAdminActivity edit = Host.next(ModifAdminActivity.class);
        ActivityModifyadminBinding eb = Host.binding(edit);
        eb.edtPhone.setText("");
        refused(edit, "手机号不能为空");
        eb.edtPhone.setText(login.phone);
        refused(edit, "该手机号已注册");

        // S27: a tenant's manager needs a password
        Host.server().put("lessee", Host.map("vid", login.vid, "pid", login.vid, "name", "东区租户"));
        Host.click(set.requireView().findViewById(R.id.tenant_info));
        TenantManagerActivity tenants = Host.next(TenantManagerActivity.class);
        Host.click(row(((ActivityToolbarRefreshBinding) Host.binding(tenants)).recyc.recyclerView, "东区租户"));
        right(Host.next(TenantManagerListActivity.class));
        TenantManagerListAddActivity tm = Host.next(TenantManagerListAddActivity.class);
        ActivityTenantManagerListAddBinding tb = Host.binding(tm);
        tb.edtName.setText("李四");
        tb.edtPhone.setText("13700009999");
        refused(tm, "密码不能为空");
        assertEquals(2, Steps.stored(login, "manager").size());
    }

    @Test
    public void aTenantsBossAddsAdminsWithTheTenantRolesAndSeesOnlyTheTenantsAdmins() {
        Host.Login login = Host.station();
        // The tenant id from the put is kept to bind the boss to it and to check lessee_id
        // afterwards.
        int tenant = ((Number) Host.server().put("lessee", Host.map("vid", login.vid, "pid", login.vid, "name", "东区租户")).get("id")).intValue();
        Host.Login tenantBoss = Host.manager(login, "13800006666", 2, tenant);
        AdminActivity list = Steps.open(tenantBoss, 2, R.id.admin_info, AdminActivity.class);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        // Finding the boss's own row shows the list has loaded before the station's phone is
        // checked as absent.
        row(lb.recyc.recyclerView, "13800006666");
        assertFalse(Steps.rows(lb.recyc.recyclerView).contains(login.phone));

        right(list);
        AddAdminActivity add = Host.next(AddAdminActivity.class);
        ActivityAddadminBinding ab = Host.binding(add);
        Host.click(ab.tevJse);
        Host.click(row(Host.dialog().findViewById(R.id.recyclerview), "员工"));
        ab.edtName.setText("钱七");
        ab.edtPhone.setText("13800007777");
        ab.edtPass.setText("qq1234");
        right(add);
        Host.await("the add screen to close", add::isFinishing);
        Map<String, Object> stored = Host.server().rows("manager").stream()
                .filter(m -> "13800007777".equals(m.get("phone"))).findFirst().orElseThrow();
        // 员工 picked by a tenant's boss is stored as user_type 3, while in AdminJobsTest the
        // station picking 员工 stores 1.
        assertEquals(3, ((Number) stored.get("user_type")).intValue());
        assertEquals(tenant, ((Number) stored.get("lessee_id")).intValue());
    }

    @Test
    public void anEmployeesPowersHideTheSettingsRowsAndRefuseTheButtons() {
        Host.Login login = Host.station();
        // The employee holds just listVeDevice, so the device row alone of those checked stays
        // visible.
        Host.Login employee = Host.manager(login, "13800008888", 1, 0, "listVeDevice");
        AppActivity main = Host.startLoggedIn(employee);
        SetFragment set = Host.tab(main, 2, SetFragment.class);
        FragmentSetBinding sb = Host.binding(set);
        assertEquals(View.VISIBLE, sb.equipment.getVisibility());
        assertEquals(View.GONE, sb.adminInfo.getVisibility());
        assertEquals(View.GONE, sb.tenantInfo.getVisibility());
        assertEquals(View.GONE, sb.managLsg.getVisibility());
        assertEquals(View.GONE, sb.packingSpac.getVisibility());

        Host.click(sb.equipment);
        EquipmentActivity devices = Host.next(EquipmentActivity.class);
        ActivityToolbarRefreshBinding db = Host.binding(devices);
        // The list opens, but a row's delete button answers with the no-permission toast.
        Host.click(row(db.recyc.recyclerView, "一号秤").findViewById(R.id.re_tz));
        assertEquals("用户暂无此权限！", Host.toast());
        // Resetting first proves that the add press raises its own toast.
        ShadowToast.reset();
        right(devices);
        assertEquals("用户暂无此权限！", Host.toast());
        // No screen was started by the refused add, and the device count stays at one.
        assertNull(shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(1, Steps.stored(login, "device").size());
    }
}
