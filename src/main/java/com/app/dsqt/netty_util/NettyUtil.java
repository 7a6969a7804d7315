/*
 * Keeps the one client channel that commands go to, in static state shared by the connection
 * handler and the service. setChannel marks it usable and removeChannel clears it. write sends a
 * string only while it is set; otherwise it posts "连接已断开" on the DsqtService-state bus.
 */
package com.app.dsqt.netty_util;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;

public class NettyUtil {
    /**
     * True from setChannel until removeChannel; write tests this flag, not the channel itself.
     */
    private static boolean flag;
    private static Channel channel;
    private static String TAG=NettyUtil.class.getSimpleName();
    public static void setChannel(Channel channel) {
        NettyUtil.channel = channel;
        flag=true;
    }
    public static void removeChannel() {
        Log.e(TAG,"removeChannel--连接断开！");
        channel = null;
        flag=false;
    }
    public static void write(String data) {
        if (flag){
            try {
                // The initial capacity of 10 grows as bytes are written. getBytes uses the
                // platform default charset.
                ByteBuf buf = Unpooled.directBuffer(10);
                buf.writeBytes(data.getBytes());
                channel.writeAndFlush(buf);
            } catch (Exception e) {
                Log.e(TAG,"连接已断开"+ e.toString());
                LiveEventBus.get("DsqtService-state").post("连接已断开");
            }
        }else {
            Log.e(TAG,"连接已断开！");
            LiveEventBus.get("DsqtService-state").post("连接已断开");
        }
    }
    public static void write() {
        write("R");
    }
}
