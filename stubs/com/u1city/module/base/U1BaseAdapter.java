// Stand-in for the u1city base library's list adapter base (com.u1city.module.base.U1BaseAdapter).
package com.u1city.module.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class U1BaseAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> models = new ArrayList<>();

    public U1BaseAdapter() {
    }

    public U1BaseAdapter(Context context) {
        this.context = context;
    }

    /** Takes in one page: replaces the models when clear is true, else appends. */
    @SuppressWarnings("unchecked")
    public void addModels(List<?> list, boolean clear) {
        if (clear) {
            models.clear();
        }
        if (list != null) {
            models.addAll((List<T>) list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
