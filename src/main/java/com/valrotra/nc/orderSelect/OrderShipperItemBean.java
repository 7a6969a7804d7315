package com.valrotra.nc.orderSelect;

/**
 * A shipper choice (listVeVegroupManagerShipper, or listVeShipper when editing); the edited
 * list is sent back whole as v_shipper.
 */
public class OrderShipperItemBean extends OrderEditItemBean {
}
