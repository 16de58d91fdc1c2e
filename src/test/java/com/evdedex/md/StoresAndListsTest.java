/*
 * Drives the app's screens under Robolectric, from launch through login, the way a user would.
 * Each test reaches the home screen as a guest or as a newly signed-up user, taps views by id and
 * checks what is shown. It also reads the shopping lists back from preferences through the same
 * Engine key the app writes. Helpers wait for fragments, rows and dialogs to appear before use,
 * because loading and saving finish after the tap that starts them. Static app state is reset
 * before each test, and requests still running are dropped after it, so one test's data does not
 * leak into the next.
 */
package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.alert;
import static com.evdedex.md.AppTestSupport.confirmAlert;
import static com.evdedex.md.AppTestSupport.nextActivity;
import static com.evdedex.md.AppTestSupport.open;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.app.Activity.Categorie.Categorie_Activity;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Activity.PuntiVendita.PuntoVenditaPreferito_Activity;
import com.evdedex.md.app.Activity.Splash.Splash_Activity;
import com.evdedex.md.app.Beans.itemListaSpesa;
import com.evdedex.md.app.Beans.itemProdotto;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.app.ui.listaspesa.ListaSpesaFragment;
import com.evdedex.md.app.ui.listaspesa.RicercaProdotti.Ricerca_Prodotti_Fragment;
import com.evdedex.md.app.ui.listaspesa.dettaglio.DettaglioListaSpesaFragment;
import com.evdedex.md.app.ui.puntovendita.PuntoVenditaFragment;
import com.evdedex.md.app.ui.puntovendita.dettaglio.DettaglioPuntoVenditaFragment;
import com.evdedex.md.app.ui.puntovendita.dettaglioProdotti.ElencoProdottiFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Stores, flyers and shopping lists, from the launcher, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFirebaseMessaging.class, RealTabHost.class, RealTabHost.RealTabSpec.class},
        instrumentedPackages = "com.google.firebase.messaging")
public class StoresAndListsTest {

    // One product record in the backend's JSON shape. Tests URL-encode it into flyer links and
    // push payloads, and one test swaps its name to get a second, distinct product.
    private static final String MOZZARELLA = "{\"nome\":\"Mozzarella\",\"ean\":\"8000000000035\",\"brand\":\"Latteria\",\"prezzo\":1.2,\"scontato\":0.99,"
            + "\"volantino\":1,\"selling\":\"125 g\",\"categoria\":{\"codice\":\"03\",\"descrizione\":\"Latticini\"}}";

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the whole class, so every test talks to the same servers on the same port.
        AppTestSupport.startServers();
    }

    @After
    public void endProcess() {
        // Runs after each test, so requests a test left running are not answered during the next
        // one.
        AppTestSupport.dropRunningRequests();
    }

    @Before
    public void newProcess() {
        // These static fields keep their values from one test to the next, so each is emptied
        // before a test starts.
        Costanti.arrayList.HashProdotti.clear();
        Costanti.staticBeans.NewpuntoVenditaPreferito = null;
        Splash_Activity.extraDataPush = null;
    }

    private static HomePage_Activity guestHome() {
        // The guest path: the login screen's guest link leads straight to home, with no store or
        // category to choose.
        Login_Activity login = AppTestSupport.launchToLogin();
        login.findViewById(R.id.txt_ospite).performClick();
        return open(HomePage_Activity.class, nextActivity(login));
    }

    /** A user signed up on the server logs in, picks the first store and the given category, and reaches home. */
    private static HomePage_Activity userHome(String email, int category) throws Exception {
        // Registers the account by posting straight to the backend's signup path; the password
        // sent here must match the one typed at login below.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppTestSupport.backend.port() + "/stage-gateway.example/auth/signup").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"email\":\"" + email + "\",\"password\":\"Segreta12\",\"nome\":\"Anna\",\"cognome\":\"Rossi\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Checking the status here makes a failed signup fail the test at this line rather than at
        // the login screen.
        assertEquals(200, c.getResponseCode());
        Login_Activity login = AppTestSupport.launchToLogin();
        ((TextView) login.findViewById(R.id.input_username)).setText(email);
        ((TextView) login.findViewById(R.id.input_layout_Password)).setText("Segreta12");
        login.findViewById(R.id.txt_accedi).performClick();
        PuntoVenditaPreferito_Activity stores = open(PuntoVenditaPreferito_Activity.class, nextActivity(login));
        // Takes the first laid-out store row; confirmAlert closes the confirmation before the
        // category screen opens.
        rows(stores.findViewById(R.id.recycle)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        confirmAlert();
        Categorie_Activity categories = open(Categorie_Activity.class, nextActivity(stores));
        // The category argument is a child position in the grid. For example, 2 gives the category
        // the flyer test expects first, and 0 gives the first icon.
        rows(categories.findViewById(R.id.recycle_servizi)).getChildAt(category).findViewById(R.id.imageView23).performClick();
        categories.findViewById(R.id.textView55).performClick();
        confirmAlert();
        return open(HomePage_Activity.class, nextActivity(categories));
    }

    /** The fragment that the home screen shows, once it is of the given type. */
    private static <T extends Fragment> T shown(HomePage_Activity home, Class<T> type) {
        // A one-element array lets the lambda store the fragment it found, because captured locals
        // cannot be reassigned.
        Fragment[] f = new Fragment[1];
        // The condition also waits for getView, because a fragment is attached before its view
        // exists, and callers look views up at once.
        assertTrue("not shown: " + type.getSimpleName(), waitUntil(() -> type.isInstance(f[0] = home.getSupportFragmentManager().findFragmentById(R.id.frameContent))
                && f[0].getView() != null));
        return type.cast(f[0]);
    }

    private static RecyclerView rows(View list) {
        // Waits until at least one row is attached. Callers then index rows with getChildAt, which
        // fails on an empty list.
        assertTrue("no rows in the list", waitUntil(() -> ((RecyclerView) list).getChildCount() > 0));
        return (RecyclerView) list;
    }

    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out, not every adapter item, so long lists
        // give only their visible part.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        waitUntil(() -> true);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** The view of the dialog fragment that the screen shows (the apps' pickers share one tag). */
    private static View dialogView(HomePage_Activity home) {
        Fragment[] f = new Fragment[1];
        // Every picker in the app shows under this one tag, so whichever picker is open is the one
        // found.
        assertTrue("no picker", waitUntil(() -> (f[0] = home.getSupportFragmentManager().findFragmentByTag("elencoFiltriDialog")) != null && f[0].getView() != null));
        return f[0].getView();
    }

    /** Types a name in the "new list" popup and confirms it. */
    private static void nameList(String name) {
        // alert returns the popup on screen, which must be the new-list or rename popup, because
        // its custom view holds the name field.
        MaterialDialog popup = alert();
        ((TextView) popup.getCustomView().findViewById(R.id.customEditText2)).setText(name);
        popup.getCustomView().findViewById(R.id.font_Roboto_Bold6).performClick();
        waitUntil(() -> true);
    }

    /** Lists that the app saved at an earlier start. */
    private static void savedEarlier(itemListaSpesa... lists) {
        // Writes under the same key that saved() reads, so a test can start with lists already on
        // disk.
        Engine.SaveListeFileSistem("lista_spesa", List.of(lists));
    }

    /** Picks a list in the picker that the app shows, and confirms the alert that follows. */
    private static String pick(HomePage_Activity home, int list) {
        rows(dialogView(home).findViewById(R.id.recycle_filtra)).getChildAt(list).findViewById(R.id.rl_item).performClick();
        // Returns the message of the alert shown after the pick, for example "Prodotto Aggiunto".
        return confirmAlert();
    }

    /** The lists as the app saved them. */
    private static List<itemListaSpesa> saved() {
        // A missing key gives "[]", so saved() returns an empty list rather than null when nothing
        // was stored.
        String json = Engine.getPrefMan().getString("lista_spesa", "[]");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // itemListaSpesa objects and not maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<itemListaSpesa>>() {}.getType());
    }

    private static List<String> names(List<itemProdotto> products) {
        List<String> out = new ArrayList<>();
        // A trailing "+" marks products whose found flag is 1, so ticked items can be compared as
        // plain strings, such as "Biscotti+".
        for (itemProdotto p : products) out.add(p.getNome() + (p.getProdottoTrovato() == 1 ? "+" : ""));
        return out;
    }

    private static PuntoVenditaFragment storeList(HomePage_Activity home, String filter) {
        home.findViewById(R.id.tab_volantino).performClick();
        PuntoVenditaFragment stores = shown(home, PuntoVenditaFragment.class);
        ((TextView) stores.getView().findViewById(R.id.customEditText)).setText(filter);
        return stores;
    }

    private static DettaglioPuntoVenditaFragment storeDetail(HomePage_Activity home, String filter) {
        // The filter should leave the wanted store first, since the first laid-out row is the one
        // opened.
        rows(storeList(home, filter).getView().findViewById(R.id.recycle)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        return shown(home, DettaglioPuntoVenditaFragment.class);
    }

    @Test
    public void aGuestFindsAStoreInTheListOrOnTheMapAndOpensItsDetail() {
        HomePage_Activity home = guestHome();
        PuntoVenditaFragment stores = storeList(home, "napoli");
        RecyclerView list = rows(stores.getView().findViewById(R.id.recycle));
        assertEquals(List.of("MD Napoli Vomero"), column(list, R.id.label_pv_pref));
        // This icon switches to the map panel; the list itself stays usable afterwards, as the
        // next tap shows.
        click(stores, R.id.imageView10);
        assertEquals(View.VISIBLE, stores.getView().findViewById(R.id.rel_map).getVisibility());

        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        DettaglioPuntoVenditaFragment detail = shown(home, DettaglioPuntoVenditaFragment.class);
        assertEquals("MD Napoli Vomero", text(detail, R.id.nome_locale));
        assertEquals("Via Scarlatti 10, Napoli", text(detail, R.id.indirizzo_locale));
        assertEquals("Salva come preferito", text(detail, R.id.textView10));
        ((TabHost) detail.getView().findViewById(R.id.tabhost)).getTabWidget().getChildAt(2).performClick();
        assertEquals(List.of("Parcheggio"), column(rows(detail.getView().findViewById(R.id.listaServizi)), R.id.textView35));
        // The store's hours run Monday to Saturday only, as the alert below shows, so on a Sunday
        // the field for today is empty.
        boolean sunday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        assertEquals(sunday ? "" : "08:00 - 21:00", text(detail, R.id.txt_orari));
        click(detail, R.id.rl_orari);
        assertEquals("Lunedi:  08:00 21:00\nMartedi:  08:00 21:00\nMercoledi:  08:00 21:00\nGiovedi:  08:00 21:00\nVenerdi:  08:00 21:00\nSabato:  08:00 21:00",
                confirmAlert());

        while (shadowOf(home).getNextStartedActivity() != null) ;
        click(detail, R.id.txt_telefono);
        assertEquals("tel:081 555000", shadowOf(home).getNextStartedActivity().getDataString());
        click(detail, R.id.imageView42);
        assertEquals("http://maps.google.com/maps?daddr=40.8518,14.2681", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStoreListIsSortedByDistanceFromWhereTheUserIs() {
        HomePage_Activity home = guestHome();
        // Placed near the Napoli store, whose coordinates appear in the maps link of the first
        // test.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.85);
        here.setLongitude(14.25);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        RecyclerView list = rows(storeList(home, "").getView().findViewById(R.id.recycle));
        // Location arrives after the list is first drawn, so the test waits for the order to
        // change rather than reading it once.
        assertTrue(waitUntil(() -> column(list, R.id.label_pv_pref).equals(List.of("MD Napoli Vomero", "MD Roma Centro", "MD Milano Nord"))));
        // Worked check for the first row: the gaps are 0.0018 degrees of latitude and 0.0181 of
        // longitude. At latitude 40.85 that is about 0.20 km and 1.52 km, about 1.54 km apart,
        // shown with two decimals.
        assertEquals(List.of("1.54 km", "187.59 km", "657.09 km"), column(list, R.id.distanza));
    }

    @Test
    public void aUserSavesAndRemovesAFavouriteStoreFromItsDetail() throws Exception {
        HomePage_Activity home = userHome("negozi.paolo@example.org", 0);
        DettaglioPuntoVenditaFragment detail = storeDetail(home, "milano");
        assertEquals("Salva come preferito", text(detail, R.id.textView10));
        click(detail, R.id.textView10);
        assertEquals("Punto vendita preferito salvato", confirmAlert());
        // The favourite is saved on the server before the logged-in user's field changes, so the
        // test waits for that field.
        assertTrue(waitUntil(() -> "000202".equals(Costanti.staticBeans.userLoggato.getPv_Preferito())));

        // A second tap on the same label removes the favourite, and the label goes back to its
        // first text.
        click(detail, R.id.textView10);
        assertEquals("Salva come preferito", text(detail, R.id.textView10));
        assertEquals("Punto vendita preferito rimosso", confirmAlert());
        // "-1" is the value the user's favourite holds once removed; the list step below relies on
        // it.
        assertTrue(waitUntil(() -> "-1".equals(Costanti.staticBeans.userLoggato.getPv_Preferito())));

        // With no favourite, opening a list leads to the choice list, whose pick is saved on the server.
        home.findViewById(R.id.tab_lista).performClick();
        ListaSpesaFragment lists = shown(home, ListaSpesaFragment.class);
        click(lists, R.id.textView21);
        nameList("Spesa");
        rows(lists.getView().findViewById(R.id.recycle_lista)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        // This alert asks the user to choose a store, because the user now has no favourite.
        confirmAlert();
        PuntoVenditaFragment choice = shown(home, PuntoVenditaFragment.class);
        ((TextView) choice.getView().findViewById(R.id.customEditText)).setText("napoli");
        rows(choice.getView().findViewById(R.id.recycle)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        assertEquals("Punto vendita preferito salvato", confirmAlert());
        // This time the pick comes from the list screen, yet it is saved as the user's favourite,
        // the same way as from the detail.
        assertTrue(waitUntil(() -> "000303".equals(Costanti.staticBeans.userLoggato.getPv_Preferito())));
    }

    @Test
    public void aUserBrowsesTheFlyerProductsOfAStoreAndAddsOneToANewList() throws Exception {
        HomePage_Activity home = userHome("negozi.giulia@example.org", 2);
        DettaglioPuntoVenditaFragment detail = storeDetail(home, "milano");
        click(detail, R.id.textView15);
        ElencoProdottiFragment products = shown(home, ElencoProdottiFragment.class);
        RecyclerView grid = rows(products.getView().findViewById(R.id.recycle_prodotti));
        // Her favourite category (Latticini) comes first, then the rest of the flyer in its order.
        assertEquals(List.of("Mozzarella", "Mele Golden", "Petto di pollo", "Spaghetti"), column(grid, R.id.textView33));

        // No list exists yet, so tapping a product opens the new-list popup, and the product goes
        // into the list named there.
        grid.getChildAt(0).findViewById(R.id.rl_item).performClick();
        nameList("Cena");
        assertEquals("Cena", saved().get(0).getNomeListaSpesa());
        assertEquals(List.of("Mozzarella"), names(saved().get(0).getProdottoArrayList()));
    }

    @Test
    public void aGuestReadsTheFlyerAndAddsAProductFromItsLink() throws Exception {
        HomePage_Activity home = guestHome();
        // With exactly one saved list, the link below adds to it without showing a picker, unlike
        // the several-lists test.
        savedEarlier(new itemListaSpesa(7, "Settimana"));
        DettaglioPuntoVenditaFragment detail = storeDetail(home, "roma");
        // The Rome store's record has neither tags nor opening hours: it is listed and opens all the same.
        assertEquals("", text(detail, R.id.txt_orari));
        click(detail, R.id.textView13);
        WebFragment flyer = shown(home, WebFragment.class);
        // The container's first child is the WebView, which the fragment adds at run time.
        WebView page = (WebView) ((ViewGroup) flyer.getView().findViewById(R.id.webview)).getChildAt(0);
        assertEquals("https://viewer.example/volantino/000101", shadowOf(page).getLastLoadedUrl());

        // Calls the client as a tapped link would. The tipologia parameter marks the link as a
        // shopping-list add, and product carries the encoded record.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://viewer.example/volantino/000101?tipologia=listadellaspesa&product=" + URLEncoder.encode(MOZZARELLA, "UTF-8"));
        assertEquals("Prodotto Aggiunto", confirmAlert());
        assertEquals(List.of("Mozzarella"), names(saved().get(0).getProdottoArrayList()));
    }

    @Test
    public void theStoreListFiltersByServiceAndTheFlyerByCategory() throws Exception {
        HomePage_Activity home = userHome("negozi.marta@example.org", 0);
        PuntoVenditaFragment stores = storeList(home, "");
        click(stores, R.id.imageView11);
        View services = dialogView(home);
        RecyclerView icons = rows(services.findViewById(R.id.recycle_servizi));
        // Finds the icon by its label, not by position, so a change in the order of services does
        // not break the test.
        icons.getChildAt(column(icons, R.id.textView56).indexOf("Macelleria")).findViewById(R.id.imageView23).performClick();
        // Applying the filter keeps only stores that offer the chosen service.
        services.findViewById(R.id.textView7).performClick();
        waitUntil(() -> true);
        RecyclerView list = rows(stores.getView().findViewById(R.id.recycle));
        assertEquals(List.of("MD Milano Nord"), column(list, R.id.label_pv_pref));

        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        click(shown(home, DettaglioPuntoVenditaFragment.class), R.id.textView15);
        ElencoProdottiFragment products = shown(home, ElencoProdottiFragment.class);
        RecyclerView grid = rows(products.getView().findViewById(R.id.recycle_prodotti));
        click(products, R.id.imageView22);
        View categories = dialogView(home);
        icons = rows(categories.findViewById(R.id.recycle_filtra));
        // The category filter works on the product grid already on screen; grid is reused, not
        // looked up again.
        icons.getChildAt(column(icons, R.id.textView56).indexOf("Pasta e riso")).findViewById(R.id.imageView23).performClick();
        categories.findViewById(R.id.textView36).performClick();
        waitUntil(() -> true);
        assertEquals(List.of("Spaghetti"), column(grid, R.id.textView33));
    }

    @Test
    public void withSeveralListsAProductGoesOnceToTheChosenListAndNowhereIfThePickerIsClosed() throws Exception {
        HomePage_Activity home = guestHome();
        savedEarlier(new itemListaSpesa(1, "Casa"), new itemListaSpesa(2, "Ufficio"));
        DettaglioPuntoVenditaFragment detail = storeDetail(home, "roma");
        click(detail, R.id.textView13);
        WebView page = (WebView) ((ViewGroup) shown(home, WebFragment.class).getView().findViewById(R.id.webview)).getChildAt(0);
        String link = "https://viewer.example/volantino/000101?tipologia=listadellaspesa&product=" + URLEncoder.encode(MOZZARELLA, "UTF-8");
        // Three rounds with one link. The first pick adds the product, the second pick of the same
        // list reports it already there, and null cancels the picker instead.
        for (String expected : new String[]{"Prodotto Aggiunto", "Prodotto già presente nella lista", null}) {
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
            View picker = dialogView(home);
            if (expected == null) {
                ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("elencoFiltriDialog")).getDialog().cancel();
                waitUntil(() -> true);
                break;
            }
            // Index 1 is the second saved list, "Ufficio", so the first list must stay empty.
            assertEquals(expected, pick(home, 1));
        }
        assertEquals(List.of(), names(saved().get(0).getProdottoArrayList()));
        assertEquals(List.of("Mozzarella"), names(saved().get(1).getProdottoArrayList()));
    }

    @Test
    public void aGuestCreatesRenamesSharesAndDeletesLists() {
        HomePage_Activity home = guestHome();
        home.findViewById(R.id.tab_lista).performClick();
        ListaSpesaFragment lists = shown(home, ListaSpesaFragment.class);
        assertEquals(View.VISIBLE, lists.getView().findViewById(R.id.rl_no_liste).getVisibility());
        click(lists, R.id.textView21);
        // An empty name sets an error on the field and keeps the popup open; the next nameList
        // reuses that popup.
        nameList("");
        assertEquals("Inserisci nome", ((TextView) alert().getCustomView().findViewById(R.id.customEditText2)).getError().toString());
        nameList("Spesa");
        // Once one list exists, this button adds further lists.
        click(lists, R.id.imageView17);
        nameList("Festa");
        RecyclerView list = rows(lists.getView().findViewById(R.id.recycle_lista));
        assertEquals(List.of("Spesa", "Festa"), column(list, R.id.nome_lista_spesa));

        // The edit popup opens filled with the current name; nameList replaces that text.
        list.getChildAt(0).findViewById(R.id.img_edit).performClick();
        MaterialDialog popup = alert();
        assertEquals("Spesa", ((TextView) popup.getCustomView().findViewById(R.id.customEditText2)).getText().toString());
        nameList("Spesa grande");
        waitUntil(() -> true);
        assertEquals(List.of("Spesa grande", "Festa"), column(list, R.id.nome_lista_spesa));
        assertEquals("Spesa grande", saved().get(0).getNomeListaSpesa());

        list.getChildAt(0).findViewById(R.id.img_share).performClick();
        // Sharing starts a chooser, with the actual ACTION_SEND intent carried in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The list has no products, so the shared text is just the name line followed by a blank
        // line.
        assertEquals("Nome Lista : Spesa grande\n\n", send.getStringExtra(Intent.EXTRA_TEXT));

        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        waitUntil(() -> true);
        assertEquals(List.of("Festa"), column(list, R.id.nome_lista_spesa));
        // After the first delete, the remaining list has moved to row 0.
        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        waitUntil(() -> true);
        assertEquals(0, saved().size());
        // Deleting the last list brings back the empty-state panel shown at the start.
        assertEquals(View.VISIBLE, lists.getView().findViewById(R.id.rl_no_liste).getVisibility());
    }

    @Test
    public void aGuestPicksAStoreThenSearchesTicksDeletesAndRestoresProductsOfAList() {
        HomePage_Activity home = guestHome();
        home.findViewById(R.id.tab_lista).performClick();
        ListaSpesaFragment lists = shown(home, ListaSpesaFragment.class);
        click(lists, R.id.textView21);
        nameList("Spesa");
        rows(lists.getView().findViewById(R.id.recycle_lista)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        // No favourite store yet: the app asks for one and opens the store list to choose it.
        confirmAlert();
        PuntoVenditaFragment choice = shown(home, PuntoVenditaFragment.class);
        assertEquals("Punti vendita", text(choice, R.id.textView2));
        ((TextView) choice.getView().findViewById(R.id.customEditText)).setText("napoli");
        rows(choice.getView().findViewById(R.id.recycle)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        // A guest's choice shows a different message from a user's, and it is kept in userOspite
        // with no server call.
        assertEquals("Selezione avvenuta con successo", confirmAlert());
        assertEquals("000303", Costanti.staticBeans.userOspite.getPv_Preferito());

        // The store pick returns to the lists screen; the fragment is looked up again because the
        // old one was replaced.
        lists = shown(home, ListaSpesaFragment.class);
        rows(lists.getView().findViewById(R.id.recycle_lista)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        DettaglioListaSpesaFragment detail = shown(home, DettaglioListaSpesaFragment.class);
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.textView98).getVisibility());
        click(detail, R.id.autoCompleteTextView);
        Ricerca_Prodotti_Fragment search = shown(home, Ricerca_Prodotti_Fragment.class);
        RecyclerView found = search.getView().findViewById(R.id.recycle_lista_spesa);
        // The search screen shows rows only once the chosen store's flyer has loaded, so the test
        // waits for the adapter's count.
        assertTrue("the flyer's products are not loaded", waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0));
        // The Napoli store's flyer: a product of its own, and the text typed when nothing matches.
        for (String query : new String[]{"dete", "Biscotti"}) {
            TextView field = search.getView().findViewById(R.id.autoCompleteTextView);
            field.setText(query);
            // The search runs on the keyboard's search action, not on each typed letter.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            rows(found).getChildAt(0).findViewById(R.id.rl_item).performClick();
            // Each add reports the list's name, so startsWith checks the list without depending on
            // the rest of the message.
            assertTrue(confirmAlert().startsWith("Prodotto Aggiunto alla lista Spesa"));
        }
        assertEquals(List.of("Detersivo piatti", "Biscotti"), names(saved().get(0).getProdottoArrayList()));

        home.onBackPressed();
        detail = shown(home, DettaglioListaSpesaFragment.class);
        RecyclerView products = rows(detail.getView().findViewById(R.id.recycle_lista_spesa));
        // Row 1 is Biscotti; this icon ticks it, which sets the found flag shown as "+".
        products.getChildAt(1).findViewById(R.id.imageView86).performClick();
        assertEquals(List.of("Detersivo piatti", "Biscotti+"), names(saved().get(0).getProdottoArrayList()));
        // This control clears every tick and leaves both products in the list.
        click(detail, R.id.textView100);
        assertEquals(List.of("Detersivo piatti", "Biscotti"), names(saved().get(0).getProdottoArrayList()));
        rows(products).getChildAt(0).findViewById(R.id.imageView86).performClick();
        // With Detersivo piatti ticked, this control removes the ticked products and leaves the
        // others.
        click(detail, R.id.textView101);
        assertEquals(List.of("Biscotti"), names(saved().get(0).getProdottoArrayList()));
        assertEquals(List.of("Biscotti"), column(rows(products), R.id.nomeProdotto));
        click(detail, R.id.imageView17);
        // Once the edit mode above is on, each row's icon removes its product at once.
        rows(products).getChildAt(0).findViewById(R.id.imageView76).performClick();
        assertEquals(List.of(), names(saved().get(0).getProdottoArrayList()));
    }

    @Test
    public void theSearchNeedsFourLettersMatchesNamesFromTheStartAndAddsAProductOnce() {
        HomePage_Activity home = guestHome();
        // Sets the guest's store directly, skipping the choose-a-store steps of the test above.
        Costanti.staticBeans.userOspite.setPv_Preferito("000303");
        savedEarlier(new itemListaSpesa(3, "Spesa"));
        home.findViewById(R.id.tab_lista).performClick();
        rows(shown(home, ListaSpesaFragment.class).getView().findViewById(R.id.recycle_lista)).getChildAt(0).findViewById(R.id.rl_item).performClick();
        click(shown(home, DettaglioListaSpesaFragment.class), R.id.autoCompleteTextView);
        Ricerca_Prodotti_Fragment search = shown(home, Ricerca_Prodotti_Fragment.class);
        RecyclerView found = rows(search.getView().findViewById(R.id.recycle_lista_spesa));
        // The Napoli flyer has four products; a query of three letters or fewer changes nothing.
        String[][] cases = {{"", "4 Mele Golden"}, {"moz", "4 Mele Golden"}, {"mozz", "1 Mozzarella"}, {"piatti", "1 piatti"}, {"MOZZ", "1 Mozzarella"}};
        for (String[] c : cases) {
            TextView field = search.getView().findViewById(R.id.autoCompleteTextView);
            field.setText(c[0]);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil(() -> true);
            // The query is the assertion message, so a failure names the case that broke.
            assertEquals(c[0], c[1], found.getAdapter().getItemCount() + " " + column(found, R.id.nomeProdotto).get(0));
        }
        found.getChildAt(0).findViewById(R.id.rl_item).performClick();
        assertEquals("Prodotto Aggiunto alla lista Spesa", confirmAlert());
        // The same product again is refused, and the list keeps a single copy.
        found.getChildAt(0).findViewById(R.id.rl_item).performClick();
        assertEquals("Prodotto già presente nella lista Spesa", confirmAlert());
        assertEquals(List.of("Mozzarella"), names(saved().get(0).getProdottoArrayList()));
    }

    /** A guest's home, opened by tapping a push that offers Mozzarella for the list. */
    private static HomePage_Activity pushedHome() throws Exception {
        // The TIPOLOGIA value has the same shape as a flyer link's query, so the push reuses the
        // link's add path.
        String custom = "{\"i\":\"n1\",\"a\":{\"TIPOLOGIA\":\"listadellaspesa&product=" + URLEncoder.encode(MOZZARELLA, "UTF-8").replace("\"", "\\\"") + "\"}}";
        // toJson turns the custom object into a quoted JSON string, so the payload's custom field
        // is text holding JSON.
        String payload = "{\"title\":\"Offerta\",\"alert\":\"Mozzarella in offerta\",\"custom\":" + new Gson().toJson(custom) + "}";
        // Creates the app's providers again before a fresh launch, as the other launches get
        // through AppTestSupport.
        AppTestSupport.createProviders();
        // The payload goes in the "push" extra, as a tapped notification would deliver it to the
        // splash screen.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, new Intent().putExtra("push", payload)).setup().get();
        Login_Activity login = open(Login_Activity.class, nextActivity(splash));
        login.findViewById(R.id.txt_ospite).performClick();
        return open(HomePage_Activity.class, nextActivity(login));
    }

    @Test
    public void aPushAddsAProductToTheListTheGuestCreates() throws Exception {
        pushedHome();
        // With no saved lists, the push's product opens the new-list popup; naming it creates the
        // list and adds the product.
        nameList("Da push");
        assertEquals("Da push", saved().get(0).getNomeListaSpesa());
        assertEquals(List.of("Mozzarella"), names(saved().get(0).getProdottoArrayList()));
    }

    @Test
    public void afterANewStartAPushTheFlyerAndALinkAddToTheSavedListPickedAndKeepTheOthers() throws Exception {
        HomePage_Activity home = guestHome();
        home.findViewById(R.id.tab_lista).performClick();
        ListaSpesaFragment lists = shown(home, ListaSpesaFragment.class);
        click(lists, R.id.textView21);
        nameList("Casa");
        click(lists, R.id.textView21);
        nameList("Ufficio");

        // Each guestHome or pushedHome launches the app again, so the later adds read the two
        // lists back from storage.
        assertEquals("Prodotto Aggiunto", pick(pushedHome(), 0));

        home = guestHome();
        click(storeDetail(home, "milano"), R.id.textView15);
        RecyclerView grid = rows(shown(home, ElencoProdottiFragment.class).getView().findViewById(R.id.recycle_prodotti));
        // Keeps the first grid product's name, since which product comes first depends on the
        // flyer's order, not on this test.
        String product = column(grid, R.id.textView33).get(0);
        grid.getChildAt(0).findViewById(R.id.rl_item).performClick();
        assertEquals("Prodotto Aggiunto", pick(home, 1));

        home = guestHome();
        click(storeDetail(home, "roma"), R.id.textView13);
        WebView page = (WebView) ((ViewGroup) shown(home, WebFragment.class).getView().findViewById(R.id.webview)).getChildAt(0);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://viewer.example/volantino/000101?tipologia=listadellaspesa&product="
                + URLEncoder.encode(MOZZARELLA.replace("Mozzarella", "Burrata"), "UTF-8"));
        assertEquals("Prodotto Aggiunto", pick(home, 0));

        // Each pick added to only the list chosen, and both lists kept their names and earlier
        // products across the restarts.
        assertEquals("Casa", saved().get(0).getNomeListaSpesa());
        assertEquals(List.of("Mozzarella", "Burrata"), names(saved().get(0).getProdottoArrayList()));
        assertEquals("Ufficio", saved().get(1).getNomeListaSpesa());
        assertEquals(List.of(product), names(saved().get(1).getProdottoArrayList()));
    }
}
