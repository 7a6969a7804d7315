/*
 * Tests labour payments reached from tile line_l5: the list of payments to temporary workers with
 * its sums, and the add screen where a worker's unpaid work records are ticked and paid. station()
 * sets up one worker and two unpaid work records, and stores login and worker in fields. Each test
 * must call it before work() or any screen. work() writes a work_account row plus one work_detail
 * row, whose packing count times rate gives the record's value.
 */
package com.valrotra.nc.statistical.activity.Artificially;

import static com.valrotra.nc.testing.Steps.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityArtificiallyAddBinding;
import com.valrotra.nc.databinding.ActivityFarmerPayBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

/** Jobs B18 and B19: labour payments (人工费 tile). */
public class LabourPaymentJobsTest extends AppTestCase {
    private static final String TODAY = LocalDate.now().toString();
    private Host.Login login;
    /**
     * Server id of 老赵, set by station() and used by work().
     */
    private int worker;

    /** A station with a temporary worker 老赵 and two days of his work not yet paid: 20 and 12.50 元. */
    private void station() {
        login = Host.station();
        worker = id(Host.server().put("worker", Host.map("vid", login.vid, "name", "老赵", "phone", "13700000001", "source", 0)));
        // 40 × 0.50 = 20.00 and 25 × 0.50 = 12.50; the trucking count of 0 adds nothing.
        work(40, 0);
        work(25, 0);
    }

    /** A work account of the worker: packing count × 0.50 元. */
    private int work(int packs, int states) {
        // states 0 leaves the record unpaid and 1 marks it paid, as the tests read it back.
        int account = id(Host.server().put("work_account", Host.map("vid", login.vid, "tw_id", worker, "states", states,
                "account_day", TODAY, "addtime", TODAY + " 08:00:00")));
        Host.server().put("work_detail", Host.map("vid", login.vid, "account_id", account, "tw_id", worker, "ps_id", 0,
                "packing_num", packs, "packing_expenses", 0.5, "trucking_num", 0, "trucking_expenses", 0.2,
                "addtime", TODAY + " 08:00:00"));
        return account;
    }

    @Test
    public void b18BrowseTodaysLabourPaymentsWithTheirTotals() {
        station();
        // Payments stored directly, each listing the work record ids it covered in v_account_id.
        Host.server().put("worker_payment", Host.map("vid", login.vid, "tw_id", worker, "account", new BigDecimal("20.00"),
                "account_day", TODAY, "v_account_id", "1,"));
        Host.server().put("worker_payment", Host.map("vid", login.vid, "tw_id", worker, "account", new BigDecimal("12.50"),
                "account_day", TODAY, "v_account_id", "2,"));
        ArtificiallyActivity screen = Steps.open(login, 1, R.id.line_l5, ArtificiallyActivity.class);
        ActivityFarmerPayBinding b = Host.binding(screen);
        // awaitRows waits until a row holds the text and returns the rows' text for further
        // checks.
        String rows = Steps.awaitRows(b.recyc.recyclerView, "支出:12.50元");
        assertTrue(rows, rows.contains("临时工：老赵 支出:20.00元 " + TODAY));
        // 20.00 + 12.50 = 32.50 across 2 payments.
        assertEquals("总价：32.50元", b.tevCurprice.getText().toString());
        assertEquals("支出笔数：2", b.tevWeights.getText().toString());
    }

    @Test
    public void b19PayAWorkersTickedWork() {
        station();
        ArtificiallyActivity list = Steps.open(login, 1, R.id.line_l5, ArtificiallyActivity.class);
        Host.click(list.findViewById(R.id.tv_add));
        ArtificiallyAddActivity pay = Host.next(ArtificiallyAddActivity.class);
        ActivityArtificiallyAddBinding b = Host.binding(pay);
        Host.click(b.tevName);
        Steps.pick("老赵");
        // Ticks both unpaid records; the label counts them and sums 20.00 + 12.50.
        Steps.tapRow(b.recycList, "20.00元");
        Steps.tapRow(b.recycList, "12.50元");
        assertEquals("2-总计：32.50", b.tvSelectNum.getText().toString());
        Steps.right(pay);
        Host.await("the payment stored", () -> !Steps.stored(login, "worker_payment").isEmpty());
        Map<String, Object> stored = Steps.stored(login, "worker_payment").get(0);
        // compareTo ignores scale, so a stored 32.5 or 32.50 both pass.
        assertEquals(0, new BigDecimal("32.50").compareTo(new BigDecimal(stored.get("account").toString())));
        // Every work record now reads states 1, paid.
        for (Map<String, Object> work : Steps.stored(login, "work_account")) {
            assertEquals(1, ((Number) work.get("states")).intValue());
        }
        assertEquals("操作成功！", Host.toast());
        assertTrue(pay.isFinishing());
        // Back on the list, the new 32.50 payment shows for 老赵.
        Host.back(list);
        ActivityFarmerPayBinding lb = Host.binding(list);
        assertTrue(Steps.awaitRows(lb.recyc.recyclerView, "支出:32.50元").contains("临时工：老赵"));
    }

    @Test
    public void payingNeedsAWorkerAndATickedRowAndKeepsTheRunningTotal() {
        station();
        // A paid record of 10 × 0.50 = 5.00, which the add screen must not offer.
        work(10, 1);
        Host.click(Steps.open(login, 1, R.id.line_l5, ArtificiallyActivity.class).findViewById(R.id.tv_add));
        ArtificiallyAddActivity pay = Host.next(ArtificiallyAddActivity.class);
        ActivityArtificiallyAddBinding b = Host.binding(pay);
        // Saving before choosing a worker is refused.
        Steps.right(pay);
        assertEquals("请选择货主", Host.toast());
        Host.click(b.tevName);
        Steps.pick("老赵");
        // only the unpaid work is offered
        String rows = Steps.awaitRows(b.recycList, "12.50元");
        assertFalse(rows, rows.contains("5.00元"));
        Steps.right(pay);
        assertEquals("请选择至少一条记录", Host.toast());
        Steps.tapRow(b.recycList, "20.00元");
        Steps.tapRow(b.recycList, "12.50元");
        // Tapping 20.00 a second time unticks it, leaving one record worth 12.50.
        Steps.tapRow(b.recycList, "20.00元");
        assertEquals("1-总计：12.50", b.tvSelectNum.getText().toString());
        // None of the refused saves stored a payment.
        assertTrue(Steps.stored(login, "worker_payment").isEmpty());
    }
}
