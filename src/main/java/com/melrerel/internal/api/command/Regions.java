/*
 * Requests geographic regions for an application version and position, and carries the resulting
 * RegionsData onto the device. The first two constructors build the request; the RegionsData
 * constructor or fromJson supplies the result that apply stores.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.command.Command;
import com.melrerel.internal.geo.RegionsData;
import com.melrerel.internal.model.Device;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Regions extends Command<Device> {

  protected static final String Application_Id = "application_id";
  protected static final String GEO_VERSION = "version";
  protected static final String LATITUDE = "latitude";
  protected static final String LONGITUDE = "longitude";
  protected static final String PAGE_SIZE = "page_size";
  public static final String NAME = "GetRegions";

  /**
   * Stays null for commands built with the version-based constructors, so applying one of those
   * sets null region data on the device.
   */
  RegionsData regionsData;
  protected double longitude = 0;
  protected double latitude = 0;
  protected int version;
  protected String applicationId;

  /**
   * Latitude and longitude stay at 0 here, so the request reports position 0,0.
   */
  public Regions(int version, String app_id) {

    this.version =version;
    applicationId =app_id;

  }

  public Regions(int version, String APPID, double longitude, double latitude) {

    this.version = version;
    this.applicationId = APPID;
    this.longitude = longitude;
    this.latitude = latitude;
  }

  /**
   * Version and application id keep their defaults here: 0 and null.
   */
  public Regions(RegionsData regionsData) {
    this.regionsData = regionsData;
  }

  private Regions() {
  }

  public Map getKeyValuePairs() {
    HashMap fields = new HashMap();

    fields.put(GEO_VERSION , String.valueOf(version) );
    fields.put( LATITUDE , String.valueOf( latitude) );
    fields.put( LONGITUDE , String.valueOf( longitude));
    fields.put( Application_Id , applicationId);
    // Page size is fixed at 50 for every request.
    fields.put( PAGE_SIZE , String.valueOf( 50 ) );

    return fields;
  }

  @Override
  public Device apply(Device deviceData) {
    deviceData.setRegionsData(regionsData);
    return deviceData;
  }

  /**
   * Builds and returns a new instance through the private constructor and does not change this
   * one. It returns null for null or empty input or on JSONException.
   */
  public Regions fromJson(String jsonString) {

    if(jsonString != null && !jsonString.isEmpty()){
      try {
        Regions regions = new Regions();
        RegionsData data = new RegionsData();

        JSONObject jso = new JSONObject(jsonString);
        regions.applicationId = jso.has( "applicationId" ) ? jso.getString("applicationId") : null;
        regions.latitude = jso.has( "latitude" ) ? jso.getDouble("latitude") : 0.0;
        regions.longitude = jso.has( "longitude" ) ? jso.getDouble("longitude") : 0.0;
        regions.version = jso.has( "version" ) ? jso.getInt("version") : 0;
        // The nested value is read as a string and parsed by a fresh RegionsData; without the key
        // the region data stays null.
        regions.regionsData =jso.has( "regionsData" ) ? data.fromJson(jso.getString( "regionsData" )) : null;

        return regions;
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }


}
