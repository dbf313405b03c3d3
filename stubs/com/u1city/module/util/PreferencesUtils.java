// Stands in for the maker's base library (com.u1city.module.util.PreferencesUtils); the work is in PreferenceUtil.
package com.u1city.module.util;

public class PreferencesUtils extends PreferenceUtil {
}
