// Stands in for the maker's base library (com.u1city.module.util.ToastUtil); the work is in ToastUtils.
package com.u1city.module.util;

public class ToastUtil extends ToastUtils {
}
