/*
 * Shows the categories from Costanti.arrayList.elencoCategorie in a three-column grid, with
 * arrayFiltri passed to the adapter as its selection list. The confirm button only closes the
 * dialog. The caller reads getArrayFiltri in its dismiss listener. setArrayFiltri lets the caller
 * preset the selection, but only before onCreateView hands the list to the adapter.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class filterVolantinoDialog extends DialogFragment {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleAdapter RecycleAdapter;
    /**
     * Starts empty, so a caller that sets nothing gets an empty list back rather than null.
     */
    private ArrayList<String> arrayFiltri = new ArrayList<String>();

    DialogInterface.OnDismissListener onDismissListener;
    private TextView bt_Conferma;

    View rootDialog;

    public filterVolantinoDialog(){

    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display. getHeight();
        int dialogWindowWidth = (int) (screenWidth - screenWidth*10/100);

        // Width and height are each reduced by 10% of the screen, for example 2000 becomes 1800.
        int dialogWindowHeight = screenHeight - (10*screenHeight)/100;
        getDialog().getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        if(onDismissListener !=null)
            onDismissListener.onDismiss(dialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        this.rootDialog = Engine.getLayoutInflater().inflate(R.layout.layout_filtri_volantino_dialog, null);

        recyclerView = (RecyclerView)rootDialog.findViewById(R.id.recycle_filtra);
        bt_Conferma = (TextView)rootDialog.findViewById(R.id.textView36);
        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(), 3));
        recyclerView.setHasFixedSize(true);
        // The category list is read from shared state when the view is created. arrayFiltri is
        // handed over by reference.
        RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoCategorie, getActivity(), getFragmentManager(), arrayFiltri,"","", false, null);
        recyclerView.setAdapter(RecycleAdapter);

        bt_Conferma.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Confirming adds nothing to the list; it only closes the dialog, which triggers
                // the dismiss listener.
                dismiss();
            }
        });


        return rootDialog;

    }

    public ArrayList<String> getArrayFiltri() {
        // Returns the same list object the adapter was given, not a copy.
        return arrayFiltri;
    }

    public void setArrayFiltri(ArrayList<String> arrayFiltri) {
        this.arrayFiltri = arrayFiltri;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }
}
