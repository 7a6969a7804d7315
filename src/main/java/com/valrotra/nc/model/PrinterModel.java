/*
 * Holds a code, its parameter and an optional text, all as Strings and with no checks; the two
 * constructors differ only in whether texts is filled.
 */
package com.valrotra.nc.model;

public class PrinterModel {
    private String code;
    private String code_para;
    private String texts;

    public PrinterModel(String code, String code_para, String texts) {
        this.code = code;
        this.code_para = code_para;
        this.texts = texts;
    }

    /**
     * Leaves texts null, so readers of getTexts must handle null for beans built this way.
     */
    public PrinterModel(String code, String code_para) {
        this.code = code;
        this.code_para = code_para;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode_para() {
        return code_para;
    }

    public void setCode_para(String code_para) {
        this.code_para = code_para;
    }

    public String getTexts() {
        return texts;
    }

    public void setTexts(String texts) {
        this.texts = texts;
    }
}
