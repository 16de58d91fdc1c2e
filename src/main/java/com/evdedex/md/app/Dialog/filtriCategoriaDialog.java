/*
 * A dialog that shows category filters in a list and keeps the user's chosen filter items in
 * arraySelezione. The caller sets MacroCategoria, the filter list and, if needed, an existing
 * selection and dismiss listener before the view is built. The list adapter gets this dialog as
 * its listener, so each pick calls onSceltaEffettuata, which adds the item to the selection or
 * removes it. The confirm button and onListaSelected both close the dialog, and onDismiss then
 * passes the close on to the caller's listener.
 */
package com.evdedex.md.app.Dialog;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.evdedex.md.app.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.app.Beans.itemFiltroCategoria;
import com.evdedex.md.app.Beans.newItemCategoriaPresta;
import com.evdedex.md.utility.Engine;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

import java.util.ArrayList;

public class filtriCategoriaDialog extends DialogFragment implements AdapterListener {

    private DoubleValueSeekBarView seekbar;

    private RecyclerView.Adapter RecycleAdapter;
    private RecyclerView.LayoutManager layoutManager;

    View rootDialog;

    /**
     * The absolute and last chosen range bounds are only stored and handed back through the
     * setters and getters below; nothing else in this class reads them.
     */
    private int maxValue,minValue,lastMaxValue,lastMinValue;

    private int categoriaSelezionata;

    private RecyclerView recyclerView;
    private TextView bt_Conferma;

    private ArrayList<itemFiltroCategoria> arrayFiltri = new ArrayList<itemFiltroCategoria>();
    /**
     * Stays null until setArraySelezione or the first onSceltaEffettuata; the lookup methods below
     * treat null as an empty selection.
     */
    private ArrayList<itemFilterFiltroCategoria> arraySelezione;

    DialogInterface.OnDismissListener onDismissListener;

    private newItemCategoriaPresta MacroCategoria;


    @Override
    public void onStart() {
        super.onStart();
        // Uses the full display size, then keeps 90% of each side with integer maths, e.g. width
        // 1080 becomes 1080 - 108 = 972.
        int width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int height = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        width = width-((10*width)/100);
        height = height-((10*height)/100);
        getDialog().getWindow().setLayout(width,height);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The caller's listener runs only when one was set and the dialog reference is not null.
        if (onDismissListener != null){
            if (dialog != null)
            onDismissListener.onDismiss(dialog);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with Engine's inflater and a null parent, not the supplied inflater and
        // container, so the final size comes from the window layout set in onStart.
        rootDialog = Engine.getLayoutInflater().inflate(R.layout.layout_filtri_categoria_dialog,null);
        recyclerView = rootDialog.findViewById(R.id.recycle_filtra);
        bt_Conferma = rootDialog.findViewById(R.id.textView93);

        layoutManager = new LinearLayoutManager(Engine.getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        bt_Conferma.setOnClickListener(View -> {
            dismiss();
        });

        // MacroCategoria must be set before the view is created, because its name is read here.
        // The adapter gets the current arraySelezione reference, which may be null, and this
        // dialog as its listener.
        RecycleAdapter = new RecycleAdapter(arrayFiltri, getActivity(),getFragmentManager(),arraySelezione,
                MacroCategoria.getName(),"0",false,this);
        recyclerView.setAdapter(RecycleAdapter);

        return rootDialog;
    }

    @Override
    public void onListaSelected(int categoriaSelezionata) {
        // Stores the chosen index, then closes the dialog at once, which sets off onDismiss.
        this.categoriaSelezionata = categoriaSelezionata;

        dismiss();
    }

    @Override
    public void onSceltaEffettuata(itemFilterFiltroCategoria id) {
        // Creates the selection on the first pick so findCategory can always walk a list.
        if (arraySelezione == null)
            arraySelezione = new ArrayList<itemFilterFiltroCategoria>();

        findCategory(id);
    }

    /**
     * Switches an item in or out of the selection, matching on getNextEncodedFacets. If a match is
     * found, the last matching index is removed; if not, check is appended. For example, selection
     * [A, B] with a check equal to B's facets becomes [A], and a new facet C gives [A, B, C].
     */
    public void findCategory(itemFilterFiltroCategoria check){
        int index = -1;
        for (int i=0;i<arraySelezione.size();i++){

            if (arraySelezione.get(i).getNextEncodedFacets().equals(check.getNextEncodedFacets())){
                index = i;
            }
        }

        if (index != -1){
            arraySelezione.remove(index);
        }
        else{
            arraySelezione.add(check);
        }

    }

    /**
     * Removes at most one item, the last one whose type equals remove. Does nothing when there is
     * no selection or no match.
     */
    public void removeElement(String remove){
        int index = -1;
        if (arraySelezione != null) {
            for (int i = 0; i < arraySelezione.size(); i++) {

                if (arraySelezione.get(i).getType().equals(remove)) {
                    index = i;
                }
            }

            if (index != -1) {
                arraySelezione.remove(index);
            }
        }
    }

    /**
     * True when any selected item has the same type, whatever its label.
     */
    public boolean verifyIfCatChoice(itemFilterFiltroCategoria item){
        if (arraySelezione != null) {
            for (itemFilterFiltroCategoria iter : arraySelezione) {
                if (iter.getType().equals(item.getType()))
                    return true;
            }
        }
        return false;
    }

    public boolean verifyPresences(itemFilterFiltroCategoria item){
        if (arraySelezione != null) {
            for (itemFilterFiltroCategoria iter : arraySelezione) {
                // An item with null facets never counts as present.
                if (item.getNextEncodedFacets() != null) {
                    if (iter.getNextEncodedFacets().equals(item.getNextEncodedFacets())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean findSingleChoice(itemFilterFiltroCategoria item){
        if (arraySelezione != null) {
            for (itemFilterFiltroCategoria iter : arraySelezione) {
                // Both type and label must match, so two choices of the same type with different
                // labels are told apart.
                if (iter.getType().equals(item.getType()) && (iter.getLabel().equals(item.getLabel())))
                    return true;
            }
        }

        return false;
    }

    public int getAbsoluteMax() {
        return maxValue;
    }

    public int getAbsoluteMin() {
        return minValue;
    }

    public ArrayList<itemFilterFiltroCategoria> getArraySelezione() {
        return arraySelezione;
    }

    public int getLastMaxValue() {
        return lastMaxValue;
    }

    public int getLastMinValue() {
        return lastMinValue;
    }

    public newItemCategoriaPresta getMacroCategoria() {
        return MacroCategoria;
    }

    public DoubleValueSeekBarView getSeekbar() {
        return seekbar;
    }

    public void setAbsoluteMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setAbsoluteMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setArrayFiltri(ArrayList<itemFiltroCategoria> arrayFiltri) {
        this.arrayFiltri = arrayFiltri;
    }

    public void setArraySelezione(ArrayList<itemFilterFiltroCategoria> arraySelezione) {
        this.arraySelezione = arraySelezione;
    }

    public void setLastMaxValue(int lastMaxValue) {
        this.lastMaxValue = lastMaxValue;
    }

    public void setLastMinValue(int lastMinValue) {
        this.lastMinValue = lastMinValue;
    }

    public void setMacroCategoria(newItemCategoriaPresta macroCategoria) {
        MacroCategoria = macroCategoria;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setSeekbar(DoubleValueSeekBarView seekbar) {
        this.seekbar = seekbar;
    }
}
