package com.valrotra.nc.model;

/**
 * OCR reply for the front side of an ID card (idcard_front). success 1 means recognised.
 */
public class IdCardFrontBean {
    private int success; // 解析状态
    private IdCardData data;

    public int getSuccess() {
        return success;
    }

    public IdCardData getData() {
        return data;
    }

    public static class IdCardData {
        private String filename; // 文件名
        private String idnumber; // 身份证号
        private String address; // 住址
        private String name; // 姓名

        public String getFilename() {
            return filename;
        }

        public String getIdnumber() {
            return idnumber;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }
}
