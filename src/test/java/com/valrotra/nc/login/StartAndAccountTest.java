/*
 * Drives the app's start, log-in, registration and settings screens under Robolectric, checking
 * what they store and what they ask of the test server. Tests either seed a login with
 * Host.rememberLogin and launch SplashActivity, or use Host.startLoggedIn, then follow the next
 * activity each step opens. Results are read from MMKV keys (Token, Vid, other_config,
 * weight_unit1, TopicId), the server's rows, the local Room farmer table and the toasts shown.
 * Tests that change shared state (Url.BASE_URL, the server's app versions) restore it in a finally
 * block so later tests see the usual server.
 */
package com.valrotra.nc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.valrotra.nc.App;
import com.valrotra.nc.AppActivity;
import com.valrotra.nc.R;
import com.valrotra.nc.base.Url;
import com.valrotra.nc.databinding.ActivityAppBinding;
import com.valrotra.nc.databinding.ActivityFeedBackBinding;
import com.valrotra.nc.databinding.ActivityLoginBinding;
import com.valrotra.nc.databinding.ActivityModifypassBinding;
import com.valrotra.nc.databinding.ActivityPerfectinformationBinding;
import com.valrotra.nc.databinding.ActivityRegisterBinding;
import com.valrotra.nc.databinding.FragmentSetBinding;
import com.valrotra.nc.room.FarmerDbBean;
import com.valrotra.nc.setting.SetFragment;
import com.valrotra.nc.setting.activity.FeedBackActivity;
import com.valrotra.nc.setting.activity.ModifyPassActivity;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;
import com.valrotra.nc.testing.Steps;

import org.junit.Test;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** Jobs A1 to A9: start, log-in and the account screens, against the server stand-in. */
public class StartAndAccountTest extends AppTestCase {

    @Test
    public void startWithAStoredTokenOpensTheTabsWithTheStationsSettings() {
        // other_config 1 and weight_unit 2 should be copied into MMKV at start; weight_unit 2 is
        // stored as the label 公斤.
        Host.Login login = Host.station(Host.map("other_config", 1, "weight_unit", 2));
        Host.rememberLogin(login);
        Host.launch(SplashActivity.class);
        AppActivity main = Host.next(AppActivity.class);
        assertEquals(1, App.getInstance().mmkv.decodeInt("other_config"));
        assertEquals("公斤", App.getInstance().mmkv.decodeString("weight_unit1"));
        assertEquals(login.topic, App.getInstance().mmkv.decodeString("TopicId"));
        ActivityAppBinding b = Host.binding(main);
        // The bottom navigation has three tabs; SetFragment is reached as tab index 2 in the later
        // tests.
        assertEquals(3, b.bottomNavView.getMenu().size());
        assertEquals(App.getInstance().mmkv.decodeString("user_vid"), b.toolbarBar.getTitle().toString());
        assertTrue(b.toolbarBar.getTitle().toString().endsWith("收购站"));
        // the home tab, with the station's default device in its menu
        Host.await("the home tab", () -> Host.texts(main).contains("去皮1次") && Host.texts(main).contains("一号秤"));
    }

    @Test
    public void withoutATokenTheLoginScreenLogsInAndTheSplashOpensAgain() {
        Host.Login login = Host.station();
        Host.launch(SplashActivity.class);
        LoginActivity loginScreen = Host.next(LoginActivity.class);
        Steps.confirm();
        ActivityLoginBinding b = Host.binding(loginScreen);
        b.edtInputphone.setText(login.phone);
        // A wrong password first; the refusal comes from the server, not from a local check.
        b.edtPass.setText("654321");
        // A tap at offset 0 of the agreement text ticks the agreement, which log-in requires.
        Host.tapText(b.tevXieyi, 0);
        Host.click(b.btnLogin);
        Host.await("the server's refusal", () -> "账号或密码错误".equals(Host.toast()));
        b.edtPass.setText(login.password);
        Host.click(b.btnLogin);
        // A successful log-in stores the token and starts the splash again rather than going
        // straight to the tabs.
        Host.next(SplashActivity.class);
        assertEquals(login.token, App.getInstance().mmkv.decodeString("Token"));
        assertTrue(loginScreen.isFinishing());
    }

    @Test
    public void logInRefusesAnUntickedAgreementAndEmptyFields() {
        LoginActivity loginScreen = Host.launch(LoginActivity.class);
        Steps.confirm();
        ActivityLoginBinding b = Host.binding(loginScreen);
        b.edtInputphone.setText("13900000000");
        b.edtPass.setText("123456");
        // The button is enabled directly so the click reaches the agreement, phone and password
        // checks in that order.
        b.btnLogin.setEnabled(true);
        Host.click(b.btnLogin);
        assertEquals("请勾选'我已阅读并同意《用户协议》和《隐私政策》'", Host.toast());
        Host.tapText(b.tevXieyi, 0);
        b.edtInputphone.setText("");
        Host.click(b.btnLogin);
        assertEquals("请输入手机号", Host.toast());
        b.edtInputphone.setText("13900000000");
        b.edtPass.setText("");
        Host.click(b.btnLogin);
        assertEquals("密码不能为空", Host.toast());
        // None of the three refusals started another screen.
        assertNull(shadowOf(loginScreen).getNextStartedActivity());
    }

    @Test
    public void theAgreementAndPrivacyLinksOpenTheirTexts() {
        LoginActivity loginScreen = Host.launch(LoginActivity.class);
        Steps.confirm();
        ActivityLoginBinding b = Host.binding(loginScreen);
        Host.tapText(b.tevXieyi, "《用户协议》");
        AgreementActivity usernoun = Host.next(AgreementActivity.class);
        assertTrue(Host.texts(usernoun).contains("用户注册协议"));
        // The screen shows the raw usernoun resource; its first ten characters are enough to tell
        // it from the privacy text.
        assertTrue(Host.texts(usernoun).contains(raw(R.raw.usernoun).substring(0, 10)));
        Host.tapText(b.tevXieyi, "《隐私政策》");
        AgreementActivity privacy = Host.next(AgreementActivity.class);
        assertTrue(Host.texts(privacy).contains(raw(R.raw.privacy).substring(0, 10)));
    }

    @Test
    public void registerThenCompleteTheProfileMakesTheStation() {
        // nothing in the app links to RegisterActivity, so it is started directly
        RegisterActivity register = Host.launch(RegisterActivity.class);
        ActivityRegisterBinding r = Host.binding(register);
        // The phone gets up to six digits from nanoTime so repeated runs do not register an
        // existing number.
        String phone = "13600" + (System.nanoTime() % 1000000);
        r.edtInputphone.setText(phone);
        r.edtName.setText("赵六");
        r.edtPass.setText("abc123");
        Host.click(r.btnLogin);
        // Finishing the profile page before it is filled leaves the account incomplete, which the
        // next splash detects.
        Host.next(PerfectInformationActivity.class).finish();
        // closed before the profile is complete: the next start opens the profile page again
        Host.launch(SplashActivity.class);
        PerfectInformationActivity profile = Host.next(PerfectInformationActivity.class);
        ActivityPerfectinformationBinding p = Host.binding(profile);
        p.tevDataname.setText("寿光蔬菜合作社");
        Host.click(p.tevLeixign);
        // The type dialog's row at index 1 is what the station is later stored with as grouptype
        // 1.
        Steps.tapRow(Host.dialog().<RecyclerView>findViewById(R.id.recyclerview), 1);
        Host.click(p.tevDataname1);
        // android.R.id.button1 is the dialog's positive button, accepting the chosen region.
        Host.click(Host.dialog().findViewById(android.R.id.button1));
        p.tevDataxb.setText("文家街道1号");
        Steps.right(profile);
        Host.next(SplashActivity.class);
        Map<String, Object> station = Host.server().rows("station").stream()
                .filter(s -> "寿光蔬菜合作社".equals(s.get("name"))).findFirst().get();
        assertEquals(1, ((Number) station.get("grouptype")).intValue());
        // The new station's id becomes the stored Vid, and the region text shows the chosen city.
        assertEquals(((Number) station.get("id")).intValue(), App.getInstance().mmkv.decodeInt("Vid"));
        assertTrue(p.tevDataname1.getText().toString().contains("寿光"));
    }

    @Test
    public void changePasswordChecksTheFieldsThenTheNewOneIsStored() {
        Host.Login login = Host.station();
        AppActivity main = Host.startLoggedIn(login);
        SetFragment set = Host.tab(main, 2, SetFragment.class);
        FragmentSetBinding s = Host.binding(set);
        Host.click(s.rePassword);
        ModifyPassActivity screen = Host.next(ModifyPassActivity.class);
        ActivityModifypassBinding b = Host.binding(screen);
        // The checks run in order: empty old password, then new equal to old, then the two new
        // entries differing.
        Steps.right(screen);
        assertEquals("旧密码不能为空", Host.toast());
        b.edtPass.setText(login.password);
        b.edtNewpass.setText(login.password);
        Steps.right(screen);
        assertEquals("新密码与旧密码不能一样", Host.toast());
        b.edtNewpass.setText("999888");
        b.edtNumber.setText("999887");
        Steps.right(screen);
        assertEquals("两次输入的新密码不一致", Host.toast());
        b.edtNumber.setText("999888");
        Steps.right(screen);
        Host.await("the screen to close", screen::isFinishing);
        // The server now holds the new password for this manager's phone.
        assertEquals("999888", Host.server().rows("manager").stream()
                .filter(m -> login.phone.equals(m.get("phone"))).findFirst().get().get("password"));
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() {
        // A version above the app's own is offered. The finally block withdraws it so other tests
        // see no update.
        Host.server().appVersion("2.2.9999", "修复若干问题");
        try {
            // a main screen closed within the ten seconds shows no dialog
            Host.startLoggedIn(Host.station()).finish();
            // Eleven seconds passes the ten-second delay; the finished screen must not show the
            // dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            assertFalse(Steps.dialogShows("修复若干问题"));
            Host.startLoggedIn(Host.station());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            Host.await("the update dialog", () -> Steps.dialogShows("修复若干问题"));
            Steps.confirm();
            // no app store on this host: the app says so
            assertEquals("请打开应用商店进行更新!", Host.toast());
        } finally {
            Host.server().withdrawAppVersions();
        }
    }

    @Test
    public void anUnreachableServerIsTriedAgainAfterAPause() throws Exception {
        Host.rememberLogin(Host.station());
        String server = Url.BASE_URL;
        int closed;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so requests fail fast.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Only a trailing ":port" in the base URL is swapped, keeping scheme and host.
        Url.BASE_URL = server.replaceFirst(":\\d+$", ":" + closed);
        try {
            Host.launch(SplashActivity.class);
            Host.await("the failure", () -> failures() > 0);
            // A second of real time plus idling still shows one failure, so the retry waits longer
            // than that.
            Thread.sleep(1000);
            Host.idle();
            assertEquals(1, failures());
        } finally {
            // The real address is restored before the retry, so the retry can succeed.
            Url.BASE_URL = server;
        }
        // The retry, queued on the main looper, runs within these three seconds and the tabs open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Host.next(AppActivity.class);
    }

    /** The failure toasts shown in this test. */
    private static long failures() {
        // Only toasts with a custom view are counted; their text must start with 请求失败！.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getShownToasts().stream()
                .filter(t -> t.getView() != null && Host.texts(t.getView()).startsWith("请求失败！")).count();
    }

    @Test
    public void feedbackNeedsTextAndIsThanked() {
        AppActivity main = Host.startLoggedIn(Host.station());
        Host.click(((FragmentSetBinding) Host.binding(Host.tab(main, 2, SetFragment.class))).feedBack);
        FeedBackActivity screen = Host.next(FeedBackActivity.class);
        ActivityFeedBackBinding b = Host.binding(screen);
        Host.click(b.alertBtn);
        // Empty feedback keeps the screen open without sending.
        assertTrue(!screen.isFinishing());
        b.edtBeizhu.setText("称重很方便");
        Host.click(b.alertBtn);
        assertEquals("反馈成功!", Host.toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logOutClearsTheStoredValuesAndFarmersAndShowsTheLogin() {
        Host.Login login = Host.station();
        Host.server().put("farmer", Host.map("vid", login.vid, "name", "张三", "phone", "13700000001", "num_code", "0001"));
        AppActivity main = Host.startLoggedIn(login);
        // Logging in fills the local farmer table from the server; waiting makes sure there is
        // something for log-out to clear.
        Host.await("the farmers stored", () -> farmers() > 0);
        Host.click(((FragmentSetBinding) Host.binding(Host.tab(main, 2, SetFragment.class))).quitlogin);
        Steps.confirm();
        Host.next(LoginActivity.class);
        // Log-out removed the token from MMKV.
        assertNull(App.getInstance().mmkv.decodeString("Token"));
        Host.await("the farmers deleted", () -> farmers() == 0);
        assertTrue(main.isFinishing());
    }

    private static int farmers() {
        // Counts every local farmer matched by "%". The query runs on the io scheduler and blocks,
        // keeping Room off the main thread.
        return App.getInstance().room.farmerDao().queryByName("%").subscribeOn(Schedulers.io())
                .blockingGet().size();
    }

    private static String raw(int id) {
        // Reads a raw resource into a String with CommonUtil.protocolInfo, for comparison with the
        // agreement screen's text.
        return com.valrotra.nc.util.CommonUtil.protocolInfo(
                ApplicationProvider.getApplicationContext().getResources().openRawResource(id));
    }
}
