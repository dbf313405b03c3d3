// Stand-in for the u1city base library's staggered grid: a ListView, so it has header and footer views.
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.widget.ListView;

public class StaggeredGridView extends ListView {

    public StaggeredGridView(Context context) {
        super(context);
    }
}
