package com.valrotra.nc.model;

/**
 * Event posted on LiveEventBus "ZyfService": card reads, scale readings and WebSocket frames
 * (parsed from their JSON, e.g. {"success":true,"type":"sendCardCode","value":"123"}).
 */
public class MessageEvent {
    private boolean success;
    private String type; //sendCardCode, sendNewCardCode, sendMe, sendError, login
    private String value;

    public MessageEvent(boolean success, String type, String value) {
        this.success = success;
        this.type = type;
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
