/*
 * Fills one order from a reply node according to AppConfig.role at parse time: user and the trip
 * fields come from the other party's node, driver always from "owner", and amount from the top
 * level.
 */
package com.pririvel.pinche.model;

import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.UserRole;

import org.json.JsonValue;

public final class OrderDetail
  extends JsonModel
{
  public UserInfo user = new UserInfo();
  /** The owner's side of the order, whatever the current role. */
  public UserInfo driver = new UserInfo();
  public int star;
  public String start;
  public String end;
  public String onTime;
  public String car;
  public String plateNumber;
  public int seatNumber;
  public int amount;
  
  @Override
  public final void parse(JsonValue json)
  {
    this.amount = json.getOrCreate("amount").asInt();
    // A passenger sees the owner's side, an owner sees the passenger's side
    JsonValue peer;
    // Any role other than Passenger, UserRole.NEW included, reads the "passenger" node.
    if (AppConfig.role == UserRole.Passenger) {
      peer = json.getOrCreate("owner");
    } else {
      peer = json.getOrCreate("passenger");
    }
    this.user.load(peer);
    this.driver.load(json.getOrCreate("owner"));
    // These come from peer, so for an owner they describe the passenger's entry.
    this.star = peer.getOrCreate("star").asInt();
    this.start = peer.getOrCreate("start").asString();
    this.end = peer.getOrCreate("end").asString();
    this.onTime = peer.getOrCreate("ontime").asString();
    this.car = peer.getOrCreate("car").asString();
    this.plateNumber = peer.getOrCreate("LPN").asString();
    this.seatNumber = peer.getOrCreate("sNum").asInt();
  }
}
