/*
 * Builds the home screen: it finds its views, routes taps to other screens through
 * Engine.startFragment, and binds LiveData from HomeViewModel and UtenteManager to those views.
 * Each emitted user is written into the shared Costanti.staticBeans.userLoggato field, which the
 * click handlers, updateProfile and onResume then read. A user emission also sets the loyalty
 * banner, the barcode icon, the privacy-consent overlay, a popup and push-token registration.
 * onResume fetches the initiative list again, refreshes the favourite-store labels and, for a
 * logged-in user, asks for the notification list. Views are looked up through root in
 * onViewCreated, so onCreateView must have run first and onResume relies on both.
 */
package com.evdedex.md.app.ui.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Adapter.Pager.FocusPagerAdapter;
import com.evdedex.md.app.BaseActivity;
import com.evdedex.md.app.Beans.ItemConcorso;
import com.evdedex.md.app.Beans.itemHome;
import com.evdedex.md.app.Beans.itemPushNotification;
import com.evdedex.md.app.Beans.itemUtente;
import com.evdedex.md.app.Beans.newItemProdottoCategoriaPrestashop;
import com.evdedex.md.app.Manager.Alert;
import com.evdedex.md.app.Manager.CallManager;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.app.Manager.ParametriBodyApi;
import com.evdedex.md.app.Manager.UtenteManager;
import com.evdedex.md.app.MdApplication;
import com.evdedex.md.app.ui.Loyalty.LoyaltyIntroFragment;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.bottomsheetLogin.QrcodeDialog;
import com.evdedex.md.app.ui.concorsi.elencoConcorsiFragment;
import com.evdedex.md.app.ui.goodify.introGoodifyFragment;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.evdedex.md.app.ui.notifiche.NotificheFragment;
import com.evdedex.md.app.ui.offerteSpeciali.OfferteSpecialiFragment;
import com.evdedex.md.app.ui.profilo.ProfiloFragment;
import com.evdedex.md.app.ui.puntovendita.PuntoVenditaFragment;
import com.evdedex.md.app.ui.puntovendita.dettaglio.DettaglioPuntoVenditaFragment;
import com.evdedex.md.app.ui.webstore.dettaglioCategoria.itemProdottoFragment;
import com.evdedex.md.app.ui.webstore.home.homeWebStoreFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.evdedex.md.utility.PARAMS;
import com.melrerel.Melrerel;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.nikartm.support.ImageBadgeView;

public class HomeFragment extends Fragment {

    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment and outlives its
     * view; observers bound to getViewLifecycleOwner are dropped with the view, and the view model
     * keeps its LiveData for the next one.
     */
    private HomeViewModel homeViewModel;
    ImageView ico_barcode, ico_user_profile, imageViaggi, imageGoodify, imageViewIniziativa, imgLoyalty;
    ImageBadgeView ico_nofication;
    TextView allwebStore, NomeLocale, label_pv_pref, DataPromo, TestoNuovaPrivacy, btAccettaNuovePolicy;
    ConstraintLayout box_Sostenibilita, box_offerteSpeciali, box_iniziativa, ctrNuovePolicy, box_loyalty;
    CustomPager viewPager;
    QrcodeDialog qrcodeDialog;
    HorizontalScrollView Scroll_mdwebstore;
    RelativeLayout rlTopMd, Rl_PuntoVenditaPreferito;
    LinearLayout ln_Scroll_mdwebstore;
    View root;
    /**
     * Unread notification count, reset to zero and recounted on every emission of the push list;
     * it only drives the badge.
     */
    int pushNONlette = 0;
    /**
     * Set only when getIniziativa finds a visible initiative, so it stays null until then;
     * handleNoVisibleIniziativa hides the box but leaves this field as it was.
     */
    ItemConcorso iniziativa;

    /**
     * Starts empty and is replaced by each focus emission; the page listener reads it to show the
     * date of the page being scrolled.
     */
    ArrayList<itemHome> arrayHomeFocus = new ArrayList<>();
    /**
     * Cleared when the user accepts the new privacy text.
     */
    boolean showAlertNewPolicy = true;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        // Kept in a field because onViewCreated looks up every view through root. attachToRoot is
        // false because the fragment manager adds the view to container itself.
        root = inflater.inflate(R.layout.fragment_home, container, false);



        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       ((HomePage_Activity)getActivity()).showNavView(true);



        ctrNuovePolicy = root.findViewById(R.id.ctrNuovePolicy);
        btAccettaNuovePolicy = root.findViewById(R.id.textView188);
        TestoNuovaPrivacy = root.findViewById(R.id.textView187);
        viewPager = (CustomPager) root.findViewById(R.id.viewPager);
        Rl_PuntoVenditaPreferito = root.findViewById(R.id.relativeLayout3);
        NomeLocale = root.findViewById(R.id.nome_locale);
        label_pv_pref = root.findViewById(R.id.label_pv_pref);
        ln_Scroll_mdwebstore = root.findViewById(R.id.ln_Scroll_mdwebstore);
        rlTopMd = root.findViewById(R.id.rl_top_md);
        Scroll_mdwebstore = root.findViewById(R.id.Scroll_mdwebstore);
        imageViaggi = root.findViewById(R.id.imageView44);
        allwebStore = root.findViewById(R.id.allwebstore);
        ico_user_profile = root.findViewById(R.id.ico_user_profile);
        ico_barcode = root.findViewById(R.id.ico_barcode);
        ico_nofication = root.findViewById(R.id.ico_nofication);
        imageGoodify = root.findViewById(R.id.imageView75);
        DataPromo = root.findViewById(R.id.textView109);
        box_Sostenibilita = root.findViewById(R.id.box_sostenibilita);
        box_offerteSpeciali = root.findViewById(R.id.box_offerteSpeciali);
        box_iniziativa = root.findViewById(R.id.box_iniziativa);
        imageViewIniziativa = root.findViewById(R.id.imageViewIniziativa);
        box_loyalty = root.findViewById(R.id.box_loyalty);
        imgLoyalty = root.findViewById(R.id.img__loyalty);



        // A local captured by the focus observer, which binds it to the pager again each time a
        // new adapter is set.
        CirclePageIndicator indicator = (CirclePageIndicator) root.findViewById(R.id.indicator);
        indicator.setFillColor(Engine.getContext().getResources().getColor(R.color.cl_rosso));
        indicator.setPageColor(Engine.getContext().getResources().getColor(R.color.cl_bg_volantino));

        // Notifications open only for a logged-in user; taps while logged out do nothing.
        ico_nofication.setOnClickListener(view1 -> {

            if (Costanti.staticBeans.userLoggato != null) {
                Engine.startFragment(getActivity(), new NotificheFragment(), null);
            }
        });


        // A logged-in user gets the QR dialog at once. Otherwise the login sheet opens first, and
        // the QR dialog follows only if that login succeeded. The dialog is kept in qrcodeDialog
        // so onPause can dismiss it.
        ico_barcode.setOnClickListener(view12 -> {

            if (Costanti.staticBeans.userLoggato != null) {


                qrcodeDialog = QrcodeDialog.newInstance();
                qrcodeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                qrcodeDialog.show(getActivity().getSupportFragmentManager(), "QrCodeDialog");
            } else {

                LoginDialog alert = LoginDialog.newInstance();
                alert.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                alert.show(getActivity().getSupportFragmentManager(), "QrCodeDialog");
                // Runs whenever the login sheet closes, for any reason; isLoggato decides whether
                // the QR dialog follows.
                alert.setOnDismissListener(dialogInterface -> {
                    if (alert.isLoggato()) {

                        qrcodeDialog = QrcodeDialog.newInstance();
                        qrcodeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                        qrcodeDialog.show(getActivity().getSupportFragmentManager(), "QrCodeDialog");


                    }
                });
            }


        });

        //al click dell'icona del profilo entro nella sezione "profilo"

        ico_user_profile.setOnClickListener(view1 -> {

            // When logged out, a successful login from this sheet opens a fresh HomeFragment, not
            // the profile.
            if (Costanti.staticBeans.userLoggato != null){
                Engine.startFragment(getActivity(), new ProfiloFragment(), null);
            }
            else {

                LoginDialog alert = LoginDialog.newInstance();
                alert.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialog);
                alert.show(getActivity().getSupportFragmentManager(), "LoginDialog");
                alert.setOnDismissListener(dialogInterface -> {
                    if (alert.isLoggato()) {
                        Engine.startFragment(getActivity(), new HomeFragment(), null);}
                });
            }

        });

        // Starts loading the promotions; the result reaches the getArrayPromozioniFocus observer
        // below, and LiveData hands its latest value to an observer registered after it was set.
        homeViewModel.getPromozioni();

        imageGoodify.setOnClickListener(view1 -> Engine.startFragment(getActivity(), new introGoodifyFragment(), null));

        // Type "VINCISPESA2022" opens the contest list. Any other type opens the rules link in a
        // web fragment, and only when that link is non-null and non-empty; otherwise the tap does
        // nothing. The box is visible only after getIniziativa has set iniziativa.
        box_iniziativa.setOnClickListener(view15 -> {

            if (iniziativa.getTipologia().equals("VINCISPESA2022")) {

                Engine.startFragment(getActivity(), new elencoConcorsiFragment(), null);

            } else
            {

                if (iniziativa != null){
                    if ((iniziativa.getLinkEsternoRegolamento() != null) &&

                            !iniziativa.getLinkEsternoRegolamento().isEmpty()) {

                        Bundle b=new Bundle();
                        b.putString("url_web",iniziativa.getLinkEsternoRegolamento());
                        Engine.startFragment(getActivity(), new WebFragment(), b);
                    }}
            }

        });

        // A logged-out user, or a user for whom notHaveLoyalty is true, gets the loyalty intro.
        // Everyone else gets the loyalty web page at the URL built by
        // Engine.generateUrlForJakalaNoRedirect.
        box_loyalty.setOnClickListener(view16 -> {

            if (Costanti.staticBeans.userLoggato == null) {
                Engine.startFragment(getActivity(), new LoyaltyIntroFragment(), null);
            } else {

                if (Costanti.staticBeans.userLoggato.notHaveLoyalty()) {
                    Engine.startFragment(getActivity(), new LoyaltyIntroFragment(), null);
                } else {

                    Bundle b = new Bundle();
                    b.putString("url_web", Engine.generateUrlForJakalaNoRedirect());
                    Engine.startFragment(getActivity(), new WebJakalaFragment(), b);


                }
            }

        });

        // Opens a fixed page in the generic web fragment under the key "url_web", which the web
        // fragments here are given their address by.
        box_Sostenibilita.setOnClickListener(view14 -> {
            Bundle b=new Bundle();
            b.putString("url_web","https://www.retailer.example/la-buona-spesa-non-solo-a-parole");
            Engine.startFragment(getActivity(), new WebFragment(), b);
        });

        box_offerteSpeciali.setOnClickListener(view13 -> Engine.startFragment(getActivity(), new OfferteSpecialiFragment(), null));

        // Each emission builds a new adapter over the list and binds the indicator again, so the
        // dot count follows the new page count.
        homeViewModel.getArrayPromozioniFocus().observe(getViewLifecycleOwner(), new Observer<ArrayList<itemHome>>() {

            @Override
            public void onChanged(@Nullable ArrayList<itemHome> items) {
                arrayHomeFocus = items;

                viewPager.setAdapter(new FocusPagerAdapter(getActivity(), Engine.getContext(), items));

                indicator.setViewPager(viewPager);

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // onPageScrolled fires many times while dragging, and position is the leftmost
                // page on screen. Dragging from page 2 toward page 3 keeps page 2's date until
                // page 3 settles at offset zero.
                DataPromo.setText(arrayHomeFocus.get(position).getDataPromo());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        homeViewModel.getArrayListPush().observe(getViewLifecycleOwner(), new Observer<List<itemPushNotification>>() {

            @Override
            public void onChanged(@Nullable List<itemPushNotification> items) {
                // Reset first so that repeated emissions don't add up. For example, 5
                // notifications with 2 read give 3.
                pushNONlette = 0;
                for (itemPushNotification item : items) {
                    if (!item.isLetta())
                        pushNONlette++;
                }
                // Both branches style the badge the same way and differ only in setShowCounter, so
                // a count of zero shows no number. Counts are capped at 999 for display.
                if (pushNONlette != 0)
                    ico_nofication
                            .setBadgeValue(pushNONlette)
                            .setBadgeOvalAfterFirst(false)
                            .setBadgeTextSize(11)
                            .setMaxBadgeValue(999)
                            .setBadgeBackground(getResources().getDrawable(R.drawable.bg_radius_rosso))
                            .setBadgePosition(1)
                            .setBadgeTextStyle(0)
                            .setShowCounter(true)
                            .setBadgePadding(3);
                else
                    ico_nofication
                            .setBadgeValue(pushNONlette)
                            .setBadgeOvalAfterFirst(false)
                            .setBadgeTextSize(11)
                            .setMaxBadgeValue(999)
                            .setBadgeBackground(getResources().getDrawable(R.drawable.bg_radius_rosso))
                            .setBadgePosition(1)
                            .setBadgeTextStyle(0)
                            .setShowCounter(false)
                            .setBadgePadding(3);
            }
        });

        homeViewModel.getMutableLiveArrayProdotti().observe(getViewLifecycleOwner(), new Observer<ArrayList<newItemProdottoCategoriaPrestashop>>() {

            @Override
            public void onChanged(@Nullable ArrayList<newItemProdottoCategoriaPrestashop> items) {

                // A null list hides the web-store strip; see addElementToScroll.
                addElementToScroll(items);


            }
        });

        // With no favourite store, the store list opens with the flyer off and choicePV true, so
        // the user can pick one. With a favourite set, the store detail opens with "volantino"
        // false.
        Rl_PuntoVenditaPreferito.setOnClickListener(v -> {

            Bundle b = new Bundle();

            if (Costanti.staticBeans.NewpuntoVenditaPreferito == null) {

                b.putBoolean("showVolantino", false);
                b.putString("Titolo", "Punti vendita");
                b.putBoolean("choicePV", true);
                Engine.startFragment(getActivity(), new PuntoVenditaFragment(), b);

            } else {

                b.putBoolean("volantino", false);
                Engine.startFragment(getActivity(), new DettaglioPuntoVenditaFragment(), b);
            }



        });

        allwebStore.setOnClickListener(view17 -> Engine.startFragment(getActivity(), new homeWebStoreFragment(), null));

        // Opens a fixed travel page under the title "Vacanze".
        imageViaggi.setOnClickListener(view18 -> {

            Bundle b=new Bundle();
            b.putString("Titolo","Vacanze");
            b.putString("url_web","https://www.travel.example/?utm_source=direct&utm_medium=none&utm_campaign=cross-domain&utm_content=app");
            Engine.startFragment(getActivity(),  new WebFragment(), b);
        });

        // The default banner until a user is known; the user observer below may swap it for the
        // subscriber version.
        imgLoyalty.setImageDrawable(getActivity().getDrawable(R.drawable.goodify_banner_home));

        // Hidden until a user with a loyalty card number appears.
        ico_barcode.setVisibility(View.GONE);
        UtenteManager.getSubject().observe(getViewLifecycleOwner(), new Observer<itemUtente>() {
            @Override
            public void onChanged(itemUtente utente) {
                // Written to the shared field first, so every check below and every click handler
                // sees the user just emitted.
                Costanti.staticBeans.userLoggato = utente;

                if (Costanti.staticBeans.userLoggato!=null) {

                    // A non-empty card number means the subscriber banner and the barcode icon. No
                    // user, or an empty card number, means the default banner and no barcode.
                    if (!Costanti.staticBeans.userLoggato.getLoyaltyCardNumber().isEmpty()) {
                        imgLoyalty.setImageDrawable(getActivity().getDrawable(R.drawable.goodify_banner_home_iscritto));
                        ico_barcode.setVisibility(View.VISIBLE);

                    } else {
                        imgLoyalty.setImageDrawable(getActivity().getDrawable(R.drawable.goodify_banner_home));
                        ico_barcode.setVisibility(View.GONE);

                    }
                } else {
                    imgLoyalty.setImageDrawable(getActivity().getDrawable(R.drawable.goodify_banner_home));
                    ico_barcode.setVisibility(View.GONE);

                }

                // The favourite store is looked up again after each user change; the result comes
                // back through the getLocalePreferito observer.
                homeViewModel.FindPuntoVenditaPreferito();


                    if (Costanti.staticBeans.userLoggato!=null) {
                        // An empty consent date shows a full overlay with the privacy text and
                        // hides the navigation. Accepting hides both, then calls updateProfile
                        // with policy true, so the consent is sent and no web page opens.
                        if (Costanti.staticBeans.userLoggato.getDataConsensoPrivacy().isEmpty()) {
                            ctrNuovePolicy.setVisibility(View.VISIBLE);

                            ((HomePage_Activity)getActivity()).showNavView(false);

                            TestoNuovaPrivacy.setText(Html.fromHtml(PARAMS.testoPrivacy));
                            btAccettaNuovePolicy.setOnClickListener(view1 -> {

                                showAlertNewPolicy = false;

                                ctrNuovePolicy.setVisibility(View.GONE);

                                ((HomePage_Activity)getActivity()).showNavView(true);
                                updateProfile(true, false, "");

                            });
                        }
                    }



                if (Costanti.staticBeans.userLoggato != null) {
                    // Shown when the popup has not been shown and the user has a card. Both
                    // callbacks call updateProfile with policy false, and only the success path
                    // asks for the welcome-bonus page to open.
                    if (!Costanti.staticBeans.userLoggato.getPopupMostrato() && (!Costanti.staticBeans.userLoggato.getLoyaltyCardNumber().isEmpty())) {

                        Alert.AlertParlaciDiTe(getActivity(), new Alert.VolleyCallback() {
                            @Override
                            public void onSuccess(String response) {

                                updateProfile(false,true,Engine.generateUrlForJakalaWelcomeBonus());


                            }

                            @Override
                            public void onError(String response) {

                                updateProfile(false,false,"");
                            }
                        });
                    }
                }
                // The push token is requested on every user emission, but only when notifications
                // are already allowed; nothing here asks for the permission.
                if (hasNotificationPermission()){
                    startRequestFirebaseMessaging();
                }
            }
        });


        // Writes the store into the shared field and sets the labels; onResume sets the same field
        // and labels from Engine.NewfindPvPreferitoUtente.
        homeViewModel.getLocalePreferito().observe(getViewLifecycleOwner(), itemStore -> {
                    Costanti.staticBeans.NewpuntoVenditaPreferito = itemStore;
                    if (itemStore == null) {
                        label_pv_pref.setText("Nessun punto vendita preferito");
                        NomeLocale.setText("Clicca per impostare");
                    } else {
                        label_pv_pref.setText("PUNTO VENDITA PREFERITO");
                        NomeLocale.setText(itemStore.getName());
                    }
                }
        );

    }

    /**
     * Below API 33 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so the result is
     * true; from 33 on it is true only when the permission is granted.
     */
    public boolean hasNotificationPermission(){
        return  Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU||
                ContextCompat.checkSelfPermission(Engine.getContext(), Manifest.permission.POST_NOTIFICATIONS)== PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Token retrieval is asynchronous. On a non-empty token, push is enabled on the app-wide
     * instance held by MdApplication. Alias and token are registered only for a logged-in user
     * with a loyalty card, and the logs are debug output.
     */
    public void startRequestFirebaseMessaging(){
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> {
            if (!s.isEmpty()){
                MdApplication.melrerel.setPushEnabled(true);
                if (Costanti.staticBeans.userLoggato != null) {
                    if (!Costanti.staticBeans.userLoggato.getLoyaltyCardNumber().isEmpty()) {
                        Melrerel.instance().setAlias(Costanti.staticBeans.userLoggato.getEmail());
                        Melrerel.instance().setToken(s);
                    }
                }
                Log.d("APX", "token fcm received");
                Log.d("APX", "Push Enabled " + MdApplication.melrerel.isPushEnabled());
                Log.d("APX", "DeviceInfo " + MdApplication.melrerel.getDeviceInfo());
            }
        });
    }

    /**
     * Shows the spinner, builds the body from ParametriBodyApi.getBodyFromHome(policy) and sends a
     * PUT to the profile URL of the current user's id, so userLoggato must be non-null when this
     * is called. On success the response goes to Method.handleLoginResponse, and the Url opens
     * only for policy false with startWebView true. For example, (false, true, url) opens it,
     * while (true, false, "") does not.
     */
    public void updateProfile(boolean policy,boolean startWebView,String Url){



        ((HomePage_Activity)getActivity()).showSpinner(true);

        Map<String, Object> bodyparameter = ParametriBodyApi.getBodyFromHome(policy);

        CallManager.MethodPutJsonCustomBodyHeader(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String response) {



                // The callback may arrive after the fragment has left its activity, so each UI
                // step checks getActivity first.
                if (getActivity() != null)
                    ((HomePage_Activity)getActivity()).showSpinner(false);


                Method.handleLoginResponse(null, response,true);



                if (!policy && startWebView && getActivity() != null){

                    Bundle b=new Bundle();
                    b.putString("url_web",Url);

                    Engine.startFragment(getActivity(), new WebJakalaFragment(), b);

                }
            }

            @Override
            public void onError(String response) {


                if (getActivity() != null)
                    ((HomePage_Activity)getActivity()).showSpinner(false);



                // An error alert is shown only when the server returned some text.
                if (!response.isEmpty() && getActivity() != null){

                    Alert.AlertComunicazione(getActivity(), "Aggiornamento profilo", response, "chiudi");
                }
            }
        }, Engine.getContext(), bodyparameter, ParametriBodyApi.getParametriHeaders(), Engine.getUrlUserProfile(Costanti.staticBeans.userLoggato.getIdcustomer()));
    }


    /**
     * A null list hides the strip. A non-null list shows it and adds one child fragment per
     * product, at most ten: 25 products give 10, 4 give 4, and an empty list shows the strip with
     * nothing added. Nothing is added while the container already holds a child fragment, so a
     * repeated emission does not add duplicates.
     */
    public void addElementToScroll(ArrayList<newItemProdottoCategoriaPrestashop> product) {

        if (product != null) {

            rlTopMd.setVisibility(View.VISIBLE);
            Scroll_mdwebstore.setVisibility(View.VISIBLE);

            // The product fragments are Home's children and come back with a recreated view.
            if (!product.isEmpty() && getChildFragmentManager().findFragmentById(R.id.ln_Scroll_mdwebstore) == null) {

                for (int cont = 0; cont < Math.min(product.size(), 10); cont++) {


                    itemProdottoFragment itemProdotto = itemProdottoFragment.newInstance(product.get(cont));
                    getChildFragmentManager().beginTransaction().add(R.id.ln_Scroll_mdwebstore, itemProdotto).commit();


                }


            }


        } else {
            rlTopMd.setVisibility(View.GONE);
            Scroll_mdwebstore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The QR dialog opened from the barcode icon is closed whenever this fragment pauses.
        if (qrcodeDialog!=null)
        qrcodeDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The initiative box is hidden and its image cleared before the fetch, so an old banner
        // never shows; getIniziativa shows the box again only if a visible initiative comes back.
        box_iniziativa.setVisibility(View.GONE);
        imageViewIniziativa.setImageDrawable(null);
        getIniziativa();

        // check on puntoVenditaPreferito
        Costanti.staticBeans.NewpuntoVenditaPreferito = Engine.NewfindPvPreferitoUtente();

        // The favourite store comes from Engine on every resume and overwrites whatever the
        // view-model observer last set; the labels match that observer's text.
        if (Costanti.staticBeans.NewpuntoVenditaPreferito == null) {
            Costanti.staticBeans.NewpuntoVenditaPreferito = null;
            label_pv_pref.setText("Nessun punto vendita preferito");
            NomeLocale.setText("Clicca per impostare");
        } else {
            label_pv_pref.setText("PUNTO VENDITA PREFERITO");
            NomeLocale.setText(Costanti.staticBeans.NewpuntoVenditaPreferito.getName());
        }

        // The notification list is fetched only for a logged-in user; the badge updates through
        // the push observer.
        if (Costanti.staticBeans.userLoggato != null)
            homeViewModel.getPush();
    }

    private void getIniziativa() {
        HashMap<String, String> bodyParameter = new HashMap<>();
        CallManager.MethodGet(new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String response) {
                // The TypeToken carries the generic element type, so Gson builds ItemConcorso
                // objects instead of maps.
                ArrayList<ItemConcorso> iniziative= new Gson().fromJson(response, new TypeToken<ArrayList<ItemConcorso>>(){}.getType());

                // the last visible initiative wins
                ItemConcorso iniziativaSelect = null;
                // For example, [A visible, B hidden, C visible] selects C, and an empty or
                // all-hidden list selects nothing.
                for (ItemConcorso item:iniziative) {
                    if (item.isVisibile()){
                        iniziativaSelect= item;
                    }
                }

                if (iniziativaSelect!= null) {

                    iniziativa = iniziativaSelect;
                    box_iniziativa.setVisibility(View.VISIBLE);


                    // The image is loaded without cropping into the initiative box.
                    Engine.LoadImageWithPicassoNotCrop(iniziativa.getUrlImmagine(), imageViewIniziativa);
                }else {
                    handleNoVisibleIniziativa();
                }
            }
            @Override
            public void onError(String response) {
                // A failed request is treated like a list with no visible initiative.
                handleNoVisibleIniziativa();
            }
        }, Engine.getContext(), bodyParameter, Engine.geturlIniziative());
    }

    /**
     * Hides the box and clears its image; iniziativa keeps whatever value it had.
     */
    private void handleNoVisibleIniziativa() {
        box_iniziativa.setVisibility(View.GONE);
        imageViewIniziativa.setImageDrawable(null);
    }



}
