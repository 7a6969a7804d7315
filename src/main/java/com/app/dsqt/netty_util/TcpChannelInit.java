package com.app.dsqt.netty_util;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

/**
 * Pipeline of each scale connection: an idle check (TcpHander2 closes the channel when nothing
 * was read or written for ALL_IDLE_SECONDS), then TcpHander2, which reads raw ByteBufs and is
 * written raw ByteBufs by NettyUtil, so no codec sits between them.
 */
public class TcpChannelInit extends ChannelInitializer<SocketChannel> {
    private static final int ALL_IDLE_SECONDS = 60;

    @Override
    protected void initChannel(SocketChannel ch) {
        ch.pipeline().addLast(new IdleStateHandler(0, 0, ALL_IDLE_SECONDS, TimeUnit.SECONDS));
        ch.pipeline().addLast(new TcpHander2());
    }
}
