/*
 * Loads each element of the "list" array as an InviteRequest and appends it to items; items is not
 * cleared, so repeated parses accumulate.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.InviteRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class OrderList
  extends JsonModel
{
  public List items = new ArrayList();
  
  @Override
  public final void parse(JsonValue json)
  {
    Iterator iterator = json.getOrCreate("list").iterator();
    while (iterator.hasNext())
    {
      InviteRequest request = new InviteRequest();
      request.load((JsonValue)iterator.next());
      this.items.add(request);
    }
  }
}
