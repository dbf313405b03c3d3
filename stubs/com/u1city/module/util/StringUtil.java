// Stands in for the maker's base library (com.u1city.module.util.StringUtil); the work is in StringUtils.
package com.u1city.module.util;

public class StringUtil extends StringUtils {
}
