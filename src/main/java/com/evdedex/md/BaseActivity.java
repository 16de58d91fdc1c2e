/*
 * Declares callback interfaces for asynchronous calls: VolleyCallback returns the raw response or
 * an error message, and ProdottoWebStoreCallback returns an itemProdottoWebStore in either case.
 */
package com.evdedex.md;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.Beans.itemProdottoWebStore;

public class BaseActivity extends AppCompatActivity {

    public interface VolleyCallback {
        void onSuccess(String result);
        void onError(String message);
    }

    public interface ProdottoWebStoreCallback{
        void onSuccess(itemProdottoWebStore prodotto);
        void onError(itemProdottoWebStore prodotto);
    }

}
