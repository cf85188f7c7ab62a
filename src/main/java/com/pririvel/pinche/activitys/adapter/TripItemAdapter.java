/*
 * Binds NoticeMessage rows: title, content, time, up to six thumbnails, an action button and a
 * head icon. Each bind first hides and clears all six image slots, then shows one slot per leading
 * non-blank URL. Each shown slot gets a PhotoClickListener that posts its URL through the supplied
 * Handler. The button shows only for a fixed set of cmd codes and always forwards cmd and cmdData,
 * and the icon depends on trip.icon and AppConfig.role.
 */
package com.pririvel.pinche.activitys.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.pinche.R;
import com.pririvel.pinche.entity.NoticeMessage;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.UserRole;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pririvel.pinche.widget.UCRoundedImageView;

import java.util.List;

public final class TripItemAdapter extends BaseHolderAdapter {
    Handler handler;
    
    /**
     * Scratch array shared by all rows and refilled on each bind; the listeners hold trip and an
     * index, not these views.
     */
    private ImageView[] imageViews = new ImageView[6];
    /**
     * Slot order matches the images index: images[0] goes to person_image_1, and so on.
     */
    private int[] imageIds = new int[]{R.id.person_image_1, R.id.person_image_2, R.id.person_image_3,
    		R.id.person_image_4, R.id.person_image_5, R.id.person_image_6};
    
    public TripItemAdapter(Context context, List items, Handler handler) {
        super.init(context, items);
        this.handler = handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ucmsg_item;
    }

    @Override
    public View bindView(View convertView, ViewHolder holder, Object item) {
        final NoticeMessage trip = (NoticeMessage) item;
        TextView titleText = (TextView) convertView.findViewById(R.id.message_title_text);
        TextView contentText = (TextView) convertView.findViewById(R.id.message_content_text);
        TextView timeText = (TextView) convertView.findViewById(R.id.invite_info_time);
        Button actionButton = (Button) convertView.findViewById(R.id.message_reply_button);
        UCRoundedImageView headIcon = (UCRoundedImageView) convertView.findViewById(R.id.circle_img);
        
        int count = trip.images.length;
        // All six slots are reset first, so a recycled row never keeps an earlier message's
        // pictures.
        for (int i = 0 ; i < imageViews.length ; i++) {
			imageViews[i] = (ImageView) holder.findView(convertView, imageIds[i]);
			imageViews[i].setVisibility(View.GONE);
			imageViews[i].setImageBitmap(null);
		}
        // The loop stops at the first empty URL, so with images {a, "", c} only the first slot is
        // shown.
        for (int i = 0 ; i < count ; i++) {
			if ("".equals(trip.images[i])) {
				break;
			}
			imageViews[i].setVisibility(View.VISIBLE);
			DialogUtil.imageLoader.displayImage(trip.images[i], imageViews[i], DisplayImageOptions.createSimple());
			imageViews[i].setOnClickListener(new PhotoClickListener(this, trip, i));
			
		}
        
        titleText.setText(trip.title);
        contentText.setText(trip.content);
        timeText.setText(trip.time);
        switch (trip.cmd) {
        	case 1:
        	case 6:
        	case 8:
        	case 9:
        	case 15:
        	case 16:
        	case 21:
        	case 22:
        	case 25:
        		// The listed cmd codes show the button. Other codes use INVISIBLE, which hides it
        		// but keeps its space in the layout.
        		actionButton.setVisibility(View.VISIBLE);
        		break;
        	default:
        		actionButton.setVisibility(View.INVISIBLE);
        		break;
        }
        // Attached for every cmd, including rows where the button is hidden.
        actionButton.setOnClickListener(new NoticeActionClickListener(this, trip));
        switch (trip.icon) {
        	// icon 0 and any unknown value both pick the normal drawable. Each case picks the
        	// passenger or driver variant from AppConfig.role at bind time.
        	case 0:
        	    headIcon.setImageResource(AppConfig.role == UserRole.Passenger ? R.drawable.bg_message_triplist_icon_normal_passenger : R.drawable.bg_message_triplist_icon_normal_driver);
        		break;
        	case 1:
        	    headIcon.setImageResource(AppConfig.role == UserRole.Passenger ? R.drawable.bg_message_triplist_icon_agree_passenger : R.drawable.bg_message_triplist_icon_agree_driver);
        		break;
        	case 2:
        	    headIcon.setImageResource(AppConfig.role == UserRole.Passenger ? R.drawable.bg_message_triplist_icon_finish_passenger : R.drawable.bg_message_triplist_icon_finish_driver);
        		break;
        	case 3:
        	    headIcon.setImageResource(AppConfig.role == UserRole.Passenger ? R.drawable.bg_message_triplist_icon_invite_passenger : R.drawable.bg_message_triplist_icon_invite_driver);
        		break;
        	default:
        	    headIcon.setImageResource(AppConfig.role == UserRole.Passenger ? R.drawable.bg_message_triplist_icon_normal_passenger : R.drawable.bg_message_triplist_icon_normal_driver);
        		break;
        }
        return convertView;
    }

}
