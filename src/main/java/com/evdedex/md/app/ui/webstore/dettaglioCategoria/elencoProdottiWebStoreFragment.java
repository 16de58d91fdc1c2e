/*
 * Shows the products of a store category in a two-column grid, loading them through
 * elencoProdottiWebStoreViewModel and reacting to its three LiveData streams: the product list,
 * the category's filter definitions and the ids of products that match a filter query. When the
 * category passed in the arguments has children, a subcategory picker opens first, and its choice
 * sets itemCategoria, which then takes precedence over categoria for every later load. Tapping the
 * filters label fetches filter definitions and opens a filter dialog. On dismissal, that dialog's
 * price range and selected facets become a query URL, and the returned ids narrow the already
 * loaded arrayProdotti.
 */
package com.evdedex.md.app.ui.webstore.dettaglioCategoria;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.Beans.itemFilterFiltroCategoria;
import com.evdedex.md.app.Beans.itemFiltroCategoria;
import com.evdedex.md.app.Beans.newItemCategoriaPresta;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.Dialog.filterListaProdottiCategoriaDialog;
import com.evdedex.md.app.Dialog.filtriCategoriaDialog;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.Collections;

public class elencoProdottiWebStoreFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so its LiveData values outlive
     * a rebuilt view; assigned at the start of onCreateView.
     */
    elencoProdottiWebStoreViewModel mElencoProdottiViewModel;

    private ProgressBar spinner;
    private ImageView imgBack;
    private ImageView immagine;
    private TextView ElencoSottocategorie, txtFiltri, Titolo, listEmpty;
    private RecyclerView recyclerView ;
    private ArrayList<newItemProdottoCategoriaPrestashop> arrayProdotti;
    private ArrayList<itemFilterFiltroCategoria> arraySelezione;
    private RecycleAdapter RecycleAdapter;
    private newItemCategoriaPresta categoria, itemCategoria;

    /**
     * Min and Max hold the absolute slider bounds, and curMin and curMax hold the chosen range; -1
     * means no slider has been read yet. They persist across dialog openings, so the next filter
     * dialog starts from the previous range, and comparing the two pairs decides whether a price
     * filter counts as active.
     */
    private int Min = -1, Max = -1;
    private int curMin = -1, curMax = -1;
    /**
     * Set only by the filters label, so the filter observer opens a dialog for a user tap and not
     * for a value that is redelivered when the observer attaches to a new view.
     */
    private boolean filtriClicked = false;

    View root;

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mElencoProdottiViewModel = ViewModelProviders.of(this).get(elencoProdottiWebStoreViewModel.class);
        mElencoProdottiViewModel.setAct(getActivity());

        root = inflater.inflate(R.layout.fragment_elenco_prodotti_filtered_category, container, false);

        recyclerView = root.findViewById(R.id.recycle_prodotti);
        listEmpty = root.findViewById(R.id.textView60);
        spinner = root.findViewById(R.id.progressBar6);
        ElencoSottocategorie = root.findViewById(R.id.textView74);
        immagine = root.findViewById(R.id.imageView45);
        Titolo = root.findViewById(R.id.textView31);
        txtFiltri = root.findViewById(R.id.txtFiltri);
        imgBack = root.findViewById(R.id.imageView83);

        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(), 2));
        recyclerView.setHasFixedSize(true);

        listEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);


        // The fields survive when only the view is recreated, so a set categoria means this is a
        // rebuild: labels are restored, and products are neither reloaded nor is the picker
        // reopened.
        if(categoria == null) {
            // Without arguments or without a serialized "item", products of the fixed category id
            // "1314" are loaded and the title labels stay unset.
            if (getArguments() != null) {
                categoria = (newItemCategoriaPresta) getArguments().getSerializable("item");
                if(categoria!= null)
                {
                    // A category with children opens the picker first, and products load only
                    // after a subcategory is chosen; a leaf category loads its own products
                    // directly.
                    if(!categoria.getChildren().isEmpty())
                        StartDialogCategorie(categoria.getChildren(),categoria);
                    else {
                        ElencoSottocategorie.setText(categoria.getName());
                        mElencoProdottiViewModel.getProdottiCategoria(categoria.getId_category());
                    }

                    Titolo.setText(categoria.getName());

                } else
                    mElencoProdottiViewModel.getProdottiCategoria("1314");

            } else
                mElencoProdottiViewModel.getProdottiCategoria("1314");
        }
        else
        {
            Titolo.setText(categoria.getName());
            ElencoSottocategorie.setText(itemCategoria == null ? categoria.getName() : itemCategoria.getName());
        }

        imgBack.setOnClickListener((View v) -> {
            getActivity().onBackPressed();
        });

        // Also fires with null when the ViewModel's request fails, which shows the empty message;
        // the spinner is hidden on every emission, whatever the result.
        mElencoProdottiViewModel.getArrayProdotti().observe(getViewLifecycleOwner(), arrayProdottiNew -> {
            arrayProdotti = arrayProdottiNew;
            spinner.setVisibility(View.GONE);
            if (arrayProdotti != null && !arrayProdotti.isEmpty()) {
                listEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // A new adapter is built for each emission instead of updating the previous one.
                RecycleAdapter = new RecycleAdapter(arrayProdotti, getActivity(), getFragmentManager(), null, "", "", false, null);
                recyclerView.setAdapter(RecycleAdapter);
            } else {
                listEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });

        // For a received category with no children a tap does nothing; the error popup appears
        // only when no category was received at all.
        ElencoSottocategorie.setOnClickListener((View v) -> {

            if(categoria != null)
            {
                if(!categoria.getChildren().isEmpty())
                    StartDialogCategorie(categoria.getChildren(),categoria);
            }
            else
            {
                Alert.PopUP_Errore(getActivity(), "Nessuna sottocategoria da mostrare");
            }
        });

        txtFiltri.setOnClickListener((View v) -> {

            // The flag must be raised before the request, because the observer below ignores
            // emissions that arrive while it is false.
            filtriClicked = true;
            spinner.setVisibility(View.VISIBLE);

            // Filters are requested for the chosen subcategory if there is one, otherwise for the
            // received category; with neither, no request is sent.
            if(itemCategoria != null)
                mElencoProdottiViewModel.getFiltriCategoriaSelezionata(itemCategoria.getId_category());
            else if(categoria != null && categoria.getId_category() != null)
                mElencoProdottiViewModel.getFiltriCategoriaSelezionata(categoria.getId_category());
        });

        mElencoProdottiViewModel.getMutableLiveArrayFiltriCategorie().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemFiltroCategoria>>() {
            @Override
            public void onChanged(@Nullable ArrayList<itemFiltroCategoria> arrayFiltri) {

                // The flag is cleared before the dialog opens, so one response opens at most one
                // dialog.
                if(filtriClicked == true)
                {
                    spinner.setVisibility(View.GONE);
                    filtriClicked = false;

                    if(arrayFiltri != null && !arrayFiltri.isEmpty()) // se ho i filtri
                        StartFiltriCategorieDialog(arrayFiltri,categoria);
                    else
                    {
                        // With no filters the label is hidden, so the user cannot ask for them
                        // again on this view.
                        txtFiltri.setVisibility(View.GONE);
                        Alert.AlertComunicazione(getActivity(),"Nessun filtro da mostrare", "Chiudi" );
                    }
                }
            }
        });

        // Results of a filter query; a null from a failed request or an empty list both end in the
        // empty message through filtraProdotti.
        mElencoProdottiViewModel.getMutableLiveArrayProdottiFiltrati().observe(getViewLifecycleOwner(), new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> arrayFiltrati) {

                spinner.setVisibility(View.GONE);
                filtraProdotti(arrayFiltrati);
            }
        });


        return root;
    }


    /**
     * Keeps the products of arrayProdotti whose id appears in arrayFiltrati; for example, ids
     * ["12","40"] keep products 12 and 40 and drop the rest. Only the list already loaded is
     * narrowed, so a matching product that is not in arrayProdotti is not shown. If ids are given
     * but none match, the grid is shown with no items and the empty message stays hidden.
     */
    public void filtraProdotti(ArrayList<String> arrayFiltrati){

        ArrayList<newItemProdottoCategoriaPrestashop> arrayProdottiFiltrati = new ArrayList<>();

        if(arrayFiltrati!= null && !arrayFiltrati.isEmpty() && this.arrayProdotti != null)
        {

            for (newItemProdottoCategoriaPrestashop i: this.arrayProdotti) {
                // Concatenating with an empty string turns the id into text, so it can be compared
                // with the id_product strings from the server.
                if(arrayFiltrati.contains(i.getId()+""))
                    arrayProdottiFiltrati.add(i);
            }

            listEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            RecycleAdapter = new RecycleAdapter(arrayProdottiFiltrati, getActivity(), getFragmentManager(),null, "", "", false, null);
            recyclerView.setAdapter(RecycleAdapter);
        }
        else
        {
            listEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * show() commits its transaction asynchronously, so the setters that follow still reach the
     * dialog before it builds its view. They restore the previous facet selection and the last
     * price range from the fragment's fields, and the chosen subcategory is passed when one
     * exists.
     */
    public void StartFiltriCategorieDialog(ArrayList<itemFiltroCategoria> arrayFiltri, newItemCategoriaPresta macroCategoria) {
        FragmentManager fm = getChildFragmentManager();
        filtriCategoriaDialog filtriCategoriaDialog = new filtriCategoriaDialog();
        filtriCategoriaDialog.show(fm,"elencoFiltriDialog");
        filtriCategoriaDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog); // passaggio statico della classe per lo stile del dialog
        filtriCategoriaDialog.setArrayFiltri(arrayFiltri);
        filtriCategoriaDialog.setMacroCategoria(itemCategoria != null ? itemCategoria : macroCategoria);
        filtriCategoriaDialog.setArraySelezione(arraySelezione);

        String baseUrl = Costanti.RestApiUrl.baseUrlPrestashop;

        filtriCategoriaDialog.setLastMinValue(curMin); // setto il min
        filtriCategoriaDialog.setLastMaxValue(curMax); // setto il max
        filtriCategoriaDialog.setAbsoluteMinValue(Min);
        filtriCategoriaDialog.setAbsoluteMaxValue(Max);
        // Read back right after the range is restored, so the dismiss handler can compare the
        // range at opening with the one chosen during this session.
        int MaxSl= filtriCategoriaDialog.getLastMaxValue();
        int MinSl= filtriCategoriaDialog.getLastMinValue();

        // On dismissal there are three paths: no facet selected with a slider present, no facet
        // selected without a slider, and one or more facets selected.
        filtriCategoriaDialog.setOnDismissListener((dialog) -> {

            arraySelezione = filtriCategoriaDialog.getArraySelezione(); // se era null o no prende quello aggiornato
            spinner.setVisibility(View.VISIBLE);

            if(arraySelezione == null || arraySelezione.isEmpty()) // sono nell'else dei quindi posso prendere solo il seekbar
            {
                if(filtriCategoriaDialog.getSeekbar() != null )
                {
                    getSeekbarValues(filtriCategoriaDialog);

                    // The slider is at its full range both now and at opening, so the unfiltered
                    // category is reloaded and the count is removed from the label.
                    if(Min == curMin && MinSl == Min)
                    {
                        if(Max == curMax && MaxSl == Max)
                        {
                            String idCategory = itemCategoria != null ? itemCategoria.getId_category() : categoria.getId_category();
                            mElencoProdottiViewModel.getProdottiCategoria(idCategory);
                            txtFiltri.setText("Filtri");
                            return;
                        }
                    }
                    else if(Min != curMin && MinSl == Min)
                    {
                        // Both bounds moved off the absolute range while the opening range was the
                        // full one, so the price range is queried and the handler returns early,
                        // leaving the label without a count.
                        if(Max != curMax && MaxSl == Max )
                        {
                            String idCategory = itemCategoria != null ? itemCategoria.getId_category() : categoria.getId_category();
                            txtFiltri.setText("Filtri");
                            mElencoProdottiViewModel.getProdottiFiltrati(baseUrl + "filtra?id_category="+ idCategory + "&q=/Prezzo-"+ curMin + "-" + curMax);
                            return;
                        }
                    }

                    // Every other combination ends here. For example, with bounds 0–500 opened at
                    // 0–500 and 0–300 chosen, the first test fails on the maximum and the second
                    // on the minimum, so "...&q=/Prezzo-0-300" is sent and the label shows "Filtri
                    // (1)"; Min and Max then take the dialog's last chosen values.
                    String idCategory = itemCategoria != null ? itemCategoria.getId_category() : categoria.getId_category();
                    mElencoProdottiViewModel.getProdottiFiltrati(baseUrl + "filtra?id_category="+ idCategory + "&q=/Prezzo-"+ curMin + "-" + curMax);

                    Min = filtriCategoriaDialog.getLastMinValue();
                    Max = filtriCategoriaDialog.getLastMaxValue();
                    txtFiltri.setText("Filtri (1)");
                }
                else
                {
                    // Without a slider widget, the dialog's stored last and absolute values are
                    // compared, and a price query using curMin and curMax is sent only when both
                    // bounds differ.
                    String idCategory = itemCategoria != null ? itemCategoria.getId_category() : categoria.getId_category();

                    if( filtriCategoriaDialog.getLastMinValue() != filtriCategoriaDialog.getAbsoluteMin() && filtriCategoriaDialog.getLastMaxValue() != filtriCategoriaDialog.getAbsoluteMax())
                    {
                        mElencoProdottiViewModel.getProdottiFiltrati(baseUrl + "filtra?id_category="+ idCategory + "&q=/Prezzo-"+ curMin + "-" + curMax);
                        txtFiltri.setText("Filtri (1)");
                    }
                    else
                    {
                        mElencoProdottiViewModel.getProdottiCategoria(idCategory);
                        txtFiltri.setText("Filtri");
                    }
                }
            }
            else // quindi ho il cb nell'array
            {
                // The count is the selected facets plus one when the price range differs from the
                // absolute bounds; for example, two checkboxes and 50–300 within 0–500 give
                // "Filtri (3)".
                int num = arraySelezione.size();

                if(filtriCategoriaDialog.getSeekbar() != null )
                    getSeekbarValues(filtriCategoriaDialog);

                if(curMin != Min || curMax != Max)
                    num++;

                    txtFiltri.setText("Filtri (" + num +")"); // setto fitlri dopo che va in null di arraselezione

                String idCategory = itemCategoria != null ? itemCategoria.getId_category() : categoria.getId_category();

                // The checkbox facets are appended after the price segment, so the price range
                // leads the query whenever a slider has been read.
                String prezzo = curMin != -1 ? "/Prezzo-"+ curMin + "-" + curMax : "";
                // With curMin still -1 there is no price segment, so one selected facet makes q
                // just "/" followed by that facet's encoded value.
                mElencoProdottiViewModel.getProdottiFiltrati(baseUrl + "filtra?id_category="+ idCategory + "&q="+ prezzo + createQueryString(arraySelezione));
            }
        });
    }

    /**
     * Must only be called when getSeekbar() is non-null, as both callers check. It writes the
     * slider's bounds and current thumbs back to the dialog as its last and absolute values, so a
     * reopened dialog can restore them, and copies them into Min, Max, curMin and curMax.
     */
    public void getSeekbarValues(filtriCategoriaDialog filtriCategoriaDialog){

        int AbsoluteMin =  filtriCategoriaDialog.getSeekbar().getMinValue();
        int AbsoluteMax =  filtriCategoriaDialog.getSeekbar().getMaxValue();

        int CurrentMin = filtriCategoriaDialog.getSeekbar().getCurrentMinValue();
        int CUrrentMax = filtriCategoriaDialog.getSeekbar().getCurrentMaxValue();

        filtriCategoriaDialog.setLastMinValue(CurrentMin); // setto il min
        filtriCategoriaDialog.setLastMaxValue(CUrrentMax); // setto il max
        filtriCategoriaDialog.setAbsoluteMinValue(AbsoluteMin);
        filtriCategoriaDialog.setAbsoluteMaxValue(AbsoluteMax);

        Min = AbsoluteMin;
        Max = AbsoluteMax;
        curMin = CurrentMin;
        curMax = CUrrentMax;
    }

    /**
     * Non-cancelable picker. A selection resets the label, clears the facet selection that
     * belonged to the previous subcategory, and loads the products of the chosen subcategory.
     * Dismissal without a selection pops the back stack and leaves the screen. The cover image
     * always comes from categoria, not from the selection.
     */
    public void StartDialogCategorie(ArrayList<newItemCategoriaPresta> arrayFiltri, newItemCategoriaPresta macroCategoria) {

        FragmentManager fm = getChildFragmentManager();
        filterListaProdottiCategoriaDialog filterListaProdottiCategoriaDialog = new filterListaProdottiCategoriaDialog();
        filterListaProdottiCategoriaDialog.show(fm,"elencoFiltriDialog");
        filterListaProdottiCategoriaDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog); // passaggio statico della classe per lo stile del dialog
        filterListaProdottiCategoriaDialog.setArrayFiltri(arrayFiltri);
        filterListaProdottiCategoriaDialog.setCancelable(false);
        filterListaProdottiCategoriaDialog.setMacroCategoria(itemCategoria != null ? itemCategoria : macroCategoria);

        filterListaProdottiCategoriaDialog.setOnDismissListener((dialog) -> {

            if(filterListaProdottiCategoriaDialog.getCategoriaSelezionata() != null )
            {
                txtFiltri.setText("Filtri");
                arraySelezione = null;
                itemCategoria = filterListaProdottiCategoriaDialog.getCategoriaSelezionata();

                Engine.LoadImageWithPicassoNotCrop(categoria.getImage_cover(),immagine);

                if(itemCategoria != null)
                {
                    ElencoSottocategorie.setText(itemCategoria.getName());
                    mElencoProdottiViewModel.getProdottiCategoria(itemCategoria.getId_category());
                }

            }
            else
            {
                spinner.setVisibility(View.GONE);
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Sorts the list in place, which also reorders the stored arraySelezione, using the item
     * type's own ordering. The first facet of a label is appended as "/" plus its encoded value; a
     * later one whose label already appears in the query adds only the part after "-", and only
     * when the value splits into exactly two parts. For example, "Colore-Rosso" then "Colore-Blu"
     * give "/Colore-Rosso-Blu".
     */
    public String createQueryString(ArrayList<itemFilterFiltroCategoria> arrayFiltri){

        String query = "";
        Collections.sort(arrayFiltri);

        for (int j = 0; j < arrayFiltri.size() ; j++)
        {
            if(query.contains(arrayFiltri.get(j).getFacetLabel())){
                String[] parti = arrayFiltri.get(j).getNextEncodedFacets().split("-");
                if(parti.length == 2)
                    query +="-" + parti[1];
            }
            else
                query += "/" + arrayFiltri.get(j).getNextEncodedFacets();
        }
        return query;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
