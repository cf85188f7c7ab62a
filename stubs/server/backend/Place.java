// Backend stand-in: a named point (home, work, start, end ...).
package backend;

public final class Place {
    public double lat;
    public double lng;
    public String name = "";

    public Place() {
    }

    public Place(double lat, double lng, String name) {
        this.lat = lat;
        this.lng = lng;
        this.name = name == null ? "" : name;
    }

    public boolean isSet() {
        return name != null && name.length() > 0;
    }
}
