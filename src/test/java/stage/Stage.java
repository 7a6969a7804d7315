package stage;

import devices.Broker;
import server.StubServer;

/**
 * What stands around the app in its tests and in the start command: the server stand-in and the MQTT
 * broker, one of each per JVM. base.Url reads their addresses from the system properties set here,
 * so they must be up before the app's first class loads (AppTestRunner starts them).
 */
public final class Stage {
    private static Stage stage;

    public final StubServer server;
    public final Broker broker;

    private Stage(int httpPort, int mqttPort) throws Exception {
        server = StubServer.start(httpPort);
        broker = Broker.start(mqttPort, "nc", "nc");
        System.setProperty("nc.base_url", server.baseUrl());
        System.setProperty("nc.ws_url", server.wsUrl());
        System.setProperty("nc.mqtt_url", broker.url());
        System.setProperty("nc.mqtt_name", "nc");
        System.setProperty("nc.mqtt_password", "nc");
    }

    /** The stage on free ports (tests). */
    public static synchronized Stage get() {
        return start(0, 0);
    }

    /** The stage on the given ports (0 = free); the first call decides. */
    public static synchronized Stage start(int httpPort, int mqttPort) {
        if (stage == null) {
            try {
                stage = new Stage(httpPort, mqttPort);
            } catch (Exception e) {
                throw new IllegalStateException("the stand-ins could not start", e);
            }
        }
        return stage;
    }
}
