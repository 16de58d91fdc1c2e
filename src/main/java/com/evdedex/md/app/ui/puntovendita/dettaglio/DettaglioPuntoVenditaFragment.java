/*
 * Shows one store's detail screen. It takes the store from the arguments or, failing that, from
 * the saved favourite, fills the info, leaflet and services tabs, and wires buttons for dialling,
 * directions, the product list, the leaflet web view and closing. The map arrives asynchronously:
 * the child map fragment reports to the view model, whose LiveData hands the map back to
 * onMapReady here, which places the store marker. Toggling the favourite either edits the guest
 * user in memory or calls the server, whose reply goes through handleResponse and, on success, a
 * token refresh and a user reload. The bottom navigation is hidden while the screen is shown and
 * restored when it stops or is destroyed.
 */
package com.evdedex.md.app.ui.puntovendita.dettaglio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.app.ui.puntovendita.dettaglioProdotti.ElencoProdottiFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DettaglioPuntoVenditaFragment extends Fragment {
    /**
     * Set each time the view model delivers a map; null until then.
     */
    GoogleMap googleMap;
    private DettaglioPuntiVenditaViewModel DettaglioPuntiVenditaViewModel;
    /**
     * The store being shown; set once in onCreateView and read by every listener and helper, so it
     * must be non-null before any of them run.
     */
    itemStore puntovendita;
    private SupportMapFragment supportMapFragment;
    private CameraPosition cameraPosition;
    private LatLng centerMap = null;
    /**
     * True when the caller's arguments ask to open on the leaflet tab; a missing flag reads as
     * false.
     */
    private boolean showVolantino;
    //DICHIARAZIONI ELEMENTI
    TextView txt_NomeLocale;
    TextView txt_IndirizzoLocale;
    TextView txt_Orario;
    TextView txt_PVPrederito;
    TextView txt_validita;
    TextView txt_Volantino;
    RelativeLayout rl_orari;
    TextView txt_Prodotti;
    TextView txt_telefono;
    private ImageView CopertinaVolantino;
    private ImageView Direction;
    private ImageView Close;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleAdapter RecycleAdapter;
    View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((HomePage_Activity) getActivity()).showNavView(false);
        // The host must be a HomePage_Activity because of the cast above. The view model is
        // fetched before the map request below because it is the callback passed to getMapAsync;
        // it is scoped to this fragment, so it survives configuration changes along with its map
        // LiveData.
        DettaglioPuntiVenditaViewModel = ViewModelProviders.of(this).get(DettaglioPuntiVenditaViewModel.class);
        DettaglioPuntiVenditaViewModel.setAct(getActivity());
        root = inflater.inflate(R.layout.fragment_dettaglio_puntivendita, container, false);
        //INIZIALIZZAZIONE ELEMENTI
        txt_NomeLocale = root.findViewById(R.id.nome_locale);
        txt_IndirizzoLocale = root.findViewById(R.id.indirizzo_locale);
        txt_Orario = root.findViewById(R.id.txt_orari);
        txt_telefono = root.findViewById(R.id.txt_telefono);
        txt_PVPrederito = root.findViewById(R.id.textView10);
        rl_orari = root.findViewById(R.id.rl_orari);
        txt_validita = root.findViewById(R.id.textView12);
        txt_Volantino = root.findViewById(R.id.textView13);
        txt_Prodotti = root.findViewById(R.id.textView15);
        CopertinaVolantino = root.findViewById(R.id.imageView13);
        Direction = root.findViewById(R.id.imageView42);
        Close = root.findViewById(R.id.imageView52);
        recyclerView = root.findViewById(R.id.listaServizi);

        // The map lives in a child fragment declared in the layout, so it is looked up through the
        // child fragment manager rather than the activity's.
        supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
        supportMapFragment.getMapAsync(DettaglioPuntiVenditaViewModel);
        // The store tapped in a list comes as "locale"; the home page's box passes none and shows
        // the favourite.
        puntovendita = (itemStore) getArguments().getSerializable("locale");
        if (puntovendita == null) puntovendita = Costanti.staticBeans.NewpuntoVenditaPreferito;
        //Prendo se si vuole aprire in volantino
        showVolantino = getArguments().getBoolean("volantino");

        //Imposto il layoutmanager
        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        //Tabhost
        TabHost tabhost = root.findViewById(R.id.tabhost);
        //begin setup
        tabhost.setup();

        // Tabs are added in the order info, leaflet, services, so index 1 is the leaflet tab that
        // InitTabs can select; setup has to run before the first addTab.
        TabHost.TabSpec tabSpec1 = tabhost.newTabSpec("tag1");
        tabSpec1.setContent(R.id.tab1);
        tabSpec1.setIndicator("INFO");
        tabhost.addTab(tabSpec1);

        TabHost.TabSpec tabSpec2 = tabhost.newTabSpec("tag2");
        tabSpec2.setContent(R.id.tab2);
        tabSpec2.setIndicator("VOLANTINO");
        tabhost.addTab(tabSpec2);

        TabHost.TabSpec tabSpec3 = tabhost.newTabSpec("tag2");
        tabSpec3.setContent(R.id.tab3);
        tabSpec3.setIndicator("SERVIZI");
        tabhost.addTab(tabSpec3);

        // Runs only after all three tabs exist, since InitTabs walks the tab widget's current
        // children.
        InitTabs(showVolantino, tabhost);

        // Needs a non-null opening hours list; it only sets today's label and leaves the rest of
        // the screen untouched.
        showOrarioOdierno(puntovendita.getOpeningHours());
        //POPOLO TUTTI
        txt_NomeLocale.setText(puntovendita.getName());
        txt_validita.setText(puntovendita.getUser_properties().getValidita_testuale());
        txt_IndirizzoLocale.setText(puntovendita.getIndirizzo() + ", " + puntovendita.getAddress().getCity());
        txt_telefono.setText(puntovendita.getContact().getPhone());
        txt_telefono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read again from the store at click time, not from the text view;
                // ACTION_DIAL only pre-fills the dialler and places no call.
                intent.setData(Uri.parse("tel:" + puntovendita.getContact().getPhone()));
                startActivity(intent);
            }
        });

        //Imposto la lista dei servizi
        RecycleAdapter = new RecycleAdapter(puntovendita.getTags(), getActivity(), getFragmentManager(), null, "", "", false, null);
        recyclerView.setAdapter(RecycleAdapter);

        //SETTO PUNTO VENDITA PREFERITO
        if (checkPvPreferito()) {
            txt_PVPrederito.setText("Rimuovi come preferito");
        } else {
            txt_PVPrederito.setText("Salva come preferito");
        }
        //onClick lista degli orari
        rl_orari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUp_Orari(getActivity(), "Orari apertura", puntovendita.getOpeningHours());
            }
        });

        //Carico copertina volantino
        Engine.LoadImageWithPicassoNotCrop(puntovendita.getUser_properties().getUrl_immagine(), CopertinaVolantino);
        //onclick punto vendita preferito
        txt_PVPrederito.setOnClickListener(v -> {
            // Guest users keep their favourite in memory as a code, with "-1" meaning none. A code
            // different from this store's becomes this store's codicemd and is logged, while a
            // match is cleared to "-1".
            if (Costanti.staticBeans.userOspite != null) {
                if (!Costanti.staticBeans.userOspite.getPv_Preferito().equals(puntovendita.getUser_properties().getCodicemd())) {
                    txt_PVPrederito.setText("Rimuovi come preferito");
                    Costanti.staticBeans.userOspite.setPv_Preferito(puntovendita.getUser_properties().getCodicemd());
                    FirebaseEvent.logPvChosenEventi("pv_update", puntovendita);
                }else {
                    txt_PVPrederito.setText("Salva come preferito");
                    Costanti.staticBeans.userOspite.setPv_Preferito("-1");
                }
            } else {
                // For a non-guest, the label flips at once, before any server answer, and only
                // setting a favourite is logged; the server reply is handled later in
                // handleResponse.
                if (checkPvPreferito()) {
                    txt_PVPrederito.setText("Salva come preferito");
                    removePuntovenditaPreferito();
                } else {
                    txt_PVPrederito.setText("Rimuovi come preferito");
                    setPuntovenditaPreferito(puntovendita);
                    FirebaseEvent.logPvChosenEventi("pv_update", puntovendita);
                }
            }
        });



        //Apro il webview del volantino
        txt_Volantino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The leaflet opens only when a non-empty leaflet URL exists; otherwise the tap
                // does nothing.
                if (puntovendita != null && puntovendita.getUser_properties() != null && !puntovendita.getUser_properties().getVolantino_url().isEmpty()) {
                    WebFragment webFragment = new WebFragment();
                    Bundle arg = new Bundle();
                    arg.putString("url_web", puntovendita.getUser_properties().getVolantino_url());
                    Engine.startFragment(getActivity(), webFragment, arg);
                }
            }
        });
        //abilito la mappa
        DettaglioPuntiVenditaViewModel.getmGoogleMap().observe(getViewLifecycleOwner(), googleMap -> onMapReady(googleMap));

        //Open ElencoProdotti.class
        txt_Prodotti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle arg = new Bundle();
                // The product list is keyed by the store's codicemd, while the analytics event
                // below passes the store id for both of its store fields.
                arg.putString("idPuntoVendita", puntovendita.getUser_properties().getCodicemd());
                Engine.startFragment(getActivity(), new ElencoProdottiFragment(), arg);
                logVolantinoEvent("Volantini", puntovendita.getStore_id(), "Scopri i prodotti", puntovendita.getStore_id());
            }
        });
        // Sends an ACTION_VIEW for a maps web address with the store's latitude and longitude as
        // destination, so any app that handles that address, or a browser, can take it.
        Direction.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr="
                            + puntovendita.getLatitudine() + "," + puntovendita.getLongitudine() ));
            startActivity(intent);
        });
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through the activity's back handling, which leaves this screen as
                // the system back button would.
                getActivity().onBackPressed();
            }
        });

        return root;
    }

    //Mostro l'orario di oggi
    public void showOrarioOdierno(ArrayList<String> listaorari) {
        //risolve un bug sui giorni con l'accento
        String giornooggi = Engine.getGiornoOdierno().replace("ì", "i");
        // Each entry is read as a day name, then "; ", then the hours with spaces between times.
        // For example, with today resolved as "Lunedi" and an entry "Lunedi; 08:00 20:00", the
        // prefix "lun" matches and the label becomes "08:00 - 20:00". Today's name needs at least
        // three letters, and a matching entry needs the "; " part. If several entries match the
        // last one wins; if none match, the label keeps its previous text.
        for (String orario : listaorari) {
            String[] RemoveSpace = orario.split("; ");
            String purg = RemoveSpace[0];
            //confronto il giorno senza spazi con le prime tre lettere di oggi
            if (purg.replace(" ", "").toLowerCase().startsWith(giornooggi.substring(0, 3).toLowerCase())) {
                txt_Orario.setText(RemoveSpace[1].replace(" ", " - ").replace("??", ", "));
            }
        }
    }

    //Apro popup con tutti gli orari
    public void popUp_Orari(Activity act, String Titolo, ArrayList<String> listaorari) {
        // The dialog text comes from getOrariList, and its single "Chiudi" button only dismisses
        // it.
        new MaterialDialog.Builder(act)
                .content(getOrariList(listaorari))
                .title(Titolo)
                .onPositive((dialog, which) -> dialog.dismiss())
                .positiveText("Chiudi")
                .show();
    }
    /**
     * Builds the dialog text: special closures first, then extraordinary hours, each with "<br/>"
     * turned into line breaks and followed by a blank line, then the weekly list. Both extra
     * fields must be non-null; empty ones are skipped.
     */
    public String getOrariList(ArrayList<String> listaorari){
        String orariList = "";
        if(!puntovendita.getUser_properties().getChiusura_particolare().isEmpty()){
            orariList+=puntovendita.getUser_properties().getChiusura_particolare().replace("<br/>", "\n")+"\n\n";
        }
        if(!puntovendita.getUser_properties().getOrari_straordinari().isEmpty()) {
            orariList+=puntovendita.getUser_properties().getOrari_straordinari().replace("<br/>", "\n")+"\n\n";
        }
         // The list's toString joins entries with ", ", so stripping the brackets and turning ", "
         // into newlines gives one entry per line, while "; " becomes ":  ". For ["lun; 8 20",
         // "mar; 9 13"] the result is "lun:  8 20" and "mar:  9 13" on two lines. "??" is replaced
         // last, so the commas it adds are not split into lines.
         orariList+= listaorari.toString().replace("[", "").replace("]", "").replace(";", ": ").replace(", ", "\n").replace("??", ", ");
        return orariList;
    }
    //Log event dei volantini
    public void logVolantinoEvent(String ContentType, String Store_locator, String clickButton, String storeID) {

        // Sends a "Volantini" event whose four string parameters are passed through unchanged.
        Bundle params = new Bundle();
        params.putString("ContentType", ContentType);
        params.putString("StoreLocator", Store_locator);
        params.putString("StoreID", storeID);
        params.putString("ClickButton", clickButton);
        FirebaseEvent.sendEventFirebase("Volantini", params);
    }

    //Controllo se il punto vendita e il preferito
    public boolean checkPvPreferito() {
        // Compares codicemd values with Objects.equals, so two null codes count as equal; with no
        // favourite found the result is false.
        itemStore pvPreferito = Engine.NewfindPvPreferitoUtente();
        if (pvPreferito != null && Objects.equals(puntovendita.getUser_properties().getCodicemd(), pvPreferito.getUser_properties().getCodicemd())) {
            return true;
        }
        return false;
    }

    public void onMapReady(GoogleMap googleMap) {
        // Called through the LiveData observer, so it runs only while the view is active, and it
        // may run again with a new map when the view is recreated.
        DettaglioPuntoVenditaFragment.this.googleMap = googleMap;

        // The my-location layer is turned on only when fine location is already granted, since the
        // map API rejects it otherwise; no permission request is made here.
        if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            DettaglioPuntoVenditaFragment.this.googleMap.setMyLocationEnabled(true);
        }
        centerMap = new LatLng(puntovendita.getLatitudine(), puntovendita.getLongitudine());
        // The camera centres on the store at a fixed zoom of 6 and jumps there without animation.
        // The marker uses the app's pin icon, with the store name as title and its short
        // description as snippet.
        cameraPosition = new CameraPosition.Builder().target(centerMap).zoom(6).build();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(centerMap);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.pinmap_md));
        markerOptions.title(puntovendita.getName());
        markerOptions.snippet(puntovendita.getUser_properties().getDescription_short());
        DettaglioPuntoVenditaFragment.this.googleMap.addMarker(markerOptions);
        DettaglioPuntoVenditaFragment.this.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void setPuntovenditaPreferito(itemStore puntoVendita) {
        // Logged-in users save the favourite on the server: a POST whose body carries the store's
        // codicemd, sent to a URL built from the customer id. The spinner shown here is hidden in
        // handleResponse. Without a logged user, a guest gets the store id as favourite in memory,
        // and with neither user nothing changes.
        if (Costanti.staticBeans.userLoggato != null) {
            ((HomePage_Activity) getActivity()).showSpinner(true);
            Map<String, Object> params = ParametriBodyApi.getBodyForStoreFavourite(puntoVendita.getUser_properties().getCodicemd());
            CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // The boolean passed on is true for the success callback and false for the
                    // error callback, whatever the operation.
                    handleResponse(result,true);
                }

                @Override
                public void onError(String result) {
                    handleResponse(result,false);
                }
            }, Engine.getContext(), params, ParametriBodyApi.getParametriHeaders(), Engine.postUrlNewStore(Costanti.staticBeans.userLoggato.getIdcustomer()));
        } else {
            if (Costanti.staticBeans.userOspite != null) {
                Costanti.staticBeans.userOspite.setPv_Preferito(puntoVendita.getStore_id());
            }

        }
    }

    public void removePuntovenditaPreferito() {
        // Mirrors the save path with a DELETE and an empty body to the same customer URL; a
        // guest's favourite is reset to "-1" instead.
        if (Costanti.staticBeans.userLoggato != null) {
            ((HomePage_Activity) getActivity()).showSpinner(true);
            CallManager.MethodDeleteJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    handleResponse(result,true);
                }

                @Override
                public void onError(String result) {
                    handleResponse(result,false);
                }
            }, Engine.getContext(), new HashMap<>(), ParametriBodyApi.getParametriHeaders(), Engine.postUrlNewStore(Costanti.staticBeans.userLoggato.getIdcustomer()));
        } else {
            if (Costanti.staticBeans.userOspite != null) {
                Costanti.staticBeans.userOspite.setPv_Preferito("-1");
            }

        }
    }

    private void handleResponse(String result, boolean insert){
        // A reply can arrive after the fragment has left its activity; then it returns before
        // touching the spinner or showing any dialog.
        if (getActivity() == null)
            return;
        ((HomePage_Activity) getActivity()).showSpinner(false);
        Esito esito;
        // An unparsable reply ends here silently, after the spinner has already been hidden.
        try {
            esito = new Esito(new JSONObject(result));
        } catch (JSONException e) {
            return;
        }
        // On the error callback the server's message is shown with a retry label. On the success
        // callback only an OK esito produces a dialog, and any other outcome shows nothing.
        if(!insert){
            Alert.AlertComunicazione(getActivity(),"Punto vendita preferito",esito.getMessaggio(),"Riprova");
        }else{
            if (esito.getEsito().equals(EnumEsito.OK)) {
                Alert.AlertComunicazione(getActivity(), "Punto vendita preferito", esito.getMessaggio(), "OK", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // After the user confirms the dialog, the token is refreshed, and the user
                        // is reloaded whether or not the refresh succeeded.
                        SharedApi.refreshToken(getActivity(), "", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                refreshUserAndRedirect();
                            }

                            @Override
                            public void onError(String result) {
                                refreshUserAndRedirect();
                            }
                        });
                    }

                    @Override
                    public void onError(String result) {

                    }
                });
            }
        }
    }
    private void refreshUserAndRedirect(){
        // Reloads the logged user by customer id, so a logged user must still be set here. Both
        // callbacks are empty, so this fragment does not use the outcome.
        SharedApi.getUser(getActivity(), Costanti.staticBeans.userLoggato.getIdcustomer(), new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                //Siamo fiduciosi!
            }

            @Override
            public void onError(String result) {
                //Siamo fiduciosi!
            }
        });
    }

    //Initialize my Tabs
    public void InitTabs(boolean showVolantino, TabHost tabhost) {
        // Set TabHost Text style and resource
        for (int i = 0; i < tabhost.getTabWidget().getTabCount(); i++) {
            //This is needed to style the tabs
            ViewGroup ll = (ViewGroup) tabhost.getTabWidget().getChildAt(i);
            // Child 1 of each tab indicator is cast to its title TextView; the cast fails if the
            // indicator layout has a different structure.
            TextView tv = (TextView) ll.getChildAt(1);
            //Set a custom font
            tv.setTypeface(Engine.getFont_PoppinsBold());
            tv.setTextColor(Engine.getContext().getResources().getColor(R.color.cl_blu));
        }
        if (showVolantino) {
            // Index 1 is the leaflet tab, as added in onCreateView; otherwise the info tab opens.
            tabhost.setCurrentTab(1);

        } else {
            tabhost.setCurrentTab(0);
        }
    }

    //Genero l'url del viewer del volantino
    public String createlinkPDF(String linkPdf) {
        // Joins the viewer base, the given link, page "/1", query values from Costanti and this
        // store's id with no URL encoding, so every part must already be safe to place in a URL.
        String urlString = Costanti.Variables.urlViewer + linkPdf + "/1?language=" + Costanti.Variables.language + "&propertyId=" + Costanti.Variables.propertyId + "&retailerId=" + Costanti.Variables.retailerId + "&storeId=" + puntovendita.getStore_id();
        return urlString;
    }

    @Override
    public void onResume() {
        // Hides the navigation again on return, since onStop shows it whenever the screen leaves
        // view.
        super.onResume();
        ((HomePage_Activity) getActivity()).showNavView(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomePage_Activity) getActivity()).showNavView(true);
    }

    @Override
    public void onStop() {
        // The navigation is restored both here and in onDestroy, so it reappears whether the user
        // moves to another screen or closes this one.
        super.onStop();
        ((HomePage_Activity) getActivity()).showNavView(true);
    }
}
