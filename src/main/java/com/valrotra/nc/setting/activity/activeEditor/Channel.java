package com.valrotra.nc.setting.activity.activeEditor;

/**
 * One channel (a variety) of ChannelView: its name, the id of the group it belongs to (pid) and
 * the caller's own object (here the variety id as an Integer).
 */
public class Channel {
    private final String name;
    private final int pid;
    private final Object obj;

    public Channel(String name, int pid, Object obj) {
        this.name = name;
        this.pid = pid;
        this.obj = obj;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "Channel{name='" + name + "', pid=" + pid + ", obj=" + obj + "}";
    }
}
