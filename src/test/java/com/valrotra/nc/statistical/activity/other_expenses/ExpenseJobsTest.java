/*
 * Tests the other-expenses screen: today's expenses and their total, a date range, recording an
 * expense, and the form and range checks. station() finds or creates the 水电费 type and keeps its id
 * in power. It then seeds three expenses, 100 and 50 today and 30 yesterday, all through
 * expense(). The tests open the list through the line_l6 tile and reach the add form with
 * Steps.right.
 */
package com.valrotra.nc.statistical.activity.other_expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddpayBinding;
import com.valrotra.nc.databinding.ActivityFukuanBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

/** Jobs B23 and B24: other expenses (其他支出 tile). */
public class ExpenseJobsTest extends AppTestCase {
    /**
     * One date shared by the seeded addtime values and the expected texts, so both name the same
     * day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private Host.Login login;
    private int power;

    /** A station, the expense type 水电费, and expenses of 100 and 50 元 today and 30 元 yesterday. */
    private void station() {
        login = Host.station();
        Map<String, Object> type = null;
        for (Map<String, Object> t : Host.server().rows("ad_type")) {
            type = "水电费".equals(t.get("name")) ? t : type;
        }
        power = ((Number) (type != null ? type : Host.server().put("ad_type", Host.map("name", "水电费"))).get("id")).intValue();
        expense(TODAY, "100.00", "电费");
        expense(TODAY, "50.00", "水费");
        expense(TODAY.minusDays(1), "30.00", "旧账");
    }

    /**
     * addtime is stored as a bare ISO date, with no time of day.
     */
    private void expense(LocalDate day, String account, String comment) {
        Host.server().put("expense", Host.map("vid", login.vid, "ad_type", power, "account", new BigDecimal(account),
                "comment", comment, "addtime", day.toString()));
    }

    @Test
    public void b23BrowseTodaysExpensesThenARange() {
        station();
        OtherPayActivity screen = Steps.open(login, 1, R.id.line_l6, OtherPayActivity.class);
        ActivityFukuanBinding b = Host.binding(screen);
        String rows = Steps.awaitRows(b.recyc.recyclerView, "备注:水费");
        assertTrue(rows, rows.contains("账务类型：水电费 备注:电费 日期：" + TODAY + " 支出:100.00元"));
        // Yesterday's 30 is outside the default view of today.
        assertFalse(rows, rows.contains("旧账"));
        // Today's total is 100 + 50 = 150.00.
        assertEquals("150.00", b.tevCurprice.getText().toString());
        Host.click(b.tevDate);
        Steps.range(TODAY.minusDays(1), TODAY);
        // The chosen range appears as start and end joined by a comma.
        assertEquals(TODAY.minusDays(1) + "," + TODAY, b.tevDate.getText().toString());
        assertTrue(Steps.awaitRows(b.recyc.recyclerView, "备注:旧账").contains("支出:30.00元"));
        // Widening the range to yesterday adds the 30: 150 + 30 = 180.00.
        Host.await("the range's total", () -> "180.00".equals(b.tevCurprice.getText().toString()));
    }

    @Test
    public void b24RecordAnExpense() {
        station();
        OtherPayActivity list = Steps.open(login, 1, R.id.line_l6, OtherPayActivity.class);
        Steps.right(list);
        OtherPayAddActivity add = Host.next(OtherPayAddActivity.class);
        ActivityAddpayBinding b = Host.binding(add);
        // The add form's date defaults to today.
        assertEquals(TODAY.toString(), b.tevData.getText().toString());
        Host.click(b.tevPayxiang);
        Steps.pick("水电费");
        b.edtPrice.setText("88.5");
        b.edtText.setText("燃气费");
        Steps.right(add);
        // Three seeded rows plus the new one make four, so index 3 is the new expense.
        Host.await("the expense stored", () -> Steps.stored(login, "expense").size() == 4);
        Map<String, Object> stored = Steps.stored(login, "expense").get(3);
        assertEquals(power, ((Number) stored.get("ad_type")).intValue());
        // The input 88.5 is stored as an amount equal to 88.50.
        assertEquals(0, new BigDecimal("88.50").compareTo(new BigDecimal(stored.get("account").toString())));
        assertEquals(TODAY.toString(), stored.get("addtime"));
        assertTrue(add.isFinishing());
        Host.back(list);
        ActivityFukuanBinding lb = Host.binding(list);
        assertTrue(Steps.awaitRows(lb.recyc.recyclerView, "备注:燃气费").contains("支出:88.50元"));
        // The list still shows today only, so the total is 150 + 88.50 = 238.50, without
        // yesterday's 30.
        Host.await("the new total", () -> "238.50".equals(lb.tevCurprice.getText().toString()));
    }

    @Test
    public void anExpenseNeedsATypeAndAnAmountAndARangeMustNotEndBeforeItStarts() {
        station();
        OtherPayActivity list = Steps.open(login, 1, R.id.line_l6, OtherPayActivity.class);
        ActivityFukuanBinding lb = Host.binding(list);
        Steps.awaitRows(lb.recyc.recyclerView, "备注:水费");
        Host.click(lb.tevDate);
        // An end date before the start date is refused, and the date label keeps today.
        Steps.range(TODAY, TODAY.minusDays(1));
        assertEquals("结束时间不能小于开始时间", Host.toast());
        assertEquals(TODAY.toString(), lb.tevDate.getText().toString());
        Steps.right(list);
        OtherPayAddActivity add = Host.next(OtherPayAddActivity.class);
        ActivityAddpayBinding b = Host.binding(add);
        b.edtPrice.setText("20");
        Steps.right(add);
        // The type is checked before the amount. Here an amount was entered but no type, then a
        // type was picked and the amount cleared.
        assertEquals("请选择支出项", Host.toast());
        Host.click(b.tevPayxiang);
        Steps.pick("水电费");
        b.edtPrice.setText("");
        Steps.right(add);
        assertEquals("请填写金额", Host.toast());
        assertFalse(add.isFinishing());
        // The count is still the three seeded expenses: neither refused save stored anything.
        assertEquals(3, Steps.stored(login, "expense").size());
    }
}
