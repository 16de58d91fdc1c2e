/*
 * Lists the shared shopping lists from Costanti.arrayList.elencoListaSpesa, using the same dialog
 * layout as the category filter with its title replaced. A tap stores the row position and closes
 * the dialog. The caller registers a dismiss listener and reads getPositionLocale there; the value
 * is an index into that shared list.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

public class filterListeSpesaDialog extends DialogFragment implements AdapterListener {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter RecycleAdapter;

    DialogInterface.OnDismissListener onDismissListener;
    private TextView bt_Conferma;

    View rootDialog;

    /**
     * Row position of the chosen list, or -1 until a row is tapped.
     */
    private int posizione_lista = -1;

    public filterListeSpesaDialog(){

    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display. getHeight();
        // 90% of the screen width in integer arithmetic, for example 720 becomes 648. The height
        // follows the content.
        int dialogWindowWidth = (int) (screenWidth - screenWidth*10/100);

        int y_margin = (10*screenHeight)/100;
        getDialog().getWindow().setLayout(dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        if(onDismissListener !=null)
            onDismissListener.onDismiss(dialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        this.rootDialog = Engine.getLayoutInflater().inflate(R.layout.layout_filtri_listaspesa_dialog, null);

        TextView textView34 = (TextView)rootDialog.findViewById(R.id.textView34);

        recyclerView = (RecyclerView)rootDialog.findViewById(R.id.recycle_filtra);
        layoutManager = new LinearLayoutManager(Engine.getContext());

        // The layout is shared with the category dialog, so its title is overwritten here.
        textView34.setText("Seleziona la lista della spesa");

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The adapter reads the shared list directly, so the position returned later indexes this
        // same list object. No parent name is passed.
        RecycleAdapter = new RecycleAdapter(Costanti.arrayList.elencoListaSpesa, getActivity(), getFragmentManager(),null, "","", false, this);
        recyclerView.setAdapter(RecycleAdapter);


        return rootDialog;

    }

    @Override
    public void onListaSelected(int position) {
        // Position is recorded first, then dismiss calls onDismiss, which forwards to the caller's
        // listener.
        this.posizione_lista = position;
        dismiss();
    }

    /**
     * Returns -1 when the dialog was dismissed without a selection.
     */
    public int getPositionLocale() {
        return posizione_lista;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }
}
