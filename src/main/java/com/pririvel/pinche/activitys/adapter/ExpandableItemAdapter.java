/*
 * Lists UserInfo rows whose action panel slides in on long press. bindView fills in the name, sex,
 * score and photo, and attaches listeners that read the holder's current position. cancel and the
 * photo listener report through the supplied Handler. expandedPosition, shared with
 * ExpandLongClickListener, marks the single open row, and collapseExpanded maps it to a visible
 * child so that child's panel can slide back.
 */
package com.pririvel.pinche.activitys.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.pinche.App;
import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.widget.UCRoundedImageView;

import java.util.List;

public final class ExpandableItemAdapter extends BaseHolderAdapter {

    /**
     * Adapter position of the row whose panel is open, or INVALID_POSITION when no row is open.
     */
    int expandedPosition = AdapterView.INVALID_POSITION;
    Handler handler;
    private ListView listView;

    public ExpandableItemAdapter(Context context, List list, Handler handler, ListView listView) {
        super.init(context, list);
        this.handler = handler;
        this.listView = listView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.expandable_item;
    }

    @Override
    public View bindView(View convertView, ViewHolder holder, Object data) {
    	final UserInfo user = (UserInfo) data;
        UCRoundedImageView photoImage = (UCRoundedImageView) holder.findView(convertView, R.id.user_photo_image);
        TextView nickNameText = (TextView) holder.findView(convertView, R.id.user_nickname_text);
        TextView sexText = (TextView) holder.findView(convertView, R.id.user_sex_text);
        TextView scoreText = (TextView) holder.findView(convertView, R.id.user_score_text);

        RelativeLayout itemLayout = (RelativeLayout) holder.findView(convertView, R.id.expandable_item_layout);
        RelativeLayout actionLayout = (RelativeLayout) holder.findView(convertView, R.id.item_action_layout);

        // 获取点击事件的提示内容
        String actionTitle = (String) listView.getTag();
        // 设置点击事件的提示内容
        TextView hintText = (TextView) actionLayout.getChildAt(0);
        // The ListView's tag must be a String or null, or the cast throws. The first child of the
        // action panel must be a TextView.
        hintText.setText(actionTitle);
        
        // 显示用户信息
        String nickName = user.name;
        String sex;
        // Sex code 1 and any unknown value both show male; only 0 shows female.
        switch (user.sex) {
			case 1:
				sex = App.getContext().getString(R.string.male);
				break;
			case 0:
				sex = App.getContext().getString(R.string.female);
				break;
			default:
				sex = App.getContext().getString(R.string.male);
				break;
		}
        int score = user.sNum;
        nickNameText.setText(nickName);
        sexText.setText(sex);
        // sNum fills the format argument of user_id_hint.
        scoreText.setText(App.getContext().getString(R.string.user_id_hint, score));
        // 显示用户头像
        DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(user.userId), photoImage);
        
        // 点击事件的监听
        actionLayout.setOnClickListener(new CancelClickListener(this, holder));
        
        // 长按事件的监听，完成具体的动画效果
        itemLayout.setOnLongClickListener(new ExpandLongClickListener(this, holder, actionLayout));

        // New listeners are made on every bind, but they hold the holder rather than a position,
        // so a recycled row's clicks use the position set by the latest getView.
        photoImage.setOnClickListener(new UserPhotoClickListener(this, holder));

        return convertView;
    }

    /**
     * Sets the absolute translationX to width times the view's width. For a 300 px panel, -1 moves
     * it to -300 and 1 moves it to 300. A view not yet laid out has width 0 and does not move.
     */
    void animateItem(View view, int width) {
        com.nineoldandroids.view.ViewPropertyAnimator.animate(view).translationX(view.getWidth() * width).setListener(new ExpandAnimatorListener(this));
    }

    /**
     * Posts what=1 with the row position in arg1 to the supplied Handler, which handles it on that
     * Handler's thread.
     */
    final void cancel(int position) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = position;
        msg.sendToTarget();
    }

    public void collapseExpanded() {
        if (AdapterView.INVALID_POSITION == expandedPosition) {
            return;
        }
        // expandedPosition is an adapter position. Adding the header count turns it into a
        // ListView position, and subtracting the first visible position gives the child index.
        // Example: 1 header, open row 5, first visible 3 gives child 3.
        int headerViews = listView.getHeaderViewsCount();
        int index = headerViews + (expandedPosition - listView.getFirstVisiblePosition());
        // 展开的条目可能已滚出屏幕
        View child = listView.getChildAt(index);
        // getChildAt returns null when the open row has scrolled off screen, so no animation runs
        // then.
        if (child != null) {
            final View toAnimate = child.findViewById(R.id.item_action_layout);
            animateItem(toAnimate, 1);
        }
        // The record is cleared even when the row was off screen and was not animated.
        expandedPosition = AdapterView.INVALID_POSITION;
    }

}
