package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.OrderDetail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.a.a.a_2;

public final class TotalList
  extends JsonModel
{
  public int total;
  public List items = new ArrayList();
  public boolean hasMore;
  public int page = 0;
  public int pageSize = 10;
   
  @Override
  public final void parse(a_2 json)
  {
    this.total = json.b("total").b();
    Iterator iterator = json.b("list").iterator();
    while (iterator.hasNext())
    {
      OrderDetail detail = new OrderDetail();
      detail.load((a_2)iterator.next());
      this.items.add(detail);
    }
  }
}
