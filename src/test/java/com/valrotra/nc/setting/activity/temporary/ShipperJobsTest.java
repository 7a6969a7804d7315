/*
 * Drives the station's shipper screens against the test host's server: listing, adding, editing,
 * deleting, binding by QR code, required fields, and refusal for a staff member without change
 * powers. Each test seeds the shipper 老刘 through liu and opens the list through openShippers. It
 * then acts on rows and forms. Finally it checks both the rendered rows and the stored shipper
 * rows, read back by shipper or Steps.stored.
 */
package com.valrotra.nc.setting.activity.temporary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityToaddBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs S6 to S10: the station's shippers (货主). */
public class ShipperJobsTest extends AppTestCase {

    /**
     * Opens the shipper list as the given login, from tab 2 of the main screen through its
     * shipper_info entry.
     */
    private static HuozhuInfoActivity openShippers(Host.Login login) {
        return Steps.open(login, 2, R.id.shipper_info, HuozhuInfoActivity.class);
    }

    @Test
    public void browseAddEditAndDeleteShippers() {
        Host.Login login = Host.station();
        liu(login, 1);
        HuozhuInfoActivity list = openShippers(login);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        String liu = Host.texts(Steps.row(lb.recyc.recyclerView, "老刘"));
        // The seeded row shows realTime 1 as real-time on, history 0 as off, and super_shipper_id
        // 0 as unlinked. The row text is the assertion message, so a failure shows what was
        // rendered.
        assertTrue(liu, liu.contains("实时数据:开启") && liu.contains("历史数据:关闭") && liu.contains("未关联"));

        // S7 add
        Steps.right(list);
        // The toolbar's right button on the list opens the add form.
        ToaddcsActivity add = Host.next(ToaddcsActivity.class);
        ActivityToaddBinding ab = Host.binding(add);
        ab.edtPerson.setText("老陈");
        ab.edtPhone.setText("13700000001");
        ab.cheRealstate.setChecked(true);
        Steps.right(add);
        // Waits until the add form finishes itself after saving, then brings the list back to the
        // front before its rows are read.
        Host.await("the shipper added", add::isFinishing);
        Host.back(list);
        assertTrue(Host.texts(Steps.row(lb.recyc.recyclerView, "老陈")).contains("13700000001"));
        Map<String, Object> chen = shipper(login, "老陈");
        // The ticked real-time box is stored as 1 and the untouched history box as 0.
        assertEquals(1, Steps.integer(chen.get("real_time_states")));
        assertEquals(0, Steps.integer(chen.get("historical_states")));

        // S8 edit
        Steps.tapInRow(lb.recyc.recyclerView, "老陈", R.id.re_reduce);
        // The row's re_reduce control opens the edit form, prefilled from the stored shipper as
        // the next two assertions check.
        ModifyhzActivity edit = Host.next(ModifyhzActivity.class);
        ActivityToaddBinding eb = Host.binding(edit);
        assertEquals("老陈", eb.edtPerson.getText().toString());
        assertTrue(eb.cheRealstate.isChecked());
        eb.edtPerson.setText("陈老板");
        eb.cheHisstate.setChecked(true);
        Steps.right(edit);
        Host.await("the shipper saved", edit::isFinishing);
        Host.back(list);
        assertTrue(Host.texts(Steps.row(lb.recyc.recyclerView, "陈老板")).contains("历史数据:开启"));
        // Looked up by the new name, since the edit renamed 老陈.
        assertEquals(1, Steps.integer(shipper(login, "陈老板").get("historical_states")));

        // S9 delete
        Steps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_tz);
        // re_tz asks for confirmation before deleting, and confirm accepts it.
        Steps.confirm();
        // Waits for both the success toast and the disappearance of 老刘 from the rows.
        Host.await("the list without 老刘", () -> "操作成功！".equals(Host.toast())
                && !Steps.rows(lb.recyc.recyclerView).contains("老刘"));
        assertTrue(Steps.rows(lb.recyc.recyclerView).contains("陈老板"));
        List<Map<String, Object>> left = Steps.stored(login, "shipper");
        // Only the edited shipper remains stored after the delete.
        assertEquals(1, left.size());
        assertEquals("陈老板", left.get(0).get("name"));
    }

    @Test
    public void bindAShipperToAPlatformShipperByItsQrCode() {
        Host.Login login = Host.station();
        liu(login, 0);
        HuozhuInfoActivity list = openShippers(login);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        // re_print on an unbound shipper only toasts that it is not bound. Scanning a payload
        // whose code is 8801 then binds it.
        Steps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_print);
        assertEquals("货主未绑定！", Host.toast());
        Steps.scan(list, "{\"code\":\"8801\"}");
        Host.await("the binding saved", () -> "操作成功！".equals(Host.toast()));
        // The scanned code is stored as super_shipper_id.
        assertEquals(8801, Steps.integer(shipper(login, "老刘").get("super_shipper_id")));
        // A pull-to-refresh reloads the list so the row shows the shipper as linked. The list
        // screen stays open throughout.
        lb.recyc.swipeLayout.autoRefresh();
        Host.await("the shipper shown as bound", () -> Steps.rows(lb.recyc.recyclerView).contains("已关联"));
        assertFalse(list.isFinishing());
    }

    @Test
    public void aShipperNeedsANameAndAPhone() {
        Host.Login login = Host.station();
        liu(login, 0);
        HuozhuInfoActivity list = openShippers(login);
        Steps.right(list);
        ToaddcsActivity add = Host.next(ToaddcsActivity.class);
        ActivityToaddBinding ab = Host.binding(add);
        // An empty submit is refused for the name first. Once the name is filled, the phone is
        // refused next. The form stays open after both refusals.
        Steps.right(add);
        assertEquals("货主姓名不能为空", Host.toast());
        ab.edtPerson.setText("老陈");
        Steps.right(add);
        assertEquals("请输入手机号", Host.toast());
        assertFalse(add.isFinishing());
        // Leaves the add form without saving before editing the seeded shipper.
        add.onBackPressed();
        Host.back(list);

        ActivityToolbarRefreshBinding lb = Host.binding(list);
        Steps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_reduce);
        ModifyhzActivity edit = Host.next(ModifyhzActivity.class);
        ActivityToaddBinding eb = Host.binding(edit);
        // Clearing the phone on edit is refused the same way. The stored shipper count and the
        // original phone stay unchanged.
        eb.edtPhone.setText("");
        Steps.right(edit);
        assertEquals("请输入手机号", Host.toast());
        assertFalse(edit.isFinishing());
        assertEquals(1, Steps.stored(login, "shipper").size());
        assertEquals("13700000009", shipper(login, "老刘").get("phone"));
    }

    @Test
    public void aStaffMemberWithoutTheShipperPowersOnlyBrowses() {
        Host.Login station = Host.station();
        liu(station, 0);
        // The staff login holds only listShipper.
        HuozhuInfoActivity list = openShippers(Host.staff(station, "listShipper"));
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        Steps.row(lb.recyc.recyclerView, "老刘");
        // Covers each of the three change taps: the add button, then edit and delete in the row
        // for 老刘.
        for (Runnable tap : new Runnable[]{() -> Steps.right(list),
                () -> Steps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_reduce),
                () -> Steps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_tz)}) {
            // Clears recorded toasts so each tap must show its own refusal rather than the
            // previous one.
            org.robolectric.shadows.ShadowToast.reset();
            tap.run();
            assertEquals("用户暂无此权限！", Host.toast());
        }
        // No confirmation dialog is left showing and no screen was started.
        assertTrue(Host.dialog() == null || !Host.dialog().isShowing());
        assertEquals(null, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
        assertEquals(1, Steps.stored(station, "shipper").size());
    }

    /** The shipper 老刘 set up earlier, with real-time data on (1) or off (0), history off, bound to no platform shipper. */
    private static void liu(Host.Login login, int realTime) {
        // Written straight to the host server under the login's vid with lessee_id 0, so the
        // shipper exists before any screen opens.
        Host.server().put("shipper", Host.map("vid", login.vid, "lessee_id", 0, "name", "老刘", "phone", "13700000009",
                "real_time_states", realTime, "historical_states", 0, "super_shipper_id", 0));
    }

    /**
     * Finds a stored shipper of this login by exact name and fails the test with that name if none
     * matches. With duplicate names, the first stored one is returned.
     */
    private static Map<String, Object> shipper(Host.Login login, String name) {
        for (Map<String, Object> s : Steps.stored(login, "shipper")) {
            if (name.equals(s.get("name"))) {
                return s;
            }
        }
        throw new AssertionError("no shipper " + name);
    }
}
