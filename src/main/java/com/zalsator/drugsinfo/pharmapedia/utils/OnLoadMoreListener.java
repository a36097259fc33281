/*
 * Declares a single no-argument callback, onLoadMore, for implementers to receive.
 */
package com.zalsator.drugsinfo.pharmapedia.utils;

public interface OnLoadMoreListener {
    void onLoadMore();
}
