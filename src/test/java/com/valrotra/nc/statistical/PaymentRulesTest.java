/*
 * Checks the edge rules behind the payment jobs: fee rounding per weighing, the cap on the advance
 * taken off, refusals on empty or bad input, running totals and paging, and tiles that staff
 * powers hide or refuse. Each test sets up its own station through Host and the step helpers. It
 * then works the screens reached from the bills tab and checks shown text, toasts and stored
 * records. tiles() starts the app on the bills tab, and text() reads a TextView by id.
 */
package com.valrotra.nc.statistical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAdvanceAddBinding;
import com.valrotra.nc.databinding.ActivityFarmerPayBinding;
import com.valrotra.nc.databinding.ActivityPayment1Binding;
import com.valrotra.nc.databinding.ActivityRepaymentBinding;
import com.valrotra.nc.databinding.FragmentBillnumberBinding;
import com.valrotra.nc.statistical.activity.advance.AdvanceAddActivity;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.valrotra.nc.statistical.activity.farmerpay.FarmerPayActivity;
import com.valrotra.nc.statistical.activity.farmerpay.StartPayActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.PaySteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Map;

/** The rules the payment and advance jobs (B1 to B8) rest on. */
@Config(qualifiers = "w360dp-h1600dp")
public class PaymentRulesTest extends AppTestCase {

    /** Fee per 斤 of net weight, rounded per weighing to order_fee_precision places (the rate in % is in B3's test). */
    @Test
    public void feePerUnitIsRoundedPerWeighingAndFollowsTheRateTyped() {
        Host.Login login = Host.station(Host.map("is_order_fee", 1, "order_fee", "0.015", "order_fee_type", 1,
                "order_fee_precision", 0));
        Map<String, Object> li = Steps.farmer(login, "李四");
        PaySteps.unpaidOrder(login, li, 120, 20, "2.00");
        PaySteps.unpaidOrder(login, li, 60, 10, "2.00");
        AddrepActivity pay = Steps.open(login, 1, R.id.line_l10, AddrepActivity.class);
        ActivityRepaymentBinding b = Host.binding(pay);
        PaySteps.chooseFarmer(b.tevName, "李四");
        // Wait on the 50斤 row and check the 100斤 one, so both are loaded before select-all.
        Host.awaitAsTimePasses("the weighings", () -> Host.texts(pay).contains("净重:50.00斤"));
        assertTrue(Host.texts(pay).contains("净重:100.00斤"));
        Host.click(b.selectAll);
        Host.click(b.btnSubmit);
        View dialog = Steps.popup(pay);
        // With a per-斤 fee the popup labels the field 交易费率 and shows tv_dw.
        assertEquals("交易费率:", text(dialog, R.id.tv_dw1));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dw).getVisibility());
        // 100斤 × 0.015 = 1.5 → 2, 50斤 × 0.015 = 0.75 → 1 (150斤 at once would give 2)
        assertEquals("3", text(dialog, R.id.edt_tran));
        // 300.00 − 3 = 297.00.
        assertEquals("297.00", text(dialog, R.id.edt_money));
        // Changing the rate reworks both weighings: 100 × 0.1 = 10 and 50 × 0.1 = 5 give 15, and
        // 300.00 − 15 = 285.00.
        PaySteps.<EditText>in(dialog, R.id.edt_order).setText("0.1");
        assertEquals("15", text(dialog, R.id.edt_tran));
        assertEquals("285.00", text(dialog, R.id.edt_money));
    }

    /** The advance taken off is at most the farmer's remaining advance and at most the amount; a 0 payment is cash. */
    @Test
    public void advanceIsCappedByWhatIsLeftAndByTheAmount() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        // 李四: 110 − 10 = 100斤 at 1.00 = 100.00, with 80.00 advance left. 王五: 50斤 at 2.00 = 100.00,
        // with 150.00 left and a card on file.
        PaySteps.unpaidOrder(login, li, 110, 10, "1.00");
        PaySteps.advance(login, li, "80.00");
        Map<String, Object> wang = Steps.farmer(login, "王五");
        PaySteps.bankCard(login, wang);
        PaySteps.unpaidOrder(login, wang, 60, 10, "2.00");
        PaySteps.advance(login, wang, "150.00");
        AddrepActivity pay = Steps.open(login, 1, R.id.line_l10, AddrepActivity.class);
        ActivityRepaymentBinding b = Host.binding(pay);
        PaySteps.chooseFarmer(b.tevName, "李四");
        Host.awaitAsTimePasses("李四's weighing", () -> Host.texts(pay).contains("未付金额:100.00元"));
        Host.click(b.selectAll);
        Host.click(b.btnSubmit);
        View dialog = Steps.popup(pay);
        // more than the 80.00 left: refused, the most allowed put in its place
        PaySteps.<EditText>in(dialog, R.id.edt_advance).setText("90");
        // The field is reset to min(80.00, 100.00) = 80.00, leaving 100.00 − 80.00 = 20.00 to pay.
        assertTrue(Host.toasted("输入的预支款不能超过该农户预支款或者本次交易金额!"));
        assertEquals("80.00", text(dialog, R.id.edt_advance));
        assertEquals("20.00", text(dialog, R.id.edt_money));
        Host.click(dialog); // closes the popup
        // 王五 has 150.00 left for a 100.00 payment: tapping 预支款 takes off 100.00 and leaves 0, paid in cash
        PaySteps.chooseFarmer(b.tevName, "王五");
        Host.awaitAsTimePasses("王五's weighing", () -> !Host.texts(pay).contains("李四"));
        // 王五 has one weighing, row 0.
        Host.click(Steps.row(b.recycList, 0));
        Host.click(b.btnSubmit);
        View second = Steps.popup(pay);
        // A card on file starts the popup on radio_oth.
        assertTrue(PaySteps.<RadioButton>in(second, R.id.radio_oth).isChecked());
        Host.click(PaySteps.in(second, R.id.radio_advance));
        // min(150.00, 100.00) = 100.00 is taken off, so nothing is left to pay.
        assertEquals("100.00", text(second, R.id.edt_advance));
        assertEquals("0.00", text(second, R.id.edt_money));
        // With 0 left, radio_all is checked and radio_oth can no longer be tapped.
        assertTrue(PaySteps.<RadioButton>in(second, R.id.radio_all).isChecked());
        assertFalse(PaySteps.in(second, R.id.radio_oth).isClickable());
        Host.click(PaySteps.in(second, R.id.btn_sub));
        // The cash toast shows, and the confirm screen still opens, with its rela_farmer card
        // block hidden.
        assertTrue(Host.toasted("实际支付金额为0元,请选择现金支付!"));
        StartPayActivity confirm = Host.next(StartPayActivity.class);
        ActivityPayment1Binding c = Host.binding(confirm);
        assertEquals(View.GONE, c.relaFarmer.getVisibility());
        Host.click(c.btnSub);
        Host.await("the payment", confirm::isFinishing);
        Map<String, Object> stored = Steps.stored(login, "payment").get(0);
        assertEquals("0.00", String.valueOf(stored.get("v_real_account")));
        assertEquals("100.00", String.valueOf(stored.get("advance_account")));
        // Stored as cash, payment_type 1, with all 100.00 covered by the advance.
        assertEquals(1, ((Number) stored.get("payment_type")).intValue());
    }

    /** Paying needs a farmer and a ticked weighing; an advance a farmer and an amount (money, two decimals); a range must not end before it starts. */
    @Test
    public void emptySelectionsAndBadAmountsAreRefused() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        PaySteps.unpaidOrder(login, li, 110, 10, "1.00");
        // The tiles binding is reused for three tiles; each screen is finished before the next
        // tile is tapped.
        FragmentBillnumberBinding tiles = tiles(login);
        Host.click(tiles.lineL10);
        AddrepActivity pay = Host.next(AddrepActivity.class);
        ActivityRepaymentBinding b = Host.binding(pay);
        // Nothing chosen yet: the farmer check comes first.
        Host.click(b.btnSubmit);
        assertTrue(Host.toasted("请选择农户"));
        PaySteps.chooseFarmer(b.tevName, "李四");
        Host.awaitAsTimePasses("李四's weighing", () -> Host.texts(pay).contains("未付金额:100.00元"));
        Host.click(b.selectAll);
        Host.click(b.selectAll); // 取消全选
        Host.click(b.btnSubmit);
        // With no weighing ticked, the toast shows and no XPopup BasePopupView is attached to the
        // window.
        assertTrue(Host.toasted("请选择至少一条交易记录"));
        assertTrue(Steps.find(pay.getWindow().getDecorView(), com.lxj.xpopup.core.BasePopupView.class) == null);
        pay.finish();

        Host.click(tiles.lineL7);
        AdvanceAddActivity add = Host.next(AdvanceAddActivity.class);
        ActivityAdvanceAddBinding a = Host.binding(add);
        // An amount alone is not enough; the farmer check comes first here too.
        a.edtNumber.setText("50");
        Host.click(a.btnSubmit);
        assertTrue(Host.toasted("请选择农户"));
        PaySteps.chooseFarmer(a.tevName, "李四");
        a.edtNumber.setText("");
        Host.click(a.btnSubmit);
        assertTrue(Host.toasted("金额不能为空"));
        // The field keeps at most two decimals: a third decimal 5 and a second dot are both
        // dropped, leaving 12.34.
        a.edtNumber.append("12.34");
        a.edtNumber.append("5");
        a.edtNumber.append(".");
        assertEquals("12.34", a.edtNumber.getText().toString());
        // None of this submitted: the screen is still open.
        assertFalse(add.isFinishing());
        add.finish();

        Host.click(tiles.lineL1);
        FarmerPayActivity list = Host.next(FarmerPayActivity.class);
        ActivityFarmerPayBinding f = Host.binding(list);
        Host.click(f.tevDate);
        // Start today, end two days earlier: refused, and the date label keeps today.
        Steps.range(LocalDate.now(), LocalDate.now().minusDays(2));
        assertTrue(Host.toasted("结束时间不能小于开始时间"));
        assertEquals(Steps.today(), f.tevDate.getText().toString());
    }

    /** The pay screen's total follows the ticks; the payment list pages 10 at a time with its sums over all. */
    @Test
    public void totalsFollowTheTicksAndThePages() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        PaySteps.unpaidOrder(login, li, 120, 20, "2.00");
        PaySteps.unpaidOrder(login, li, 60, 10, "2.00");
        // Eleven payments of 10.00, one more than a page of 10.
        for (int k = 0; k < 11; k++) {
            PaySteps.payment(login, li, "10.00", "10.00", Steps.today());
        }
        FragmentBillnumberBinding tiles = tiles(login);
        Host.click(tiles.lineL10);
        AddrepActivity pay = Host.next(AddrepActivity.class);
        ActivityRepaymentBinding b = Host.binding(pay);
        PaySteps.chooseFarmer(b.tevName, "李四");
        Host.awaitAsTimePasses("the weighings", () -> Host.texts(pay).contains("未付金额:200.00元"));
        // Rows come newest first: row 1 is the older 200.00 weighing and row 0 the 100.00 one.
        Host.click(Steps.row(b.recycList, 1));
        assertEquals("200.00", b.tvNumber.getText().toString());
        Host.click(Steps.row(b.recycList, 0));
        assertEquals("300.00", b.tvNumber.getText().toString());
        assertEquals("2", b.tvSelectNum.getText().toString());
        // Unticking row 1 leaves 100.00 in one row.
        Host.click(Steps.row(b.recycList, 1));
        assertEquals("100.00", b.tvNumber.getText().toString());
        assertEquals("1", b.tvSelectNum.getText().toString());
        Host.click(b.selectAll);
        assertEquals("300.00", b.tvNumber.getText().toString());
        // Once all are ticked the button reads 取消全选; a second tap clears every tick and resets
        // both counters to 0.
        assertEquals("取消全选", b.selectAll.getText().toString());
        Host.click(b.selectAll);
        assertEquals("0", b.tvNumber.getText().toString());
        assertEquals("0", b.tvSelectNum.getText().toString());
        pay.finish();

        Host.click(tiles.lineL1);
        FarmerPayActivity list = Host.next(FarmerPayActivity.class);
        ActivityFarmerPayBinding f = Host.binding(list);
        // The first page holds 10 rows, while the totals cover all 11: 11 × 10.00 = 110.00.
        Host.awaitAsTimePasses("the first page", () -> f.recyc.recyclerView.getAdapter().getItemCount() == 10);
        assertTrue(Host.toasted("当前页数1/2"));
        assertEquals("总价：110.00元", f.tevCurprice.getText().toString());
        assertEquals("支出笔数：11", f.tevWeights.getText().toString());
        f.recyc.swipeLayout.autoLoadMore();
        Host.awaitAsTimePasses("the second page", () -> f.recyc.recyclerView.getAdapter().getItemCount() == 11);
        assertTrue(Host.toasted("当前页数2/2"));
        // Host.pass(2000) lets time go by before the third pull, which only reports that the last
        // page is reached.
        Host.pass(2000);
        f.recyc.swipeLayout.autoLoadMore();
        Host.awaitAsTimePasses("the end", () -> Host.toasted("已到达最后一页"));
    }

    /** A staff account sees and opens only what its powers allow. */
    @Test
    public void tilesFollowThePowers() {
        // A staff login under a station, holding only the listPayment power.
        Host.Login staff = Host.staff(Host.station(), "listPayment");
        FragmentBillnumberBinding tiles = tiles(staff);
        // lineL7 and lineL2 are hidden; lineL10 stays visible but refuses with a no-permission
        // toast, while lineL9 still opens its screen.
        assertEquals(View.GONE, tiles.lineL7.getVisibility());
        assertEquals(View.GONE, tiles.lineL2.getVisibility());
        Host.click(tiles.lineL10);
        assertTrue(Host.toasted("用户暂无此权限！"));
        Host.click(tiles.lineL9);
        Host.next(com.valrotra.nc.statistical.farmernopay.FarmernopayActivity.class);
    }

    /** The app from its start, and its bills tab's tiles. */
    private static FragmentBillnumberBinding tiles(Host.Login login) {
        return Host.binding(Host.tab(Host.startLoggedIn(login), 1, BillNumberFragment.class));
    }

    private static String text(View root, int id) {
        // Finds the TextView by id under root and returns its shown text.
        return PaySteps.<TextView>in(root, id).getText().toString();
    }
}
