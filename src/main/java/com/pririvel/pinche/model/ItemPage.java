/*
 * Holds one page of payment records: parse loads each "list" element as a PaymentRecord and
 * appends it to items.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.PaymentRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

/**
 * 可分页查询的条目 list
 */
public final class ItemPage
  extends JsonModel
{
  public List items = new ArrayList();
  /**
   * parse never sets hasMore, page or pageSize, so callers keep the paging state themselves.
   */
  public boolean hasMore;
  public int page = 0;
  public int pageSize = 10;
  
  @Override
  public final void parse(JsonValue json)
  {
    Iterator iterator = json.getOrCreate("list").iterator();
    while (iterator.hasNext())
    {
      PaymentRecord record = new PaymentRecord();
      record.load((JsonValue)iterator.next());
      this.items.add(record);
    }
  }
}
