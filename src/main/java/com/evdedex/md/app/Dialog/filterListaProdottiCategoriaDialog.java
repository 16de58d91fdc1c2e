/*
 * Shows the category items in arrayFiltri as a list and records the position of the tapped row,
 * closing the dialog at once. The adapter reports taps through onListaSelected because this class
 * is passed to it as the AdapterListener. Before showing the dialog, the caller sets the items,
 * optionally a parent MacroCategoria, and a dismiss listener. It then reads
 * getCategoriaSelezionata inside that listener. The back image behaves differently depending on
 * whether a parent category was set.
 */
package com.evdedex.md.app.Dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.AdapterListener;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.newItemCategoriaPresta;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;

public class filterListaProdottiCategoriaDialog extends DialogFragment implements AdapterListener {

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleAdapter RecycleAdapter;
    private ArrayList<newItemCategoriaPresta> arrayFiltri = new ArrayList<>();

    DialogInterface.OnDismissListener onDismissListener;
    private TextView bt_Conferma;

    View rootDialog;

    private ImageView imgBack;

    /**
     * Index into arrayFiltri, or -1 while no row has been tapped.
     */
    private int categoriaSelezionata = -1;

    private newItemCategoriaPresta MacroCategoria;

    public filterListaProdottiCategoriaDialog(){

    }

    @Override
    public void onStart() {
        super.onStart();
        Display display = getDialog().getWindow().getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display. getHeight();
        // Integer arithmetic gives 90% of the screen width: 1080 becomes 1080 - 108 = 972. The
        // height wraps the content.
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

        // Inflated with a null parent through Engine's inflater instead of the inflater passed in.
        this.rootDialog = Engine.getLayoutInflater().inflate(R.layout.layout_filtri_listaspesa_dialog, null);

        imgBack = (ImageView)rootDialog.findViewById(R.id.imageView84);

        recyclerView = (RecyclerView)rootDialog.findViewById(R.id.recycle_filtra);
        layoutManager = new LinearLayoutManager(Engine.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        imgBack.setOnClickListener(v -> {

            // With no parent category, the back image sends a back press to the activity; with
            // one, it only closes this dialog.
            if(MacroCategoria == null){
                getActivity().onBackPressed();
            }else{
                dismiss();
            }


        });

        // The adapter takes the list reference at this point, so setArrayFiltri has to be called
        // before the view is created. The parent category's name is passed, or an empty string
        // when there is none.
        RecycleAdapter = new RecycleAdapter(arrayFiltri, getActivity(), getFragmentManager(),null, MacroCategoria != null ? MacroCategoria.getName() : "","0", false, this);
        recyclerView.setAdapter(RecycleAdapter);


        return rootDialog;

    }

    @Override
    public void onListaSelected(int position) {
        // Stores the row position before dismissing, so the dismiss listener can already read the
        // choice.
        this.categoriaSelezionata = position;
        dismiss();
    }

    /**
     * categoriaSelezionata is -1 until an item is tapped, so without a selection this returns null.
     */
    public newItemCategoriaPresta getCategoriaSelezionata() {
        return categoriaSelezionata >= 0 ? arrayFiltri.get(categoriaSelezionata) : null;
    }

    public void setArrayFiltri(ArrayList<newItemCategoriaPresta> arrayFiltri) {
        // getCategoriaSelezionata indexes whatever list is set here. Replacing it after a tap
        // changes which item is returned.
        this.arrayFiltri = arrayFiltri;
    }

    public void setMacroCategoria(newItemCategoriaPresta MacroCategoria) {
        this.MacroCategoria = MacroCategoria;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }
}
