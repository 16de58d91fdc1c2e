/*
 * Shows one store's detail screen, taking the store object and the flyer flag from the fragment
 * arguments. onCreateView binds the views, builds the info, flyer and services tabs, fills the
 * texts and wires the handlers. The map is requested through the ViewModel and drawn in onMapReady
 * once its LiveData delivers it. The favourite toggle keeps a guest's choice in memory and sends a
 * logged-in user's choice through the ViewModel, while the flyer button fetches a flyer list and
 * opens the viewer in the web screen. Bottom navigation is hidden while the screen is resumed and
 * shown again on stop and destroy.
 */
package com.evdedex.md.ui.puntovendita.dettaglio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.CallManager;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.Manager.FirebaseEvent;
import com.evdedex.md.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DettaglioPuntoVenditaFragment extends Fragment {
    /**
     * Scoped to this fragment, and also the map callback passed to getMapAsync.
     */
    private DettaglioPuntiVenditaViewModel DettaglioPuntiVenditaViewModel;
    private ImageView CopertinaVolantino,  Direction, Close;
    RelativeLayout rl_orari;
    private ScrollView mscroll_view;
    private RecyclerView recyclerView;
    private RecycleAdapter RecycleAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Both come from the fragment arguments under "locale" and "volantino". The store is required,
     * since most handlers read it without checks.
     */
    itemPuntoVendita puntovendita; private boolean showVolantino;
    private CameraPosition cameraPosition;
    /**
     * Set in onMapReady to the store's coordinates, or to 0,0 when either coordinate is empty.
     */
    private LatLng centerMap=null;
    private SupportMapFragment supportMapFragment;
    GoogleMap googleMap;
    View root; TextView txt_NomeLocale,txt_IndirizzoLocale,txt_telefono,txt_PVPrederito,txt_validita,txt_Volantino,txt_Prodotti,txt_Orario,txt_Servizi;
    /**
     * Hides the activity's bottom navigation while this screen is shown; onStop and onDestroy show
     * it again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.GONE);


        DettaglioPuntiVenditaViewModel = ViewModelProviders.of(this).get(DettaglioPuntiVenditaViewModel.class);

        DettaglioPuntiVenditaViewModel.setAct(getActivity());
        root = inflater.inflate(R.layout.fragment_dettaglio_puntivendita, container, false);

        txt_NomeLocale=root.findViewById(R.id.nome_locale);
        txt_IndirizzoLocale=root.findViewById(R.id.indirizzo_locale);
          txt_Orario=root.findViewById(R.id.txt_orari);
          txt_telefono = root.findViewById(R.id.txt_telefono);
          txt_PVPrederito=root.findViewById(R.id.textView10);
          rl_orari=root.findViewById(R.id.rl_orari);
          txt_validita=root.findViewById(R.id.textView12);
          txt_Volantino=root.findViewById(R.id.textView13);
          txt_Prodotti=root.findViewById(R.id.textView15);
          CopertinaVolantino=root.findViewById(R.id.imageView13);
          Direction=root.findViewById(R.id.imageView42);
          Close=root.findViewById(R.id.imageView52);
          recyclerView = root.findViewById(R.id.listaServizi);


        // The map fragment is declared in the layout, so it is looked up as a child. The map
        // itself arrives later through the ViewModel's LiveData.
        supportMapFragment= (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
        supportMapFragment.getMapAsync(DettaglioPuntiVenditaViewModel);

        puntovendita = (itemPuntoVendita)
                getArguments().getSerializable("locale");
        showVolantino = getArguments().getBoolean("volantino");


        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // setup() must come before addTab when the TabHost is inflated from a layout and not
        // hosted by a TabActivity.
        TabHost host = (TabHost)root.findViewById(R.id.tabhost);
        host.setup();

        //Tab 1
        TabHost.TabSpec spec = host.newTabSpec("tag1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("INFO");
        host.addTab(spec);

        //Tab 2
        TabHost.TabSpec spec3 = host.newTabSpec("tag2");
        spec3.setContent(R.id.tab2);
        spec3.setIndicator("VOLANTINO");
        host.addTab(spec3);

        //Tab 3
        TabHost.TabSpec spec6 = host.newTabSpec("tag2");
        spec6.setContent(R.id.tab3);
        spec6.setIndicator("SERVIZI");
        host.addTab(spec6);


        // Runs after all three tabs exist, since it styles every tab indicator and selects one of
        // them.
        InitTabs(showVolantino, host);
        showOrarioOdierno(puntovendita.getOrari());

        txt_NomeLocale.setText(puntovendita.getNome());
        txt_validita.setText(puntovendita.getVolantino().getValiditaTestuale());
        txt_IndirizzoLocale.setText(puntovendita.getDescrizione());
        txt_telefono.setText(puntovendita.getTelefono());
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        txt_telefono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +  puntovendita.getTelefono()));
                startActivity(intent);
            }
        });
        RecycleAdapter = new RecycleAdapter(puntovendita.getServizi(), getActivity(), getFragmentManager(), null, "", "", false, null);
        recyclerView.setAdapter(RecycleAdapter);

        // The label names the action a tap will perform: remove when this store is already the
        // user's favourite.
        if (checkPvPreferito()) {
            txt_PVPrederito.setText("Rimuovi come preferito");
        }else {
            txt_PVPrederito.setText("Salva come preferito");
        }

       rl_orari.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               popUp_Orari(getActivity(), "Orari apertura", puntovendita.getOrari());
           }
       });

       Engine.LoadImageWithPicassoNotCrop(puntovendita.getVolantino().getUrlImmagine(), CopertinaVolantino);


        // There are two paths. A guest's favourite is kept only in memory on userOspite, with "-1"
        // meaning none, while a logged-in user's favourite goes to the server. In both paths the
        // label flips at once, before any reply.
        txt_PVPrederito.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Costanti.staticBeans.userOspite != null){
                            // The guest branch compares the favourite with this store. A guest
                            // whose favourite is another store will have it set to this one.
                            if (!Objects.equals(Costanti.staticBeans.userOspite.getPv_Preferito(), puntovendita.getCodice())) {
                                txt_PVPrederito.setText("Rimuovi come preferito");
                                Costanti.staticBeans.userOspite.setPv_Preferito(puntovendita.getCodice());

                            } else {
                                txt_PVPrederito.setText("Salva come preferito");
                                Costanti.staticBeans.userOspite.setPv_Preferito("-1");
                            }
                }
                else{
                        // The label changes even if the request later fails, or if the add is
                        // never sent because no token is present.
                        if (checkPvPreferito()) {
                            txt_PVPrederito.setText("Salva come preferito");
                            RemovePuntovenditaPreferito();
                        } else {
                            txt_PVPrederito.setText("Rimuovi come preferito");
                            setPuntovenditaPreferito(puntovendita);
                        }
                    }
            }
        });



        txt_Volantino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Base64.DEFAULT ends its output with a line break, which is stripped below so the
                // header value stays on one line.
                String basicAuth = "Basic " + Base64.encodeToString((Costanti.Variables.username+":"+Costanti.Variables.password).getBytes(), Base64.DEFAULT);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", basicAuth.replace("\n",""));
                // Loads the flyer list and, on success, opens the viewer. The analytics event is
                // logged whether or not that works.
                getIdVolantino(getActivity(), headers);

                logVolantinoEvent("Volantini", puntovendita.getNome(), "Sfoglia volantino", puntovendita.getIdPv());
            }
        });

        // The observer is removed when the view is destroyed. LiveData delivers the current map
        // whenever the observer becomes active, including a map that was ready before the view
        // started.
        DettaglioPuntiVenditaViewModel.getmGoogleMap().observe(getViewLifecycleOwner(), new Observer<GoogleMap>() {
            @Override
            public void onChanged(GoogleMap googleMap) {
                onMapReady(googleMap);
            }
        });


        txt_Prodotti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Bundle b = new Bundle();

                // The products screen gets the store code and the flyer's validity text, which is
                // the same text shown in the VOLANTINO tab.
                b.putString("idPuntoVendita", puntovendita.getCodice());
                b.putString("validita", puntovendita.getVolantino().getValiditaTestuale());
                ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.elencoProdottiFragment, b);

                logVolantinoEvent("Volantini", puntovendita.getNome(), "Scopri i prodotti", puntovendita.getIdPv());
            }
        });

        Direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The maps URI passes the store's coordinates as the directions destination.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr="+puntovendita.getLatitude() +","+puntovendita.getLongitudine()));
                startActivity(intent);
            }
        });

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Closes by delegating to the activity's back handling.
                    getActivity().onBackPressed();

            }
        });

        return root;
    }


    /**
     * Picks today's row from the multi-line opening hours and shows its time range. Each row is
     * split at ": " and matched on the first three letters of today's name, lower-cased, with "ì"
     * turned into "i" and spaces dropped. For example, for today "Lunedì" the prefix is "lun", so
     * the row "Lunedì: 08:30-20:00" matches and "08:30 - 20:00" is shown; the times keep their
     * colons because only ": " splits. If no row matches, the label keeps its layout text, and if
     * several match, the last one wins.
     */
    public void showOrarioOdierno(String orari){
        String giorno = Engine.getGiornoOdierno().replace("ì", "i");
        String[] rows = orari.split("\\n");
        for (String row : rows){
            String[] cols = row.split(": ");
            String col0 = cols[0].replace(" ", "");

            if (col0.toLowerCase().startsWith(giorno.substring(0,3).toLowerCase())){
            txt_Orario.setText(cols[1].replace("-", " - "));
            }
        }
    }

    /**
     * Shows the full hours text in a dialog with a single close button.
     */
    public void popUp_Orari(Activity act, String titolo, String testo) {
        MaterialDialog dialog = new MaterialDialog.Builder(act)
                .content(testo)
                .title(titolo)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText("Chiudi")
                .show();
    }

    /**
     * The event name is always "Volantini"; contentType and the other arguments only fill the
     * parameter bundle.
     */
    public void logVolantinoEvent(String contentType, String storeLocator, String clickButton, String idPv){

        Bundle params = new Bundle();
        params.putString("ContentType", contentType);
        params.putString("StoreLocator", storeLocator);
        params.putString("StoreID", idPv);
        params.putString("ClickButton", clickButton);

        FirebaseEvent.sendEventFirebase("Volantini", params);
    }

    /**
     * True only when a favourite is found and its code equals this store's code; a missing
     * favourite gives false.
     */
    public boolean checkPvPreferito(){

        itemPuntoVendita pvPreferito = Engine.findPvPreferitoUtente();

        if (pvPreferito != null && Objects.equals(puntovendita.getCodice(), pvPreferito.getCodice())){
            return true;
        }
        return false;
    }


    /**
     * Called through the LiveData observer, not by the map library directly.
     */
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap=googleMap;

        // setMyLocationEnabled needs the location permission, so the user's position is shown only
        // when it has been granted.
        if (ContextCompat.checkSelfPermission(Engine.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
        }


        // Coordinates are strings, and both must be non-empty to centre on the store; otherwise
        // the map and the marker use 0,0. Zoom 6 is the same in both branches.
        if(!puntovendita.getLatitude().isEmpty()&&!puntovendita.getLongitudine().isEmpty()){
            centerMap=new LatLng(Double.parseDouble(puntovendita.getLatitude()), Double.parseDouble(puntovendita.getLongitudine()));
            cameraPosition = new CameraPosition.Builder()
                    .target(centerMap)      // Sets the center of the map to the store
                    .zoom(6)                   // Sets the zoom
                    .build();
        }else{
            centerMap=new LatLng(0.0, 0.0);
            cameraPosition = new CameraPosition.Builder()
                    .target(centerMap)
                    .zoom(6)                   // Sets the zoom
                    .build();
        }


        // Adds a single marker with the store's name and description, then the camera moves
        // without animation.
        MarkerOptions opt=new MarkerOptions();
        opt.position(centerMap);
        opt.icon(BitmapDescriptorFactory.fromResource(R.mipmap.pinmap_md));
        opt.title(puntovendita.getNome());
        opt.snippet(puntovendita.getDescrizione());
        this.googleMap.addMarker(opt);
        this.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    /**
     * Sends only when a logged-in user with a token exists, and the request carries the addfav
     * command, the token and the store id. The in-memory favourite is updated only after the
     * ViewModel reports a reply with no error.
     */
    public void setPuntovenditaPreferito(itemPuntoVendita locale){
        if (Costanti.staticBeans.userLoggato != null && Costanti.staticBeans.userLoggato.getToken() != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("cmd", "addfav");
            headers.put("token", Costanti.staticBeans.userLoggato.getToken());
            headers.put("storeid", ""+locale.getIdPv());

            DettaglioPuntiVenditaViewModel.savePuntoVenditaPreferito(getActivity(), headers, new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    Costanti.staticBeans.userLoggato.setPv_Preferito(locale.getIdPv());
                }

                @Override
                public void onError(String result) {
                    Toast.makeText(Engine.getContext(), "Errore salvataggio punto vendita", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sends remfav with only the token and no store id. On success the in-memory favourite becomes
     * "-1"; on failure it stays unchanged and nothing is shown beyond the ViewModel's popup.
     */
    public void RemovePuntovenditaPreferito(){

        Map<String, String> headers = new HashMap<>();
        headers.put("cmd", "remfav");
        headers.put("token", Costanti.staticBeans.userLoggato.getToken());

        DettaglioPuntiVenditaViewModel.savePuntoVenditaPreferito(getActivity(), headers, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                Costanti.staticBeans.userLoggato.setPv_Preferito("-1");
            }

            @Override
            public void onError(String result) {


            }
        });

    }

    /**
     * Styles each tab title, taken as the second child of its indicator view. It then selects
     * VOLANTINO (index 1) when showVolantino is set, and INFO (index 0) otherwise.
     */
    public void InitTabs(boolean volantino, TabHost host){

        for (int i = 0; i < host.getTabWidget().getTabCount(); i++) {
            TextView tv = (TextView) ((ViewGroup) host.getTabWidget().getChildAt(i)).getChildAt(1);
            tv.setTypeface(Engine.getFont_PoppinsBold());
            tv.setTextColor(Engine.getContext().getResources().getColor(R.color.cl_blu));
        }

        if (showVolantino) {
            host.setCurrentTab(1);
        }
        else {
            host.setCurrentTab(0);
        }
    }

    /**
     * Fetches the store's flyers as JSON, takes the id of the last entry in "data" and opens it in
     * the web fragment. The spinner is shown first and hidden on every reply, but only while the
     * fragment is still attached.
     */
    public void getIdVolantino(Activity act, Map<String, String> headers) {

        ((HomePage_Actiity) getActivity()).getSpinner().setVisibility(View.VISIBLE);

        CallManager.getIdPvNewTarget(act, new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                String idVolantinoEvaso = null;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                } catch (JSONException ignored) {
                }

                if (jsonObject != null) {
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    // Missing or empty data leaves the id null, so nothing is opened.
                    if (jsonArray == null || jsonArray.length() == 0){ }
                    else {
                        // the last flyer in the list is the one shown
                        JSONObject jsonObject1 = jsonArray.optJSONObject(
                                (jsonArray.length() - 1));
                        idVolantinoEvaso = jsonObject1.optString("id");
                    }
                    if (idVolantinoEvaso != null) {
                        Bundle b = new Bundle();
                        b.putString("url_web", createlinkPDF(idVolantinoEvaso));
                        // A detached fragment makes requireNonNull throw, and catching that drops
                        // the late reply.
                        try{
                            ((HomePage_Actiity) Objects.requireNonNull(getActivity())).getNavController().navigate(R.id.webFragment, b);
                        }catch (NullPointerException ignored){}
                    }
                }
                if (getActivity() != null) {
                    ((HomePage_Actiity) getActivity()).getSpinner().setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String result) {
                if (getActivity() != null) {
                    ((HomePage_Actiity) getActivity()).getSpinner().setVisibility(View.GONE);
                }
                // The popup uses the activity passed in, so it is shown even after the fragment
                // has detached.
                Alert.PopUP_Errore(act, result);
            }
        }, Engine.getContext(), headers, "https://api-vw-static.shopfully.cloud/v1/it_it/" + Costanti.Variables.propertyId+"/"+ Costanti.Variables.retailerId+"/"+ puntovendita.getIdPvNewTarget()+"/flyers.json");

    }

    /**
     * Builds the viewer address from the base, the flyer id and page "/1", then adds the language,
     * property, retailer and store ids as query parameters. For example, id 42 gives urlViewer +
     * "42/1?language=…&storeId=…".
     */
    public String createlinkPDF(String idVolantinoEvaso){
        String url = Costanti.Variables.urlViewer + idVolantinoEvaso +
                "/1?language="+Costanti.Variables.language+"&propertyId=" +
                Costanti.Variables.propertyId+"&retailerId="+ Costanti.Variables.retailerId+"&storeId="+puntovendita.getIdPvNewTarget();
        return url;
    }

    /**
     * Hides the bottom navigation again each time the screen resumes, since onStop shows it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Shows the bottom navigation again when leaving; onStop does the same, so a return to the
     * screen relies on onResume to hide it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.VISIBLE);
    }

}
