package com.pririvel.using.listselect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain vertical list picker: a column of rows, one per visible item, with the selected item
 * marked by the foreground drawable. Tapping a row selects its item. The rows shown are a window
 * of visibleItems items that keeps the selected one in view, as near the middle as the list
 * allows. There is no scrolling or fling.
 */
public class WheelView extends LinearLayout {

	private static final int ROW_HEIGHT_DP = 36;

	private StringWheelAdapter adapter;
	private int currentItem;
	private int visibleItems = 5;
	private int foregroundRes;
	private final List<OnWheelChangedListener> changeListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(StringWheelAdapter adapter) {
		this.adapter = adapter;
		// A shorter list keeps the selection inside it, without telling the listeners.
		int count = itemsCount();
		if (currentItem >= count) {
			currentItem = count > 0 ? count - 1 : 0;
		}
		rebuild();
	}

	public StringWheelAdapter getViewAdapter() {
		return adapter;
	}

	public void setVisibleItems(int count) {
		// Zero or a negative count becomes 1.
		visibleItems = count > 0 ? count : 1;
		rebuild();
	}

	public int getVisibleItems() {
		return visibleItems;
	}

	/** The index of the selected item. */
	public int currentItemIndex() {
		return currentItem;
	}

	/**
	 * Selects the item; a new index inside the list is told to the change listeners, an index
	 * outside it is ignored.
	 */
	public void setCurrentItem(int index) {
		// The current index returns too, so listeners hear only real changes.
		if (index < 0 || index >= itemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		// Rows are rebuilt before the listeners run, so they see the new selection.
		rebuild();
		// Iterates over a copy, so a listener may add or remove listeners while being told.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changeListeners)) {
			listener.onChanged(this, old, currentItem);
		}
	}

	public void addChangeListener(OnWheelChangedListener listener) {
		changeListeners.add(listener);
	}

	public void removeChangeListener(OnWheelChangedListener listener) {
		changeListeners.remove(listener);
	}

	public void setWheelBackground(int resource) {
		setBackgroundResource(resource);
	}

	/** The drawable behind the selected row. */
	public void setWheelForeground(int resource) {
		foregroundRes = resource;
		rebuild();
	}

	/** The rows are drawn flat: the shadow colours of a turning wheel are not used. */
	public void setShadowColor(int start, int middle, int end) {
	}

	private int itemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private void rebuild() {
		// All rows are recreated on every change, along with their click listeners.
		removeAllViews();
		int count = itemsCount();
		int shown = Math.min(visibleItems, count);
		// 10 items, 5 visible, item 8 selected: min(8 - 2, 10 - 5) = 5, rows 5 to 9. Item 1 gives
		// -1, raised to 0. 3 items with 5 visible show all three from 0.
		int first = Math.max(0, Math.min(currentItem - shown / 2, count - shown));
		// With a set height the rows share it; with wrap_content each row gets ROW_HEIGHT_DP.
		boolean shareHeight = getLayoutParams() != null
				&& getLayoutParams().height != android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
				getResources().getDisplayMetrics());
		for (int i = first; i < first + shown; i++) {
			TextView row = new TextView(getContext());
			row.setText(adapter.getItemText(i));
			row.setGravity(Gravity.CENTER);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == currentItem ? 16 : 14);
			row.setTextColor(i == currentItem ? Color.BLACK : Color.GRAY);
			if (i == currentItem && foregroundRes != 0) {
				row.setBackgroundResource(foregroundRes);
			}
			// Each row keeps the index of its own item, not its position among the rows.
			row.setOnClickListener(new RowClickListener(this, i));
			// Height 0 with weight 1 splits the set height evenly among the rows.
			addView(row, shareHeight ? new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
					: new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
		}
	}

	/** Selects the row's item when the row is tapped. */
	private static final class RowClickListener implements View.OnClickListener {
		private final WheelView wheel;
		private final int index;

		RowClickListener(WheelView wheel, int index) {
			this.wheel = wheel;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			wheel.setCurrentItem(index);
		}
	}
}
