package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import org.a.a.a_2;

public final class OrderPeerDetail
  extends JsonModel
{
  public UserInfo user = new UserInfo();
  public int star;
  public String start;
  public String end;
  public String onTime;
  public String car;
  public String plateNumber;
  public int seatNumber;
  public int amount;
  
  /**
   * amount is read at the top level, and every other field comes from the other party's node.
   */
  @Override
  public final void parse(a_2 json)
  {
    this.amount = json.b("amount").b();
    // A passenger sees the owner's side, an owner sees the passenger's side
    a_2 peer;
    // This depends on the global role at parse time, so the role has to be set before parsing.
    if (AppConfig.userRole == UserRole.Passenger) {
      peer = json.b("owner");
    } else {
      peer = json.b("passenger");
    }
    this.user.load(peer);
    this.star = peer.b("star").b();
    this.start = peer.b("start").d();
    this.end = peer.b("end").d();
    this.onTime = peer.b("ontime").d();
    this.car = peer.b("car").d();
    this.plateNumber = peer.b("LPN").d();
    // The seat count comes from the "sNum" key.
    this.seatNumber = peer.b("sNum").b();
  }
}
