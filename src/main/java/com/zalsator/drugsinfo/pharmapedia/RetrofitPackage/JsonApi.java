/*
 * Retrofit endpoint that GETs pharmapedia.json against the configured base URL and converts the
 * body into a NewsFeedObject.
 */
package com.zalsator.drugsinfo.pharmapedia.RetrofitPackage;

import com.zalsator.drugsinfo.pharmapedia.Models.NewsFeedObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface JsonApi {

    @GET("pharmapedia.json")
    Call<NewsFeedObject> getNewsFeed();
}
