/*
 * Parses a car brand response: the whole "list" node is logged, then each element is loaded into a
 * new SortableItem and appended to brands in array order.
 */
package com.pririvel.pinche.model;

import android.util.Log;

import com.pririvel.pinche.entity.SortableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class CarBrandList
  extends JsonModel
{
  /**
   * parse appends without clearing, so reusing one instance accumulates brands.
   */
  public List brands = new ArrayList();
  
  @Override
  public final void parse(JsonValue json)
  {
    JsonValue listNode = json.getOrCreate("list");
    Log.e("CarBrandsViewModel", "返回的车品牌>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + listNode.asString());
    Iterator iterator = listNode.iterator();
    while (iterator.hasNext())
    {
      SortableItem item = new SortableItem();
      item.load((JsonValue)iterator.next());
      this.brands.add(item);
    }
  }
}
