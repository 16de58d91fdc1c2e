/*
 * Shows a two-column product grid filled by a text search. Each edit that leaves at least three
 * characters in the search box sends a GET request with the text URL-encoded into the search URL.
 * The JSON array reply becomes the grid's list. The progress bar shows while a request runs and
 * hides on success or error. One label serves as hint, result count or no-results message, and the
 * back image hands control to the activity's back handling.
 */
package com.evdedex.md.app.ui.webstore.find;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.R;
import com.evdedex.md.app.Adapter.RecycleAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class cercaProdottiFragment extends Fragment {

    /**
     * Replaced by a new adapter on each successful search rather than updated in place.
     */
    private RecyclerView.Adapter RecycleAdapter;
    View root;
    private RecyclerView recyclerView;
    private ImageView imgBack;
    private EditText campoCerca;
    private ProgressBar spinner;
    private TextView listEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_elenco_prodotti_ricercati, container, false);
        recyclerView = root.findViewById(R.id.recycle_prodotti);
        campoCerca = root.findViewById(R.id.editTextTextPersonName);
        spinner = root.findViewById(R.id.progressBar6);
        listEmpty = root.findViewById(R.id.textView60);
        imgBack = root.findViewById(R.id.imageView83);
        // Hidden until the first search starts.
        spinner.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(Engine.getContext(),2));
        recyclerView.setHasFixedSize(true);

        imgBack.setOnClickListener(v -> getActivity().onBackPressed());
        // Shown before any search has run; a search overwrites it with the result count or the
        // empty message.
        listEmpty.setText("Inserisci il testo da ricercare\n" +
                "(min 3 caratteri)");

        campoCerca.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable editable) {
            // Runs on every change once the length reaches three, so typing "abcd" sends two
            // requests, for "abc" and "abcd". Shorter text sends nothing and leaves the previous
            // grid and label as they were.
            if(editable.toString().length() >= 3){
              getProdottiCategoria(editable.toString());
            }

          }
        });


        return root;
    }

    public void getProdottiCategoria(String stringRicerca) {

        // A fresh list per call, captured by the callback, so one request's results are never
        // merged with another's.
        ArrayList<newItemProdottoCategoriaPrestashop> elencoProdotti = new ArrayList<>();
        spinner.setVisibility(View.VISIBLE);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Basic " + Costanti.Variables.WsKey);
        // The search text is URL-encoded and inserted into the search URL with String.format, so
        // spaces or symbols in the query cannot break the URL.
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
          @Override
          public void onSuccess(String s) {
            spinner.setVisibility(View.GONE);
            try {
              // The reply must be a JSON array; any other shape throws a JSONException, caught
              // below, and the grid and label stay unchanged.
              JSONArray jsonArray = new JSONArray(s);
              for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject gives null for an entry that is not an object, and that null
                // reaches the bean constructor as is.
                JSONObject items = jsonArray.optJSONObject(i);
                newItemProdottoCategoriaPrestashop newItemProdottoCategoriaPrestashop = new newItemProdottoCategoriaPrestashop(items);
                elencoProdotti.add(newItemProdottoCategoriaPrestashop);
              }

              // For example, three entries give "3 risultati trovati".
              if (!elencoProdotti.isEmpty()) {
                listEmpty.setText(elencoProdotti.size() + " risultati trovati");

              } else {
                listEmpty.setText("Nessun risultato trovato");
              }
              // Set even when the list is empty, which clears an earlier search's results from the
              // grid.
              RecycleAdapter = new RecycleAdapter(elencoProdotti, getActivity(), getFragmentManager(), null, "", "", false, null);
              recyclerView.setAdapter(RecycleAdapter);



            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(String s) {
            // Only the spinner is hidden; the label and grid keep their previous content.
            spinner.setVisibility(View.GONE);
          }
        }, Engine.getContext(), headers, String.format(Costanti.RestApiUrl.urlFiltriCerca, Uri.encode(stringRicerca)));
    }

}
