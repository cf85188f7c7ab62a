/*
 * Parses a user profile: name, sex, age and avatar URI come from the nested "info" object, and the
 * home and work points come from the top-level "home" and "work".
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.GeoPoint;

import org.json.JsonValue;

public final class UserProfile
  extends JsonModel
{
  public String name;
  public int age;
  public int sex;
  public String avatarUri;
  /**
   * Both points are created at construction so parse loads them in place.
   */
  public GeoPoint home = new GeoPoint();
  public GeoPoint work = new GeoPoint();
  
  @Override
  public final void parse(JsonValue json)
  {
    JsonValue info = json.getOrCreate("info");
    this.name = info.getOrCreate("name").asString();
    this.sex = info.getOrCreate("sex").asInt();
    this.age = info.getOrCreate("age").asInt();
    this.avatarUri = info.getOrCreate("iconUri").asString();
    this.home.load(json.getOrCreate("home"));
    this.work.load(json.getOrCreate("work"));
  }
}
