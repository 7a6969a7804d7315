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
import com.valrotra.nc.AppActivity;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddfarmerBinding;
import com.valrotra.nc.databinding.ActivityListSelectBinding;
import com.valrotra.nc.databinding.ActivitySelectone1Binding;
import com.valrotra.nc.databinding.ActivitySelectoneBinding;
import com.valrotra.nc.databinding.ActivitySelecttwoBinding;
import com.valrotra.nc.home.activity.AddFarmerActivity;
import com.valrotra.nc.home.activity.ListSelect1Activity;
import com.valrotra.nc.home.activity.ListSelectActivity;
import com.valrotra.nc.home.activity.SelectOne1Activity;
import com.valrotra.nc.home.activity.SelectOneActivity;
import com.valrotra.nc.home.activity.SelectTwo1Activity;
import com.valrotra.nc.home.activity.SelectTwo2Activity;
import com.valrotra.nc.home.activity.SelectTwoActivity;
import com.valrotra.nc.databinding.FragmentHomeBinding;
import com.valrotra.nc.hmsscankit.DefinedActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.HomeSteps;
import com.valrotra.nc.testing.Host;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import devices.CardReader;
import devices.Scale;

/** Jobs H1 to H12: the home tab, buying at the scale, from the app's start against the stand-ins. */
public class HomeJobsTest extends AppTestCase {

    private static Map<String, Object> farmer(Host.Login login, String name, String card) {
        return Host.server().put("farmer", Host.map("vid", login.vid, "name", name, "num_code", card, "phone", "1380000" + card));
    }

    /** What the scanner stand-in hands back when a person scans a code holding this text. */
    private static void scan(Activity scanScreen, String text) {
        shadowOf(scanScreen).receiveResult(new Intent(scanScreen, ScanInputActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(ScanUtil.RESULT, new HmsScan(text)));
        Host.idle();
    }

    @Test
    public void h1FindAFarmerByNameCardScanAndTheStationsQr() throws Exception {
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

        HomeSteps.type(b.edtPeasant, "李");
        Host.await("李四 on top", () -> HomeSteps.farmers(home).get(0).equals("李四"));

        HomeSteps.deviceTopicsReady(login.topic);
        try (CardReader reader = new CardReader(Host.brokerUrl(), login.topic)) {
            HomeSteps.pause();
            reader.swipe("0003");
            Host.await("王五 on top", () -> !HomeSteps.farmers(home).isEmpty() && HomeSteps.farmers(home).get(0).equals("王五"));
            assertEquals("刷卡查询:0003", Host.toast());
        }

        Host.click(b.imgScan);
        DefinedActivity scanner = HomeSteps.next(DefinedActivity.class);
        scan(scanner, "{\"code\":\"" + sunFid + "\"}");
        Host.await("孙八 on top", () -> HomeSteps.farmers(home).get(0).equals("孙八"));

        // the farmer scans the station's QR code with his phone; the server relays his card number
        Host.click(b.imgQr);
        Dialog qr = Host.dialog();
        MqttClient phone = new MqttClient(Host.brokerUrl(), "phone-" + login.vid, new MemoryPersistence());
        phone.connect();
        phone.publish(login.devicetoken + "_automatic_weighing", "{\"num_code\":\"0004\"}".getBytes(StandardCharsets.UTF_8), 1, false);
        phone.disconnect();
        Host.await("赵六 on top", () -> HomeSteps.farmers(home).get(0).equals("赵六"));
        assertFalse(qr.isShowing());
        assertEquals(java.util.Arrays.asList("赵六", "孙八", "王五", "李四"), HomeSteps.farmers(home).subList(0, 4));
    }

    private static List<Map<String, Object>> rows(String table, Host.Login login) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Host.server().rows(table)) {
            if (String.valueOf(login.vid).equals(String.valueOf(r.get("vid")))) {
                out.add(r);
            }
        }
        return out;
    }

    private static Map<String, Object> row(String table, Object id) {
        for (Map<String, Object> r : Host.server().rows(table)) {
            if (String.valueOf(id).equals(String.valueOf(r.get("id")))) {
                return r;
            }
        }
        throw new AssertionError("no " + table + " " + id);
    }

    private static double num(Object v) {
        return new BigDecimal(String.valueOf(v)).doubleValue();
    }

    @Test
    public void h2SwitchTheActiveDeviceMovesTheTopics() throws Exception {
        Host.Login login = Host.station();
        String topic2 = login.topic + "b";
        Object second = Host.server().put("device", Host.map("vid", login.vid, "name", "二号秤", "iottoken", "", "iottoken2", "",
                "pr_topic1", topic2, "weight_unit", 2, "is_android", 1)).get("id");
        farmer(login, "张三", "0001");
        AppActivity main = Host.startLoggedIn(login);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        HomeSteps.allow(home);

        shadowOf(main).clickMenuItem(R.id.action_text);
        Dialog picker = Host.dialog();
        HomeSteps.tapInRow(picker.findViewById(R.id.recyclerview), R.id.tev_item, "二号秤", 0);
        Host.click(picker.findViewById(R.id.alert_btn));
        Host.await("the switch", () -> "设备切换成功！".equals(Host.toast()) && topic2.equals(App.getInstance().mmkv.decodeString("TopicId")));
        assertEquals("公斤", App.getInstance().mmkv.decodeString("weight_unit1"));
        assertTrue(Host.texts(main).contains("二号秤"));
        Map<String, Object> boss = rows("manager", login).get(0);
        assertEquals(num(second), num(boss.get("def_device")), 0);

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

        shadowOf(main).clickMenuItem(R.id.action_add);
        AddFarmerActivity add = HomeSteps.next(AddFarmerActivity.class);
        ActivityAddfarmerBinding b = Host.binding(add);
        try (CardReader reader = new CardReader(Host.brokerUrl(), login.topic)) {
            // a card already given out: the farmer it belongs to is filled in, and the server turns it down
            reader.swipeNew("0002");
            Host.await("the card's farmer", () -> "李四".equals(b.edtPerson.getText().toString()));
            assertEquals("13800000002", b.edtPhone.getText().toString());
            HomeSteps.submit(add);
            Host.await("the refusal", () -> Host.dialog() != null && Host.dialog().isShowing());
            assertEquals("该卡号已被其他农户使用", HomeSteps.answer(R.id.btn_alert_ok));

            reader.swipeNew("0009");
            Host.await("the new card", () -> "0009".equals(b.edtNum.getText().toString()));
        }
        b.edtPerson.setText("周九");
        b.edtPhone.setText("13900000009");
        HomeSteps.submit(add);
        Host.await("the confirmation", () -> Host.dialog().isShowing()
                && Host.texts(Host.dialog().getWindow().getDecorView()).contains("农户信息添加成功!"));
        HomeSteps.answer(R.id.btn_alert_ok);
        assertTrue(add.isFinishing());
        Host.await("周九 on the home list", () -> HomeSteps.farmers(home).contains("周九"));
        Map<String, Object> stored = rows("farmer", login).get(1);
        assertEquals("周九", stored.get("name"));
        assertEquals("13900000009", stored.get("phone"));
        assertEquals("0009", stored.get("num_code"));
    }

    @Test
    public void h4WeighAtTheScaleAndConfirmASecondWeighing() throws Exception {
        Host.Login login = Host.station(Host.map("other_config", 0, "weight_unit", 2));
        Map<String, Object> plan = HomeSteps.plan(login, "黄瓜", "一级", "1.5");
        Object fid = farmer(login, "张三", "0001").get("id");
        AppActivity main = Host.startLoggedIn(login);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        HomeSteps.allow(home);
        HomeSteps.deviceTopicsReady(login.topic);
        try (Scale scale = new Scale(Host.brokerUrl(), login.topic, "120")) {
            HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
            SelectOneActivity weigh = HomeSteps.next(SelectOneActivity.class);
            ActivitySelectoneBinding b = Host.binding(weigh);
            Host.await("the plan", () -> "1.5".equals(b.edtPrice.getText().toString()));
            assertEquals("黄瓜/一级", b.tevVariety.getText().toString());
            Host.click(b.btnCz);
            Host.await("the reading", () -> "120".equals(b.edtWeight.getText().toString()));
            HomeSteps.submit(weigh);
            Host.await("the weighing saved", weigh::isFinishing);
            assertEquals("操作成功", Host.toast());
            Map<String, Object> first = rows("order", login).get(0);
            assertEquals(240, num(first.get("overweight_num")), 0);    // 120 公斤 in 斤
            assertEquals(1.5, num(first.get("price")), 0);
            assertEquals(num(fid), num(first.get("gfid")), 0);
            assertEquals(num(plan.get("id")), num(first.get("order_id")), 0);

            // the next load on the scale; the server asks before a second weighing on the same plan
            scale.setWeight("80");
            HomeSteps.pause();
            HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
            SelectOneActivity again = HomeSteps.next(SelectOneActivity.class);
            ActivitySelectoneBinding b2 = Host.binding(again);
            Host.await("the plan", () -> "1.5".equals(b2.edtPrice.getText().toString()));
            Host.click(b2.btnCz);
            Host.await("the reading", () -> "80".equals(b2.edtWeight.getText().toString()));
            HomeSteps.submit(again);
            Host.await("the server's question", () -> Host.dialog() != null && Host.dialog().isShowing());
            assertTrue(HomeSteps.answer(R.id.btn_alert_ok).contains("过磅1次"));
            Host.await("the second weighing saved", again::isFinishing);
            assertEquals(2, rows("order", login).size());
            assertEquals(160, num(rows("order", login).get(1).get("overweight_num")), 0);
        }
    }

    @Test
    public void h4WeighByManualRowsWhenTheStationHasNoScale() {
        Host.Login login = Host.station(Host.map("other_config", 1));
        HomeSteps.plan(login, "黄瓜", "一级", "2");
        farmer(login, "张三", "0001");
        AppActivity main = Host.startLoggedIn(login);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        HomeSteps.allow(home);
        HomeSteps.tapFarmer(home, "张三", R.id.btn_guobang);
        SelectOne1Activity weigh = HomeSteps.next(SelectOne1Activity.class);
        ActivitySelectone1Binding b = Host.binding(weigh);
        Host.await("the plan", () -> "2".equals(b.edtPrice.getText().toString()));
        Host.click(b.imgAdd);
        Host.click(b.imgAdd);
        List<String> none = HomeSteps.column(b.recycWeight, R.id.edt_num1);
        assertEquals(2, none.size());
        ((TextView) HomeSteps.cell(b.recycWeight, 0, R.id.edt_num1)).setText("30.5");
        ((TextView) HomeSteps.cell(b.recycWeight, 1, R.id.edt_num1)).setText("20");
        Host.click(b.tevSubweight);
        assertEquals("50.5", b.edtWeight.getText().toString());
        assertEquals("2", b.tvSelectNumk.getText().toString());
        HomeSteps.submit(weigh);
        Host.await("the weighing saved", weigh::isFinishing);
        Map<String, Object> order = rows("order", login).get(0);
        assertEquals(50.5, num(order.get("overweight_num")), 0);
        assertEquals(2, num(order.get("basket_count")), 0);
        assertEquals(2, num(order.get("price")), 0);
    }

    @Test
    public void h5TareFromTheRowAndFromBothTareLists() throws Exception {
        Host.Login login = Host.station();
        Map<String, Object> plan = HomeSteps.plan(login, "黄瓜", "一级", "1.5");
        Object zhang = farmer(login, "张三", "0001").get("id");
        Object li = farmer(login, "李四", "0002").get("id");
        Object w1 = HomeSteps.weighing(login, zhang, plan, "100").get("id");
        Object w2 = HomeSteps.weighing(login, li, plan, "60").get("id");
        AppActivity main = Host.startLoggedIn(login);
        HomeFragment home = Host.fragment(main, HomeFragment.class);
        FragmentHomeBinding hb = Host.binding(home);
        HomeSteps.allow(home);
        HomeSteps.deviceTopicsReady(login.topic);
        try (Scale scale = new Scale(Host.brokerUrl(), login.topic, "10")) {
            // (a) the row's 去皮: the farmer's weighing of today comes selected, the tare from the scale
            HomeSteps.tapFarmer(home, "张三", R.id.btn_qupi);
            SelectTwoActivity tare = HomeSteps.next(SelectTwoActivity.class);
            ActivitySelecttwoBinding b = Host.binding(tare);
            Host.await("the weighing", () -> HomeSteps.column(b.listPeasant, R.id.tev_weidht).contains("过磅重量:100斤"));
            Host.click(b.btnCz);
            Host.await("the reading", () -> "10".equals(b.edtWeight.getText().toString()));
            HomeSteps.submit(tare);
            Host.await("the tare saved", tare::isFinishing);
            assertEquals("去皮成功!", Host.toast());
            assertEquals(10, num(row("order", w1).get("peeling_1")), 0);

            // (b) 去皮1次 lists the farmers with an unpeeled weighing today; the tare typed in
            Host.click(hb.tevQp1);
            ListSelectActivity once = HomeSteps.next(ListSelectActivity.class);
            ActivityListSelectBinding lb = Host.binding(once);
            Host.await("李四 listed", () -> HomeSteps.column(lb.listPeasant, R.id.tev_name).equals(java.util.Arrays.asList("李四")));
            HomeSteps.tapInRow(lb.listPeasant, R.id.tev_name, "李四", R.id.btn_qupi);
            SelectTwo2Activity tare2 = HomeSteps.next(SelectTwo2Activity.class);
            ActivitySelecttwoBinding b2 = Host.binding(tare2);
            Host.await("the weighing", () -> HomeSteps.column(b2.listPeasant, R.id.tev_weidht).contains("过磅重量:60斤"));
            b2.edtWeight.setText("8");
            HomeSteps.submit(tare2);
            Host.await("the tare saved", tare2::isFinishing);
            assertEquals(8, num(row("order", w2).get("peeling_1")), 0);
            assertEquals(1, num(row("order", w2).get("peeling_num")), 0);

            // (c) 去皮2次 lists the farmers tared once: 张三, his second tare from the scale
            scale.setWeight("5");
            Host.click(hb.tevQp2);
            ListSelect1Activity twice = HomeSteps.next(ListSelect1Activity.class);
            ActivityListSelectBinding lb2 = Host.binding(twice);
            Host.await("张三 listed", () -> HomeSteps.column(lb2.listPeasant, R.id.tev_name).contains("张三"));
            HomeSteps.tapInRow(lb2.listPeasant, R.id.tev_name, "张三", R.id.btn_qupi);
            SelectTwo1Activity tare3 = HomeSteps.next(SelectTwo1Activity.class);
            ActivitySelecttwoBinding b3 = Host.binding(tare3);
            Host.await("the weighing", () -> HomeSteps.column(b3.listPeasant, R.id.tev_weidht).contains("过磅重量:100斤"));
            Host.click(b3.btnCz);
            Host.await("the reading", () -> "5".equals(b3.edtWeight.getText().toString()));
            HomeSteps.submit(tare3);
            Host.await("the tare saved", tare3::isFinishing);
            assertEquals(5, num(row("order", w1).get("peeling_2")), 0);
            assertEquals(2, num(row("order", w1).get("peeling_num")), 0);
        }
    }
}
