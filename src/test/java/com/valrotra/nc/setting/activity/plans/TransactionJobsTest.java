/*
 * Exercises a plan's transaction list and the screens it leads to. These cover printing a receipt
 * to a Printer on the broker, editing tares, packings and price, and picking a new plan with the
 * order picker. They also cover editing the picker's shipper and variety chips, and moving goods
 * onto another plan with a Scale reading. Each test seeds varieties, shippers, plans, farmers and
 * orders through Steps, passing station config to Host.station, then reaches the list through
 * transactions. Outcomes are read back from the stored order and plan records.
 */
package com.valrotra.nc.setting.activity.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityCargoBinding;
import com.valrotra.nc.databinding.ActivityModifyjiaoyiBinding;
import com.valrotra.nc.databinding.ActivitySamedayBinding;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.databinding.OrderSelectMainBinding;
import com.valrotra.nc.orderSelect.OrderSelectMainActivity;
import com.valrotra.nc.setting.activity.plantation.SamedayActivity;
import com.valrotra.nc.setting.activity.plantation.TransactionActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.PlanSteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import devices.Printer;
import devices.Scale;

/** Jobs P8 to P13: a plan's transactions, printed, edited, moved onto another plan. */
public class TransactionJobsTest extends AppTestCase {
    /**
     * Taken once, when the class loads, in LocalDate's yyyy-MM-dd form. p11 compares it with a new
     * plan's order_date.
     */
    private static final String TODAY = LocalDate.now().toString();

    static TransactionActivity transactions(Host.Login login) {
        // The default plan text matches the 白菜/一级 variety that most tests seed.
        return transactions(login, "白菜/一级");
    }

    /** Settings tab → 收货计划 → the row of the plan showing that text → its transactions. */
    static TransactionActivity transactions(Host.Login login, String plan) {
        AppActivity main = Host.startLoggedIn(login);
        SamedayActivity plans = PlanSteps.plansFromSettings(main);
        ActivitySamedayBinding b = Host.binding(plans);
        // The plan row is found by text, so a shipper name such as 李老板 can single out one of
        // several plans for the same variety.
        Host.await("the plan", () -> Steps.rows(b.listPeasant).contains(plan));
        Steps.tapRow(b.listPeasant, plan);
        TransactionActivity list = Host.next(TransactionActivity.class);
        ActivityToolbarRefreshBinding lb = Host.binding(list);
        // the list pulls itself down to refresh: its animation runs as the clock moves on
        Host.awaitAsTimePasses("the transactions", () -> Steps.rows(lb.recyc.recyclerView).contains("农户:"));
        return list;
    }

    static ActivityToolbarRefreshBinding b(TransactionActivity list) {
        // Short form that the tests use inside taps and awaits to reach the list's binding.
        return Host.binding(list);
    }

    @Test
    public void p8ListsAPlansTransactions() {
        Host.Login login = Host.station();
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Map<String, Object> plan = Steps.plan(login, cabbage, Steps.shipper(login, "李老板"));
        // Gross 120 with one tare of 20 and a price of 2.5.
        Steps.order(login, Steps.farmer(login, "张三"), plan, 120, "peeling_1", 20,
                "peeling_num", 1, "price", 2.5);
        // This order has no tare or price, so its row shows the 未去皮 and 未定价 labels.
        Steps.order(login, Steps.farmer(login, "李四"), plan, 60);
        TransactionActivity list = transactions(login);
        Host.await("both rows", () -> b(list).recyc.recyclerView.getAdapter().getItemCount() == 2);
        String shown = Steps.rows(b(list).recyc.recyclerView);
        assertTrue(shown, shown.contains("张三") && shown.contains("李四"));
        // 2.5元/斤 times the net 100 (120 − 20) gives the 250.00元 total.
        assertTrue(shown, shown.contains("单价:2.5元/斤") && shown.contains("总价:250.00元"));
        assertTrue(shown, shown.contains("20斤") && shown.contains("未去皮") && shown.contains("未定价"));
    }

    @Test
    public void p9PrintsAReceiptInOneOrTwoCopies() throws Exception {
        // The station is set up with printer_model 0.
        Host.Login login = Host.station(Host.map("printer_model", 0));
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Map<String, Object> plan = Steps.plan(login, cabbage, null);
        // Gross 120 less tare 20 gives net 100; at 2.35 that is a 235.00 total on the receipt.
        Map<String, Object> id = Steps.order(login, Steps.farmer(login, "张三"), plan, 120, "peeling_1", 20,
                "peeling_num", 1, "price", 2.35);
        // The Printer writes what it receives into this temp file, and printer.text() reads it
        // back.
        Path paper = Files.createTempFile("receipt", ".bin");
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, paper)) {
            TransactionActivity list = transactions(login);
            PlanSteps.awaitMqtt(list);
            Steps.tapInRow(b(list).recyc.recyclerView, 0, R.id.re_print);
            Host.await("the print dialog", () -> Host.dialog() != null && Host.dialog().findViewById(R.id.alert_btn) != null);
            // The print dialog names the scale, 一号秤, before the print is confirmed.
            assertEquals("一号秤", ((TextView) Host.dialog().findViewById(R.id.tev_message)).getText().toString());
            Host.click(Host.dialog().findViewById(R.id.alert_btn));
            Host.await("the receipt", () -> printer.jobs().size() == 1);
            String one = printer.text();
            assertTrue(one, one.contains("单号：" + id.get("id") + "\n") && one.contains("姓名：张三\n") && one.contains("品种：白菜/一级\n"));
            assertTrue(one, one.contains("毛重：120") && one.contains("皮重：20.00\n") && one.contains("净重：100.00\n"));
            assertTrue(one, one.contains("单价：2.35\n") && one.contains("总价：235.00\n"));

            Steps.tapInRow(b(list).recyc.recyclerView, 0, R.id.re_print);
            // The second print asks for two copies. That makes one more job, and the text then
            // holds three receipts: the first one plus two copies.
            Steps.print(2);
            Host.await("two copies", () -> printer.jobs().size() == 2);
            assertEquals(one + one + one, printer.text());
        }
    }

    @Test
    public void p10EditsATransactionsTaresPackingsAndPrice() {
        Host.Login login = Host.station(Host.map("is_get_package", 1, "other_config", 2));
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        // The box spec has weight 1 and brokerage_weight 10. Its id becomes the plan's
        // packaging_id.
        int box = (Integer) Host.server().put("packing", Host.map("vid", login.vid, "name", "十斤箱", "weight", 1,
                "brokerage_weight", 10)).get("id");
        Map<String, Object> plan = Steps.plan(login, cabbage, null, "packaging_id", String.valueOf(box));
        // Gross 40 with one tare of 4.
        Map<String, Object> id = Steps.order(login, Steps.farmer(login, "张三"), plan, 40, "peeling_1", 4,
                "peeling_num", 1);
        TransactionActivity list = transactions(login);
        Steps.tapInRow(b(list).recyc.recyclerView, 0, R.id.re_reduce);
        ModifyJiaoyiActivity edit = Host.next(ModifyJiaoyiActivity.class);
        ActivityModifyjiaoyiBinding b = Host.binding(edit);
        // one tare so far: the first tare and the next one can be entered
        assertEquals(View.VISIBLE, b.lineWe2.getVisibility());
        assertEquals(View.GONE, b.lineWe3.getVisibility());
        Host.await("the packing specs", () -> b.recyclerview.getAdapter().getItemCount() == 1);
        ((TextView) Steps.row(b.recyclerview, 0).findViewById(R.id.edt_num1)).setText("3");
        Host.click(b.btnSub);
        // The figures match three boxes of the seeded spec: 3 × (10 + 1) = 33 and 3 × 1 = 3.
        assertEquals("33.00", b.tevWidht1.getText().toString());
        assertEquals("3.00", b.tevWeigth1.getText().toString());
        b.tevWeigth2.setText("2");
        // Setting a second tare of 2 gives net 28.00, which is 33 less the tares 3 and 2.
        assertEquals("28.00", b.tevWidht0.getText().toString());
        b.edtPrice.setText("2");
        Steps.right(edit);

        Host.await("the saved transaction", () -> edit.isFinishing());
        assertEquals("操作成功！", Host.toast());
        Map<String, Object> o = Steps.record("order", id);
        assertEquals(33, Steps.num(o.get("overweight_num")), 0);
        assertEquals(3, Steps.num(o.get("peeling_1")), 0);
        assertEquals(2, Steps.num(o.get("peeling_2")), 0);
        assertEquals(2, Steps.num(o.get("price")), 0);
        // The stored order keeps the box count as num in the first entry of v_specification_list.
        assertEquals(3, Steps.num(((Map<?, ?>) ((List<?>) o.get("v_specification_list")).get(0)).get("num")), 0);
    }

    @Test
    public void p11PicksANewPlanWithTheOrderPicker() {
        // With order_select_type 1, tapping tevDingdan opens OrderSelectMainActivity instead of
        // another picker.
        Host.Login login = Host.station(Host.map("order_select_type", 1));
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Steps.variety(login, "萝卜", "二级");
        Steps.shipper(login, "李老板");
        Map<String, Object> wang = Steps.shipper(login, "王老板");
        Map<String, Object> plan = Steps.plan(login, cabbage, null);
        Map<String, Object> id = Steps.order(login, Steps.farmer(login, "张三"), plan, 100);
        ModifyJiaoyiActivity edit = openEdit(login);
        ActivityModifyjiaoyiBinding b = Host.binding(edit);
        Host.click(b.tevDingdan);
        OrderSelectMainActivity picker = Host.next(OrderSelectMainActivity.class);
        OrderSelectMainBinding pb = Host.binding(picker);
        // The chip lists are filled asynchronously, so the test waits until all three adapters are
        // set.
        Host.await("the chips", () -> pb.orderShipperItems.getAdapter() != null && pb.orderTypeItems.getAdapter() != null
                && pb.orderQualityItems.getAdapter() != null);
        Steps.tapRow(pb.orderShipperItems, "王老板");
        Steps.tapRow(pb.orderTypeItems, "萝卜");
        Steps.tapRow(pb.orderQualityItems, "二级");
        Steps.tapRow(pb.orderDayItems, "今天");
        Steps.right(picker);
        Host.await("the picked plan", () -> picker.isFinishing());
        assertEquals(10, shadowOf(picker).getResultCode());
        // The picker's result is handed to the edit screen with receiveResult, using the same code
        // 10. Host.idle then runs what that posts, before the label is read.
        shadowOf(edit).receiveResult(picker.getIntent(), 10, shadowOf(picker).getResultIntent());
        Host.idle();
        assertEquals("萝卜/二级-王老板", b.tevDingdan.getText().toString());
        List<Map<String, Object>> plans = Steps.stored(login, "plan");
        // The last stored plan is the one created by the pick, with 王老板 as shipper and today's
        // date.
        Map<String, Object> made = plans.get(plans.size() - 1);
        assertEquals(Steps.num(wang.get("id")), Steps.num(made.get("shipper_id")), 0);
        assertEquals(TODAY, made.get("order_date"));

        Steps.right(edit);
        Host.await("the saved transaction", () -> edit.isFinishing());
        // Saving points the order at the newly made plan.
        assertEquals(Steps.num(made.get("id")), Steps.num(Steps.record("order", id).get("order_id")), 0);
    }

    @Test
    public void p12EditsTheShipperAndVarietyChips() {
        Host.Login login = Host.station(Host.map("order_select_type", 1));
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Steps.variety(login, "萝卜", "二级");
        Steps.shipper(login, "李老板");
        Steps.shipper(login, "王老板");
        Steps.order(login, Steps.farmer(login, "张三"), Steps.plan(login, cabbage, null), 100);
        ModifyJiaoyiActivity edit = openEdit(login);
        Host.click(Host.<ActivityModifyjiaoyiBinding>binding(edit).tevDingdan);
        OrderSelectMainActivity picker = Host.next(OrderSelectMainActivity.class);
        OrderSelectMainBinding pb = Host.binding(picker);
        Host.await("the chips", () -> pb.orderShipperItems.getAdapter() != null && pb.orderTypeItems.getAdapter() != null);

        // The button toggles between 编辑 and 保存. In edit mode each chip shows ×, and tapping a chip
        // removes it.
        Host.click(pb.shipperBtn);
        assertEquals("保存", pb.shipperBtn.getText().toString());
        Host.await("the shippers to edit", () -> Steps.rows(pb.orderShipperItems).contains("×"));
        Steps.tapRow(pb.orderShipperItems, "李老板");
        Host.click(pb.shipperBtn);
        Host.await("the shipper chips saved", () -> "编辑".contentEquals(pb.shipperBtn.getText()));
        assertEquals("保存成功！", Host.toast());
        Host.click(pb.typeBtn);
        Host.await("the varieties to edit", () -> Steps.rows(pb.orderTypeItems).contains("×"));
        Steps.tapRow(pb.orderTypeItems, "萝卜");
        Host.click(pb.typeBtn);
        Host.await("the variety chips saved", () -> "编辑".contentEquals(pb.typeBtn.getText()));
        // After both saves, only 王老板 and 白菜 are left as chips.
        assertEquals("王老板", Steps.rows(pb.orderShipperItems));
        assertEquals("白菜", Steps.rows(pb.orderTypeItems));

        // the picker opens with the saved chips next time
        picker.finish();
        Host.click(Host.<ActivityModifyjiaoyiBinding>binding(edit).tevDingdan);
        OrderSelectMainBinding again = Host.binding(Host.next(OrderSelectMainActivity.class));
        // The reopened picker shows only the chips saved before.
        Host.await("the saved chips", () -> again.orderShipperItems.getAdapter() != null && again.orderTypeItems.getAdapter() != null);
        assertEquals("王老板", Steps.rows(again.orderShipperItems));
        assertEquals("白菜", Steps.rows(again.orderTypeItems));
    }

    @Test
    public void p13MovesGoodsOntoAnotherPlanWithTheScalesReading() throws Exception {
        Host.Login login = Host.station();
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        // Three cabbage plans are made: one with 李老板, one with no shipper and one with 王老板. Only
        // the first holds the order.
        Map<String, Object> from = Steps.plan(login, cabbage, Steps.shipper(login, "李老板"));
        Steps.plan(login, cabbage, null);
        Map<String, Object> to = Steps.plan(login, cabbage, Steps.shipper(login, "王老板"));
        Map<String, Object> id = Steps.order(login, Steps.farmer(login, "张三"), from, 120, "peeling_1", 20,
                "peeling_num", 1);
        // The scale reports 30 over the broker under this login's topic.
        try (Scale scale = new Scale(Host.brokerUrl(), login.topic, "30")) {
            // 李老板 picks out the source plan's row among the three plans.
            TransactionActivity list = transactions(login, "李老板");
            Steps.tapInRow(b(list).recyc.recyclerView, 0, R.id.re_tz);
            CargoActivity cargo = Host.next(CargoActivity.class);
            ActivityCargoBinding b = Host.binding(cargo);
            assertEquals("李老板", b.tevDingdan.getText().toString());
            // The move screen first fills in the cabbage plan without a shipper.
            Host.await("the plan without a shipper", () -> "白菜/一级".contentEquals(b.tevQuality.getText()));
            Host.click(b.tevDingdan);
            Steps.pick("王老板");
            // Picking 王老板 switches the target to his cabbage plan.
            Host.await("王老板's plan", () -> "白菜/一级-王老板".contentEquals(b.tevQuality.getText()));
            PlanSteps.awaitMqtt(cargo);
            Host.click(b.btnCz);
            // btnCz copies the scale's 30 into edtSuttle.
            Host.await("the scale's reading", () -> "30".contentEquals(b.edtSuttle.getText()));
            Steps.right(cargo);
            Host.await("the goods moved", () -> cargo.isFinishing());
        }
        assertEquals("操作成功！", Host.toast());
        // The source order records 30 as out_weight.
        assertEquals(30, Steps.num(Steps.record("order", id).get("out_weight")), 0);
        List<Map<String, Object>> orders = Steps.stored(login, "order");
        Map<String, Object> moved = orders.get(orders.size() - 1);
        // The moved goods become the newest order, on the target plan, with 30 as overweight_num.
        assertEquals(Steps.num(to.get("id")), Steps.num(moved.get("order_id")), 0);
        assertEquals(30, Steps.num(moved.get("overweight_num")), 0);
    }

    /** A plan's transactions → the first row's 修改. */
    static ModifyJiaoyiActivity openEdit(Host.Login login) {
        // Uses the default 白菜/一级 plan, so callers must seed that variety and a plan with an order.
        TransactionActivity list = transactions(login);
        Steps.tapInRow(b(list).recyc.recyclerView, 0, R.id.re_reduce);
        return Host.next(ModifyJiaoyiActivity.class);
    }
}
