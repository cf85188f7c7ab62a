/*
 * Base ListView adapter over a raw List. init stores the context and items. getView inflates the
 * subclass layout once per recycled row and keeps a ViewHolder in the row's tag. On every bind it
 * refreshes the holder's position and parent, then passes the row, holder and item to bindView.
 */
package com.pririvel.pinche.activitys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseHolderAdapter extends BaseAdapter {

    public Context context;

    private List items;

    /**
     * Must be called before the list asks for data, because getCount and getView read items.
     * Returns this so the call can be chained.
     */
    public final BaseHolderAdapter init(Context context, List items) {
        this.context = context;
        this.items = items;
        return this;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false gives the row layout params from the list
            // without adding it to the list yet.
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder survives recycling, so its cached child views stay valid while position is
        // rewritten on each bind.
        holder.position = position;
        holder.parent = parent;
        return bindView(convertView, holder, items.get(position));
    }

    public abstract int getLayoutId();

    public abstract View bindView(View convertView, ViewHolder holder, Object data);

}
