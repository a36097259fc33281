/*
 * One editable order line: oName, oType, oPacking, oMgs and oQty. Each is a string with its own
 * getter and setter. Nothing here checks values, so a quantity is whatever text was stored, and a
 * null is kept as null.
 */
package com.zalsator.drugsinfo.pharmapedia.Models;

public class FinalOrderModel {
    private String oName;
    private String oType;
    private String oPacking;
    private String oMgs;
    private String oQty;

    /**
     * The parameter order is name, type, packing, mgs, qty. Since all five are strings, swapped
     * arguments compile without any error.
     */
    public FinalOrderModel(String oName, String oType, String oPacking, String oMgs, String oQty) {
        this.oName = oName;
        this.oType = oType;
        this.oPacking = oPacking;
        this.oMgs = oMgs;
        this.oQty = oQty;
    }

    public String getoName() {
        return oName;
    }

    public void setoName(String oName) {
        this.oName = oName;
    }

    public String getoType() {
        return oType;
    }

    public void setoType(String oType) {
        this.oType = oType;
    }

    public String getoPacking() {
        return oPacking;
    }

    public void setoPacking(String oPacking) {
        this.oPacking = oPacking;
    }

    public String getoMgs() {
        return oMgs;
    }

    public void setoMgs(String oMgs) {
        this.oMgs = oMgs;
    }

    public String getoQty() {
        return oQty;
    }

    public void setoQty(String oQty) {
        this.oQty = oQty;
    }
}
