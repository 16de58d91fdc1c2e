/*
 * Static helpers that read and change the shopping lists held in the shared collection
 * Costanti.arrayList.elencoListaSpesa, addressed by index. StartDialogListaSpesa shows a
 * filterListeSpesaDialog and, when it closes, hands the list position chosen in it to
 * aggiungiProdotto. aggiungiProdotto adds a product to that list unless FindElement finds one with
 * the same name. popUpCreaLista builds a new list holding one product, and popUpModificaLista
 * renames a list; both use the same popup layout. Every change saves the whole collection through
 * Engine.SaveListeFileSistem under "lista_spesa", so positions passed in must match the
 * collection's current order.
 */
package com.evdedex.md.app.Adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.R;
import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.Dialog.filterListeSpesaDialog;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.FirebaseEvent;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.Random;

public class RecycleExtMethodAdapter {

    // Prefixes the name with two spaces for each level of depth
    public static String getStringName(String name, int delivello) {
        // Builds the indent by adding two spaces per level, e.g. delivello 2 and "Latte" give four
        // spaces then "Latte"; zero or a negative level returns the name unchanged.
        String vuoto = "";
        for (int i = 0; i < delivello; i++) {
            vuoto = vuoto + "  ";
        }
        return vuoto + name;
    }

    public static void StartDialogListaSpesa(int positionLocale, FragmentManager manager, String StoreLocator, String StoreId, ArrayList<itemProdotto> array) {

        filterListeSpesaDialog elencoFiltri = new filterListeSpesaDialog();
        elencoFiltri.show(manager, "elencoFiltriDialog");
        elencoFiltri.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.genericRoundedDialog);
        // The listener reads the dialog's position only when it closes, so whatever was picked at
        // that moment is used; aggiungiProdotto ignores -1.
        elencoFiltri.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                aggiungiProdotto(elencoFiltri.getPositionLocale(), positionLocale, array, StoreLocator, StoreId);
            }
        });
    }

    public static void popUpCreaLista(Activity activity, itemProdotto prodotto, String StoreLocator, String StoreId) {

        MaterialDialog mMatDialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.layout_popup_add_lista, false)
                .build();

        View mview = mMatDialog.getCustomView();
        EditText mEditTextListaNome = (EditText) mview.findViewById(R.id.customEditText2);

        TextView mTextViewCrea = (TextView) mview.findViewById(R.id.font_Roboto_Bold6);
        TextView mTextViewCancel = (TextView) mview.findViewById(R.id.font_Roboto_Bold5);

        // An empty name only sets an error on the field and leaves the dialog open; nothing is
        // created or saved.
        mTextViewCrea.setOnClickListener(v -> {
            if (mEditTextListaNome.getText().toString().isEmpty()) {
                mEditTextListaNome.setError("Inserisci nome");
            } else {

                // The list id is a random int, which can be negative, and the new list starts with
                // just the one product passed in.
                itemListaSpesa mItemSpesa = new itemListaSpesa(new Random().nextInt(), mEditTextListaNome.getText().toString());
                ArrayList<itemProdotto> listaTemp = new ArrayList<>();

                FirebaseEvent.logListaSpesaEvent("lista_spesa_created", "" + mItemSpesa.getId());

                listaTemp.add(prodotto);
                mItemSpesa.setProdottoArrayList(listaTemp);

                // The list is appended first and the whole collection is then written, so the
                // saved file includes the new list.
                Costanti.arrayList.elencoListaSpesa.add(mItemSpesa);
                Engine.SaveListeFileSistem("lista_spesa", Costanti.arrayList.elencoListaSpesa);

                Toast.makeText(Engine.getContext(), "Prodotto aggiunto con successo", Toast.LENGTH_LONG).show();

                mMatDialog.dismiss();
            }


        });

        mTextViewCancel.setOnClickListener(v -> mMatDialog.dismiss());
        mMatDialog.show();
    }

    public static void aggiungiProdotto(int positionRaccolta, int positionLocale, ArrayList<itemProdotto> array, String StoreLocator, String StoreId) {

        // No shopping list selected
        if (positionRaccolta == -1) {
            return;
        }

        // positionRaccolta indexes the shared collection directly, so it must lie within its
        // current size.
        ArrayList<itemProdotto> elencoLocale = Costanti.arrayList.elencoListaSpesa.get(positionRaccolta).getProdottoArrayList();

        // Duplicates are judged by product name only, through FindElement.
        if (!FindElement(elencoLocale, array.get(positionLocale))) {

            if (positionRaccolta != -1) {

                ArrayList<itemProdotto> provaArray = new ArrayList<>();
                provaArray.add(array.get(positionLocale));

                // The event takes a list, so a one-element list holding just the added product is
                // built for it.
                FirebaseEvent.logRicercaProdottiEvent("add_to_cart", null, "" + Costanti.arrayList.elencoListaSpesa.get(positionRaccolta).getId(), provaArray);

                elencoLocale.add(array.get(positionLocale));
                Costanti.arrayList.elencoListaSpesa.get(positionRaccolta).setProdottoArrayList(elencoLocale);
                Costanti.arrayList.elencoListaSpesa.get(positionRaccolta).setProdottoArrayList(elencoLocale);
                // Saves all lists, not only the changed one, after the product is appended.
                Engine.SaveListeFileSistem("lista_spesa", Costanti.arrayList.elencoListaSpesa);

                Alert.AlertComunicazione(Engine.getContext(), "", "Prodotto Aggiunto", "OK");
            }
        } else {
            Alert.AlertComunicazione(Engine.getContext(), "", "Prodotto già presente nella lista", "OK");
        }
    }

    /**
     * Returns true at the first item whose getNome equals obj's name, case-sensitive: with names
     * "Pane" and "Latte", "Latte" gives true and "latte" gives false. A null list gives false.
     */
    public static boolean FindElement(ArrayList<itemProdotto> ItemList, itemProdotto obj) {
        if (ItemList != null) {
            for (itemProdotto iterator : ItemList) {

                if (iterator.getNome().equals(obj.getNome()))
                    return true;
            }
        }
        return false;
    }

    public static void popUpModificaLista(Activity attivity, int position, String str, RecycleAdapter recycleAdapter) {

        MaterialDialog mMatDialog = new MaterialDialog.Builder(attivity)
                .customView(R.layout.layout_popup_add_lista, false)
                .build();

        View mview = mMatDialog.getCustomView();
        EditText mEditTextListaNome = (EditText) mview.findViewById(R.id.customEditText2);
        TextView mTextViewTitolo = (TextView) mview.findViewById(R.id.textView23);

        TextView mTextViewModifica = (TextView) mview.findViewById(R.id.font_Roboto_Bold6);
        TextView mTextViewCancel = (TextView) mview.findViewById(R.id.font_Roboto_Bold5);

        // The field starts with the list's current name, and the title text comes from the
        // caller's str.
        mEditTextListaNome.setText(Costanti.arrayList.elencoListaSpesa.get(position).getNomeListaSpesa());
        mTextViewTitolo.setText(str);

        mTextViewModifica.setOnClickListener(v -> {

            if (mEditTextListaNome.getText().toString().isEmpty()) {
                mEditTextListaNome.setError("Inserisci nome");
            } else {

                Costanti.arrayList.elencoListaSpesa.get(position).setNomeListaSpesa(mEditTextListaNome.getText().toString());
                Engine.SaveListeFileSistem("lista_spesa", Costanti.arrayList.elencoListaSpesa);

                mMatDialog.dismiss();
            }

            // Runs after either branch, so the adapter redraws once a rename has been saved.
            recycleAdapter.notifyDataSetChanged();
        });

        mTextViewCancel.setOnClickListener(v -> mMatDialog.dismiss());
        mMatDialog.show();
    }

}
