/*
 * Shows the stores from the shared list Costanti.arrayList.newListLocali both in a RecyclerView
 * and as clustered markers on a Google map, ordered by distance from the location that
 * PuntiVenditaViewModel publishes. Each new location fix re-sorts the list and rebuilds the
 * clusterer. The text box and the service-filter dialog each narrow the list and the markers
 * together. Picking a store, whether from the list, a marker info window or the favourite banner,
 * goes through StartDettaglioPuntoVendita. That call either opens the detail fragment or, in
 * choicePV mode, saves the store as favourite, locally for a guest or by a POST for a logged-in
 * user. The MapView is created late, from an AsyncTask callback, and the mapCreated flag gates
 * forwarding the fragment lifecycle to it.
 */
package com.evdedex.md.app.ui.puntovendita;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.MarkerClusterRenderer;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.EnumEsito;
import com.evdedex.md.app.Beans.Esito;
import com.evdedex.md.app.Beans.StoreLocator.Tags;
import com.evdedex.md.app.Beans.StoreLocator.itemStore;
import com.evdedex.md.app.Beans.itemClusterMaps;
import com.evdedex.md.app.Dialog.filterMapsDialog;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.SharedApi;
import com.evdedex.md.app.ui.puntovendita.dettaglio.DettaglioPuntoVenditaFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to the adapter through NewonLocaleSelected and to map marker clicks through
 * onMarkerClick.
 */
public class PuntoVenditaFragment extends Fragment implements AdapterListener, GoogleMap.OnMarkerClickListener {

    /**
     * Because the ViewModel stays null until the first onCreateView, that first call is the only
     * one that inflates root and wires the views. Later calls return the same root, but they
     * register the location observer and the click and text listeners again.
     */
    private PuntiVenditaViewModel puntovenditaViewModel;
    /**
     * Holds no fix at first, so its coordinates read 0,0 until the observer replaces it with the
     * ViewModel's location.
     */
    private Location mlocation = new Location("");
    private EditText filtroLocali;
    private RecyclerView recyclerView;
    private RecycleAdapter RecycleAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private ImageView btMaps, filtriPuntiVendita;
    View root;
    private RelativeLayout mRlMaps, PuntoVenditaPreferito;
    private MapView mMapView;
    /**
     * Becomes true only after MapView.onCreate has run, so onResume, onPause and onDestroy never
     * reach the MapView before it is created.
     */
    private boolean mapCreated;
    /**
     * Kept so the deferred MapView.onCreate in StartAllAsynck receives the state that came with
     * the first creation.
     */
    Bundle savedInstanceState;
    private CameraPosition cameraPosition;
    private GoogleMap googleMap;
    /**
     * Fallback map centre, used when no location is available.
     */
    private LatLng centerMap = new LatLng(41.9102415, 12.3959136);
    /**
     * Tracks which icon btMaps shows and whether the map container is visible.
     */
    private boolean mapShowed = false;
    /**
     * Both values come from the fragment arguments; the catch in onCreateView restores these
     * defaults.
     */
    private boolean isToShowVolantino = true, choicePV = false;
    /**
     * Tag ids, as strings, picked in the filter dialog. When the list is not empty, the location
     * observer applies this filter instead of the text filter.
     */
    private ArrayList<String> listaServizi = new ArrayList<>();
    /**
     * Stays null until setUpClusterer first succeeds. A null value makes the next setup move the
     * camera and makes populateItemMaps call setUpClusterer.
     */
    private ClusterManager<itemClusterMaps> mClusterManager;
    private TextView NomePvPreferito, TitoloLayout;
    private String Titolo;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        if (puntovenditaViewModel == null) {
            puntovenditaViewModel =
                    ViewModelProviders.of(this).get(PuntiVenditaViewModel.class);

            root = Engine.getLayoutInflater().inflate(R.layout.fragment_puntivendita, container, false);
            recyclerView = root.findViewById(R.id.recycle);
            filtroLocali = root.findViewById(R.id.customEditText);
            btMaps = root.findViewById(R.id.imageView10);
            this.mRlMaps = root.findViewById(R.id.rel_map);
            filtriPuntiVendita = root.findViewById(R.id.imageView11);

            NomePvPreferito = root.findViewById(R.id.textView26);
            TitoloLayout = root.findViewById(R.id.textView2);
            PuntoVenditaPreferito = root.findViewById(R.id.relativeLayout10);

            mMapView = root.findViewById(R.id.fragment_map);
            // Only a missing arguments Bundle throws here. A missing key does not throw:
            // getBoolean returns false and getString returns null, so these defaults apply only
            // when there are no arguments at all.
            try {
                isToShowVolantino = getArguments().getBoolean("showVolantino");
                choicePV = getArguments().getBoolean("choicePV");
                Titolo = getArguments().getString("Titolo");
            } catch (NullPointerException ex) {
                isToShowVolantino = true;
                choicePV = false;
                Titolo = "Volantino";
            }

            this.savedInstanceState = savedInstanceState;

            //Titolo
            TitoloLayout.setText(Titolo);

            layoutManager = new LinearLayoutManager(Engine.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // The map stays hidden until the user taps btMaps.
            mRlMaps.setVisibility(View.GONE);

            // Gives the ViewModel the current activity, which onDestroy later clears, and then
            // starts location updates that arrive through getMlocation.
            puntovenditaViewModel.setAct(getActivity());
            puntovenditaViewModel.StartLocation();


            // First fills the list in the global order without distances, because mlocation has no
            // fix yet; sortLocations replaces this adapter on the first fix.
            RecycleAdapter = new RecycleAdapter(Costanti.arrayList.newListLocali, getActivity(), getFragmentManager(), null, "", "", false, this);
            RecycleAdapter.setLocation(mlocation);
            recyclerView.setAdapter(RecycleAdapter);


            //Start Maps
            new StartAllAsynck().execute();
        }

        // Every new fix re-sorts the full list by distance, which replaces the adapter and
        // rebuilds the clusterer; any text or service filter currently shown is then applied
        // again.
        puntovenditaViewModel.getMlocation().observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                if (location != null) {
                    mlocation = location;
                    sortLocations(Costanti.arrayList.newListLocali);
                    if (!listaServizi.isEmpty())
                        filterArrayList(listaServizi);
                    else if (filtroLocali.getText().length() > 0)
                        filterList(filtroLocali.getText().toString());
                    // The my-location layer is enabled only when both location permissions are
                    // granted. Its default button stays hidden.
                    if (ActivityCompat.checkSelfPermission(Engine.getContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Engine.getContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        // googleMap stays null until the getMapAsync callback, so a fix that
                        // arrives earlier skips this step.
                        if (googleMap != null) {
                            googleMap.setMyLocationEnabled(true);
                            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        }
                    }
                }
            }
        });

        // Each keystroke filters the full store list, not the service-filtered one, so typing
        // replaces any service filter currently shown.
        filtroLocali.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                filterList(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        filtriPuntiVendita.setOnClickListener(v -> {
            openFiltri();
        });
        // Toggles the map container over the list and swaps the icon: pin while the list shows,
        // list while the map shows.
        btMaps.setOnClickListener(view -> {
            if (mapShowed) {
                btMaps.setImageDrawable(getResources().getDrawable(R.mipmap.pin_ico));
                mRlMaps.setVisibility(View.GONE);
                mapShowed = false;

            } else {
                btMaps.setImageDrawable(getResources().getDrawable(R.mipmap.list_ico));
                mRlMaps.setVisibility(View.VISIBLE);
                mapShowed = true;
            }

        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the deferred map creation has not run yet.
        if (mapCreated)
            mMapView.onResume();

        // The favourite is looked up on every resume, so a change made elsewhere shows on return.
        // The tap goes through StartDettaglioPuntoVendita, so choicePV mode applies here too.
        if (Engine.NewfindPvPreferitoUtente() != null) {
            NomePvPreferito.setText(Engine.NewfindPvPreferitoUtente().getName());
            PuntoVenditaPreferito.setVisibility(View.VISIBLE);
            PuntoVenditaPreferito.setOnClickListener(view -> {
                itemStore currentStore = Engine.NewfindPvPreferitoUtente();
                StartDettaglioPuntoVendita(currentStore);
            });
        } else
            PuntoVenditaPreferito.setVisibility(View.GONE);

    }

    @Override
    public void onPause() {
        if (mapCreated)
            mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mapCreated)
            mMapView.onDestroy();
        // The ViewModel outlives a rotation: it lets go of this activity, and the next view hands
        // it the new one.
        if (puntovenditaViewModel != null)
            puntovenditaViewModel.setAct(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the location request. Updates restart only when fine location was
        // granted.
        switch (requestCode) {
            case 1: {
                if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    puntovenditaViewModel.StartLocation();
                }

            }
            break;
        }
    }

    /**
     * Passes the current selection into the dialog. On dismiss it reads the selection back and
     * applies it to both the list and the markers.
     */
    public void openFiltri() {
        filterMapsDialog filterMapsDialog = new filterMapsDialog();
        filterMapsDialog.show(getFragmentManager(), "elencoFiltriDialog");

        filterMapsDialog.setServiziSelezionati(listaServizi);
        filterMapsDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog);
        filterMapsDialog.setOnDismissListener(dialog -> {

            // Replaces listaServizi with the list the dialog holds, so later location fixes
            // re-apply this selection.
            listaServizi = filterMapsDialog.getServiziSelezionati();

            // An empty selection restores the full list sorted by distance, both in the list and
            // in the map markers.
            if (listaServizi.isEmpty()) {
                RecycleAdapter.filterList(PuntiVenditaViewModel.sortByDistance(Costanti.arrayList.newListLocali, mlocation));
                populateItemMaps(Costanti.arrayList.newListLocali);
            } else
                filterArrayList(listaServizi);
        });


    }

    /**
     * Keeps stores whose name or short description contains text, ignoring case. An empty text
     * matches every store, so clearing the box restores the full list. For example, "est" matches
     * a store named "Roma Est". Both the list and the markers get the result sorted by distance.
     * If the global list is null, nothing changes.
     */
    public void filterList(String text) {
        ArrayList<itemStore> filteredList = new ArrayList<>();
        if (Costanti.arrayList.newListLocali != null) {
            for (itemStore item : Costanti.arrayList.newListLocali) {
                if (item.getName().toLowerCase().contains(text.toLowerCase()))
                    filteredList.add(item);
                else if (item.getUser_properties().getDescription_short().toLowerCase().contains(text.toLowerCase()))
                    filteredList.add(item);
            }
            RecycleAdapter.filterList(PuntiVenditaViewModel.sortByDistance(filteredList, mlocation));
            populateItemMaps(PuntiVenditaViewModel.sortByDistance(filteredList, mlocation));
        }
    }

    /**
     * A store passes when any of its tag ids, turned into a string, equals any selected service.
     * For example, with selection ["3","7"], a store tagged 7 and 9 is kept once. findPresenza
     * stops repeats when several tags match. The list gets the stores sorted by distance, the
     * markers get them in the original order, and a null global list leaves both empty.
     */
    public void filterArrayList(ArrayList<String> listaServizi) {
        ArrayList<itemStore> filtrati = new ArrayList<>();
        if (Costanti.arrayList.newListLocali != null) {
            for (itemStore item : Costanti.arrayList.newListLocali) {
                for (Tags tag : item.getTags()) {
                    for (String servizio : listaServizi) {
                        if ((tag.getId() + "").equals(servizio)) {
                            if (!findPresenza(filtrati, item))
                                filtrati.add(item);
                        }
                    }
                }
            }
        }
        RecycleAdapter.filterList(PuntiVenditaViewModel.sortByDistance(filtrati, mlocation));
        populateItemMaps(filtrati);
    }

    /**
     * Matches by codicemd with a linear scan, so filterArrayList grows with the number of matches
     * times the number of stores already kept.
     */
    public boolean findPresenza(ArrayList<itemStore> filtrati, itemStore item) {
        for (itemStore filtrato : filtrati) {
            if ((filtrato.getUser_properties().getCodicemd() + "").equals(item.getUser_properties().getCodicemd()))
                return true;
        }
        return false;
    }

    /**
     * Builds a new adapter over the sorted copy and then rebuilds the clusterer from the full
     * global list. A NullPointerException anywhere in this is swallowed and stops the rebuild
     * without notice.
     */
    public void sortLocations(ArrayList<itemStore> arrLocali) {
        try {
            ArrayList<itemStore> sortedlist = PuntiVenditaViewModel.sortByDistance(arrLocali, mlocation);
            RecycleAdapter = new RecycleAdapter(sortedlist, getActivity(), getFragmentManager(), null, "", "", false, this);
            RecycleAdapter.setLocation(mlocation);
            recyclerView.setAdapter(RecycleAdapter);
            setUpClusterer();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Does nothing in the background. Its only effect is that onPostExecute runs the map setup on
     * the main thread after onCreateView has returned.
     */
    class StartAllAsynck extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // onCreate runs here once, using the state saved at first creation; onResume is called
            // directly so the map starts drawing, and later pause, resume and destroy are
            // forwarded from the fragment.
            mMapView.onCreate(savedInstanceState);
            mapCreated = true;
            try {

                // A failure here is only logged, and map setup continues.
                MapsInitializer.initialize(getActivity().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMapView.onResume();
            // Runs once the map is ready. It stores the map and clears any markers before the
            // clusterer is built.
            mMapView.getMapAsync(defGoogleMap -> {
                googleMap = defGoogleMap;
                googleMap.clear();
                if (ActivityCompat.checkSelfPermission(Engine.getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(Engine.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);

                }

                googleMap = defGoogleMap;

                if (ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

                    googleMap.setMyLocationEnabled(true);
                }
                // Centres on the last known location, at zoom 6. This position is kept in
                // cameraPosition, and setUpClusterer applies it only while no ClusterManager
                // exists.
                centerMap = new LatLng(41.9102415, 12.3959136);
                if (mlocation != null) {
                    centerMap = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());
                }

                cameraPosition = new CameraPosition.Builder()
                        .target(centerMap).zoom(6).build();

                // Builds the clusterer and loads markers for the full store list.
                setUpClusterer();
            });
        }
    }

    /**
     * Moves the camera on the first call only, so a later rebuild keeps the view the user has
     * zoomed or panned to; clears all markers and builds a new ClusterManager before loading
     * markers; every call discards the previous manager and its items.
     */
    private void setUpClusterer() {
        try {
            if (cameraPosition == null) {
                cameraPosition = new CameraPosition.Builder()
                        .target(centerMap).zoom(6).build();
            }
            // Falls back to the ViewModel's map when the async callback has not set one. If that
            // is also null, the calls below throw, the catch logs it, and mClusterManager keeps
            // its previous value.
            if (googleMap == null) {
                googleMap = puntovenditaViewModel.getmGoogleMap().getValue();
            }
            CameraPosition cp = cameraPosition;
            if (cp == null)
                cp = googleMap.getCameraPosition();
            if (mClusterManager == null)
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
            // Removes every marker, including those the previous manager drew, before a new
            // manager takes over.
            googleMap.clear();
            googleMap.setOnMarkerClickListener(this);

            mClusterManager = new ClusterManager<>(getContext(), googleMap);

            // The manager re-clusters whenever the camera stops moving, for example after a zoom.
            googleMap.setOnCameraIdleListener(mClusterManager);

            // Always loads the full list. Callers with an active filter, such as the location
            // observer, apply it again afterwards.
            populateItemMaps(Costanti.arrayList.newListLocali);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a manager it calls setUpClusterer, which loads the full global list, so nearbyLocali
     * is not used on that path. Otherwise it replaces all items with the given stores.
     */
    private void populateItemMaps(ArrayList<itemStore> nearbyLocali) {
        if (mClusterManager == null) {
            setUpClusterer();
        } else {
            mClusterManager.clearItems();
            if (nearbyLocali != null) {
                for (int i = 0; i < nearbyLocali.size(); i++) {
                    // A store with either coordinate exactly 0 is treated as having no position
                    // and gets no marker.
                    if (nearbyLocali.get(i).getLatitudine() != 0 && nearbyLocali.get(i).getLongitudine() != 0) {
                        itemClusterMaps offsetItem = new itemClusterMaps(nearbyLocali.get(i).getLatitudine(), nearbyLocali.get(i).getLongitudine(), nearbyLocali.get(i).getName(), (nearbyLocali.get(i).getUser_properties().getDescription_short() + "|"+ nearbyLocali.get(i).getUser_properties().getCodicemd()));
                        mClusterManager.addItem(offsetItem);
                    }
                }
            }
            // Items are re-clustered, and a new renderer and new listeners are attached each time
            // markers are reloaded.
            mClusterManager.cluster();
            mClusterManager.setRenderer(new MarkerClusterRenderer(Engine.getContext(), googleMap, mClusterManager));

            mClusterManager.setOnClusterInfoWindowClickListener(new ClusterManager.OnClusterInfoWindowClickListener<itemClusterMaps>() {
                @Override
                public void onClusterInfoWindowClick(Cluster<itemClusterMaps> cluster) {
                    // These cluster and item listeners take no action. The two returning false
                    // leave the click unconsumed, so the default handling proceeds.
                    Log.d("", "");
                }
            });

            mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<itemClusterMaps>() {
                @Override
                public boolean onClusterClick(Cluster<itemClusterMaps> cluster) {
                    return false;
                }
            });

            mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<itemClusterMaps>() {
                @Override
                public boolean onClusterItemClick(itemClusterMaps item) {
                    return false;
                }
            });

            // the snippet holds "description|codicemd"
            mClusterManager.setOnClusterItemInfoWindowClickListener(
                    (ClusterManager.OnClusterItemInfoWindowClickListener<itemClusterMaps>) clickedItem -> {
                        // The pipe is escaped because split takes a regular expression. For a
                        // snippet "desc|42", index 1 gives "42". A pipe inside the description
                        // would shift this index.
                        itemStore selectedPV = Engine.findPuntoVendita(clickedItem.getSnippet().split("\\|")[1]);
                        if (selectedPV != null)
                            StartDettaglioPuntoVendita(selectedPV);
                    });

        }
    }

    /**
     * Null input only shows an error toast. In choicePV mode a guest gets the favourite set to the
     * codicemd, an event logged, a confirmation and a back navigation, while anyone else goes to
     * setPuntovenditaPreferito. Outside choicePV mode the detail fragment opens.
     */
    public void StartDettaglioPuntoVendita(itemStore LocaleSelezionato) {

        if (LocaleSelezionato != null) {
            if (choicePV) {
                if (Costanti.staticBeans.userOspite != null) {
                    FirebaseEvent.logPvChosenEventi("pv_update", LocaleSelezionato);
                    Costanti.staticBeans.userOspite.setPv_Preferito(LocaleSelezionato.getUser_properties().getCodicemd());
                    Alert.AlertComunicazione(getActivity(), "Selezione avvenuta con successo", "Chiudi");
                    getActivity().onBackPressed();
                } else
                    setPuntovenditaPreferito(LocaleSelezionato);
            } else {
                // Clearing the text fires the TextWatcher with an empty string, which restores the
                // full list and all markers for when the user returns.
                filtroLocali.setText(""); // ripulisco il filtro prima di aprire il dettaglio
                Bundle args = new Bundle();
                args.putSerializable("locale", LocaleSelezionato);
                args.putBoolean("volantino", isToShowVolantino);
                Engine.startFragment(getActivity(), new DettaglioPuntoVenditaFragment(), args);
            }

        } else {
            Toast.makeText(Engine.getContext(), "Errore caricamento locale. Si prega di riprovare", Toast.LENGTH_LONG).show();
        }
    }

    //-------------------------------------------PUNTO VENDITA PREFERITO

    public void setPuntovenditaPreferito(itemStore LocaleSelezionato) {
        // A logged-in user gets a spinner and a POST carrying the codicemd to a URL built from the
        // customer id. handleResponse receives both outcomes. A guest only has the store id stored
        // locally, with no request.
        if (Costanti.staticBeans.userLoggato != null) {
            ((HomePage_Activity) getActivity()).showSpinner(true);

            Map<String, Object> jsonParams = ParametriBodyApi.getBodyForStoreFavourite(LocaleSelezionato.getUser_properties().getCodicemd());

            CallManager.MethodPostJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    handleResponse(result, true);
                }

                @Override
                public void onError(String error) {
                    handleResponse(error, false);
                }
            }, Engine.getContext(), jsonParams, ParametriBodyApi.getParametriHeaders(), Engine.postUrlNewStore(Costanti.staticBeans.userLoggato.getIdcustomer()));
        } else if (Costanti.staticBeans.userOspite != null) {
            Costanti.staticBeans.userOspite.setPv_Preferito(LocaleSelezionato.getStore_id());
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it hides the spinner first, so an
     * unparsable body ends quietly with the spinner gone. A failure shows the server message with
     * a retry button. A success shows an alert only when the outcome is OK, and any other outcome
     * shows nothing.
     */
    private void handleResponse(String result, boolean success) {
        if (getActivity() == null)
            return;
        ((HomePage_Activity) getActivity()).showSpinner(false);
        Esito esito;
        try {
            esito = new Esito(new JSONObject(result));
        } catch (JSONException e) {
            return;
        }
        if (!success) {
            Alert.AlertComunicazione(getActivity(), "Punto vendita preferito", esito.getMessaggio(), "Riprova");
        } else {
            if (esito.getEsito().equals(EnumEsito.OK)) {
                Alert.AlertComunicazione(getActivity(), "Punto vendita preferito", esito.getMessaggio(), "OK", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Whether the token refresh succeeds or fails, the user is reloaded next.
                        SharedApi.refreshToken(getActivity(), "", Costanti.staticBeans.refreshToken, new BaseActivity.VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                refreshUserAndRedirect();
                            }

                            @Override
                            public void onError(String error) {
                                refreshUserAndRedirect();
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {

                    }
                });

            }
        }
    }

    /**
     * Reloads the logged-in user, whose id was present when the POST was sent. Both callbacks are
     * empty, so all that happens is whatever SharedApi.getUser does with the result.
     */
    private void refreshUserAndRedirect() {
        SharedApi.getUser(getActivity(), Costanti.staticBeans.userLoggato.getIdcustomer(), new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {

            }
        });


    }


    //----------------------------------LISTENERS ADAPTER
    @Override
    public void NewonLocaleSelected(itemStore LocaleSelezionato) {
        // Taps from the list use the same path as marker and favourite taps.
        StartDettaglioPuntoVendita(LocaleSelezionato);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker-click handling in place, which opens the
        // info window and moves the camera to the marker.
        return false;
    }
}
