package com.zalsator.drugsinfo.pharmapedia.Models;

/**
 * One news post as Gson reads it from the feed. Gson fills the fields by their names, so the
 * field names must match the feed's keys; a key missing from a post leaves its field null.
 */
public class NewsFeedModel {

    private String title;
    private String description;
    /**
     * The image URL, loaded by Glide and shared as a picture.
     */
    private String image;
    private String timeStamp;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
