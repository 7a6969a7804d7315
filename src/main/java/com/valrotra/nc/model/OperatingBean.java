/*
 * Holds the packing and trucking counts, a text and a ps_id, all given through the one
 * constructor.
 */
package com.valrotra.nc.model;

public class OperatingBean {

    /**
     * Boxed Integer fields accept null, and the setters store it as given. OperatingDetailListBean
     * keeps the two counts and ps_id as int, so passing a null from here to its setters throws
     * NullPointerException on unboxing.
     */
    private Integer packing_num;//打包次数
    private Integer trucking_num;//拖车次数
    private String text;
    private Integer ps_id;

    public OperatingBean(Integer packing_num, Integer trucking_num, String text, Integer ps_id){
        this.packing_num = packing_num;
        this.trucking_num = trucking_num;
        this.text = text;
        this.ps_id = ps_id;
    }

    public Integer getPacking_num() {
        return packing_num;
    }

    public void setPacking_num(Integer packing_num) {
        this.packing_num = packing_num;
    }

    public Integer getTrucking_num() {
        return trucking_num;
    }

    public void setTrucking_num(Integer trucking_num) {
        this.trucking_num = trucking_num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getPs_id() {
        return ps_id;
    }

    public void setPs_id(Integer ps_id) {
        this.ps_id = ps_id;
    }
}
