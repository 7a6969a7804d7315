/*
 * Exercises the home tab's weighing, tare, power and material rules under Robolectric. Each test
 * seeds a station, plans, farmers or orders on the test server through Host and Steps, then starts
 * HomeFragment. It taps a button on a farmer's row and drives the opened screen through its
 * data-binding fields. Refusals are checked by their toast and by the server's stored "order" rows
 * staying unchanged. Weights entered with weight_unit 2 are stored doubled in 斤. Host.await and
 * Host.pause hold each step until the asynchronous loads and saves have landed.
 */
package com.valrotra.nc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valrotra.nc.App;
import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityOfferJiaoyBinding;
import com.valrotra.nc.databinding.ActivitySelectoneBinding;
import com.valrotra.nc.databinding.ActivitySelectone1Binding;
import com.valrotra.nc.databinding.ActivitySelecttwoBinding;
import com.valrotra.nc.databinding.ActivityToOfferBinding;
import com.valrotra.nc.databinding.FragmentHomeBinding;
import com.valrotra.nc.home.activity.OfferToJiaoyActivity;
import com.valrotra.nc.home.activity.SelectOne1Activity;
import com.valrotra.nc.home.activity.SelectOneActivity;
import com.valrotra.nc.home.activity.SelectTwoActivity;
import com.valrotra.nc.home.activity.ToOfferAvtivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.HomeSteps;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import devices.Scale;

/** The rules the home jobs rest on: weight input and rounding, the scale's 88888, tare ≤ gross, empty price, powers. */
public class HomeRulesTest extends AppTestCase {

    /**
     * Creates a farmer for the login with the given card number stored under "num_code", and
     * returns the server's row.
     */
    private static Map<String, Object> farmer(Host.Login login, String name, String card) {
        return Steps.farmer(login, name, "num_code", card);
    }

    /**
     * Returns the "order" rows the server holds for the login; the tests read them after a save,
     * or after a refusal to prove nothing was written.
     */
    private static List<Map<String, Object>> orders(Host.Login login) {
        return Steps.stored(login, "order");
    }

    @Test
    public void weighingRefusesNoWeightAndZero_keepsTwoPlaces_emptyPriceIsZero_andTheSaved88888() throws Exception {
        // weight_unit 2 makes the entered weight count in 公斤, which is why 12.34 is stored as
        // 24.68 below.
        Host.Login login = Host.station(Host.map("other_config", 0, "weight_unit", 2));
        Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "1.5");
        farmer(login, "张三", "0001");
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.deviceTopicsReady(login.topic);
        // The Scale publishes readings on the login's topic through the broker. deviceTopicsReady
        // is awaited before it opens, and try-with-resources closes it when the test ends.
        try (Scale scale = new Scale(Host.brokerUrl(), login.topic, "50")) {
            HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
            SelectOneActivity weigh = Host.next(SelectOneActivity.class);
            ActivitySelectoneBinding b = Host.binding(weigh);
            // The plan's in_price of 1.5 filling the price field shows the plan has loaded before
            // any field is changed.
            Host.await("the plan", () -> "1.5".equals(b.edtPrice.getText().toString()));
            b.edtWeight.setText("");
            Steps.right(weigh);
            assertEquals("重量不能为空", Host.toast());
            // 0.004 is refused with the zero-weight toast, not the empty-weight one.
            b.edtWeight.setText("0.004");
            Steps.right(weigh);
            assertEquals("重量不能为0,请重新填写！", Host.toast());
            // Neither refusal wrote an order.
            assertEquals(0, orders(login).size());

            // The third decimal is not kept: 12.345 reads back as 12.34, so the field does not
            // round up to 12.35.
            b.edtWeight.setText("12.345");
            assertEquals("12.34", b.edtWeight.getText().toString());   // the field keeps two places
            // An empty price does not block the save; it is stored as 0.
            b.edtPrice.setText("");
            Steps.right(weigh);
            // The screen finishing is the sign that the save went through.
            Host.await("the weighing saved", weigh::isFinishing);
            assertEquals(24.68, Steps.num(orders(login).get(0).get("overweight_num")), 0);   // 12.34 公斤 in 斤
            assertEquals(0, Steps.num(orders(login).get(0).get("price")), 0);

            // the saved load is still on the scale: it reads 88888 until a new load is put on
            Host.pause();
            HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
            SelectOneActivity again = Host.next(SelectOneActivity.class);
            ActivitySelectoneBinding b2 = Host.binding(again);
            // Pressing btnCz while the saved load is still on the scale gives the wait toast and
            // leaves the weight field empty.
            Host.click(b2.btnCz);
            Host.await("the refusal", () -> "请稍后进行称重操作！".equals(Host.toast()));
            assertEquals("", b2.edtWeight.getText().toString());
        }
    }

    @Test
    public void theManualWeighingListsThePlansPackingsOnceAfterComingBack() {
        // is_get_package 1 shows the packing list, and other_config 1 opens SelectOne1Activity
        // instead of SelectOneActivity.
        Host.Login login = Host.station(Host.map("other_config", 1, "is_get_package", 1));
        // A packing of weight 1 is linked to the plan through packaging_id, so the plan's packing
        // list should hold exactly this one name.
        Object box = Host.server().put("packing", Host.map("vid", login.vid, "name", "纸箱", "weight", 1,
                "brokerage_weight", 0)).get("id");
        Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "packaging_id", String.valueOf(box));
        farmer(login, "张三", "0001");
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
        SelectOne1Activity weigh = Host.next(SelectOne1Activity.class);
        ActivitySelectone1Binding b = Host.binding(weigh);
        Host.await("the packing", () -> Steps.column(b.recyclerview, R.id.tev_name).size() == 1);
        // Coming back reloads the plans and packings; the list must still hold one entry, not the
        // same packing twice.
        Host.back(weigh);   // the plans and their packings load again
        Host.pause();
        assertEquals(List.of("纸箱"), Steps.column(b.recyclerview, R.id.tev_name));
    }

    @Test
    public void tareNeedsAWeighingAndMayNotPassTheGross_onTheTareScreenAndTheManualTransaction() {
        // transaction_mode 1 is the mode these tests use for the tare screen and the manual
        // transaction screen.
        Host.Login login = Host.station(Host.map("transaction_mode", 1));
        Map<String, Object> plan = Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "1.5");
        Map<String, Object> zhang = farmer(login, "张三", "0001");
        farmer(login, "李四", "0002");
        // An existing weighing: gross 100 with 30 already taken off as peeling_1, so at most 70
        // more tare fits.
        Object w = Steps.order(login, zhang, plan, "100", "peeling_1", 30, "peeling_num", 1, "price", 1.5).get("id");
        HomeFragment home = HomeSteps.start(login);

        // The second farmer has no weighing, so saving tare is refused because there is no record
        // to pick.
        HomeSteps.tapFarmer(home, "李四", R.id.btn_qupi);
        SelectTwoActivity none = Host.next(SelectTwoActivity.class);
        ((ActivitySelecttwoBinding) Host.binding(none)).edtWeight.setText("5");
        Steps.right(none);
        assertEquals("请选择一条过磅记录", Host.toast());
        none.finish();

        HomeSteps.tapFarmer(home, "张三", R.id.btn_qupi);
        SelectTwoActivity tare = Host.next(SelectTwoActivity.class);
        ActivitySelecttwoBinding b = Host.binding(tare);
        // The list row reads 过磅重量:100斤 once the weighing has loaded.
        Host.await("the weighing", () -> Steps.column(b.listPeasant, R.id.tev_weidht).contains("过磅重量:100斤"));
        b.edtWeight.setText("70.01");   // 30 already off the 100
        Steps.right(tare);
        // 30 + 70.01 = 100.01 exceeds the gross of 100.
        assertEquals("去皮重量不能超过过磅重量", Host.toast());
        // Exactly 70 brings the tare to 30 + 70 = 100, which is allowed: the limit is inclusive.
        // The new tare is stored as peeling_2.
        b.edtWeight.setText("70");
        b.edtPrice.setText("");
        Steps.right(tare);
        Host.await("the tare saved", tare::isFinishing);
        Map<String, Object> stored = orders(login).get(0);
        assertEquals(70, Steps.num(stored.get("peeling_2")), 0);
        assertEquals(0, Steps.num(stored.get("price")), 0);

        // btn_kj opens the offer screen, and its tvAdd opens the manual transaction screen.
        HomeSteps.tapFarmer(home, "张三", R.id.btn_kj);
        ToOfferAvtivity offer = Host.next(ToOfferAvtivity.class);
        Host.click(((ActivityToOfferBinding) Host.binding(offer)).tvAdd);
        OfferToJiaoyActivity manual = Host.next(OfferToJiaoyActivity.class);
        ActivityOfferJiaoyBinding mb = Host.binding(manual);
        mb.edtWeight.setText("50");
        // A lone "." is refused as not a number before the tare is compared with the weight.
        mb.edtPeeling.setText(".");
        Steps.right(manual);
        assertEquals("请输入有效的数字", Host.toast());
        // A tare of 60 over a gross of 50 is refused.
        mb.edtPeeling.setText("60");
        Steps.right(manual);
        assertEquals("去皮重量不能超过过磅重量！", Host.toast());
        // After both refusals the only stored order is still the seeded weighing.
        assertEquals(1, orders(login).size());
        assertEquals(Steps.num(w), Steps.num(orders(login).get(0).get("id")), 0);
    }

    @Test
    public void theTareLimitCountsTheEnteredWeightInTheStationsUnit() {
        // With weight_unit 2 the tare limit is checked in 斤. 35.01 becomes 70.02, and 30 + 70.02 =
        // 100.02 is over 100. 35 becomes exactly 70, which makes 100.
        Host.Login login = Host.station(Host.map("transaction_mode", 1, "weight_unit", 2));
        Map<String, Object> plan = Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "1.5");
        Steps.order(login, farmer(login, "张三", "0001"), plan, "100", "peeling_1", 30, "peeling_num", 1);
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.tapFarmer(home, "张三", R.id.btn_qupi);
        SelectTwoActivity tare = Host.next(SelectTwoActivity.class);
        ActivitySelecttwoBinding b = Host.binding(tare);
        Host.await("the weighing", () -> !Steps.column(b.listPeasant, R.id.tev_weidht).isEmpty());
        b.edtWeight.setText("35.01");   // 70.02 斤 on top of the 30 斤 already off the 100 斤
        Steps.right(tare);
        assertEquals("去皮重量不能超过过磅重量", Host.toast());
        b.edtWeight.setText("35");
        Steps.right(tare);
        Host.await("the tare saved", tare::isFinishing);
        // 35 entered in 公斤 is stored as 70 斤.
        assertEquals(70, Steps.num(orders(login).get(0).get("peeling_2")), 0);
    }

    @Test
    public void powerOneRefusesWithAToast_anotherStateDoesNothing_andNothingOpensBeforeThePhonePermission() {
        Host.Login station = Host.station();
        farmer(station, "张三", "0001");
        // Power values as the assertions show them: addOverweight 1 and addFarmer 1 refuse with a
        // toast, listGroupOrder 2 silently does nothing, and addPeeling 0 lets the tare lists
        // open.
        Host.Login staff = Host.staff(station, "addOverweight", 1, "addPeeling", 0, "addFarmer", 1, "listOrder", 1,
                "listGroupOrder", 2);
        AppActivity main = Host.startLoggedIn(staff);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        FragmentHomeBinding b = Host.binding(home);
        // the first tap only asks for the phone and storage permissions
        HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
        // decodeBool falls back to true while the flag is unset, so this waits until the
        // permission request has stored false.
        Host.await("the permissions", () -> !App.getInstance().mmkv.decodeBool("requestPermisFlag2", true));
        // The first tap started no activity; it only asked for permissions.
        assertNull(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());
        Host.pause();

        HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
        assertEquals("用户暂无此权限！", Host.toast());
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.action_add);
        assertEquals("用户暂无此权限！", Host.toast());
        Host.click(b.tevJy);
        assertEquals("用户暂无此权限！", Host.toast());
        // The recorded toasts are cleared so that the null check below proves the plan menu item
        // showed none.
        org.robolectric.shadows.ShadowToast.reset();
        Host.click(b.tevPrice);
        Steps.menuItem("收货计划");
        assertNull(Host.toast());
        assertNull(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());
        // addPeeling 0: the tare lists open
        Host.click(b.tevQp1);
        Host.opened(com.valrotra.nc.home.activity.ListSelectActivity.class);
    }

    @Test
    public void withoutTheTarePowerTheWeighAndTareEntriesAreHidden() {
        Host.Login station = Host.station();
        farmer(station, "张三", "0001");
        // addPeeling 1 without addOverweight; the assertions show both the weigh and the tare
        // entries are hidden.
        Host.Login staff = Host.staff(station, "addOverweight", 0, "addPeeling", 1);
        AppActivity main = Host.startLoggedIn(staff);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        FragmentHomeBinding b = Host.binding(home);
        Host.await("张三", () -> HomeSteps.farmers(home).contains("张三"));
        assertEquals(View.GONE, b.tevQp1.getVisibility());
        assertEquals(View.GONE, b.tevQp2.getVisibility());
        // Row 0 is the seeded farmer's row. Both its weigh and tare buttons are GONE, yet the
        // farmer is still listed.
        assertEquals(View.GONE, Steps.cell(b.listPeasant, 0, R.id.btn_guobang).getVisibility());
        assertEquals(View.GONE, Steps.cell(b.listPeasant, 0, R.id.btn_qupi).getVisibility());
        assertTrue(Host.texts(main).contains("张三"));
    }

    /** Picks a day on the latest date-range picker's calendar (the tab shown: start, then end). */
    private static void pickDay(java.time.LocalDate day) {
        // DatePicker months start at 0, so the month is lowered by one. Host.idle then lets the
        // picker's change reach the dialog.
        Steps.find(Host.dialog().getWindow().getDecorView(), android.widget.DatePicker.class)
                .updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        Host.idle();
    }

    @Test
    public void materialReviewRefusesARangeEndingBeforeItStarts_andListsAcrossTheDaysOfARange() {
        Host.Login login = Host.station(Host.map("is_get_package", 1));
        // is_get_package 1 goes with the material flow. The material named 纸箱 is what the issued
        // line refers to by id.
        Object box = Host.server().put("material", Host.map("vid", login.vid, "name", "纸箱")).get("id");
        Object fid = farmer(login, "张三", "0001").get("id");
        java.time.LocalDate today = java.time.LocalDate.now();
        // One issue of 6 boxes, dated yesterday at 09:00. It falls outside today's default list
        // but inside a range from yesterday to today.
        Host.server().put("material_order", Host.map("vid", login.vid, "gfid", fid, "types", 0,
                "lines", java.util.Arrays.asList(Host.map("id", box, "name", "纸箱", "num", 6)), "addtime", today.minusDays(1) + " 09:00:00"));
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.tapFarmer(home, "张三", R.id.btn_wl);
        com.valrotra.nc.home.activity.MaterialActivity issue = Host.next(com.valrotra.nc.home.activity.MaterialActivity.class);
        Host.click(((com.valrotra.nc.databinding.ActivityMaterialBinding) Host.binding(issue)).tvScan);
        com.valrotra.nc.home.activity.MaterialPlansActivity review = Host.next(com.valrotra.nc.home.activity.MaterialPlansActivity.class);
        com.valrotra.nc.databinding.ActivityMaterialPlansBinding b = Host.binding(review);
        Host.await("today's list", () -> today.toString().equals(b.tevDate.getText().toString()));
        assertTrue(Steps.column(b.recyclerview, R.id.tev_content).isEmpty());   // yesterday's issue is not today's

        Host.click(b.tevDate);
        pickDay(today);                 // start; the end tab comes next
        pickDay(today.minusDays(1));    // an end before the start
        // Confirming a range whose end comes before its start is refused, and the date text keeps
        // today.
        Host.click(((android.app.AlertDialog) Host.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("结束时间不能小于开始时间", Host.toast());
        assertEquals(today.toString(), b.tevDate.getText().toString());

        Host.click(b.tevDate);
        pickDay(today.minusDays(1));
        pickDay(today);
        Host.click(((android.app.AlertDialog) Host.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // An accepted range shows as "start,end": yesterday's date, a comma, then today's date.
        assertEquals(today.minusDays(1) + "," + today, b.tevDate.getText().toString());
        // The single line 纸箱×6 shows that the range covers the issue made yesterday.
        Host.await("the range's issue", () -> Steps.column(b.recyclerview, R.id.tev_content).equals(java.util.Arrays.asList("纸箱×6")));
    }
}
