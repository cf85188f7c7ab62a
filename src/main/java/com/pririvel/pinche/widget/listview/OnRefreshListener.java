package com.pririvel.pinche.widget.listview;

/**
 * Told when a ZrcListView starts a refresh or a load-more (the same type serves both).
 */
public interface OnRefreshListener {
    /**
     * ZrcListView calls this type for both events, so what it means depends on which setter it was
     * given to.
     */
    void onRefresh();
}
