/*
 * Tests jobs X1 to X3 on the all-transactions screen JiaoYiActivity. Each test seeds a plan and
 * weighings, opens the screen through openTransactions, then taps buttons in the first row through
 * child. It follows the screens those taps start and checks toasts, row text and the stored order
 * records. Printing tests attach a Printer to the station's broker topic and delete its temp file
 * in a finally block. openTransactions and child are static and package-visible, so other tests in
 * the package can reuse them.
 */
package com.valrotra.nc.setting.activity.plans;

import static com.valrotra.nc.testing.Steps.amount;
import static com.valrotra.nc.testing.Steps.confirm;
import static com.valrotra.nc.testing.Steps.farmer;
import static com.valrotra.nc.testing.Steps.pick;
import static com.valrotra.nc.testing.Steps.record;
import static com.valrotra.nc.testing.Steps.right;
import static com.valrotra.nc.testing.Steps.row;
import static com.valrotra.nc.testing.Steps.search;
import static com.valrotra.nc.testing.Steps.weighing;
import static com.valrotra.nc.testing.TransactionSteps.log;
import static com.valrotra.nc.testing.TransactionSteps.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityBindingPlansBinding;
import com.valrotra.nc.databinding.ActivityCargoBinding;
import com.valrotra.nc.databinding.ActivityJiaoyiBinding;
import com.valrotra.nc.databinding.ActivityModifyjiaoyiBinding;
import com.valrotra.nc.databinding.FragmentHomeBinding;
import com.valrotra.nc.home.HomeFragment;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import devices.Printer;

/** Jobs X1 to X3: the list of all transactions, its row actions, binding to a plan and a transaction's log. */
public class TransactionsJobsTest extends AppTestCase {

    @Test
    public void x1AllTransactionsWithTheirRowActions() throws Exception {
        Host.Login login = Host.station();
        Map<String, Object> plan = plan(login, "老王");
        // A weighing of 120 gross, 20 tare and price 1.5, which gives net 100 and a total of
        // 150.00.
        Map<String, Object> order = weighing(login, farmer(login, "张三"), plan, "120", "20", "1.5");
        JiaoYiActivity screen = openTransactions(login);
        ActivityJiaoyiBinding b = Host.binding(screen);
        String row = Host.texts(row(b.recyc.recyclerView, 0));
        assertTrue(row, row.contains("毛重:120斤-皮重:20斤=净重:100斤") && row.contains("单价:1.5元/斤"));
        assertEquals("总价：150.00元", b.tevCurprice.getText().toString());

        // print: one copy goes to the station's printer
        Path file = Files.createTempFile("print", ".bin");
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, file)) {
            Host.click(child(b, R.id.re_print));
            Host.await("the print dialog", () -> Host.dialog() != null && Host.dialog().isShowing());
            // Confirms the print dialog, then waits up to 10000 ms for the one job.
            Host.click(Host.dialog().findViewById(R.id.alert_btn));
            assertTrue(printer.awaitJobs(1, 10000));
            assertTrue(printer.text(), printer.text().contains("张三"));
        } finally {
            Files.delete(file);
        }

        // edit: the new price is stored and the row shows it
        Host.click(child(b, R.id.re_reduce));
        ModifyJiaoyiActivity modify = Host.next(ModifyJiaoyiActivity.class);
        ActivityModifyjiaoyiBinding mb = Host.binding(modify);
        mb.edtPrice.setText("2");
        right(modify);
        Host.await("the edit", modify::isFinishing);
        // The row is redrawn with the price formatted to two decimals.
        Host.await("the changed row", () -> Host.texts(row(b.recyc.recyclerView, 0)).contains("单价:2.00元/斤"));
        // amount compares the stored price with "2" as a number.
        assertTrue(amount("2", record("order", order).get("price")));

        // pay opens the payment screen with this row chosen
        Host.click(child(b, R.id.re_pay));
        AddrepActivity pay = Host.next(AddrepActivity.class);
        // 200.00 = the new price 2 × the net weight of 100.
        Host.await("the row preselected", () -> Host.texts(pay).contains("张三") && Host.texts(pay).contains("200.00"));

        // transfer 30斤 to another shipper's plan: the moved part shows as a row of its own
        Map<String, Object> other = new java.util.HashMap<>(plan);
        other.remove("id");
        other.put("shipper_id", Host.server().put("shipper", Host.map("vid", login.vid, "name", "老李")).get("id"));
        Host.server().put("plan", other);
        Host.click(child(b, R.id.re_tz));
        CargoActivity cargo = Host.next(CargoActivity.class);
        ActivityCargoBinding cb = Host.binding(cargo);
        assertEquals("张三", cb.tevFarmer.getText().toString());
        // Taps the plan field until the chooser dialog shows, since the shipper list loads
        // asynchronously.
        Host.await("the other shippers", () -> { Host.click(cb.tevDingdan); return Host.dialog().isShowing(); });
        pick("老李");
        Host.await("老李's plan", () -> cb.tevQuality.getText().toString().equals("白菜/一级-老李"));
        cb.edtSuttle.setText("30");
        right(cargo);
        Host.await("the transfer", cargo::isFinishing);
        // The transfer adds the moved 30 as a second row in the list.
        Host.await("the moved part", () -> b.recyc.recyclerView.getAdapter().getItemCount() == 2);
        b.recyc.recyclerView.scrollToPosition(0); // it is inserted above the row, out of sight
        Host.pass(1000);
        assertTrue(Host.texts(row(b.recyc.recyclerView, 0)).contains("白菜/一级-老李"));
        // The original order records the 30 moved out of it.
        assertTrue(amount("30", record("order", order).get("out_weight")));
    }

    @Test
    public void x2BindUnplannedTransactionsToAPlan() {
        Host.Login login = Host.station();
        Map<String, Object> plan = plan(login, "老王");
        // No plan and price "0": the weighing is unplanned and unpriced.
        Map<String, Object> order = weighing(login, farmer(login, "李四"), null, "80", "10", "0");
        JiaoYiActivity screen = openTransactions(login);
        ActivityJiaoyiBinding b = Host.binding(screen);
        // Unplanned weighings are flagged on the list, and tvAdd opens the binding screen for
        // them.
        assertTrue(Host.texts(screen).contains("无关联计划"));
        Host.click(b.tvAdd);
        BindingPlansActivity bind = Host.next(BindingPlansActivity.class);
        ActivityBindingPlansBinding bb = Host.binding(bind);
        Host.await("the unplanned weighing", () -> Host.texts(bind).contains("农户:李四"));
        Host.click(row(bb.listPeasant, 0));
        // The counter shows how many weighings are ticked.
        assertEquals("1", bb.tvSelectNum.getText().toString());
        Host.click(bb.tevDingdan);
        pick("白菜/一级-老王");
        right(bind);
        Host.await("the binding", bind::isFinishing);
        // Binding writes the plan's id into the order's order_id.
        assertEquals(plan.get("id"), record("order", order).get("order_id"));
        Host.pass(1000);
        Host.await("the reloaded list", () -> Host.texts(screen).contains("白菜/一级-老王"));
    }

    @Test
    public void x3ATransactionsLog() {
        Host.Login login = Host.station();
        Map<String, Object> farmer = farmer(login, "张三");
        // Logs an unplanned earlier weighing of the same farmer, whose entry must not show in the
        // other order's log.
        log(login, weighing(login, farmer, null, "50", "5", "0"), 1, "过磅 毛重50");
        Map<String, Object> order = weighing(login, farmer, plan(login, "老王"), "120", "20", "1.5");
        log(login, order, 1, "过磅 毛重120");
        log(login, order, 2, "去皮20");
        ActivityJiaoyiBinding b = Host.binding(openTransactions(login));
        Host.await("both weighings", () -> b.recyc.recyclerView.getAdapter().getItemCount() == 2);
        Host.click(child(b, R.id.tev_log)); // the newest comes first
        JiaoyiLogActivity logs = Host.next(JiaoyiLogActivity.class);
        Host.pass(1000);
        Host.await("the log", () -> Host.texts(logs).contains("去皮20"));
        String shown = Host.texts(logs);
        // The log shows only the opened order's entries, each with its operator.
        assertTrue(shown, shown.contains("过磅 毛重120") && shown.contains("操作员:") && !shown.contains("毛重50"));
    }

    @Test
    public void x1FiltersNarrowTheListAndItsPrintout() throws Exception {
        Host.Login login = Host.station();
        Map<String, Object> plan = plan(login, "老王");
        weighing(login, farmer(login, "张三"), plan, "120", "20", "1.5");
        weighing(login, farmer(login, "李四"), plan, "60", "10", "0");
        JiaoYiActivity screen = openTransactions(login);
        ActivityJiaoyiBinding b = Host.binding(screen);
        Host.await("both", () -> b.recyc.recyclerView.getAdapter().getItemCount() == 2);
        // Filters by price state; "未定价" keeps only 李四's weighing, whose price is 0, so the total
        // drops to 0.00.
        Host.click(b.lineOrderPrice);
        pick("未定价");
        Host.await("the unpriced one", () -> b.recyc.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(Host.texts(screen).contains("农户:李四"));
        assertEquals("总价：0.00元", b.tevCurprice.getText().toString());
        Host.click(b.lineOrderPrice);
        pick("全部");
        Host.await("both again", () -> b.recyc.recyclerView.getAdapter().getItemCount() == 2);
        Host.click(b.tvSearch);
        // Searching by name leaves 张三's row, whose net weight is 120 − 20 = 100.
        search("张三");
        Host.await("张三's", () -> b.recyc.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("总重：100斤", b.tevWeights.getText().toString());
        // 打印 prints the list as it is shown
        Path file = Files.createTempFile("print", ".bin");
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, file)) {
            // tvScan prints the filtered list after a confirmation, so 李四 must be missing from the
            // printout.
            Host.click(b.tvScan);
            confirm();
            assertTrue(printer.awaitJobs(1, 10000));
            assertTrue(printer.text(), printer.text().contains("农户名：张三") && !printer.text().contains("李四"));
        } finally {
            Files.delete(file);
        }
    }

    @Test
    public void x1RowActionsRefusedByPowerOrByTheRow() {
        Host.Login station = Host.station();
        weighing(station, farmer(station, "李四"), null, "60", "10", "0");
        // A staff login holding only the listOrder and addPayment powers, so editing is refused.
        JiaoYiActivity screen = openTransactions(Host.staff(station, "listOrder", "addPayment"));
        ActivityJiaoyiBinding b = Host.binding(screen);
        Host.click(child(b, R.id.re_reduce));
        assertEquals("用户暂无此权限！", Host.toast());
        Host.click(child(b, R.id.re_pay));
        // Paying is refused while the weighing's price is 0.
        assertEquals("请先设置交易价格!", Host.toast());
        Host.click(child(b, R.id.re_tz));
        assertEquals("此笔交易不允许调货!", Host.toast());
        // None of the three refused taps started another screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void x2BindingNeedsAPlanAndATransaction() {
        Host.Login login = Host.station();
        plan(login, "老王");
        Map<String, Object> order = weighing(login, farmer(login, "李四"), null, "80", "10", "0");
        Host.click(Host.<ActivityJiaoyiBinding>binding(openTransactions(login)).tvAdd);
        BindingPlansActivity bind = Host.next(BindingPlansActivity.class);
        ActivityBindingPlansBinding bb = Host.binding(bind);
        Host.await("the unplanned weighing", () -> Host.texts(bind).contains("农户:李四"));
        // Saving with nothing chosen asks for the plan first; once a plan is picked it asks for a
        // transaction.
        right(bind);
        assertEquals("请选择收货计划", Host.toast());
        Host.click(bb.tevDingdan);
        pick("白菜/一级-老王");
        right(bind);
        assertEquals("请选择交易记录", Host.toast());
        // Neither refused save bound the order, so its order_id stays 0.
        assertEquals("0", String.valueOf(record("order", order).get("order_id")));
    }

    /** Home tab → 交易 (the first tap asks for the permissions the home tab needs), the list loaded. */
    static JiaoYiActivity openTransactions(Host.Login login) {
        // Starts the main screen already logged in and opens the home tab.
        AppActivity main = Host.startLoggedIn(login);
        FragmentHomeBinding home = Host.binding(Host.fragment(main, HomeFragment.class));
        Host.click(home.tevJy);
        Host.click(home.tevJy);
        JiaoYiActivity screen = Host.next(JiaoYiActivity.class);
        // Waits for at least one row with "农户:", so every caller seeds a weighing before calling
        // this.
        Host.pass(1000);
        Host.await("the transactions", () -> Host.texts(screen).contains("农户:"));
        return screen;
    }

    /**
     * Looks up a view by id inside the list's first row, which is where these tests tap their row
     * buttons.
     */
    static View child(ActivityJiaoyiBinding b, int id) {
        return row(b.recyc.recyclerView, 0).findViewById(id);
    }
}
