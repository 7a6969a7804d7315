/*
 * Tests receivables from shippers: the list of shippers who still owe, one shipper's unpaid bills
 * with ticking, collecting and printing, and the history of collections. station() stores the
 * login and the shipper id in fields and seeds two unpaid bills. bill() adds more bills with any
 * status. openShipper() walks from the line_l4 tile to the shipper's bill list. The printing tests
 * open a Printer on the broker URL and the login's topic, writing to a temporary file, inside
 * try-with-resources so it is closed when the test ends.
 */
package com.valrotra.nc.statistical.activity.billhis;

import static com.valrotra.nc.testing.Steps.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityBillhisBinding;
import com.valrotra.nc.databinding.ActivityBillhisDetailBinding;
import com.valrotra.nc.databinding.ActivityPaycollectDetailBinding;
import com.valrotra.nc.databinding.ActivityToaddhkBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import devices.Printer;

/** Jobs B15 to B17: receivables from shippers (应收账款 tile). */
public class ReceivableJobsTest extends AppTestCase {
    /**
     * JUnit creates a fresh temporary folder for each test and deletes it afterwards, so printer
     * files never carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String TODAY = LocalDate.now().toString();
    private Host.Login login;
    private int shipper;

    /** A station with a shipper 李老板 and two shipment bills of his, of 2050 and 600 元, not yet paid. */
    private void station() {
        login = Host.station();
        shipper = id(Host.server().put("shipper", Host.map("vid", login.vid, "name", "李老板", "phone", "13800000001")));
        bill(1000, 2050, 0);
        bill(300, 600, 0);
    }

    /**
     * num is weight / 50 in integer division, so 1000 gives 20 and 300 gives 6. The tests use
     * status 0 for unpaid and 1 for collected.
     */
    private int bill(int weight, int receivables, int status) {
        return id(Host.server().put("bill", Host.map("vid", login.vid, "sid", shipper, "billtime", TODAY,
                "weight", weight, "num", weight / 50, "brokerage", 0, "receivables", receivables, "packaging_fee", 0,
                "other_fee", 0, "status", status)));
    }

    /** From the 应收账款 tile to 李老板's unpaid bills. */
    private BillhisDetailActivity openShipper() {
        BillhisActivity list = Steps.open(login, 1, R.id.line_l4, BillhisActivity.class);
        ActivityBillhisBinding b = Host.binding(list);
        Steps.tapRow(b.recyc.recyclerView, "李老板");
        return Host.next(BillhisDetailActivity.class);
    }

    @Test
    public void b15CollectTheTickedBillsOfAShipper() {
        station();
        BillhisActivity list = Steps.open(login, 1, R.id.line_l4, BillhisActivity.class);
        ActivityBillhisBinding lb = Host.binding(list);
        String shippers = Steps.awaitRows(lb.recyc.recyclerView, "李老板");
        // The row sums the two unpaid bills: 2050 + 600 = 2650.00.
        assertTrue(shippers, shippers.contains("李老板 2条出货 待回款:2650.00元"));
        Steps.tapRow(lb.recyc.recyclerView, "李老板");
        BillhisDetailActivity detail = Host.next(BillhisDetailActivity.class);
        ActivityBillhisDetailBinding b = Host.binding(detail);
        // Tapping a row ticks it, and the counter and the running total follow the ticks.
        Steps.tapRow(b.recyc.recyclerView, "合计:2050");
        Steps.tapRow(b.recyc.recyclerView, "合计:600");
        assertEquals("2", b.tvSelectNum.getText().toString());
        assertEquals("2650", b.tvSelectTotal.getText().toString());
        Host.click(b.tvSubmit);
        Host.await("the collection stored", () -> !Steps.stored(login, "receivable").isEmpty());
        Map<String, Object> got = Steps.stored(login, "receivable").get(0);
        // The stored collection's account equals the ticked total of 2650. compareTo is used so
        // scale does not matter.
        assertEquals(0, new BigDecimal("2650").compareTo(new BigDecimal(got.get("account").toString())));
        // Both seeded bills were ticked, so collecting must mark every stored bill as status 1.
        for (Map<String, Object> bill : Steps.stored(login, "bill")) {
            assertEquals(1, ((Number) bill.get("status")).intValue());
        }
        assertEquals("操作成功！", Host.toast());
        assertTrue(detail.isFinishing());
        // Once all his bills are collected, 李老板 drops off the unpaid list.
        Host.await("李老板 off the unpaid list", () -> !Steps.rows(lb.recyc.recyclerView).contains("李老板"));
    }

    @Test
    public void b16PrintTheTickedUnpaidBills() throws Exception {
        station();
        // A third unpaid bill with brokerage 0.1 on 500 斤, giving 0.1 × 500 = 50 元. It also has a
        // packaging fee and a fractional other fee.
        Host.server().put("bill", Host.map("vid", login.vid, "sid", shipper, "billtime", TODAY, "weight", 500, "num", 10,
                "brokerage", "0.1", "receivables", 3000, "packaging_fee", 18, "other_fee", "12.50", "status", 0));
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, tmp.newFile().toPath())) {
            ActivityBillhisDetailBinding b = Host.binding(openShipper());
            Steps.tapRow(b.recyc.recyclerView, "合计:2050");
            Steps.tapRow(b.recyc.recyclerView, "合计:3000");
            Host.click(b.tvPrint);
            Steps.print(1);
            String text = Steps.printed(printer, 1);
            // Only the 2050 and 3000 bills were ticked, so the unticked 600 bill must not be
            // printed.
            assertTrue(text, text.contains("李老板") && text.contains("2050") && !text.contains("600"));
            // The 50元 brokerage can only come from the 3000 bill, since the 2050 bill has
            // brokerage 0.
            assertTrue(text, text.contains("代办费：50元\n") && text.contains("其它费用：12.50元"));
        }
    }

    @Test
    public void b17BrowseCollectionHistoryDownToTheBills() {
        station();
        // A bill already collected (status 1). Its id goes into the collection's billids below.
        int paid = bill(800, 1600, 1);
        Host.server().put("receivable", Host.map("vid", login.vid, "sid", shipper, "account", 1600,
                "account_day", TODAY, "billids", String.valueOf(paid), "addtime", TODAY + " 09:00:00"));
        BillhisActivity unpaid = Steps.open(login, 1, R.id.line_l4, BillhisActivity.class);
        Steps.right(unpaid);
        PayCollectActivity shippers = Host.next(PayCollectActivity.class);
        ActivityToaddhkBinding sb = Host.binding(shippers);
        String received = Steps.awaitRows(sb.recyc.recyclerView, "李老板");
        // The history row counts one collection for 1600.
        assertTrue(received, received.contains("李老板 1笔回款 已回款:1600.00元"));
        Steps.tapRow(sb.recyc.recyclerView, "李老板");
        PayCollectBillActivity collections = Host.next(PayCollectBillActivity.class);
        ActivityToaddhkBinding cb = Host.binding(collections);
        assertTrue(Host.texts(collections).contains("李老板回款记录"));
        Steps.tapRow(cb.recyc.recyclerView, "回款金额:1600");
        PayCollectDetailActivity bills = Host.next(PayCollectDetailActivity.class);
        ActivityPaycollectDetailBinding db = Host.binding(bills);
        String rows = Steps.awaitRows(db.recyc.recyclerView, "合计:1600");
        // The collection's detail lists only the bill named in billids; the two unpaid bills stay
        // out.
        assertTrue(rows, rows.contains("已收款") && !rows.contains("合计:2050") && !rows.contains("合计:600"));
    }

    @Test
    public void runningTotalAndEmptySelections() throws Exception {
        station();
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, tmp.newFile().toPath())) {
            BillhisDetailActivity detail = openShipper();
            ActivityBillhisDetailBinding b = Host.binding(detail);
            Steps.awaitRows(b.recyc.recyclerView, "合计:600");
            // select all, then untick one: the count and the total follow
            Host.click(b.selectAll);
            assertEquals("2650", b.tvSelectTotal.getText().toString());
            assertEquals("取消全选", b.selectAll.getText().toString());
            // Unticking 2050 leaves 1 bill and a total of 600.
            Steps.tapRow(b.recyc.recyclerView, "合计:2050");
            assertEquals("1", b.tvSelectNum.getText().toString());
            assertEquals("600", b.tvSelectTotal.getText().toString());
            Host.click(b.selectAll);
            // With nothing ticked, the total reads 0 and the empty-selection cases below apply.
            assertEquals("0", b.tvSelectTotal.getText().toString());
            // nothing ticked: printing does nothing, collecting is refused and the screen stays
            Host.click(b.tvPrint);
            // No print dialog may be showing: either none was created, or it is hidden.
            assertTrue(Host.dialog() == null || !Host.dialog().isShowing());
            Host.click(b.tvSubmit);
            Host.await("the refusal", () -> "请选择出货单".equals(Host.toast()));
            assertFalse(detail.isFinishing());
            assertTrue(Steps.stored(login, "receivable").isEmpty());
            assertTrue(printer.jobs().isEmpty());
        }
    }
}
