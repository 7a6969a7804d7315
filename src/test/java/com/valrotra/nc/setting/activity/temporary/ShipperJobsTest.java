package com.valrotra.nc.setting.activity.temporary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityToaddBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.databinding.FragmentSetBinding;
import com.valrotra.nc.setting.SetFragment;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.SettingsSteps;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs S6 to S10: the station's shippers (货主). */
public class ShipperJobsTest extends AppTestCase {

    private static HuozhuInfoActivity openShippers(Host.Login login) {
        FragmentSetBinding set = Host.binding(Host.tab(Host.startLoggedIn(login), 2, SetFragment.class));
        Host.click(set.shipperInfo);
        return Host.next(HuozhuInfoActivity.class);
    }

    @Test
    public void browseAddEditAndDeleteShippers() {
        Host.Login login = Host.station();
        Host.server().put("shipper", Host.map("vid", login.vid, "lessee_id", 0, "name", "老刘", "phone", "13700000009",
                "real_time_states", 1, "historical_states", 0, "super_shipper_id", 0));
        HuozhuInfoActivity list = openShippers(login);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        String liu = Host.texts(SettingsSteps.row(lb.recyc.recyclerView, "老刘"));
        assertTrue(liu, liu.contains("实时数据:开启") && liu.contains("历史数据:关闭") && liu.contains("未关联"));

        // S7 add
        SettingsSteps.right(list);
        ToaddcsActivity add = Host.next(ToaddcsActivity.class);
        ActivityToaddBinding ab = Host.binding(add);
        ab.edtPerson.setText("老陈");
        ab.edtPhone.setText("13700000001");
        ab.cheRealstate.setChecked(true);
        SettingsSteps.right(add);
        Host.await("the shipper added", add::isFinishing);
        SettingsSteps.back(list);
        assertTrue(Host.texts(SettingsSteps.row(lb.recyc.recyclerView, "老陈")).contains("13700000001"));
        Map<String, Object> chen = shipper(login, "老陈");
        assertEquals(1, SettingsSteps.num(chen.get("real_time_states")));
        assertEquals(0, SettingsSteps.num(chen.get("historical_states")));

        // S8 edit
        SettingsSteps.tapInRow(lb.recyc.recyclerView, "老陈", R.id.re_reduce);
        ModifyhzActivity edit = Host.next(ModifyhzActivity.class);
        ActivityToaddBinding eb = Host.binding(edit);
        assertEquals("老陈", eb.edtPerson.getText().toString());
        assertTrue(eb.cheRealstate.isChecked());
        eb.edtPerson.setText("陈老板");
        eb.cheHisstate.setChecked(true);
        SettingsSteps.right(edit);
        Host.await("the shipper saved", edit::isFinishing);
        SettingsSteps.back(list);
        assertTrue(Host.texts(SettingsSteps.row(lb.recyc.recyclerView, "陈老板")).contains("历史数据:开启"));
        assertEquals(1, SettingsSteps.num(shipper(login, "陈老板").get("historical_states")));

        // S9 delete
        SettingsSteps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_tz);
        Host.click(Host.dialog().findViewById(R.id.btn_alert_ok));
        Host.await("the list without 老刘", () -> "操作成功！".equals(Host.toast())
                && !SettingsSteps.rows(lb.recyc.recyclerView).contains("老刘"));
        assertTrue(SettingsSteps.rows(lb.recyc.recyclerView).contains("陈老板"));
        List<Map<String, Object>> left = SettingsSteps.rowsOf("shipper", login.vid);
        assertEquals(1, left.size());
        assertEquals("陈老板", left.get(0).get("name"));
    }

    @Test
    public void bindAShipperToAPlatformShipperByItsQrCode() {
        Host.Login login = Host.station();
        Host.server().put("shipper", Host.map("vid", login.vid, "lessee_id", 0, "name", "老刘", "phone", "13700000009",
                "real_time_states", 0, "historical_states", 0, "super_shipper_id", 0));
        HuozhuInfoActivity list = openShippers(login);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        SettingsSteps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_print);
        assertEquals("货主未绑定！", Host.toast());
        SettingsSteps.scan(list, "{\"code\":\"8801\"}");
        Host.await("the binding saved", () -> "操作成功！".equals(Host.toast()));
        assertEquals(8801, SettingsSteps.num(shipper(login, "老刘").get("super_shipper_id")));
        lb.recyc.swipeLayout.autoRefresh();
        Host.await("the shipper shown as bound", () -> SettingsSteps.rows(lb.recyc.recyclerView).contains("已关联"));
        assertFalse(list.isFinishing());
    }

    @Test
    public void aShipperNeedsANameAndAPhone() {
        Host.Login login = Host.station();
        Host.server().put("shipper", Host.map("vid", login.vid, "lessee_id", 0, "name", "老刘", "phone", "13700000009",
                "real_time_states", 0, "historical_states", 0, "super_shipper_id", 0));
        HuozhuInfoActivity list = openShippers(login);
        SettingsSteps.right(list);
        ToaddcsActivity add = Host.next(ToaddcsActivity.class);
        ActivityToaddBinding ab = Host.binding(add);
        SettingsSteps.right(add);
        assertEquals("货主姓名不能为空", Host.toast());
        ab.edtPerson.setText("老陈");
        SettingsSteps.right(add);
        assertEquals("请输入手机号", Host.toast());
        assertFalse(add.isFinishing());
        add.onBackPressed();
        SettingsSteps.back(list);

        ActivityToolbarRefreshBinding lb = Host.binding(list);
        SettingsSteps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_reduce);
        ModifyhzActivity edit = Host.next(ModifyhzActivity.class);
        ActivityToaddBinding eb = Host.binding(edit);
        eb.edtPhone.setText("");
        SettingsSteps.right(edit);
        assertEquals("请输入手机号", Host.toast());
        assertFalse(edit.isFinishing());
        assertEquals(1, SettingsSteps.rowsOf("shipper", login.vid).size());
        assertEquals("13700000009", shipper(login, "老刘").get("phone"));
    }

    @Test
    public void aStaffMemberWithoutTheShipperPowersOnlyBrowses() {
        Host.Login station = Host.station();
        Host.server().put("shipper", Host.map("vid", station.vid, "lessee_id", 0, "name", "老刘", "phone", "13700000009",
                "real_time_states", 0, "historical_states", 0, "super_shipper_id", 0));
        HuozhuInfoActivity list = openShippers(SettingsSteps.staff(station, "listShipper"));
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        SettingsSteps.row(lb.recyc.recyclerView, "老刘");
        for (Runnable tap : new Runnable[]{() -> SettingsSteps.right(list),
                () -> SettingsSteps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_reduce),
                () -> SettingsSteps.tapInRow(lb.recyc.recyclerView, "老刘", R.id.re_tz)}) {
            org.robolectric.shadows.ShadowToast.reset();
            tap.run();
            assertEquals("用户暂无此权限！", Host.toast());
        }
        assertTrue(Host.dialog() == null || !Host.dialog().isShowing());
        assertEquals(null, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
        assertEquals(1, SettingsSteps.rowsOf("shipper", station.vid).size());
    }

    private static Map<String, Object> shipper(Host.Login login, String name) {
        for (Map<String, Object> s : SettingsSteps.rowsOf("shipper", login.vid)) {
            if (name.equals(s.get("name"))) {
                return s;
            }
        }
        throw new AssertionError("no shipper " + name);
    }
}
