/*
 * Per-row cache of child views keyed by id, plus the position and parent that getView refreshes on
 * each bind.
 */
package com.pririvel.pinche.activitys.adapter;

import android.util.SparseArray;
import android.view.View;

public final class ViewHolder {

    public int position;
    public View parent;
    private SparseArray views = new SparseArray();

    /**
     * Looks each id up only once; later calls ignore the passed view, so it must always be the
     * same row root.
     */
    public View findView(View dialogOrConvertView, int id) {
        View view = (View) views.get(id);
        if (view == null) {
            view = dialogOrConvertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

}
