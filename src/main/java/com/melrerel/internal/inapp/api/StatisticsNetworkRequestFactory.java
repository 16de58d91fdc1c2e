/*
 * Builds the POST request that reports an in-app statistics record. create forms the URL from the
 * base URL plus the path registered for the request name. It adds JSON content type and app and
 * tenant ID headers from shared preferences, then sets the body from createBody. The body is the
 * InAppStatistics object serialised by Gson after getRequestJson fills in the command ID, current
 * time, stored user ID, hashed device ID, alias and the push_enabled flag taken from the events
 * map.
 */
package com.melrerel.internal.inapp.api;

import android.text.TextUtils;

import com.melrerel.Melrerel;
import com.melrerel.internal.inapp.model.InAppStatistics;
import com.melrerel.internal.logger.Logger;
import com.melrerel.internal.logger.LoggerFactory;
import com.melrerel.internal.network.NetworkRequest;
import com.melrerel.internal.network.Networkable;
import com.melrerel.internal.network.RequestMethod;
import com.melrerel.internal.network.impl.NetworkRequestImpl;
import com.melrerel.internal.network.request.NetworkRequestFactory;
import com.melrerel.internal.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;

public class StatisticsNetworkRequestFactory<T extends Networkable> implements NetworkRequestFactory<T> {

    protected final String baseUrl;
    private final String sdkKey;
    /**
     * Maps request names to URL paths, and only "inapp" is registered. Map.of makes the map
     * unmodifiable.
     */
    private final static Map<String , String> URI_INBOX_SUFFIX = Map.of("inapp","/api/v5/device/inapp/tracking");
    private final Logger devLog = LoggerFactory.getDevLogger();
    private static final String UUID_KEY = "id";
    private static final String TIME_KEY = "timestamp";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String TENANT_ID = "tenant_id";
    private static final String APP_ID = "app_id";
    private final String deviceId;

    public StatisticsNetworkRequestFactory(String baseUrl, String sdkKey , String deviceId) {
        this.baseUrl = baseUrl;
        this.sdkKey = sdkKey;
        this.deviceId = deviceId;
    }
    @Override
    public NetworkRequest createNetworkRequest(T networkable) {
        return null;
    }

    /**
     * networkable supplies the ID stamped onto the record, and events may be a map holding
     * push_enabled. The request name selects the URL path through URI_INBOX_SUFFIX.
     */
    public NetworkRequest create(String requestName, Object events, InAppStatistics stats, T networkable) {
        NetworkRequestImpl.Builder builder = new NetworkRequestImpl.Builder(getMelrerelUri(baseUrl,requestName));
        builder.addHeader(CONTENT_TYPE, "application/json");
        String appId = SharedPreferenceUtil.getInstance().getAppId("");
        String tenantId = SharedPreferenceUtil.getInstance().getTenantId("");
        builder.addHeader(APP_ID, appId);
        builder.addHeader(TENANT_ID, tenantId);
        builder.setMethod(RequestMethod.POST);
        builder.setBody(createBody(stats, events,networkable.getId()));
        return builder.build();
    }
    private String getMelrerelUri(String baseUrl , String uriSuffix) {
        return baseUrl + URI_INBOX_SUFFIX.get(uriSuffix);
    }

    /**
     * A JSONException while building the JSON is logged, and the body becomes null.
     */
    public String createBody(InAppStatistics stats, Object events , String uuid) {
        String requestInJson = null;
        try {
            requestInJson = getRequestJson(events,stats,uuid);
        } catch (JSONException e) {
            this.devLog.e(e);
        }
        return requestInJson;
    }
    protected String getRequestJson(Object events, InAppStatistics stats , String uuid) throws JSONException {
        String pushEnable = null;
        // Only a Map is read, and only its push_enabled entry. Any other events value leaves
        // pushEnable null, and that null is stored on the record.
        if(events!=null && events instanceof Map){
            Map<String, String> map = (Map<String, String>) events;
            for(String key : map.keySet()){
                if(map.containsKey("push_enabled")){
                    pushEnable = map.get("push_enabled");
                }
            }
        }

        Map<String,String> dmcMapAttribute = SharedPreferenceUtil.getInstance().getDMCDeviceInfoMapfromSP();
        String dmcID = SharedPreferenceUtil.getInstance().getDmcID();
        String udidhash = null;
        String alias = null;
        // An empty stored UDIDHashed counts as absent, so the device ID stays null instead of an
        // empty string.
        if(dmcMapAttribute.containsKey("UDIDHashed") && !"".equals(dmcMapAttribute.get("UDIDHashed")))
            udidhash =dmcMapAttribute.get("UDIDHashed");

        // The stored alias must be non-empty before the live Melrerel alias can override it.
        // Without a stored alias, the field stays null.
        if(dmcMapAttribute.containsKey("alias") && !dmcMapAttribute.get("alias").equalsIgnoreCase("")){
            alias =dmcMapAttribute.get("alias");
            if(Melrerel.instance()!=null && Melrerel.instance().getAlias()!=null && !Melrerel.instance().getAlias().isEmpty())
                alias = Melrerel.instance().getAlias();
        }

        if(stats != null){
            try {
                // The record is changed in place before serialising, so the caller's
                // InAppStatistics object ends up holding these values too.
                stats.setId(uuid);
                stats.setTimestamp(getCurrentTime());
                // An empty stored DMC ID leaves the user ID unset. A non-numeric one makes
                // Long.parseLong throw, which the catch below turns into a null body.
                if(!TextUtils.isEmpty(dmcID))
                    stats.setUserId(Long.parseLong(dmcID));

                stats.setDeviceId(udidhash);
                stats.setAlias(alias);
                stats.setPushEnabled(pushEnable);

                // Passing the class explicitly makes Gson serialise the record as declared
                // InAppStatistics fields.
                String json = new Gson().toJson(stats , InAppStatistics.class);
               return  json;
            }catch (Exception e){
                // Any failure while filling or serialising gives a null body instead of an
                // exception, and a null stats record does the same.
                return null;
            }
        }else
            return null;
    }
    /**
     * Epoch milliseconds from the device clock, so the timestamp follows any change to that clock.
     */
    private long getCurrentTime() {
        return Calendar.getInstance().getTimeInMillis();
    }
}
