/*
 * Android service that runs a Netty TCP server on port 9999 and lets bound components use it
 * through DsqtBinder. onCreate builds the event loop groups and starts the server on its own
 * thread. stopServer, also called from onDestroy, closes the listening channel; that ends the
 * thread, and its finally block shuts the groups down. The send methods write one-letter commands
 * through NettyUtil to whichever client is its current target.
 */
package com.app.dsqt.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.app.dsqt.netty_util.NettyUtil;
import com.app.dsqt.netty_util.TcpChannelInit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetSocketAddress;

public class DsqtService extends Service{
	private String TAG = DsqtService.class.getSimpleName();
	/**
	 * Bound components call getService on the binder returned by onBind to reach the send and stop
	 * methods directly.
	 */
	public class DsqtBinder extends Binder{
		public DsqtService getService(){
			return DsqtService.this;
		}
	}
	private IBinder iBinder;
	private EventLoopGroup bossGroup;
	private EventLoopGroup workerGroup;
	private Channel serverChannel;//用于关闭netty
	private static final int PORT = 9999;
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "onCreat");
		iBinder = new DsqtBinder();
		bossGroup = new NioEventLoopGroup(1);//用来处理新进来的连接,单线程处理新连接
		workerGroup = new NioEventLoopGroup(2);//处理连接后的客户端数据
		startServer();
	}
	/**
	 * 开启服务
	 */
	private void startServer() {
		// A separate thread is needed because bind().sync() blocks until the port is bound and
		// closeFuture().sync() blocks until the server closes.
		Thread thread = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					ServerBootstrap serverBootstrap = new ServerBootstrap();
					serverBootstrap.group(bossGroup, workerGroup);//用来处理新进来的连接和客户端数据的2个工作线程池
					serverBootstrap.channel(NioServerSocketChannel.class);// 设置nio类型的channel
					serverBootstrap.localAddress(new InetSocketAddress(PORT));
					serverBootstrap.option(ChannelOption.TCP_NODELAY, true);
					serverBootstrap.option(ChannelOption.SO_KEEPALIVE, true);//保持连接
					serverBootstrap.option(ChannelOption.SO_REUSEADDR, true);//端口重用
					serverBootstrap.childHandler(new TcpChannelInit());// 设置客户端连接的处理器
					ChannelFuture future = serverBootstrap.bind().sync();
					Log.i(TAG,  "监听客户端连接--" + future.channel().localAddress());
					// Set on the server thread, but the send methods read it from the caller's
					// thread.
					serverChannel = future.channel();
					serverChannel.closeFuture().sync();//这一行代码,会阻塞当前线程。
				} catch (Exception e) {
					Log.e(TAG, e.toString());
				} finally {
					// 关闭EventLoopGroup，释放所有的资源包括创建的所有线程。
					workerGroup.shutdownGracefully();
					bossGroup.shutdownGracefully();
				}
			}
		};
		thread.start();
	}
	/**
	 * 关闭服务
	 */
	public void stopServer() {
		if (null != serverChannel) {
			Log.i(TAG, "close server");
			serverChannel.close();
			serverChannel = null;
		}
	}
	public void sendMsg() {
		// Checks only that the listening socket is open. NettyUtil.write separately checks that a
		// client is connected and, if none is, posts a state event instead.
		boolean flag = serverChannel != null && serverChannel.isActive();
		if (flag){
			NettyUtil.write("R");
		}
	}
	public void sendOpen(){
		boolean flag = serverChannel != null && serverChannel.isActive();
		if (flag){
			NettyUtil.write("O");
			Log.i(TAG,"sendOpen--O");
		}
	}
	public void sendClose(){
		boolean flag = serverChannel != null && serverChannel.isActive();
		if (flag){
			NettyUtil.write("S");
			Log.i(TAG,"sendClose--S");
		}
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}
	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		return iBinder;
	}
	@Override
	public boolean onUnbind(Intent intent) {
		Log.d(TAG, "onUnbind");
		return super.onUnbind(intent);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
		stopServer();
		workerGroup.shutdownGracefully();
		bossGroup.shutdownGracefully();
	}
}
