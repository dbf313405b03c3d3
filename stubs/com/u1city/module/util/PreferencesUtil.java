// Stands in for the maker's base library (com.u1city.module.util.PreferencesUtil); the work is in PreferenceUtil.
package com.u1city.module.util;

public class PreferencesUtil extends PreferenceUtil {
}
