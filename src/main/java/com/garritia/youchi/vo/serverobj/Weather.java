/*
 * Temperature, humidity and aqi, all kept as Strings, so they are shown as received and this class
 * does no unit conversion.
 */
package com.garritia.youchi.vo.serverobj;

/**
 * Weather shown on the private-customization page.
 */
public class Weather {
    private String temperature;
    private String humidity;
    private String aqi;

    public String getTemperature() {
        return temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getAqi() {
        return aqi;
    }
}
