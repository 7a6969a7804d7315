package com.valrotra.nc.testing;

import android.app.Activity;

import com.valrotra.nc.login.LoginActivity;
import com.valrotra.nc.login.SplashActivity;

import org.junit.Test;

/** Run by stage.Start: launches the manifest's launcher activity as Android would and prints each screen. */
public class StartHost extends AppTestCase {

    @Test
    public void start() {
        show(Host.launch(SplashActivity.class));
        // with no stored token the splash hands over to the login screen after three seconds
        show(Host.next(LoginActivity.class));
    }

    private static void show(Activity screen) {
        Host.idle();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.println(Host.texts(screen));
        if (Host.dialog() != null && Host.dialog().isShowing()) {
            System.out.println("-- dialog --");
            System.out.println(Host.texts(Host.dialog().getWindow().getDecorView()));
        }
    }
}
