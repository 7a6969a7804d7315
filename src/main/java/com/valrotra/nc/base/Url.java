package com.valrotra.nc.base;

/**
 * Server addresses. The defaults point at this machine; each can be overridden by a Java system
 * property (nc.base_url, nc.ws_url, nc.mqtt_url, nc.mqtt_name, nc.mqtt_password).
 */
public class Url {
    /** HTTP API root that the relative request paths are resolved against. */
    public static String BASE_URL = System.getProperty("nc.base_url", "http://127.0.0.1:8089");
    /** WebSocket of the device connection (ZyfService). */
    public static String WSURL = System.getProperty("nc.ws_url", "ws://127.0.0.1:8089/ws");
    /** MQTT broker (ZyfService). */
    public static String MQTTURL = System.getProperty("nc.mqtt_url", "tcp://127.0.0.1:1883");
    public static String MQTTName = System.getProperty("nc.mqtt_name", "nc");
    public static String MQTTPassWord = System.getProperty("nc.mqtt_password", "nc");
}
