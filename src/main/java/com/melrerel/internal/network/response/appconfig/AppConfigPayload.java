package com.melrerel.internal.network.response.appconfig;

import com.google.gson.Gson;
import com.melrerel.internal.push.buttons.category.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/** The app's configuration ("appConfig") and its push button categories ("categories"). */
public class AppConfigPayload {
    private final AppConfig appConfig;
    private final JSONArray categories;

    public AppConfigPayload(JSONObject payload) {
        JSONObject config = payload.optJSONObject("appConfig");
        appConfig = config != null ? new Gson().fromJson(config.toString(), AppConfig.class) : null;
        categories = payload.optJSONArray("categories");
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public JSONArray getCategoriesJsonArray() {
        return categories;
    }
}
