// Stand-in for the back end's device relay: the websocket at /ws that ZyfService logs in to, and
// the bridge between it and the station's scale/card reader on the MQTT broker (System property
// nc.mqtt_url, default tcp://127.0.0.1:1883). Part of server.StubServer.
package server;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class DeviceLink {

    private static final String[][] FROM_DEVICE = {{"_RX", "sendMe"}, {"_card", "sendCardCode"}, {"_newCard", "sendNewCardCode"}};

    private final StubServer server;
    /** websocket -> the Devicetoken it logged in with */
    private final Map<Channel, String> clients = new ConcurrentHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "nc-device-link");
        t.setDaemon(true);
        return t;
    });
    private MqttClient mqtt;

    DeviceLink(StubServer server) {
        this.server = server;
    }

    /** The pipeline handler for the text frames of /ws (after the upgrade). */
    ChannelHandler frames() {
        return new Frames();
    }

    @ChannelHandler.Sharable
    private final class Frames extends SimpleChannelInboundHandler<TextWebSocketFrame> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            onMessage(ctx.channel(), frame.text());
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            clients.remove(ctx.channel());
            super.channelInactive(ctx);
        }
    }

    private static boolean send(Channel ws, String text) {
        if (!ws.isActive()) {
            return false;
        }
        ws.writeAndFlush(new TextWebSocketFrame(text));
        return true;
    }

    private void onMessage(Channel ws, String text) {
        Map<String, Object> msg;
        try {
            msg = Store.map(Store.parse(text));
        } catch (RuntimeException e) {
            return;
        }
        String type = Store.s(msg.get("type"));
        String token = Store.s(msg.get("token"));
        switch (type) {
            case "login" -> {
                clients.put(ws, token);
                send(ws, frame(!token.isEmpty(), "login", token.isEmpty() ? "缺少token" : "登录成功"));
                worker.execute(() -> listen(token));
            }
            case "ping" -> send(ws, frame(true, "pong", "pong"));
            case "sendMe" -> worker.execute(() -> {
                String error = toDevice(clients.getOrDefault(ws, token), Store.s(msg.get("value")));
                if (error != null) {
                    send(ws, frame(false, "sendError", error));
                }
            });
            default -> {
            }
        }
    }

    boolean push(String devicetoken, String frame) {
        boolean sent = false;
        for (Map.Entry<Channel, String> c : clients.entrySet()) {
            if (c.getValue().equals(devicetoken)) {
                sent |= send(c.getKey(), frame);
            }
        }
        return sent;
    }

    void close() {
        clients.keySet().forEach(ws -> ws.writeAndFlush(new CloseWebSocketFrame(1001, "server stopped")));
        worker.shutdownNow();
        synchronized (this) {
            if (mqtt != null) {
                try {
                    if (mqtt.isConnected()) {
                        mqtt.disconnectForcibly(500);
                    }
                    mqtt.close();
                } catch (MqttException ignored) {
                    // broker gone
                }
                mqtt = null;
            }
        }
    }

    private static String frame(boolean success, String type, String value) {
        return Store.GSON.toJson(Api.m("success", success, "type", type, "value", value));
    }

    /** pr_topic1 of the default device of the manager logged in with this Devicetoken. */
    private String topicOf(String devicetoken) {
        synchronized (server) {
            Map<String, Object> mgr = server.db.first("manager", m -> devicetoken.equals(m.get("devicetoken")));
            if (mgr == null) {
                return "";
            }
            Map<String, Object> device = server.api.defaultDevice(mgr, Store.i(mgr.get("vid")));
            return device == null ? "" : Store.s(device.get("pr_topic1"));
        }
    }

    /** Publishes a scale command ("R" read, "T" done) on the device's _TX topic; an error text if it can't. */
    private String toDevice(String devicetoken, String value) {
        String topic = topicOf(devicetoken);
        if (topic.isEmpty()) {
            return "未设置默认称重设备";
        }
        if (!listen(devicetoken)) {
            return "称重设备连接失败，请检查设备网络";
        }
        try {
            mqtt.publish(topic + "_TX", value.getBytes(StandardCharsets.UTF_8), 1, false);
            return null;
        } catch (MqttException e) {
            return "称重设备连接失败，请检查设备网络";
        }
    }

    /** Connects to the broker when needed and subscribes to what the client's device publishes. */
    private synchronized boolean listen(String devicetoken) {
        try {
            if (mqtt == null || !mqtt.isConnected()) {
                MqttClient client = new MqttClient(System.getProperty("nc.mqtt_url", "tcp://127.0.0.1:1883"),
                        "nc-server-" + UUID.randomUUID(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setConnectionTimeout(3);
                options.setCleanSession(true);
                client.setCallback(new MqttCallback() {
                    @Override
                    public void connectionLost(Throwable cause) {
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        fromDevice(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
                try {
                    client.connect(options);
                } catch (MqttException e) {
                    client.close();
                    throw e;
                }
                mqtt = client;
            }
            String topic = topicOf(devicetoken);
            if (!topic.isEmpty()) {
                for (String[] t : FROM_DEVICE) {
                    mqtt.subscribe(topic + t[0], 1);
                }
            }
            return true;
        } catch (MqttException e) {
            return false;
        }
    }

    /** Relays a device message to the clients whose default device it is, as ZyfService parses it. */
    private void fromDevice(String topic, String payload) {
        for (String[] t : FROM_DEVICE) {
            if (!topic.endsWith(t[0])) {
                continue;
            }
            String device = topic.substring(0, topic.length() - t[0].length());
            String value = payload;
            if (t[1].equals("sendMe")) {
                String[] parts = payload.split(";");
                String digits = parts[parts.length - 1].split("\r\n")[0].replaceAll("[^\\d]+", "");
                value = digits.isEmpty() ? payload.trim() : String.valueOf(Long.parseLong(digits));
            }
            String frame = frame(true, t[1], value);
            for (Map.Entry<Channel, String> c : clients.entrySet()) {
                if (device.equals(topicOf(c.getValue()))) {
                    send(c.getKey(), frame);
                }
            }
            return;
        }
    }
}
