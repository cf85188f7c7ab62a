/*
 * Holds a trip parsed from a server response, with its owner, route path and member entries, and
 * answers two timing questions about it. parse fills the scalar fields and turns the "ontime"
 * string into a Date. isRecent and isNearby compare that Date with the current time, and isNearby
 * also measures the distance from the home or work address in AppConfig to lat and lng. parse does
 * not fill lat, lng or minutes.
 */
package com.pririvel.pinche.model;

import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.entity.GeoPoint;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.DateUtil;
import com.pririvel.pinche.utils.callbacks.TimeGap;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class TripInfo
  extends JsonModel
{
  public int cityId;
  public String departure;
  /**
   * Parsed from departure; it stays null when parsing fails, and isRecent then returns false.
   */
  private Date departureDate;
  public int inviteNum;
  public double lat;
  public double lng;
  public int minutes;
  public int seats;
  public String start;
  public int state = -1;
  public long lastUpdate = 0L;
  public List path = new ArrayList();
  public List items = new ArrayList();
  public List extras = new ArrayList();
  public boolean visible = true;
  public com.pririvel.pinche.entity.TripInfo route;
  public UserInfo owner = new UserInfo();
  /** The passenger screen's own entry in items (set by PTraceActivity). */
  public com.pririvel.pinche.entity.TripInfo myMember;
  /**
   * Largest distance from the chosen home or work address that isNearby still counts as near.
   */
  final double radius = 300.0D;
  
  @Override
  public final void parse(JsonValue json)
  {
    this.cityId = json.getOrCreate("cityID").asInt();
    this.departure = json.getOrCreate("ontime").asString();
    this.seats = json.getOrCreate("seats").asInt();
    this.state = json.getOrCreate("state").asInt();
    this.inviteNum = json.getOrCreate("inviteNum").asInt();
    try
    {
      this.departureDate = DateUtil.parseDateTime(this.departure);
    }
    catch (Exception ignored)
    {
      // an unparseable departure time leaves the date unset
    }
    this.start = json.getOrCreate("start").asString();
    // owner and path are replaced only when their keys are present, so a response without them
    // keeps the earlier values, while items is cleared on every parse.
    if (json.hasKey("owner"))
    {
      JsonValue ownerNode = json.getOrCreate("owner");
      this.owner.load(ownerNode);
    }
    if (json.hasKey("path"))
    {
      JsonValue pathNode = json.getOrCreate("path");
      this.path.clear();
      Iterator iterator = pathNode.iterator();
      while (iterator.hasNext())
      {
        JsonValue pointNode = (JsonValue)iterator.next();
        LatLng latLng = new LatLng(pointNode.getOrCreate("lat").asDouble(), pointNode.getOrCreate("lng").asDouble());
        this.path.add(latLng);
      }
    }
    JsonValue listNode = json.getOrCreate("list");
    this.items.clear();
    Iterator iterator = listNode.iterator();
    while (iterator.hasNext())
    {
      JsonValue itemNode = (JsonValue)iterator.next();
      com.pririvel.pinche.entity.TripInfo item = new com.pririvel.pinche.entity.TripInfo();
      item.load(itemNode);
      this.items.add(item);
    }
  }
  
  /**
   * Returns true if departure is no more than 5 minutes in the future. It is false when
   * the date is unknown.
   */
  public final boolean isRecent()
  {
    if (this.departureDate == null) {
      return false;
    }
    return new TimeGap(new Date(), this.departureDate).getMinutes() >= -5L;
  }
  
  public final boolean isNearby()
  {
    // timeUp becomes 1 once TimeGap(now, departure).getMinutes() is at least minutes / 60 with
    // integer division; for example, minutes = 150 gives a threshold of 2.
    int timeUp = 0;
    if (this.departureDate != null) {
      timeUp = new TimeGap(new Date(), this.departureDate).getMinutes() >= this.minutes / 60 ? 1 : 0;
    }
    // If the time test does not pass, the trip still counts as nearby when it is within radius of
    // the chosen address, has a departure date and has a positive gap.
    if (timeUp == 0)
    {
      // The work address is used for a morning departure and the home address otherwise.
      GeoPoint point = DateUtil.isMorning(this.departureDate) ? AppConfig.workAddress : AppConfig.homeAddress;
      double distance = LocationHolder.distance(point.lat, point.lng, this.lat, this.lng);
      // Example: a distance of 250 with a known date and a gap of 3 minutes returns true; a
      // distance of 300 or more, a null date, or a gap of 0 or less returns false.
      if ((!(distance < this.radius)) || (this.departureDate == null) || (new TimeGap(new Date(), this.departureDate).getMinutes() <= 0L)) {
        return false;
      }
    }
    return true;
  }
}
