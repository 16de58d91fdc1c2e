/*
 * Lists the contests marked visible and opens the one chosen. onCreateView gets a
 * ConcorsiViewModel scoped to this fragment, hides both the list and the empty panel, and leaves
 * it to the LiveData observer to show one of them once data arrives. The filtered list is kept in
 * structListConcorsi, and onListaSelected indexes it with the adapter position it receives through
 * AdapterListener. A VINCISPESA2022 contest opens introConcorsoFragment at once for a logged-in
 * user, or after a login sheet that reports success when dismissed.
 */
package com.evdedex.md.app.ui.concorsi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.ItemConcorso;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.concorsi.TrentanniMD.introConcorsoFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class elencoConcorsiFragment extends Fragment implements AdapterListener {

//View
    View root;

    //Widget
    RecyclerView recyclerViewConcorsi;
    /**
     * A new adapter is built on every non-empty update rather than the old one being refreshed.
     */
    RecycleAdapter recycleAdapter;
    ImageView imgBack;
    ConstraintLayout ctrlEmpty, ctrlLista;
    //Rappresenta la lista contenete tutti i concorsi
    ArrayList<ItemConcorso> structListConcorsi;

    //Fa riferimento al MODEL VIEW per la gestione dei dati.
    ConcorsiViewModel concorsiViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Engine.changeColorStatusBar(getActivity(),R.color.cl_bianco);

        //Setto il viewModel con la lista dei concorsi
        concorsiViewModel = ViewModelProviders.of(this).get(ConcorsiViewModel.class);
        root = inflater.inflate(R.layout.elenco_concorso, container, false);

        //Creo i riferimenti ai Widget
        imgBack = root.findViewById(R.id.imageView87);
        recyclerViewConcorsi = root.findViewById(R.id.rerycle_list_concorso);
        ctrlEmpty = root.findViewById(R.id.constanti_empty);
        ctrlLista = root.findViewById(R.id.constanti_list);

        // Both panels stay hidden until the first value arrives; if the request fails, nothing
        // arrives and the screen stays blank.
        ctrlEmpty.setVisibility(View.GONE);
        ctrlLista.setVisibility(View.GONE);

        //Setto il layout manager della lista
        recyclerViewConcorsi.setLayoutManager(new LinearLayoutManager(Engine.getContext()));
        // Tells the RecyclerView that its own size does not depend on the adapter's content.
        recyclerViewConcorsi.setHasFixedSize(true);

        //Osservo la lista dei concorsi e aggiorno la visibilità della lista
        concorsiViewModel.getArrayListConcorsi().observe(getViewLifecycleOwner(), new Observer<ArrayList<ItemConcorso>>() {
                    // Runs each time the ViewModel posts a list, bound to the view lifecycle so it
                    // stops when the view is destroyed.
                    @Override
                    public void onChanged(ArrayList<ItemConcorso> itemConcorsos) {

                        //Inizilizzo la lista dei concorsi
                        structListConcorsi = new ArrayList<>();
                        // A null list, as posted for an empty body, is handled the same as no
                        // visible contests.
                        if(itemConcorsos != null){
                            for(ItemConcorso concorso : itemConcorsos){

                                // Only contests with isVisibile true are kept; for example three
                                // received with one hidden leaves two, and later positions refer
                                // to this filtered list.
                                if(concorso.isVisibile()){
                                    structListConcorsi.add(concorso);
                                }
                            }
                        }

                        if(structListConcorsi != null ){
                            if(structListConcorsi.isEmpty()){
                                ctrlEmpty.setVisibility(View.VISIBLE);
                                ctrlLista.setVisibility(View.GONE);
                            }else{
                                // With items, the list is shown and the host's spinner is hidden;
                                // with none, the empty panel is shown and the spinner is left as
                                // it was.
                                ctrlLista.setVisibility(View.VISIBLE);
                                ctrlEmpty.setVisibility(View.GONE);
                                ((HomePage_Activity)getActivity()).showSpinner(false);
                                // This fragment is passed as listener, so taps come back to
                                // onListaSelected with positions into structListConcorsi.
                                recycleAdapter = new RecycleAdapter(structListConcorsi,getActivity(),getFragmentManager(),null,"","",false,elencoConcorsiFragment.this);
                                recyclerViewConcorsi.setAdapter(recycleAdapter);
                            }
                        }else{
                            ctrlEmpty.setVisibility(View.VISIBLE);
                            ctrlLista.setVisibility(View.GONE);
                        }
                    }
                });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return root;
    }

    //Metodo richiamato quando viene scelto un concorso
    @Override
    public void onListaSelected(int position) {

        // The position indexes the filtered list the adapter was built from.
        ItemConcorso concorsoSelezionato  = structListConcorsi.get(position);

        // Only this contest type has an action; selecting any other type does nothing.
        if(concorsoSelezionato != null && concorsoSelezionato.getTipologia().equals("VINCISPESA2022")){

            // A stored user skips the login step.
            if(Costanti.staticBeans.userLoggato != null) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("ItemConcorso", concorsoSelezionato);
                Engine.startFragment(getActivity(), new introConcorsoFragment(), bundle);

            }else{

                //Se l'utente non è loggato
                Alert.AlertComunicazione(getActivity(), "Login necessario", "Per partecipare al concorso è necessario essere un utente registrato.", "Accedi", new Alert.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {

                        // The sheet is shown first and the listener attached afterwards, which
                        // works because LoginDialog reads it only in onDismiss.
                        LoginDialog loginDialog = LoginDialog.newInstance();
                        loginDialog.setStyle(DialogFragment.STYLE_NO_TITLE,R.style.BottomSheetDialog);
                        loginDialog.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                        loginDialog.setOnDismissListener(dialog -> {

                            // Cancel, registration, password reset or a failed reply leave
                            // isLoggato false, so nothing opens; after a login the intro is
                            // started after the HomeFragment that LoginDialog opened.
                            if(loginDialog.isLoggato()){
                                Bundle bundle = new Bundle();
                                // concorsoSelezionato is captured from the outer call, so the
                                // contest chosen before login is the one opened.
                                bundle.putSerializable("ItemConcorso", concorsoSelezionato);
                                Engine.startFragment(getActivity(), new introConcorsoFragment(), bundle);
                            }
                        });
                    }

                    // No action on this callback, so the list stays as it is.
                    @Override
                    public void onError(String error) {

                    }
                });
            }


        }
    }


    @Override
    public void onResume() {
        // The bottom navigation is hidden each time this screen resumes, including on return from
        // a contest; the host must be a HomePage_Activity.
        super.onResume();
        ((HomePage_Activity)getActivity()).showNavView(false);
    }
}
