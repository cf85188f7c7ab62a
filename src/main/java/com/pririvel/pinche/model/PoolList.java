/*
 * Parses a pool: its city and pool ids, plus each "list" element loaded as a RoutePath into items.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.RoutePath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class PoolList
  extends JsonModel
{
  public int cityId;
  public long poolId;
  public List items = new ArrayList();
  /**
   * parse never assigns detail, so it stays null after parsing.
   */
  public RoutePath detail;
  
  @Override
  public final void parse(JsonValue json)
  {
    this.cityId = json.getOrCreate("cityID").asInt();
    this.poolId = json.getOrCreate("poolID").asLong();
    Iterator iterator = json.getOrCreate("list").iterator();
    while (iterator.hasNext())
    {
      RoutePath routePath = new RoutePath();
      routePath.load((JsonValue)iterator.next());
      this.items.add(routePath);
    }
  }
}
