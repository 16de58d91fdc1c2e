/*
 * Entry screen for one contest, which is received in the arguments under "ItemConcorso". Its
 * buttons close the screen, open the how-it-works screen, open the ranking page, or try to
 * participate. Participating checks the current time against the contest's validity window and its
 * login requirement before opening PartecipaConcorsoFragment. At creation, if a user is logged in,
 * the receipts are also fetched into the shared list for the participation screen to count. That
 * fetch runs asynchronously, so a quick tap can reach the next screen while the older list is
 * still in place.
 */
package com.evdedex.md.app.ui.concorsi.TrentanniMD;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.ItemConcorso;
import com.evdedex.md.app.Beans.itemScontrino;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class introConcorsoFragment extends Fragment {

    ItemConcorso concorso;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.intro_concorso,container,false);

        ((HomePage_Activity)getActivity()).showNavView(false);

        Bundle data = getArguments();
        concorso = (ItemConcorso) data.getSerializable("ItemConcorso");

        Engine.changeColorStatusBar(getActivity(),R.color.cl_blu);

        // Without a contest, the inflated view is returned with no listeners set and no receipts
        // loaded.
        if(concorso==null)return root;


        ImageView btChiudi = root.findViewById(R.id.imageView97);
        TextView btPartecipa = root.findViewById(R.id.textView138);
        TextView btClassifica = root.findViewById(R.id.textView115);
        TextView btRegolamento = root.findViewById(R.id.textView110);

        btChiudi.setOnClickListener(click->{
            getActivity().onBackPressed();
        });

        btRegolamento.setOnClickListener(click->{
            Engine.startFragment(getActivity(),new funzionamentoConcorsoFragment(),null);
        });

        btClassifica.setOnClickListener(click->{
            Bundle bundle = new Bundle();
            bundle.putString("url_web","https://contest.example/classifica.php");
            Engine.startFragment(getActivity(),new WebFragment(),bundle);
        });

        btPartecipa.setOnClickListener(click->{
            // Dates are parsed as "yyyy-MM-dd", so they fall at the start of the day; the end is
            // moved to the start of the next day, so that the whole last day is inside. dateNow
            // must be strictly after the start and strictly before that end.
            Calendar dateDal = Engine.getCalendar(concorso.getValidoDal(),"yyyy-MM-dd");
            Calendar dateAl = Engine.getCalendar(concorso.getValidoAl(),"yyyy-MM-dd");
            dateAl.add(Calendar.DAY_OF_MONTH, 1);
            Calendar dateNow = Calendar.getInstance();

            // Outside the window, the else branch shows the contest title and description in an
            // alert. Because after is strict, a tap at the exact start instant of the first day
            // still falls outside the window.
            if (dateNow.before(dateAl) && dateNow.after(dateDal)){

                // There are three paths. If login is not required, the participation screen opens
                // directly. If it is required and a user is logged in, it also opens. Otherwise an
                // alert offers "Accedi", which leads to the login sheet.
                if (concorso.isLoginObbligatorio()){
                    if (Costanti.staticBeans.userLoggato!=null){
                        Engine.startFragment(getActivity(),new PartecipaConcorsoFragment(),null);
                    }else{
                        Alert.AlertComunicazione(getActivity(), "Login necessario", "Per partecipare al concorso è necessario essere un utente registrato.", "Accedi", new Alert.VolleyCallback() {
                            @Override
                            public void onSuccess(String result) {
                                LoginDialog bottomSheet = LoginDialog.newInstance();
                                bottomSheet.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                                bottomSheet.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                                // The listener is attached after show. Participation opens only if
                                // the sheet reports a successful login when it is dismissed;
                                // otherwise the user stays on this screen.
                                bottomSheet.setOnDismissListener(dialog -> {
                                    if (bottomSheet.isLoggato()) {
                                        Engine.startFragment(getActivity(),new PartecipaConcorsoFragment(),null);
                                    }
                                });
                            }

                            // Declining the login alert does nothing, and the user stays on this
                            // screen.
                            @Override
                            public void onError(String error) {

                            }
                        });
                    }
                }else{
                    Engine.startFragment(getActivity(),new PartecipaConcorsoFragment(),null);
                }

            }else{
                Alert.AlertComunicazione(getActivity(),"Concorso "+concorso.getTitolo(),"Il concorso è valido\n"+concorso.getDescrizione(),"Chiudi");
            }

        });



        // Runs on each view creation, so returning to a recreated view refreshes the shared
        // receipts.
        GetInfo();


        return root;
    }

    /**
     * Only refreshes the shared list. It shows no spinner, updates no layout, and ignores errors,
     * so a failed call leaves the previous receipts in place.
     */
    public void GetInfo(){

        // Receipts can only be loaded for a logged-in user
        if (Costanti.staticBeans.userLoggato==null) return;

        Map values = new HashMap();
        values.put("apikey",Costanti.staticBeans.userLoggato.getTokenLoyalty());

        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(result);
                } catch (JSONException e) {
                    return;
                }

                // Cleared only after the response parses, so a malformed reply returns before the
                // old list is lost.
                Costanti.arrayList.elencoScontrini.clear();

                for(int i=0; i<jsonArray.length(); i++){

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonArray.optString(i));
                    } catch (JSONException e) {
                        // A receipt that is not a JSON object is skipped.
                        continue;
                    }

                    itemScontrino scontrino = new itemScontrino(jsonObject);

                    Costanti.arrayList.elencoScontrini.add(scontrino);


                }

            }

            @Override
            public void onError(String error) {

            }
        }, Engine.getContext(), values, "https://receipts-api.example/prd/v1/GetReceipt?fidelityCard="+Costanti.staticBeans.userLoggato.getLoyaltyCardNumber());


    }

    /**
     * Restores the blue status bar on resume, since screens opened from here may set another
     * colour.
     */
    @Override
    public void onResume() {
        super.onResume();
        Engine.changeColorStatusBar(getActivity(),R.color.cl_blu);
    }
}
