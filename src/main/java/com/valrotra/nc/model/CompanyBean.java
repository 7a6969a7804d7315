/*
 * Holds the licence OCR reply: a status code and, nested, the recognised fields, all exposed
 * through getters only.
 */
package com.valrotra.nc.model;

/**
 * OCR reply for a business licence photo (businessLicense). success 1 means recognised.
 */
public class CompanyBean {
    /**
     * Check for 1 before reading data. Any other value means the licence was not recognised.
     */
    private int success; // 解析状态
    private CompanyData data;

    public int getSuccess() {
        return success;
    }

    public CompanyData getData() {
        return data;
    }

    /**
     * Recognised licence fields, all kept as the strings the reply carries, including the founding
     * date. filename names the processed file.
     */
    public static class CompanyData {
        private String filename; // 文件名
        private String company_name; // 公司名称
        private String name; // 法人
        private String company_cert_no; // 营业执照号
        private String certificate_beg_date; // 成立日期

        public String getFilename() {
            return filename;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getName() {
            return name;
        }

        public String getCompany_cert_no() {
            return company_cert_no;
        }

        public String getCertificate_beg_date() {
            return certificate_beg_date;
        }
    }
}
