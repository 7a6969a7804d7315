package com.valrotra.nc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrotra.nc.App;
import com.valrotra.nc.AppActivity;
import com.valrotra.nc.databinding.ActivityAppBinding;
import com.valrotra.nc.databinding.ActivityLoginBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;

import org.junit.Test;

/** Jobs A1 to A9: start, log-in and the account screens, against the server stand-in. */
public class StartAndAccountTest extends AppTestCase {

    @Test
    public void startWithAStoredTokenOpensTheTabsWithTheStationsSettings() {
        Host.Login login = Host.station(Host.map("other_config", 1, "weight_unit", 2));
        Host.rememberLogin(login);
        Host.launch(SplashActivity.class);
        AppActivity main = Host.next(AppActivity.class);
        assertEquals(1, App.getInstance().mmkv.decodeInt("other_config"));
        assertEquals("公斤", App.getInstance().mmkv.decodeString("weight_unit1"));
        assertEquals(login.topic, App.getInstance().mmkv.decodeString("TopicId"));
        ActivityAppBinding b = Host.binding(main);
        assertEquals(3, b.bottomNavView.getMenu().size());
        // the home tab, with the station's default device in its menu
        Host.await("the home tab", () -> Host.texts(main).contains("去皮1次") && Host.texts(main).contains("一号秤"));
    }

    @Test
    public void logInWithTheAgreementTickedOpensTheSplashAgain() throws Exception {
        Host.Login login = Host.station();
        Host.launch(SplashActivity.class);
        LoginActivity loginScreen = Host.next(LoginActivity.class);
        Host.click(Host.dialog().findViewById(com.valrotra.nc.R.id.btn_alert_ok));
        ActivityLoginBinding b = Host.binding(loginScreen);
        b.edtInputphone.setText(login.phone);
        b.edtPass.setText("654321");
        Host.tapText(b.tevXieyi, 0);
        Host.click(b.btnLogin);
        Host.await("the server's refusal", () -> "账号或密码错误".equals(Host.toast()));
        b.edtPass.setText(login.password);
        Host.click(b.btnLogin);
        Host.next(SplashActivity.class);
        assertEquals(login.token, com.valrotra.nc.App.getInstance().mmkv.decodeString("Token"));
        assertTrue(loginScreen.isFinishing());
    }
}
