package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.GeoPoint;

import org.a.a.a_2;

public final class UserProfile
  extends JsonModel
{
  public String name;
  public int age;
  public int sex;
  public String avatarUri;
  public GeoPoint home = new GeoPoint();
  public GeoPoint work = new GeoPoint();
  
  /**
   * Personal fields come from the nested "info" object, while home and work sit at the top level.
   */
  @Override
  public final void parse(a_2 json)
  {
    a_2 info = json.b("info");
    this.name = info.b("name").d();
    this.sex = info.b("sex").b();
    this.age = info.b("age").b();
    this.avatarUri = info.b("iconUri").d();
    this.home.load(json.b("home"));
    this.work.load(json.b("work"));
  }
}
