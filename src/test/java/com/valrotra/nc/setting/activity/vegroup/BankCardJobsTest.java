/*
 * Exercises the station's bank-card screens against the test host: the card list and what each
 * card still needs, adding a private card from OCR-read photos, SMS verification, certificate
 * upload, and the add form's required fields. The @Before step seeds the shared merchant-type and
 * account-type choices and creates the station login the tests use. card writes bank rows straight
 * to the server. Each test checks both screen text and the stored bank rows read back through
 * Steps.stored.
 */
package com.valrotra.nc.setting.activity.vegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.ActivityBankCardManagerBinding;
import com.valrotra.nc.databinding.ActivityBankcardBinding;
import com.valrotra.nc.databinding.ActivityBankverifyBinding;
import com.valrotra.nc.databinding.ActivityIdcardUploadBinding;
import com.valrotra.nc.databinding.ActivityVerfyBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.SettingsSteps;
import com.valrotra.nc.testing.Steps;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;
import java.util.Map;

/** Jobs S2 to S5: the station's payment bank cards. */
public class BankCardJobsTest extends AppTestCase {
    /**
     * Set anew by station before each test method runs.
     */
    private Host.Login login;

    @Before
    public void station() {
        // Shared lookup rows the add form reads: merchant type 1 (private) and 2 (public), and one
        // account type.
        SettingsSteps.shared("bank_submer_type", Host.map("id", 1, "name", "对私"), Host.map("id", 2, "name", "对公"));
        SettingsSteps.shared("bank_account_type", Host.map("id", 1, "name", "个人借记卡"));
        login = Host.station();
    }

    private BankCardManagerActivity openCards() {
        return Steps.open(login, 2, R.id.pay_card, BankCardManagerActivity.class);
    }

    /**
     * Seeds a bank row for this login's station with a fixed holder, phone and private merchant
     * type 1, plus the given status, image_states and merchant number. It returns the stored row
     * so its id can be compared later.
     */
    private Map<String, Object> card(String cardNo, int status, int imageStates, String merchantno) {
        return Host.server().put("bank", Host.map("vid", login.vid, "name", "李四", "bank_card", cardNo, "bank", 2,
                "is_device", 1, "submertype", 1, "phone", "13900001111", "status", status,
                "image_states", imageStates, "merchantno", merchantno));
    }

    @Test
    public void browseTheCardsWithWhatEachStillNeeds() {
        // The three cards differ only in status and image_states: 1/0, 4/0 and 4/1.
        card("6228480000000000011", 1, 0, "M011");
        card("6228480000000000022", 4, 0, "M022");
        card("6228480000000000033", 4, 1, "M033");
        ActivityBankCardManagerBinding b = Host.binding(openCards());
        String rows = Host.texts(Steps.row(b.recyc.recyclerView, "6228480000000000011"));
        // The status-1 card offers verification and shows as opened. The status-4 card without
        // images offers certificate upload. The status-4 card with images offers neither.
        assertTrue(rows, rows.contains("验证") && rows.contains("李四") && rows.contains("已开通"));
        assertTrue(Host.texts(Steps.row(b.recyc.recyclerView, "6228480000000000022")).contains("上传证件"));
        String done = Host.texts(Steps.row(b.recyc.recyclerView, "6228480000000000033"));
        assertTrue(done, !done.contains("验证") && !done.contains("上传证件"));
    }

    @Test
    public void addAPrivateCardFromItsPhotosAndTheIdCard() {
        // The photos and each photo's OCR answers are staged before the form opens, with file
        // names keyed by the station's vid.
        File dir = new File(Environment.getExternalStorageDirectory(), "test-photos");
        File cardPhoto = SettingsSteps.photo(dir, "bankcard-" + login.vid);
        File front = SettingsSteps.photo(dir, "idcard-front-" + login.vid);
        File back = SettingsSteps.photo(dir, "idcard-back-" + login.vid);
        SettingsSteps.ocr(cardPhoto, "bank_card_number", "6228481234567890123");
        SettingsSteps.ocr(front, "name", "王芳", "idnumber", "110101199001011234", "address", "北京市东城区");
        SettingsSteps.ocr(back, "issuedat", "20200101", "expiredat", "20400101", "issuedorganization", "东城分局");

        BankCardManagerActivity list = openCards();
        Steps.right(list);
        AddBankCardActivity add = Host.next(AddBankCardActivity.class);
        ActivityBankcardBinding b = Host.binding(add);
        // Waits for the merchant types to load, with 对私 (type 1) shown by default.
        Host.await("the merchant types", () -> "对私".equals(b.tevSubmertype.getText().toString()));
        Host.click(b.btnUpload);
        // The camera returns the card photo, and the card number field then fills from its OCR
        // result.
        SettingsSteps.camera(add, cardPhoto);
        Host.await("the card number read", () -> "6228481234567890123".equals(b.edtBanknum.getText().toString()));

        Host.click(b.btnUpload1);
        IdCardUploadActivity id = Host.next(IdCardUploadActivity.class);
        ActivityIdcardUploadBinding ib = Host.binding(id);
        // Submitting the id screen before any photo is refused with the front-photo toast.
        Steps.right(id);
        assertEquals("请选择身份证正面照片!", Host.toast());
        // Each image view's drawable is kept before picking, so the wait can tell when the picked
        // photo has replaced it.
        Object placeholder = ib.imgIdcard1.getDrawable();
        Host.click(ib.imgIdcard1);
        SettingsSteps.camera(id, front);
        Host.await("the front read and shown", () -> ib.imgIdcard1.getDrawable() != placeholder);
        Object placeholder2 = ib.imgIdcard2.getDrawable();
        Host.click(ib.imgIdcard2);
        SettingsSteps.camera(id, back);
        Host.await("the back read and shown", () -> ib.imgIdcard2.getDrawable() != placeholder2);
        Steps.right(id);
        // With both sides read, submitting closes the id screen, and the OCR name and id number
        // from the front fill the card form.
        assertTrue(id.isFinishing());
        Host.await("the id card's name", () -> "王芳".equals(b.edtName.getText().toString()));
        assertEquals("110101199001011234", b.edtCertificateNo.getText().toString());

        // The agreement link opens a dialog containing the merchant registration agreement, which
        // is dismissed before both agreement boxes are ticked.
        Host.click(b.tevXieyi);
        assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("商户注册协议"));
        Host.dialog().dismiss();
        b.cheXy.setChecked(true);
        b.cheXy1.setChecked(true);
        Steps.right(add);
        // With everything else filled, the reserved phone is the only remaining refusal.
        assertEquals("请输入预留手机号", Host.toast());
        b.edtPhone.setText("13911112222");
        Steps.right(add);
        Host.await("the bank's answer", () -> Steps.dialogShows("银行卡添加成功，下一步短信验证!"));

        List<Map<String, Object>> cards = Steps.stored(login, "bank");
        assertEquals(1, cards.size());
        Map<String, Object> c = cards.get(0);
        assertEquals("王芳", c.get("name"));
        assertEquals("6228481234567890123", c.get("bank_card"));
        assertEquals("110101199001011234", c.get("certificate_no"));
        // The remark is built from the back side's issue and expiry dates, 20200101 and 20400101,
        // giving 2020.01.01-2040.01.01.
        assertEquals("2020.01.01-2040.01.01", c.get("remark"));
        assertEquals("13911112222", c.get("phone"));
        // Both id photos are stored as upload paths, a merchant number is assigned, and the card
        // starts at status 1.
        assertTrue(String.valueOf(c.get("certificate_image1")).contains("/uploads/"));
        assertTrue(String.valueOf(c.get("certificate_image2")).contains("/uploads/"));
        assertFalse(String.valueOf(c.get("merchantno")).isEmpty());
        assertEquals(1, Steps.integer(c.get("status")));

        // Confirming the success dialog closes the add form and opens SMS verification for the new
        // card number.
        Steps.confirm();
        BankVerifyActivity verify = Host.next(BankVerifyActivity.class);
        assertTrue(add.isFinishing());
        assertEquals("6228481234567890123", ((ActivityBankverifyBinding) Host.binding(verify)).tevBankcard.getText().toString());
    }

    @Test
    public void verifyACardWithTheSmsCodeTheBankSent() {
        // The first card has an empty merchant number and the second has M044.
        card("6228480000000000033", 1, 0, "");
        card("6228480000000000044", 1, 0, "M044");
        ActivityBankCardManagerBinding b = Host.binding(openCards());
        // a card the bank has no merchant number for: the SMS request is refused and no code screen opens
        Steps.tapInRow(b.recyc.recyclerView, "6228480000000000033", R.id.re_reduce);
        Host.await("the bank's refusal", () -> "银行卡不存在".equals(Host.toast()));
        // No activity was started for the refused card.
        assertNull(Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext())
                .getNextStartedActivity());

        Steps.tapInRow(b.recyc.recyclerView, "6228480000000000044", R.id.re_reduce);
        BankVerifyActivity verify = Host.next(BankVerifyActivity.class);
        ActivityBankverifyBinding vb = Host.binding(verify);
        // Index 1 is the second seeded card, whose stored sms_code is the code sent and must be
        // six digits.
        Map<String, Object> card = Steps.stored(login, "bank").get(1);
        String code = String.valueOf(card.get("sms_code"));
        assertTrue(code, code.matches("\\d{6}"));
        // Enters a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        vb.edtCode.setText(code.equals("000000") ? "111111" : "000000");
        Steps.right(verify);
        Host.await("the wrong code refused", () -> Steps.dialogShows("验证码错误"));
        // Confirming the error dialog leaves the verification screen open for another try.
        Steps.confirm();
        assertFalse(verify.isFinishing());
        vb.edtCode.setText(code);
        Steps.right(verify);
        Host.await("the code accepted", () -> Steps.dialogShows("验证成功!"));
        Steps.confirm();
        assertTrue(verify.isFinishing());
        // A verified card moves to status 4.
        assertEquals(4, Steps.integer(Steps.stored(login, "bank").get(1).get("status")));
    }

    @Test
    public void uploadTheCertificatesTheBankAskedFor() {
        // A status-4 card with image_states 0 is the kind whose re_reduce opens the certificate
        // upload screen.
        Map<String, Object> card = card("6228480000000000055", 4, 0, "M055");
        // The picked photos are staged in the DsqtTakePhoto directory under external storage,
        // named by vid.
        File dir = new File(Environment.getExternalStorageDirectory(), "DsqtTakePhoto");
        File front = SettingsSteps.photo(dir, "front-" + login.vid);
        File back = SettingsSteps.photo(dir, "back-" + login.vid);
        ActivityBankCardManagerBinding lb = Host.binding(openCards());
        Steps.tapInRow(lb.recyc.recyclerView, "6228480000000000055", R.id.re_reduce);
        VerifyActivity verify = Host.next(VerifyActivity.class);
        ActivityVerfyBinding b = Host.binding(verify);
        Host.click(b.imgIdcard1);
        SettingsSteps.pickPhoto(verify, front);
        // Submitting with only the front picked is refused with the back-photo toast.
        Steps.right(verify);
        assertEquals("请选择身份证反面照片!", Host.toast());
        Host.click(b.imgIdcard2);
        SettingsSteps.pickPhoto(verify, back);
        // Submit is pressed on each poll of the wait until the screen finishes.
        Host.await("both uploaded and sent", () -> {
            Steps.right(verify);
            return verify.isFinishing();
        });
        Map<String, Object> stored = Steps.stored(login, "bank").get(0);
        assertEquals(card.get("id"), stored.get("id"));
        // The same card row is updated, identified by matching id. Its image_states becomes 1 and
        // the back photo is stored as an upload path.
        assertEquals(1, Steps.integer(stored.get("image_states")));
        assertTrue(String.valueOf(stored.get("certificate_image2")).contains("/uploads/"));
    }

    @Test
    public void aCardNeedsItsHoldersDetailsBothAgreementsAndForACompanyItsLicence() {
        BankCardManagerActivity list = openCards();
        Steps.right(list);
        AddBankCardActivity add = Host.next(AddBankCardActivity.class);
        ActivityBankcardBinding b = Host.binding(add);
        Host.await("the merchant types", () -> "对私".equals(b.tevSubmertype.getText().toString()));
        // Each pair gives the field to fill before pressing submit and the refusal then expected.
        // The first entry fills nothing, so the first refusal is the empty holder name. The checks
        // come in order: name, card number, both agreements, certificate number, id photos.
        String[][] steps = {{"", "开户名不能为空！"}, {"name", "银行卡号不能为空"}, {"card", "请接受商户注册协议"},
                {"xy", "请接受商户交易资金结算服务三方协议"}, {"xy1", "请输入证件编号"}, {"cert", "请上传身份证"}};
        // Ticking and then unticking each agreement box leaves both unchecked before the loop.
        b.cheXy.setChecked(true);
        b.cheXy.setChecked(false);
        b.cheXy1.setChecked(true);
        b.cheXy1.setChecked(false);
        for (String[] step : steps) {
            switch (step[0]) {
                case "name" -> b.edtName.setText("王芳");
                case "card" -> b.edtBanknum.setText("6228481234567890123");
                case "xy" -> b.cheXy.setChecked(true);
                case "xy1" -> b.cheXy1.setChecked(true);
                case "cert" -> b.edtCertificateNo.setText("110101199001011234");
                // The empty key fills nothing.
                default -> {
                }
            }
            Steps.right(add);
            assertEquals(step[1], Host.toast());
        }
        // Switching the merchant type to 对公 shows the licence section lineL5, and the legal person
        // becomes the next refusal.
        Host.click(b.tevSubmertype);
        Steps.pick("对公");
        assertEquals(android.view.View.VISIBLE, b.lineL5.getVisibility());
        Steps.right(add);
        assertEquals("请输入法人", Host.toast());
        // None of the refused submits stored a card.
        assertTrue(Steps.stored(login, "bank").isEmpty());
    }
}
