// Stand-in for the station's MQTT scale (the DTU behind TopicId, driven by ZyfService.sendMsgWe / sendMsgEi).
// Listens on "<TopicId>_TX": "R" = send the reading, "T" = the reading was saved (ZyfService logs it as
// "88888"): until a new load is put on (setWeight), "R" answers 88888, which the weighing screens turn
// down with "请稍后进行称重操作！". Answers go to "<TopicId>_RX" as "ST;<weight, 5+ digits>\r\n"; ZyfService
// keeps the digits after the last ';' up to the CRLF, so the weight is a whole number in the scale's unit
// (the screens multiply it by weight_unit).
package devices;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

public class Scale implements AutoCloseable {
    private final MqttAsyncClient client;
    private final String topicId;
    private volatile int weight;
    private volatile boolean saved;

    public Scale(String brokerUrl, String topicId) throws MqttException {
        this(brokerUrl, topicId, "0");
    }

    public Scale(String brokerUrl, String topicId, String weight) throws MqttException {
        this.topicId = topicId;
        setWeight(weight);
        client = new MqttAsyncClient(brokerUrl, "scale-" + topicId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        client.connect(options).waitForCompletion(10_000);
        client.subscribe(topicId + "_TX", 1, (topic, message) -> {
            String command = new String(message.getPayload(), StandardCharsets.UTF_8).trim();
            if (command.equals("R")) {
                String reading = saved ? "88888" : String.format("%05d", this.weight);
                client.publish(topicId + "_RX", ("ST;" + reading + "\r\n").getBytes(StandardCharsets.US_ASCII), 1, false);
            } else if (command.equals("T")) {
                saved = true;
            }
        }).waitForCompletion(10_000);
    }

    /** A new load: the reading, a whole number ("123"; "12.5" is rounded to 13). */
    public void setWeight(String weight) {
        this.weight = new BigDecimal(weight.trim()).setScale(0, RoundingMode.HALF_UP).intValueExact();
        saved = false;
    }

    @Override
    public void close() throws MqttException {
        client.disconnect().waitForCompletion(10_000);
        client.close();
    }
}
