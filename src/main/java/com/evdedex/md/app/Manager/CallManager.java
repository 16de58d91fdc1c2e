/*
 * Builds Volley requests for GET, form POST, JSON POST, PUT and DELETE, and the Method* entry
 * points add them to the queue from Singleton.getInstance(context). Each builder sends success to
 * callback.onSuccess as response text; JSON responses are re-serialized with toString. Each
 * builder also turns an error into a string for callback.onError, and the way it gets that string
 * differs by builder: a single field, the last quoted token, or the raw body. Every request gets a
 * 30-second timeout and zero retries, and results reach the caller only through the callback. The
 * builder methods also return the Request without queuing it.
 */
package com.evdedex.md.app.Manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.utility.PARAMS;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallManager {
    /**
     * Posts parametri as a JSON body with Volley's default headers, through the three-argument
     * MethodPOST_JSON, so errors come back as one field of the error body.
     */
    public static void MethodPostJsonBody(Activity mActivity, BaseActivity.VolleyCallback callback, Context context, Map<String,String> parametri, String RequestUrl) {
        Singleton.getInstance(context).addToRequestQueue(CallManager.MethodPOST_JSON(RequestUrl, callback,parametri));
    }
    /**
     * Uses the four-argument MethodPOST_JSON: a non-null header map replaces all request headers,
     * and errors are reported as the raw response body.
     */
    public static void MethodPostJsonBodyHeader(BaseActivity.VolleyCallback callback, Context context, Map<String,String> parametri, Map<String, String> header, String RequestUrl) {
        Singleton.getInstance(context).addToRequestQueue(CallManager.MethodPOST_JSON(RequestUrl, callback,parametri,header));
    }

    /**
     * Object values let numbers, booleans and similar values go into the JSON body without being
     * turned into strings first.
     */
    public static void MethodPostJsonCustomBodyHeader(BaseActivity.VolleyCallback callback, Context context, Map<String,Object> parametri, Map<String, String> header, String RequestUrl) {
        Singleton.getInstance(context).addToRequestQueue(CallManager.MethodPOST_JSON(RequestUrl, callback,parametri,header));
    }

    /**
     * DELETE that still carries parametri as a JSON body; see MethodDelete_JSON for how the body
     * is attached.
     */
    public static void MethodDeleteJsonCustomBodyHeader(BaseActivity.VolleyCallback callback, Context context, Map<String,Object> parametri, Map<String, String> header, String RequestUrl) {
        Singleton.getInstance(context).addToRequestQueue(CallManager.MethodDelete_JSON(RequestUrl, callback,parametri,header));
    }

    /**
     * PUT with a JSON body; a 401 response is reported as PARAMS.RefreshToken instead of the body
     * text.
     */
    public static void MethodPutJsonCustomBodyHeader(BaseActivity.VolleyCallback callback, Context context, Map<String,Object> parametri, Map<String, String> header, String RequestUrl) {
        Singleton.getInstance(context).addToRequestQueue(CallManager.MethodPUT_JSON(RequestUrl, callback,parametri,header));
    }

    /**
     * Sends parametri form-encoded rather than as JSON; see MethodPOST_BODYFORM for its error
     * handling.
     */
    public static void MethodPostJsonForm(BaseActivity.VolleyCallback callback, Context context, Map<String,String> parametri, String RequestUrl) {
        Singleton.getInstance(context).addToRequestQueue(CallManager.MethodPOST_BODYFORM(RequestUrl, callback,parametri));
    }

    /**
     * No query string is built here; parametri travel as request headers.
     */
    public static void MethodGet(BaseActivity.VolleyCallback callback, Context context, Map<String,String> parametri, String RequestUrl) {

        Singleton.getInstance(context).addToRequestQueue(CallManager.MethodGET(RequestUrl, callback,parametri));
    }

    /**
     * On failure a TimeoutError gives "Timeout Error". Otherwise the error body is parsed as JSON
     * and its "description" field is passed on, or an empty string when that field is absent. A
     * missing network response (NullPointerException) or a body that is not JSON gives
     * onError("").
     */
    public static Request<String> MethodGET(String RequestUrl, BaseActivity.VolleyCallback callback, Map<String, String> parametri) {

        Response.Listener<String> mResponseListener = response -> {
            callback.onSuccess(response);
        };

        Response.ErrorListener mErrorListener = error -> {
            if (error instanceof TimeoutError) {
                callback.onError("Timeout Error");

            } else {

                try {
                    // Example: an error body {"description":"Not found"} leads to onError("Not
                    // found").
                    JSONObject object = new JSONObject(new String(error.networkResponse.data));
                    callback.onError(object.optString("description"));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    callback.onError("");
                }

            }
        };

        // The parameters are sent as request headers
        Request<String> mRequest = new StringRequest(Request.Method.GET, RequestUrl, mResponseListener, mErrorListener) {

            @Override
            public Map<String, String> getHeaders() {
                // Returning the map itself replaces Volley's default headers completely, so each
                // key must be a header name.
                return parametri;
            }

        };
        // 30000 ms is the socket timeout; with 0 retries the 10.0 backoff multiplier never takes
        // effect.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 10.0F));
        return mRequest;
    }

    /**
     * POST whose body is parametri serialized as JSON, declared with a JSON content type.
     */
    public static StringRequest MethodPOST(final Activity mActivity, String RequestUrl, final BaseActivity.VolleyCallback callback, final Map<String, String> parametri) {
        // Error handling matches MethodGET: timeout text, then the "description" field, then an
        // empty string.
        StringRequest sr = new StringRequest(Request.Method.POST,
                RequestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The response is already a String, so toString passes it through unchanged.
                callback.onSuccess(response.toString());

            }

        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error instanceof TimeoutError) {
                            callback.onError("Timeout Error");

                        } else {
                            try {
                                JSONObject object = new JSONObject(new String(error.networkResponse.data));
                                callback.onError(object.optString("description"));
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                callback.onError("");
                            }
                        }
                    }})
        {
            @Override
            public byte[] getBody() throws AuthFailureError {

                // Android's default charset is UTF-8, which matches the declared content type for
                // getBytes.
                String json = new JSONObject(parametri).toString();
                return json.getBytes();
            }
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        } ;
        sr.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 10.0F));
        return sr;

    }



    /**
     * Volley encodes the getParams map as an application/x-www-form-urlencoded body. This error
     * listener has no timeout branch: a timeout has no networkResponse, so it ends up in the catch
     * as onError("").
     */
    public static StringRequest MethodPOST_BODYFORM(String RequestUrl, final BaseActivity.VolleyCallback callback, final Map<String, String> parametri) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                RequestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onSuccess(response);
            }

        },
                error -> {
                    try {
                        // Reports the last quoted value of the error body
                        JSONObject object = new JSONObject(new String(error.networkResponse.data));
                        // Example: the body {"error":"Invalid code"} splits on quotes into
                        // ["{","error",":","Invalid code","}"]; length 5 means index 3, so
                        // "Invalid code" is returned. A body of {} splits into one piece, so index
                        // -1 throws and gives "".
                        callback.onError(object.toString().split("\"")[object.toString().split("\"").length-2]);
                    } catch (JSONException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                        callback.onError("");
                    }


                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The caller's map is returned directly as the form fields.
                return parametri;

            }

        };
        sr.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 10.0F));
        return sr;
    }


    /**
     * JsonObjectRequest sends the body with a JSON content type, and success only fires if the
     * response parses as a JSON object. On error it reports "errore" if non-empty, else "message"
     * if non-empty, else "messaggio", which may be an empty string. A missing response, including
     * a timeout, or a non-JSON body gives "Errore server".
     */
    public static JsonObjectRequest MethodPOST_JSON(String RequestUrl, final BaseActivity.VolleyCallback callback,final Map<String, String> parametri)  {
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST, RequestUrl, new JSONObject(parametri),
                object -> {
                    callback.onSuccess(object.toString());
                },
                error -> {
                    try {
                        String json = new String(error.networkResponse.data);
                        JSONObject object = new JSONObject(json);
                        // Example: the body {"message":"Bad request"} has an empty "errore", so
                        // onError("Bad request") is called.
                        if(!object.optString("errore").isEmpty()){
                            callback.onError(object.optString("errore"));
                        } else if(!object.optString("message").isEmpty()) {
                            callback.onError(object.optString("message"));

                        } else {
                            callback.onError(object.optString("messaggio"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError("Errore server");
                    } catch (NullPointerException e) { e.printStackTrace();
                        callback.onError("Errore server");
                    }


                });
        sr.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 10.0F));

        return sr;
    }


    /**
     * Unlike the three-argument overload, the error callback receives the whole raw error body, so
     * callers must parse it. Only an absent response or an empty body gives "Errore server".
     */
    public static JsonObjectRequest MethodPOST_JSON(String RequestUrl, final BaseActivity.VolleyCallback callback, final Map<String, ?> parametri, Map<String, String> header)  {
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST, RequestUrl, new JSONObject(parametri),
                object -> {
                    callback.onSuccess(object.toString());
                    Log.d("Call api - success ", "✅ " +object);
                },
                error -> {
                    Log.d("Call api - error ", "❌ " +error);
                    if(error.networkResponse != null) {
                        String json = new String(error.networkResponse.data);
                        if(!json.isEmpty()){
                            callback.onError(json);
                        }else{
                            callback.onError("Errore server");
                        }
                    } else{
                        callback.onError("Errore server");
                    }
                }){
            @Override
            public Map<String, String> getHeaders() {
                try {
                    // A null header falls back to Volley's default headers. The override drops the
                    // throws clause, so the checked AuthFailureError is wrapped in a
                    // RuntimeException.
                    return header==null?super.getHeaders():header;
                } catch (AuthFailureError authFailureError) {
                    throw new RuntimeException(authFailureError);
                }
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 10.0F));

        return sr;
    }

    public static JsonObjectRequest MethodDelete_JSON(String RequestUrl, final BaseActivity.VolleyCallback callback, final Map<String, Object> parametri, Map<String, String> header)  {
        // The JSON body is null here, so the body is supplied by the getBody override below;
        // without it, JsonRequest would send a DELETE with no content.
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.DELETE, RequestUrl, null,
                object -> {
                    callback.onSuccess(object.toString());
                    Log.d("Call api - success ", "✅ " +object);
                },
                error -> {
                    Log.d("Call api - error ", "❌ " +error);
                    if(error.networkResponse != null) {
                        String json = new String(error.networkResponse.data);
                        if(!json.isEmpty()){
                            callback.onError(json);
                        }else{
                            callback.onError("Errore server");
                        }
                    }else{
                        callback.onError("Errore server");
                    }
                }){
            @Override
            public byte[] getBody()  {
                // Serialized on each call to getBody, so changes to parametri after the request is
                // built are still sent.
                return new JSONObject(parametri).toString().getBytes();
            }
            @Override
            public Map<String, String> getHeaders() {
                try {
                    return header==null?super.getHeaders():header;
                } catch (AuthFailureError authFailureError) {
                    throw new RuntimeException(authFailureError);
                }
            }
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 10.0F));

        return sr;
    }


    public static JsonObjectRequest MethodPUT_JSON(String RequestUrl, final BaseActivity.VolleyCallback callback, final Map<String, ?> parametri, Map<String, String> header) {
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.PUT, RequestUrl, new JSONObject(parametri),
                object -> {
                    callback.onSuccess(object.toString());
                    Log.d("Call api - success ", "✅ " +object);
                },
                error -> {
                    Log.d("Call api - error ", "❌ " +error);
                    if(error.networkResponse != null) {
                        // The 401 check runs before the body is read, so an unauthorized response
                        // always yields the PARAMS.RefreshToken constant, which callers can
                        // compare against.
                        if (error.networkResponse.statusCode == 401) {
                            callback.onError(PARAMS.RefreshToken);
                        } else {
                            String json = new String(error.networkResponse.data);
                            if(!json.isEmpty()){
                                callback.onError(json);
                            }else{
                                callback.onError("Errore server");
                            }
                        }
                    } else{
                        callback.onError("Errore server");
                    }
        }){
            @Override
            public Map<String, String> getHeaders() {
                try {
                    return header==null?super.getHeaders():header;
                } catch (AuthFailureError authFailureError) {
                    throw new RuntimeException(authFailureError);
                }
            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 10.0F));

        return sr;
    }

}
