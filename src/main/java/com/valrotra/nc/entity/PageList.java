package com.valrotra.nc.entity;

import java.util.List;

/**
 * One page of a list reply (the envelope's data for asResponsePageList): the rows, the sums over the
 * whole result, the number of pages and the number of rows in all pages.
 */
public class PageList<T> {
    private List<T> rows;
    private PageSum sum;
    private int page_total;
    private int total;

    public List<T> getRows() {
        return rows;
    }

    public PageSum getSum() {
        return sum;
    }

    public int getPage_total() {
        return page_total;
    }

    public int getTotal() {
        return total;
    }
}
