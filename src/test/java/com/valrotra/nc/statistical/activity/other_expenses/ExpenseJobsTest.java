package com.valrotra.nc.statistical.activity.other_expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.DatePicker;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddpayBinding;
import com.valrotra.nc.databinding.ActivityFukuanBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.BillsSteps;
import com.valrotra.nc.testing.Host;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

/** Jobs B23 and B24: other expenses (其他支出 tile). */
public class ExpenseJobsTest extends AppTestCase {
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

    private void expense(LocalDate day, String account, String comment) {
        Host.server().put("expense", Host.map("vid", login.vid, "ad_type", power, "account", new BigDecimal(account),
                "comment", comment, "addtime", day.toString()));
    }

    /** In the date-range picker: sets the start (and with it the end) and then the end, and confirms. */
    private static void range(LocalDate start, LocalDate end) {
        AlertDialog d = (AlertDialog) Host.dialog();
        DatePicker picker = find(d.getWindow().getDecorView());
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        Host.click(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static DatePicker find(android.view.View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                DatePicker p = find(((android.view.ViewGroup) v).getChildAt(k));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    @Test
    public void b23BrowseTodaysExpensesThenARange() {
        station();
        OtherPayActivity screen = BillsSteps.open(login, R.id.line_l6, OtherPayActivity.class);
        ActivityFukuanBinding b = Host.binding(screen);
        String rows = BillsSteps.awaitRows(b.recyc.recyclerView, "备注:水费");
        assertTrue(rows, rows.contains("账务类型：水电费 备注:电费 日期：" + TODAY + " 支出:100.00元"));
        assertFalse(rows, rows.contains("旧账"));
        assertEquals("150.00", b.tevCurprice.getText().toString());
        Host.click(b.tevDate);
        range(TODAY.minusDays(1), TODAY);
        assertEquals(TODAY.minusDays(1) + "," + TODAY, b.tevDate.getText().toString());
        assertTrue(BillsSteps.awaitRows(b.recyc.recyclerView, "备注:旧账").contains("支出:30.00元"));
        Host.await("the range's total", () -> "180.00".equals(b.tevCurprice.getText().toString()));
    }

    @Test
    public void b24RecordAnExpense() {
        station();
        BillsSteps.tile(login, R.id.line_l6);
        ActivityController<OtherPayActivity> list = BillsSteps.nextKept(OtherPayActivity.class);
        Host.click(BillsSteps.right(list.get()));
        OtherPayAddActivity add = BillsSteps.next(OtherPayAddActivity.class);
        ActivityAddpayBinding b = Host.binding(add);
        assertEquals(TODAY.toString(), b.tevData.getText().toString());
        Host.click(b.tevPayxiang);
        BillsSteps.pick("水电费");
        b.edtPrice.setText("88.5");
        b.edtText.setText("燃气费");
        Host.click(BillsSteps.right(add));
        Host.await("the expense stored", () -> BillsSteps.stored(login, "expense").size() == 4);
        Map<String, Object> stored = BillsSteps.stored(login, "expense").get(3);
        assertEquals(power, ((Number) stored.get("ad_type")).intValue());
        assertEquals(0, new BigDecimal("88.50").compareTo(new BigDecimal(stored.get("account").toString())));
        assertEquals(TODAY.toString(), stored.get("addtime"));
        assertTrue(add.isFinishing());
        BillsSteps.back(list);
        ActivityFukuanBinding lb = Host.binding(list.get());
        assertTrue(BillsSteps.awaitRows(lb.recyc.recyclerView, "备注:燃气费").contains("支出:88.50元"));
        Host.await("the new total", () -> "238.50".equals(lb.tevCurprice.getText().toString()));
    }

    @Test
    public void anExpenseNeedsATypeAndAnAmountAndARangeMustNotEndBeforeItStarts() {
        station();
        OtherPayActivity list = BillsSteps.open(login, R.id.line_l6, OtherPayActivity.class);
        ActivityFukuanBinding lb = Host.binding(list);
        BillsSteps.awaitRows(lb.recyc.recyclerView, "备注:水费");
        Host.click(lb.tevDate);
        range(TODAY, TODAY.minusDays(1));
        assertEquals("结束时间不能小于开始时间", Host.toast());
        assertEquals(TODAY.toString(), lb.tevDate.getText().toString());
        Host.click(BillsSteps.right(list));
        OtherPayAddActivity add = BillsSteps.next(OtherPayAddActivity.class);
        ActivityAddpayBinding b = Host.binding(add);
        b.edtPrice.setText("20");
        Host.click(BillsSteps.right(add));
        assertEquals("请选择支出项", Host.toast());
        Host.click(b.tevPayxiang);
        BillsSteps.pick("水电费");
        b.edtPrice.setText("");
        Host.click(BillsSteps.right(add));
        assertEquals("请填写金额", Host.toast());
        assertFalse(add.isFinishing());
        assertEquals(3, BillsSteps.stored(login, "expense").size());
    }
}
