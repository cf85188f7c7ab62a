package com.pririvel.pinche.model;

import android.util.Log;

import com.pririvel.pinche.entity.SortableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.a.a.a_2;

public final class CarBrandList
  extends JsonModel
{
  public List brands = new ArrayList();
  
  /**
   * Each entry of "list" becomes a SortableItem, appended to brands in server order.
   */
  @Override
  public final void parse(a_2 json)
  {
    a_2 listNode = json.b("list");
    // Logs the raw list at error level on every parse.
    Log.e("CarBrandsViewModel", "返回的车品牌>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + listNode.d());
    Iterator iterator = listNode.iterator();
    while (iterator.hasNext())
    {
      SortableItem item = new SortableItem();
      item.load((a_2)iterator.next());
      this.brands.add(item);
    }
  }
}
