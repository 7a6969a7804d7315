package stage;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: the stand-ins on their usual ports (server 8089, MQTT broker 1883), then the
 * app's launcher activity under Robolectric, its host here (StartHost prints what each screen shows).
 */
public final class Start {
    public static void main(String[] args) throws ClassNotFoundException {
        Stage stage = Stage.start(8089, 1883);
        System.out.println("server " + stage.server.baseUrl() + ", websocket " + stage.server.wsUrl()
                + ", MQTT broker " + stage.broker.url());
        Result result = JUnitCore.runClasses(Class.forName("com.valrotra.nc.testing.StartHost"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        stage.server.stop();
        stage.broker.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
