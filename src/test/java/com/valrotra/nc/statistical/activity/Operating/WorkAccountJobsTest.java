/*
 * Tests the temporary workers' account book: the per-worker list, one account's entries, and
 * adding and editing an entry, including the checks that refuse incomplete forms. station() stores
 * the login and the ids of the seeded worker and packing spec in fields. work() and the tests read
 * those fields, so station() must run first in every test. work() stores a work_account and a
 * work_detail that points back to it through account_id. Every test reaches the list through the
 * line_l8 tile. Host.next follows each screen the app opens, and Host.back returns to an earlier
 * one so it can be checked again.
 */
package com.valrotra.nc.statistical.activity.Operating;

import static com.valrotra.nc.testing.Steps.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddoperatingBinding;
import com.valrotra.nc.databinding.ActivityOperalistBinding;
import com.valrotra.nc.databinding.ActivityOperatDetailListBinding;
import com.valrotra.nc.databinding.ActivityOperatingDetailmodifyBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

/** Jobs B20 to B22: the temporary workers' account book (人工账本 tile). */
public class WorkAccountJobsTest extends AppTestCase {
    /**
     * This is computed once when the class loads. The seeded dates and the expected row texts
     * share it, so they match each other.
     */
    private static final String TODAY = LocalDate.now().toString();
    private Host.Login login;
    /**
     * The id of the seeded worker, set by station(). Tests compare stored tw_id values against it.
     */
    private int worker;
    /**
     * The id of the 纸箱 spec, set by station(). The add test expects it as the stored ps_id.
     */
    private int spec;

    /** A station with a temporary worker 老赵 and a 纸箱 spec paying 0.50 元 a packed and 0.20 元 a loaded piece. */
    private void station() {
        login = Host.station();
        worker = id(Host.server().put("worker", Host.map("vid", login.vid, "name", "老赵", "phone", "13700000001", "source", 0)));
        // The two expenses are per-piece rates. For example, 40 packed and 10 loaded make 40 ×
        // 0.50 + 10 × 0.20 = 22.
        spec = id(Host.server().put("packing", Host.map("vid", login.vid, "name", "纸箱", "weight", 50, "brokerage_weight", 0,
                "packing_expenses", new BigDecimal("0.50"), "trucking_expenses", new BigDecimal("0.20"), "total_expenses", 2)));
    }

    /** Today's work of 老赵 recorded earlier: 40 packed and 10 loaded 纸箱 (22 元). */
    private int work() {
        // account_day is today, so the list screen shows this account without a date change.
        int account = id(Host.server().put("work_account", Host.map("vid", login.vid, "tw_id", worker, "states", 0,
                "account_day", TODAY, "addtime", TODAY + " 08:00:00")));
        // The detail copies the spec's rates and links to the account through account_id and to
        // the worker through tw_id.
        Host.server().put("work_detail", Host.map("vid", login.vid, "account_id", account, "tw_id", worker, "ps_id", spec,
                "packing_num", 40, "packing_expenses", new BigDecimal("0.50"), "trucking_num", 10,
                "trucking_expenses", new BigDecimal("0.20"), "addtime", TODAY + " 08:00:00"));
        return account;
    }

    @Test
    public void b20BrowseTheAccountBookDownToTheWork() {
        station();
        work();
        OperatingListActivity list = Steps.open(login, 1, R.id.line_l8, OperatingListActivity.class);
        ActivityOperalistBinding b = Host.binding(list);
        String rows = Steps.awaitRows(b.recyc.recyclerView, "临时工：老赵");
        // A list row carries the account's amount, 22.00, followed by its day.
        assertTrue(rows, rows.contains("金额：22.00元 " + TODAY));
        // There is only one account, so the total at the bottom equals its amount.
        assertEquals("总价：22.00元", b.tevCurprice.getText().toString());
        Steps.tapRow(b.recyc.recyclerView, "临时工：老赵");
        ActivityOperatDetailListBinding db = Host.binding(Host.next(OperatingDetailListActivity.class));
        // The detail row's total repeats the 22.00 worked out from the two counts and rates.
        rows = Steps.awaitRows(db.listPeasant, "合计：22.00元");
        assertTrue(rows, rows.contains("包装规格：纸箱 装箱数：40 价格：0.50元 装车数：10 价格：0.20元"));
    }

    @Test
    public void b21RecordAWorkersPackingAndLoading() {
        station();
        OperatingListActivity list = Steps.open(login, 1, R.id.line_l8, OperatingListActivity.class);
        Steps.right(list);
        AddOperatingActivity add = Host.next(AddOperatingActivity.class);
        ActivityAddoperatingBinding b = Host.binding(add);
        Host.click(b.tevName);
        Steps.pick("老赵");
        Host.click(b.imgAdd);
        // The category field inside the first entry row opens the spec picker.
        Steps.tapInRow(b.listPeasant, "请选择分类", R.id.lin_leibie);
        Steps.pick("纸箱");
        // edt_num1 is the packing count and edt_num2 is the loading count. The stored packing_num
        // and trucking_num further down confirm this.
        Steps.row(b.listPeasant, 0).<EditText>findViewById(R.id.edt_num1).setText("30");
        Steps.row(b.listPeasant, 0).<EditText>findViewById(R.id.edt_num2).setText("5");
        Steps.right(add);
        Host.await("the work stored", () -> !Steps.stored(login, "work_detail").isEmpty());
        Map<String, Object> detail = Steps.stored(login, "work_detail").get(0);
        assertEquals(spec, ((Number) detail.get("ps_id")).intValue());
        assertEquals(30, ((Number) detail.get("packing_num")).intValue());
        assertEquals(5, ((Number) detail.get("trucking_num")).intValue());
        // Saving also creates a work_account, and it carries the chosen worker.
        assertEquals(worker, ((Number) Steps.stored(login, "work_account").get(0).get("tw_id")).intValue());
        // A successful save finishes the add screen.
        assertTrue(add.isFinishing());
        Host.back(list);
        ActivityOperalistBinding lb = Host.binding(list);
        // The new amount is 30 × 0.50 + 5 × 0.20 = 15 + 1 = 16.00.
        assertTrue(Steps.awaitRows(lb.recyc.recyclerView, "金额：16.00元").contains("临时工：老赵"));
    }

    @Test
    public void b22EditAnEntrysCounts() {
        station();
        int account = work();
        OperatingListActivity list = Steps.open(login, 1, R.id.line_l8, OperatingListActivity.class);
        Steps.tapRow(((ActivityOperalistBinding) Host.binding(list)).recyc.recyclerView, "临时工：老赵");
        OperatingDetailListActivity detail = Host.next(OperatingDetailListActivity.class);
        ActivityOperatDetailListBinding db = Host.binding(detail);
        // The modify button of the row holding 40 packed pieces opens the edit form for that
        // entry.
        Steps.tapInRow(db.listPeasant, "装箱数：40", R.id.imgbtn_modify);
        OperatingDetailListModifyActivity edit = Host.next(OperatingDetailListModifyActivity.class);
        ActivityOperatingDetailmodifyBinding b = Host.binding(edit);
        // The form opens filled with the spec name and its packing rate.
        assertEquals("纸箱", b.edtName.getText().toString());
        assertEquals("0.50", b.edtZxprice.getText().toString());
        b.edtZxnum.setText("60");
        // Despite its name, edtPhone holds the loading rate here, as the stored trucking_expenses
        // of 0.30 shows.
        b.edtPhone.setText("0.3");
        Steps.right(edit);
        Host.await("the entry updated", () -> ((Number) Steps.stored(login, "work_detail").get(0).get("packing_num")).intValue() == 60);
        Map<String, Object> stored = Steps.stored(login, "work_detail").get(0);
        // Editing keeps the entry under the same account instead of making a new one.
        assertEquals(account, ((Number) stored.get("account_id")).intValue());
        // compareTo ignores scale, so a stored 0.3 and 0.30 both count as equal.
        assertEquals(0, new BigDecimal("0.30").compareTo(new BigDecimal(stored.get("trucking_expenses").toString())));
        assertTrue(edit.isFinishing());
        Host.back(detail);
        // After the edit the total is 60 × 0.50 + 10 × 0.30 = 30 + 3 = 33.00.
        assertTrue(Steps.awaitRows(db.listPeasant, "合计：33.00元").contains("装箱数：60"));
    }

    @Test
    public void entriesNeedAWorkerAndBothCounts() {
        station();
        work();
        OperatingListActivity list = Steps.open(login, 1, R.id.line_l8, OperatingListActivity.class);
        Steps.right(list);
        AddOperatingActivity add = Host.next(AddOperatingActivity.class);
        // Saving with no worker chosen is refused before the form's other fields are checked.
        Steps.right(add);
        assertEquals("请选择临时工", Host.toast());
        assertFalse(add.isFinishing());
        Steps.tapRow(((ActivityOperalistBinding) Host.binding(list)).recyc.recyclerView, "临时工：老赵");
        ActivityOperatDetailListBinding db = Host.binding(Host.next(OperatingDetailListActivity.class));
        Steps.tapInRow(db.listPeasant, "装箱数：40", R.id.imgbtn_modify);
        OperatingDetailListModifyActivity edit = Host.next(OperatingDetailListModifyActivity.class);
        ActivityOperatingDetailmodifyBinding b = Host.binding(edit);
        // Each count is cleared in turn, and each one is refused with its own toast.
        b.edtZxnum.setText("");
        Steps.right(edit);
        assertEquals("装箱数量不能为空！", Host.toast());
        b.edtZxnum.setText("40");
        b.edtZcnum.setText("");
        Steps.right(edit);
        assertEquals("装车数量不能为空", Host.toast());
        assertFalse(edit.isFinishing());
        // The count is 1 seeded account plus 1 seeded detail, so none of the refused saves stored
        // a row.
        assertEquals(2, Steps.stored(login, "work_detail").size() + Steps.stored(login, "work_account").size());
    }
}
