/*
 * Static helpers for the push SDK: resolving a sound name to a raw-resource URI, loading button
 * categories from a bundled JSON resource, switching Firebase opt-in topics, opening rich-push
 * content from an intent, and flattening maps and JSON into strings. getCategory and
 * getSpecificButton build on getCategories, which reads and parses the resource again on every
 * call. The JSON formatters recurse into each other for nested objects and arrays. No state is
 * kept between calls.
 */
package com.melrerel.internal.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.melrerel.RequestStatus;
import com.melrerel.internal.push.RichType;
import com.melrerel.internal.push.buttons.category.Category;
import com.melrerel.internal.ui.VideoDialog;
import com.melrerel.push.dialog.ImageDialog;
import com.melrerel.sdk.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

    /**
     * Returns an android.resource URI under the app's raw folder, or null for an empty name or one
     * with no matching raw resource. For example, "Chime.MP3" is lowercased and cut at its last
     * dot to "chime", and a URI is built only if getIdentifier finds a raw resource named chime,
     * since it returns 0 otherwise.
     */
    public static Uri getSoundResourceUri(String name, Context context) {

        if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            String soundName = name.toLowerCase();
            if (soundName.contains(".")) {
                soundName = soundName.substring(0, soundName.lastIndexOf('.')).
                        toLowerCase();
            }

            int soundId = context.getResources().getIdentifier(soundName, "raw",
                    context.getPackageName());
            if (soundId != 0) {
                return Uri.parse("android.resource://" + context.getPackageName() + "/raw/" +
                        soundName);
            } else {
                return null;

            }
        }
    }

    /**
     * Finds the category named apx_specific_android, ignoring case. Returns null if it is absent
     * or the categories cannot be loaded.
     */
    @Nullable
    public static Category getSpecificButton(Context context) {

        Category cat = Util.getCategory(context, "apx_specific_android");
        if (cat != null) return cat;

        return null;
    }

    /**
     * Reads the pushcategories raw resource as UTF-8 in one read sized by available(). It passes
     * that text through SharedPreferenceUtil.getCategory and parses the returned string, not the
     * raw text, as a list of Category. An IOException gives null.
     */
    public static @Nullable
    List<Category> getCategories(Context context) {

        InputStream inputStream;
        int size;
        byte[] buffer;
        String json = null;
        try {
            inputStream = context.getApplicationContext().getResources().openRawResource(R.raw.pushcategories);
            size = inputStream.available();
            buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        Gson gson = new Gson();
        String categoryStr = SharedPreferenceUtil.getInstance().getCategory(json);

        // The anonymous TypeToken subclass captures the generic List<Category> type, which a plain
        // class literal cannot express to Gson.
        Type listType = new TypeToken<List<Category>>() {
        }.getType();

        return gson.fromJson(categoryStr, listType);

    }

    /**
     * Returns the first category whose name equals categoryName, ignoring case. Returns null when
     * nothing matches or loading fails.
     */
    public static @Nullable
    Category getCategory(Context context, String categoryName) {
        List<Category> categoryList = getCategories(context);

        if (categoryList != null) {
            for (Category category : categoryList) {
                if (category.getName().equalsIgnoreCase(categoryName)) return category;
            }
        }
        return null;
    }

    public static boolean isO() {
        return true;
    }

    /**
     * Opting in subscribes the "OptIn" topic and leaves "OptOut"; opting out does the reverse. The
     * returned Firebase tasks are not observed, so failures go unreported here.
     */
    public static void topic(boolean optIn) {
        if (optIn) {
            FirebaseMessaging.getInstance().subscribeToTopic("OptIn");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("OptOut");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("OptIn");
            FirebaseMessaging.getInstance().subscribeToTopic("OptOut");
        }
    }

    /**
     * The rich-push extra holds a URI with rich_url, type and id query parameters. The
     * notification with that id is cancelled first. Then GIF and image types show an ImageDialog,
     * video starts VideoDialog with the URL, and any other type shows nothing but still returns
     * SUCCESS. Any other action, or any exception, yields UNKNOWN_KEY.
     */
    public static RequestStatus handleRichPush(Context context, Intent intent) {
        if ("com.mapp.RICH_PUSH".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Uri richUri = Uri.parse(extras.getString("com.mapp.RICH_PUSH"));

            if (richUri != null) {
                try {
                    String openUrl = richUri.getQueryParameter("rich_url");
                    String type = richUri.getQueryParameter("type");
                    Integer id = Parser.parseIntOrNull(richUri.getQueryParameter("id"));

                    if (id != null) {
                        NotificationManager notificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null)
                            notificationManager.cancel(id);
                    }

                    // A null type throws here and is caught below, so the method ends with
                    // UNKNOWN_KEY.
                    if (type.equals(RichType.GIF.getValue()) || type.equals(RichType.IMAGE.getValue())) {
                        new ImageDialog(context, openUrl).show();
                    } else if (type.equals(RichType.VIDEO.getValue())) {

                        Intent showRich = new Intent(context, VideoDialog.class);
                        // These flags keep the video screen off the back stack and out of the
                        // recent-apps list.
                        showRich.setFlags(
                                Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        showRich.putExtra("mappVideoLink", openUrl);
                        context.startActivity(showRich);
                    }

                    return RequestStatus.SUCCESS;
                } catch (Exception e) {
                    Log.e("ContentValues", "handleRichPush: ", e);
                }
            }
        }
        return RequestStatus.UNKNOWN_KEY;
    }


    /**
     * Writes each pair as quoted key and quoted toString value followed by a newline, with no
     * commas, all inside braces. For example, a=1 gives {"a":"1"\n}. A null or empty map gives an
     * empty string.
     */
    public static <T> String mapToString(final Map<String, T> map) {
        String mapStr = "";

        if (map != null && !map.isEmpty()) {
            StringBuilder sb = new StringBuilder().append("{");
            for (Map.Entry<String, T> entry : map.entrySet()) {
                sb.append("\"").append(entry.getKey()).append("\":");
                sb.append("\"").append(entry.getValue()).append("\"\n");
            }
            mapStr = sb.append("}").toString();
        }

        return mapStr;
    }

    /**
     * Text starting with { is parsed as an object and text starting with [ as an array. Null,
     * anything else, or text that fails to parse gives an empty string; leading whitespace is not
     * skipped.
     */
    public static String jsonToString(final String json) {
        String jsonStr = "";

        try {
            if (json != null) {
                if (json.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(json);
                    jsonStr = jsonToString(jsonObject);
                } else if (json.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(json);
                    jsonStr = jsonArrayToString(jsonArray);
                }
            }
        } catch (JSONException ignored) {
        }

        return jsonStr;
    }

    /**
     * Recurses into nested objects and arrays and quotes every other value through its string
     * form, so {"n":1} becomes {"n":"1"}. A comma follows each pair while keys remain.
     */
    public static String jsonToString(final JSONObject json) {
        if (json == null) return "";
        StringBuilder jsonStr = new StringBuilder().append("{");
        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            if (key != null) {
                try {
                    Object value;
                    if (json.get(key) instanceof JSONObject) {
                        value = jsonToString((JSONObject) json.get(key));
                        jsonStr.append("\"").append(key).append("\"").append(":").append(value);
                    } else if (json.get(key) instanceof JSONArray) {
                        value = jsonArrayToString((JSONArray) json.get(key));
                        jsonStr.append("\"").append(key).append("\"").append(":").append(value);
                    } else {
                        jsonStr.append("\"").append(key).append("\"").append(":").append("\"").append(json.get(key)).append("\"");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (keys.hasNext()) {
                    jsonStr.append(",");
                }
            }
        }

        jsonStr.append("}");
        return jsonStr.toString();
    }

    public static String jsonArrayToString(final JSONArray jsonArray) {
        // Null or empty arrays give []. Otherwise each element that is a JSONObject is formatted
        // and followed by a comma, other elements are skipped, and the result is wrapped in double
        // quotes. So a single empty object yields "[{},]".
        if (jsonArray == null || jsonArray.length() == 0) return "[]";
        StringBuilder jsonStr = new StringBuilder().append("\"").append("[");

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String json = jsonToString(jsonArray.getJSONObject(i));
                jsonStr.append(json).append(",");
            } catch (JSONException e) {
                // Do nothing.
            }
        }
        jsonStr.append("]").append("\"");
        return jsonStr.toString();
    }

}
