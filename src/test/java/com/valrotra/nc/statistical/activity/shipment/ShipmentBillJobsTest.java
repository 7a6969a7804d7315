/*
 * Tests shipment bills: today's list and the shipper filter, sharing, printing a bill and quality
 * certificates, building a bill from lines and fees, editing brokerage, the form checks, and two
 * station settings that change how a line is formed. station(settings) passes key/value pairs to
 * Host.station. It then seeds a shipper, a vegetable type and quality, today's plan for that
 * shipper and a 纸箱 spec, keeping the shipper and plan ids in fields. bill() adds a stored bill
 * with one line tied to that plan. newBill and lineOfLi walk from the list to the bill form and
 * then to a line form. A line saved there comes back onto the bill form as its weight and amount.
 */
package com.valrotra.nc.statistical.activity.shipment;

import static com.valrotra.nc.testing.Steps.id;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddBillSalesTotalBinding;
import com.valrotra.nc.databinding.ActivityAddchuhuoBinding;
import com.valrotra.nc.databinding.ActivityBillSalesTotalBinding;
import com.valrotra.nc.databinding.ActivityPackingManagerBinding;
import com.valrotra.nc.databinding.ActivityUpdateBillSalesTotalBinding;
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

/** Jobs B9 to B14: shipment bills (出货单) from the bills tab's 出货单 tile. */
public class ShipmentBillJobsTest extends AppTestCase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String TODAY = LocalDate.now().toString();
    private Host.Login login;
    private int shipper;
    private int plan;

    /** A station with a shipper 李老板, today's plan of 白菜/一级 for him, and a 纸箱 packing spec. */
    private void station(Object... settings) {
        // settings alternate key and value, as in station("is_get_package", 1).
        login = Host.station(Host.map(settings));
        shipper = id(Host.server().put("shipper", Host.map("vid", login.vid, "name", "李老板", "phone", "13800000001")));
        int type = id(Host.server().put("vetype", Host.map("name", "白菜", "pid", 0)));
        int quality = id(Host.server().put("quality", Host.map("vid", login.vid, "veid", type, "name", "一级")));
        plan = id(Host.server().put("plan", Host.map("vid", login.vid, "shipper_id", shipper, "ve_type", type,
                "quality", quality, "order_date", TODAY, "order_weight", 5000, "in_price", 1.5, "brokerage", 0,
                "status", 0, "is_opening_price", 0, "packaging_id", "", "manager_id", "")));
        Host.server().put("packing", Host.map("vid", login.vid, "name", "纸箱", "weight", 50, "brokerage_weight", 0,
                "packing_expenses", 0.5, "trucking_expenses", 0.2, "total_expenses", 2));
    }

    /** A bill recorded earlier for 李老板: one line of 1000 斤 at 2 元 with 20 件 and 0.05 元/斤 brokerage. */
    private int bill() {
        // The bill's receivables of 2050 are its line's 1000 × 2 = 2000 plus 1000 × 0.05 = 50 in
        // brokerage.
        int bill = id(Host.server().put("bill", Host.map("vid", login.vid, "sid", shipper, "billtime", TODAY,
                "weight", 1000, "num", 20, "brokerage", 0.05, "receivables", 2050, "packaging_fee", 0, "other_fee", 0,
                "status", 0, "v_other_fee_list", List.of())));
        // The line points to its bill through billid and to the seeded plan through order_id.
        Host.server().put("bill_line", Host.map("vid", login.vid, "billid", bill, "sid", shipper, "order_id", plan,
                "billtime", TODAY, "weight", 1000, "num", 20, "in_price", 2, "receivables", 2000, "packaging_fee", 0,
                "v_packaging_list", List.of()));
        return bill;
    }

    /** 添加 on the bills list: the new bill's form. */
    private static BillSalesTotalAddActivity newBill(BillSalesTotalActivity list) {
        Steps.right(list);
        return Host.next(BillSalesTotalAddActivity.class);
    }

    /** On a bill's form: the shipper 李老板, then 添加 a line from his plan of today; the line's form. */
    private static ShipmentAddActivity lineOfLi(ActivityAddBillSalesTotalBinding bill) {
        Host.click(bill.tevSid);
        Steps.pick("李老板");
        Host.click(bill.tvAddBill);
        // The picker lists the plan as type/quality-shipper, which is why the seeded names form
        // this label.
        Steps.pick("白菜/一级-李老板");
        return Host.next(ShipmentAddActivity.class);
    }

    private BillSalesTotalActivity openBills() {
        return Steps.open(login, 1, R.id.line_l3, BillSalesTotalActivity.class);
    }

    @Test
    public void b9BrowseTodaysBillsAndFilterByShipper() {
        station();
        bill();
        int other = id(Host.server().put("shipper", Host.map("vid", login.vid, "name", "王老板", "phone", "13800000002")));
        Host.server().put("bill", Host.map("vid", login.vid, "sid", other, "billtime", TODAY, "weight", 300, "num", 6,
                "brokerage", 0, "receivables", 600, "packaging_fee", 0, "other_fee", 0, "status", 0));
        BillSalesTotalActivity screen = openBills();
        ActivityBillSalesTotalBinding b = Host.binding(screen);
        String rows = Steps.awaitRows(b.recyc.recyclerView, "王老板");
        // The row shows the net weight with pieces, the brokerage rate, and its amount of 1000 ×
        // 0.05 = 50.
        assertTrue(rows, rows.contains("李老板 未收款 净重:1000斤(20件) 出货时间:" + TODAY + " 代办费率:0.05元/斤 代办费:50元"));
        assertTrue(rows, rows.contains("货品金额:2000元 合计:2050元"));
        Host.click(b.tvAll);
        // The shipper filter opens a popup list, and tapping 王老板 there narrows the bills.
        Steps.tapRow(Steps.popup(screen).findViewById(R.id.recyclerview), "王老板");
        Host.await("only 王老板's bill", () -> !Steps.rows(b.recyc.recyclerView).contains("李老板"));
        assertEquals("王老板", b.tvAll.getText().toString());
        assertTrue(Steps.rows(b.recyc.recyclerView).contains("合计:600元"));
    }

    @Test
    public void b10ShareWithoutWeChatSaysItIsNotInstalled() {
        station();
        bill();
        ActivityBillSalesTotalBinding b = Host.binding(openBills());
        // re_reduce in a bill row is the share button. The test expects a toast saying WeChat is
        // not installed.
        Steps.tapInRow(b.recyc.recyclerView, "李老板", R.id.re_reduce);
        assertEquals("未安装微信", Host.toast());
    }

    @Test
    public void b11PrintABill() throws Exception {
        station();
        bill();
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, tmp.newFile().toPath())) {
            ActivityBillSalesTotalBinding b = Host.binding(openBills());
            // re_tz in a bill row prints that bill.
            Steps.tapInRow(b.recyc.recyclerView, "李老板", R.id.re_tz);
            Steps.print(1);
            assertEquals("正在打印，请稍后！", Host.toast());
            String text = Steps.printed(printer, 1);
            assertTrue(text, text.contains("李老板") && text.contains("1000") && text.contains("2050"));
        }
    }

    @Test
    public void b12PrintQualityCertificates() throws Exception {
        station();
        bill();
        try (Printer printer = new Printer(Host.brokerUrl(), login.topic, tmp.newFile().toPath())) {
            ActivityBillSalesTotalBinding b = Host.binding(openBills());
            // re_tz1 in a bill row prints the quality certificates.
            Steps.tapInRow(b.recyc.recyclerView, "李老板", R.id.re_tz1);
            Steps.print(2);
            String text = Steps.printed(printer, 1);
            assertTrue(text, text.contains("白菜") && text.contains("1000") && text.contains("李老板"));
        }
    }

    @Test
    public void b13RecordAShipmentWithPackingBrokerageAndAnotherFee() {
        station();
        BillSalesTotalActivity list = openBills();
        BillSalesTotalAddActivity add = newBill(list);
        ActivityAddBillSalesTotalBinding b = Host.binding(add);
        ShipmentAddActivity line = lineOfLi(b);
        ActivityAddchuhuoBinding lb = Host.binding(line);
        // ten 纸箱 of 50 斤 at 2 元 each
        Host.click(lb.tvPackModify);
        PackingManagerActivity packs = Host.next(PackingManagerActivity.class);
        ActivityPackingManagerBinding pb = Host.binding(packs);
        Steps.tapInRow(pb.listPeasant, "纸箱", R.id.tv_num);
        Steps.input(packs, "10");
        Steps.right(packs);
        // The line's weight becomes 10 pieces × 50 斤 = 500.00.
        Host.await("the packing back on the line", () -> "500.00".equals(lb.tevChzl.getText().toString()));
        assertEquals("10", lb.tevNumTotal.getText().toString());
        lb.edtPrice.setText("2");
        // The line amount is 500 × 2 = 1000, plus 10 pieces × the spec's total_expenses of 2 = 20
        // for packing, giving 1020.00.
        assertEquals("1020.00", lb.tevTongji.getText().toString());
        Steps.right(line);
        // the bill: brokerage 0.1 元/斤 and a 30 元 freight fee
        Host.await("the line on the bill", () -> "500".equals(b.tevWeight.getText().toString()));
        b.edtBrokerage.setText("0.1");
        Host.click(b.tevOtherPrice);
        Host.dialog().<android.widget.EditText>findViewById(R.id.edt_name).setText("运费");
        Host.dialog().<android.widget.EditText>findViewById(R.id.edt_price).setText("30");
        Steps.confirm();
        // Brokerage is 500 × 0.1 = 50, so the total is 1020 + 50 + 30 = 1100.00.
        assertEquals("50元", b.tevBrokerageTotal.getText().toString());
        assertEquals("20元", b.tevPackagingFee.getText().toString());
        assertEquals("1100.00元", b.tevTongji.getText().toString());
        Steps.right(add);
        Host.await("the bill stored", () -> !Steps.stored(login, "bill").isEmpty());
        Map<String, Object> bill = Steps.stored(login, "bill").get(0);
        assertEquals(0, new BigDecimal("1100").compareTo(new BigDecimal(bill.get("receivables").toString())));
        assertEquals(10, ((Number) bill.get("num")).intValue());
        Map<String, Object> stored = Steps.stored(login, "bill_line").get(0);
        assertEquals(plan, ((Number) stored.get("order_id")).intValue());
        assertEquals(0, new BigDecimal("1020").compareTo(new BigDecimal(stored.get("receivables").toString())));
        ActivityBillSalesTotalBinding lbs = Host.binding(list);
        String rows = Steps.awaitRows(lbs.recyc.recyclerView, "合计:1100.00元");
        // Back on the list, the new bill shows its weight with two decimals and its piece count.
        assertTrue(rows, rows.contains("净重:500.00斤(10件)"));
    }

    /** is_get_package 1: the package weight is edited and summed; a price that is no number leaves the row as it was. */
    @Test
    public void packageWeightModeSumsThePackageWeights_andAPriceThatIsNoNumberIsNotTaken() {
        // With is_get_package 1, the packing screen lets each spec's price and weight per piece be
        // edited.
        station("is_get_package", 1);
        ActivityAddBillSalesTotalBinding b = Host.binding(newBill(openBills()));
        ActivityAddchuhuoBinding lb = Host.binding(lineOfLi(b));
        Host.click(lb.tvPackModify);
        PackingManagerActivity packs = Host.next(PackingManagerActivity.class);
        ActivityPackingManagerBinding pb = Host.binding(packs);
        Steps.tapInRow(pb.listPeasant, "纸箱", R.id.tv_total_price);
        Steps.input(packs, "2元");
        // The price column still reads 2, as before the input, so the text 2元 was not taken.
        assertEquals(List.of("2"), Steps.column(pb.listPeasant, R.id.tv_total_price));
        Steps.tapInRow(pb.listPeasant, "纸箱", R.id.tv_total_weight);
        Steps.input(packs, "3");
        Steps.tapInRow(pb.listPeasant, "纸箱", R.id.tv_num);
        Steps.input(packs, "10");
        Steps.right(packs);
        // The line's weight comes from the edited 3 斤 per piece × 10 = 30.00, not the spec's 50.
        Host.await("the packing back on the line", () -> "30.00".equals(lb.tevChzl.getText().toString()));
    }

    @Test
    public void b14EditABillsBrokerage() {
        station();
        // The id is kept to check that the edited bill's line still points to the same bill.
        int id = bill();
        BillSalesTotalActivity list = openBills();
        ActivityBillSalesTotalBinding lb = Host.binding(list);
        Steps.tapRow(lb.recyc.recyclerView, "李老板");
        BillSalesTotalUpdateActivity edit = Host.next(BillSalesTotalUpdateActivity.class);
        ActivityUpdateBillSalesTotalBinding b = Host.binding(edit);
        // The wait lets the bill's single line load before editing, so the totals checked below
        // include it.
        Host.await("the bill's line", () -> b.recyclerView.getAdapter().getItemCount() == 1);
        b.edtBrokerage.setText("0.08");
        // Brokerage becomes 1000 × 0.08 = 80, and the total is 2000 + 80 = 2080.00.
        assertEquals("80元", b.tevBrokerageTotal.getText().toString());
        assertEquals("2080.00元", b.tevTongji.getText().toString());
        Steps.right(edit);
        Host.await("the bill updated", () -> new BigDecimal("0.08").compareTo(
                new BigDecimal(Steps.stored(login, "bill").get(0).get("brokerage").toString())) == 0);
        assertEquals(id, ((Number) Steps.stored(login, "bill_line").get(0).get("billid")).intValue());
        assertTrue(Steps.awaitRows(lb.recyc.recyclerView, "合计:2080").contains("代办费:80元"));
    }

    /** The bill screen's checks, and its total: lines + weight × brokerage rate + other fees (templates included). */
    @Test
    public void aBillNeedsAShipperAndWeightAndSumsItsFees() {
        station();
        // A fee template of the station. A new bill includes it in its other fees: 15 元 below.
        Host.server().put("other_fee", Host.map("vid", login.vid, "name", "装卸费", "fee", new BigDecimal("15.00")));
        BillSalesTotalActivity list = openBills();
        BillSalesTotalAddActivity add = newBill(list);
        ActivityAddBillSalesTotalBinding b = Host.binding(add);
        // With no shipper chosen, both saving and adding a line are refused with the same toast.
        // Once a shipper is chosen, the empty weight is refused.
        Steps.right(add);
        assertEquals("请选择货主", Host.toast());
        Host.click(b.tvAddBill);
        assertEquals("请选择货主", Host.toast());
        Host.click(b.tevSid);
        Steps.pick("李老板");
        Steps.right(add);
        assertEquals("重量不能为空", Host.toast());
        Host.click(b.tevOtherPrice);
        // Confirming the other-fee dialog with no name is refused, and the dialog is dismissed by
        // hand.
        Steps.confirm();
        assertEquals("名称不能为空!", Host.toast());
        Host.dialog().dismiss();
        // a line with no weight is refused; 100 斤 at 3 元 makes 300
        Host.click(b.tvAddBill);
        Steps.pick("白菜/一级-李老板");
        ShipmentAddActivity line = Host.next(ShipmentAddActivity.class);
        ActivityAddchuhuoBinding lb = Host.binding(line);
        Steps.right(line);
        assertEquals("重量不能为空", Host.toast());
        lb.tevChzl.setText("100");
        lb.edtPrice.setText("3");
        Steps.right(line);
        Host.await("the line on the bill", () -> "100".equals(b.tevWeight.getText().toString()));
        b.edtBrokerage.setText("0.05");
        // Brokerage is 100 × 0.05 = 5.
        assertEquals("5元", b.tevBrokerageTotal.getText().toString());
        assertEquals("15元", b.tvOtherFeeTotal.getText().toString());
        assertEquals("300元", b.tevVBillTotal.getText().toString());
        // The total is 300 for the line + 5 brokerage + 15 from the template = 320.00.
        assertEquals("320.00元", b.tevTongji.getText().toString());
        // dropping the template fee takes it off the total
        b.radioOtherFee.performClick();
        // The template fee row is deleted in recyclerview1, which takes its 15 off: 320 − 15 =
        // 305.00.
        Steps.tapInRow(b.recyclerview1, "装卸费", R.id.img_delete);
        assertEquals("305.00元", b.tevTongji.getText().toString());
        // The bill was never saved, so nothing is stored.
        assertTrue(Steps.stored(login, "bill").isEmpty());
    }

    /** bill_type 1 (报备): a line is the plan's priced transactions, its weight what was received, whole yuan. */
    @Test
    public void reportModeTakesALineFromThePlansTransactions() {
        // With bill_type 1, the line form fills itself from the plan's recorded transactions.
        station("bill_type", 1);
        int farmer = id(Host.server().put("farmer", Host.map("vid", login.vid, "name", "张三")));
        // Two transactions: 100.3 斤 at 1.25 and 50.5 斤 with price 0. The weight counts both, 100.3
        // + 50.5 = 150.80. The amount is 100.3 × 1.25 = 125.375, shown as 125.37.
        Host.server().put("order", Host.map("vid", login.vid, "order_id", plan, "gfid", farmer, "overweight_num", 100.3,
                "peeling_num", 1, "price", 1.25, "overweight_time", TODAY + " 08:00:00", "addtime", TODAY + " 08:00:00"));
        Host.server().put("order", Host.map("vid", login.vid, "order_id", plan, "gfid", farmer, "overweight_num", 50.5,
                "peeling_num", 1, "price", 0, "overweight_time", TODAY + " 09:00:00", "addtime", TODAY + " 09:00:00"));
        BillSalesTotalActivity list = openBills();
        BillSalesTotalAddActivity add = newBill(list);
        ActivityAddBillSalesTotalBinding b = Host.binding(add);
        ShipmentAddActivity line = lineOfLi(b);
        ActivityAddchuhuoBinding lb = Host.binding(line);
        Host.await("the plan's transactions", () -> lb.tvDetail.getText().toString().startsWith("2笔交易"));
        assertEquals("2笔交易-实收150.80斤-125.37元", lb.tvDetail.getText().toString());
        // The transaction with price 0 counts as unpriced, and the toast says so while the line
        // still loads.
        assertEquals("有1笔交易没有设置价格，请先设置价格后再出货", Host.toast());
        assertEquals("150.80", lb.tevChzl.getText().toString());
        // The line's amount is kept in whole yuan, 125, dropping the .37.
        assertEquals("125", lb.tevTongji.getText().toString());
        Steps.right(line);
        // On the bill the weight appears as 150.8, without the trailing zero the line form shows.
        Host.await("the line on the bill", () -> "150.8".equals(b.tevWeight.getText().toString()));
        assertEquals("125元", b.tevVBillTotal.getText().toString());
        assertEquals("125元", b.tevTongji.getText().toString());
    }
}
