/*
 * Splits a route response into an owner part and a passenger part: first the owner's id and
 * ordered path of LatLng points, then the passenger's id with its start and end points.
 */
package com.pririvel.pinche.model;

import com.baidu.mapapi.model.LatLng;
import com.pririvel.pinche.entity.GeoPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JsonValue;

public final class RouteInfo
  extends JsonModel
{
  public long ownerId;
  public List path = new ArrayList();
  public long passengerId;
  public GeoPoint start = new GeoPoint();
  public GeoPoint end = new GeoPoint();
  
  @Override
  public final void parse(JsonValue json)
  {
    JsonValue ownerNode = json.getOrCreate("owner");
    this.ownerId = ownerNode.getOrCreate("userID").asLong();
    Iterator iterator = ownerNode.getOrCreate("path").iterator();
    while (iterator.hasNext())
    {
      JsonValue pointNode = (JsonValue)iterator.next();
      LatLng latLng = new LatLng(pointNode.getOrCreate("lat").asDouble(), pointNode.getOrCreate("lng").asDouble());
      this.path.add(latLng);
    }
    // Rebinds json to the passenger node, so the remaining reads come from there.
    json = json.getOrCreate("passenger");
    this.passengerId = json.getOrCreate("userID").asLong();
    this.start.load(json.getOrCreate("start"));
    this.end.load(json.getOrCreate("end"));
  }
}
