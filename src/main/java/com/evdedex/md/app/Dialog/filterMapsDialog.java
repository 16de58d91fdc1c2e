/*
 * Shows a three-column grid of service tags built from
 * Costanti.staticBeans.objServiziCustomWoosMap. ServiziSelezionati is passed to the adapter as its
 * selection list. Filtra only closes the dialog. EliminaFiltri swaps in a new empty selection list
 * and rebuilds the adapter around it. The caller can preset the selection with
 * setServiziSelezionati before the view is created, and reads getServiziSelezionati from its
 * dismiss listener.
 */
package com.evdedex.md.app.Dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.StoreLocator.Tags;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class filterMapsDialog extends DialogFragment {

    private RecyclerView recyclerView;
    private RecycleAdapter RecycleAdapter;

    private ArrayList<String> ServiziSelezionati = new ArrayList<String>();

    DialogInterface.OnDismissListener onDismissListener;
    private TextView Filtra;
    private TextView EliminaFiltri;

    View rootDialog;

    public filterMapsDialog(){

    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display. getHeight();
        int dialogWindowWidth = (int) (screenWidth - screenWidth*10/100);

        // Both sides are 90% of the screen: a 1920-pixel height gives 1920 - 192 = 1728.
        int dialogWindowHeight = screenHeight - (10*screenHeight)/100;
        getDialog().getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        if(onDismissListener !=null)
            onDismissListener.onDismiss(dialog);

    }




    /**
     * Turns the keys of jsonObject into Tags by looking each key up in the global service object,
     * not in the argument itself. onCreateView passes that same global, so each key refers to its
     * own entry. A null argument, or a null key iterator, gives an empty list.
     */
    public ArrayList<Tags> convertToArrayList(JSONObject jsonObject){

        ArrayList<Tags> temp_array_String = new ArrayList<Tags>();
        Iterator<String> tempIterator;
        if(jsonObject != null){
            try{
                tempIterator = jsonObject.keys();
                if (tempIterator == null ) {
                    return temp_array_String;
                }
            }catch (NullPointerException n ){
                return temp_array_String;
            }

            while (tempIterator.hasNext()) {

                if(Costanti.staticBeans.objServiziCustomWoosMap!=null && Costanti.staticBeans.objServiziCustomWoosMap.length() > 0){
                    // optJSONObject returns null when the value under the key is missing or is not
                    // a JSON object, so such entries are skipped.
                    JSONObject item_new = Costanti.staticBeans.objServiziCustomWoosMap.optJSONObject(tempIterator.next().toString());
                    if (item_new != null) {
                        temp_array_String.add(new Tags(item_new));
                    }
                }
            }
        }
        return  temp_array_String;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        this.rootDialog = Engine.getLayoutInflater().inflate(R.layout.layout_filtri_dialog, null);

        recyclerView = (RecyclerView)rootDialog.findViewById(R.id.recycle_servizi);
        EliminaFiltri = (TextView)rootDialog.findViewById(R.id.textView8);
        Filtra = (TextView)rootDialog.findViewById(R.id.textView7);
        // Three columns; setHasFixedSize tells the RecyclerView that item changes do not resize
        // it.
        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(), 3));
        recyclerView.setHasFixedSize(true);
        RecycleAdapter = new RecycleAdapter(convertToArrayList(Costanti.staticBeans.objServiziCustomWoosMap), getActivity(), getFragmentManager(), ServiziSelezionati,"","", false, null);
        // The type is set before the adapter is attached, and again each time the adapter is
        // rebuilt below.
        RecycleAdapter.setType("TypeElencoServizi");
        recyclerView.setAdapter(RecycleAdapter);

        // The selection already lives in ServiziSelezionati, so confirming only closes the dialog.
        Filtra.setOnClickListener(v -> {

           dismiss();
        });


        EliminaFiltri.setOnClickListener(v -> {

            // A new list replaces the old one instead of clearing it, so a list the caller passed
            // in through setServiziSelezionati is left as it was. Afterwards,
            // getServiziSelezionati returns the new empty list.
            ServiziSelezionati = null;
            ServiziSelezionati = new ArrayList<String>();
            // The adapter has to be rebuilt because the old one still holds the previous list.
            RecycleAdapter = new RecycleAdapter(convertToArrayList(Costanti.staticBeans.objServiziCustomWoosMap) , getActivity(), getFragmentManager(), ServiziSelezionati, "","", false, null);
            RecycleAdapter.setType("TypeElencoServizi");
            recyclerView.setAdapter(RecycleAdapter);

        });


        return rootDialog;

    }

    public ArrayList<String> getServiziSelezionati() {
        return ServiziSelezionati;
    }

    public void setServiziSelezionati(ArrayList<String> serviziSelezionati) {
        // Must be called before the view is created, since onCreateView hands this reference to
        // the adapter.
        this.ServiziSelezionati = serviziSelezionati;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }
}
