package com.pririvel.pinche.model;

import org.a.a.a_2;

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
  
  /**
   * Every field is read from the nested "car" object, not from the top level of the reply.
   */
  @Override
  public final void parse(a_2 json)
  {
    json = json.b("car");
    this.brandId = json.b("brandID").b();
    this.modelId = json.b("modelID").b();
    this.colorId = json.b("colorID").b();
    this.model = json.b("model").d();
    this.color = json.b("color").d();
    this.mileage = json.b("mileage").b();
    // The server keys are "LPN" for the plate and "VIN" for the vehicle number.
    this.plateNumber = json.b("LPN").d();
    this.vin = json.b("VIN").d();
  }
}
