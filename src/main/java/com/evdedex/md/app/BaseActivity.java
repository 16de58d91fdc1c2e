/*
 * Declares an empty AppCompatActivity subclass that only hosts two callback interfaces;
 * VolleyCallback gives both methods empty defaults, so implementers override only the ones they
 * need.
 */
package com.evdedex.md.app;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedex.md.app.Beans.itemProdottoWebStore;

public class BaseActivity extends AppCompatActivity {
    public interface VolleyCallback{
          default void onSuccess(String result){

        }

        default void onError(String msg){
        }
    }
    public interface ProdottoWebStoreCallback {
        void onSuccess(itemProdottoWebStore prodotto);

        void onError(itemProdottoWebStore prodotto);
    }

}
