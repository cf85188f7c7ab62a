/*
 * Loads each element of the "list" array as a LogoItem, in order, and appends it to items;
 * repeated parse calls keep adding to the same list.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.LogoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class RecordList
  extends JsonModel
{
  public List items = new ArrayList();
  
  @Override
  public final void parse(JsonValue json)
  {
    Iterator iterator = json.getOrCreate("list").iterator();
    while (iterator.hasNext())
    {
      LogoItem item = new LogoItem();
      item.load((JsonValue)iterator.next());
      this.items.add(item);
    }
  }
}
