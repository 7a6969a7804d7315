/*
 * Edits the station's own settings from the settings tab and checks that a save reaches the host
 * server. The station is seeded with an order fee and an address so the screen's loaded values can
 * be awaited. The test then hits the empty-name and empty-days refusals before a full save.
 * Finally it reads the stored station row back through station, by vid.
 */
package com.valrotra.nc.setting.activity.vegroup;

import static org.junit.Assert.assertEquals;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.databinding.ActivityVegroupDetailBinding;
import com.valrotra.nc.databinding.FragmentSetBinding;
import com.valrotra.nc.setting.SetFragment;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.SettingsSteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Map;

/** Job S1: the station's own settings (合作社信息). */
public class StationSettingsTest extends AppTestCase {

    @Test
    public void editTheStationsSettingsSavesThemOnTheServer() {
        // Shared opening-price choices the screen picks from: 1 is timed pricing and 2 is farmer
        // pricing.
        SettingsSteps.shared("opening_price_type", Host.map("id", 1, "name", "定时开价"), Host.map("id", 2, "name", "农户开价"));
        Host.Login login = Host.station(Host.map("is_order_fee", 1, "order_fee", "1.5", "address", "东村"));
        AppActivity main = Host.startLoggedIn(login);
        FragmentSetBinding set = Host.binding(Host.tab(main, 2, SetFragment.class));
        Host.click(set.lineDetail);
        VegroupDetailActivity screen = Host.next(VegroupDetailActivity.class);
        ActivityVegroupDetailBinding b = Host.binding(screen);
        // The seeded address appearing marks that the stored settings were loaded into the form.
        Host.await("the station's settings", () -> "东村".equals(b.edtAddress.getText().toString()));
        assertEquals("1.5", b.edtOrder.getText().toString());

        b.edtName.setText("");
        Host.click(b.btnSave);
        assertEquals("合作社名称不能为空！", Host.toast());

        b.edtName.setText("西山合作社");
        Host.click(b.tevNum);
        // Picking 两张 is later checked as order_printer_num 2.
        Steps.pick("两张");
        Host.click(b.tevOpricetype);
        // With timed pricing chosen, an empty days field is refused.
        Steps.pick("定时开价");
        b.edtOppriday.setText("");
        Host.click(b.btnSave);
        assertEquals("定时开价天数不能为空", Host.toast());
        b.edtOppriday.setText("7");
        // Entered as 2.345, the fee must come back equal in value to 2.35. compareTo is used so
        // the stored scale does not matter.
        b.edtOrder.setText("2.345");
        Host.click(b.btnSave);
        Host.await("the save", () -> "保存成功！".equals(Host.toast()));

        Map<String, Object> st = station(login.vid);
        assertEquals("西山合作社", st.get("name"));
        assertEquals(2, Steps.integer(st.get("order_printer_num")));
        assertEquals(1, Steps.integer(st.get("opening_price_type")));
        assertEquals(7, Steps.integer(st.get("opening_price_days")));
        assertEquals(0, new BigDecimal("2.35").compareTo(new BigDecimal(String.valueOf(st.get("order_fee")))));
    }

    /**
     * Finds the station row whose id is the login's vid and fails the test if there is none.
     */
    private static Map<String, Object> station(int vid) {
        for (Map<String, Object> s : Host.server().rows("station")) {
            if (Steps.integer(s.get("id")) == vid) {
                return s;
            }
        }
        throw new AssertionError("no station " + vid);
    }
}
