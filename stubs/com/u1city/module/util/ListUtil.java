// Stands in for the maker's base library (com.u1city.module.util.ListUtil).
package com.u1city.module.util;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
