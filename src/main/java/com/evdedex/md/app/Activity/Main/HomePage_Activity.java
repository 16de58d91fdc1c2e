/*
 * Hosts the main screen: a bottom bar of five tabs that swap fragments in through
 * Engine.startFragment, plus handlers for a stored push payload, barcode scans, donation posts and
 * gift-card calls. onCreate goes straight to startHomePage for a guest or when no customer id or
 * refresh token is stored. Otherwise it first renews the token and reloads the user when none is
 * in memory. startHomePage is the only place that wires the tab listeners and window insets. State
 * is shared through static fields in Costanti, Splash_Activity and this class's requestCode, which
 * callers set before asking for the camera so both result handlers pick the same scan mode.
 */
package com.evdedex.md.app.Activity.Main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.R;
import com.evdedex.md.app.Activity.GiftCard.ScannerGiftCardActivity;
import com.evdedex.md.app.Activity.Splash.Splash_Activity;
import com.evdedex.md.app.Activity.Splash.Splash_ViewModel;
import com.evdedex.md.app.Activity.scanner.ScannerConcorsoActivity;
import com.evdedex.md.app.Activity.scanner.ScannerGoodifyActivity;
import com.evdedex.md.app.Adapter.RecycleExtMethodAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Beans.itemPushNotficationTipologia;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.Loyalty.LoyaltyIntroFragment;
import com.evdedex.md.app.ui.altro.AltroFragment;
import com.evdedex.md.app.ui.concorsi.DettaglioConcorsoWebFragment;
import com.evdedex.md.app.ui.giftcard.GiftCardFragment;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.evdedex.md.app.ui.listaspesa.ListaSpesaFragment;
import com.evdedex.md.app.ui.puntovendita.PuntoVenditaFragment;
import com.evdedex.md.app.ui.ricette.RicetteFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.onesignal.Continue;
import com.onesignal.OneSignal;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePage_Activity extends AppCompatActivity {
    private final static Log log = LogFactory.getLog(HomePage_Activity.class);

    /**
     * Request code for the camera permission; the switch in onRequestPermissionsResult acts on
     * this value alone.
     */
    private static final int DAYUNIT_PERMISSIONS_REQUEST_CAMERA = 2;

    /**
     * Static scan mode, read and written through the getter and setter below: 1 selects
     * ScannerGoodifyActivity and the donation post, 111 selects ScannerConcorsoActivity and
     * DettaglioConcorsoWebFragment, and any other value selects ScannerGiftCardActivity and
     * gift-card association. Because it is static, it keeps its last value across instances until
     * it is set again.
     */
    static int requestCode = 0;
    /**
     * Tab containers, the spinner overlay and alltab, the whole bottom bar that showNavView hides;
     * tabCard is the one tab with no label or icon field below.
     */
    ConstraintLayout tabHome,tabVolantino,tabCard,tabLista,tabAltro,spinner,alltab;
    /**
     * Armed by a back press on the last back-stack entry and cleared by a delayed task two seconds
     * after each press.
     */
    boolean doubleBackToExitPressedOnce = false;
    TextView txtHome,txtLista,txtVolantino, txtAltro;
    ImageView imgHome,imgLista,imgVolantino, imgAltro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        alltab = findViewById(R.id.constraintLayout5);
        tabHome = findViewById(R.id.tab_home);
        tabVolantino = findViewById(R.id.tab_volantino);
        tabCard = findViewById(R.id.tab_card);
        tabLista = findViewById(R.id.tab_lista);
        tabAltro = findViewById(R.id.tab_altro);

        // Icon and label pairs that changeColorTab recolours; indices 0, 1, 3 and 4 map to home,
        // volantino, lista and altro.
        imgHome = findViewById(R.id.imageView114);
        txtHome = findViewById(R.id.textView103);
        imgVolantino = findViewById(R.id.imageView115);
        txtVolantino = findViewById(R.id.textView134);
        imgLista = findViewById(R.id.imageView116);
        txtLista = findViewById(R.id.textView136);
        imgAltro = findViewById(R.id.imageView117);
        txtAltro = findViewById(R.id.textView137);

        // Must run before the static colour helpers and the alerts that read Engine.getContext
        // back.
        Engine.setContext(this);
        spinner = findViewById(R.id.spinner);

        // Controllo se è presente un utente ospite nelle staticBeans
        if (Costanti.staticBeans.userOspite != null) {
            // A guest needs no token renewal, so the home screen opens at once.
            startHomePage();
            return;
        }

        // Verifico la presenza di ID Cliente e Refersh Token (o di entrambi)
        if (Costanti.staticBeans.idCustomer == null || Costanti.staticBeans.idCustomer.isEmpty()) {
            // A blank in-memory value falls back to the stored preference, which may itself be
            // null; the check below treats null and empty alike.
            Costanti.staticBeans.idCustomer = Engine.getPrefMan().getString(PARAMS.idCustomer,null);
        }
        if (Costanti.staticBeans.refreshToken == null || Costanti.staticBeans.refreshToken.isEmpty()) {
            Costanti.staticBeans.refreshToken = Engine.getPrefMan().getString(PARAMS.refreshToken,null);
        }
        // Without both a customer id and a refresh token there is no session to renew, so the home
        // screen opens as it would for a guest.
        if (Costanti.staticBeans.idCustomer == null || Costanti.staticBeans.refreshToken == null
        || Costanti.staticBeans.idCustomer.isEmpty() || Costanti.staticBeans.refreshToken.isEmpty()) {
            startHomePage();
            return;
        }
        // Controllo se è presente un utente loggato nelle staticBeans
        if (Costanti.staticBeans.userLoggato == null) {
            // A stored session with no user in memory: the token is renewed, then the user is
            // reloaded, and only after both success callbacks does startHomePage run, so until
            // then the tabs have no click listeners.
            SharedApi.refreshToken(HomePage_Activity.this,"",Costanti.staticBeans.refreshToken ,new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Method.refreshUserAndRedirect(HomePage_Activity.this,
                            new BaseActivity.VolleyCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Splash_ViewModel.getServiziCustomWoosMap(false,null);
                            startHomePage();
                        }
                    }
                    );
                }
            });
        } else {
            startHomePage();
        }

    }

    /**
     * Runs once the session state is settled. It highlights the home tab, asks OneSignal for push
     * permission with an empty callback, and opens HomeFragment. It then stacks any gift-card
     * screen or push target on top of it, and last installs the tab listeners and the edge-to-edge
     * padding.
     */
    public void startHomePage(){
        //setto il tab home a active
        changeColorTab(0);

        // Richiesta del permesso per le notifiche push
        OneSignal.getNotifications().requestPermission(true, Continue.with(result -> {}));

        // Home goes first, so that a screen opened below (gift cards, a push) lands on top of it.
        Engine.startFragment(this, new HomeFragment(),null);

        try {
            // requireNonNull turns a launch without extras into a NullPointerException, which the
            // catch below swallows, so only a present "caller" extra opens GiftCardFragment. Its
            // value is not checked.
            String openGC =  Objects.requireNonNull(getIntent().getExtras()).getString("caller");
            if (openGC != null){
                Engine.startFragment(this, new GiftCardFragment(),null);
            }
        } catch(NullPointerException e) {
            e.printStackTrace();
        }

        // The push payload stored by Splash_Activity is handled here.
        if (Splash_Activity.extraDataPush != null) {
            JSONObject dataPush;
            try {
                dataPush = new JSONObject(Splash_Activity.extraDataPush);

                // The "alert" text becomes the dialog message handed to startNotifica.
                String idNotifica = dataPush.optString("title");
                String messaggio = dataPush.optString("alert");
                JSONObject customJson = null;
                // The "custom" field is parsed only when non-empty; a payload without it just logs
                // the open event below and nothing else happens.
                if (!dataPush.optString("custom").isEmpty()) {
                    String stringCustomJson = dataPush.optString("custom");
                    customJson = new JSONObject(stringCustomJson);
                }
                FirebaseEvent.logPushOpenedEvent();

                if (customJson != null) {
                    String aJsonString = customJson.optString("a");
                    // An empty "a" field is replaced by "{}" so the parse cannot fail on its
                    // absence; TIPOLOGIA then reads as the empty string.
                    JSONObject aJson = new JSONObject(aJsonString.isEmpty() ? "{}" : aJsonString);
                    String uJsonString = customJson.optString("u");

                    String action = aJson.optString("TIPOLOGIA");

                    // An action containing "listadellaspesa" carries product fields that
                    // Engine.extractCampiFromQuery turns into the text addToListaDellaSpesa parses
                    // as a JSON object. Any other action goes to startNotifica with the "u" URL.
                    if (action.contains("listadellaspesa")) {
                        String valori = Engine.extractCampiFromQuery(action);
                        addToListaDellaSpesa(valori);
                    } else {
                        if (uJsonString == null) uJsonString = "";
                        startNotifica(this, action, messaggio, uJsonString);
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        OnItemSelectedListener();

        // Content is drawn edge to edge. The listener pads the container by the status-bar height
        // at the top and the navigation-bar height at the bottom, keeps its own left and right
        // padding, and passes the insets on unchanged.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container), (v, insets) -> {
            Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), navigationBarInsets.bottom);
            return insets;
        });

    }

    private void  OnItemSelectedListener(){
        // Each tab recolours the bar first and then swaps in a new fragment instance, so tapping
        // the active tab again still creates a fresh fragment.
        tabHome.setOnClickListener(view -> {
            changeColorTab(0);
            Engine.startFragment(HomePage_Activity.this, new HomeFragment(),null);
        });

        tabVolantino.setOnClickListener(view -> {
            changeColorTab(1);
            Engine.startFragment(this, new PuntoVenditaFragment(),null);
        });

        // With no logged-in user, or one for whom notHaveLoyalty is true, LoyaltyIntroFragment
        // opens; otherwise WebJakalaFragment loads the URL from Engine.generateUrlForJakala. Index
        // 2 matches no branch in changeColorTab, so all four labelled tabs turn grey.
        tabCard.setOnClickListener(view -> {
            changeColorTab(2);
            if (Costanti.staticBeans.userLoggato != null) {
                if (Costanti.staticBeans.userLoggato.notHaveLoyalty()) {
                    Engine.startFragment(this, new LoyaltyIntroFragment(),null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_web", Engine.generateUrlForJakala());
                    Engine.startFragment(this, new WebJakalaFragment(),bundle);
                }
            } else {
                Engine.startFragment(this, new LoyaltyIntroFragment(),null);
            }
        });

        tabLista.setOnClickListener(view -> {
            changeColorTab(3);
            Engine.startFragment(this, new ListaSpesaFragment(),null);
        });

        tabAltro.setOnClickListener(view -> {
            changeColorTab(4);
            Engine.startFragment(this, new AltroFragment(),null);
        });
    }

    /**
     * Greys all four labelled tabs, then paints at most one blue. Indices follow the listener
     * order, so 2 or any other value outside 0, 1, 3 and 4 leaves every tab grey.
     */
    public void changeColorTab(int tab){
        txtHome.setTextColor(this.getResources().getColor(R.color.cl_grigio_scuro));
        txtLista.setTextColor(this.getResources().getColor(R.color.cl_grigio_scuro));
        txtVolantino.setTextColor(this.getResources().getColor(R.color.cl_grigio_scuro));
        txtAltro.setTextColor(this.getResources().getColor(R.color.cl_grigio_scuro));

        imgHome.setImageTintList(setTextColorGrigio());
        imgVolantino.setImageTintList(setTextColorGrigio());
        imgLista.setImageTintList(setTextColorGrigio());
        imgAltro.setImageTintList(setTextColorGrigio());

        if(tab== 0){
            txtHome.setTextColor(this.getResources().getColor(R.color.cl_blu));
            imgHome.setImageTintList(setTextColorBlue());
        }

        if(tab== 1){
            txtVolantino.setTextColor(this.getResources().getColor(R.color.cl_blu));
            imgVolantino.setImageTintList(setTextColorBlue());
        }
        if(tab== 3){
            txtLista.setTextColor(this.getResources().getColor(R.color.cl_blu));
            imgLista.setImageTintList(setTextColorBlue());
        }
        if(tab== 4){
            txtAltro.setTextColor(this.getResources().getColor(R.color.cl_blu));
            imgAltro.setImageTintList(setTextColorBlue());
        }
    }
    /**
     * The single empty state set matches every view state, so the tint stays blue whether pressed,
     * focused or idle; the colour is read through Engine.getContext, which must already be set.
     */
    public static ColorStateList setTextColorBlue() {
        return new ColorStateList(new int[][]{new int[0]}, new int[]{Engine.getContext().getResources().getColor(R.color.cl_blu)});
    }
    /**
     * Same one-state list in dark grey, used to reset every icon before one is highlighted.
     */
    public static ColorStateList setTextColorGrigio() {
        return new ColorStateList(new int[][]{new int[0]}, new int[]{Engine.getContext().getResources().getColor(R.color.cl_grigio_scuro)});
    }

    /**
     * Parses one product from JSON text and adds it according to how many shopping lists exist.
     * With none, the create-list popup opens; with exactly one, the product goes straight into
     * list index 0; with more, a chooser dialog opens. A null list means the lists are not loaded
     * yet, so getLiveDataArrayListaSpesa loads them and calls back here.
     */
    public void addToListaDellaSpesa(String action) {
        itemProdotto item;
        ArrayList<itemProdotto> lista = new ArrayList<>();
        try {
            JSONObject jsonarray = new JSONObject(action);
            item = new itemProdotto(jsonarray);
            lista.add(item);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        if (Costanti.arrayList.elencoListaSpesa != null) {
            if (Costanti.arrayList.elencoListaSpesa.isEmpty()) {
                RecycleExtMethodAdapter.popUpCreaLista(this,item,"1","1");
            } else if (Costanti.arrayList.elencoListaSpesa.size() == 1) {
                RecycleExtMethodAdapter.aggiungiProdotto(0,0,lista,"1","1");
            } else {
                RecycleExtMethodAdapter.StartDialogListaSpesa(0,getSupportFragmentManager(),"1","1",lista);
            }
        } else {
            getLiveDataArrayListaSpesa(action);
        }
    }

    /**
     * The field is set to an empty list first and replaced only by a non-null Gson result, so the
     * call back into addToListaDellaSpesa always finds a non-null list and cannot loop. Example:
     * with no "lista_spesa" preference the list stays empty and the create-list popup appears.
     */
    public void getLiveDataArrayListaSpesa(String action){
        Costanti.arrayList.elencoListaSpesa = new ArrayList<>();
        ArrayList<itemListaSpesa> itemListaSpesas = new ArrayList<>();
        String listaSpesa = Engine.getPrefMan().getString("lista_spesa", null);
        if(listaSpesa!=null){
            Type type = new TypeToken<ArrayList<itemListaSpesa>>() {}.getType();
            Gson gson = new Gson();

            itemListaSpesas = gson.fromJson(listaSpesa, type);
        }
        if(itemListaSpesas != null){
            Costanti.arrayList.elencoListaSpesa = itemListaSpesas;
        }
        addToListaDellaSpesa(action);
    }

    @Override
    public void onBackPressed(){
        // The spinner is hidden on every back press, whatever branch follows.
        this.showSpinner(false);
        // An armed flag means this press came within two seconds of the warning, so the launcher
        // is brought up through a home intent.
        if (doubleBackToExitPressedOnce) {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // With two or more back-stack entries the top fragment is popped; with exactly one, the
        // press warns and arms the flag; with none, the launcher opens at once. Example: with one
        // entry, a first press shows the toast and a second press one second later sends the home
        // intent.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 2) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            Toast.makeText(Engine.getContext(), "Premere una seconda volta per uscire", Toast.LENGTH_LONG).show();
            doubleBackToExitPressedOnce = true;
        } else {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Each press schedules its own reset, so a press more than two seconds after the warning
        // finds the flag cleared and only warns again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    //    CAMERA e Barcode
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // With the camera granted, the scanner activity is chosen by the static mode; a denial or
        // an empty result array starts nothing.
        switch (requestCode) {
            case DAYUNIT_PERMISSIONS_REQUEST_CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay!
                    if (getRequestCodeBarcode() == 1) {
                        IntentIntegrator integrator = new IntentIntegrator(this);
                        integrator.setCaptureActivity(ScannerGoodifyActivity.class);
                        integrator.initiateScan();
                    } else if (getRequestCodeBarcode() == 111) {
                        IntentIntegrator integrator = new IntentIntegrator(this);
                        integrator.setCaptureActivity(ScannerConcorsoActivity.class);
                        integrator.initiateScan();

                    } else {
                        IntentIntegrator integrator = new IntentIntegrator(this);
                        integrator.setCaptureActivity(ScannerGiftCardActivity.class);
                        integrator.initiateScan();
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // ZXing's parseActivityResult yields null for requests that are not a scan, which go to
        // the superclass; a scan with no contents, such as a cancelled one, goes there as well.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() != null) {
                // The scanned text is routed by the same static mode that picked the scanner. Mode
                // 1 requires the "MD_SPA" prefix before posting it as a donation, 111 passes it as
                // the argument of DettaglioConcorsoWebFragment, and any other mode tries to attach
                // it as a gift card.
                if (getRequestCodeBarcode() == 1) {
                    if (result.getContents().startsWith("MD_SPA")) {
                        startPurchaseDonation(result.getContents());
                    } else {
                        spinner.setVisibility(View.GONE);
                        Alert.AlertComunicazione(HomePage_Activity.this,"Il QrCode non risulta valido", "Chiudi");
                    }
                } else if (getRequestCodeBarcode() == 111) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DettaglioConcorsoWebFragment.ARG_PARAM1,result.getContents());
                    Engine.startFragment(HomePage_Activity.this,new DettaglioConcorsoWebFragment(),bundle);
                } else {
                    associaGiftUtente(this, result.getContents());
                }

            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    // invia al server il QR code scansionato per la donazione
    public void startPurchaseDonation(String resultCode) {
        // Posts the access token and the scanned code, keeping the spinner up until either
        // callback. A reply whose "payload" array has a first item with a non-empty "Donation"
        // array logs that entry's association name and opens its donation URL in WebFragment. A
        // missing or empty payload, or a missing Donation array, shows the server's "messaggio"
        // instead.
        spinner.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("token", Costanti.staticBeans.accessToken);
        params.put("qr_code", resultCode);

        CallManager.MethodPostJsonBody(this, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                spinner.setVisibility(View.GONE);
                try {
                    JSONObject mainObject = new JSONObject(result);
                    String messaggio = mainObject.optString("messaggio");

                    JSONArray jsonSpaTran = mainObject.optJSONArray("payload");
                    if(jsonSpaTran != null) {
                        if (jsonSpaTran.length() > 0) {
                            JSONObject spaTrans = jsonSpaTran.optJSONObject(0);

                            JSONArray donationArray = spaTrans.optJSONArray("Donation");

                            if(donationArray != null) {
                                if (donationArray.length() > 0) {
                                    JSONObject jsonObject = donationArray.optJSONObject(0);
                                    FirebaseEvent.logDonateGoodifyEvent(jsonObject.optString("Goodify_associationName"));
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url_web", jsonObject.optString("Goodify_UrldonationId"));
                                    Engine.startFragment(HomePage_Activity.this, new WebFragment(), bundle);
                                }
                            }else{
                                Alert.AlertComunicazione(Engine.getContext(), "", messaggio, "Chiudi");
                            }
                        } else {
                            Alert.AlertComunicazione(Engine.getContext(), "", messaggio, "Chiudi");
                        }
                    }else{
                        Alert.AlertComunicazione(Engine.getContext(), "", messaggio, "Chiudi");
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            @Override
            public void onError(String result) {
                spinner.setVisibility(View.GONE);
                Alert.AlertComunicazione(HomePage_Activity.this, result, "Chiudi");
            }
        }, Engine.getContext(), params, Engine.getUrlPurchaseDonation());
    }

    // associa la gift card all'utente e, se riuscito, aggiorna i dati dell'utente
    public void associaGiftUtente(Activity act, String code) {
        // The URL is built from the logged-in user's customer id, so a logged-in user must exist
        // before this runs. An "esito" of "0" shows the server message. Any other value, including
        // a missing field that optString reads as "", renews the token, reloads the user and
        // restarts this activity through Engine.RestartHome, with the spinner kept up until the
        // restart.
        spinner.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put(PARAMS.CODE, code);
        FirebaseEvent.logAddGiftCardEvent();
        String url = Engine.urlForGiftCard(Costanti.staticBeans.userLoggato.getIdcustomer());

        CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject mainObject = new JSONObject(result);
                    String esito = mainObject.optString("esito");
                    if (esito.equals("0")) {
                        spinner.setVisibility(View.GONE);

                        String messaggio = mainObject.optString("messaggio");
                        Alert.AlertComunicazione(act, messaggio, "chiudi");
                    } else {
                        SharedApi.refreshToken(act, "", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                Method.refreshUserAndRedirect(HomePage_Activity.this, new BaseActivity.VolleyCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        spinner.setVisibility(View.GONE);
                                        Engine.RestartHome(HomePage_Activity.this, HomePage_Activity.class);
                                    }
                                });
                            }
                        });
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            @Override
            public void onError(String result) {
                Method.checkErrorMessage(act, result);
                spinner.setVisibility(View.GONE);
            }
        }, Engine.getContext(), params, ParametriBodyApi.getParametriHeaders(), url);
    }

    /**
     * A spinner that is not yet bound raises a NullPointerException here; it is caught and
     * printed, so the call does not fail.
     */
    public void showSpinner(boolean show) {
        try {
            if(show){
                spinner.setVisibility(View.VISIBLE);
            }else{
                spinner.setVisibility(View.GONE);
            }
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * Hides or shows the whole bottom bar, toggling tabCard together with its container.
     */
    public void showNavView(boolean boo) {
        if(boo){
            alltab.setVisibility(View.VISIBLE);
            tabCard.setVisibility(View.VISIBLE);
        }else{
            alltab.setVisibility(View.GONE);
            tabCard.setVisibility(View.GONE);
        }
    }
    /**
     * Read by both the permission and the activity-result handlers, so a caller must set the mode
     * before requesting the camera for the two to agree.
     */
    public static int getRequestCodeBarcode() {
        return requestCode;
    }

    public static void setRequestCodeBarcode(int requestCode) {
        HomePage_Activity.requestCode = requestCode;
    }

    /**
     * Asks for WRITE_SETTINGS with code 100 when it is not granted, a code the switch in
     * onRequestPermissionsResult does not match, and sets the brightness either way.
     * screenBrightness affects only this window and runs from 0 to 1, so newDim 0 gives the
     * dimmest setting and 1 full brightness.
     */
    public void addBrithness(int newDim){
        if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_SETTINGS}, 100);
        }
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutpars = window.getAttributes();
        layoutpars.screenBrightness = newDim;
        window.setAttributes(layoutpars);
    }

    /**
     *  Quando l'app torna in primo piano ridà il refresh del token
     */
    @Override
    protected void onRestart(){
        super.onRestart();
        // se non siamo utenti ospiti vado a chiedere il token al backend
        if(!Engine.isLoggedWithGuest() && Costanti.staticBeans.refreshToken != null && !Costanti.staticBeans.refreshToken.isEmpty()) {
            // A guest, or a session without a refresh token, skips the renewal entirely.
            refreshMainToken(Costanti.staticBeans.refreshToken);
        }
    }
    /**
     * A successful renewal reloads the user through Method.refreshUserAndRedirect; a failed one
     * calls Method.doLogout, so a rejected refresh token ends the session when the app returns to
     * the foreground.
     */
    private void refreshMainToken(String refresToken){
        SharedApi.refreshToken(this, PARAMS.accessToken,refresToken, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Method.refreshUserAndRedirect(HomePage_Activity.this);
            }

            @Override
            public void onError(String error) {
                Method.doLogout(HomePage_Activity.this);
            }
        });
    }

    /**
     * Maps a push category to a screen by comparing it with the itemPushNotficationTipologia
     * constants, and a category that matches none does nothing. For the plain-link category, a
     * non-cancelable dialog shows the message. With an empty url it offers only "Chiudi";
     * otherwise the later positiveText and onPositive replace the first ones, so "Scopri di più"
     * opens the url in WebFragment and "Chiudi" moves to the negative button.
     */
    public void startNotifica(Activity act, String cat, String mess, String url) {
        if (cat.equals(itemPushNotficationTipologia.Tipologia_LinkNormale)) {
            MaterialDialog.Builder alert_builder = new MaterialDialog.Builder(act).content(mess).cancelable(false);
            alert_builder.contentColor(act.getResources().getColor(R.color.cl_nero));
            alert_builder.positiveColor(act.getResources().getColor(R.color.cl_nero));
            alert_builder.positiveText("Chiudi");
            alert_builder.onPositive((dialog, action) -> {
                dialog.dismiss();
            });
            if (url != null && !url.equals("")) {
                alert_builder.positiveText("Scopri di più");
                alert_builder.onPositive((dialog, action) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url_web", url);
                    Engine.startFragment(act, new WebFragment(), bundle);
                });
                alert_builder.negativeText("Chiudi");
                alert_builder.onNegative((dialog, action) -> {
                    dialog.dismiss();
                });
            }
            alert_builder.show();
        } else if (cat.equals(itemPushNotficationTipologia.Tipologia_Gift)) {
            Engine.startFragment(act, new GiftCardFragment(),null);
        } else if (cat.equals(itemPushNotficationTipologia.Tipologia_Volantino)) {
            Engine.startFragment(act, new PuntoVenditaFragment(),null);
        } else if (cat.equals(itemPushNotficationTipologia.Tipologia_Ricetta)) {
            Engine.startFragment(act, new RicetteFragment(),null);
        } else if (cat.equals(itemPushNotficationTipologia.Tipologia_ListaSpesa)) {
            Engine.startFragment(act, new ListaSpesaFragment(),null);
        } else if (cat.equals(itemPushNotficationTipologia.Tipologia_LinkDiretto)){
            // Direct links leave the app: the url is handed to whichever app handles ACTION_VIEW
            // for it.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));
        } else if (cat.equals(itemPushNotficationTipologia.Tipologia_LinkJakala)) {
            // This category ignores the pushed url and loads the welcome-bonus URL that Engine
            // builds into WebJakalaFragment.
            Bundle bundle = new Bundle();
            bundle.putString("url_web", Engine.generateUrlForJakalaWelcomeBonus());
            Engine.startFragment(act, new WebJakalaFragment(), bundle);
        }
    }
}
