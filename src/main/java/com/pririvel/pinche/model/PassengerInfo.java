package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.NoticeMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.a.a.a_2;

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
  public boolean attended;
  public boolean blacklisted;
  public int sex;
  public List items = new ArrayList();
  
  @Override
  public final void parse(a_2 json)
  {
    // The base parse does nothing, so this call only matters if the hierarchy changes.
    super.parse(json);
    a_2 listNode = json.b("list");
    this.sentCount = json.b("sNum").b();
    this.receivedCount = json.b("rNum").b();
    // The flags are true only when the value is exactly 1.
    this.attended = (json.b("isAtt").b() == 1);
    this.blacklisted = (json.b("isBla").b() == 1);
    this.name = json.b("name").d();
    this.age = json.b("age").b();
    this.sex = json.b("sex").b();
    this.car = json.b("car").d();
    this.home = json.b("home").d();
    this.work = json.b("work").d();
    // Each entry of "list" becomes a NoticeMessage, appended after the scalar fields are read.
    Iterator iterator = listNode.iterator();
    while (iterator.hasNext())
    {
      NoticeMessage message = new NoticeMessage();
      message.load((a_2)iterator.next());
      this.items.add(message);
    }
  }
}
