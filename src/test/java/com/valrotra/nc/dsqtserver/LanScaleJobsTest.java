package com.valrotra.nc.dsqtserver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.app.dsqt.service.DsqtService;
import com.valrotra.nc.databinding.ActivityDsqtServerBinding;
import com.valrotra.nc.testing.AppTestCase;
import com.valrotra.nc.testing.Host;

import org.junit.Test;

import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Job X7: a LAN scale through DsqtService's TCP server (a screen nothing in the app opens: started by intent). */
public class LanScaleJobsTest extends AppTestCase {

    @Test
    public void x7TheScalesWeightShowsAndTheOpenCloseCommandsReachIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Host.createService(new Intent(app, DsqtService.class));
        DsqtServerActivity screen = Host.launch(DsqtServerActivity.class);
        ActivityDsqtServerBinding b = Host.binding(screen);
        // the stand-in scale: a plain TCP client that registers, then reports a weight
        try (Socket scale = connect(9999)) {
            scale.setSoTimeout(10000);
            scale.getOutputStream().write("1A1B0001".getBytes(StandardCharsets.US_ASCII));
            Thread.sleep(200);
            scale.getOutputStream().write("ST,GS,+0120kg\r\n".getBytes(StandardCharsets.US_ASCII));
            Host.await("the weight", () -> "120".equals(b.tevWeight.getText().toString()));
            Host.click(b.btnOpen);
            assertEquals('O', scale.getInputStream().read());
            Host.click(b.btnClose);
            assertEquals('S', scale.getInputStream().read());
        }
        // with the scale gone, a command only tells so
        Host.await("the lost connection", () -> {
            Host.click(b.btnOpen);
            return "State连接已断开".equals(Host.toast());
        });
    }

    /** Connects once the service's server listens (it binds in a thread of its own). */
    private static Socket connect(int port) throws Exception {
        for (int k = 0; ; k++) {
            try {
                return new Socket("127.0.0.1", port);
            } catch (java.net.ConnectException e) {
                if (k > 100) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }
}
