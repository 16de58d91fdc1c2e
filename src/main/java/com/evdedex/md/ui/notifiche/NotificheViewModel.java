/*
 * Loads the user's push notifications once, when the view model is created, and publishes them
 * through a LiveData that the fragment observes. The server reply is parsed as JSON, and its
 * "payload" array becomes a list of itemPushNotification in the same order.
 */
package com.evdedex.md.ui.notifiche;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificheViewModel extends ViewModel {

    private MutableLiveData<ArrayList<itemPushNotification>> arrayListPush;

    public NotificheViewModel() {
        arrayListPush = new MutableLiveData<>();

        // The request starts in the constructor, so it runs once per view model instance, not once
        // per view.
        getPush();
    }

    private void getPush() {
        Map<String, String> params = new HashMap<>();


        CallManager.Push(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                createArrayPush(result);
            }

            @Override
            public void onError(String result) {
                Toast.makeText(Engine.getContext(), result, Toast.LENGTH_LONG).show();
                // On failure the error text is shown in a toast and an empty list is published.
                // The observer therefore still fires and hides the screen's spinner.
                arrayListPush.setValue(new ArrayList<>());
            }
        }, Engine.getContext(), params, String.format("https://catalogo-app.example/web/user/pushing.aspx?cmd=push&token=%s",Costanti.staticBeans.userLoggato.getToken()));
    }

    private void createArrayPush(String result) {

        ArrayList<itemPushNotification> arrayNews = new ArrayList<>();
        try{
            JSONObject jsonObject = new JSONObject(result);
            JSONArray array = jsonObject.optJSONArray("payload");

            // If the reply is not valid JSON or has no "payload" array, no value is set and
            // observers receive no update. An empty array publishes an empty list.
            if(array!=null) {
                for (int y = 0; y < array.length(); y++) {
                    arrayNews.add(new itemPushNotification(array.optJSONObject(y)));
                }
                arrayListPush.setValue(arrayNews);
            }
        } catch (JSONException e) {
        }

    }


    public MutableLiveData<ArrayList<itemPushNotification>> getArrayListPush() {
        return arrayListPush;
    }
}
