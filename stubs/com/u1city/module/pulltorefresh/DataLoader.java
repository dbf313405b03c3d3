// Stands in for the maker's base library (com.u1city.module.pulltorefresh.DataLoader).
package com.u1city.module.pulltorefresh;

/**
 * The paging state a list screen exposes to its callbacks.
 */
public interface DataLoader {

    /** The screen's pull-to-refresh view. */
    PullToRefreshBase<?> getPullToRefreshAdapterViewBase();

    /** Whether the load in progress is a pull-down refresh (from page 1). */
    boolean isDrawDown();
}
