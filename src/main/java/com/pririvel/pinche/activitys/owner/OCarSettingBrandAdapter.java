/*
 * Lists car brands and shows a letter header above the first brand of each letter. bindView
 * records the bound item in selected before asking the SectionIndexer methods whether this row
 * opens its letter's group, so those methods rely on bindView running first.
 */
package com.pririvel.pinche.activitys.owner;

import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.activitys.adapter.ViewHolder;
import com.pririvel.pinche.entity.SortableItem;

import java.util.List;

public final class OCarSettingBrandAdapter extends BaseHolderAdapter implements
		SectionIndexer {
	final OCarSettingActivity activity;
	List items;
	SortableItem selected;
	private int checkedPosition = -1;

	public OCarSettingBrandAdapter(OCarSettingActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public View bindView(View view, ViewHolder holder, Object object) {
		SortableItem item = (SortableItem) object;
		selected = item;

		TextView nameView = (TextView) view.findViewById(R.id.name);
		TextView hintView = (TextView) view.findViewById(R.id.catalog);
		// For an item whose sortLetters start with "B", the section is the char value 66.
		// getPositionForSection(66) returns the first index starting with "B", and only that row
		// shows the header.
		int lastLetter = getSectionForPosition(holder.position);
		if (holder.position == getPositionForSection(lastLetter)) {
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(item.sortLetters);
		} else {
			hintView.setVisibility(View.GONE);
		}

		nameView.setText(item.name);
		return view;
	}

	@Override
	public int getLayoutId() {
		return R.layout.series_listview_item;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		for (int i = 0; i < getCount(); i++) {
			char firstChar = ((SortableItem) items.get(i)).sortLetters
					.toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		char firstChar = selected.sortLetters.charAt(0);
		return firstChar;
	}
}
