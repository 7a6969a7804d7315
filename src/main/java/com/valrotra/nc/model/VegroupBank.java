/*
 * Holds a merchant group's bank and sub-merchant application data: card and bank fields, a phone,
 * review state and error message, merchant number, account, contact, certificate and company
 * details, and several review codes. Several codes have a String partner named with a v_ prefix;
 * each is set by its own setter, so nothing keeps a pair in step. Two review codes coexist. The
 * comment on state lists 1, 9, 6 and 0, while the one on status lists 0, 1 and 2, using different
 * numbers for the same outcomes, so any check must say which field it reads. No method validates
 * or derives a value.
 */
package com.valrotra.nc.model;

public class VegroupBank {
    //    传参
    private String name;
    private String bank_card;
    private int bank;
    private String v_bank;
    private String phone;
//    增加
    private int id;
    /**
     * A new instance holds 0, which the comment maps to the not-set display. The comment ties
     * error_msg to code 6, yet the class stores error_msg whatever state holds.
     */
    private int state;//1：审核中 9：通过 6：拒绝(展示审核失败+错误原因error_msg) 0/空：展示未设置
    private String v_state;
    private String error_msg;//错误原因
//    其它信息
    private int is_device;
    private int vid;
    //    商户号
    private String merchantno;
    private String bank_name;
    //    3个待审核
    private int account_type;//1为对公/2为对私
    private String v_account_type;
    //    联系人
    private String contact_name;
    // 联系人证件类型=1:身份证
    private String certificate_type;
    private String v_certificate_type;
    //    证件号
    private String certificate_no;
    //    企业名称
    private String company_name;
    //    营业执照证件类型=1:营业执照
    private String company_cert_type;
    private String v_company_cert_type;
    //    营业执照证件号
    private String company_cert_no;
    //    备注
    private String remark;
    //    子商户类型，1-小微，2-个体，3-企业
    private int submertype;
    // 子商户类型会匹配出来
    private String v_submertype;
//    审核状态：0： 审核中1：通过2：拒绝
    private int status;
    //    审核状态 1待 1：需要复核状态 0：不需要复核状态
    private String v_status;
//    审核节点：0/null审核图像接口未调用审核图像接 7审核图像接口调用失败 8审核图像接口调用成功 需要复核 9：审核图像接口调用成功 不需要复核
    private int image_states;
    private String v_image_states;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public String getV_bank() {
        return v_bank;
    }

    public void setV_bank(String v_bank) {
        this.v_bank = v_bank;
    }

    public int getIs_device() {
        return is_device;
    }

    public void setIs_device(int is_device) {
        this.is_device = is_device;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getV_state() {
        return v_state;
    }

    public void setV_state(String v_state) {
        this.v_state = v_state;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getV_account_type() {
        return v_account_type;
    }

    public void setV_account_type(String v_account_type) {
        this.v_account_type = v_account_type;
    }

    public String getMerchantno() {
        return merchantno;
    }

    public void setMerchantno(String merchantno) {
        this.merchantno = merchantno;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public String getV_certificate_type() {
        return v_certificate_type;
    }

    public void setV_certificate_type(String v_certificate_type) {
        this.v_certificate_type = v_certificate_type;
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_cert_type() {
        return company_cert_type;
    }

    public void setCompany_cert_type(String company_cert_type) {
        this.company_cert_type = company_cert_type;
    }

    public String getV_company_cert_type() {
        return v_company_cert_type;
    }

    public void setV_company_cert_type(String v_company_cert_type) {
        this.v_company_cert_type = v_company_cert_type;
    }

    public String getCompany_cert_no() {
        return company_cert_no;
    }

    public void setCompany_cert_no(String company_cert_no) {
        this.company_cert_no = company_cert_no;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSubmertype() {
        return submertype;
    }

    public void setSubmertype(int submertype) {
        this.submertype = submertype;
    }

    public String getV_submertype() {
        return v_submertype;
    }

    public void setV_submertype(String v_submertype) {
        this.v_submertype = v_submertype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getV_status() {
        return v_status;
    }

    public void setV_status(String v_status) {
        this.v_status = v_status;
    }

    public int getImage_states() {
        return image_states;
    }

    public void setImage_states(int image_states) {
        this.image_states = image_states;
    }

    public String getV_image_states() {
        return v_image_states;
    }

    public void setV_image_states(String v_image_states) {
        this.v_image_states = v_image_states;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

}
