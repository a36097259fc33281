/*
 * Holds one BRAND_DRUG row as strings. The constructor fills eleven fields. Quantity and the
 * attached DrugModel are not constructor arguments, so they stay null until their setters run.
 * Form and mg can also be replaced after construction.
 */
package com.zalsator.drugsinfo.pharmapedia.Models;

public class BrandDrugModel {


    private String name;
    private String category;
    private String form;
    private String id;
    private String dumb;
    private String packing;
    private String tradePrice;
    private String retailPrice;
    private String mg;
    private String dId;
    private String bId;
    /**
     * Only setQuantity sets this, so getQuantity returns null for a freshly built object.
     */
    private String quantity;
    /**
     * The constructor leaves this null, so callers must call setDrug before getDrug or check the
     * result for null.
     */
    private DrugModel drug;

    public DrugModel getDrug() {
        return drug;
    }

    public void setDrug(DrugModel drug) {
        this.drug = drug;
    }

    /**
     * Eleven string parameters in field order, from name through bId. Because they share one type,
     * a swapped argument still compiles. The prices are kept as strings, so any arithmetic has to
     * parse them first.
     */
    public BrandDrugModel(String name, String category, String form, String id, String dumb, String packing, String tradePrice, String retailPrice, String mg, String dId, String bId) {
        this.name = name;
        this.category = category;
        this.form = form;
        this.id = id;
        this.dumb = dumb;
        this.packing = packing;
        this.tradePrice = tradePrice;
        this.retailPrice = retailPrice;
        this.mg = mg;
        this.dId = dId;
        this.bId = bId;
    }

    public void setMg(String mg) {
        this.mg = mg;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getForm() {
        return form;
    }

    public String getId() {
        return id;
    }

    public String getDumb() {
        return dumb;
    }

    public String getPacking() {
        return packing;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getMg() {
        return mg;
    }

    public String getdId() {
        return dId;
    }

    public String getbId() {
        return bId;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
