// Backend stand-in: a user's car as the stand-in keeps it (U.0.5 saves it, U.0.9 reads it).
package backend;

/** Ids from the car catalogue ({@link CarCatalog}), mileage in km, plate (LPN) and VIN as typed. */
public final class Car {
    public int brandId;
    public int modelId;
    public int colorId;
    public int mileage;
    public String plate = "";
    public String vin = "";
}
