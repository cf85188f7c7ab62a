/*
 * Shows one image, loaded from the "img_url" extra through the shared image loader; a tap on the
 * surrounding container is handed to a click listener.
 */
package com.pririvel.pinche.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pririvel.pinche.BaseActivity;
import com.pririvel.pinche.R;
import com.pririvel.pinche.utils.DialogUtil;

public class DisplayImageActivity extends BaseActivity {
	ImageView imageView;
	private LinearLayout container;

	@Override
	protected final void initView() {
		imageView = (ImageView) this.findViewById(R.id.img_carpic);
		container = (LinearLayout) this.findViewById(R.id.ll_pic);
	}
	
	@Override
	protected final void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_display_img);
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// Without extras no image load starts, but the container still gets its click listener.
		if (bundle != null) {
			DialogUtil.imageLoader.displayImage(
					bundle.getString("img_url"),
					imageView, new DisplayImageLoadListener(this));
		}
		container.setOnClickListener(new DisplayImageClickListener(this));
	}

}
