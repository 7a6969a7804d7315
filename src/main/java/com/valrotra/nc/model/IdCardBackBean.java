/*
 * Holds a parsed identity card back-side result: an int success code, a message, and a nested data
 * object with validity dates, a file name and the issuing authority as strings.
 */
package com.valrotra.nc.model;

public class IdCardBackBean {

    /**
     * Which values mean success is not defined in this class, which only stores the int.
     */
    private int success; // 解析状态
    private String msg; // 结果信息
    private IdCardData data;

    /**
     * A non-static inner class, so each instance is tied to an enclosing IdCardBackBean and is
     * created as outer.new IdCardData().
     */
    public class IdCardData{

        /**
         * Dates are kept as raw strings, and no date format is parsed or checked here.
         */
        private String expiredat; // 有效期结束日
        private String filename; // 文件名
        private String issuedat;// 有效期开始日
        private String issuedorganization; // 签发机关

        public String getExpiredat() {
            return expiredat;
        }

        public void setExpiredat(String expiredat) {
            this.expiredat = expiredat;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getIssuedat() {
            return issuedat;
        }

        public void setIssuedat(String issuedat) {
            this.issuedat = issuedat;
        }

        public String getIssuedorganization() {
            return issuedorganization;
        }

        public void setIssuedorganization(String issuedorganization) {
            this.issuedorganization = issuedorganization;
        }
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public IdCardData getData() {
        return data;
    }

    public void setData(IdCardData data) {
        this.data = data;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
