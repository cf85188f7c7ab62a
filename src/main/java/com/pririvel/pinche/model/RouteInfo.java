package com.pririvel.pinche.model;

import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.entity.GeoPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.a.a.a_2;

public final class RouteInfo
  extends JsonModel
{
  public long ownerId;
  public List path = new ArrayList();
  public long passengerId;
  public GeoPoint start = new GeoPoint();
  public GeoPoint end = new GeoPoint();
  
  /**
   * The owner's path is kept as a list of map points, and the passenger's start and end as
   * GeoPoints.
   */
  @Override
  public final void parse(a_2 json)
  {
    a_2 ownerNode = json.b("owner");
    this.ownerId = ownerNode.b("userID").c();
    Iterator iterator = ownerNode.b("path").iterator();
    while (iterator.hasNext())
    {
      a_2 pointNode = (a_2)iterator.next();
      // Each point needs both a "lat" and a "lng" key.
      LatLng latLng = new LatLng(pointNode.b("lat").a(), pointNode.b("lng").a());
      this.path.add(latLng);
    }
    // json is reassigned here, so any reads after this point come from the passenger node.
    json = json.b("passenger");
    this.passengerId = json.b("userID").c();
    this.start.load(json.b("start"));
    this.end.load(json.b("end"));
  }
}
