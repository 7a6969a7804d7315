package com.valrotra.nc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.ScanInputActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.valrotra.nc.App;
import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddfarmerBinding;
import com.valrotra.nc.databinding.ActivityListSelectBinding;
import com.valrotra.nc.databinding.ActivityMaterialBinding;
import com.valrotra.nc.databinding.ActivityMaterialPlansBinding;
import com.valrotra.nc.databinding.ActivityOfferJiaoyBinding;
import com.valrotra.nc.databinding.ActivityOpenPriceBinding;
import com.valrotra.nc.databinding.ActivityScanJyResultBinding;
import com.valrotra.nc.databinding.ActivitySelectone1Binding;
import com.valrotra.nc.databinding.ActivitySelectoneBinding;
import com.valrotra.nc.databinding.ActivitySelecttwoBinding;
import com.valrotra.nc.databinding.ActivityToOfferBinding;
import com.valrotra.nc.databinding.FragmentHomeBinding;
import com.valrotra.nc.hmsscankit.DefinedActivity;
import com.valrotra.nc.hmsscankit.ScanJyResultActivity;
import com.valrotra.nc.home.activity.AddFarmerActivity;
import com.valrotra.nc.home.activity.FarmerOpenPriceActivity;
import com.valrotra.nc.home.activity.ListSelect1Activity;
import com.valrotra.nc.home.activity.ListSelectActivity;
import com.valrotra.nc.home.activity.LossesAddActivity;
import com.valrotra.nc.home.activity.MaterialActivity;
import com.valrotra.nc.home.activity.MaterialPlansActivity;
import com.valrotra.nc.home.activity.MaterialPlansModifyActivity;
import com.valrotra.nc.home.activity.OfferToJiaoyActivity;
import com.valrotra.nc.home.activity.SelectOne1Activity;
import com.valrotra.nc.home.activity.SelectOneActivity;
import com.valrotra.nc.home.activity.SelectTwo1Activity;
import com.valrotra.nc.home.activity.SelectTwo2Activity;
import com.valrotra.nc.home.activity.SelectTwoActivity;
import com.valrotra.nc.home.activity.ToOfferAvtivity;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.HomeSteps;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import devices.CardReader;
import devices.Scale;

/** Jobs H1 to H12: the home tab, buying at the scale, from the app's start against the stand-ins. */
public class HomeJobsTest extends AppTestCase {

    /**
     * Registers a farmer whose num_code is the card number and whose phone is "1380000" followed
     * by the card, so card "0002" gives phone "13800000002", as h3 expects. Returns the stored
     * record, whose "id" the callers use for QR payloads and for checking stored orders.
     */
    private static Map<String, Object> farmer(Host.Login login, String name, String card) {
        return Steps.farmer(login, name, "num_code", card, "phone", "1380000" + card);
    }

    /** What the scanner stand-in hands back when a person scans a code holding this text. */
    private static void scan(Activity scanScreen, String text) {
        // Delivers a RESULT_OK result carrying an HmsScan of the text to the scan screen, as if
        // the scan kit had returned it. This lets the app's result handling run without a camera.
        shadowOf(scanScreen).receiveResult(new Intent(scanScreen, ScanInputActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text)));
        // Lets the screen finish handling the result before the caller starts waiting on what
        // follows from it.
        Host.idle();
    }

    @Test
    public void h1FindAFarmerByNameCardScanAndTheStationsQr() throws Exception {
        // 张三 and 李四 exist before the app starts, so they are in the list the home tab loads at
        // startup.
        Host.Login login = Host.station();
        farmer(login, "张三", "0001");
        farmer(login, "李四", "0002");
        AppActivity main = Host.startLoggedIn(login);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        FragmentHomeBinding b = Host.binding(home);
        // farmers the station registered since the app loaded its list are found on the server
        farmer(login, "王五", "0003");
        farmer(login, "赵六", "0004");
        int sunFid = (int) farmer(login, "孙八", "0005").get("id");

        // Typing part of a name must bring the matching farmer to the first row. HomeSteps.farmers
        // reads the list's names in display order.
        HomeSteps.type(b.edtPeasant, "李");
        Host.await("李四 on top", () -> HomeSteps.farmers(home).get(0).equals("李四"));

        HomeSteps.deviceTopicsReady(login.topic);
        try (CardReader reader = new CardReader(Host.brokerUrl(), login.topic)) {
            Host.pause();
            reader.swipe("0003");
            // The emptiness check guards get(0) while the list is being rebuilt after the swipe.
            Host.await("王五 on top", () -> !HomeSteps.farmers(home).isEmpty() && HomeSteps.farmers(home).get(0).equals("王五"));
            assertEquals("刷卡查询:0003", Host.toast());
        }

        Host.pause();
        // The scan icon opens DefinedActivity. The injected code carries 孙八's id under the "code"
        // key as a quoted string.
        Host.click(b.imgScan);
        DefinedActivity scanner = Host.next(DefinedActivity.class);
        scan(scanner, "{\"code\":\"" + sunFid + "\"}");
        Host.await("孙八 on top", () -> HomeSteps.farmers(home).get(0).equals("孙八"));

        // the farmer scans the station's QR code with his phone; the server relays his card number
        Host.pause();
        // The QR icon opens a dialog showing the station's code. A separate MQTT client then
        // publishes a num_code to the device token plus "_automatic_weighing". The app must bring
        // 赵六 up and close the dialog.
        Host.click(b.imgQr);
        Dialog qr = Host.dialog();
        // The client id includes the station's vid so that it differs from the app's own
        // connection to the broker.
        MqttClient phone = new MqttClient(Host.brokerUrl(), "phone-" + login.vid, new MemoryPersistence());
        phone.connect();
        phone.publish(login.devicetoken + "_automatic_weighing", "{\"num_code\":\"0004\"}".getBytes(StandardCharsets.UTF_8), 1, false);
        phone.disconnect();
        Host.await("赵六 on top", () -> HomeSteps.farmers(home).get(0).equals("赵六"));
        assertFalse(qr.isShowing());
        // Each lookup puts its farmer first and pushes the earlier ones down. After the four
        // lookups, the top four rows are in reverse order of finding: 赵六, 孙八, 王五, 李四.
        assertEquals(java.util.Arrays.asList("赵六", "孙八", "王五", "李四"), HomeSteps.farmers(home).subList(0, 4));
    }

    @Test
    public void h2SwitchTheActiveDeviceMovesTheTopics() throws Exception {
        Host.Login login = Host.station();
        // The second device is stored with the first topic plus "b" as its pr_topic1 and with
        // weight_unit 2. The server's reply gives its id, which is kept to check the manager's
        // default device afterwards.
        String topic2 = login.topic + "b";
        Object second = Host.server().put("device", Host.map("vid", login.vid, "name", "二号秤", "iottoken", "", "iottoken2", "",
                "pr_topic1", topic2, "weight_unit", 2, "is_android", 1)).get("id");
        farmer(login, "张三", "0001");
        AppActivity main = Host.startLoggedIn(login);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        // Whatever HomeSteps.allow clears on the home tab has to be done before the menu is used.
        HomeSteps.allow(home);

        // The toolbar action opens a device picker dialog. Picking the 二号秤 row and confirming must
        // show the success toast and store topic2 in mmkv under "TopicId".
        shadowOf(main).clickMenuItem(R.id.action_text);
        Dialog picker = Host.dialog();
        Steps.tapRow(picker.findViewById(R.id.recyclerview), "二号秤");
        Host.click(picker.findViewById(R.id.alert_btn));
        Host.await("the switch", () -> "设备切换成功！".equals(Host.toast()) && topic2.equals(App.getInstance().mmkv.decodeString("TopicId")));
        // The new device's weight_unit 2 is stored as "公斤" under "weight_unit1", and the main
        // screen must now show the device's name.
        assertEquals("公斤", App.getInstance().mmkv.decodeString("weight_unit1"));
        assertTrue(Host.texts(main).contains("二号秤"));
        // The switch is also saved on the server: the first stored manager's def_device must equal
        // the second device's id.
        Map<String, Object> boss = Steps.stored(login, "manager").get(0);
        assertEquals(Steps.num(second), Steps.num(boss.get("def_device")), 0);

        // the new device's card reader now reaches the home list
        HomeSteps.deviceTopicsReady(topic2);
        try (CardReader reader = new CardReader(Host.brokerUrl(), topic2)) {
            reader.swipe("0001");
            Host.await("the card on the new device", () -> "刷卡查询:0001".equals(Host.toast()));
        }
    }

    @Test
    public void h3QuickAddAFarmerWithTheCardReadersCard() throws Exception {
        Host.Login login = Host.station();
        farmer(login, "李四", "0002");
        AppActivity main = Host.startLoggedIn(login);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        HomeSteps.allow(home);
        HomeSteps.deviceTopicsReady(login.topic);

        // The add action in the menu opens AddFarmerActivity, which listens to the station's card
        // reader.
        shadowOf(main).clickMenuItem(R.id.action_add);
        AddFarmerActivity add = Host.next(AddFarmerActivity.class);
        ActivityAddfarmerBinding b = Host.binding(add);
        try (CardReader reader = new CardReader(Host.brokerUrl(), login.topic)) {
            // a card already given out: the farmer it belongs to is filled in, and the server turns it down
            reader.swipeNew("0002");
            Host.await("the card's farmer", () -> "李四".equals(b.edtPerson.getText().toString()));
            assertEquals("13800000002", b.edtPhone.getText().toString());
            Steps.right(add);
            Host.await("the refusal", () -> Host.dialog() != null && Host.dialog().isShowing());
            assertEquals("该卡号已被其他农户使用", Steps.confirm());

            // An unused card fills only the card-number field, so the name and phone are typed by
            // hand afterwards.
            reader.swipeNew("0009");
            Host.await("the new card", () -> "0009".equals(b.edtNum.getText().toString()));
        }
        b.edtPerson.setText("周九");
        b.edtPhone.setText("13900000009");
        Steps.right(add);
        // Waits for the success dialog, checking its text in the dialog's own window. Confirming
        // it must close the add screen.
        Host.await("the confirmation", () -> Host.dialog().isShowing()
                && Host.texts(Host.dialog().getWindow().getDecorView()).contains("农户信息添加成功!"));
        Steps.confirm();
        assertTrue(add.isFinishing());
        Host.await("周九 on the home list", () -> HomeSteps.farmers(home).contains("周九"));
        // The new farmer is the second stored one, after 李四, so index 1 holds 周九 with the typed
        // phone and the swiped card.
        Map<String, Object> stored = Steps.stored(login, "farmer").get(1);
        assertEquals("周九", stored.get("name"));
        assertEquals("13900000009", stored.get("phone"));
        assertEquals("0009", stored.get("num_code"));
    }

    @Test
    public void h4WeighAtTheScaleAndConfirmASecondWeighing() throws Exception {
        // other_config 0 leads to the scale screen SelectOneActivity, while h4's next test uses 1
        // and gets the manual-rows screen. Weight unit 2 makes a scale reading of 120 be stored as
        // 240.
        Host.Login login = Host.station(Host.map("other_config", 0, "weight_unit", 2));
        Map<String, Object> plan = Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "1.5");
        Object fid = farmer(login, "张三", "0001").get("id");
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.deviceTopicsReady(login.topic);
        try (Scale scale = new Scale(Host.brokerUrl(), login.topic, "120")) {
            HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
            SelectOneActivity weigh = Host.next(SelectOneActivity.class);
            ActivitySelectoneBinding b = Host.binding(weigh);
            Host.await("the plan", () -> "1.5".equals(b.edtPrice.getText().toString()));
            assertEquals("黄瓜/一级", b.tevVariety.getText().toString());
            Host.click(b.btnCz);
            Host.await("the reading", () -> "120".equals(b.edtWeight.getText().toString()));
            Steps.right(weigh);
            Host.await("the weighing saved", weigh::isFinishing);
            assertEquals("操作成功", Host.toast());
            // The first stored order is this weighing. Its farmer (gfid), plan (order_id) and
            // device_id must match the seeded farmer, plan and the station's first device.
            Map<String, Object> first = Steps.stored(login, "order").get(0);
            assertEquals(240, Steps.num(first.get("overweight_num")), 0);    // 120 公斤 in 斤
            assertEquals(1.5, Steps.num(first.get("price")), 0);
            assertEquals(Steps.num(fid), Steps.num(first.get("gfid")), 0);
            assertEquals(Steps.num(plan.get("id")), Steps.num(first.get("order_id")), 0);
            assertEquals(Steps.num(Steps.stored(login, "device").get(0).get("id")), Steps.num(first.get("device_id")), 0);

            // the next load on the scale; the server asks before a second weighing on the same plan
            scale.setWeight("80");
            Host.pause();
            HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
            SelectOneActivity again = Host.next(SelectOneActivity.class);
            ActivitySelectoneBinding b2 = Host.binding(again);
            Host.await("the plan", () -> "1.5".equals(b2.edtPrice.getText().toString()));
            Host.click(b2.btnCz);
            Host.await("the reading", () -> "80".equals(b2.edtWeight.getText().toString()));
            Steps.right(again);
            Host.await("the server's question", () -> Host.dialog() != null && Host.dialog().isShowing());
            assertTrue(Steps.confirm().contains("过磅1次"));
            Host.await("the second weighing saved", again::isFinishing);
            assertEquals(2, Steps.stored(login, "order").size());
            assertEquals(160, Steps.num(Steps.stored(login, "order").get(1).get("overweight_num")), 0);
        }
    }

    @Test
    public void h4WeighByManualRowsWhenTheStationHasNoScale() {
        // With other_config 1, tapping 过磅 opens SelectOne1Activity. There, each tap on imgAdd adds
        // one empty weight row, so two taps give the two rows checked next.
        Host.Login login = Host.station(Host.map("other_config", 1));
        Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "2");
        farmer(login, "张三", "0001");
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
        SelectOne1Activity weigh = Host.next(SelectOne1Activity.class);
        ActivitySelectone1Binding b = Host.binding(weigh);
        Host.await("the plan", () -> "2".equals(b.edtPrice.getText().toString()));
        Host.click(b.imgAdd);
        Host.click(b.imgAdd);
        List<String> none = Steps.column(b.recycWeight, R.id.edt_num1);
        assertEquals(2, none.size());
        Steps.<TextView>cell(b.recycWeight, 0, R.id.edt_num1).setText(".");    // the point typed first
        Steps.<TextView>cell(b.recycWeight, 0, R.id.edt_num1).setText("30.505");
        Steps.<TextView>cell(b.recycWeight, 1, R.id.edt_num1).setText("20");
        // tevSubweight adds up the rows: 30.505 + 20 gives "50.505" in the weight field, and the
        // row count 2 goes into tvSelectNumk.
        Host.click(b.tevSubweight);
        assertEquals("50.505", b.edtWeight.getText().toString());
        assertEquals("2", b.tvSelectNumk.getText().toString());
        // On submit, basket_count takes the row count 2, price takes the plan's 2, and
        // overweight_num takes the sum.
        Steps.right(weigh);
        Host.await("the weighing saved", weigh::isFinishing);
        Map<String, Object> order = Steps.stored(login, "order").get(0);
        assertEquals(50.51, Steps.num(order.get("overweight_num")), 0);   // rounded half up to two places
        assertEquals(2, Steps.num(order.get("basket_count")), 0);
        assertEquals(2, Steps.num(order.get("price")), 0);
    }

    @Test
    public void h5TareFromTheRowAndFromBothTareLists() throws Exception {
        // Both weighings are seeded without a tare: 张三's at 100 斤 and 李四's at 60 斤. Their ids are
        // kept to read the tare fields back.
        Host.Login login = Host.station();
        Map<String, Object> plan = Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "1.5");
        Map<String, Object> zhang = farmer(login, "张三", "0001");
        Map<String, Object> li = farmer(login, "李四", "0002");
        Object w1 = Steps.order(login, zhang, plan, "100").get("id");
        Object w2 = Steps.order(login, li, plan, "60").get("id");
        HomeFragment home = HomeSteps.start(login);
        FragmentHomeBinding hb = Host.binding(home);
        HomeSteps.deviceTopicsReady(login.topic);
        // The scale reports 10 for parts (a) and (b) and 5 for part (c). Part (b) types its tare
        // instead of reading the scale.
        try (Scale scale = new Scale(Host.brokerUrl(), login.topic, "10")) {
            // (a) the row's 去皮: the farmer's weighing of today comes selected, the tare from the scale
            HomeSteps.tapFarmer(home, "张三", R.id.btn_qupi);
            SelectTwoActivity tare = Host.next(SelectTwoActivity.class);
            ActivitySelecttwoBinding b = Host.binding(tare);
            // The farmer's weighing appears in the list labelled "过磅重量:100斤". btnCz then fills the
            // tare field from the scale.
            Host.await("the weighing", () -> Steps.column(b.listPeasant, R.id.tev_weidht).contains("过磅重量:100斤"));
            Host.click(b.btnCz);
            Host.await("the reading", () -> "10".equals(b.edtWeight.getText().toString()));
            Steps.right(tare);
            Host.await("the tare saved", tare::isFinishing);
            assertEquals("去皮成功!", Host.toast());
            // The first tare is stored in peeling_1 of 张三's order.
            assertEquals(10, Steps.num(Steps.record("order", w1).get("peeling_1")), 0);

            // (b) 去皮1次 lists the farmers with an unpeeled weighing today; the tare typed in
            Host.click(hb.tevQp1);
            ListSelectActivity once = Host.next(ListSelectActivity.class);
            ActivityListSelectBinding lb = Host.binding(once);
            // Only 李四 is listed, because 张三's weighing already got its first tare in (a).
            Host.await("李四 listed", () -> Steps.column(lb.listPeasant, R.id.tev_name).equals(java.util.Arrays.asList("李四")));
            Steps.tapInRow(lb.listPeasant, "李四", R.id.btn_qupi);
            SelectTwo2Activity tare2 = Host.next(SelectTwo2Activity.class);
            ActivitySelecttwoBinding b2 = Host.binding(tare2);
            Host.await("the weighing", () -> Steps.column(b2.listPeasant, R.id.tev_weidht).contains("过磅重量:60斤"));
            b2.edtWeight.setText("8");
            Steps.right(tare2);
            Host.await("the tare saved", tare2::isFinishing);
            // peeling_num counts the tares taken: 1 after the first. This is why 李四 is not in the
            // list of part (c).
            assertEquals(8, Steps.num(Steps.record("order", w2).get("peeling_1")), 0);
            assertEquals(1, Steps.num(Steps.record("order", w2).get("peeling_num")), 0);

            // (c) 去皮2次 lists the farmers tared once: 张三, his second tare from the scale
            scale.setWeight("5");
            Host.click(hb.tevQp2);
            ListSelect1Activity twice = Host.next(ListSelect1Activity.class);
            ActivityListSelectBinding lb2 = Host.binding(twice);
            // 张三 is listed after his one tare in (a). His second tare comes from the scale's new
            // reading of 5.
            Host.await("张三 listed", () -> Steps.column(lb2.listPeasant, R.id.tev_name).contains("张三"));
            Steps.tapInRow(lb2.listPeasant, "张三", R.id.btn_qupi);
            SelectTwo1Activity tare3 = Host.next(SelectTwo1Activity.class);
            ActivitySelecttwoBinding b3 = Host.binding(tare3);
            Host.await("the weighing", () -> Steps.column(b3.listPeasant, R.id.tev_weidht).contains("过磅重量:100斤"));
            Host.click(b3.btnCz);
            Host.await("the reading", () -> "5".equals(b3.edtWeight.getText().toString()));
            Steps.right(tare3);
            Host.await("the tare saved", tare3::isFinishing);
            // The second tare goes into peeling_2, and peeling_num goes up to 2.
            assertEquals(5, Steps.num(Steps.record("order", w1).get("peeling_2")), 0);
            assertEquals(2, Steps.num(Steps.record("order", w1).get("peeling_num")), 0);
        }
    }

    @Test
    public void h6QuoteAPriceOnTheTickedWeighings() {
        // transaction_mode 1 makes the row's btn_kj open ToOfferAvtivity. Both weighings carry the
        // station's first device id, so each row shows the same scale label in tev_price.
        Host.Login login = Host.station(Host.map("transaction_mode", 1));
        Map<String, Object> plan = Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "1.5");
        Map<String, Object> zhang = farmer(login, "张三", "0001");
        Object scale = Steps.stored(login, "device").get(0).get("id");
        Object w1 = Steps.order(login, zhang, plan, "100", "device_id", scale).get("id");
        Object w2 = Steps.order(login, zhang, plan, "50", "device_id", scale).get("id");
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.tapFarmer(home, "张三", R.id.btn_kj);
        ToOfferAvtivity offer = Host.next(ToOfferAvtivity.class);
        ActivityToOfferBinding b = Host.binding(offer);
        Host.await("the weighings", () -> Steps.column(b.recyclerview, R.id.tev_name).size() == 2);
        assertEquals(List.of("地磅编号:一号秤", "地磅编号:一号秤"), Steps.column(b.recyclerview, R.id.tev_price));
        Host.await("the plan", () -> "黄瓜/一级".equals(b.tevVariety.getText().toString()));
        // Tapping a row ticks it. The single price typed then goes to every ticked weighing, so
        // both orders end with 2.2.
        Steps.tapRow(b.recyclerview, "过磅重量:100斤");
        Steps.tapRow(b.recyclerview, "过磅重量:50斤");
        b.edtPrice.setText("2.2");
        Host.click(b.tvSub);
        Host.await("the quote saved", offer::isFinishing);
        assertEquals("操作成功", Host.toast());
        assertEquals(2.2, Steps.num(Steps.record("order", w1).get("price")), 0);
        assertEquals(2.2, Steps.num(Steps.record("order", w2).get("price")), 0);
    }

    @Test
    public void h7EnterAManualTransaction() {
        Host.Login login = Host.station(Host.map("transaction_mode", 1));
        Map<String, Object> plan = Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "1.5");
        Object fid = farmer(login, "张三", "0001").get("id");
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.tapFarmer(home, "张三", R.id.btn_kj);
        ToOfferAvtivity offer = Host.next(ToOfferAvtivity.class);
        // tvAdd on the quote screen opens OfferToJiaoyActivity for a transaction entered by hand.
        Host.click(((ActivityToOfferBinding) Host.binding(offer)).tvAdd);
        OfferToJiaoyActivity manual = Host.next(OfferToJiaoyActivity.class);
        ActivityOfferJiaoyBinding b = Host.binding(manual);
        Host.await("the plan", () -> "黄瓜/一级".equals(b.tevVariety.getText().toString()));
        b.edtWeight.setText("100");
        b.edtPeeling.setText("10");
        b.edtPrice.setText("2");
        // The totals update as the fields are typed: the net weight 100 − 10 gives "90.00", and
        // the total 90 × 2 gives "180.00", both with two decimals.
        assertEquals("90.00", b.tvTotalWeight.getText().toString());
        assertEquals("180.00", b.tvTotalPrice.getText().toString());
        Steps.right(manual);
        Host.await("the transaction saved", manual::isFinishing);
        assertEquals("提交成功!", Host.toast());
        // The stored order keeps the gross weight 100 and the tare in peeling_1, not the net
        // weight.
        Map<String, Object> order = Steps.stored(login, "order").get(0);
        assertEquals(Steps.num(fid), Steps.num(order.get("gfid")), 0);
        assertEquals(Steps.num(plan.get("id")), Steps.num(order.get("order_id")), 0);
        assertEquals(100, Steps.num(order.get("overweight_num")), 0);
        assertEquals(10, Steps.num(order.get("peeling_1")), 0);
        assertEquals(2, Steps.num(order.get("price")), 0);
    }

    @Test
    public void h8PriceAFarmersUnpaidWeighingsWithTheTopPriceWarning() {
        Host.Login login = Host.station();
        // The variety gets the extra value 3, against which the price warning below is checked. w1
        // already has a first tare of 10 and peeling_num 1, so its net weight is 90.
        Map<String, Object> plan = Steps.plan(login, Steps.variety(login, "黄瓜", "一级", 3), null, "in_price", "1.5");
        Map<String, Object> zhang = farmer(login, "张三", "0001");
        Object w1 = Steps.order(login, zhang, plan, "100", "peeling_1", 10, "peeling_num", 1).get("id");
        Object w2 = Steps.order(login, zhang, plan, "50").get("id");
        HomeFragment home = HomeSteps.start(login);
        // The price entry on the home tab opens a menu. Its "农户开价" item opens
        // FarmerOpenPriceActivity, where tvScan and a search for 张三 load his unpaid weighings.
        Host.click(((FragmentHomeBinding) Host.binding(home)).tevPrice);
        Steps.menuItem("农户开价");
        FarmerOpenPriceActivity pricing = Host.next(FarmerOpenPriceActivity.class);
        ActivityOpenPriceBinding b = Host.binding(pricing);
        Host.click(b.tvScan);
        Steps.search("张三");
        Host.await("the unpaid weighings", () -> Steps.column(b.listPeasant, R.id.tev_weight).size() == 2);
        assertEquals("张三", b.tevName.getText().toString());
        // the rows come newest first: the 50 斤 weighing, then the tared one (net 90)
        assertEquals(java.util.Arrays.asList("50", "90"), Steps.column(b.listPeasant, R.id.tev_weight));
        // Row 1 is w1. Typing a second tare of 5 into its tev_weight1 must recompute the row's net
        // weight from 90 to 85.
        Steps.<TextView>cell(b.listPeasant, 1, R.id.tev_weight1).setText("5");
        assertEquals("85", Steps.column(b.listPeasant, R.id.tev_weight).get(1));
        Steps.<TextView>cell(b.listPeasant, 1, R.id.edt_price).setText("2.5");
        // 3.5 is above the 3 given to the variety, so the warning toast must appear. The price is
        // still saved when the form is submitted.
        Steps.<TextView>cell(b.listPeasant, 0, R.id.edt_price).setText("3.5");
        Host.idle();
        assertEquals("您的单价,高于您设定的品种价格上限", Host.toast());
        // tvSearch saves every row. w1 gets price 2.5 and peeling_2 5 from the edited row, and w2
        // gets 3.5.
        Host.click(b.tvSearch);
        Host.await("the prices saved", () -> Host.dialog() != null && Host.dialog().isShowing());
        assertEquals("农户开价信息保存成功", Steps.confirm());
        assertTrue(pricing.isFinishing());
        assertEquals(2.5, Steps.num(Steps.record("order", w1).get("price")), 0);
        assertEquals(5, Steps.num(Steps.record("order", w1).get("peeling_2")), 0);
        assertEquals(3.5, Steps.num(Steps.record("order", w2).get("price")), 0);
    }

    /**
     * The record's "lines" value is cast without a check, as a list whose entries are maps.
     */
    private static List<Object> lines(Map<String, Object> materialOrder) {
        return (List<Object>) materialOrder.get("lines");
    }

    /**
     * Returns the "num" of the first line with the given name, cut to an int. It throws an
     * AssertionError when no line has that name, so a missing line fails the test instead of
     * reading as 0.
     */
    private static int issued(Map<String, Object> materialOrder, String name) {
        for (Object o : lines(materialOrder)) {
            Map<?, ?> l = (Map<?, ?>) o;
            if (name.equals(l.get("name"))) {
                return (int) Steps.num(l.get("num"));
            }
        }
        throw new AssertionError("no " + name + " in " + materialOrder);
    }

    /**
     * Starts the home tab logged in and taps the farmer's btn_wl, which must open
     * MaterialActivity.
     */
    private static MaterialActivity openMaterials(Host.Login login, String farmer) {
        HomeFragment home = HomeSteps.start(login);
        HomeSteps.tapFarmer(home, farmer, R.id.btn_wl);
        return Host.next(MaterialActivity.class);
    }

    private static Host.Login materialStation() {
        // A station with is_get_package set to 1 and two materials: 纸箱 at price 1 and 泡沫箱 at price
        // 2. The material tests rely on this list, in this order.
        Host.Login login = Host.station(Host.map("is_get_package", 1));
        Host.server().put("material", Host.map("vid", login.vid, "name", "纸箱", "price", 1));
        Host.server().put("material", Host.map("vid", login.vid, "name", "泡沫箱", "price", 2));
        return login;
    }

    private static Object material(Host.Login login, String name) {
        // Finds a material's id by name among the station's stored materials, and throws with the
        // name when it is absent.
        for (Map<String, Object> m : Steps.stored(login, "material")) {
            if (name.equals(m.get("name"))) {
                return m.get("id");
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void h9IssueMaterialsToAFarmer() {
        Host.Login login = materialStation();
        Object fid = farmer(login, "张三", "0001").get("id");
        MaterialActivity issue = openMaterials(login, "张三");
        ActivityMaterialBinding b = Host.binding(issue);
        // Both materials are listed, but only 纸箱 gets a number. This checks how the empty 泡沫箱 row
        // is sent.
        Host.await("the materials", () -> Steps.column(b.recyclerview, R.id.tev_name).size() == 2);
        Steps.<TextView>cell(b.recyclerview, "纸箱", R.id.edt_num).setText("10");
        Host.click(b.tvSearch);
        Host.await("the issue saved", issue::isFinishing);
        assertEquals("操作成功！", Host.toast());
        // types 0 marks an issue of materials. The loss recorded in h11 is stored with types 1.
        Map<String, Object> saved = Steps.stored(login, "material_order").get(0);
        assertEquals(Steps.num(fid), Steps.num(saved.get("gfid")), 0);
        assertEquals(0, Steps.num(saved.get("types")), 0);
        assertEquals(10, issued(saved, "纸箱"));
        assertEquals(0, issued(saved, "泡沫箱"));    // left empty: sent as 0
    }

    /** An issue of 10 纸箱 and 4 泡沫箱 made today (H9). */
    private static Object issuedToday(Host.Login login, Object fid) {
        // The addtime is today at 08:00, so the review screen counts this issue among today's.
        // Each line carries the material's id, name and quantity.
        return Host.server().put("material_order", Host.map("vid", login.vid, "gfid", fid, "types", 0,
                "lines", java.util.Arrays.asList(Host.map("id", material(login, "纸箱"), "name", "纸箱", "num", 10),
                        Host.map("id", material(login, "泡沫箱"), "name", "泡沫箱", "num", 4)),
                "addtime", Steps.today() + " 08:00:00")).get("id");
    }

    @Test
    public void h10ReviewAndCorrectIssuedMaterials() {
        Host.Login login = materialStation();
        Object fid = farmer(login, "张三", "0001").get("id");
        Object issueId = issuedToday(login, fid);
        MaterialActivity issue = openMaterials(login, "张三");
        Host.click(((ActivityMaterialBinding) Host.binding(issue)).tvScan);
        MaterialPlansActivity review = Host.next(MaterialPlansActivity.class);
        ActivityMaterialPlansBinding b = Host.binding(review);
        Host.await("the totals", () -> Steps.column(b.listPeasant, R.id.tev_name).contains("纸箱"));
        // The totals list shows the issued quantity per material in tev_num1. The history list
        // sums up the issue as one row, "纸箱×10，泡沫箱×4".
        assertEquals(java.util.Arrays.asList("10", "4"), Steps.column(b.listPeasant, R.id.tev_num1));
        assertEquals(java.util.Arrays.asList("纸箱×10，泡沫箱×4"), Steps.column(b.recyclerview, R.id.tev_content));

        // btn_modify in the history row containing "领料" opens the correction screen, which reuses
        // the material layout.
        Steps.tapInRow(b.recyclerview, "领料", R.id.btn_modify);
        MaterialPlansModifyActivity modify = Host.next(MaterialPlansModifyActivity.class);
        ActivityMaterialBinding mb = Host.binding(modify);
        // The correction screen starts with the issued quantities, and only 纸箱 is changed, from 10
        // to 8.
        Host.await("the issued lines", () -> Steps.column(mb.recyclerview, R.id.edt_num).equals(java.util.Arrays.asList("10", "4")));
        Steps.<TextView>cell(mb.recyclerview, "纸箱", R.id.edt_num).setText("8");
        Steps.right(modify);
        Host.await("the correction saved", modify::isFinishing);
        // The correction rewrites the same record, found by its id: 纸箱 becomes 8 and 泡沫箱 keeps 4.
        assertEquals(8, issued(Steps.record("material_order", issueId), "纸箱"));
        assertEquals(4, issued(Steps.record("material_order", issueId), "泡沫箱"));
        // back on the review, which reloads
        Host.back(review);
        // Going back to the review must reload its totals, so tev_num1 shows 8 and 4.
        Host.await("the corrected totals", () -> Steps.column(b.listPeasant, R.id.tev_num1).equals(java.util.Arrays.asList("8", "4")));
    }

    @Test
    public void h11RecordLosses() {
        Host.Login login = materialStation();
        Object fid = farmer(login, "张三", "0001").get("id");
        issuedToday(login, fid);
        MaterialActivity issue = openMaterials(login, "张三");
        Host.click(((ActivityMaterialBinding) Host.binding(issue)).tvScan);
        MaterialPlansActivity review = Host.next(MaterialPlansActivity.class);
        ActivityMaterialPlansBinding b = Host.binding(review);
        Host.await("the totals", () -> Steps.column(b.listPeasant, R.id.tev_name).contains("纸箱"));
        // The review screen's right-hand action opens LossesAddActivity, which lists the same two
        // materials.
        Steps.right(review);
        LossesAddActivity losses = Host.next(LossesAddActivity.class);
        ActivityMaterialBinding lb = Host.binding(losses);
        Host.await("the materials", () -> Steps.column(lb.recyclerview, R.id.tev_name).size() == 2);
        Steps.<TextView>cell(lb.recyclerview, "纸箱", R.id.edt_num).setText("3");
        Steps.right(losses);
        Host.await("the losses saved", losses::isFinishing);
        // The loss is stored as a second material_order record with types 1, next to the issue
        // seeded as the first.
        Map<String, Object> lost = Steps.stored(login, "material_order").get(1);
        assertEquals(1, Steps.num(lost.get("types")), 0);
        assertEquals(3, issued(lost, "纸箱"));
        Host.back(review);
        // Back on the review, 纸箱 shows issued 10 in tev_num1, lost 3 in tev_num2, and 10 − 3 = 7
        // remaining in tev_num3. 泡沫箱 shows 0 lost.
        Host.await("the losses in the totals", () -> "3".equals(Steps.<TextView>cell(b.listPeasant, "纸箱", R.id.tev_num2).getText().toString()));
        assertEquals("10", Steps.<TextView>cell(b.listPeasant, "纸箱", R.id.tev_num1).getText().toString());
        assertEquals("7", Steps.<TextView>cell(b.listPeasant, "纸箱", R.id.tev_num3).getText().toString());
        assertEquals("0", Steps.<TextView>cell(b.listPeasant, "泡沫箱", R.id.tev_num2).getText().toString());
    }

    @Test
    public void h12SettleATransactionFromItsQrButNotAnotherStations() {
        // A second station owns 王五's order of 70 斤. It is created first so that this station's
        // scan of it is refused.
        Host.Login other = Host.station();
        Map<String, Object> otherPlan = Steps.plan(other, Steps.variety(other, "白菜", "一级"), null, "in_price", "1");
        Object theirs = Steps.order(other, farmer(other, "王五", "0003"), otherPlan, "70").get("id");
        Host.Login login = Host.station();
        Map<String, Object> plan = Steps.plan(login, Steps.variety(login, "黄瓜", "一级"), null, "in_price", "1.5");
        Map<String, Object> printed = Steps.order(login, farmer(login, "张三", "0001"), plan, "100");
        AppActivity main = Host.startLoggedIn(login);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        FragmentHomeBinding hb = Host.binding(home);

        Host.click(hb.imgScan);
        // The payload puts the order id under "orderid" as an unquoted number. This differs from
        // h1's quoted "code".
        scan(Host.next(DefinedActivity.class), "{\"orderid\":" + theirs + "}");
        ScanJyResultActivity refused = Host.next(ScanJyResultActivity.class);
        String otherName = String.valueOf(Steps.record("station", other.vid).get("name"));
        // The refusal toast names the other station, read from its station record. The result
        // screen stays empty and is finished by hand before the next scan.
        Host.await("the refusal", () -> ("该笔交易已被" + otherName + "认领!").equals(Host.toast()));
        assertEquals("", ((ActivityScanJyResultBinding) Host.binding(refused)).tevFarmer.getText().toString());
        refused.finish();

        Host.click(hb.imgScan);
        scan(Host.next(DefinedActivity.class), "{\"orderid\":" + printed.get("id") + "}");
        ScanJyResultActivity settle = Host.next(ScanJyResultActivity.class);
        ActivityScanJyResultBinding b = Host.binding(settle);
        Host.await("the transaction", () -> "张三".equals(b.tevFarmer.getText().toString()));
        assertEquals("黄瓜/一级", b.tevDingdan.getText().toString());
        // The gross weight shows as "100.00". Typing a tare of 10 and a price of 2 gives a net of
        // "90" and a total of "180", without decimals, unlike h7's screen.
        assertEquals("100.00", b.tevWidht1.getText().toString());
        b.tevWeigth1.setText("10");
        b.edtPrice.setText("2");
        assertEquals("90", b.tevWidht0.getText().toString());
        assertEquals("180", b.tevAllprice.getText().toString());
        // btnSub2 must open AddrepActivity with "activity" set to "ScanJyResultActivity" and
        // "itemId" set to the order id, and it finishes the result screen.
        Host.click(b.btnSub2);
        Intent pay = Host.opened(AddrepActivity.class);
        assertEquals("ScanJyResultActivity", pay.getStringExtra("activity"));
        assertEquals(Steps.num(printed.get("id")), pay.getIntExtra("itemId", 0), 0);
        assertTrue(settle.isFinishing());
        // The settled order stores the typed price 2 and the tare 10 in peeling_1.
        Map<String, Object> stored = Steps.record("order", printed.get("id"));
        assertEquals(2, Steps.num(stored.get("price")), 0);
        assertEquals(10, Steps.num(stored.get("peeling_1")), 0);
        // The other station's order keeps that station's vid, so the refused scan did not move it
        // to this station.
        assertEquals(Steps.num(other.vid), Steps.num(Steps.record("order", theirs).get("vid")), 0);
    }
}
