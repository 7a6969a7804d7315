/*
 * Checks the rules behind editing, pricing, printing and transferring a weighed transaction. Each
 * test seeds a station, varieties, plans and orders through Steps, opens the transaction list
 * through the shared transactions helper, then drives the edit, cargo or print screen through its
 * view binding. It then checks toasts, on-screen text and the records the server stored. The
 * nested Rows class wraps the list screen's binding, so tests can read its RecyclerView and pull
 * it to refresh. Anything a screen loads or saves asynchronously is waited for with Host.await
 * before it is asserted.
 */
package com.valrotra.nc.setting.activity.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityCargoBinding;
import com.valrotra.nc.databinding.ActivityModifyjiaoyiBinding;
import com.valrotra.nc.setting.activity.plantation.TransactionActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.PlanSteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Map;

import devices.Printer;

/** The rules the transaction jobs rest on: net weight and total, the variety's top price, the receipt, transfers. */
public class TransactionRulesTest extends AppTestCase {
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Taps the edit button of the row whose text holds "农户:" plus the farmer's name, then returns
     * the ModifyJiaoyiActivity that the tap started.
     */
    private static ModifyJiaoyiActivity edit(TransactionActivity list, String farmer) {
        Steps.tapInRow(new Rows(list).list, "农户:" + farmer, R.id.re_reduce);
        return Host.next(ModifyJiaoyiActivity.class);
    }

    @Test
    public void netWeightIsGrossLessTheShownTaresAndTheStationsLossAndTotalIsPriceTimesNet() {
        // Turns on loss calculation for the station with a rate of 20, which the net weights below
        // take as 20 per thousand of the weight after tares.
        Host.Login login = Host.station(Host.map("is_calculate_loss", 1, "calculate_loss", 20));
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Map<String, Object> plan = Steps.plan(login, cabbage, null);
        Steps.order(login, Steps.farmer(login, "张三"), plan, 100);
        // Records three tares of 1, 2 and 3, so the edit screen later shows a fourth, empty tare
        // field after them.
        Steps.order(login, Steps.farmer(login, "李四"), plan, 100, "peeling_num", 3,
                "peeling_1", 1, "peeling_2", 2, "peeling_3", 3);
        TransactionActivity list = TransactionJobsTest.transactions(login);

        // no tare yet: one tare field; 110 - 10 = 100, less 20‰ loss = 98
        ModifyJiaoyiActivity one = edit(list, "张三");
        ActivityModifyjiaoyiBinding b = Host.binding(one);
        // With no tare recorded, only the first tare field is shown.
        assertEquals(View.GONE, b.lineWe2.getVisibility());
        b.tevWidht1.setText("110");
        b.tevWeigth1.setText("10");
        assertEquals("98.00", b.tevWidht0.getText().toString());
        b.edtPrice.setText("2");
        // Submits the edit; the screen closes only after the save succeeds, hence the wait on
        // isFinishing.
        Steps.right(one);
        Host.await("the first edit", () -> one.isFinishing());

        // three tares so far: all four fields count; 100 - (1 + 2 + 3 + 4) = 90, less 20‰ = 88.20
        ModifyJiaoyiActivity four = edit(list, "李四");
        ActivityModifyjiaoyiBinding b4 = Host.binding(four);
        // peeling_num 3 makes all four tare rows visible, and the fourth is typed in below.
        assertEquals(View.VISIBLE, b4.lineWe4.getVisibility());
        b4.tevWeigth4.setText("4");
        assertEquals("88.20", b4.tevWidht0.getText().toString());
        // 1.5 × 88.20 gives the 132.30 total expected in the list.
        b4.edtPrice.setText("1.5");
        Steps.right(four);
        Host.await("the second edit", () -> four.isFinishing());

        // the list, pulled down again, shows the totals the server made of them
        Rows rows = new Rows(list);
        rows.refresh();
        // 2 × 98 = 196.00 for the first order; both totals must appear before the rows are read.
        Host.await("the new totals", () -> Steps.rows(rows.list).contains("总价:196.00元")
                && Steps.rows(rows.list).contains("总价:132.30元"));
        String shown = Steps.rows(rows.list);
        // The loss shown is 20‰ of the weight after tares: 2 of 100, and 1.8 of 90, where 90 = 100
        // − (1 + 2 + 3 + 4).
        assertTrue(shown, shown.contains("毛重:110斤-皮重:10斤-损耗:2斤=净重:98斤"));
        assertTrue(shown, shown.contains("毛重:100斤-皮重:10斤-损耗:1.8斤=净重:88.2斤"));
    }

    @Test
    public void aPriceAboveTheVarietysTopPriceIsNotSaved() {
        Host.Login login = Host.station();
        // The trailing 3 gives the variety a top price of 3 per jin.
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级", 3);
        Map<String, Object> id = Steps.order(login, Steps.farmer(login, "张三"), Steps.plan(login, cabbage, null), 100);
        TransactionActivity list = TransactionJobsTest.transactions(login);
        ModifyJiaoyiActivity edit = edit(list, "张三");
        ActivityModifyjiaoyiBinding b = Host.binding(edit);
        // Lets the edit screen finish loading before the price is typed, so the typed value is the
        // one that gets submitted.
        Host.idle();
        b.edtPrice.setText("3.01");
        Steps.right(edit);
        // 3.01 is above the top price of 3, so the save is refused with a toast and the stored
        // price stays 0.
        assertEquals("您的单价,高于您设定的品种价格上限", Host.toast());
        assertEquals(0, Steps.num(Steps.record("order", id).get("price")), 0);
        // A price equal to the top price is accepted, so the limit is inclusive.
        b.edtPrice.setText("3");
        Steps.right(edit);
        Host.await("the price at the top price", () -> edit.isFinishing());
        assertEquals(3, Steps.num(Steps.record("order", id).get("price")), 0);
    }

    @Test
    public void theJsonPrinterGetsTheSameReceiptLines() throws Exception {
        // printer_model 1 sends the receipt to the JSON printer.
        Host.Login login = Host.station(Host.map("printer_model", 1));
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Map<String, Object> order = Steps.order(login, Steps.farmer(login, "张三"), Steps.plan(login, cabbage, null), 120,
                "peeling_1", 20, "peeling_num", 1, "price", 2.35);
        Path paper = Files.createTempFile("receipt", ".json");
        // The Printer listens on the broker for the station's topic and writes what it receives to
        // the temp file; the try block closes it when the test ends.
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, paper)) {
            TransactionActivity list = TransactionJobsTest.transactions(login);
            // Waits until the list screen's MQTT link is up, so the print request is not sent
            // before it.
            PlanSteps.awaitMqtt(list);
            Rows rows = new Rows(list);
            Steps.tapInRow(rows.list, 0, R.id.re_print);
            // Asks for two copies of the receipt.
            Steps.print(2);
            Host.await("the receipt", () -> printer.jobs().size() == 1);
            String job = new String(printer.jobs().get(0), StandardCharsets.UTF_8);
            assertTrue(job, job.startsWith("[{") && job.endsWith("}]") && !job.contains("]["));   // one list, both copies
            String text = printer.text();
            // Net 100 = 120 gross − 20 tare, and total 235.00 = 2.35 × 100.
            String receipt = "单号：" + order.get("id") + "\n姓名：张三\n品种：白菜/一级\n毛重：120\n皮重：20.00\n净重：100.00\n单价：2.35\n"
                    + "总价：235.00\n";
            // The first and last positions of the receipt differ, so it appears at least twice:
            // one block per copy.
            assertTrue(text, text.contains(receipt) && text.indexOf(receipt) != text.lastIndexOf(receipt));
            assertTrue(text, text.contains("微信扫一扫，关注小程序"));
        }
    }

    @Test
    public void aTransferNeedsAWeightUpToTheNetWeightAndAPlan() {
        Host.Login login = Host.station();
        Map<String, Object> cabbage = Steps.variety(login, "白菜", "一级");
        Map<String, Object> from = Steps.plan(login, cabbage, Steps.shipper(login, "李老板"));
        Map<String, Object> id = Steps.order(login, Steps.farmer(login, "张三"), from, 120, "peeling_1", 20,
                "peeling_num", 1);
        // A weighing with peeling_num 4; its transfer button is refused below.
        Steps.order(login, Steps.farmer(login, "李四"), from, 50, "peeling_num", 4);
        // Opens the list filtered to the shipper 李老板, whose plan both orders belong to.
        TransactionActivity list = TransactionJobsTest.transactions(login, "李老板");
        Rows rows = new Rows(list);
        Host.await("both rows", () -> Steps.rows(rows.list).contains("农户:李四"));

        // a weighing peeled four times stays where it is
        Steps.tapInRow(rows.list, "农户:李四", R.id.re_tz);
        assertEquals("此笔交易不允许调货!", Host.toast());

        Steps.tapInRow(rows.list, "农户:张三", R.id.re_tz);
        CargoActivity cargo = Host.next(CargoActivity.class);
        ActivityCargoBinding b = Host.binding(cargo);
        Steps.right(cargo);
        // The cargo screen checks the weight in order: missing, zero, then above the net weight of
        // 100 (120 − 20).
        assertEquals("请填写调货重量！", Host.toast());
        b.edtSuttle.setText("0");
        Steps.right(cargo);
        assertEquals("调货重量不能为0！", Host.toast());
        b.edtSuttle.setText("100.5");
        Steps.right(cargo);
        assertEquals("调货重量不能超过净重！", Host.toast());
        // no other plan of that variety today: nothing to move the goods onto
        b.edtSuttle.setText("100");
        Steps.right(cargo);
        Host.await("the server's refusal", () -> "请选择调入的计划".equals(Host.toast()));
        // Since the server refused, nothing was moved out of the order and no split order was
        // added: the store still holds two orders.
        assertEquals(0, Steps.num(Steps.record("order", id).get("out_weight")), 0);
        assertEquals(2, Steps.stored(login, "order").size());
    }

    /** The transaction list of TransactionActivity. */
    static final class Rows {
        /**
         * The RecyclerView inside the screen's refreshable list.
         */
        final androidx.recyclerview.widget.RecyclerView list;
        final com.valrotra.nc.databinding.ActivityToolbarRefreshBinding b;

        Rows(TransactionActivity screen) {
            b = Host.binding(screen);
            list = b.recyc.recyclerView;
        }

        /**
         * Starts the swipe layout's refresh, which reloads the rows as a pull-down would.
         */
        void refresh() {
            b.recyc.swipeLayout.autoRefresh();
        }
    }
}
