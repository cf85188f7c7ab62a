/*
 * Parses a page of orders: total comes from the server's "total" field, and each "list" element is
 * loaded as an OrderDetail into items.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.OrderDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class TotalList
  extends JsonModel
{
  public int total;
  public List items = new ArrayList();
  /**
   * parse does not touch hasMore, page or pageSize; callers manage them.
   */
  public boolean hasMore;
  public int page = 0;
  public int pageSize = 10;
   
  @Override
  public final void parse(JsonValue json)
  {
    this.total = json.getOrCreate("total").asInt();
    Iterator iterator = json.getOrCreate("list").iterator();
    while (iterator.hasNext())
    {
      OrderDetail detail = new OrderDetail();
      detail.load((JsonValue)iterator.next());
      this.items.add(detail);
    }
  }
}
