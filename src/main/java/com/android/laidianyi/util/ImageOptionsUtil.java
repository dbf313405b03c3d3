package com.android.laidianyi.util;

/**
 * The app's name for the u1city image options.
 */
public class ImageOptionsUtil extends com.u1city.module.util.ImageOptionsUtil {
}
