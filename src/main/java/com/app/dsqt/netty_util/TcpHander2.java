/*
 * Handles each accepted TCP client. A channel that becomes active, or that sends data starting
 * with "1A1B", becomes the NettyUtil target. Any other data is parsed as a weight line and posted
 * as an integer string on the DsqtService-weight bus. Closing on idle, on error or on disconnect
 * clears that target, so a later NettyUtil.write reports the link as broken.
 */
package com.app.dsqt.netty_util;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.util.Date;

public class TcpHander2 extends ChannelInboundHandlerAdapter {
	private String TAG="TcpServerHandler";
	static final ChannelGroup channels = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		Log.i(TAG,"channelRead----接收数据中");
		read(ctx, msg);
	}
	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
		if (evt instanceof IdleStateEvent){
			IdleStateEvent e = (IdleStateEvent) evt;
			// Only ALL_IDLE closes the channel, and that close then reaches channelInactive. Other
			// idle states are neither acted on nor passed on.
			if (e.state()== IdleState.ALL_IDLE){
				Log.e(TAG,"触发读超时！");
				ctx.channel().close();
			}
		}else {
			super.userEventTriggered(ctx, evt);
		}
	}
	public void read(ChannelHandlerContext ctx, Object msg) throws Exception {
		if (msg instanceof ByteBuf) {
			ByteBuf result = (ByteBuf) msg;
			byte[] result1 = new byte[result.readableBytes()];
			result.readBytes(result1);
			// The message is not forwarded down the pipeline, so it is released here once its
			// bytes are copied.
			result.release();
			String resultData = new String (ConvertCode.hexString2String(ConvertCode.bytes2HexString(result1)).toUpperCase());
			if (resultData.indexOf("1A1B")==0){
				Log.i(TAG,"ping:"+resultData);
				NettyUtil.setChannel(ctx.channel());
			}else {
				resultData = resultData.replaceAll("[\\t\\n\\r]", "y");//制表符和换行符用y代替
				String[] data0 = resultData.split("y");//按行分割
				resultData = data0.length > 0 ? data0[0] : "";//用第1条数据
				Log.i(TAG,"重量原数据:"+resultData+"--时间"+new Date().toLocaleString());
				// Example: "W:120\r\n" becomes "W:120yy" with first line "W:120", then "x120",
				// which splits to ["", "120"]. That is length 2, so 120 is posted. "W:12.5" gives
				// three parts and "120kg" gives one, so neither posts anything.
				String[] strings = resultData.replaceAll("[^\\d]+", "x").split("x");//把非数字替换为x用来分割
				if (strings.length==2){
					resultData=strings[1];
					Double valueDouble = new Double (resultData);//变为double类型
					int valueInt = valueDouble.intValue();//再变为int类型
					String valueString = valueInt+"";//再变为字符串
					Log.i(TAG,"重量:"+valueString);
					LiveEventBus.get("DsqtService-weight").post(valueString);
				}
			}
		}
	}
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable e) throws Exception {
		ctx.channel().close();
		Log.i(TAG,String.valueOf(e.getMessage()));
		NettyUtil.removeChannel();
	}
	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		NettyUtil.setChannel(ctx.channel());
	}
	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		Log.i(TAG,"Disconnected client " + ctx.channel().remoteAddress());
		NettyUtil.removeChannel();
	}
}
