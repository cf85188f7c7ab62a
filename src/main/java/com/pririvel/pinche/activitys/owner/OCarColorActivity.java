/*
 * Car colour screen for one model. initView binds the header, title and grid, reads the model id
 * from the intent and creates the adapter. onCreate then requests the model detail with that id
 * through an OCarColorCallback holding this activity, and sets the grid's item listener.
 */
package com.pririvel.pinche.activitys.owner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.BaseHolderAdapter;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.model.RecordList;

public class OCarColorActivity extends BaseActivity {

    private RelativeLayout headerLayout;
    GridView colorGrid;

    RecordList colorList;
    BaseHolderAdapter colorAdapter;

    private int modelId;

    @Override
    protected final void initView() {
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        colorGrid = (GridView) findViewById(R.id.color_grid);
        titleText = (TextView) findViewById(R.id.header_title_text);
        titleText.setText("车辆颜色");

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves 0, and 0 is still sent to requestModelDetail.
            modelId = intent.getIntExtra("modelID", 0);
        }
        
        headerLayout.setBackgroundColor(getResources().getColor(R.color.blue_text));
        colorAdapter = new OCarColorAdapter(this);
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocarcolor);

        // The request below uses modelId, so initView must have run before this point.
        initTitleBar();
        // api
        ApiRequests.requestModelDetail(modelId, new OCarColorCallback(this));
        colorGrid.setOnItemClickListener(new CarColorItemClickListener(this));
    }

}
