package com.pririvel.pinche.activitys;

import android.os.Handler;
import android.os.Message;

import com.pririvel.using.chat.receiver.NewMessageReceiver;

/**
 * The four 655xx message codes all refresh home. A new chat message shows the trip state again
 * and starts the request poll if none runs.
 */
final class HomeMessageHandler extends Handler {

  final HomeActivity activity;

  HomeMessageHandler(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 65545
        || msg.what == 65552
        || msg.what == 65538
        || msg.what == 65553) {
      activity.refreshHome();
    } else if (msg.what == NewMessageReceiver.MSG_NEW_MESSAGE) {
      activity.refreshTripAndPoll();
    }
  }
}
