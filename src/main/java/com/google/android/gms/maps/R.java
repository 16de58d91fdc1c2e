package com.google.android.gms.maps;

public final class R
{
  private R() {}

  public static final class attr
  {
    public static int ambientEnabled = 2130903093;
    public static int backgroundColor = 2130903118;
    public static int cameraBearing = 2130903203;
    public static int cameraMaxZoomPreference = 2130903204;
    public static int cameraMinZoomPreference = 2130903205;
    public static int cameraTargetLat = 2130903206;
    public static int cameraTargetLng = 2130903207;
    public static int cameraTilt = 2130903208;
    public static int cameraZoom = 2130903209;
    public static int latLngBoundsNorthEastLatitude = 2130903748;
    public static int latLngBoundsNorthEastLongitude = 2130903749;
    public static int latLngBoundsSouthWestLatitude = 2130903750;
    public static int latLngBoundsSouthWestLongitude = 2130903751;
    public static int liteMode = 2130903850;
    public static int mapId = 2130903855;
    public static int mapType = 2130903856;
    public static int uiCompass = 2130904442;
    public static int uiMapToolbar = 2130904443;
    public static int uiRotateGestures = 2130904444;
    public static int uiScrollGestures = 2130904445;
    public static int uiScrollGesturesDuringRotateOrZoom = 2130904446;
    public static int uiTiltGestures = 2130904447;
    public static int uiZoomControls = 2130904448;
    public static int uiZoomGestures = 2130904449;
    public static int useViewLifecycle = 2130904456;
    public static int zOrderOnTop = 2130904494;

    private attr() {}
  }
  
  public static final class id
  {
    public static int hybrid = 2131296687;
    public static int none = 2131297115;
    public static int normal = 2131297116;
    public static int satellite = 2131297243;
    public static int terrain = 2131297343;

    private id() {}
  }
  
  public static final class styleable
  {
    public static int[] MapAttrs = {2130903093, 2130903118, 2130903203, 2130903204, 2130903205, 2130903206,
        2130903207, 2130903208, 2130903209, 2130903748, 2130903749, 2130903750, 2130903751, 2130903850,
        2130903855, 2130903856, 2130904442, 2130904443, 2130904444, 2130904445, 2130904446, 2130904447,
        2130904448, 2130904449, 2130904456, 2130904494};
    public static int MapAttrs_ambientEnabled;
    public static int MapAttrs_backgroundColor;
    public static int MapAttrs_cameraBearing;
    public static int MapAttrs_cameraMaxZoomPreference;
    public static int MapAttrs_cameraMinZoomPreference;
    public static int MapAttrs_cameraTargetLat;
    public static int MapAttrs_cameraTargetLng;
    public static int MapAttrs_cameraTilt;
    public static int MapAttrs_cameraZoom;
    public static int MapAttrs_latLngBoundsNorthEastLatitude;
    public static int MapAttrs_latLngBoundsNorthEastLongitude;
    public static int MapAttrs_latLngBoundsSouthWestLatitude;
    public static int MapAttrs_latLngBoundsSouthWestLongitude;
    public static int MapAttrs_liteMode;
    public static int MapAttrs_mapId;
    public static int MapAttrs_mapType;
    public static int MapAttrs_uiCompass;
    public static int MapAttrs_uiMapToolbar;
    public static int MapAttrs_uiRotateGestures;
    public static int MapAttrs_uiScrollGestures;
    public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom;
    public static int MapAttrs_uiTiltGestures;
    public static int MapAttrs_uiZoomControls;
    public static int MapAttrs_uiZoomGestures;
    public static int MapAttrs_useViewLifecycle;
    public static int MapAttrs_zOrderOnTop;
    
    static
    {
      MapAttrs_ambientEnabled = 0;
      MapAttrs_backgroundColor = 1;
      MapAttrs_cameraBearing = 2;
      MapAttrs_cameraMaxZoomPreference = 3;
      MapAttrs_cameraMinZoomPreference = 4;
      MapAttrs_cameraTargetLat = 5;
      MapAttrs_cameraTargetLng = 6;
      MapAttrs_cameraTilt = 7;
      MapAttrs_cameraZoom = 8;
      MapAttrs_latLngBoundsNorthEastLatitude = 9;
      MapAttrs_latLngBoundsNorthEastLongitude = 10;
      MapAttrs_latLngBoundsSouthWestLatitude = 11;
      MapAttrs_latLngBoundsSouthWestLongitude = 12;
      MapAttrs_liteMode = 13;
      MapAttrs_mapId = 14;
      MapAttrs_mapType = 15;
      MapAttrs_uiCompass = 16;
      MapAttrs_uiMapToolbar = 17;
      MapAttrs_uiRotateGestures = 18;
      MapAttrs_uiScrollGestures = 19;
      MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
      MapAttrs_uiTiltGestures = 21;
      MapAttrs_uiZoomControls = 22;
      MapAttrs_uiZoomGestures = 23;
      MapAttrs_useViewLifecycle = 24;
      MapAttrs_zOrderOnTop = 25;
    }

    private styleable() {}
  }
}
