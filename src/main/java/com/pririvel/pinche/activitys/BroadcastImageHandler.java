/*
 * Runs on the handler's looper. For message code 1023 only, it opens DisplayImageActivity and
 * passes the message object as the "img_url" string extra. Other codes are dropped, and a
 * non-String object throws on the cast.
 */
package com.pririvel.pinche.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class BroadcastImageHandler extends Handler {

  final BroadcastActivity activity;

  BroadcastImageHandler(BroadcastActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 1023) {
      Intent intent = new Intent(activity, DisplayImageActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("img_url", (String) msg.obj);
      intent.putExtras(bundle);
      activity.startActivity(intent);
    }
  }
}
