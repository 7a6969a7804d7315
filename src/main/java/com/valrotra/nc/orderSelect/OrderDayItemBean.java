package com.valrotra.nc.orderSelect;

/**
 * A delivery-day choice: id "-1", "0" or "1" (yesterday, today, tomorrow) or a date, sent as
 * order_date. name is set only for a date; OrderDayAdapter labels the other three itself.
 */
public class OrderDayItemBean extends OrderItemBean<String> {
}
