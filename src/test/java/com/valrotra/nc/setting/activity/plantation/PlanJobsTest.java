/*
 * Tests the receiving-plan jobs P1 to P7 and P14. Each test seeds varieties, shippers, plans and
 * orders, starts the app logged in, and opens the day's plan list through PlanSteps from the home
 * tab or the settings tab. It then works the list's filters, row buttons and add, edit, reprice or
 * opening screens through their bindings. Afterwards it checks on-screen text and the plan and
 * order records the server stored. The rows helper counts the plan list's adapter items for the
 * waits.
 */
package com.valrotra.nc.setting.activity.plantation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityModifySamedayBinding;
import com.valrotra.nc.databinding.ActivityRepriceBinding;
import com.valrotra.nc.databinding.ActivitySamedayBinding;
import com.valrotra.nc.databinding.ActivitySomedayBinding;
import com.valrotra.nc.databinding.ActivityUncollectedPriceBinding;
import com.valrotra.nc.databinding.FragmentSetBinding;
import com.valrotra.nc.setting.SetFragment;
import com.valrotra.nc.setting.activity.activeEditor.activity.ChannelViewActivity;
import com.valrotra.nc.setting.activity.admin.AdminActivity;
import com.valrotra.nc.setting.activity.openprice.UncollectedPriceActivity;
import com.valrotra.nc.setting.activity.packing_specification.PackingSpecActivity;
import com.valrotra.nc.setting.activity.temporary.ToaddcsActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.PlanSteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Map;

/** Jobs P1 to P7 and P14: a day's receiving plans, from the home tab's 价格 menu or the settings tab. */
public class PlanJobsTest extends AppTestCase {
    private static final String TODAY = LocalDate.now().toString();

    /**
     * The number of plans the list currently shows.
     */
    private static int rows(ActivitySamedayBinding b) {
        return b.listPeasant.getAdapter().getItemCount();
    }

    @Test
    public void p1BrowsesADaysPlansByDateShipperAndVariety() {
        Host.Login login = Host.station();
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Map<String, Object> radish = Steps.variety(login, "萝卜", "二级");
        Map<String, Object> li = Steps.shipper(login, "李老板");
        Map<String, Object> cabbagePlan = Steps.plan(login, cabbage, li);
        Steps.plan(login, radish, null);
        // A plan dated yesterday, which is kept out of today's list and found later by the date
        // filter.
        Steps.plan(login, radish, li, "order_date", LocalDate.now().minusDays(1).toString());
        // Net 120 − 20 = 100, which is the day's received weight shown as 100.00.
        Steps.order(login, Steps.farmer(login, "张三"), cabbagePlan, 120, "peeling_1", 20, "peeling_num", 1);
        AppActivity main = Host.startLoggedIn(login);

        SamedayActivity plans = PlanSteps.plansFromHome(main);
        ActivitySamedayBinding b = Host.binding(plans);
        // Today's two plans: the cabbage plan and the radish plan with no shipper.
        Host.await("today's two plans", () -> rows(b) == 2);
        assertEquals("总收货重量:100.00斤", b.tevWeights.getText().toString());

        // Filters by variety and quality through the two wheels.
        Host.click(b.reQua);
        PlanSteps.wheels("萝卜", "二级");
        Host.await("the radish plan", () -> rows(b) == 1 && Steps.rows(b.listPeasant).contains("萝卜/二级"));
        assertEquals("萝卜/二级", b.tevVariety.getText().toString());

        // Changing the date keeps the radish filter, so only yesterday's radish plan of 李老板
        // remains.
        Host.click(b.reData);
        PlanSteps.date(LocalDate.now().minusDays(1));
        Host.await("yesterday's radish plan", () -> rows(b) == 1 && Steps.rows(b.listPeasant).contains("李老板"));

        // Adding the shipper filter leaves that same plan, recognised by yesterday's date in its
        // row.
        Host.click(b.varieties);
        Steps.pick("李老板");
        assertEquals("李老板", b.tevVar.getText().toString());
        Host.await("the same plan", () -> rows(b) == 1 && Steps.rows(b.listPeasant).contains(LocalDate.now().minusDays(1).toString()));
    }

    @Test
    public void p2AddsAPlanWithItsStaffAndPackings() {
        Host.Login login = Host.station();
        Steps.variety(login, "白菜", "一级");
        Map<String, Object> li = Steps.shipper(login, "李老板");
        // A packing spec whose id the saved plan must carry as packaging_id.
        int box = (Integer) Host.server().put("packing", Host.map("vid", login.vid, "name", "十斤箱", "weight", 1,
                "brokerage_weight", 10)).get("id");
        AppActivity main = Host.startLoggedIn(login);
        SamedayActivity plans = PlanSteps.plansFromSettings(main);
        Host.click(Host.<ActivitySamedayBinding>binding(plans).tvAdd);
        AddSamedayActivity add = Host.next(AddSamedayActivity.class);
        ActivitySomedayBinding b = Host.binding(add);

        // the links to the screens where staff, packing specs, shippers and varieties are set up
        Host.click(b.tvAddStaff);
        Host.next(AdminActivity.class).finish();
        Host.click(b.tvAddPack);
        Host.next(PackingSpecActivity.class).finish();
        Host.click(b.btnSet1);
        Host.next(ToaddcsActivity.class).finish();
        Host.click(b.btnSet);
        Host.next(ChannelViewActivity.class).finish();

        // Saving before a variety is chosen is refused.
        Steps.right(add);
        assertEquals("请选择品种/品质", Host.toast());
        Host.click(b.tevZhonglei2);
        PlanSteps.wheels("白菜", "一级");
        Host.click(b.tevZhonglei1);
        Steps.pick("李老板");
        Host.click(b.tevDate);
        PlanSteps.date(LocalDate.now().plusDays(1));
        // This field holds the plan's weight, stored as order_weight 2000.
        b.tevTime.setText("2000");
        b.edtPrice.setText("1.2");
        b.edtPriced.setText("0.05");
        // Waits for the staff list to load its one entry, then ticks it; the stored manager_id
        // comes from that pick.
        Host.await("the staff", () -> b.recycList.getAdapter().getItemCount() == 1);
        Steps.tapRow(b.recycList, 0);
        // Picks the packing spec added above by its name.
        Host.await("the packing specs", () -> b.recycList1.getAdapter().getItemCount() == 1);
        Steps.tapRow(b.recycList1, "十斤箱");
        Steps.right(add);

        Host.await("the saved plan", () -> add.isFinishing());
        assertEquals("操作成功！", Host.toast());
        // The first stored plan is the one just saved.
        Map<String, Object> plan = Steps.stored(login, "plan").get(0);
        assertEquals(LocalDate.now().plusDays(1).toString(), plan.get("order_date"));
        assertEquals(Steps.num(li.get("id")), Steps.num(plan.get("shipper_id")), 0);
        assertEquals(2000, Steps.num(plan.get("order_weight")), 0);
        assertEquals(1.2, Steps.num(plan.get("in_price")), 0);
        assertEquals(0.05, Steps.num(plan.get("brokerage")), 0);
        // packaging_id is stored as the spec's id in text form.
        assertEquals(String.valueOf(box), plan.get("packaging_id"));
        assertFalse(String.valueOf(plan.get("manager_id")).isEmpty());
    }

    @Test
    public void p3EditsAPlan() {
        Host.Login login = Host.station();
        Map<String, Object> id = Steps.plan(login, Steps.variety(login, "白菜", "一级"), null);
        AppActivity main = Host.startLoggedIn(login);
        SamedayActivity plans = PlanSteps.plansFromSettings(main);
        ActivitySamedayBinding list = Host.binding(plans);
        Host.await("the plan", () -> rows(list) == 1);
        Steps.tapInRow(list.listPeasant, 0, R.id.re_reduce);
        ModifyActivity edit = Host.next(ModifyActivity.class);
        ActivityModifySamedayBinding b = Host.binding(edit);
        // A plan without a shipper shows "无货主", and the seeded price shows as "1.5".
        assertEquals("无货主", b.tevZhonglei1.getText().toString());
        assertEquals("1.5", b.edtPrice.getText().toString());
        b.edtPrice.setText("1.8");
        // The field sets the plan's weight, stored as order_weight 3000.
        b.tevWidht0.setText("3000");
        // Ticking the switch saves the plan with status 2.
        Steps.tick(b.switchm);
        Steps.right(edit);

        Host.await("the saved plan", () -> edit.isFinishing());
        Map<String, Object> plan = Steps.record("plan", id);
        assertEquals(1.8, Steps.num(plan.get("in_price")), 0);
        assertEquals(3000, Steps.num(plan.get("order_weight")), 0);
        assertEquals(2, Steps.num(plan.get("status")), 0);
        // The list reloads and shows the new price with two decimals.
        Host.await("the list with the new price", () -> Steps.rows(list.listPeasant).contains("单价:1.80元/斤"));
    }

    @Test
    public void p4DeletesAPlan() {
        Host.Login login = Host.station();
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Steps.plan(login, cabbage, null);
        Map<String, Object> gone = Steps.plan(login, cabbage, Steps.shipper(login, "李老板"));
        AppActivity main = Host.startLoggedIn(login);
        ActivitySamedayBinding b = Host.binding(PlanSteps.plansFromSettings(main));
        Host.await("two plans", () -> rows(b) == 2);
        // Row 0 is the 李老板 plan, as the wait below shows; its delete asks for confirmation first.
        Steps.tapInRow(b.listPeasant, 0, R.id.re_tz);
        Steps.confirm();
        Host.await("one plan left", () -> rows(b) == 1 && !Steps.rows(b.listPeasant).contains("李老板"));
        // The deleted plan's record is gone, and the other plan is kept.
        assertNull(Steps.record("plan", gone));
        assertEquals(1, Steps.stored(login, "plan").size());
    }

    @Test
    public void p5MakesTomorrowsPlansFromTodays() {
        Host.Login login = Host.station();
        Steps.plan(login, Steps.variety(login, "白菜", "一级"), Steps.shipper(login, "李老板"),
                "in_price", 2.5);
        AppActivity main = Host.startLoggedIn(login);
        ActivitySamedayBinding b = Host.binding(PlanSteps.plansFromSettings(main));
        Host.await("today's plan", () -> rows(b) == 1);
        // Copies today's plans to tomorrow after a confirmation.
        Host.click(b.tvScan);
        Steps.confirm();
        Host.await("the server's answer", () -> "操作成功！".equals(Host.toast()));
        assertEquals(2, Steps.stored(login, "plan").size());
        // The second stored plan is the copy: dated tomorrow and priced as today's plan at 2.5.
        Map<String, Object> tomorrow = Steps.stored(login, "plan").get(1);
        assertEquals(LocalDate.now().plusDays(1).toString(), tomorrow.get("order_date"));
        assertEquals(2.5, Steps.num(tomorrow.get("in_price")), 0);
    }

    @Test
    public void p6TogglesAPlansManualOpening() {
        Host.Login login = Host.station();
        Map<String, Object> id = Steps.plan(login, Steps.variety(login, "白菜", "一级"), null);
        AppActivity main = Host.startLoggedIn(login);
        ActivitySamedayBinding b = Host.binding(PlanSteps.plansFromSettings(main));
        Host.await("the plan", () -> Steps.rows(b.listPeasant).contains("农户开价"));
        // The button toggles the plan's manual opening: is_opening_price becomes 1 and the label
        // turns to "取消开价", and a second tap returns both.
        Steps.tapInRow(b.listPeasant, 0, R.id.re_print);
        Host.await("the plan opened by hand", () -> Steps.rows(b.listPeasant).contains("取消开价"));
        assertEquals(1, Steps.num(Steps.record("plan", id).get("is_opening_price")), 0);
        Steps.tapInRow(b.listPeasant, 0, R.id.re_print);
        Host.await("the opening cancelled", () -> Steps.rows(b.listPeasant).contains("农户开价"));
        assertEquals(0, Steps.num(Steps.record("plan", id).get("is_opening_price")), 0);
    }

    @Test
    public void p7RepricesAPlansTransactions() {
        Host.Login login = Host.station();
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Map<String, Object> plan = Steps.plan(login, cabbage, Steps.shipper(login, "李老板"));
        Map<String, Object> priced = Steps.order(login, Steps.farmer(login, "张三"), plan, 100);
        Map<String, Object> unpriced = Steps.order(login, Steps.farmer(login, "李四"), plan, 50);
        AppActivity main = Host.startLoggedIn(login);
        ActivitySamedayBinding list = Host.binding(PlanSteps.plansFromSettings(main));
        Host.await("the plan", () -> rows(list) == 1);
        Steps.tapInRow(list.listPeasant, 0, R.id.re_reprice);
        RePriceActivity reprice = Host.next(RePriceActivity.class);
        ActivityRepriceBinding b = Host.binding(reprice);
        Host.await("the plan's transactions", () -> b.listPeasant.getAdapter().getItemCount() == 2);
        assertEquals("李老板-白菜/一级", b.tevName.getText().toString());
        // The row order is not fixed, so both rows are searched and only 张三's is given a price.
        for (int k = 0; k < 2; k++) {
            android.view.View row = Steps.row(b.listPeasant, k);
            if (Host.texts(row).contains("张三")) {
                ((android.widget.TextView) row.findViewById(R.id.edt_price)).setText("2.35");
            }
        }
        Steps.right(reprice);
        Host.await("the new prices", () -> reprice.isFinishing());
        assertEquals(2.35, Steps.num(Steps.record("order", priced).get("price")), 0);
        // 李四's price field is left empty, so that order keeps its price of 0.
        assertEquals(0, Steps.num(Steps.record("order", unpriced).get("price")), 0);
    }

    @Test
    public void p14MarksPlansForNoPriceSelling() {
        // opening_price_type 1 is the station setting this test runs under.
        Host.Login login = Host.station(Host.map("opening_price_type", 1));
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Map<String, Object> a = Steps.plan(login, cabbage, null);
        Map<String, Object> other = Steps.plan(login, cabbage, Steps.shipper(login, "李老板"));
        AppActivity main = Host.startLoggedIn(login);
        // Opens the settings tab, at index 2, and its button for plans that are opened for
        // pricing.
        SetFragment set = Host.tab(main, 2, SetFragment.class);
        Host.click(Host.<FragmentSetBinding>binding(set).openPrice);
        UncollectedPriceActivity open = Host.next(UncollectedPriceActivity.class);
        ActivityUncollectedPriceBinding b = Host.binding(open);
        Host.await("today's plans", () -> b.recyc.recyclerView.getAdapter().getItemCount() == 2);
        Steps.right(open);
        // Saving with no plan ticked is refused.
        assertEquals("请选择收货计划！", Host.toast());
        Steps.tapRow(b.recyc.recyclerView, "白菜/一级-李老板");
        assertEquals("1", b.tvSelectNum.getText().toString());
        // a reload brings the rows back unticked, and the count with them
        b.recyc.swipeLayout.autoRefresh();
        Host.await("the count reset", () -> "0".equals(b.tvSelectNum.getText().toString()));
        Steps.right(open);
        assertEquals("请选择收货计划！", Host.toast());
        Steps.tapRow(b.recyc.recyclerView, "白菜/一级-李老板");
        Steps.right(open);
        Host.await("the plans marked", () -> open.isFinishing());
        // Only the ticked 李老板 plan is marked; the plan without a shipper stays unmarked.
        assertEquals(1, Steps.num(Steps.record("plan", other).get("is_opening_price")), 0);
        assertEquals(0, Steps.num(Steps.record("plan", a).get("is_opening_price")), 0);
    }
}
