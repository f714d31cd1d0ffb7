// Stand-in for the Baidu location SDK's BDLocation, which no registry here serves: a located
// place, with only the members that the app reads and sets.
package com.baidu.location;

public class BDLocation {
    private String city = "";
    private String district = "";
    private double latitude;
    private double longitude;

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
