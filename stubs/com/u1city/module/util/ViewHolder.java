// Stands in for the maker's base library (com.u1city.module.util.ViewHolder).
package com.u1city.module.util;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches child-view look-ups in the row view's tag.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static View get(View convertView, int id) {
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<View>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return child;
    }
}
