/*
 * Builds the home screen: it binds the views, wires click listeners that navigate through the host
 * activity's NavController, and observes HomeViewModel LiveData to fill the promotion pager, the
 * notification badge, the preferred-store box and the webstore product row. The travel row is
 * filled once from the static Costanti list, while webstore products arrive later from the view
 * model. Both rows are filled by adding one child fragment per item after removing the earlier
 * ones. Actions that need a login check the static logged-in user and otherwise show LoginDialog.
 * After setup, a pending push stored in Costanti is logged to Firebase, acted on once and cleared.
 */
package com.evdedex.md.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.Activity.Main.HomePage_Actiity;
import com.evdedex.md.Adapter.Pager.FocusPagerAdapter;
import com.evdedex.md.Beans.itemCategorie;
import com.evdedex.md.Beans.itemHome;
import com.evdedex.md.Beans.itemPuntoVendita;
import com.evdedex.md.Beans.itemPushNotficationTipologia;
import com.evdedex.md.Beans.itemPushNotification;
import com.evdedex.md.Beans.itemViaggi;
import com.evdedex.md.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.Manager.Costanti;
import com.evdedex.md.Manager.Engine;
import com.evdedex.md.Manager.FirebaseEvent;
import com.evdedex.md.R;
import com.evdedex.md.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.ui.viaggi.MdViaggiItemFragment;
import com.evdedex.md.ui.webstore.dettaglioCategoria.itemProdottoFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import ru.nikartm.support.ImageBadgeView;

public class HomeFragment extends Fragment {

    private HomeViewModel homeViewModel;

    /**
     * Pager of promotion pages; its adapter is replaced each time the promotions LiveData emits.
     */
    CustomPager viewPager;
    RelativeLayout Rl_PuntoVenditaPreferito;
    ImageView ico_user_profile,ico_barcode,imageGoodify;
    ImageBadgeView ico_nofication;
    TextView NomeLocale,label_pv_pref;
    ConstraintLayout box_offerteSpeciali;
    /**
     * Last preferred store seen by the observer or reset in onResume; a null value makes the store
     * box open store selection instead of the store detail.
     */
    itemPuntoVendita puntoVenditaPreferito = null;
    /**
     * Unread push count, recomputed from zero on every emission of the push list.
     */
    int pushNONlette = 0;
    LinearLayout ln_Scroll_mdviaggi,ln_Scroll_mdwebstore;
    HorizontalScrollView Scroll_mdviaggi,Scroll_mdwebstore;
    TextView textView4,allwebviaggi,allwebStore;
    RelativeLayout rlTopMd;
    /**
     * Promotions currently shown in the pager, kept so the page listener can read the date of the
     * visible page; it starts empty and is replaced by the observer.
     */
    ArrayList<itemHome> arrayHomeFocus = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so its constructor
        // loads survive view recreation and are not started again.
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        ((HomePage_Actiity)getActivity()).getNavView().setVisibility(View.VISIBLE);
        viewPager = root.findViewById(R.id.viewPager);
        Rl_PuntoVenditaPreferito = root.findViewById(R.id.relativeLayout3);

        NomeLocale = root.findViewById(R.id.nome_locale);
        label_pv_pref = root.findViewById(R.id.label_pv_pref);

        ln_Scroll_mdwebstore= root.findViewById(R.id.ln_Scroll_mdwebstore);
        ln_Scroll_mdviaggi= root.findViewById(R.id.ln_Scroll_mdviaggi);
        Scroll_mdviaggi= root.findViewById(R.id.Scroll_mdviaggi);
        rlTopMd= root.findViewById(R.id.rl_top_md);
        Scroll_mdwebstore= root.findViewById(R.id.Scroll_mdwebstore);
        textView4= root.findViewById(R.id.textView4);
        allwebviaggi= root.findViewById(R.id.allwebviaggi);
        allwebStore= root.findViewById(R.id.allwebstore);

        ico_user_profile = root.findViewById(R.id.ico_user_profile);
        ico_barcode = root.findViewById(R.id.ico_barcode);
        ico_nofication = root.findViewById(R.id.ico_nofication);
        imageGoodify = root.findViewById(R.id.imageView75);
        TextView DataPromo = root.findViewById(R.id.textView109);
        box_offerteSpeciali = root.findViewById(R.id.box_offerteSpeciali);

        CirclePageIndicator indicator = root.findViewById(R.id.indicator);

        // The barcode icon is hidden from the start; its click listener below only shows a toast.
        ico_barcode.setVisibility(View.GONE);

        indicator.setFillColor(Engine.getContext().getResources().getColor(R.color.cl_rosso));
        indicator.setPageColor(Engine.getContext().getResources().getColor(R.color.cl_bg_volantino));

        // The travel row is built synchronously from the static list at view creation, with no
        // observer, so it reflects only what that list holds at this moment. A null or empty list
        // hides both the row and its title.
        if(Costanti.arrayList.arrayViaggi!=null && !Costanti.arrayList.arrayViaggi.isEmpty()){
            Scroll_mdviaggi.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
            addViaggoToScroll(Costanti.arrayList.arrayViaggi);
        }else{
            Scroll_mdviaggi.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }

        ico_user_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes straight to the profile; otherwise a login sheet is shown,
                // and the profile opens on dismiss only if the login succeeded.
                if(Costanti.staticBeans.userLoggato!=null){
                    ((HomePage_Actiity) getActivity()).getNavController()
                            .navigate(R.id.profiloFragment);
                }else{
                    final LoginDialog loginDialog = LoginDialog.newInstance();
                    loginDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                    loginDialog.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                    // The listener is set after show, and isLoggato is read when the sheet closes.
                    // Closing without logging in leaves the user on the home screen.
                    loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if(loginDialog.isLoggato()){
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("showVolantino",false);
                                bundle.putBoolean("choicePV",false);
                                bundle.putString("Titolo","Punti vendita");
                                bundle.putString("url_web","https://www.travel-shop.example");
                                ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.profiloFragment,bundle);
                            }

                        }
                    });
                }


            }
        });
        // Starts a further promotions fetch on top of the one made in the view model constructor,
        // so the pager can be rebuilt when the response arrives.
        homeViewModel.getPromozioni();
        imageGoodify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.introFragment);
            }
        });

        ico_nofication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifications open only for a logged-in user; otherwise the tap does nothing.
                if(Costanti.staticBeans.userLoggato!=null){
                    ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.notificheFragment);
                }

            }
        });

        ico_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Engine.getContext(),"Servizio non attivo",Toast.LENGTH_SHORT).show();
            }
        });

        box_offerteSpeciali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same login gate as the profile icon, but a successful login from here still
                // navigates to the profile with the same bundle, not to the special offers.
                if(Costanti.staticBeans.userLoggato!=null){
                    ((HomePage_Actiity) getActivity()).getNavController()
                            .navigate(R.id.offerteSpecialiFragment);
                }else{
                    final LoginDialog loginDialog = LoginDialog.newInstance();
                    loginDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                    loginDialog.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                    loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if(loginDialog.isLoggato()){
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("showVolantino",false);
                                bundle.putBoolean("choicePV",false);
                                bundle.putString("Titolo","Punti vendita");
                                bundle.putString("url_web","https://www.travel-shop.example");
                                ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.profiloFragment,bundle);
                            }

                        }
                    });
                }


            }
        });

        // Each emission stores the list for the page listener, installs a new adapter and re-binds
        // the indicator, so the dots match the new page count.
        homeViewModel.getArrayPromozioniFocus().observe(getViewLifecycleOwner(), focus -> {
            arrayHomeFocus = focus;
            viewPager.setAdapter(new FocusPagerAdapter(getActivity(),Engine.getContext(),focus));
            indicator.setViewPager(viewPager);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The promo date label follows the pager while it scrolls, reading the item at the
                // reported position from arrayHomeFocus.
                DataPromo.setText(arrayHomeFocus.get(position).getDataPromo());

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        homeViewModel.getArrayListPush().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemPushNotification>>() {
            @Override
            public void onChanged(ArrayList<itemPushNotification> itemPushNotifications) {
                // The count is reset before counting because the observer runs once per emission.
                // For example, five pushes with two read give a badge value of 3.
                pushNONlette=0;
                for (itemPushNotification push: itemPushNotifications) {
                    if(!push.isLetta()){
                        pushNONlette++;
                    }
                }
                // Both branches set the same badge style and differ only in setShowCounter. With
                // zero unread the counter is hidden; with one or more it is shown.
                if(pushNONlette==0){
                    ico_nofication.setBadgeValue(pushNONlette)
                            .setBadgeOvalAfterFirst(false)
                            .setBadgeTextSize(11)
                            .setMaxBadgeValue(999)
                            .setBadgeBackground(getResources().getDrawable(R.drawable.bg_radius_rosso))
                            .setBadgePosition(1)
                            .setBadgeTextStyle(Typeface.NORMAL)
                            .setShowCounter(false)
                            .setBadgePadding(3);
                }else{
                    ico_nofication.setBadgeValue(pushNONlette)
                            .setBadgeOvalAfterFirst(false)
                            .setBadgeTextSize(11)
                            .setMaxBadgeValue(999)
                            .setBadgeBackground(getResources().getDrawable(R.drawable.bg_radius_rosso))
                            .setBadgePosition(1)
                            .setBadgeTextStyle(Typeface.NORMAL)
                            .setShowCounter(true)
                            .setBadgePadding(3);
                }

            }
        });

        // A null store from the view model shows the "set one" prompt; otherwise its name is shown
        // under the preferred-store label.
        homeViewModel.getLocalePreferito().observe(getViewLifecycleOwner(), new Observer<itemPuntoVendita>() {
            @Override
            public void onChanged(itemPuntoVendita itemPuntoVendita) {
                puntoVenditaPreferito = itemPuntoVendita;
                if(puntoVenditaPreferito==null){
                    label_pv_pref.setText("Nessun punto vendita preferito");
                    NomeLocale.setText("Clicca per impostare");
                }else{
                    label_pv_pref.setText("PUNTO VENDITA PREFERITO");
                    NomeLocale.setText(itemPuntoVendita.getNome());
                }
            }
        });

        // A null list, which the view model emits on a request error, hides the webstore section;
        // a non-null list, even an empty one, shows it.
        homeViewModel.getMutableLiveArrayProdotti().observe(getViewLifecycleOwner(), this::addElementToScroll);

        // With no preferred store, the store list opens in choice mode (choicePV true). Otherwise
        // the stored item is passed as a Serializable to the detail screen.
        Rl_PuntoVenditaPreferito.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (puntoVenditaPreferito==null){
                bundle.putBoolean("showVolantino",false);
                bundle.putString("Titolo","Punti vendita");
                bundle.putBoolean("choicePV",true);
                ((HomePage_Actiity) Objects.requireNonNull(getActivity())).getNavController().navigate(R.id.navigate_to_puntovenditaFragment,bundle);
            }else{
                bundle.putSerializable("locale",puntoVenditaPreferito);
                bundle.putBoolean("volantino",false);
                ((HomePage_Actiity) Objects.requireNonNull(getActivity())).getNavController().navigate(R.id.from_home_to_detail_pv,bundle);
            }

        });

        // Any IllegalStateException thrown by navigate is swallowed, so in that case the tap has
        // no effect.
        allwebStore.setOnClickListener(view -> {
            try {
                ((HomePage_Actiity) getActivity()).getNavController()
                        .navigate(R.id.elencoProdottiWebStoreFragment);
            } catch (IllegalStateException ignored) {
            }

        });

        allwebviaggi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ((HomePage_Actiity) getActivity()).getNavController()
                            .navigate(R.id.elencoProdottiViaggiFragment);
            }
        });

        // Sends one analytics event per favourite category of the logged-in user each time the
        // view is created.
        if(Costanti.staticBeans.userLoggato != null){
            for (itemCategorie categoria: Costanti.staticBeans.userLoggato.getCategorie()) {
                logCategorie_PreferiteEvent("Categorie_Preferite",categoria.getIdCategoria(),categoria.getDescrizioneCategoria());
            }
        }



        // Runs last, so the listeners and observers are in place before a push can navigate away.
        CheckPushReceived();

        return root;
    }

    /**
     * Requires a logged-in user, because the customer id is read from it; the only caller checks
     * this first.
     */
    public void logCategorie_PreferiteEvent(String eventName,String idCategoria,String nomeCategoria) {
        Bundle params = new Bundle();
        params.putString("CategoryId", idCategoria);
        params.putString("idCustomer", Costanti.staticBeans.userLoggato.getIdcustomer());
        params.putString("CategoryName", nomeCategoria);
        FirebaseEvent.sendEventFirebase(eventName,params);
    }


    public void addElementToScroll(ArrayList<newItemProdottoCategoriaPrestashop> arrayList) {
        // Null hides the section and its header; otherwise the old product fragments are cleared
        // and one fragment per product is added to the row.
        if(arrayList != null){
            rlTopMd.setVisibility(View.VISIBLE);
            Scroll_mdwebstore.setVisibility(View.VISIBLE);
            clearScroll(R.id.ln_Scroll_mdwebstore);
            for (newItemProdottoCategoriaPrestashop p:arrayList) {
                itemProdottoFragment prodottoFragment = itemProdottoFragment.newInstance(p);
                // Each product is added as a child fragment of this fragment; the previous items
                // are removed first, so repeated emissions or view recreation replace them.
                getChildFragmentManager().beginTransaction().add(R.id.ln_Scroll_mdwebstore, prodottoFragment).commit();
            }
        }else{
            rlTopMd.setVisibility(View.GONE);
            Scroll_mdwebstore.setVisibility(View.GONE);
        }


    }

    /**
     * Adds one trip fragment per item into the scroll row through the child fragment manager,
     * replacing the rows added before.
     */
    public void addViaggoToScroll(ArrayList<itemViaggi> arrayViaggi) {
        clearScroll(R.id.ln_Scroll_mdviaggi);
        for (itemViaggi via: arrayViaggi) {
            MdViaggiItemFragment Viaggi_frag = MdViaggiItemFragment.newInstance(via);

            getChildFragmentManager().beginTransaction().add(R.id.ln_Scroll_mdviaggi, Viaggi_frag).commit();
        }

    }

    /**
     * Removes, in a single transaction, every child fragment whose container id matches, leaving
     * the other row intact. Transactions run in commit order, so this removal happens before the
     * adds committed after it.
     */
    private void clearScroll(int containerId) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getId() == containerId) ft.remove(f);
        }
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preferred store is read again from Engine on resume, so a change made on another
        // screen shows up without waiting for the LiveData. The null branch also clears the field,
        // so the next tap opens store selection.
        if (Engine.findPvPreferitoUtente()!=null){
            label_pv_pref.setText("PUNTO VENDITA PREFERITO");
            NomeLocale.setText(Engine.findPvPreferitoUtente().getNome());
        }else{
            puntoVenditaPreferito = null;
            label_pv_pref.setText("Nessun punto vendita preferito");
            NomeLocale.setText("Clicca per impostare");
        }

    }

    /**
     * Acts on a push stored statically, for example by a notification tap. The type comes from the
     * TIPOLOGIA field of the additional data, and the open is logged as "Esterno".
     */
    public void CheckPushReceived(){
        if(Costanti.staticBeans.pushReceived!=null){
            JSONObject json = Costanti.staticBeans.pushReceived.getNotification().getAdditionalData();
            if(json!=null){
                String tipologia = json.optString("TIPOLOGIA");
                LogLetturaNotifica(Costanti.staticBeans.pushReceived.getNotification().getNotificationId(),tipologia,"Esterno");

                //--------- GIFT CARD
                if(tipologia.equals(itemPushNotficationTipologia.Tipologia_Gift)){
                    ((HomePage_Actiity) Objects.requireNonNull(getActivity())).getNavController()
                            .navigate(R.id.giftCardFragment);
                }

                //--------- VOLANTINO
                if(tipologia.equals(itemPushNotficationTipologia.Tipologia_Volantino)){
                    ((HomePage_Actiity) Objects.requireNonNull(getActivity())).getNavController().navigate(R.id.navigation_volantino);
                }

                //--------- RICETTA
                if(tipologia.equals(itemPushNotficationTipologia.Tipologia_Ricetta)){
                    ((HomePage_Actiity) Objects.requireNonNull(getActivity())).getNavController().navigate(R.id.navigation_ricette);
                }

                //--------- LINK DIRETTO
                if(tipologia.equals(itemPushNotficationTipologia.Tipologia_LinkDiretto)){
                    // Opens the push launch URL with the system ACTION_VIEW handler, outside the
                    // app.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Costanti.staticBeans.pushReceived.getNotification().getLaunchURL())));
                }

                //--------- LISTA SPESA
                if(tipologia.equals(itemPushNotficationTipologia.Tipologia_ListaSpesa)){
                    // requireNonNull throws NullPointerException when the fragment has no
                    // activity; here that case is caught and only printed.
                    try {
                        ((HomePage_Actiity) Objects.requireNonNull(getActivity())).getNavController().navigate(R.id.navigation_listaspesa);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                //--------- LINK NORMALE
                if(tipologia.equals(itemPushNotficationTipologia.Tipologia_LinkNormale)){
                    // Read before the dialog is built, because the pending push is cleared at the
                    // end of this method, before any button can be pressed.
                    final String launchUrl = Costanti.staticBeans.pushReceived.getNotification().getLaunchURL();
                    // The dialog cannot be cancelled by touching outside, so it closes only
                    // through one of its buttons.
                    new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                            .content(Costanti.staticBeans.pushReceived.getNotification().getBody())
                            .cancelable(false)
                            .contentColor(getActivity().getResources().getColor(R.color.cl_nero))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull
                                        DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .positiveText("Scopri di più")
                            .onPositive((dialog, which) -> {
                                Bundle bundle = new Bundle();
                                // The push's own url field wins. optString returns an empty string
                                // for a missing key, so a push without a url falls back to
                                // launchUrl.
                                String url = !json.optString("url").isEmpty() ?
                                        json.optString("url")
                                        :
                                        launchUrl;
                                bundle.putString("url_web",url);
                                ((HomePage_Actiity) getActivity()).getNavController().navigate(R.id.webFragment,bundle);


                            })
                            .negativeText("Chiudi")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull
                                        DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }

            // Cleared even when the additional data is null, so each stored push is handled once
            // and is not handled again when the view is recreated.
            Costanti.staticBeans.pushReceived = null;
        }
    }

    /**
     * Sends a "NotifichePush" analytics event with the notification id, its type and how it was
     * opened.
     */
    public void LogLetturaNotifica(String id, String tipologia,String Apertura){
        Bundle params = new Bundle();
        params.putString("idNotifica",id);
        params.putString("TipoNotifica",tipologia);
        params.putString("Apertura",Apertura);

        FirebaseEvent.sendEventFirebase("NotifichePush",params);
    }

}
