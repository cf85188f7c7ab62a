/*
 * A TimerTask that runs on the timer's thread. Each firing reads userId and requestId from
 * AppConfig at that moment. Its callback reaches HomeActivity through this task's activity field.
 */
package com.pririvel.pinche.activitys;

import com.pririvel.pinche.api.RideApi;
import com.pririvel.pinche.utils.AppConfig;

/**
 * run() requests the ride detail for the pending requestId.
 */
final class HomeRefreshTimerTask extends java.util.TimerTask {

  final HomeActivity activity;

  HomeRefreshTimerTask(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    RideApi.getRequestDetail(AppConfig.userId, AppConfig.requestId, new HomeRequestDetailCallback(this));
  }

}
