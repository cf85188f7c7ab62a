/*
 * Fills the order details screen once an OrderInfo arrives. On a non-null result it stores the
 * order on the activity and shows every detail section. It then sets the labels and the other
 * party's avatar, name, gender and age, depending on whether the current user owns the car. Last
 * it sets status and hint texts per order state. The state switch runs after the role block, so
 * its changes to actionLayout and refundButton override the earlier ones. It also sets
 * activity.orderStatus to 1 or 2 when it labels the refund button.
 */
package com.pririvel.pinche.activitys;

import android.view.View;

import com.pririvel.pinche.R;
import com.pririvel.pinche.api.ApiRequests;
import com.pririvel.pinche.model.OrderInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.DialogUtil;
import com.pririvel.pinche.utils.DateUtil;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

final class OrderDetailsLoader implements ResultCallback {

    final OrderDetailsActivity activity;

    OrderDetailsLoader(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be an OrderInfo or null; null leaves the whole screen as it was.
        OrderInfo info = (OrderInfo) result;

        if (info != null) {
            // Stored first because every later step reads through activity.orderInfo, not the
            // local variable.
            activity.orderInfo = info;
            // All detail sections are made visible on each successful load, before the role and
            // state branches hide parts of them.
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.statusText.setVisibility(View.VISIBLE);
            activity.carLayout.setVisibility(View.VISIBLE);
            activity.timeLayout.setVisibility(View.VISIBLE);

            activity.startLabel.setVisibility(View.VISIBLE);
            activity.endLabel.setVisibility(View.VISIBLE);
            activity.startLayout.setVisibility(View.VISIBLE);
            activity.endLayout.setVisibility(View.VISIBLE);
            activity.detailsLayout.setVisibility(View.VISIBLE);

            activity.remarkLayout.setVisibility(View.VISIBLE);
            activity.replyLayout.setVisibility(View.VISIBLE);
            activity.modifyLayout.setVisibility(View.VISIBLE);
            activity.startTimeLayout.setVisibility(View.VISIBLE);
            activity.passengerLayout.setVisibility(View.VISIBLE);
            activity.passengerInfoLayout.setVisibility(View.VISIBLE);
            activity.ownerLayout.setVisibility(View.VISIBLE);
            activity.dividerBottom.setVisibility(View.VISIBLE);

            // The current user is the car owner of this order
            if (AppConfig.userId == activity.orderInfo.owner.userId) {
                activity.startLabel.setText("乘客起点：");
                activity.endLabel.setText("乘客终点：");
                activity.ownerOnlyView.setVisibility(View.VISIBLE);
                activity.cancelButton.setVisibility(View.GONE);

                // In state 3 the owner gets the action area without the refund button; case 3
                // below then adds the pay and report buttons.
                if (activity.orderInfo.state == 3) {
                    activity.refundButton.setVisibility(View.GONE);
                    activity.actionLayout.setVisibility(View.VISIBLE);
                }

                activity.bottomBar.setVisibility(View.GONE);

                activity.nicknameText.setText(activity.orderInfo.passenger.name);

                // On the owner side the photo shown is the passenger's, built from the passenger's
                // user id.
                String url = ApiRequests.photoUrl(activity.orderInfo.passenger.userId);

                DialogUtil.imageLoader.displayImage(url, activity.avatarView);

                // Sex 0 and 1 pick the two gender labels; any other value leaves the gender text
                // unchanged.
                switch (activity.orderInfo.passenger.sex) {
                    case 0:
                        activity.genderView.setText("女");
                        break;
                    case 1:
                        activity.genderView.setText("男");
                        break;
                }

                // The age is passed as the format argument of the user_age string resource.
                activity.ageView.setText(activity.getString(R.string.user_age, activity.orderInfo.passenger.age));

            } else {
                activity.startLabel.setText("我的起点：");
                activity.endLabel.setText("我的终点：");

                // Passenger side: the owner-only view stays hidden and the other party shown is
                // the car owner.
                activity.ownerOnlyView.setVisibility(View.GONE);
                // States 2 and 6 open the action area here. Cases 2 and 6 of the state switch hide
                // it again, unless the passenger branch of case 2 shows it once more for a refund.
                if (activity.orderInfo.state == 2) {
                    activity.ownerOnlyView.setVisibility(View.GONE);
                    activity.refundButton.setVisibility(View.GONE);
                    activity.actionLayout.setVisibility(View.VISIBLE);
                } else if (activity.orderInfo.state == 6) {
                    activity.ownerOnlyView.setVisibility(View.GONE);
                    activity.actionLayout.setVisibility(View.VISIBLE);
                }

                DialogUtil.imageLoader.displayImage(ApiRequests.photoUrl(activity.orderInfo.owner.userId), activity.avatarView);
                activity.nicknameText.setText(activity.orderInfo.owner.name);
                switch (activity.orderInfo.owner.sex) {
                    case 0:
                        activity.genderView.setText("女");
                        break;
                    case 1:
                        activity.genderView.setText("男");
                        break;
                }

                activity.ageView.setText(activity.getString(R.string.user_age, activity.orderInfo.owner.age));

            }

            activity.orderNoView.setText(activity.orderInfo.orderNo);
            activity.dateText.setText(activity.orderInfo.onTime);
            activity.originText.setText(activity.orderInfo.start);
            activity.destinationText.setText(activity.orderInfo.end);
            // Concatenating with an empty string turns amount into text for setText.
            activity.priceText.setText(activity.orderInfo.amount + "");
            activity.carTypeText.setText(activity.orderInfo.car);

            // States 0 to 7 each set a status label; any other state keeps the status and hint
            // texts from before.
            switch (activity.orderInfo.state) {
                case 0:
                    activity.statusText.setText("进行中");
                    activity.hintText.setText(activity.getResources().getString(R.string.order_in_process));
                    break;
                case 1:
                    activity.statusText.setText("取消拼车");
                    activity.hintText.setText(activity.getResources().getString(R.string.order_cancelled));
                    break;
                case 2:
                    activity.statusText.setText("已结束");
                    activity.actionLayout.setVisibility(View.GONE);
                    // Owner side of a finished order: a hint is chosen only when modifyTime is set
                    // and onTime is non-empty. A comparison result of 0 keeps the refund window
                    // hint; any other result reports the ride as complete.
                    if (AppConfig.userId == activity.orderInfo.owner.userId) {
                        if (activity.orderInfo.modifyTime != null && !"".equals(activity.orderInfo.onTime)) {
                            if (DateUtil.compareDateTimes(activity.orderInfo.startTime, activity.orderInfo.onTime) == 0) {
                                activity.hintText.setText("如未成功拼车，乘客24小时内可申请退款");
                            } else {
                                activity.hintText.setText("拼车已完成，订单结束");
                                activity.actionLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Passenger side of a finished order: if comparing startTime with onTime
                        // gives 0, the refund button appears as apply-for-refund with orderStatus
                        // 1. If it gives 1 the order is shown as finished; any other result just
                        // hides the action area. Example: a passenger in state 2 with result 0 has
                        // actionLayout shown by the role block, hidden at the start of this case
                        // and shown again here.
                        if (activity.orderInfo.replyTime != null && !"".equals(activity.orderInfo.onTime)) {
                            if (DateUtil.compareDateTimes(activity.orderInfo.startTime, activity.orderInfo.onTime) == 0) {
                                activity.actionLayout.setVisibility(View.VISIBLE);
                                activity.refundButton.setVisibility(View.VISIBLE);
                                activity.refundButton.setText("申请退款");
                                activity.orderStatus = 1;
                                activity.hintText.setText("如未成功拼车，24小时内可申请退款");
                            } else if (DateUtil.compareDateTimes(activity.orderInfo.startTime, activity.orderInfo.onTime) == 1) {
                                activity.hintText.setText("拼车已完成，订单结束");
                                activity.actionLayout.setVisibility(View.GONE);
                            } else {
                                activity.actionLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 3:
                    activity.statusText.setText("已申请退款");
                    if (AppConfig.userId == activity.orderInfo.owner.userId) {
                        activity.actionLayout.setVisibility(View.VISIBLE);
                        activity.payButton.setVisibility(View.VISIBLE);
                        activity.reportButton.setVisibility(View.VISIBLE);

                        // orderTime starts at -1, so a missing or empty replyTime skips the
                        // comparison and falls to the unhandled-refund hint.
                        int orderTime = -1;
                        if (activity.orderInfo.replyTime != null && !"".equals(activity.orderInfo.replyTime)) {
                            orderTime = DateUtil.compareDateTimes(activity.orderInfo.startTime, activity.orderInfo.replyTime);
                        }
                        // A result of 1 is shown as a completed refund: the status label changes
                        // and the pay and report buttons just shown are hidden again.
                        if (orderTime == 1) {
                            activity.hintText.setText("已退款给乘客，订单结束");
                            activity.statusText.setText("退款成功");
                            activity.payButton.setVisibility(View.GONE);
                            activity.reportButton.setVisibility(View.GONE);
                            activity.hintText.setText("已退款给乘客，订单结束");
                        } else {
                            activity.hintText.setText("乘客因'" + activity.orderInfo.remark + "'原因申请退款，24小时内未处理，视为同意退款");
                        }
                    } else {
                        // The passenger side compares with modifyTime instead of replyTime; if
                        // modifyTime is missing, orderTime stays -1 and the waiting-for-owner hint
                        // is shown.
                        int orderTime = -1;
                        if (activity.orderInfo.modifyTime != null && !"".equals(activity.orderInfo.modifyTime)) {
                            orderTime = DateUtil.compareDateTimes(activity.orderInfo.startTime, activity.orderInfo.modifyTime);
                        }
                        if (orderTime == 1) {
                            activity.statusText.setClickable(true);
                            activity.statusText.setFocusable(true);
                            activity.statusText.setText("退款成功");
                            activity.hintText.setText("车主已退款，订单结束");
                        } else {
                            activity.hintText.setText("正在申请退款，等待车主回复");
                        }
                    }
                    break;
                case 4:
                    // Agreed refund: only the hint wording differs between owner and passenger.
                    activity.statusText.setText("已同意退款");
                    if (AppConfig.userId == activity.orderInfo.owner.userId) {
                        activity.hintText.setText("已退款给乘客，订单结束");
                    } else {
                        activity.hintText.setText("车主已退款，订单结束");
                    }
                    break;
                case 5:
                    // Declared in the switch scope with the same -1 default as in case 3, so a
                    // missing modifyTime is treated as not finished.
                    int orderTime = -1;
                    if (activity.orderInfo.modifyTime != null && !"".equals(activity.orderInfo.modifyTime)) {
                        orderTime = DateUtil.compareDateTimes(activity.orderInfo.startTime, activity.orderInfo.modifyTime);
                    }
                    activity.statusText.setText("拒绝退款");
                    if (AppConfig.userId == activity.orderInfo.owner.userId) {
                        if (orderTime == 1) {
                            activity.hintText.setText("拼车已完成，订单结束");
                        } else {
                            activity.hintText.setText("拒绝退款，乘客24小时内可发起申述");
                        }
                    } else {
                        // A passenger in state 5 always gets the appeal button and orderStatus 2,
                        // even when the hint says the order has ended.
                        activity.actionLayout.setVisibility(View.VISIBLE);
                        activity.refundButton.setVisibility(View.VISIBLE);
                        activity.orderStatus = 2;
                        activity.refundButton.setText("发起申述");
                        if (orderTime == 1) {
                            activity.hintText.setText("拼车已完成，订单结束");
                        } else {
                            activity.hintText.setText("车主拒绝退款，24小时内可发起申述");
                        }
                    }
                    break;
                case 6:
                    // While an appeal is open the action area is hidden for both roles.
                    activity.statusText.setText("已申诉");
                    activity.actionLayout.setVisibility(View.GONE);
                    if (AppConfig.userId == activity.orderInfo.owner.userId) {
                        activity.hintText.setText("乘客发起申述，请耐心等待人工处理");
                    } else {
                        activity.hintText.setText("申述中，请耐心等待人工处理");
                    }
                    break;
                case 7:
                    // A closed appeal leaves the action area as the role block left it.
                    activity.statusText.setText("申诉已结束");
                    activity.hintText.setText("申述已经完成，订单结束");
                    break;
            }
        }
    }
}
