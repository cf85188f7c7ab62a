/*
 * Parses a user's public profile: sent and received counts, follow and blacklist flags, personal
 * details, and a list of NoticeMessage entries from "list".
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.NoticeMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class PassengerInfo
  extends JsonModel
{
  public String name;
  public String car;
  public int sentCount;
  public int age;
  public String home;
  public String work;
  public int receivedCount;
  /**
   * attended and blacklisted are true only when the server sends exactly 1 for isAtt or isBla; 0,
   * 2 or any other value reads as false.
   */
  public boolean attended;
  public boolean blacklisted;
  public int sex;
  public List items = new ArrayList();
  
  @Override
  public final void parse(JsonValue json)
  {
    // The base parse in JsonModel does nothing; the list node is fetched here, before the scalar
    // fields, but it is iterated last.
    super.parse(json);
    JsonValue listNode = json.getOrCreate("list");
    this.sentCount = json.getOrCreate("sNum").asInt();
    this.receivedCount = json.getOrCreate("rNum").asInt();
    this.attended = (json.getOrCreate("isAtt").asInt() == 1);
    this.blacklisted = (json.getOrCreate("isBla").asInt() == 1);
    this.name = json.getOrCreate("name").asString();
    this.age = json.getOrCreate("age").asInt();
    this.sex = json.getOrCreate("sex").asInt();
    this.car = json.getOrCreate("car").asString();
    this.home = json.getOrCreate("home").asString();
    this.work = json.getOrCreate("work").asString();
    Iterator iterator = listNode.iterator();
    while (iterator.hasNext())
    {
      NoticeMessage message = new NoticeMessage();
      message.load((JsonValue)iterator.next());
      this.items.add(message);
    }
  }
}
