/*
 * Each page's ImageView doubles as the page key. instantiateItem creates the view, starts the
 * image load and adds it to the container. isViewFromObject matches by identity, and destroyItem
 * removes the same view. Nothing is cached here, so a page that is destroyed and created again
 * calls displayImage again.
 */
package com.pririvel.pinche.activitys.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pririvel.pinche.utils.DialogUtil;

/**
 * ImageActivity's pages: one full-size ImageView per URL, loaded through DialogUtil.imageLoader.
 */
public final class ImagePagerAdapter extends PagerAdapter {
	private final String[] urls;
	private final Activity activity;

	public ImagePagerAdapter(String[] urls, Activity activity) {
		this.urls = urls;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// One page per URL; an empty array gives no pages.
		return urls.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Works because instantiateItem returns the view itself as the key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		DialogUtil.imageLoader.displayImage(urls[position], image);
		// MATCH_PARENT in both directions makes the image fill the page; FIT_CENTER keeps its
		// aspect ratio inside that space.
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
