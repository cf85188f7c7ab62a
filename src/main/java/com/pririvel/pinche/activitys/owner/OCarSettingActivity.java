/*
 * Brand and model picker. onCreate requests the brand list through an OCarSettingCallback holding
 * this activity, and sets item listeners on the brand and series lists. buildSortedList turns raw
 * brand items into copies that carry a group letter taken from the pinyin of each name, using the
 * PinyinHelper obtained in initView.
 */
package com.pririvel.pinche.activitys.owner;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.entity.SortableItem;
import com.pririvel.pinche.utils.BrandSorter;
import com.pririvel.pinche.utils.PinyinHelper;

import java.util.ArrayList;
import java.util.List;

public class OCarSettingActivity extends BaseActivity {

    private RelativeLayout headerLayout;
    ListView brandList;
    ListView seriesList;

    List brands;
    SortableItem selectedBrand;

    PinyinHelper pinyinHelper;
    BrandSorter brandSorter;
    TextView modelText;

    OCarSettingBrandAdapter brandAdapter;
    OCarSettingModelAdapter modelAdapter;
    
    int selectedIndex = -1;
    List models;

    // 复制品牌数据，并按拼音首字母设置分组字母
    static List buildSortedList(OCarSettingActivity activity, List list) {
        // Builds new SortableItem copies, so the input items get no sortLetters written here.
        List sorted = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SortableItem item = new SortableItem();
            item.name = ((SortableItem) list.get(i)).name;
            item.id = ((SortableItem) list.get(i)).id;
            item.logo = ((SortableItem) list.get(i)).logo;
            // getPinyin must return a non-empty string, because substring(0, 1) throws on an empty
            // one.
            String letter = activity.pinyinHelper.getPinyin(((SortableItem) list.get(i)).name).substring(0, 1).toUpperCase();
            // A pinyin starting with "b" gives "B"; a first character outside A-Z, such as "3",
            // puts the brand in the "#" group.
            if (letter.matches("[A-Z]")) {
                item.sortLetters = letter.toUpperCase();
            } else {
                item.sortLetters = "#";
            }
            sorted.add(item);
        }
        return sorted;
    }

    @Override
    protected final void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.blue_text));
        titleText = (TextView) findViewById(R.id.header_title_text);
        titleText.setText("车辆品牌");

        brandList = (ListView) findViewById(R.id.car_brand_list);
        seriesList = (ListView) findViewById(R.id.car_series_list);
        
        // buildSortedList reads pinyinHelper, so it must not run before initView sets it.
        pinyinHelper = PinyinHelper.getInstance();
        brandSorter = new BrandSorter();
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocarsetting);

        initTitleBar();
        // api
        ApiRequests.requestBrands(new OCarSettingCallback(this));
        brandList.setOnItemClickListener(new OCarSettingBrandClickListener(this));
        seriesList.setOnItemClickListener(new OCarSettingModelClickListener(this));
    }

}
