// Stands in for the maker's base library (com.u1city.module.util.ImageOptionsUtil).
package com.u1city.module.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptionsUtil {

    /** Options showing the drawable while loading, for empty urls and on failure; cached. */
    public static DisplayImageOptions getOptions(int drawableRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableRes)
                .showImageForEmptyUri(drawableRes)
                .showImageOnFail(drawableRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
