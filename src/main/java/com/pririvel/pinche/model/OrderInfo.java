package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.BlacklistUserInfo;

import org.a.a.a_2;

public final class OrderInfo
  extends JsonModel
{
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
  
  /**
   * Top-level order fields are read first, then the passenger and owner sub-objects.
   */
  @Override
  public final void parse(a_2 json)
  {
    this.orderNo = json.b("orderNo").d();
    this.onTime = json.b("ontime").d();
    this.amount = json.b("amount").b();
    this.start = json.b("start").d();
    this.end = json.b("end").d();
    this.car = json.b("car").d();
    this.state = json.b("state").b();
    // The r_u_ and r_m_ keys are mapped to remark, reply time and modify time.
    this.remark = json.b("r_u_remark").d();
    this.replyTime = json.b("r_u_time").d();
    this.modifyTime = json.b("r_m_time").d();
    this.startTime = json.b("s_time").d();
    a_2 passengerNode = json.b("passenger");
    this.passenger.load(passengerNode);
    a_2 ownerNode = json.b("owner");
    this.owner.load(ownerNode);
  }
}
