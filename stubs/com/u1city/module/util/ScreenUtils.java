// Stands in for the maker's base library (com.u1city.module.util.ScreenUtils); the work is in DimensUtil.
package com.u1city.module.util;

public class ScreenUtils extends DimensUtil {
}
