// Stand-in for the station's MQTT broker (Url.MQTTURL, the server ZyfService's Paho client connects to,
// and to which the scale, card reader and printer are attached): Moquette, run in this process,
// state kept in memory only.
package devices;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

public class Broker {
    private final Server server = new Server();
    private final int port;

    private Broker(int port) {
        this.port = port;
    }

    /** Any user name/password is accepted, as are anonymous clients (the devices). */
    public static Broker start(int port) throws IOException {
        return start(port, null, null);
    }

    /**
     * port 0 = a free port. A client giving a user name must give this user/password (the app's
     * Url.MQTTName / Url.MQTTPassWord); clients without one (the devices) are let in. user null = any.
     */
    public static Broker start(int port, String user, String password) throws IOException {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("netty.epoll", "false");
        Broker broker = new Broker(port);
        broker.server.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, name, pass) -> user == null
                        || (user.equals(name) && Arrays.equals(password == null ? new byte[0] : password.getBytes(), pass)),
                null);
        return broker;
    }

    public String url() {
        return "tcp://127.0.0.1:" + port;
    }

    public void stop() {
        server.stopServer();
    }
}
