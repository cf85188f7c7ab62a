/*
 * Displays images in a swipeable pager, opening at a chosen one. The caller passes every image
 * address joined by commas in "urls" and the starting index in "position". For example, "a,b,c"
 * with position 2 opens on the third image.
 */
package com.pririvel.pinche.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.pririvel.pinche.R;
import com.pririvel.pinche.activitys.adapter.ImagePagerAdapter;

public class ImageActivity extends Activity {
	private ViewPager pager;
	private ImagePagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);

		int position = getIntent().getIntExtra("position", 0);
		String urls = getIntent().getStringExtra("urls");
		String[] images = urls.split(",");

		pager = (ViewPager) findViewById(R.id.vp_image);
		pagerAdapter = new ImagePagerAdapter(images, this);
		pager.setAdapter(pagerAdapter);
		// false jumps straight to the starting page without a scroll animation.
		pager.setCurrentItem(position, false);
	}
}
