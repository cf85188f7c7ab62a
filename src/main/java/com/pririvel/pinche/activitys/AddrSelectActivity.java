/*
 * Lets the user pick an address for a trip point or a saved place and returns it to the caller as
 * result code 1 with lat, lng and name extras. onCreate reads the request code to title the screen
 * and decide whether the home and work shortcuts show. It then wires the search box, POI search,
 * both lists, the shortcuts and the map picker, and starts a background load thread. Every way of
 * choosing (a search result tap, a shortcut, or the map picker opened with startActivityForResult)
 * ends in that same result format, and search taps are also written to the search history, which
 * the footer button can wipe.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.poi.PoiSearch;
import com.pririvel.pinche.ActivityStack;
import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.entity.MapMarker;
import com.pririvel.pinche.entity.LocationHolder;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.ThemeManager;
import com.pririvel.pinche.utils.database.SearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

public class AddrSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private RelativeLayout titleLayout;
	AutoCompleteTextView searchEdit;
	ListView searchResultList, nearbyList;
	private LinearLayout homeAddrLayout;
	private LinearLayout companyAddrLayout;
	PoiSearch poiSearch;
	List recentAddrs;
	List poiResults;
	BaseHolderAdapter poiResultAdapter;
	BaseHolderAdapter searchAdapter;
	View clearFooter;
	private TextView clearButton;
	/**
	 * Request code this screen was opened with, read from the "code" extra in onCreate; it stays 0
	 * when the extra is absent, and it is reused as the request code for the map picker.
	 */
	int requestCode = 0;

	/**
	 * Passes this screen's own request code on to the map picker both as its "code" extra and as
	 * the request code, so onActivityResult receives whatever that screen returns.
	 */
	static void openMapSelect(AddrSelectActivity activity) {
		Intent intent = new Intent(activity, MapSelectActivity.class);
		intent.putExtra("code", activity.requestCode);
		activity.startActivityForResult(intent, activity.requestCode);
	}

	/**
	 * Returns the saved home address in the same lat/lng/name extras and result code 1 that
	 * onItemClick uses, so callers read every kind of choice the same way.
	 */
	static void selectHomeAddress(AddrSelectActivity activity) {
		Intent result = new Intent();
		result.putExtra("lat", AppConfig.homeAddress.lat);
		result.putExtra("lng", AppConfig.homeAddress.lng);
		result.putExtra("name", AppConfig.homeAddress.name);
		activity.setResult(1, result);
		ActivityStack.getInstance().finishActivity(activity);
	}

	/**
	 * Same as selectHomeAddress, but for the saved work address.
	 */
	static void selectWorkAddress(AddrSelectActivity activity) {
		Intent result = new Intent();
		result.putExtra("lat", AppConfig.workAddress.lat);
		result.putExtra("lng", AppConfig.workAddress.lng);
		result.putExtra("name", AppConfig.workAddress.name);
		activity.setResult(1, result);
		ActivityStack.getInstance().finishActivity(activity);
	}

	// Deletes every listed history entry and empties the history list
	static void clearHistory(AddrSelectActivity activity) {
		// A null history list means nothing is deleted and the views are left untouched.
		if (activity.recentAddrs != null) {
			for (int i = 0; i < activity.recentAddrs.size(); i++) {
				SearchHistoryDao.deleteByAddress(((LocationHolder) activity.recentAddrs.get(i)).getAddress());
			}
			// The footer is taken off nearbyList before the list is emptied, so the clear button
			// does not stay under an emptied list.
			activity.nearbyList.removeFooterView(activity.clearFooter);
			activity.recentAddrs.clear();
			activity.poiResultAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final void initView() {
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_layout);
		titleText = (TextView) this.findViewById(R.id.title_text);
		searchResultList = (ListView) this.findViewById(R.id.list_view);
		searchEdit = (AutoCompleteTextView) this.findViewById(R.id.btn_search);

		actionBar = (RelativeLayout) this.findViewById(R.id.actionBar);
		TextView switchCity = (TextView) this.findViewById(R.id.switch_city);
		// The title bar's spare text view is relabelled "pick on map"; the click that opens the
		// map picker is attached to the whole actionBar in onCreate, not to this view.
		switchCity.setText("地图选点");
		switchCity.setVisibility(View.VISIBLE);
		
		homeAddrLayout = (LinearLayout) this.findViewById(R.id.home_addr_layout);
		companyAddrLayout = (LinearLayout) this.findViewById(R.id.company_addr_layout);
		nearbyList = (ListView) this.findViewById(R.id.nearby_list);
		searchResultList.setVisibility(View.GONE);
		
		// Inflated once here without a parent; clearHistory removes it from nearbyList.
		clearFooter = LayoutInflater.from(this).inflate(R.layout.layout_clear_footer, null);
		clearButton = (TextView) clearFooter.findViewById(R.id.clear_button);
		clearButton.setOnClickListener(new AddrSelectClearHistoryClickListener(this));
	}

	@Override
	protected final void initData() {
		titleLayout.setBackgroundResource(ThemeManager.getStrategy().getTitleBarBackground());
		actionBar.setBackgroundResource(ThemeManager.getStrategy().getActionBackground());
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1, the code every address choice here uses, is forwarded: the picked
		// data goes unchanged to this screen's caller and this screen closes as well. Any other
		// result, such as a cancel, leaves the user on this screen.
		if (resultCode == 1){
			this.setResult(1, data);
			ActivityStack.getInstance().finishActivity(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_search);

		// titleText and the layouts used below are assigned in initView, so they must already be
		// set when this runs. Codes 1010 (home), 1011 (work), 1021 (start point) and 1022 (end
		// point) each pick a title; any other code keeps the layout's title.
		requestCode = this.getIntent().getIntExtra("code", 0);
		if (requestCode == 1011){
			titleText.setText("选择工作位置");
		}
		if (requestCode == 1010){
			titleText.setText("选择家庭位置");
		}
		if (requestCode == 1022){
			titleText.setText("选择终点位置");
		}
		if (requestCode == 1021){
			titleText.setText("选择起点位置");
		}
		// Setting home or work hides the home and work shortcuts, while choosing a trip start or
		// end shows them; for example 1011 is below 1020, so both shortcuts are hidden.
		if (requestCode < 1020){
			companyAddrLayout.setVisibility(View.GONE);
			homeAddrLayout.setVisibility(View.GONE);
		} else{
			companyAddrLayout.setVisibility(View.VISIBLE);
			homeAddrLayout.setVisibility(View.VISIBLE);
		}
		// Child 1 of each shortcut layout is cast to the text view that shows the saved address
		// name.
		TextView home = (TextView) homeAddrLayout.getChildAt(1);
		home.setText("家庭地址："+AppConfig.homeAddress.name);
		TextView company = (TextView) companyAddrLayout.getChildAt(1);
		company.setText("工作地址："+AppConfig.workAddress.name);
		
		poiSearch = PoiSearch.newInstance();
		// searchAdapter backs the search result list over poiResults, the same list onItemClick
		// indexes by position.
		searchAdapter = new PoiItemAdapter(this);
		poiResultAdapter = new SuggestItemAdapter(this);
		poiResults = new ArrayList();
		searchResultList.setAdapter(searchAdapter.init(this, poiResults));
		searchEdit.addTextChangedListener(new AddrSearchTextWatcher(this));
		poiSearch.setOnGetPoiSearchResultListener(new PoiSearchResultListener(this));
		actionBar.setOnClickListener(new AddrSelectMapClickListener(this));
		searchResultList.setOnItemClickListener(this);
		homeAddrLayout.setOnClickListener(new AddrSelectHomeClickListener(this));
		companyAddrLayout.setOnClickListener(new AddrSelectWorkClickListener(this));
		nearbyList.setOnItemClickListener(new AddrItemClickListener(this));
		nearbyList.setOnTouchListener(new AddrNearbyTouchListener(this));
		searchResultList.setOnTouchListener(new AddrResultsTouchListener(this));
		// The load thread is started last, after every adapter and listener is in place.
		new AddrLoadThread(this).start();
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MapMarker selectionAround = (MapMarker) poiResults.get(position);
		// A tapped result is ignored unless both coordinates are strictly positive; for example a
		// POI with latitude 0 or a negative longitude does nothing.
		if (!(selectionAround.position.latitude > 0 && selectionAround.position.longitude > 0)){
			return;
		}
		Intent result = new Intent();
		result.putExtra("lat", selectionAround.position.latitude);
		result.putExtra("lng", selectionAround.position.longitude);
		result.putExtra("name", selectionAround.title);
		// The chosen place is written to search history with the current time in milliseconds
		// before the result is set and the screen closes.
		SearchHistoryDao.insertIfAbsent(selectionAround.title, selectionAround.position.latitude, selectionAround.position.longitude, System.currentTimeMillis());
		setResult(1, result);
		ActivityStack.getInstance().finishActivity(this);
	}
}
