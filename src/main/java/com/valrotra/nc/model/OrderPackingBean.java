/*
 * Holds one packing or gift charge line for a receipt: an id, a label, a weight, a per-piece
 * brokerage, a per-piece total expense and a piece count. It also holds a flag that chooses
 * automatic or manual counting. Values arrive either as ready BigDecimals or as text, which the
 * second constructor parses, with empty text mapped to zero. toString renders the line as a small
 * bill entry by multiplying the per-piece expense by the count.
 */
package com.valrotra.nc.model;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;

/*
* 每个收货单的礼品信息
* */
public class OrderPackingBean {
    private int id;  //包装费id
    private String name;   //包装费类型和名字
    /**
     * These ZERO initializers are overwritten by both constructors. The BigDecimal constructor
     * stores whatever it is given, null included.
     */
    private BigDecimal weight = BigDecimal.ZERO;  //重量 单位（千克）
    private BigDecimal brokerage_weight = BigDecimal.ZERO; //每件佣金 单位（分/件）
    private BigDecimal total_expenses = BigDecimal.ZERO;//总费用 单位（分/件）
    private Integer pack_num;  //包装费个数|礼品箱个数|周转箱经纪人数量
    private boolean v_default;        //默认是自动计算个数（true),默认是手动修改个数（false）

    /**
     * The int pack_num is boxed into the Integer field, so a bean built here never starts with a
     * null count.
     */
    public OrderPackingBean(int id, String name, BigDecimal weight, BigDecimal brokerage_weight, BigDecimal total_expenses, int pack_num, boolean v_default) {
        this.id = id;
        this.name = name;
        this.weight = weight;
        this.brokerage_weight = brokerage_weight;
        this.total_expenses = total_expenses;
        this.pack_num = pack_num;
        this.v_default = v_default;
    }

    public OrderPackingBean(int id, String name, String weight, String brokerage_weight, String total_expenses, String pack_num, boolean v_default) {
        this.id = id;
        this.name = name;
        // StringUtils.isEmpty is true for null or zero-length text, which gives ZERO. Any other
        // text must parse, so a blank " " or "1,5" throws NumberFormatException.
        this.weight = StringUtils.isEmpty(weight) ? BigDecimal.ZERO : new BigDecimal(weight);
        this.brokerage_weight = StringUtils.isEmpty(brokerage_weight) ? BigDecimal.ZERO : new BigDecimal(brokerage_weight);
        this.total_expenses = StringUtils.isEmpty(total_expenses) ? BigDecimal.ZERO : new BigDecimal(total_expenses);
        // Integer.valueOf accepts only whole numbers, so "2.0" throws NumberFormatException, while
        // "" or null gives 0.
        this.pack_num = StringUtils.isEmpty(pack_num) ? 0 : Integer.valueOf(pack_num);
        this.v_default = v_default;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getBrokerage_weight() {
        return brokerage_weight;
    }

    public void setBrokerage_weight(BigDecimal brokerage_weight) {
        this.brokerage_weight = brokerage_weight;
    }

    public BigDecimal getTotal_expenses() {
        return total_expenses;
    }

    public void setTotal_expenses(BigDecimal total_expenses) {
        this.total_expenses = total_expenses;
    }

    public Integer getPack_num() {
        return pack_num;
    }

    public void setPack_num(Integer pack_num) {
        this.pack_num = pack_num;
    }

    public boolean isV_default() {
        return v_default;
    }

    public void setV_default(boolean v_default) {
        this.v_default = v_default;
    }

    @Override
    public String toString() {
        // Builds "name - expense X count= product" plus a newline. For total_expenses 1.50 and
        // pack_num 3 the end is "1.50 X 3= 4.50", because the product keeps the scale of 1.50.
        String str = "";
        str += name;
        str += " - ";
        str += total_expenses;
        str += " X ";
        str += pack_num;
        str += "= ";
        // Needs non-null total_expenses and pack_num, since unboxing a null count or multiplying
        // on a null expense throws NullPointerException.
        str += total_expenses.multiply(new BigDecimal(pack_num));
        str += "\n";
        return str;
    }
}
