/*
 * Describes one region crossing event: application, region, alias, event type, time, time zone,
 * user id and coordinates. getKeyValuePairs renders it as snake_case string pairs. toJson and
 * fromJson use camelCase keys, apart from latitude and longitude, so the two formats are not
 * interchangeable. apply leaves the device untouched, so the command only carries data.
 */
package com.melrerel.internal.api.command;

import com.melrerel.internal.model.Device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionStatus extends SetAttributes implements Serializable {


  /**
   * Snake_case keys for the pairs from getKeyValuePairs; only LATITUDE and LONGITUDE also serve as
   * JSON keys.
   */
  protected static final String APPLICATION_ID = "application_id";
  protected static final String VERSION = "version";
  protected static final String REGION_ID = "region_id";
  protected static final String ALIAS = "alias";
  protected static final String TIME_STAMP ="timeStamp";
  protected static final String TIME_ZONE = "time_zone";
  protected static final String EVENT_TYPE = "event_type";
  protected static final String DMC_USER_ID = "dmc_user_id";
  protected static final String LATITUDE = "latitude";
  protected static final String LONGITUDE = "longitude";
  protected static final String EVENT_KEY = "event_key";

  public static final String NAME = "RegionCrossing";

  private double latitude;
  private double longitude;

  protected String applicationId;
  protected int version;
  protected long regionId;
  protected String alias;
  protected int eventType;
  protected long timeStamp ;
  protected String timeZone ;
  protected String dmcUserId;
  protected String eventKey;

  /**
   * Leaves every field at its Java default: null strings and zero numbers.
   */
  public RegionStatus() {

  }

  public RegionStatus(String applicationId, int version, long regionId, String alias, int eventType, long timeStamp, String timeZone, String dmcUserId, double latitude, double longitude ) {
    this.applicationId = applicationId;
    this.version = version;
    this.regionId = regionId;
    this.alias = alias;
    this.eventType = eventType;
    this.timeStamp = timeStamp;
    this.timeZone = timeZone;
    this.dmcUserId = dmcUserId;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public Map<String, String> getKeyValuePairs() {
    // Numbers become text through String.valueOf, e.g. latitude 12.5 becomes "12.5". String fields
    // go in as they are and may be null.
    HashMap map = new HashMap();
    map.put( VERSION, String.valueOf( version ) );
    map.put( APPLICATION_ID, applicationId );
    map.put( REGION_ID, String.valueOf( regionId ) );
    map.put( ALIAS, alias );
    map.put( EVENT_TYPE, String.valueOf( eventType ) );
    map.put( TIME_STAMP, String.valueOf(timeStamp) );
    map.put( TIME_ZONE, timeZone );
    map.put( DMC_USER_ID, dmcUserId );
    map.put( LATITUDE, String.valueOf( latitude));
    map.put( LONGITUDE, String.valueOf( longitude));

    return map;
  }

  /**
   * Parses the camelCase JSON written by toJson. It returns null for null or empty input, and when
   * JSONException is thrown, for example by invalid JSON or a non-numeric version, after printing
   * the stack trace.
   */
  public static RegionStatus fromJson(String jsonString){


    if(jsonString != null && !jsonString.isEmpty()){
      try {
        JSONObject jso = new JSONObject(jsonString);

        // A missing key falls back to "" for text and 0 for numbers instead of failing.
        String applicationId = jso.has( "applicationId" ) ? jso.getString("applicationId") : "";
        int version = jso.has( "version" ) ? jso.getInt("version") : 0;
        long regionId =jso.has( "regionId" ) ? jso.getLong("regionId") : 0;
        String alias =jso.has( "alias" ) ? jso.getString("alias") : "";
        int eventType =jso.has( "eventType" ) ? jso.getInt("eventType") : 0;
        long timeStamp =jso.has( "timeStamp" ) ? jso.getLong("timeStamp") : 0;
        String timeZone =jso.has( "timeZone" ) ? jso.getString("timeZone") : "";
        String dmcUserId =jso.has( "dmcUserId" ) ? jso.getString("dmcUserId") : "";
        // Latitude and longitude reuse the snake_case constants because those JSON keys are the
        // same in both formats.
        double latitude = jso.has( LATITUDE ) ? jso.getDouble( LATITUDE ) : 0.0;
        double longitude =jso.has( LONGITUDE ) ? jso.getDouble( LONGITUDE ) : 0.0;

        return new RegionStatus(applicationId,version,regionId,alias,eventType,timeStamp, timeZone,dmcUserId, latitude, longitude);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * Writes the same camelCase keys that fromJson reads. org.json drops a key whose value is null,
   * so a null alias comes back as "" after a round trip through fromJson.
   */
  public String toJson() {
    JSONObject jso = new JSONObject();
    try {
       jso.put( LATITUDE, latitude);
       jso.put( LONGITUDE, longitude);
      jso.put("applicationId",applicationId);
      jso.put("version",version);
      jso.put("regionId",regionId);
      jso.put("alias",alias);
      jso.put("eventType",eventType);
      jso.put("timeStamp",timeStamp);
      jso.put("timeZone",timeZone);
      jso.put("dmcUserId",dmcUserId);

      return jso.toString();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return null;
  }


  @Override
  public Device apply(Device currentState) {
    // The state is returned unchanged.
    return currentState;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public String getApplicationId() {
    return applicationId;
  }

  public int getVersion() {
    return version;
  }

  public long getRegionId() {
    return regionId;
  }

  public String getAlias() {
    return alias;
  }

  public int getEventType() {
    return eventType;
  }

  public long getTimeStamp() {
    return timeStamp;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public String getDmcUserId() {
    return dmcUserId;
  }

  public String getEventKey() {
    return eventKey;
  }

  @Override
  protected String getCommandType() {
    return NAME;
  }
}
