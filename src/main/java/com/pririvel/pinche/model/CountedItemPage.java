/*
 * Loads each "list" element as a NoticeMessage into items, then sets total from the item count
 * rather than from a server-sent total.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.NoticeMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class CountedItemPage
  extends JsonModel
{
  public int total = 0;
  public List items = new ArrayList();
  public boolean hasMore;
  public int pageSize = 10;
  
  @Override
  public final void parse(JsonValue json)
  {
    Iterator iterator = json.getOrCreate("list").iterator();
    while (iterator.hasNext())
    {
      NoticeMessage message = new NoticeMessage();
      message.load((JsonValue)iterator.next());
      this.items.add(message);
    }
    // total counts every item held so far, including items from earlier parse calls on this
    // instance, because items is never cleared.
    this.total = this.items.size();
  }
}
