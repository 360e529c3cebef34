package com.renvibex.moldyun.view.wheelview;

/**
 * An address picked with AddressInitTask: province, city, area and the area's code.
 */
public class LocationData {
    public String province;
    public String city;
    public String area;
    public String Idcode;
}
