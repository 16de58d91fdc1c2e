/*
 * Shows how many receipts in the shared list Costanti.arrayList.elencoScontrini are still
 * unplayed, and lets the user play the first one in a web page, open the history, or close.
 * onCreateView hides both panels and then lets initLayout pick the full or the empty panel from
 * the unplayed count. onPause sets a flag, so the next onResume reloads the receipts through
 * GetInfo; GetInfo replaces the shared list and recomputes the layout. Every method here reads
 * that same static list, and the history screen reads it too.
 */
package com.evdedex.md.app.ui.concorsi.TrentanniMD;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.itemScontrino;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Fonts.CustomTypefaceSpan;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartecipaConcorsoFragment extends Fragment {

    View root;
    TextView btChiudi,btGioca,btStoricoGiocate,nGiocate,labelSpesa;
    ImageView imgChiudi;
    ConstraintLayout lnFull,lnEmpty;

    /**
     * Set on every pause and cleared by the following resume. The first resume after creation
     * finds it false, so no reload happens then: the view was just built from the list already in
     * memory.
     */
    boolean isAllReadyStart=false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.layout_partecipa_concorso,container,false);
        ((HomePage_Activity)getActivity()).showNavView(false);
        Engine.changeColorStatusBar(getActivity(),R.color.cl_blu);
        lnFull = root.findViewById(R.id.ls_not_empty);
        lnEmpty = root.findViewById(R.id.ls_empty);
        nGiocate = root.findViewById(R.id.textView153);
        labelSpesa = root.findViewById(R.id.textView150);
        btGioca = root.findViewById(R.id.textView147);
        btStoricoGiocate = root.findViewById(R.id.textView146);
        btChiudi = root.findViewById(R.id.textView148);
        imgChiudi = root.findViewById(R.id.imageView126);

        imgChiudi.setOnClickListener(click->{
            getActivity().onBackPressed();
        });

        btChiudi.setOnClickListener(click->{
            getActivity().onBackPressed();
        });

        // Both panels start hidden. The initLayout call below makes exactly one of them visible.
        lnEmpty.setVisibility(View.GONE);
        lnFull.setVisibility(View.GONE);

        // The label keeps the text it has in the layout, and only the fixed phrase inside it is
        // drawn in bold. setCustomFontText finds that phrase with indexOf, so the layout text must
        // contain it exactly.
        setCustomFontText(labelSpesa,labelSpesa.getText().toString(),"SPESA DI ALMENO 30€");

        initLayout(calcolaScontriniNonGiocati());

        btStoricoGiocate.setOnClickListener(click->{
            Engine.startFragment(getActivity(),new storicoGiocateFragment(),null);
        });

        // The link is built from the first unplayed receipt and passed to WebFragment under the
        // key "url_web". It is built at tap time, so it reflects the list as it is after any
        // reload.
        btGioca.setOnClickListener(click->{

            Bundle bundle = new Bundle();
            String path = creaLinkPerGiocare();

            bundle.putString("url_web",path);
            Engine.startFragment(getActivity(),new WebFragment(),bundle);
        });

        return root;
    }

    /**
     * With a count above zero, the full panel and the play button show, and the label reads for
     * example "1 GIOCATA" or "3 GIOCATE". With zero or less, the empty panel and the close button
     * show instead.
     */
    public  void initLayout(int n_scontrini){

        if (n_scontrini>0){
            btGioca.setVisibility(View.VISIBLE);
            btChiudi.setVisibility(View.GONE);
            lnFull.setVisibility(View.VISIBLE);
            lnEmpty.setVisibility(View.GONE);
            nGiocate.setText(String.valueOf(n_scontrini)+((n_scontrini==1)?" GIOCATA" :" GIOCATE"));
        }else{
            lnEmpty.setVisibility(View.VISIBLE);
            lnFull.setVisibility(View.GONE);
            btGioca.setVisibility(View.GONE);
            btChiudi.setVisibility(View.VISIBLE);
        }

        // The history button is hidden only when the list has no receipts at all, played or not.
        // This method never sets it back to visible.
        if (Costanti.arrayList.elencoScontrini.isEmpty()){
            btStoricoGiocate.setVisibility(View.GONE);
        }


    }

    /**
     * Every query value comes from the first element of getElencoScontriniNonGiocati, which is the
     * first unplayed receipt in list order. Each value is appended by plain string concatenation.
     */
    public String creaLinkPerGiocare(){

        ArrayList<itemScontrino> pre = getElencoScontriniNonGiocati();


        String link = "https://contest.example/giocata.php?" +
                "orderid="+pre.get(0).getOrderid()+
                "&store="+pre.get(0).getStorecode()+
                "&timestamp="+pre.get(0).getTimestamp()+
                "&fidelitycard="+pre.get(0).getFildelityCard()+
                "&documentcode="+pre.get(0).getTransaction();
        return link;
    }

    /**
     * Returns a new list of the unplayed receipts, in the order of the shared list.
     * calcolaScontriniNonGiocati counts the same set without building a list, so both must keep
     * the same isPlayed test for the count and the link to agree.
     */
    public ArrayList<itemScontrino> getElencoScontriniNonGiocati(){

        ArrayList<itemScontrino> scontrini = new ArrayList<>();
        for(itemScontrino scontrino : Costanti.arrayList.elencoScontrini){
            if(!scontrino.isPlayed()){
                scontrini.add(scontrino);

            }
        }
        return scontrini;
    }


    public int calcolaScontriniNonGiocati(){

        int scontriniRimasti = 0;

        for(itemScontrino scontrino : Costanti.arrayList.elencoScontrini){
            if(!scontrino.isPlayed()){
                scontriniRimasti++;
            }
        }

        return scontriniRimasti;
    }

    /**
     * Sets ColoredText on textView and draws the first occurrence of BoldText in futura_bold. For
     * example, in a 40-character text where the phrase starts at 10 and is 19 long, the span
     * covers 10 to 29. If the font cannot be loaded, the text is set with no span.
     */
    public void setCustomFontText(TextView textView, String ColoredText, String BoldText){



        SpannableString spannableString = new SpannableString(ColoredText);
        int startBold = ColoredText.indexOf(BoldText);
        int endBold = startBold + BoldText.length();


        Typeface boldFont = ResourcesCompat.getFont(Engine.getContext(), R.font.futura_bold);

        if (boldFont != null) {
            spannableString.setSpan(new CustomTypefaceSpan(boldFont), startBold, endBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);


    }

    @Override
    public void onPause() {
        super.onPause();
        isAllReadyStart =true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the receipts when coming back to this screen
        if (isAllReadyStart){
            isAllReadyStart = false;
            GetInfo();
        }
    }

    /**
     * Sends the loyalty token as "apikey" and puts the card number in the query string. The
     * spinner stays on until one of the two callbacks turns it off.
     */
    public void GetInfo(){

        Map values = new HashMap();
        values.put("apikey",Costanti.staticBeans.userLoggato.getTokenLoyalty());

        ((HomePage_Activity)getActivity()).showSpinner(true);
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                // The reply can arrive after the fragment has left its activity. Returning when
                // getActivity() is null avoids using a missing activity.
                if (getActivity() == null) return;
                ((HomePage_Activity)getActivity()).showSpinner(false);

                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(result);
                } catch (JSONException e) {
                    // A response that is not a JSON array leaves the current list and layout as
                    // they are.
                    return;
                }

                // The list is cleared only after the reply parses as an array, so a bad reply
                // keeps the old receipts.
                Costanti.arrayList.elencoScontrini.clear();

                for(int i=0; i<jsonArray.length(); i++){

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonArray.optString(i));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    itemScontrino scontrino = new itemScontrino(jsonObject);

                    Costanti.arrayList.elencoScontrini.add(scontrino);
                    int scontriniNon = calcolaScontriniNonGiocati();
                    // The layout is recomputed after each added receipt, and once more after the
                    // loop so an empty response also updates the panel.
                    initLayout(scontriniNon);

                }
                initLayout(calcolaScontriniNonGiocati());

            }

            @Override
            public void onError(String error) {
                if (getActivity() == null) return;
                ((HomePage_Activity)getActivity()).showSpinner(false);
            }
        }, Engine.getContext(), values, "https://receipts-api.example/prd/v1/GetReceipt?fidelityCard="+Costanti.staticBeans.userLoggato.getLoyaltyCardNumber());


    }
}
