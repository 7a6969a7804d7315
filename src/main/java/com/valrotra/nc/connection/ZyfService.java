/*
 * Keeps two live links to a server for as long as the service exists: an OkHttp WebSocket with its
 * own ping/pong heartbeat and delayed reconnect, and a Paho MQTT client that subscribes to topics
 * built from the stored "TopicId" and "Devicetoken" values. Messages from either link become
 * MessageEvent objects, or a FarmerBean number code, and are posted on LiveEventBus channels for
 * other components to observe. Bound clients reach the service through ZyfBinder and call
 * sendMsgWe, sendMsgEi, sendMqttPrint or switchDevice. Whether a command goes over MQTT or the
 * WebSocket depends on whether "iottoken" is empty in mmkv. Heartbeat timing, reconnect scheduling
 * and the pong counter decrement all run through mHandler, and OkHttp callbacks post onto it
 * before touching the current socket.
 */
package com.valrotra.nc.connection;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.Url;
import com.valrotra.nc.model.FarmerBean;
import com.valrotra.nc.model.MessageEvent;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * onCreate opens both connections straight away, without waiting for a bind. onDestroy tears both
 * down, so a connection lives exactly as long as the service instance.
 */
public class ZyfService extends Service {
    //已发送但未收到pong的心跳数
    private static int num = 0;
    /**
     * Parses incoming WebSocket text into MessageEvent, both for login replies and for ordinary
     * pushes.
     */
    private Gson gson;
    /**
     * Set true in mqttInit and cleared if setting the will throws, which then skips the connect.
     * It is also cleared by connectionLost, but it is read only inside mqttInit.
     */
    private boolean doConnect = false;
    /**
     * Set true in onOpen and false in onClosed and onFailure.
     */
    private boolean connected = false;
    /**
     * This is the current socket. It is null between wsClose and the run of wsReconnectRunnable.
     * Callbacks compare their socket against this field to tell the current connection from stale
     * ones.
     */
    private WebSocket webSocket;

    // 发送心跳包
    private long sendTime = 0L;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the service, which is
     * the main thread. The heartbeat, reconnect runnables and posted pong decrements therefore run
     * in sequence on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Serves as both the repost period of the heartbeat and the minimum gap between two pings.
     */
    private static final long HEART_BEAT_RATE = 10 * 1000L;

    /**
     * Started only after the server confirms login in onMessage, with a first delay of
     * HEART_BEAT_RATE.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // If the runnable was posted twice, for example after two login replies, two chains
            // run. This check stops the later chain from sending. Example: chain A sends at t=10.0
            // s and sets sendTime. Chain B runs at t=10.5 s, sees a gap of 0.5 s, which is below
            // 10 s, and skips. At t=20.0 s chain A sees a gap of 10 s and sends again.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                String sendMsg = "{\"token\":\"" + App.getInstance().mmkv.decodeString("Devicetoken") + "\", \"type\": \"ping\", \"value\": \"value\"}";
                // Returns false when webSocket is null or when OkHttp refuses to enqueue the text,
                // for example after the socket has started closing.
                boolean isSuccess = sendWSMsg(sendMsg);
                if (!isSuccess) {
                    wsReconnect(WebSocketHandler.NORMAL_CLOSURE_STATUS, "心跳发送失败，与服务器已断开!");
                } else {
                    // num counts pings with no pong yet, and each "pong" reply decrements it. If a
                    // ping goes out at t=10 s with no answer, num is 1. The ping at t=20 s makes
                    // it 2, which passes the limit, so the socket is closed and reconnected, and num
                    // starts over at 0.
                    num++;
                    if (num > 1) {
                        num = 0;
                        wsReconnect(WebSocketHandler.NORMAL_CLOSURE_STATUS, "未收到服务器发送的pong指令,连接断开!");
                    }
                }
                // Updated after both success and failure, so the next ping waits at least another
                // 10 s.
                sendTime = System.currentTimeMillis();
            }
            // The runnable re-posts itself. It stops only when onClosed, onFailure or onDestroy
            // calls removeCallbacks.
            mHandler.postDelayed(this, HEART_BEAT_RATE);//每隔一定的时间，对长连接进行一次心跳检测
        }
    };


    private MqttAndroidClient mqttClient;
    private MqttConnectOptions conOpt;


    /**
     * Result of the asynchronous connect in mqttConnect. Only a first successful connect
     * subscribes from here. Reconnects resubscribe in connectComplete.
     */
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        //连接成功，
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Logger.i("MQTT--连接成功！", asyncActionToken);
            //订阅服务器的topic -- broker
            subscribes(App.getInstance().mmkv.decodeString("TopicId"));
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            Logger.e("MQTT--连接失败！", exception);
        }
    };

    private MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectionLost(Throwable cause) {
            Logger.e("连接中断: " + cause);
            // Recovery is left to the automatic reconnect set in mqttInit, which later reports
            // through connectComplete.
            doConnect = false;
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Logger.i("MQTT--topic : " + topic + "\t MqttMessage : " + message.toString());
            // The topic prefix is read from mmkv for each message, so matching always uses the
            // currently stored TopicId.
            if (topic.equals(App.getInstance().mmkv.decodeString("TopicId") + "_card")) {
                // The String(byte[]) constructor decodes with the platform default charset, which
                // is UTF-8 on Android.
                String value = new String(message.getPayload());
                Logger.i("卡号:" + value);
                MessageEvent messageEvent = new MessageEvent(true, "sendCardCode", value);
                LiveEventBus.get("ZyfService").post(messageEvent);
            } else if (topic.equals(App.getInstance().mmkv.decodeString("TopicId") + "_newCard")) {
                String value = new String(message.getPayload());
                Logger.i("新卡号:" + value);
                MessageEvent messageEvent = new MessageEvent(true, "sendNewCardCode", value);
                LiveEventBus.get("ZyfService").post(messageEvent);
            } else if (topic.equals(App.getInstance().mmkv.decodeString("TopicId") + "_RX")) {
                String value = new String(message.getPayload());
                // Example: the payload "A;wt:00123kg\r\nxx" gives the last ';' segment
                // "wt:00123kg\r\nxx". The part before CRLF is "wt:00123kg", and stripping
                // non-digits leaves "00123". Integer.valueOf turns that into 123, so the leading
                // zeros are gone from the posted "123".
                String[] strings = value.split(";");
                if (strings.length > 0) {
                    value = strings[strings.length - 1].split("\r\n")[0].replaceAll("[^\\d]+", "");
                }
                // If no digits remain, value is "" and Integer.valueOf throws
                // NumberFormatException, which propagates out of messageArrived.
                Integer weight = Integer.valueOf(value);
                MessageEvent messageEvent = new MessageEvent(true, "sendMe", weight.toString());
                LiveEventBus.get("ZyfService").post(messageEvent);
            } else if (topic.equals(App.getInstance().mmkv.decodeString("Devicetoken")+"_automatic_weighing")) {
                Logger.d("返回农户信息:"+message);
                Gson gson = new Gson();
                FarmerBean farmerBean = gson.fromJson(message.toString(), FarmerBean.class);
                LiveEventBus.get("ZyfService_reciveWx").post(farmerBean.getNum_code());
            }

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Logger.i("MQTT--交互完成:" + token);
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Called after the first connect and after each automatic reconnect. Only reconnects
            // resubscribe here, and only while "iottoken" is empty.
            Logger.i("MQTT--connectComplete", reconnect);
            if (reconnect) {
                if (StringUtils.isEmpty(App.getInstance().mmkv.decodeString("iottoken", null))) {
                    //如果是重连就重新订阅
                    subscribes(App.getInstance().mmkv.decodeString("TopicId"));
                }
            }
        }
    };

    public ZyfService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("ZyfService--onCreat");
        // binder is created here, so onBind never returns null.
        binder = new ZyfBinder();
        gson = new Gson();
        // newWebSocket returns at once. The connection opens in the background, and onOpen then
        // sends the login.
        webSocket = wsInit();
        mqttInit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i("ZyfService--onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("ZyfService--onBind");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.d("ZyfService--onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("ZyfService--onDestroy");
        // This closes the WebSocket and stops its pending runnables first, then disconnects MQTT
        // only if it is connected, and releases the MQTT client.
        wsClose(WebSocketHandler.NORMAL_CLOSURE_STATUS, "客户端主动关闭连接");
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.removeCallbacks(wsReconnectRunnable);
        // Disconnects only if currently connected. close and unregisterResources still run, to
        // release the Paho client's Android bindings.
        mqttDisCon();
        if (mqttClient != null) {
            mqttClient.close();
            mqttClient.unregisterResources();
        }
    }

    private IBinder binder;

    /**
     * Gives clients bound in the same process a direct reference to this service, so they can call
     * its public methods.
     */
    public class ZyfBinder extends Binder {
        public ZyfService getService() {
            return ZyfService.this;
        }
    }

    //发送我端数据
    public void sendMsgWe() {
        // An empty "iottoken" selects MQTT: "R" is published raw to TopicId_TX. Otherwise it is
        // sent as a sendMe JSON message over the WebSocket. On the MQTT path nothing is sent when
        // TopicId is unset, or when the client is not connected, since sendMqttWeight checks that.
        if (StringUtils.isEmpty(App.getInstance().mmkv.decodeString("iottoken"))) {
            if (isTopic(App.getInstance().mmkv.decodeString("TopicId", "PrnIsNull"))) {
                Logger.i("无法发送，topicId 为 PrnIsNull/null！");
                return;
            }
            sendMqttWeight(App.getInstance().mmkv.decodeString("TopicId") + "_TX", "R");
        } else {
            Logger.i("过磅信息是否发送成功" + sendWSMsg("{\"token\":\"" + App.getInstance().mmkv.decodeString("Devicetoken") + "\",\"type\":\"sendMe\",\"value\":\"R\"}"));
        }
    }

    //发送T指令
    public void sendMsgEi() {
        // Same routing as sendMsgWe, but with the command "T".
        if (StringUtils.isEmpty(App.getInstance().mmkv.decodeString("iottoken"))) {
            if (isTopic(App.getInstance().mmkv.decodeString("TopicId", "PrnIsNull"))) {
                Logger.i("无法发送，topicId 为 PrnIsNull/null！");
                return;
            }
            sendMqttWeight(App.getInstance().mmkv.decodeString("TopicId") + "_TX", "T");
        } else {
            Logger.i("88888是否发送成功" + sendWSMsg("{\"token\":\"" + App.getInstance().mmkv.decodeString("Devicetoken") + "\",\"type\":\"sendMe\",\"value\":\"T\"}"));
        }
    }

    //切换连接设备
    public void switchDevice(String oldSubscribes, int old_is_android, String subscribes) {
        // The old topic list is rebuilt from old_is_android. The new list is chosen from the
        // stored "is_android" in subscribes, not from a parameter. The sleep blocks the calling
        // thread for 2 s between the asynchronous unsubscribe and subscribe.
        unSubscribes(old_is_android, oldSubscribes);
        SystemClock.sleep(2000);
        subscribes(subscribes);
    }

    //topic 未设置（PrnIsNull）或为空时返回 true
    private boolean isTopic(String topic) {
        // Example: null, "" and "PrnIsNull" all return true. Callers pass "PrnIsNull" as the
        // decode default, so a missing key counts as unset too.
        return StringUtils.isEmpty(topic) || topic.equals("PrnIsNull");
    }

    //** websoket**********************************************************************************************************************************************************************************

    private WebSocket wsInit() {
        // No OkHttp ping interval is configured, so the liveness of the link rests entirely on the
        // ping/pong heartbeat.
        OkHttpClient wsOkHttpClient = new OkHttpClient.Builder()
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder().url(Url.WSURL).build();
        return wsOkHttpClient.newWebSocket(request, new WebSocketHandler());
    }

    public void wsReconnect(int code, String reason) {
        wsClose(code, reason);
        // The new socket is built 5 s later on mHandler, without blocking its thread, and only if
        // no other socket has been assigned in the meantime.
        mHandler.removeCallbacks(wsReconnectRunnable);
        // removeCallbacks first, so repeated calls within 5 s leave only one pending reconnect.
        mHandler.postDelayed(wsReconnectRunnable, 5000);
    }

    private final Runnable wsReconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // Creates a socket only if none is current, so a socket set by another path is not
            // replaced or duplicated.
            if (webSocket == null) {
                webSocket = wsInit();
            }
        }
    };

    private void wsReconnectIfCurrent(final WebSocket closedSocket) {
        // OkHttp calls its listeners on its own thread. Posting here makes the comparison run on
        // mHandler's thread, after any wsClose that already nulled the field. Example: the
        // heartbeat calls wsReconnect, and webSocket becomes null. The later onClosed for the old
        // socket then finds closedSocket != null and does not reconnect a second time.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (closedSocket == webSocket) {
                    wsReconnect(WebSocketHandler.NORMAL_CLOSURE_STATUS, "连接断开，重新连接");
                }
            }
        });
    }

    private boolean sendWSMsg(String text) {
        if (webSocket == null) {
            return false;
        }
        return webSocket.send(text);
    }

    private void wsClose(int code, String reason) {
        if (webSocket != null) {
            // close only begins the closing handshake. onClosed arrives later, after the field has
            // already been set to null.
            boolean closed = webSocket.close(code, reason);
            webSocket.close(code, reason);
            Logger.d("WebSocket 是否关闭： " + closed);
            webSocket = null;
        }
    }

    // *mqtt*************************************************************************************************************************************************************

    private void mqttInit() {

        // The client id is the stored Devicetoken, read once per service creation.
        mqttClient = new MqttAndroidClient(getApplicationContext(), Url.MQTTURL, App.getInstance().mmkv.decodeString("Devicetoken"));
        mqttClient.setCallback(mqttCallback);
        conOpt = new MqttConnectOptions();
        conOpt.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        //设置是否清空session,这里如果设置为false表示服务器会保留客户端的连接记录，这里设置为true表示每次连接到服务器都以新的身份连接
        conOpt.setCleanSession(false);
        //设置用户名
        conOpt.setUserName(Url.MQTTName);
        //设置密码
        conOpt.setPassword(Url.MQTTPassWord.toCharArray());
        // Connect timeout is 10 s. The MQTT keepalive of 120 s is separate from the 10 s WebSocket
        // heartbeat.
        conOpt.setConnectionTimeout(10);
        // 心跳包发送间隔，单位：秒
        conOpt.setKeepAliveInterval(120);
        // 是否开启自动重连
        conOpt.setAutomaticReconnect(true);
        doConnect = true;

        // The will message goes to TopicId_RX, the same topic that carries weight readings, and
        // the broker publishes it if this client drops without disconnecting.
        String message = "{\"terminal_uid\":\"" + App.getInstance().mmkv.decodeString("Devicetoken") + "\"}";
        Logger.i("遗嘱消息" + message);
        String topic = App.getInstance().mmkv.decodeString("TopicId") + "_RX";
        boolean retained = false;
        int qos = 1;
        // The will is set only when TopicId is configured. Otherwise the client connects without
        // one.
        if (!isTopic(App.getInstance().mmkv.decodeString("TopicId", "PrnIsNull"))) {
            try {
                // 遗嘱设置
                conOpt.setWill(topic, message.getBytes(), qos, retained);
            } catch (Exception e) {
                Logger.e("发送遗嘱异常" + e);
                doConnect = false;
                // Sends the exception to the connect listener's onFailure just for logging.
                // Clearing doConnect skips mqttConnect below.
                iMqttActionListener.onFailure(null, e);
            }
        }

        if (doConnect) {
            mqttConnect();
        }
    }

    private void mqttConnect() {
        // Connects only while not connected. The outcome arrives asynchronously in
        // iMqttActionListener.
        if (!isMqttCon()) {
            try {
                mqttClient.connect(conOpt, null, iMqttActionListener);
            } catch (MqttException e) {
                Logger.e("mqttConnect" + e.toString());

            }
        }
    }

    private void subscribes(String topic) {
        //topic任务
        String[] topic1 = null;
        //服务质量
        int[] qos1 = null;
        try {
            // MMKV decodeInt returns 0 when the key is missing, which selects the two-topic list.
            // Value 1 adds the _card and _newCard topics, all at QoS 1.
            int type = App.getInstance().mmkv.decodeInt("is_android");
            if (type == 0) {
                topic1 = new String[]{
                        topic + "_RX",
                        App.getInstance().mmkv.decodeString("Devicetoken")+"_automatic_weighing",
                };
                qos1 = new int[]{
                        1,
                        1,
                };
            } else if (type == 1) {
                topic1 = new String[]{
                        topic + "_RX",
                        topic + "_card",
                        topic + "_newCard",
                        App.getInstance().mmkv.decodeString("Devicetoken")+"_automatic_weighing",
                };
                qos1 = new int[]{
                        1,
                        1,
                        1,
                        1,
                };
            }
            //下标对应则可以成立
            mqttClient.subscribe(topic1, qos1, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logger.i("MQTT--订阅成功！" + Arrays.toString(asyncActionToken.getTopics()));
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.e("MQTT--订阅失败！" + exception);
                }
            });
        } catch (MqttException e) {
            Logger.e("MQTT--订阅", e);

        }
    }

    /**
     * Builds the same lists as subscribes for the given type. The Devicetoken weighing topic is
     * removed too, and subscribes then adds it back.
     */
    private void unSubscribes(int old_is_android, String oldSubscribes) {
        String[] topic1 = null;
        try {
            if (old_is_android == 0) {
                topic1 = new String[]{
                        oldSubscribes + "_RX",
                        App.getInstance().mmkv.decodeString("Devicetoken")+"_automatic_weighing",
                };

            } else if (old_is_android == 1) {
                topic1 = new String[]{
                        oldSubscribes + "_RX",
                        oldSubscribes + "_card",
                        oldSubscribes + "_newCard",
                        App.getInstance().mmkv.decodeString("Devicetoken")+"_automatic_weighing",
                };
            }
            mqttClient.unsubscribe(topic1, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Logger.i("MQTT--取消订阅成功！" + Arrays.toString(asyncActionToken.getTopics()));
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.e("MQTT--取消订阅失败！" + exception);

                }
            });
        } catch (MqttException e) {
            Logger.e("MQTT--取消订阅", e);

        }
    }

    //发送打印
    public void sendMqttPrint(byte[] bytes) {
        // Published to the bare TopicId with QoS 2. The data is dropped without notice when MQTT
        // is not connected.
        if (isMqttCon()) {
            MqttMessage message = new MqttMessage(bytes);
            message.setPayload(bytes);
            message.setQos(2);
            try {
                mqttClient.publish(App.getInstance().mmkv.decodeString("TopicId"), message);
            } catch (MqttException e) {
                Logger.e("MQTT--打印" + e.toString());
            }
        }
    }

    private void sendMqttWeight(String topic, String infoCode) {
        // Publishes only while connected. There is no queueing, so a command sent while
        // disconnected is lost.
        if (isMqttCon()) {
            //消息对象
            MqttMessage message = new MqttMessage(infoCode.getBytes());//payload---key
            message.setPayload(infoCode.getBytes());//setPayload:将key用byte表示
            message.setQos(1);//服务质量，值可能是 0,1,2
            try {
                mqttClient.publish(topic,//发送消息主题:topic
                        message);//发送的消息
            } catch (MqttException e) {
                Logger.e("MQTT--取重/88888" + e.toString());
            }
        }
    }

    private boolean isMqttCon() {
        // A null check is needed because onDestroy and the send methods can run when mqttInit has
        // not built a client.
        return mqttClient != null && mqttClient.isConnected();
    }

    private void mqttDisCon() {
        if (isMqttCon()) {
            //客户断开连接
            try {
                mqttClient.disconnect();
            } catch (MqttException e) {
                Logger.e("MQTT--断开连接异常" + e);
            }
        }
    }

    // ws处理/接收消息***************************************************************************************************************************************
    private class WebSocketHandler extends WebSocketListener {

        /**
         * This is the close code for every close this service starts, both on reconnect and in
         * onDestroy.
         */
        public static final int NORMAL_CLOSURE_STATUS = 1001;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            connected = true;
            // Resets the unanswered-ping count, so pings left over from an earlier socket do not
            // count against this one.
            num = 0;
            Logger.d("WebSocket--打开成功!");
            String message = "{\"token\":\"" + App.getInstance().mmkv.decodeString("Devicetoken") + "\",\"type\":\"login\"}";
            boolean isSuccess = sendWSMsg(message);
            Logger.i("WS登录是否发送" + isSuccess);
        }

        @Override
        // 当有消息时的回调方法
        public void onMessage(final WebSocket webSocket, final String text) {
            // Uses a substring match, checked before the login test, so any text containing "pong"
            // is taken as a pong. The decrement runs on mHandler, the same thread as the
            // heartbeat's increment.
            if (text.contains("pong")) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        num--;
                    }
                });
                return;
            }
            if (text.contains("login")) {
                MessageEvent messageEvent = gson.fromJson(text, MessageEvent.class);
                boolean isLogin = messageEvent.isSuccess();
                if (isLogin) {
                    Logger.d("WS登陆成功！");
                    // Each successful login reply posts a chain of heartbeat runnables, and the
                    // sendTime check keeps extra chains from sending extra pings.
                    mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
                } else {
                    Logger.d("WS登陆失败!");
                }
                return;
            }
            // All other text is forwarded on the "ZyfService" channel, the same channel used for
            // MQTT card and weight events.
            MessageEvent messageEvent = gson.fromJson(text, MessageEvent.class);
            LiveEventBus.get("ZyfService").post(messageEvent);
            Logger.i("WebSocket--onMessage(string)" + text);

        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // This clears connected and stops the heartbeat so no pings go to a dead socket. A
            // socket that is still the current one is then reconnected.
            connected = false;
            if (mHandler != null) {
                mHandler.removeCallbacks(heartBeatRunnable);
            }
            Logger.i("WebSocket--onClosed  " + "code" + code + "reason" + reason);
            wsReconnectIfCurrent(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Same as onClosed: clears state, stops the heartbeat and reconnects only if this
            // socket is still current.
            connected = false;
            if (mHandler != null) {
                mHandler.removeCallbacks(heartBeatRunnable);
            }
            Logger.i("WebSocket--onFailure" + t.getMessage());
            wsReconnectIfCurrent(webSocket);
        }

    }
}
