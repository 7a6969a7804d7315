/*
 * Drives the farmer screens end to end under Robolectric. Each test logs in as a station through
 * Host, seeds farmer records on the server with Steps, and opens the farmer list. From the list it
 * taps buttons or rows into the add, edit, second-card and scan-result screens. Each outcome is
 * checked twice: once on the views and once in the server's farmer records, read back through
 * stored. Card numbers reach the forms in two ways: typed by SettingsSteps.wedge, or pushed by a
 * CardReader over the broker at login.topic.
 */
package com.valrotra.nc.setting.activity.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityAddfarmersBinding;
import com.valrotra.nc.databinding.ActivityModifyfarmersBinding;
import com.valrotra.nc.databinding.ActivityNonghuinfoBinding;
import com.valrotra.nc.databinding.ActivityScanresultBinding;
import com.valrotra.nc.databinding.ActivitySecondCardBinding;
import com.valrotra.nc.hmsscankit.ScanResultActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.SettingsSteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import devices.CardReader;

/** Jobs S11 to S15: the station's farmers (农户). */
public class FarmerJobsTest extends AppTestCase {

    private static NonghuInfoActivity openFarmers(Host.Login login) {
        // Every test reaches the list through this helper, so a change to how the list is opened
        // is made here only.
        return Steps.open(login, 2, R.id.farmer_info, NonghuInfoActivity.class);
    }

    /** Taps the button of a farmer's row in the list and returns the screen it opens. */
    private static <T extends android.app.Activity> T open(NonghuInfoActivity list, String name, int button, Class<T> screen) {
        // The row is picked by the name it shows. Host.next then returns the activity the tap
        // started, typed as screen, so the caller's class must match what that button starts.
        Steps.tapInRow(Host.<ActivityNonghuinfoBinding>binding(list).recyc.recyclerView, name, button);
        return Host.next(screen);
    }

    private static Map<String, Object> farmer(Host.Login login, String name, String phone, String card) {
        // Seeds one farmer with a fixed source of 0 and a fixed addtime; only name, phone and card
        // number (num_code) vary. The returned map carries the record's id, which the QR test
        // reads as known.get("id").
        return Steps.farmer(login, name, "phone", phone, "num_code", card, "source", 0, "addtime", "2024-05-01 08:00:00");
    }

    private static Map<String, Object> stored(Host.Login login, String name) {
        // Linear search of this login's farmer records by exact name.
        for (Map<String, Object> f : Steps.stored(login, "farmer")) {
            if (name.equals(f.get("name"))) {
                return f;
            }
        }
        // Throwing instead of returning null makes a missing record fail the test at the lookup,
        // with the name in the message.
        throw new AssertionError("no farmer " + name);
    }

    @Test
    public void browseSearchAndCallAFarmer() {
        Host.Login login = Host.station();
        farmer(login, "张三", "13800000001", "0001");
        farmer(login, "李四", "13800000002", "0002");
        ActivityNonghuinfoBinding b = Host.binding(openFarmers(login));
        // The list fills asynchronously, so the test waits for the second farmer to appear before
        // reading the 2人 count.
        Host.await("both farmers", () -> Steps.rows(b.recyc.recyclerView).contains("李四"));
        assertEquals("2人", b.tvSelectNum.getText().toString());

        b.edtPeasant.setText("张");
        // Waiting for 李四 to drop out shows the filter on 张 has run. Only then are the remaining
        // row and the 1人 count checked.
        Host.await("the search", () -> !Steps.rows(b.recyc.recyclerView).contains("李四"));
        assertTrue(Steps.rows(b.recyc.recyclerView).contains("张三"));
        assertEquals("1人", b.tvSelectNum.getText().toString());

        // re_print in a farmer row dials rather than prints. The started intent must be
        // ACTION_DIAL with the row's phone as a tel: URI.
        Steps.tapInRow(b.recyc.recyclerView, "张三", R.id.re_print);
        Intent dial = Shadows.shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void addFarmersFromThePhonesContacts() {
        Host.Login login = Host.station();
        // Seeds three contacts: two mobile numbers and one landline, 0571-8888888 under 村委会. The
        // landline is expected to stay off the list.
        SettingsSteps.contacts("赵六", "13900000006", "钱七", "13900000007", "村委会", "0571-8888888");
        NonghuInfoActivity list = openFarmers(login);
        Host.click(list.findViewById(R.id.tv_add));
        AddFarmersActivity add = Host.next(AddFarmersActivity.class);
        ActivityAddfarmersBinding b = Host.binding(add);
        Host.await("the contacts", () -> Steps.rows(b.listPeasant).contains("钱七"));
        assertTrue("only mobile numbers are listed", !Steps.rows(b.listPeasant).contains("村委会"));
        Host.click(Steps.row(b.listPeasant, "赵六"));
        Host.click(Steps.row(b.listPeasant, "钱七"));
        // The counter tracks tapped rows: two taps give "2".
        assertEquals("2", b.tvSelectNum.getText().toString());
        Steps.right(add);
        // The add screen finishing marks the end of the save. Only after that does the test go
        // back to the list, which must then show both new farmers.
        Host.await("the farmers added", add::isFinishing);
        Host.back(list);
        ActivityNonghuinfoBinding lb = Host.binding(list);
        Host.await("the new farmers listed", () -> Steps.rows(lb.recyc.recyclerView).contains("钱七"));
        assertTrue(Steps.rows(lb.recyc.recyclerView).contains("13900000006"));
        // Farmers added from contacts are stored with source 2, against the 0 that the farmer
        // helper seeds.
        assertEquals(2, Steps.integer(stored(login, "钱七").get("source")));
        // Exactly two records: only the two mobile contacts were added.
        assertEquals(2, Steps.stored(login, "farmer").size());
    }

    @Test
    public void registerAFarmerFromTheirQrCodeAndACard() {
        Host.Login other = Host.station();
        // The farmer is seeded under a different station, so this login's list has no 王五. The scan
        // must fetch the record by its id.
        Map<String, Object> known = farmer(other, "王五", "13800000005", "");
        Host.Login login = Host.station();
        NonghuInfoActivity list = openFarmers(login);
        Host.click(list.findViewById(R.id.tv_scan));   // the first tap asks for the camera
        // The second tap opens the scanner. Steps.scan then feeds it a JSON payload whose code is
        // the other station's farmer id.
        Host.click(list.findViewById(R.id.tv_scan));
        Steps.scan(list, "{\"code\":\"" + known.get("id") + "\"}");
        ScanResultActivity result = Host.next(ScanResultActivity.class);
        ActivityScanresultBinding b = Host.binding(result);
        Host.await("the farmer's record", () -> "王五".equals(b.edtName.getText().toString()));
        // Confirming before any card is swiped is refused with the 请刷卡 toast.
        Steps.right(result);
        assertEquals("请刷卡", Host.toast());
        // wedge enters 0005 the way a reader does. A plain setText is refused, as the form test
        // shows.
        SettingsSteps.wedge(b.editText, "0005");
        Steps.right(result);
        Host.await("the farmer registered", () -> Steps.dialogShows("农户信息添加成功!"));
        Steps.confirm();
        assertTrue(result.isFinishing());

        Map<String, Object> f = stored(login, "王五");
        assertEquals("0005", f.get("num_code"));
        // The new record belongs to this login, carries the swiped card, and links back to the
        // other station's farmer through fid.
        assertEquals(Steps.integer(known.get("id")), Steps.integer(f.get("fid")));
        Host.back(list);
        ActivityNonghuinfoBinding lb = Host.binding(list);
        Host.await("the farmer listed", () -> Steps.rows(lb.recyc.recyclerView).contains("王五"));
    }

    @Test
    public void editAFarmerAndGiveThemANewCardFromTheReader() throws Exception {
        Host.Login login = Host.station();
        farmer(login, "张三", "13800000001", "0001");
        NonghuInfoActivity list = openFarmers(login);
        ActivityNonghuinfoBinding lb = Host.binding(list);
        ModifyfarmersActivity edit = open(list, "张三", R.id.re_reduce, ModifyfarmersActivity.class);
        ActivityModifyfarmersBinding b = Host.binding(edit);
        Host.await("the farmer's record", () -> "0001".equals(b.edtNum.getText().toString()));
        b.edtPhone.setText("13800000011");
        // The reader publishes on the broker under this login's topic. The await sits inside the
        // try so the reader stays open until 0099 reaches edtNewnum.
        try (CardReader reader = new CardReader(Host.brokerUrl(), login.topic)) {
            reader.swipeNew("0099");
            Host.await("the new card read", () -> "0099".equals(b.edtNewnum.getText().toString()));
        }
        Steps.right(edit);
        Host.await("the farmer saved", edit::isFinishing);
        Map<String, Object> f = stored(login, "张三");
        assertEquals("13800000011", f.get("phone"));
        // Saving replaces both the phone and the card number (num_code) with the new values.
        assertEquals("0099", f.get("num_code"));
        Host.back(list);
        Host.await("the new phone listed", () -> Steps.rows(lb.recyc.recyclerView).contains("13800000011"));
    }

    @Test
    public void addASecondCardToAFarmer() {
        Host.Login login = Host.station();
        farmer(login, "张三", "13800000001", "0001");
        NonghuInfoActivity list = openFarmers(login);
        SecondCardActivity second = open(list, "张三", R.id.re_card, SecondCardActivity.class);
        ActivitySecondCardBinding b = Host.binding(second);
        // The second-card screen opens showing the farmer's phone.
        assertEquals("13800000001", b.tevPhone.getText().toString());
        SettingsSteps.wedge(b.editText, "0002");
        Steps.right(second);
        Host.await("the card added", second::isFinishing);
        Map<String, Object> f = stored(login, "张三");
        // The swipe fills num_code1 and leaves num_code at 0001.
        assertEquals("0001", f.get("num_code"));
        assertEquals("0002", f.get("num_code1"));
        List<Map<String, Object>> all = Steps.stored(login, "farmer");
        // No second farmer record is made for the extra card.
        assertEquals(1, all.size());
    }

    @Test
    public void farmerFormsNeedANameAPhoneAndASwipedCard() {
        Host.Login login = Host.station();
        farmer(login, "张三", "13800000001", "0001");
        NonghuInfoActivity list = openFarmers(login);
        ModifyfarmersActivity edit = open(list, "张三", R.id.re_reduce, ModifyfarmersActivity.class);
        ActivityModifyfarmersBinding b = Host.binding(edit);
        Host.await("the farmer's record", () -> "张三".equals(b.edtName.getText().toString()));
        // Only one field is emptied at a time, so each save fails on exactly one check and shows
        // that check's toast.
        b.edtName.setText("");
        Steps.right(edit);
        assertEquals("姓名不能为空", Host.toast());
        b.edtName.setText("张三");
        b.edtPhone.setText("");
        Steps.right(edit);
        assertEquals("手机号不能为空", Host.toast());
        // Leaves the edit screen without saving and returns to the list to reach the second-card
        // screen.
        edit.onBackPressed();
        Host.back(list);

        SecondCardActivity second = open(list, "张三", R.id.re_card, SecondCardActivity.class);
        ActivitySecondCardBinding sb = Host.binding(second);
        sb.editText.setText("0002");   // typed, but no reader's Enter
        Steps.right(second);
        assertEquals("请刷卡", Host.toast());
        // The refused card is not stored: num_code1 stays null.
        assertEquals(null, stored(login, "张三").get("num_code1"));
    }

    @Test
    public void cardsMustBeDigitsAndNotAnotherFarmers() throws Exception {
        Host.Login login = Host.station();
        farmer(login, "张三", "13800000001", "0001");
        farmer(login, "李四", "13800000002", "0002");
        NonghuInfoActivity list = openFarmers(login);
        ModifyfarmersActivity edit = open(list, "张三", R.id.re_reduce, ModifyfarmersActivity.class);
        ActivityModifyfarmersBinding b = Host.binding(edit);
        Host.await("the farmer's record", () -> "0001".equals(b.edtNum.getText().toString()));
        // Collects every value edtNewnum takes, so a value that showed only briefly is still
        // caught.
        List<String> shown = new java.util.ArrayList<>();
        b.edtNewnum.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int c, int d) {
            }

            public void onTextChanged(CharSequence s, int a, int c, int d) {
            }

            public void afterTextChanged(android.text.Editable s) {
                shown.add(s.toString());
            }
        });
        try (CardReader reader = new CardReader(Host.brokerUrl(), login.topic)) {
            // A1B2 is swiped before 0002. Waiting for 0002 means the earlier message had its
            // chance to show before the check.
            reader.swipeNew("A1B2");
            reader.swipeNew("0002");
            Host.await("the card read", () -> "0002".equals(b.edtNewnum.getText().toString()));
        }
        assertTrue("a code that is not digits is dropped: " + shown, !shown.contains("A1B2"));
        // 0002 already belongs to 李四, so the server refuses the save and 张三's card stays 0001.
        Steps.right(edit);
        Host.await("the server's refusal", () -> "该卡号已被其他农户使用".equals(Host.toast()));
        assertEquals("0001", stored(login, "张三").get("num_code"));

        b.edtNewnum.setText("");   // no new card: the old one stays
        // With edtNewnum empty, a save that only renames keeps card 0001 on the renamed record.
        b.edtName.setText("张三丰");
        Steps.right(edit);
        Host.await("the farmer saved", edit::isFinishing);
        assertEquals("0001", stored(login, "张三丰").get("num_code"));
        Host.back(list);

        // 0001 is held by 张三丰, the renamed farmer, so giving it to 李四 as a second card is refused
        // and the screen stays open.
        SecondCardActivity second = open(list, "李四", R.id.re_card, SecondCardActivity.class);
        SettingsSteps.wedge(((ActivitySecondCardBinding) Host.binding(second)).editText, "0001");
        Steps.right(second);
        Host.await("the server's refusal", () -> "该卡号已被使用".equals(Host.toast()));
        assertTrue(!second.isFinishing());
    }

    @Test
    public void aStaffMemberWithoutTheFarmerPowersOnlyBrowsesAndCalls() {
        Host.Login station = Host.station();
        farmer(station, "张三", "13800000001", "0001");
        // A staff login under this station, created with listFarmer.
        NonghuInfoActivity list = openFarmers(Host.staff(station, "listFarmer"));
        ActivityNonghuinfoBinding lb = Host.binding(list);
        for (Runnable tap : new Runnable[]{() -> Host.click(list.findViewById(R.id.tv_add)),
                () -> Host.click(list.findViewById(R.id.tv_scan)),
                () -> Steps.tapInRow(lb.recyc.recyclerView, "张三", R.id.re_reduce)}) {
            // Toasts are reset before each tap so Host.toast reports this tap's message, not the
            // previous one.
            org.robolectric.shadows.ShadowToast.reset();
            tap.run();
            assertEquals("用户暂无此权限！", Host.toast());
        }
        Application app = ApplicationProvider.getApplicationContext();
        // None of the three refused taps started an activity.
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
        // Dialing is still allowed for this login.
        Steps.tapInRow(lb.recyc.recyclerView, "张三", R.id.re_print);
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(app).getNextStartedActivity().getAction());
    }
}
