package com.valrotra.nc.orderSelect;

/**
 * A quality choice (listVeQualityNoVeid); its id is sent as quality.
 */
public class OrderQualityItemBean extends OrderItemBean<Integer> {
}
