package com.zalsator.drugsinfo.pharmapedia.Models;

/**
 * One RECENTS_FAVOURITE row: a brand id or drug code, its name, and a type such as "rec_brands"
 * or "fav_generics". Fixed after construction.
 */
public class BrandRecentModel {

    private String id;
    private String name;
    private String type;

    public BrandRecentModel(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
