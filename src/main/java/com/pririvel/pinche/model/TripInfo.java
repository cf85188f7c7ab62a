package com.pririvel.pinche.model;

import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.entity.GeoPoint;
import com.pririvel.pinche.entity.TripItem;
import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.OrderStatusUtils;
import com.pririvel.pinche.utils.time.TimeDiff;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.a.a.a_2;

public final class TripInfo
  extends JsonModel
{
  public int cityId;
  public String departure;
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
  public TripItem route;
  public UserInfo owner = new UserInfo();
  final double radius = 300.0D;
  
  /**
   * path is only replaced when the reply has "path", and owner is only loaded when it has "owner".
   * items is always rebuilt.
   */
  @Override
  public final void parse(a_2 json)
  {
    this.cityId = json.b("cityID").b();
    this.departure = json.b("ontime").d();
    this.seats = json.b("seats").b();
    this.state = json.b("state").b();
    this.inviteNum = json.b("inviteNum").b();
    try
    {
      // If the time cannot be parsed, departureDate stays as it was, or null on the first parse.
      this.departureDate = OrderStatusUtils.parseDate(this.departure);
    }
    catch (Exception ignored)
    {
      // an unparseable departure time leaves the date unset
    }
    this.start = json.b("start").d();
    if (json.a("owner"))
    {
      a_2 ownerNode = json.b("owner");
      this.owner.load(ownerNode);
    }
    if (json.a("path"))
    {
      a_2 pathNode = json.b("path");
      this.path.clear();
      Iterator iterator = pathNode.iterator();
      while (iterator.hasNext())
      {
        a_2 pointNode = (a_2)iterator.next();
        LatLng latLng = new LatLng(pointNode.b("lat").a(), pointNode.b("lng").a());
        this.path.add(latLng);
      }
    }
    a_2 listNode = json.b("list");
    this.items.clear();
    Iterator iterator = listNode.iterator();
    while (iterator.hasNext())
    {
      a_2 itemNode = (a_2)iterator.next();
      TripItem item = new TripItem();
      item.load(itemNode);
      this.items.add(item);
    }
  }
  
  /**
   * Returns true if departure is no more than 5 units of TimeDiff in the past. It is false when
   * the date is unknown.
   */
  public final boolean isRecent()
  {
    if (this.departureDate == null) {
      return false;
    }
    return new TimeDiff(new Date(), this.departureDate).diff() >= -5L;
  }
  
  public final boolean isNearby()
  {
    int i = 0;
    if (this.departureDate != null) {
      // minutes / 60 is integer division: for example, 90 minutes gives a threshold of 1 and 59
      // minutes gives 0.
      i = new TimeDiff(new Date(), this.departureDate).diff() >= this.minutes / 60 ? 1 : 0;
    }
    if (i == 0)
    {
      // pointB is used when departure is today and pointA otherwise.
      GeoPoint point = OrderStatusUtils.isToday(this.departureDate) ? AppConfig.pointB : AppConfig.pointA;
      double d = LocationHolder.distance(point.lat, point.lng, this.lat, this.lng);
      // Falling back requires being within 300 of the chosen point and a known departure with a
      // positive difference.
      if ((!(d < 300.0D)) || (this.departureDate == null) || (new TimeDiff(new Date(), this.departureDate).diff() <= 0L)) {
        return false;
      }
    }
    return true;
  }
}
