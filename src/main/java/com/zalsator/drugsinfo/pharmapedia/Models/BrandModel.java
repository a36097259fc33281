/*
 * Read-only brand row: its bId, bName and cId strings are fixed by the constructor and have no
 * setters.
 */
package com.zalsator.drugsinfo.pharmapedia.Models;

public class BrandModel {

    private String bId;
    private String bName;
    private String cId;

    public BrandModel(String bId, String bName, String cId) {
        this.bId = bId;
        this.bName = bName;
        this.cId = cId;
    }

    public String getbId() {
        return bId;
    }

    public String getbName() {
        return bName;
    }

    public String getcId() {
        return cId;
    }
}
