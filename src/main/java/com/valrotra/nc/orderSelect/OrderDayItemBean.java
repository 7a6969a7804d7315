package com.valrotra.nc.orderSelect;

/**
 * A delivery-day choice: id "-1", "0" or "1" (yesterday, today, tomorrow) or a date, sent as
 * order_date. name is set only for a date; OrderDayAdapter labels the other three itself.
 */
public class OrderDayItemBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
