package com.valrotra.nc.orderSelect;

/**
 * A variety choice (listVeVegroupManagerType, or listVeTypeQuality when editing); the edited
 * list is sent back whole as v_type.
 */
public class OrderTypeItemBean extends OrderEditItemBean {
}
