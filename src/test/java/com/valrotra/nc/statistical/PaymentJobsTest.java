/*
 * Drives the bills tab's payment and advance screens end to end under Robolectric. Each test sets
 * up its own station, farmers and seeded weighings, payments or advances through Host, Steps and
 * PaySteps, then opens a tile's activity and works its views. It then checks both the shown text
 * and the records the server holds. Printing tests wrap the screens in a Printer that listens on
 * the login's topic at Host.brokerUrl() and writes received jobs to a temp file, so the slip text
 * can be matched. Bank-payment tests end at the missing-bank-app toast, then check the pending
 * record stored and its id kept in MMKV.
 */
package com.valrotra.nc.statistical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAdvanceAddBinding;
import com.valrotra.nc.databinding.ActivityFarmerPayBinding;
import com.valrotra.nc.databinding.ActivityJiaoyiBinding;
import com.valrotra.nc.databinding.ActivityOperatDetailListBinding;
import com.valrotra.nc.databinding.ActivityPayment1Binding;
import com.valrotra.nc.databinding.ActivityRepaymentBinding;
import com.valrotra.nc.statistical.activity.advance.AdvanceActivity;
import com.valrotra.nc.statistical.activity.advance.AdvanceAddActivity;
import com.valrotra.nc.statistical.activity.advance.AdvanceDetailActivity;
import com.valrotra.nc.statistical.activity.advance.StartAdvancePayActivity;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.valrotra.nc.statistical.activity.farmerpay.FarmerPayActivity;
import com.valrotra.nc.statistical.activity.farmerpay.FarmerPayDetailActivity;
import com.valrotra.nc.statistical.activity.farmerpay.StartPayActivity;
import com.valrotra.nc.statistical.farmernopay.FarmernopayActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.PaySteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import devices.Printer;

/** Jobs B1 to B8: farmer payments, unpaid goods and advances, from the bills tab (a tall screen: whole lists show). */
@Config(qualifiers = "w360dp-h1600dp")
public class PaymentJobsTest extends AppTestCase {
    /**
     * Fixed once when the class loads; compared with the dates the screens show and the records
     * store.
     */
    private static final String TODAY = Steps.today();

    @Test
    public void b1BrowseFarmerPayments() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        Map<String, Object> wang = Steps.farmer(login, "王五");
        // Seeded payments take the payable amount, then the paid one. Today's total below counts
        // the paid ones: 100.00 + 50.50 = 150.50, not the 160.50 payable.
        PaySteps.payment(login, li, "100.00", "100.00", TODAY);
        PaySteps.payment(login, wang, "60.50", "50.50", TODAY);
        // Three days back, so it is outside today's list but inside the five-day range chosen
        // later.
        PaySteps.payment(login, li, "30.00", "30.00", LocalDate.now().minusDays(3).toString());
        // Tab 1 of the main screen, tile line_l1, opens the payment list.
        FarmerPayActivity screen = Steps.open(login, 1, R.id.line_l1, FarmerPayActivity.class);
        ActivityFarmerPayBinding b = Host.binding(screen);
        // today's payments, newest first
        Host.awaitAsTimePasses("today's payments", () -> Host.texts(screen).contains("农户：王五"));
        assertEquals("总价：150.50元", b.tevCurprice.getText().toString());
        assertEquals("支出笔数：2", b.tevWeights.getText().toString());
        // A row's text joins farmer, state with method, payable and paid amounts, one per line.
        assertTrue(Host.texts(screen).contains("农户：王五\n已支付(现金)\n应付金额:60.50元\n实付金额:50.50元"));
        // one farmer's, then over a range of days
        Host.click(b.tvSearch);
        Steps.pick("李四");
        Host.awaitAsTimePasses("李四's payments", () -> !Host.texts(screen).contains("王五"));
        Host.click(b.tevDate);
        Steps.range(LocalDate.now().minusDays(5), LocalDate.now());
        // Over the last five days 李四 has 100.00 + 30.00 = 130.00 in two payments; waiting on that
        // total shows the range query has come back.
        Host.awaitAsTimePasses("the range", () -> b.tevCurprice.getText().toString().equals("总价：130.00元"));
        // The date label holds start and end joined by a comma.
        assertEquals(LocalDate.now().minusDays(5) + "," + TODAY, b.tevDate.getText().toString());
        assertEquals("支出笔数：2", b.tevWeights.getText().toString());
    }

    @Test
    public void b2ViewAPaymentAndPrintItsDetail() throws Exception {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        // Put straight on the server so its sums are fixed: 300.00 payable less the 3.00 fee and
        // the 50.00 advance leaves the 247.00 paid.
        Map<String, Object> pay = Host.server().put("payment", Host.map("vid", login.vid, "gfid", li.get("id"),
                "account", "300.00", "v_real_account", "247.00", "account_day", TODAY, "advance_account", "50.00",
                "order_fee", "1.00", "order_fee_account", "3.00", "payment_type", 1, "states", 1));
        // Weighings tied to that payment: 120 less 20 gives 100斤 at 2.00 = 200.00, and 60 less 10
        // gives 50斤 = 100.00, as the slip lines below show.
        PaySteps.paidOrder(login, li, pay, 120, 20, "2.00");
        PaySteps.paidOrder(login, li, pay, 60, 10, "2.00");
        // The Printer writes what it receives on the login's topic into this file, and text()
        // reads it back.
        Path file = Files.createTempFile("prints", ".bin");
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, file)) {
            FarmerPayActivity list = Steps.open(login, 1, R.id.line_l1, FarmerPayActivity.class);
            Host.awaitAsTimePasses("the payment", () -> Host.texts(list).contains("农户：李四"));
            // The only row is 李四's payment; tapping it opens the detail screen.
            Host.click(Steps.row(Steps.list(list.getWindow().getDecorView()), 0));
            FarmerPayDetailActivity detail = Host.next(FarmerPayDetailActivity.class);
            ActivityOperatDetailListBinding b = Host.binding(detail);
            Host.await("its weighings", () -> Host.texts(detail).contains("总价:100.00元"));
            // The deductions line repeats the stored fee and advance, in that order.
            assertEquals("扣除: 交易费:3.00元  预支款:50.00元", b.tevKc.getText().toString());
            assertEquals("实付金额:247.00元", b.tevPrice.getText().toString());
            assertEquals("应付金额:300.00元", b.tevJy.getText().toString());
            // Steps.right followed by the confirm dialog sends the slip; the printer must see one
            // job within the 10000 limit.
            Steps.right(detail);
            Steps.confirm();
            assertTrue("the printer got the slip", printer.awaitJobs(1, 10000));
            String text = printer.text();
            // Summary block: total weight 100 + 50 = 150.00, fee and advance shown as negatives,
            // then the paid sum and the day.
            assertTrue(text, text.contains("农户名：李四\n交易总重：150.00斤\n交易金额：300.00元\n交易费：-3.00元\n"
                    + "预支款：-50.00元\n实际支付：247.00元\n交易日期：" + TODAY));
            // One block per weighing follows, net weight times price: 100 × 2.00 = 200.00 and 50 ×
            // 2.00 = 100.00.
            assertTrue(text, text.contains("净重：100.00斤\n单价：2.00元\n总价：200.00元"));
            assertTrue(text, text.contains("净重：50.00斤\n单价：2.00元\n总价：100.00元"));
        }
    }

    @Test
    public void b3PayAFarmerInCashWithFeeAndAdvance() {
        // Fee switched on with order_fee 1 and order_fee_type 0, a rate in %: 1% of the 300.00
        // chosen below gives the 3 the popup shows.
        Host.Login login = Host.station(Host.map("is_order_fee", 1, "order_fee", "1", "order_fee_type", 0));
        Map<String, Object> li = Steps.farmer(login, "李四");
        // Two unpaid weighings: 100斤 at 2.00 = 200.00 and 50斤 at 2.00 = 100.00.
        Map<String, Object> first = PaySteps.unpaidOrder(login, li, 120, 20, "2.00");
        Map<String, Object> second = PaySteps.unpaidOrder(login, li, 60, 10, "2.00");
        // The 80.00 advance is index 0 of the advance table, so the deduction this payment makes
        // lands at index 1.
        PaySteps.advance(login, li, "80.00");
        // Tile line_l10 opens the pay screen.
        AddrepActivity pay = Steps.open(login, 1, R.id.line_l10, AddrepActivity.class);
        ActivityRepaymentBinding b = Host.binding(pay);
        PaySteps.chooseFarmer(b.tevName, "李四");
        // The newer weighing shows 100.00 unpaid; waiting for it means the farmer's list has
        // loaded.
        Host.awaitAsTimePasses("李四's unpaid weighings", () -> Host.texts(pay).contains("未付金额:100.00元"));
        Host.click(b.selectAll);
        // Select-all sums both: 200.00 + 100.00.
        assertEquals("300.00", b.tvNumber.getText().toString());
        Host.click(b.btnSubmit);
        // In the popup, radio_advance labels the farmer's remaining advance, edt_tran holds the
        // fee, edt_advance the advance to take off, and edt_money what is left to pay.
        View dialog = Steps.popup(pay);
        assertEquals("预支款:80.00元", PaySteps.<TextView>in(dialog, R.id.radio_advance).getText().toString());
        assertEquals("3", PaySteps.<TextView>in(dialog, R.id.edt_tran).getText().toString());
        PaySteps.<EditText>in(dialog, R.id.edt_advance).setText("50");
        // Typing 50 recomputes the amount at once: 300.00 − 3 − 50 = 247.00.
        assertEquals("247.00", PaySteps.<TextView>in(dialog, R.id.edt_money).getText().toString());
        Host.click(PaySteps.in(dialog, R.id.btn_sub));
        StartPayActivity confirm = Host.next(StartPayActivity.class);
        ActivityPayment1Binding c = Host.binding(confirm);
        assertEquals("应付金额：300.00元", c.tevJy.getText().toString());
        // The confirm screen prints fee and advance without decimals, while the stored record
        // below has two.
        assertEquals("扣除: 交易费:3元  预支款:50元", c.tevKc.getText().toString());
        assertEquals("实付金额：247.00元", c.tevPaymoney.getText().toString());
        Host.click(c.btnSub);
        Host.await("the payment", confirm::isFinishing);
        assertTrue(Host.toasted("操作成功!"));
        // Only one payment exists, so index 0 is this one.
        Map<String, Object> stored = Steps.stored(login, "payment").get(0);
        assertEquals("300.00", String.valueOf(stored.get("account")));
        assertEquals("247.00", String.valueOf(stored.get("v_real_account")));
        assertEquals("3.00", String.valueOf(stored.get("order_fee_account")));
        assertEquals("50.00", String.valueOf(stored.get("advance_account")));
        // states 1 marks the payment done, and each weighing it covered reads repay_status 2.
        assertEquals(1, ((Number) stored.get("states")).intValue());
        for (Map<String, Object> o : Steps.stored(login, "order")) {
            assertEquals(2, ((Number) o.get("repay_status")).intValue());
        }
        // 50.00 of the 80.00 advance taken off by this payment
        Map<String, Object> used = Steps.stored(login, "advance").get(1);
        // advance_type 2 is a deduction, while B8's paid advance is type 1; payment_id ties it to
        // the payment just made.
        assertEquals(2, ((Number) used.get("advance_type")).intValue());
        assertEquals("50.00", String.valueOf(used.get("account")));
        assertEquals(stored.get("id"), used.get("payment_id"));
    }

    @Test
    public void b3PayAFarmerByBankSaysTheBankAppIsMissing() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        // With a card on file for 李四, the popup starts with radio_oth checked and the confirm
        // screen shows the card.
        PaySteps.bankCard(login, li);
        PaySteps.unpaidOrder(login, li, 120, 20, "2.00");
        PaySteps.unpaidOrder(login, li, 60, 10, "2.00");
        AddrepActivity pay = Steps.open(login, 1, R.id.line_l10, AddrepActivity.class);
        ActivityRepaymentBinding b = Host.binding(pay);
        PaySteps.chooseFarmer(b.tevName, "李四");
        Host.awaitAsTimePasses("李四's unpaid weighings", () -> Host.texts(pay).contains("未付金额:100.00元"));
        Host.click(Steps.row(b.recycList, 1)); // the older weighing (newest first)
        // Only the older weighing: 100斤 × 2.00 = 200.00.
        assertEquals("200.00", b.tvNumber.getText().toString());
        Host.click(b.btnSubmit);
        View dialog = Steps.popup(pay);
        assertTrue(PaySteps.<RadioButton>in(dialog, R.id.radio_oth).isChecked());
        Host.click(PaySteps.in(dialog, R.id.btn_sub));
        StartPayActivity confirm = Host.next(StartPayActivity.class);
        ActivityPayment1Binding c = Host.binding(confirm);
        // The card details fill in after the screen opens, hence the wait.
        Host.await("the farmer's card", () -> c.tevRename.getText().toString().contains("6228480000000000001"));
        // Name, bank and card number, one per line.
        assertEquals("李四\n农业银行\n6228480000000000001", c.tevRename.getText().toString());
        Host.click(c.btnSub);
        // Submitting ends in the toast saying the bank app is missing or too old.
        Host.await("the bank app's answer", () -> Host.toasted("没安装农行掌银，或已安装农行掌银版本不支持"));
        // the payment waits for the bank; the weighing stays unpaid
        Map<String, Object> stored = Steps.stored(login, "payment").get(0);
        assertEquals(2, ((Number) stored.get("payment_type")).intValue());
        assertEquals(0, ((Number) stored.get("states")).intValue());
        // Compared as text so the int from decodeInt matches the stored id whatever its Number
        // type.
        assertEquals(String.valueOf(stored.get("id")), String.valueOf(com.valrotra.nc.App.getInstance().mmkv.decodeInt("payment_id")));
        assertEquals(0, ((Number) Steps.stored(login, "order").get(0).get("repay_status")).intValue());
    }

    @Test
    public void b4BrowseUnpaidFarmerGoods() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        Map<String, Object> wang = Steps.farmer(login, "王五");
        // Unpaid goods: 李四 has 100斤 at 2.00 (200.00) and 50斤 at 0 (0.00), and 王五 has 70斤 at 3.00
        // (210.00).
        PaySteps.unpaidOrder(login, li, 120, 20, "2.00");
        PaySteps.unpaidOrder(login, li, 60, 10, "0");
        PaySteps.unpaidOrder(login, wang, 80, 10, "3.00");
        // 王五's 45斤 tied to a payment is already paid and must not count in the totals.
        PaySteps.paidOrder(login, wang, Host.map("id", 0), 50, 5, "3.00");
        FarmernopayActivity screen = Steps.open(login, 1, R.id.line_l9, FarmernopayActivity.class);
        ActivityJiaoyiBinding b = Host.binding(screen);
        Host.awaitAsTimePasses("the unpaid goods", () -> Host.texts(screen).contains("农户:李四"));
        // Totals over unpaid goods only: 200.00 + 0 + 210.00 = 410.00, and 100 + 50 + 70 = 220斤.
        assertEquals("总价：410.00元", b.tevCurprice.getText().toString());
        assertEquals("总重：220斤", b.tevWeights.getText().toString());
        assertTrue(Host.texts(screen).contains("单价:3.00元/斤  调整:0元  总价:210.00元"));
        // priced ones only
        Host.click(b.lineOrderPrice);
        // Row 2 of the picker keeps priced goods only. The 50斤 at 0 drops out, 220 − 50 = 170斤,
        // and the sum stays 410.00 since that weighing was worth nothing.
        Host.click(Steps.row(Steps.list(Host.dialog().getWindow().getDecorView()), 2));
        Host.awaitAsTimePasses("the priced goods", () -> b.tevWeights.getText().toString().equals("总重：170斤"));
        assertEquals("总价：410.00元", b.tevCurprice.getText().toString());
        // one farmer's, then pay from a row: the pay screen opens with that weighing ticked
        Host.click(b.tvSearch);
        Steps.pick("王五");
        Host.awaitAsTimePasses("王五's goods", () -> b.tevCurprice.getText().toString().equals("总价：210.00元"));
        // re_pay in 王五's only row opens the pay screen for that weighing.
        Host.click(Steps.row(b.recyc.recyclerView, 0).findViewById(R.id.re_pay));
        AddrepActivity pay = Host.next(AddrepActivity.class);
        ActivityRepaymentBinding p = Host.binding(pay);
        // The pay screen loads its list before ticking, so wait for 210.00; one row ends up
        // ticked.
        Host.await("the weighing ticked", () -> "210.00".equals(p.tvNumber.getText().toString()));
        assertEquals("王五", p.tevName.getText().toString());
        assertEquals("1", p.tvSelectNum.getText().toString());
    }

    @Test
    public void b5PrintTheUnpaidList() throws Exception {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        Map<String, Object> wang = Steps.farmer(login, "王五");
        PaySteps.unpaidOrder(login, li, 120, 20, "2.00");
        PaySteps.unpaidOrder(login, wang, 80, 10, "3.00");
        Path file = Files.createTempFile("prints", ".bin");
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, file)) {
            FarmernopayActivity screen = Steps.open(login, 1, R.id.line_l9, FarmernopayActivity.class);
            ActivityJiaoyiBinding b = Host.binding(screen);
            Host.awaitAsTimePasses("the unpaid goods", () -> Host.texts(screen).contains("农户:李四"));
            // tv_scan asks to print, and confirming sends the list.
            Host.click(b.tvScan);
            Steps.confirm();
            assertTrue("the printer got the list", printer.awaitJobs(1, 10000));
            String text = printer.text();
            // List header: 100 + 70 = 170.00斤 and 200.00 + 210.00 = 410.00.
            assertTrue(text, text.contains("总重：170.00斤\n总价：410.00元\n"));
            // One block per unpaid weighing, with 品种 reading 未设置: 80 − 10 = 70斤 × 3.00 = 210.00.
            assertTrue(text, text.contains("农户名：王五\n品种：未设置\n净重：70.00斤\n单价：3.00元\n总价：210.00元\n"));
            assertTrue(text, text.contains("农户名：李四\n品种：未设置\n净重：100.00斤\n单价：2.00元\n总价：200.00元\n"));
        }
    }

    @Test
    public void b6BrowseAdvances() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        Map<String, Object> wang = Steps.farmer(login, "王五");
        // Remaining advance per farmer: 李四 has 100.00 + 50.00 − the 30.00 deduction below =
        // 120.00, and 王五 has 20.00.
        PaySteps.advance(login, li, "100.00");
        PaySteps.advance(login, wang, "20.00");
        PaySteps.advance(login, li, "50.00");
        // A deduction record (advance_type 2) tied to no payment and dated today; it lowers 李四's
        // remaining sum and shows as 现金(抵扣).
        Host.server().put("advance", Host.map("vid", login.vid, "gfid", li.get("id"), "account", "30.00",
                "advance_type", 2, "payment_type", 1, "states", 1, "payment_id", 0, "account_day", TODAY));
        AdvanceActivity list = Steps.open(login, 1, R.id.line_l2, AdvanceActivity.class);
        Host.awaitAsTimePasses("each farmer's advance", () -> Host.texts(list).contains("王五\n剩余预支：\n20.00元"));
        assertTrue(Host.texts(list).contains("李四\n剩余预支：\n120.00元"));
        // Row 0 opens 李四's detail; the checks below show it lists only his records.
        Host.click(Steps.row(Steps.list(list.getWindow().getDecorView()), 0));
        AdvanceDetailActivity detail = Host.next(AdvanceDetailActivity.class);
        Host.awaitAsTimePasses("李四's advances", () -> Host.texts(detail).contains("现金(抵扣)"));
        String texts = Host.texts(detail);
        // Only the deduction's row is matched with its date; the advances are matched by name, sum
        // and kind.
        assertTrue(texts, texts.contains("李四\n30.00元\n现金(抵扣)\n" + TODAY));
        assertTrue(texts, texts.contains("李四\n50.00元\n现金(预支)"));
        assertTrue(texts, texts.contains("李四\n100.00元\n现金(预支)"));
        assertTrue(texts, !texts.contains("王五"));
    }

    @Test
    public void b7DeleteAdvances() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        Map<String, Object> wang = Steps.farmer(login, "王五");
        PaySteps.advance(login, li, "100.00");
        PaySteps.advance(login, li, "50.00");
        PaySteps.advance(login, wang, "20.00");
        PaySteps.advance(login, wang, "10.00");
        AdvanceActivity list = Steps.open(login, 1, R.id.line_l2, AdvanceActivity.class);
        // 王五 has 20.00 + 10.00 = 30.00 left, and 李四 has 100.00 + 50.00 = 150.00.
        Host.awaitAsTimePasses("each farmer's advance", () -> Host.texts(list).contains("王五\n剩余预支：\n30.00元"));
        // all of 王五's (the newest row comes first)
        Host.click(Steps.row(Steps.list(list.getWindow().getDecorView()), 0).findViewById(R.id.re_tz));
        // The row's re_tz asks before deleting, naming the farmer in the dialog.
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("您确定要删除农户王五的预支货款吗？"));
        Steps.confirm();
        Host.awaitAsTimePasses("王五's gone", () -> !Host.texts(list).contains("王五"));
        assertTrue(Host.texts(list).contains("李四\n剩余预支：\n150.00元"));
        // Four records less 王五's two leaves two.
        assertEquals(2, Steps.stored(login, "advance").size());
        // one of 李四's
        Host.click(Steps.row(Steps.list(list.getWindow().getDecorView()), 0));
        AdvanceDetailActivity detail = Host.next(AdvanceDetailActivity.class);
        Host.awaitAsTimePasses("李四's advances", () -> Host.texts(detail).contains("50.00元"));
        // In the detail, row 0 is the newer 50.00 advance; its re_tz deletes just that record
        // after the confirm.
        Host.click(Steps.row(Steps.list(detail.getWindow().getDecorView()), 0).findViewById(R.id.re_tz));
        Steps.confirm();
        Host.awaitAsTimePasses("the 50.00 gone", () -> !Host.texts(detail).contains("50.00元"));
        assertTrue(Host.texts(detail).contains("李四\n100.00元"));
        List<Map<String, Object>> left = Steps.stored(login, "advance");
        assertEquals(1, left.size());
        // Only the 100.00 record remains.
        assertEquals("100.00", String.valueOf(left.get(0).get("account")));
    }

    @Test
    public void b8PayAnAdvanceInCash() {
        Host.Login login = Host.station();
        Map<String, Object> li = Steps.farmer(login, "李四");
        AdvanceAddActivity add = Steps.open(login, 1, R.id.line_l7, AdvanceAddActivity.class);
        ActivityAdvanceAddBinding b = Host.binding(add);
        PaySteps.chooseFarmer(b.tevName, "李四");
        // Typed as a whole number: the pay screen repeats it as 500元, while the stored record has
        // two decimals.
        b.edtNumber.setText("500");
        Host.click(b.btnSubmit);
        StartAdvancePayActivity pay = Host.next(StartAdvancePayActivity.class);
        ActivityPayment1Binding p = Host.binding(pay);
        assertEquals("农户：李四", p.tevFarname.getText().toString());
        assertEquals("支付金额：500元", p.tevPaymoney.getText().toString());
        Host.click(p.btnSub);
        Host.await("the advance paid", pay::isFinishing);
        assertTrue(Host.toasted("操作成功!"));
        Map<String, Object> a = Steps.stored(login, "advance").get(0);
        assertEquals("500.00", String.valueOf(a.get("account")));
        assertEquals(((Number) li.get("id")).intValue(), ((Number) a.get("gfid")).intValue());
        assertEquals(TODAY, a.get("account_day"));
        // advance_type 1 is a paid advance, and states 1 a finished one, unlike the bank case
        // below where states stays 0.
        assertEquals(1, ((Number) a.get("advance_type")).intValue());
        assertEquals(1, ((Number) a.get("states")).intValue());
    }

    @Test
    public void b8PayAnAdvanceByBankSaysTheBankAppIsMissing() {
        // With is_use_bank on, submitting first asks cash or bank transfer; without it, as in the
        // cash test, submit goes straight to the pay screen.
        Host.Login login = Host.station(Host.map("is_use_bank", 1));
        Map<String, Object> li = Steps.farmer(login, "李四");
        PaySteps.bankCard(login, li);
        AdvanceAddActivity add = Steps.open(login, 1, R.id.line_l7, AdvanceAddActivity.class);
        ActivityAdvanceAddBinding b = Host.binding(add);
        PaySteps.chooseFarmer(b.tevName, "李四");
        // 200.5 is stored as 200.50.
        b.edtNumber.setText("200.5");
        Host.click(b.btnSubmit);
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("现金支付\n银行转账"));
        // Row 1 of the choice is 银行转账.
        Host.click(Steps.row(Steps.list(Host.dialog().getWindow().getDecorView()), 1));
        StartAdvancePayActivity pay = Host.next(StartAdvancePayActivity.class);
        ActivityPayment1Binding p = Host.binding(pay);
        Host.await("the farmer's card", () -> p.tevRename.getText().toString().contains("6228480000000000001"));
        Host.click(p.btnSub);
        Host.await("the bank app's answer", () -> Host.toasted("没安装农行掌银，或已安装农行掌银版本不支持"));
        Map<String, Object> a = Steps.stored(login, "advance").get(0);
        assertEquals("200.50", String.valueOf(a.get("account")));
        assertEquals(2, ((Number) a.get("payment_type")).intValue());
        assertEquals(0, ((Number) a.get("states")).intValue());
        // Left pending like B3's bank case: payment_type 2, states 0, and the id kept in MMKV
        // under payment_id.
        assertEquals(((Number) a.get("id")).intValue(), com.valrotra.nc.App.getInstance().mmkv.decodeInt("payment_id"));
    }
}
