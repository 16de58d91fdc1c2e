package com.melrerel.internal.push;

import com.melrerel.internal.push.buttons.Button;
import com.melrerel.push.PushData;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads a PushData from the data keys of an FCM message.
 */
public class PushDataFactory {

    /** Link keys, in the order FgAction reads them; the first present sets the push's link. */
    private static final String[] LINK_KEYS = {"apx_url", "apx_aid", "apx_vc", "apx_inbox", "apx_url_internal", "apx_dpl"};

    public PushData createFCM(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        PushData data = new PushData();
        data.extraFields = new HashMap<>(map);
        data.id = parseLong(map.get("p"), 0L);
        data.alert = map.get("alert");
        data.title = map.get("title");
        data.sound = map.get("sound");
        data.badgeNumber = (int) parseLong(map.get("badge"), -1L);
        String contentAvailable = map.get("content-available");
        data.contentAvailable = "1".equals(contentAvailable) || "true".equalsIgnoreCase(contentAvailable);
        data.silentType = map.get("silent_type");
        data.silentData = map.get("silent_data");
        data.type = map.get("rich_type");
        data.iosApxMedia = map.get("apx_media");
        data.category = map.get("category");
        data.language = Locale.getDefault().getLanguage();
        for (String key : LINK_KEYS) {
            if (map.get(key) != null) {
                data.internalUriType = key;
                data.actionUri = map.get(key);
                break;
            }
        }
        String buttons = map.get("buttons");
        if (buttons != null) {
            List<Button> list = new Gson().fromJson(buttons, new TypeToken<List<Button>>() {
            }.getType());
            data.buttonList = list;
        }
        return data;
    }

    private static long parseLong(String value, long fallback) {
        try {
            return value != null ? Long.parseLong(value.trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
