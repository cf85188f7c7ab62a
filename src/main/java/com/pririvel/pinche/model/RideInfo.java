/*
 * Parses a ride: seat count, departure time from "ontime", start place, and each "list" element as
 * a RideRecord appended to items.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.RideRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class RideInfo
  extends JsonModel
{
  public int seats;
  public String onTime;
  public String start;
  /**
   * parse does not clear items, so parsing twice into one instance doubles the records.
   */
  public List items = new ArrayList();
  
  @Override
  public final void parse(JsonValue json)
  {
    this.seats = json.getOrCreate("seats").asInt();
    this.onTime = json.getOrCreate("ontime").asString();
    this.start = json.getOrCreate("start").asString();
    Iterator iterator = json.getOrCreate("list").iterator();
    while (iterator.hasNext())
    {
      RideRecord record = new RideRecord();
      record.load((JsonValue)iterator.next());
      this.items.add(record);
    }
  }
}
