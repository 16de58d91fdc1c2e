/*
 * Shows the Goodify intro screen, with the bottom navigation hidden, and links for donating,
 * viewing the donation history, opening the tutorial and closing. Donating and the history both
 * need a logged-in user in Costanti.staticBeans.userLoggato; without one, an alert offers the
 * login bottom sheet and retries the action if login succeeds. Donating starts a barcode scan
 * through ZXing with ScannerGoodifyActivity, or first asks for camera permission. The history
 * fetch posts the access token, fills the shared Costanti.arrayList.elencoDonazioni list and then
 * opens storicoDonazioniGoodifyFragment, which reads that same list.
 */
package com.evdedex.md.app.ui.goodify;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Activity.scanner.ScannerGoodifyActivity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemDonazione;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class introGoodifyFragment extends Fragment {

    View view;
    ImageView Close;
    TextView txt_dona, txt_storico, txt_tutorial;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = Engine.getLayoutInflater().inflate(R.layout.layout_intro_goodify, null);
        ((HomePage_Activity) getActivity()).showNavView(false);

        Close = (ImageView) view.findViewById(R.id.imageView63);
        txt_dona = (TextView) view.findViewById(R.id.textView83);
        txt_storico = (TextView) view.findViewById(R.id.textView84);
        txt_tutorial = (TextView) view.findViewById(R.id.textView86);

        txt_tutorial.setOnClickListener(view -> {
            Engine.startFragment(getActivity(), new tutorialGoodifyFragment(), null);
        });

        Close.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        txt_storico.setOnClickListener(view -> {
            // The spinner shown here is hidden by whichever getlistDonation callback runs, so both
            // callbacks must keep hiding it.
            if (Costanti.staticBeans.userLoggato != null) {
                ((HomePage_Activity) getActivity()).showSpinner(true);
                getlistDonation();
            } else {
                // Only onSuccess acts, opening the login bottom sheet; onError leaves the user on
                // this screen with nothing else shown.
                Alert.AlertComunicazione(getActivity(), "Login necessario", "Per visualizzare lo storico è necessario essere un utente registrato.", "Accedi", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LoginDialog loginFragment = LoginDialog.newInstance();
                        loginFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                        loginFragment.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                        // The dismiss listener runs on every dismissal, including a cancelled
                        // login, so the fetch is retried only when isLoggato reports success.
                        loginFragment.setOnDismissListener(dialog -> {
                            if (loginFragment.isLoggato())
                            {
                                ((HomePage_Activity) getActivity()).showSpinner(true);
                                getlistDonation();
                            }
                        });
                    }

                    @Override
                    public void onError(String result) {
                    }
                });
            }
        });

        txt_dona.setOnClickListener(view -> {
            if (Costanti.staticBeans.userLoggato != null) {
                // Request code 1 is stored on HomePage_Activity before either branch, so it is
                // already set whether the scan starts now or only the permission request runs.
                HomePage_Activity.setRequestCodeBarcode(1);

                if(ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                {
                    // The integrator is built on the activity, so the scan result goes to the
                    // activity's onActivityResult rather than to this fragment.
                    IntentIntegrator integrator = new IntentIntegrator(getActivity());
                    integrator.setCaptureActivity(ScannerGoodifyActivity.class);
                    integrator.initiateScan();
                } else
                {
                    // Permission request code 2 is answered in the activity's
                    // onRequestPermissionsResult; this fragment does not start the scan after the
                    // permission is granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                            2);
                }
            } else {
                Alert.AlertComunicazione(getActivity(), "Login necessario", "Per effettuare una donazione è necessario essere un utente registrato.", "Accedi", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LoginDialog loginFragment = LoginDialog.newInstance();
                        loginFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                        loginFragment.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                        loginFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (loginFragment.isLoggato())
                                {
                                    // Same flow as the logged-in branch, repeated here because the
                                    // login only completes when the dialog is dismissed.
                                    HomePage_Activity.setRequestCodeBarcode(1);

                                    if(ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                                    {
                                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                                        integrator.setCaptureActivity(ScannerGoodifyActivity.class);
                                        integrator.initiateScan();
                                    } else
                                    {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                                                2);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String result) {
                    }
                });
            }
        });

        return view;
    }

    /**
     * Posts the access token to the donation-list endpoint. A successful response refills the
     * shared donation list and opens the history screen. A server message is shown in an alert,
     * and a network error shows the error text.
     */
    public void getlistDonation()
    {
        Map<String, String> body_detail = new HashMap<>();
        body_detail.put("token", Costanti.staticBeans.accessToken);

        CallManager.MethodPostJsonBody(getActivity(), new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A response can arrive after the fragment has detached; without this check, the
                // cast on the next line would fail on a null activity.
                if (getActivity() == null)
                    return;
                ((HomePage_Activity) getActivity()).showSpinner(false);

                JSONObject jsonObject = null;
                try {
                    // Malformed JSON leaves jsonObject null, so nothing is shown beyond hiding the
                    // spinner.
                    jsonObject = new JSONObject(result);
                } catch (JSONException ignored) { }

                if (jsonObject != null)
                {
                    // optString returns an empty string for a missing key, so a response without
                    // "code" is treated like a successful one.
                    String code = jsonObject.optString("code");
                    if (code != null)
                    {
                        if (code.isEmpty())
                        {
                            JSONArray payload = jsonObject.optJSONArray("payload");

                            if (payload != null)
                            {
                                // Donations are read only from the first payload object; an empty
                                // payload array yields no Donation array.
                                JSONObject firstPayload = payload.optJSONObject(0);
                                JSONArray arr_donazioni = firstPayload != null ? firstPayload.optJSONArray(("Donation")) : null;

                                if (arr_donazioni != null)
                                {
                                    // The list is cleared only when a Donation array is present;
                                    // otherwise the entries from an earlier fetch stay in place.
                                    Costanti.arrayList.elencoDonazioni.clear();

                                    for (int i = 0; i < arr_donazioni.length(); i++)
                                    {
                                        JSONObject jsonobj = arr_donazioni.optJSONObject(i);
                                        // Each array entry is turned back into JSON text and
                                        // mapped by Gson onto the fields of itemDonazione.
                                        itemDonazione item = new Gson().fromJson(jsonobj.toString(), itemDonazione.class);

                                        Costanti.arrayList.elencoDonazioni.add(item);
                                    }

                                    // An empty Donation array leaves the user on this screen with
                                    // no message.
                                    if (!Costanti.arrayList.elencoDonazioni.isEmpty())
                                         Engine.startFragment(getActivity(),new storicoDonazioniGoodifyFragment(), null);
                                }
                            }
                        } else
                        {
                            String messaggio = jsonObject.optString("messaggio");
                            if (messaggio != null)
                                Alert.AlertComunicazione(Engine.getContext(), "", messaggio, "Chiudi");
                        }
                    }
                }
            }

            @Override
            public void onError(String result) {
                if (getActivity() == null)
                    return;
                ((HomePage_Activity) getActivity()).showSpinner(false);
                // The error text from the call manager is shown as it is, with a single close
                // button.
                Alert.AlertComunicazione(getActivity(),result,"Chiudi");
            }
        }, Engine.getContext(), body_detail, Engine.getUrlListDonation());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
