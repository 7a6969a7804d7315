package com.valrotra.nc.util.networktype;

/**
 * Description 网络状态变化通知者
 *
 */
public interface NetStateChangeObserver {
    /**
     * 网络连接
     *
     * @param networkType
     */
    void onNetConnected(NetworkType networkType);

    /**
     * 断开网络
     */
    void onNetDisconnected();
}
