/*
 * Shows a list of stores and a map of the same stores with clustered markers, both drawn from the
 * shared static list Costanti.arrayList.elencoPuntiVendita. The ViewModel delivers the store list,
 * the device location and the ready GoogleMap through LiveData observers registered in
 * onCreateView. Each location update sorts the shared list by distance, rebuilds the adapter and
 * the clusterer, then applies the active service or text filter again. Filters never modify the
 * shared list: they build a subset that goes to both the adapter and the cluster manager. A store
 * chosen from the list, a map info window or the favourite banner goes through
 * StartDettaglioPuntoVendita, which either records a favourite or opens the detail screen,
 * depending on the choicePV argument.
 */
package com.evdedex.md.ui.puntovendita;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.AdapterListener;
import com.evdedex.md.Adapter.MarkerClusterRenderer;
import com.evdedex.md.Adapter.RecycleAdapter;
import com.evdedex.md.BaseActivity;
import com.evdedex.md.Beans.itemClusterMaps;
import com.evdedex.md.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.Beans.itemGiftCardUtente;
import com.evdedex.md.Beans.itemListaSpesa;
import com.evdedex.md.Beans.itemProdotto;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.itemServiziPuntoVendita;
import com.evdedex.md.Beans.newItemCategoriaPresta;
import com.evdedex.md.Dialog.filterMapsDialog;
import com.evdedex.md.Manager.Alert;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class PuntoVenditaFragment extends Fragment implements AdapterListener, GoogleMap.OnMarkerClickListener {

    private PuntiVenditaViewModel puntovenditaViewModel;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleAdapter RecycleAdapter;
    private GoogleMap googleMap;
    /**
     * Latest position from the ViewModel. It is null until the first fix, and it is handed to
     * every new adapter and used as the reference point for sorting.
     */
    private Location mlocation;
    private RelativeLayout mRlMaps;
    private RelativeLayout PuntoVenditaPreferito;
    private EditText filtroLocali;
    private SupportMapFragment supportMapFragment;
    private TextView NomePvPreferito,TitoloLayout;
    private ImageView filtriPuntiVendita,btMaps;
    /**
     * Built once in onMapReady, and reused by every setUpClusterer call to place the camera.
     */
    private CameraPosition cameraPosition;
    private LatLng centerMap = null;
    /**
     * Recreated on each setUpClusterer call. While it is null, populateItemMaps returns without
     * doing anything, so filters before the map is ready only affect the list.
     */
    private ClusterManager<itemClusterMaps> mClusterManager;
    private boolean mapShowed = false;
    /**
     * Defaults to true and is passed to the detail screen under the key "volantino".
     */
    private boolean isToShowVolantino =true;
    /**
     * When true, picking a store saves it as the favourite instead of opening its detail screen.
     */
    private boolean choicePV =false;
    private String Titolo;
    /**
     * Service ids picked in the filter dialog, held as strings. When this list is not empty, it
     * takes precedence over the search text each time the location changes.
     */
    private ArrayList<String> listaServizi = new ArrayList<>();
    View root;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        puntovenditaViewModel =
                ViewModelProviders.of(this).get(PuntiVenditaViewModel.class);
        root = inflater.inflate(R.layout.fragment_puntivendita, container, false);
        recyclerView = root.findViewById(R.id.recycle);
        filtroLocali = root.findViewById(R.id.customEditText);
        btMaps = root.findViewById(R.id.imageView10);
        mRlMaps = root.findViewById(R.id.rel_map);
        filtriPuntiVendita =root.findViewById(R.id.imageView11);
        NomePvPreferito =root.findViewById(R.id.textView26);
        TitoloLayout=root.findViewById(R.id.textView2);
        PuntoVenditaPreferito =root.findViewById(R.id.relativeLayout10);
        // The ViewModel is passed as the map callback. The ready map reaches this fragment only
        // through the getmGoogleMap observer below.
        supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
        supportMapFragment.getMapAsync(puntovenditaViewModel);

        // With no arguments, getArguments() is null and the defaults below apply. If a bundle
        // exists but lacks a key, Bundle returns false or null instead, so showVolantino becomes
        // false and the title becomes null.
        try {
            isToShowVolantino =getArguments().getBoolean("showVolantino");
            choicePV =getArguments().getBoolean("choicePV");
            Titolo = getArguments().getString("Titolo");
        }catch (NullPointerException e){
            isToShowVolantino =true;
            choicePV=false;
            Titolo ="Volantino";
        }

        //Gestione visibilità punto Vendita preferito Nel Layout
             if(Engine.findPvPreferitoUtente() != null){
                NomePvPreferito.setText(Engine.findPvPreferitoUtente().getNome());
                 PuntoVenditaPreferito.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         // The favourite is looked up again at click time, so the banner opens
                         // whatever store is the favourite when tapped.
                         StartDettaglioPuntoVendita(Engine.findPvPreferitoUtente());
                     }
                 });

             }else {
                 PuntoVenditaPreferito.setVisibility(View.GONE);
             }

             TitoloLayout.setText(Titolo);
        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        mRlMaps.setVisibility(View.GONE);
        // The activity is handed over before StartLocation is called.
        puntovenditaViewModel.setAct(getActivity());
        puntovenditaViewModel.StartLocation();

        puntovenditaViewModel.getArrayListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemPuntoVendita>>() {
            @Override
            public void onChanged(@Nullable ArrayList<itemPuntoVendita> elencoPuntiVendita) {
                // The incoming list replaces the shared list that the filters, sorting and map
                // read. The new adapter shows it unfiltered and unsorted until the next location
                // update.
                Costanti.arrayList.elencoPuntiVendita = elencoPuntiVendita;
                RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoPuntiVendita ,getActivity(),getFragmentManager(),null,"","",false, PuntoVenditaFragment.this);
                RecycleAdapter.setLocation(mlocation);
                recyclerView.setAdapter(RecycleAdapter);
            }
        });

        puntovenditaViewModel.getMlocation().observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(@Nullable Location location) {
                mlocation = location;

                // Each new position reorders the stores by distance and rebuilds the adapter and
                // the map markers; any text or service filter shown is then applied again.
                sortLocations(Costanti.arrayList.elencoPuntiVendita);
                if (!listaServizi.isEmpty())
                    filterArrayList(listaServizi);
                else if (filtroLocali.getText().length() > 0)
                    filterList(filtroLocali.getText().toString());
                // Both fine and coarse permission are required here. The my-location dot is shown,
                // but the built-in recenter button is hidden.
                if (ActivityCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if(googleMap != null){
                        googleMap.setMyLocationEnabled(true);
                        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                }

            }
        });


        puntovenditaViewModel.getmGoogleMap().observe(getViewLifecycleOwner(), new Observer<GoogleMap>() {
            @Override
            public void onChanged(GoogleMap googleMaps) {
                onMapReady(googleMaps);
            }
        });


        // The first adapter uses whatever the shared list already holds, which may be null or left
        // over from an earlier visit, until the observers deliver fresh data.
        RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoPuntiVendita,getActivity(), getFragmentManager(),null,"","",false,PuntoVenditaFragment.this);
        RecycleAdapter.setLocation(mlocation);
        recyclerView.setAdapter(RecycleAdapter);


        filtroLocali.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every keystroke. Clearing the text restores the full list, because
                // every name contains the empty string.
                filterList(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        filtriPuntiVendita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFiltri();
            }
        });

        btMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the map layout is shown or hidden. The button icon switches between a pin
                // and a list to show which view a tap will bring.
                if(mapShowed){
                    btMaps.setImageDrawable(getResources().getDrawable(R.mipmap.pin_ico));
                    mRlMaps.setVisibility(View.GONE);
                    mapShowed = false;
                }else {
                    btMaps.setImageDrawable(getResources().getDrawable(R.mipmap.list_ico));
                    mRlMaps.setVisibility(View.VISIBLE);
                    mapShowed = true;
                }


            }
        });



        return root;
    }

    @Override
    public void onDestroy() {
        // The ViewModel outlives a rotation: it lets go of this activity, and the next view hands
        // it the new one.
        if (puntovenditaViewModel != null)
            puntovenditaViewModel.setAct(null);
        super.onDestroy();
    }


    /**
     * Ottiene il risultato della richiesta di permesso a livello di classe
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and only fine location is checked before location
        // updates restart.
        switch (requestCode) {
            case 1: {
                if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    puntovenditaViewModel.StartLocation();

                }
            }
        }
    }

    /**
     * Sub Method : Apre la dialog per i filtri
     */
    public void openFiltri(){

        filterMapsDialog elencoFiltri = new filterMapsDialog();
        // The dialog is shown before the current selection is passed in, so the dialog receives
        // the same list instance this fragment holds.
        elencoFiltri.show(getFragmentManager(),"elencoFiltriDialog" );
        elencoFiltri.setServiziSelezionati(listaServizi);
        elencoFiltri.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog);
        elencoFiltri.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dialog's selection replaces the fragment's list. An empty selection restores
                // the full list to the adapter and the map, without applying the search text
                // again.
                listaServizi = elencoFiltri.getServiziSelezionati();
                if(listaServizi.isEmpty()){
                    RecycleAdapter.filterList(Costanti.arrayList.elencoPuntiVendita);
                    populateItemMaps(Costanti.arrayList.elencoPuntiVendita);
                }else {
                    filterArrayList(listaServizi);
                }

            }
        });
    }



    /**
     * Sub-Method : Realizza il match tra l'arraylist secondario e i risultati di ricerca
     * @param text
     */
    public void filterList(String text){
        ArrayList<itemPuntoVendita> filterdNames = new ArrayList<>();
        if(Costanti.arrayList.elencoPuntiVendita !=null){
            for(itemPuntoVendita s : Costanti.arrayList.elencoPuntiVendita){
                // Matching is case-insensitive, on the name first and then on the description. The
                // else-if adds a store only once. For example, "roma" matches a store whose
                // description is "Via Roma" even if its name does not contain it.
                if(s.getNome().toLowerCase().contains(text.toLowerCase())){
                    filterdNames.add(s);
                }else if(s.getDescrizione().toLowerCase().contains(text.toLowerCase())){
                    filterdNames.add(s);
                }
            }
            // Runs only when the shared list exists. Otherwise the adapter and the map keep their
            // current contents.
            RecycleAdapter.filterList(filterdNames);
            populateItemMaps(filterdNames);
        }
    }

    /**
     * Sub-Method : Filtra l'elenco dei punti vendita con i servizi che hanno in comune
     * @param text
     */
    public void filterArrayList(ArrayList<String> text){
        ArrayList<itemPuntoVendita> filterdNames = new ArrayList<>();
        if(Costanti.arrayList.elencoPuntiVendita !=null){
            for(itemPuntoVendita s : Costanti.arrayList.elencoPuntiVendita){
                // A store is kept when any of its service ids, turned into a string, equals any
                // selected id. For example, with {"3","7"} selected, a store offering services 3
                // and 7 matches twice but is added once because of findPresenza.
                for (itemServiziPuntoVendita sp: s.getServizi()) {
                    for (String x: text) {
                        if((""+sp.getId()).equals(x)){
                            if(!findPresenza(filterdNames,s)){filterdNames.add(s);}
                        }
                    }
                }
            }
        }
        // Unlike filterList, this runs even when the shared list is null, so the adapter and the
        // map are then emptied.
        RecycleAdapter.filterList(filterdNames);
        populateItemMaps(filterdNames);
    }

    /**
     * Metodo che verifica se l'oggetto è già presente nell'arrayList
     * @param listaPuntiVendita
     * @param ptv
     * @return
     */
    public boolean findPresenza(ArrayList<itemPuntoVendita> listaPuntiVendita,itemPuntoVendita ptv){
        Boolean result=false;
        for (itemPuntoVendita Tptv: listaPuntiVendita) {
            // Stores are compared by their codice value, not by reference. The scan is linear, so
            // filterArrayList grows quadratically with the number of matches.
            if((""+Tptv.getCodice()).equals(ptv.getCodice())){
                result=true;
                break;
            }
        }
        return result;
    }

    /**
     * Riorganizza l'arraylist in modo da prendere in ordine ascendente i punti vendita rispetto alla posizione
     * dell'utente
     *
     * @param puntiVendita
     */
    public void sortLocations(ArrayList<itemPuntoVendita> puntiVendita) {

        try {
            // Sorts the given list in place with the ViewModel's distance comparator. Since the
            // caller passes the shared list, later filters see the distance order.
            Collections.sort(puntiVendita, puntovenditaViewModel.getComparator(mlocation));
            // A NullPointerException, for example from a null list or a map not ready yet in
            // setUpClusterer, is swallowed. In the map case the sorted adapter is already
            // installed when the exception occurs.
            RecycleAdapter = new RecycleAdapter(puntiVendita,getActivity(), getFragmentManager(),null,"","",false, PuntoVenditaFragment.this);
            RecycleAdapter.setLocation(mlocation);
            recyclerView.setAdapter(RecycleAdapter);
            setUpClusterer();
        }catch (NullPointerException ex){}


    }

    /**
     * Manipola la mappa google Maps una volta che è pronta per l'utilizzo
     * @param googleMap
     */
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Only fine location is checked here, while the location observer requires both fine and
        // coarse.
        if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            this.googleMap.setMyLocationEnabled(true);
        }

        // A fixed fallback center is used when no location is known yet. Because cameraPosition is
        // built only here, later location updates keep recentering on this same position.
        centerMap   = new LatLng(41.9102415,12.3959136);
        if(mlocation!=null) {centerMap =new LatLng(mlocation.getLatitude(),mlocation.getLongitude());  }
        cameraPosition = new CameraPosition.Builder().target(centerMap).zoom(6).build();



        setUpClusterer();

    }




    /**
     * Legge e popola la mappa con i punti marker presenti negli itemLocale
     */

    private void setUpClusterer() {

        // Every call moves the camera back to the stored position, so each location update resets
        // the user's pan and zoom.
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // Clearing the map removes the markers of the previous cluster manager before a new one is
        // created.
        googleMap.clear();
        googleMap.setOnMarkerClickListener(this);
        mClusterManager = new ClusterManager<>(getContext(), googleMap);
        // The cluster manager regroups markers when the camera stops, for example after a zoom.
        googleMap.setOnCameraIdleListener(mClusterManager);
        // Loads the full shared list. The location observer applies any active filter again right
        // after sortLocations returns.
        populateItemMaps(Costanti.arrayList.elencoPuntiVendita);

    }

    private void populateItemMaps(ArrayList<itemPuntoVendita> arrayList){
        if(mClusterManager == null){
            return;
        }
        mClusterManager.clearItems();
        itemClusterMaps offsetItem;
        if(arrayList != null){
            for (int i =0;i<arrayList.size();i++){

                // Stores with an empty latitude or longitude string get no marker. Any other value
                // must parse as a double.
                if(!arrayList.get(i).getLatitude().equals("") &&  !arrayList.get(i).getLongitudine().equals("")){
                    // The snippet packs the description and idPv as "description|idPv", so the
                    // info-window handler can recover the store id.
                    offsetItem = new itemClusterMaps(Double.parseDouble(arrayList.get(i).getLatitude()),Double.parseDouble(arrayList.get(i).getLongitudine()),  arrayList.get(i).getNome(), arrayList.get(i).getDescrizione()+"|"+arrayList.get(i).getIdPv());
                    mClusterManager.addItem(offsetItem);
                }
            }
        }


        mClusterManager.cluster();
        // The renderer and the info-window listener are installed again on every repopulation.
        mClusterManager.setRenderer(new MarkerClusterRenderer(Engine.getContext(), googleMap, mClusterManager));
        mClusterManager.setOnClusterItemInfoWindowClickListener(item -> {
            // Index 1 of the split is the idPv. For example, "Centro|42" splits into
            // ["Centro","42"], and store 42 is looked up.
            String[] items = item.getSnippet().split("\\|");
            itemPuntoVendita localePreferito = Engine.findPuntoVendita(items[1]);
            if(localePreferito != null){
                StartDettaglioPuntoVendita(localePreferito);
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the Google Maps default for marker taps: the camera centers on the
        // marker and its info window opens.
        return false;
    }

    /**
     * Semplice metodo che richiama l'interfaccia e apre il dettaglio del punto vendita selezionato
     *
     *
     * @param locale
     */
    @Override
    public void onLocaleSelected(itemPuntoVendita locale) {
        StartDettaglioPuntoVendita(locale);

    }


    /**
     * Imposta il punto vendita preferito oppure prepara il bundle con i dati richiesti e apre il dettaglio
     *
     * @param locale
     */
    public void StartDettaglioPuntoVendita(itemPuntoVendita locale) {
        // A null store is ignored.
        if(locale != null){

            if(choicePV) {
                // A guest's favourite is stored on the guest object, and the preference token
                // becomes "OSPITE_" plus the store code. Logged-in users go through the server
                // request in setPuntovenditaPreferito instead.
                if(Costanti.staticBeans.userOspite != null){
                    Costanti.staticBeans.userOspite.setPv_Preferito(locale.getCodice());
                    Engine.getPrefMan().saveString(Costanti.Variables.Pref_Token,"OSPITE_"+locale.getCodice());
                    Alert.AlertComunicazione(getActivity(),"Selezione avvenuta con successo","Chiudi");
                    getActivity().onBackPressed();
                }else setPuntovenditaPreferito(locale);
            }else {
                // The detail screen receives the store under "locale" and the flyer flag under
                // "volantino". Navigation requires the host activity to be HomePage_Actiity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("locale", locale);
                bundle.putBoolean("volantino",isToShowVolantino);
                ((HomePage_Actiity)getActivity()).getNavController().navigate(R.id.dettaglioPuntoVenditaFragment,bundle);
            }
        }

       }



    public void setPuntovenditaPreferito(itemPuntoVendita locale){
        // Without a logged-in user holding a token, nothing happens and no message is shown. The
        // server request identifies the store by idPv, while the guest path uses codice.
        if(Costanti.staticBeans.userLoggato != null && Costanti.staticBeans.userLoggato.getToken()!=null){
            HashMap<String,String> params =new HashMap<>();
            params.put("cmd","addfav");
            params.put("token",Costanti.staticBeans.userLoggato.getToken());
            params.put("storeid",""+locale.getIdPv());
            puntovenditaViewModel.savePuntoVenditaPreferito(getActivity(), params, new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // The local favourite is updated only after the server confirms. If the
                    // fragment is already detached, getActivity() is null and the resulting
                    // exception is caught and printed.
                    Costanti.staticBeans.userLoggato.setPv_Preferito(locale.getIdPv());
                    try {


                        Alert.AlertComunicazione(getActivity(), "Selezione avvenuta con successo", "Chiudi");
                        getActivity().onBackPressed();

                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String result) {
                    // Any server failure shows the same generic error toast, and the favourite
                    // stays unchanged.
                    Toast.makeText(Engine.getContext(), "Errore", Toast.LENGTH_LONG).show();
                }
            });

        }

    }

    /**
     * The remaining AdapterListener callbacks belong to other screens and do nothing here.
     */
    @Override
    public void onListaSelected(int risposta) {

    }

    @Override
    public void onProdottoAdd(itemProdotto prodotto) {

    }

    @Override
    public void sendFragmentToOpen(int position, boolean removeAll) {

    }

    @Override
    public void onListaSelected(itemListaSpesa lista) {

    }

    @Override
    public void onSceltaEffettuata(itemFilterFiltroCategoria cate) {

    }

    @Override
    public void onGiftCardSelected(itemGiftCardUtente giftCardUtente) {

    }

    @Override
    public void onListaSelected(itemPushNotification notification) {

    }

    @Override
    public void onListaSelected(newItemCategoriaPresta categoria) {
    }
}
