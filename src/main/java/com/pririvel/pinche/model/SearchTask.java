/*
 * Runs one contact search on its own thread: an empty query takes all contacts, any other query is
 * run through filterContacts, and the result goes into the index's searchResults before the
 * handler is notified.
 */
package com.pririvel.pinche.model;

import android.os.Handler;
import android.text.TextUtils;

final class SearchTask
  implements Runnable
{
  final ContactIndex index;
  final String query;
  final int requestId;
  final Handler handler;
  
  SearchTask(ContactIndex index, String query, int requestId, Handler handler)
  {
    this.index = index;
    this.query = query;
    this.requestId = requestId;
    this.handler = handler;
  }
  
  @Override
  public final void run()
  {
    if (TextUtils.isEmpty(this.query))
    {
      this.index.searchResults = this.index.contacts;
      // Only the most recent search reports back
      if (this.requestId == ContactIndex.latestRequest) {
        ContactIndex.notifyFinished(this.handler);
      }
      return;
    }
    // A superseded search still writes searchResults; only its notification is suppressed.
    this.index.searchResults = ContactIndex.filterContacts(this.query, this.index.contacts);
    if (this.requestId == ContactIndex.latestRequest) {
      ContactIndex.notifyFinished(this.handler);
    }
  }
}
