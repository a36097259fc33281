package com.zalsator.drugsinfo.pharmapedia.Models;

import java.util.ArrayList;

/**
 * The whole feed document as Gson reads it: its "newsfeed" array of posts. The list is null
 * when the document has no such key.
 */
public class NewsFeedObject {

    private ArrayList<NewsFeedModel> newsfeed;

    public ArrayList<NewsFeedModel> getNewsfeed() {
        return newsfeed;
    }
}
