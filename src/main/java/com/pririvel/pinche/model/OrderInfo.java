/*
 * Parses one order: scalar fields are read from the top-level object, then the nested "passenger"
 * and "owner" objects are loaded into the two BlacklistUserInfo instances.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.BlacklistUserInfo;

import org.json.JsonValue;

public final class OrderInfo
  extends JsonModel
{
  /**
   * Both user objects are created at construction so parse can load into them in place.
   */
  public BlacklistUserInfo passenger = new BlacklistUserInfo();
  public BlacklistUserInfo owner = new BlacklistUserInfo();
  public String orderNo;
  public String onTime;
  public int amount;
  public String start;
  public String end;
  public String car;
  public int state;
  public String remark;
  public String replyTime;
  public String modifyTime;
  public String startTime;
  
  @Override
  public final void parse(JsonValue json)
  {
    this.orderNo = json.getOrCreate("orderNo").asString();
    this.onTime = json.getOrCreate("ontime").asString();
    this.amount = json.getOrCreate("amount").asInt();
    this.start = json.getOrCreate("start").asString();
    this.end = json.getOrCreate("end").asString();
    this.car = json.getOrCreate("car").asString();
    this.state = json.getOrCreate("state").asInt();
    // The keys r_u_remark, r_u_time, r_m_time and s_time fill remark, replyTime, modifyTime and
    // startTime; onTime and startTime come from different keys ("ontime" and "s_time").
    this.remark = json.getOrCreate("r_u_remark").asString();
    this.replyTime = json.getOrCreate("r_u_time").asString();
    this.modifyTime = json.getOrCreate("r_m_time").asString();
    this.startTime = json.getOrCreate("s_time").asString();
    JsonValue passengerNode = json.getOrCreate("passenger");
    this.passenger.load(passengerNode);
    JsonValue ownerNode = json.getOrCreate("owner");
    this.owner.load(ownerNode);
  }
}
