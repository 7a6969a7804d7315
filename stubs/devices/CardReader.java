// Stand-in for the card reader on the station's scale (MQTT "<TopicId>_card" / "<TopicId>_newCard", which
// ZyfService turns into the events sendCardCode / sendNewCardCode). The payload is the card number
// alone, as plain digits with no line end: the screens take it only if it is all digits.
package devices;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

public class CardReader implements AutoCloseable {
    private final MqttAsyncClient client;
    private final String topicId;

    public CardReader(String brokerUrl, String topicId) throws MqttException {
        this.topicId = topicId;
        client = new MqttAsyncClient(brokerUrl, "card-" + topicId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        client.connect(options).waitForCompletion(10_000);
    }

    /** A card swiped to look a farmer up (home screen). */
    public void swipe(String card) throws MqttException {
        send("_card", card);
    }

    /** A card swiped to give a farmer a new card (add / edit farmer screens). */
    public void swipeNew(String card) throws MqttException {
        send("_newCard", card);
    }

    private void send(String suffix, String card) throws MqttException {
        client.publish(topicId + suffix, card.getBytes(StandardCharsets.UTF_8), 1, false).waitForCompletion(10_000);
    }

    @Override
    public void close() throws MqttException {
        client.disconnect().waitForCompletion(10_000);
        client.close();
    }
}
