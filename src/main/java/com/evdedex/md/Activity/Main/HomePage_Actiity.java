/*
 * Hosts the bottom-navigation screen and routes camera scans into three flows chosen by the static
 * REQUESTCODE: donation QR codes, contest links and gift cards. A caller sets REQUESTCODE and asks
 * for camera permission; onRequestPermissionsResult starts the matching scanner, and
 * onActivityResult reads the same code again to handle the result. The donation flow chains a
 * backend check, a purchase call to the external donation API, a save call, and then opens the
 * returned page in the web fragment. The gift-card flow looks the card up, links it to the
 * logged-in user, reloads the user's data with the session token and restarts the home screen. The
 * activity registers itself as Engine's context on create, and the network calls reuse that
 * context.
 */
package com.evdedex.md.Activity.Main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.evdedex.md.Activity.GiftCard.ScannerGiftCardActivity;
import com.evdedex.md.Activity.Splash.Splash_Activity;
import com.evdedex.md.Activity.scanner.ScannerConcorsoActivity;
import com.evdedex.md.Activity.scanner.ScannerGoodifyActivity;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemGiftCard;
import com.evdedex.md.Beans.itemUtente;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.evdedex.md.ui.concorsi.DettaglioConcorsoWebFragment;
import com.evdedex.md.ui.html.WebFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.evdedex.md.Manager.Costanti.staticBeans;

public class HomePage_Actiity extends AppCompatActivity  {
    NavController navController;
    BottomNavigationView navView;
     /**
      * Static, so the mode set before the permission request is still there for both result
      * handlers; 1 selects the donation QR flow, 111 the contest flow, and any other value the
      * gift-card flow.
      */
     static int REQUESTCODE;
    ProgressBar spinner;
    /**
     * Only this request code is acted on in onRequestPermissionsResult.
     */
    private static final int DAYUNIT_PERMISSIONS_REQUEST_CAMERA = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         navView = findViewById(R.id.nav_view);
         // Set before any request, because the calls below pass Engine.getContext() and several
         // alerts use it.
         Engine.setContext(HomePage_Actiity.this);
        navController = Navigation.findNavController(HomePage_Actiity.this,R.id.nav_host_fragment);
        spinner =  findViewById(R.id.progressBar5);
        spinner.setVisibility(View.GONE);
        OneSignal.promptForPushNotifications();
        NavigationUI.setupWithNavController( navView, navController);
        try {
        // A "caller" extra opens the gift-card screen. With no extras at all, requireNonNull
        // throws and the catch falls back to home; with extras but no "caller", nothing is
        // navigated here.
        if(Objects.requireNonNull(getIntent().getExtras()).getString("caller")!=null)
        {
            getNavController().navigate(R.id.giftCardFragment);
        }
         }catch (NullPointerException e)
            {e.printStackTrace();
            getNavController().navigate(R.id.navigation_home);}

        // A link kept by the splash screen opens the contest detail page with the link text as
        // argument; null or empty text is ignored.
        if(Splash_Activity.appLinkData != null)
            if(!Splash_Activity.appLinkData.toString().isEmpty()){
                Bundle bundle = new Bundle();
                bundle.putString(DettaglioConcorsoWebFragment.ARG_PARAM1, Splash_Activity.appLinkData.toString());
                getNavController().navigate(R.id.dettaglioConcorsoWebFragment,bundle);
            }


    }


    public NavController getNavController(){
      return navController;
    }

    @Override
    public void onBackPressed() {

        // Back first only hides a visible spinner, so a pending request's spinner can be dismissed
        // without leaving the screen.
        if(getSpinner().getVisibility() == View.VISIBLE)
            getSpinner().setVisibility(View.GONE);

        else  if(getNavController()!=null)
        if(getNavController().getCurrentDestination()!=null) {
                // Destinations are matched by label; on "Home", back sends the app to the launcher
                // instead of popping the stack.
                if (Objects.equals(getNavController().getCurrentDestination().getLabel(), "Home")) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // On the web page, the first child of the nav host is asked to run
                    // checkIfIsEliminaAccount before normal back handling; any failure to find or
                    // cast it is swallowed.
                    if (Objects.equals(getNavController().getCurrentDestination().getLabel(), "WebFragment"))
                    {
                        try
                    {
                        ((WebFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0)).checkIfIsEliminaAccount();
                    } catch (Exception ignored) {

                    }
                    }
                    super.onBackPressed();
                }
            } else super.onBackPressed();
        else super.onBackPressed();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case DAYUNIT_PERMISSIONS_REQUEST_CAMERA:
                // Only an explicit grant starts a scanner; a denial or an empty result does
                // nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The capture activity follows REQUESTCODE: 1 uses ScannerGoodifyActivity, 111
                    // ScannerConcorsoActivity, anything else ScannerGiftCardActivity.
                    if (getREQUESTCODE() == 1)
                        new IntentIntegrator(HomePage_Actiity.this).setCaptureActivity(ScannerGoodifyActivity.class).initiateScan();
                    else if (getREQUESTCODE() == 111)
                        new IntentIntegrator(HomePage_Actiity.this).setCaptureActivity(ScannerConcorsoActivity.class).initiateScan();
                    else
                        new IntentIntegrator(HomePage_Actiity.this).setCaptureActivity(ScannerGiftCardActivity.class).initiateScan();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that did not come from an IntentIntegrator
        // scan; those go to the else branch.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            // Null contents means the scan was cancelled, and nothing happens.
            if(scanResult.getContents() != null) {
                if (getREQUESTCODE() == 1) {

                    // Donation codes must start with "MD_SPA"; any other text shows the
                    // invalid-code alert without a network call.
                    if (scanResult.getContents().startsWith("MD_SPA"))
                        checkValidityQrCode(scanResult.getContents());
                    else {
                        spinner.setVisibility(View.GONE);
                        Alert.AlertComunicazione(HomePage_Actiity.this, "Il QrCode non risulta valido", "Chiudi");
                    }
                } else if (getREQUESTCODE() == 111) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DettaglioConcorsoWebFragment.ARG_PARAM1, scanResult.getContents());
                    getNavController().navigate(R.id.dettaglioConcorsoWebFragment,bundle);
                } else
                    verificaValiditaGiftCard(HomePage_Actiity.this, scanResult.getContents());
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    /**
     * Asks the backend whether this QR code may be donated for the logged-in customer, with the
     * code URL-encoded in the query and an empty body. An empty "code" field in the reply counts
     * as approval.
     */
    public void checkValidityQrCode(final String qrcode) {
        spinner.setVisibility(View.VISIBLE);
        Map<String, String> body = new HashMap<>();
        CallManager.checkDonate(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String Data) {
                spinner.setVisibility(View.GONE);
                JSONObject jo = null;
                try {
                    jo = new JSONObject(Data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jo != null) {


                    if(jo.optString("code").isEmpty()) {
                        // An approved code must have seven ';'-separated fields, and the seventh
                        // is the amount; e.g. "MD_SPA;b;c;d;e;f;12.50" gives "12.50". Any other
                        // field count ends silently.
                        String[] qrCodeSplittato = qrcode.split(";");
                        if (qrCodeSplittato.length == 7) {
                            String purchaseAmount = qrCodeSplittato[6];

                            try {
                                sendDatiGoodify(HomePage_Actiity.this, purchaseAmount, qrcode);
                            }catch (NumberFormatException nfe){
                                nfe.printStackTrace();
                            }
                        }
                    }else {
                        // A non-empty "code" means refusal, and the server's "messaggio" text is
                        // shown.
                        String message = jo.optString("messaggio");
                        Alert.AlertComunicazione(Engine.getContext(), "", message, "Chiudi");
                    }
                }
            }

            @Override
            public void onError(String error) {
                spinner.setVisibility(View.GONE);
            }
        }, Engine.getContext(), body, "https://catalog.example/web/donation/donation.aspx?cmd=check&qrcode=" + Uri.encode(qrcode) + "&id_customer=" + staticBeans.userLoggato.getIdcustomer());
    }

    /**
     * Posts the purchase to the donation API with the business credentials and campaign from
     * Costanti.Variables and the user's email as donor.
     */
    public void sendDatiGoodify(final Activity act,String amount,String qrcode) {
        spinner.setVisibility(View.VISIBLE);
        Map<String, String> body = new HashMap<>();
        body.put("businessId", Costanti.Variables.businessId);
        body.put("businessSecret", Costanti.Variables.businessSecret);
        // Dots are removed from the amount, so "12.50" is sent as "1250".
        body.put("purchaseAmount",(""+amount).replace(".",""));
        body.put("donatorEmail", staticBeans.userLoggato.getEmail());
        body.put("campaignId",Costanti.Variables.campaignId);
        CallManager.donateGoodify(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String Data) {
                spinner.setVisibility(View.GONE);
                JSONObject jo = null;
                try {
                    jo = new JSONObject(Data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jo != null) {
                    JSONObject objRedirect = jo.optJSONObject("data");
                    // Without a "data" object the spinner is already hidden and nothing else
                    // happens.
                    if (objRedirect == null) return;
                    String redirectId = objRedirect.optString("redirectId");
                    // The redirect id is recorded with the backend before the page opens; the
                    // outcome of that save is ignored.
                    saveDonationGoodify(qrcode,redirectId,"€ 1","");
                    Bundle bundle = new Bundle();
                    // The page URL ends with the redirect id; act must be a HomePage_Actiity for
                    // the cast below to navigate to the web fragment.
                    bundle.putString("url_web", "https://me.goodify.com/view/" + redirectId);
                    ((HomePage_Actiity) act).getNavController().navigate(R.id.webFragment,bundle);
                }
            }

            @Override
            public void onError(String error) {
                spinner.setVisibility(View.GONE);

            }
        }, Engine.getContext(), body, "https://api.goodify.com/api/v2/donations/purchase");
    }



    /**
     * Records the scanned code, donation id, amount and association name as query parameters with
     * an empty body; both callbacks ignore the outcome.
     */
    public void saveDonationGoodify(String qrcode, String DonationId, String importoDonato, String assoziazioneScelta) {
        Map<String, String> body = new HashMap<>();
        CallManager.checkDonate(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String Data) {
            }
            @Override
            public void onError(String error) {
            }
        }, Engine.getContext(), body, "https://catalog.example/web/donation/donation.aspx?cmd=saveqrdata" + "&qrcode=" + Uri.encode(qrcode) + "&id_customer=" + staticBeans.userLoggato.getIdcustomer() + "&donationId=" + DonationId + "&donatedAmount="+importoDonato+"&associationName="+assoziazioneScelta);
    }

    /**
     * Looks up the scanned gift card; the spinner stays visible through the lookup, link and
     * refresh calls and is hidden only on the error paths.
     */
    public void verificaValiditaGiftCard(final Activity act, String Barcode) {
        spinner.setVisibility(View.VISIBLE);
        Map<String, String> body = new HashMap<>();
        body.put("cmd", "infoCard");
        body.put("code", Barcode);
        // The request key is the MD5 of the barcode joined to a fixed suffix with "|".
        body.put("key",Engine.md5(Barcode+"|"+"agora"));

        CallManager.getGiftCard(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String Data) {
                CreateObject(act, Data);
            }

            @Override
            public void onError(String error) {
                spinner.setVisibility(View.GONE);
            }
        }, Engine.getContext(), body, "https://giftcard.example/web/WebCode.aspx");
    }

     /**
      * A reply with no error and a "payload" object becomes an itemGiftCard, whose card number and
      * denomination are linked to the user; a missing payload or a server error hides the spinner
      * and shows a pop-up, while a parse failure is only logged.
      */
     public void CreateObject(Activity activity,String result) {
        try {
            JSONObject jo = new JSONObject(result);
            String error = Engine.checkForError(jo);
            if(error == null) {
                JSONObject payload = jo.optJSONObject("payload");
                if (payload != null) {
                    itemGiftCard item = new itemGiftCard(payload);
                    associaGiftUtente(activity,item.getNumeroCard(),item.getTaglio());
                } else {
                    spinner.setVisibility(View.GONE);
                    Alert.PopUP_Errore(activity, getString(R.string.error_login));
                }
            }else {
                spinner.setVisibility(View.GONE);
                Alert.PopUP_Errore(activity, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds the card to the account with the session token; on success the user's data are fetched
     * again with that same token.
     */
    public void associaGiftUtente(Activity activity,String barcode,String value) {

        Map<String, String> body = new HashMap<>();
        body.put("cmd", "add");
        body.put("value",value);
        body.put("barcode",barcode);
        body.put("token",staticBeans.userLoggato.getToken());

        CallManager.getGiftCard(activity, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String Data) {
                refreshToken(staticBeans.userLoggato.getToken());
            }

            @Override
            public void onError(String error) {
                spinner.setVisibility(View.GONE);
            }
        }, Engine.getContext(), body, "https://catalog.example/web/gift/gift.aspx?");



    }

    /**
     * Fetches the user's data through the login endpoint with cmd "getdati" and passes the reply
     * to CreateUser.
     */
    public void refreshToken(String token) {
        Map<String, String> body = new HashMap<>();

        body.put("cmd", "getdati");
        body.put("token",token);
        CallManager.Login(HomePage_Actiity.this,  new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                CreateUser(response,HomePage_Actiity.this);
            }

            @Override
            public void onError(String error) {
                Alert.PopUP_Errore(HomePage_Actiity.this,error);
            }
        }, Engine.getContext(), body, "https://catalog.example/web/user/login.aspx");
    }



    public ProgressBar getSpinner(){
        return spinner;
    }
    /**
     * On a reply without error, the first element of the "payload" array replaces the logged-in
     * user and the home screen is restarted; a missing array shows the update-data error instead.
     */
    public static void CreateUser(String result,Activity activity){

        try {
            JSONObject jo = new JSONObject(result);
            String error = Engine.checkForError(jo);
            if(error == null) {
                JSONArray arr = jo.optJSONArray("payload");
                if (arr != null) {
                    // Only the first element is used; if it is absent, optJSONObject gives null
                    // and that null goes to itemUtente.
                    JSONObject obj = arr.optJSONObject(0);
                   staticBeans.userLoggato = new itemUtente(obj);
                    Engine.RestartHome(activity,HomePage_Actiity.class);
                } else {

                    Alert.PopUP_Errore(activity,activity.getResources().getString(R.string.error_update_dati));
                }
            }else{
                Alert.PopUP_Errore(activity,error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public BottomNavigationView getNavView() {
        return navView;
    }


    public static int getREQUESTCODE() {
        return REQUESTCODE;
    }

    /**
     * Must be set before the camera permission request, since both result handlers read it.
     */
    public static void setREQUESTCODE(int REQUESTCODE) {
        HomePage_Actiity.REQUESTCODE = REQUESTCODE;
    }

    /**
     * Asks for WRITE_SETTINGS when not granted but does not wait for the answer; the brightness is
     * written to this window's attributes either way, so it affects only this window.
     */
    public void addBrithness(int brightness){
        if (ContextCompat.checkSelfPermission(Engine.getContext(),
                Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_SETTINGS}, 100);
        }
        android.view.Window window = getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness  = brightness;
        window.setAttributes(params);
    }
}
