package com.zalsator.drugsinfo.pharmapedia.Models;

/**
 * One COMPANY row held as text and fixed after construction. Address, phone and fax are kept
 * but have no getters, since no screen shows them.
 */
public class CompanyModel {

    private String id;
    private String name;
    private String address;
    private String phone;
    private String fax;

    public CompanyModel(String id, String name, String address, String phone, String fax) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.fax = fax;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
