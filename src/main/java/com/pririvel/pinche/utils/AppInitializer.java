package com.pririvel.pinche.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.MapView;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pririvel.pinche.utils.receiver.CmdMsgReceiver;

/**
 * One-time setup called from App.onCreate, and the map view tidy-up of the map screens.
 */
public final class AppInitializer {

	private AppInitializer() {
	}

	/** Configures the one image loader (DialogUtil.imageLoader). */
	public static void initImageLoader(Context context) {
		// Threads run below normal priority so the UI stays responsive. LIFO loads the most
		// recently requested image first, so what is on screen now comes before rows already
		// scrolled past. The disk cache is 50 × 1024 × 1024 = 52,428,800 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	/** Starts the Easemob chat SDK, with CmdMsgReceiver taking its command messages. */
	public static void initChat(Context context) {
		EMChat.getInstance().init(context);
		// The chat SDK must be initialised first, because the action string comes from its chat
		// manager. The receiver stays registered for as long as the context lives.
		context.registerReceiver(new CmdMsgReceiver(),
				new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction()));
	}

	/** Hides the map's zoom buttons and logo, leaving only the map. */
	public static void hideMapOverlays(MapView mapView) {
		int count = mapView.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = mapView.getChildAt(i);
			// Every ImageView child is hidden, the logo among them. INVISIBLE keeps the space they
			// take up in the layout.
			if (child instanceof ZoomControls || child instanceof ImageView) {
				child.setVisibility(View.INVISIBLE);
			}
		}
	}
}
