package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.RoutePath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.a.a.a_2;

public final class PoolList
  extends JsonModel
{
  public int cityId;
  public long poolId;
  public List items = new ArrayList();
  public RoutePath detail;
  
  /**
   * The pool and city ids are read, then each route in "list" is appended to items. detail is not
   * filled by parse.
   */
  @Override
  public final void parse(a_2 json)
  {
    this.cityId = json.b("cityID").b();
    this.poolId = json.b("poolID").c();
    Iterator iterator = json.b("list").iterator();
    while (iterator.hasNext())
    {
      RoutePath routePath = new RoutePath();
      routePath.load((a_2)iterator.next());
      this.items.add(routePath);
    }
  }
}
