// Stands in for the maker's base library (com.u1city.module.util.NumberUtil).
package com.u1city.module.util;

/**
 * Number parsing that reads null, blank or non-numeric text as 0.
 */
public class NumberUtil {

    public static double toDouble(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String s) {
        return (int) toDouble(s);
    }
}
