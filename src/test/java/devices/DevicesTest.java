/*
 * Drives the simulated scale and printer over a real MQTT broker on a free port, with one Paho
 * client playing the app. The broker and that client are shared by both tests: setUp connects once
 * before any test runs, and tearDown disconnects the client before it stops the broker. The scale
 * test writes commands to T1_TX and reads replies on T1_RX. The printer test publishes a raw job
 * to T1 and checks both the decoded text and the saved bytes.
 */
package devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The app's side played by a plain Paho client, the way ZyfService does it. */
public class DevicesTest {
    private static Broker broker;
    private static MqttClient app;

    @BeforeClass
    public static void setUp() throws Exception {
        // Port 0 lets the broker pick a free port, and url() carries the one it chose; the client
        // below must log in with this same name and password.
        broker = Broker.start(0, "nc", "secret");
        app = new MqttClient(broker.url(), "device-token-1", new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        options.setCleanSession(false);
        options.setUserName("nc");
        options.setPassword("secret".toCharArray());
        app.connect(options);
    }

    @AfterClass
    public static void tearDown() throws Exception {
        app.disconnect();
        broker.stop();
    }

    @Test
    public void scaleAnswersR_andT_blocksTheSameLoad() throws Exception {
        try (Scale scale = new Scale(broker.url(), "T1", "123")) {
            BlockingQueue<String> rx = new ArrayBlockingQueue<>(10);
            // The client subscribes before the first R is published, so the reply can't be missed;
            // if no reply comes, poll returns null and the test fails inside weight.
            app.subscribe("T1_RX", 1, (topic, m) -> rx.add(new String(m.getPayload())));
            app.publish("T1_TX", "R".getBytes(), 1, false);
            assertEquals("123", weight(rx.poll(5, TimeUnit.SECONDS)));
            // After T, the next reading is 88888 instead of 123, and only a new weight set with
            // setWeight brings real readings back.
            app.publish("T1_TX", "T".getBytes(), 1, false);
            app.publish("T1_TX", "R".getBytes(), 1, false);
            assertEquals("88888", weight(rx.poll(5, TimeUnit.SECONDS)));
            scale.setWeight("250");
            app.publish("T1_TX", "R".getBytes(), 1, false);
            assertEquals("250", weight(rx.poll(5, TimeUnit.SECONDS)));
        }
    }

    @Test
    public void printerReadsBackAnEscPosJob() throws Exception {
        Path file = Files.createTempFile("print", ".bin");
        try (Printer printer = new Printer(broker.url(), "T1", file)) {
            ByteArrayOutputStream job = new ByteArrayOutputStream();
            job.write(new byte[]{0x1B, 0x61, 0x01, 0x1B, 0x4A, 12});
            job.write("合作社\r\n".getBytes(StandardCharsets.UTF_8));
            job.write(new byte[]{0x1B, 0x64, 0x01, 0x1D, 0x6B, 0x49, 3, '1', '2', '3'});
            job.write("毛重：123\r\n".getBytes(StandardCharsets.UTF_8));
            job.write(new byte[]{0x1B, 0x64, 0x04});
            app.publish("T1", job.toByteArray(), 2, false);
            assertTrue(printer.awaitJobs(1, 5000));
            // text() keeps only the printable text, with CRLF turned into LF, while the file gets
            // every byte of the job, command bytes included.
            assertEquals("合作社\n毛重：123\n", printer.text());
            assertEquals(job.size(), Files.size(file));
        } finally {
            // Runs even when an assertion fails, so the temp file never outlives the test.
            Files.delete(file);
        }
    }

    /** ZyfService's reading of a "_RX" payload. */
    private static String weight(String payload) {
        // Takes the part after the last semicolon, cuts it at the first CRLF, strips non-digits
        // and parses the rest. For example, "0;00250kg\r\n" gives 250: leading zeros vanish, and a
        // part with no digits throws NumberFormatException.
        String[] parts = payload.split(";");
        return Integer.valueOf(parts[parts.length - 1].split("\r\n")[0].replaceAll("[^\\d]+", "")).toString();
    }
}
