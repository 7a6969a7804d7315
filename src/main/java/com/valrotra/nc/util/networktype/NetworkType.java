package com.valrotra.nc.util.networktype;

/**
 * Kind of the connection reported to NetStateChangeObserver.onNetConnected.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_ETHERNET,
    NETWORK_UNKNOWN
}
