/*
 * Reads a car description into flat fields for brand, model, color, mileage, plate number and VIN.
 */
package com.pririvel.pinche.model;

import org.json.JsonValue;

public final class CarInfo
  extends JsonModel
{
  public int brandId;
  public int modelId;
  public String model;
  public int colorId;
  public String color;
  public int mileage;
  public String plateNumber;
  public String vin;
  
  @Override
  public final void parse(JsonValue json)
  {
    // Every field comes from the nested "car" object, not the top level; the parameter is
    // reassigned so all later reads use that node.
    json = json.getOrCreate("car");
    this.brandId = json.getOrCreate("brandID").asInt();
    this.modelId = json.getOrCreate("modelID").asInt();
    this.colorId = json.getOrCreate("colorID").asInt();
    this.model = json.getOrCreate("model").asString();
    this.color = json.getOrCreate("color").asString();
    this.mileage = json.getOrCreate("mileage").asInt();
    this.plateNumber = json.getOrCreate("LPN").asString();
    this.vin = json.getOrCreate("VIN").asString();
  }
}
