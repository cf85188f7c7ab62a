package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.RideRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.a.a.a_2;

public final class RideInfo
  extends JsonModel
{
  public int seats;
  public String onTime;
  public String start;
  public List items = new ArrayList();
  
  /**
   * Trip summary fields plus one RideRecord for each entry of "list".
   */
  @Override
  public final void parse(a_2 json)
  {
    this.seats = json.b("seats").b();
    this.onTime = json.b("ontime").d();
    this.start = json.b("start").d();
    Iterator iterator = json.b("list").iterator();
    while (iterator.hasNext())
    {
      RideRecord record = new RideRecord();
      record.load((a_2)iterator.next());
      this.items.add(record);
    }
  }
}
