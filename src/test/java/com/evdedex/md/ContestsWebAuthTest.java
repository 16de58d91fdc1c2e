/*
 * Robolectric tests of contests, receipt donations, in-app web pages, the web store and the login,
 * reset and session flows, run on a 411dp by 2000dp screen. Accounts are created straight at the
 * backend with post(), while guests enter through the login screen's txt_ospite and log in with
 * the LoginDialog sheet. Most taps go through tap(), which finds a visible text, climbs to the
 * nearest view with a click listener and runs the main looper. Tests about push messages start the
 * app at Splash_Activity with a "push" extra after AppTestSupport.createProviders(). Before each
 * test, the static lists of receipts and donations are emptied, because waits such as size() == 1
 * count from zero.
 */
package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.backend;
import static com.evdedex.md.AppTestSupport.confirmAlert;
import static com.evdedex.md.AppTestSupport.nextActivity;
import static com.evdedex.md.AppTestSupport.open;
import static com.evdedex.md.AppTestSupport.texts;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.app.Activity.Recupera.Password_Activity;
import com.evdedex.md.app.Activity.Splash.Splash_Activity;
import com.evdedex.md.app.Activity.scanner.ScannerGoodifyActivity;
import com.evdedex.md.app.Dialog.filtriCategoriaDialog;
import com.evdedex.md.app.ui.altro.AltroFragment;
import com.evdedex.md.app.ui.concorsi.TrentanniMD.funzionamentoConcorsoFragment;
import com.evdedex.md.app.ui.concorsi.TrentanniMD.storicoGiocateFragment;
import com.evdedex.md.app.ui.goodify.introGoodifyFragment;
import com.evdedex.md.app.ui.goodify.storicoDonazioniGoodifyFragment;
import com.evdedex.md.app.ui.goodify.tutorialGoodifyFragment;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.app.ui.profilo.ProfiloFragment;
import com.evdedex.md.app.ui.ricette.RicetteFragment;
import com.evdedex.md.app.ui.servizioClienti.ServizioClientiFragment;
import com.evdedex.md.app.ui.webstore.dettaglioCategoria.elencoProdottiWebStoreFragment;
import com.evdedex.md.app.ui.webstore.find.cercaProdottiFragment;
import com.evdedex.md.app.ui.webstore.home.homeWebStoreFragment;

import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.concorsi.TrentanniMD.PartecipaConcorsoFragment;
import com.evdedex.md.app.ui.concorsi.TrentanniMD.introConcorsoFragment;
import com.evdedex.md.app.ui.concorsi.elencoConcorsiFragment;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.JsonParser;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Contests, Goodify donations, the in-app web pages and web store, and the in-app auth jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging", qualifiers = "w411dp-h2000dp")
public class ContestsWebAuthTest {
    /**
     * The password of every account that customer() registers, and the one loggedHome logs in
     * with.
     */
    private static final String PWD = "Segreta12";
    /**
     * Only grows, so each customer() call registers a different address.
     */
    private static int customers;

    /**
     * Runs once per class; the accounts and receipts added during tests stay on the backend that
     * these servers start.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
    }

    @After
    public void endProcess() {
        // Runs after every test, even a failed one, so that requests the test left running are
        // dropped before the next one.
        AppTestSupport.dropRunningRequests();
    }

    @Before
    public void freshProcess() {
        // These static lists outlive a test; left filled, a wait such as elencoScontrini.size() ==
        // 1 could pass on receipts from an earlier test.
        Costanti.arrayList.elencoScontrini.clear();
        Costanti.arrayList.elencoDonazioni.clear();
    }

    // ------------------------------------------------------------------ helpers

    /** Sends a request to the backend as another client would; returns the reply's body. */
    private static String post(String hostAndPath, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/" + hostAndPath).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        // For codes of 400 and above, the error stream is read, so a refusal returns its body
        // instead of throwing an exception.
        return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A customer registered at the backend (as the sign-up screens do), with a loyalty card if asked. */
    private static String customer(boolean card) throws IOException {
        String email = "cliente" + (++customers) + "@example.org";
        // With card set to true, both loyalty consents are sent as true, which gives the customer
        // a loyalty card; with false, neither is given.
        post("prod-gateway.example/auth/signup", "{\"email\":\"" + email + "\",\"password\":\"" + PWD + "\",\"nome\":\"Lia\",\"cognome\":\"Neri\","
                + "\"consensoPrivacy\":true,\"consensoPrivacyLoyaltyJnext\":" + card + ",\"accettazioneRegolamentoLoyaltyJnext\":" + card + "}");
        return email;
    }

    private static HomePage_Activity guestHome() {
        Login_Activity login = AppTestSupport.launchToLogin();
        login.findViewById(R.id.txt_ospite).performClick();
        return open(HomePage_Activity.class, nextActivity(login));
    }

    /**
     * Waits for the current fragment to have the given type and then asserts it, because the
     * wait's own result is ignored. Unlike the helper of the same name in the account tests, it
     * returns the fragment itself rather than its view.
     */
    private static <T extends Fragment> T shown(HomePage_Activity home, Class<T> type) {
        waitUntil(() -> type.isInstance(Engine.getCurrentFragment(home)));
        Fragment f = Engine.getCurrentFragment(home);
        assertTrue("expected " + type.getSimpleName() + ", shown " + f, type.isInstance(f));
        return type.cast(f);
    }

    private static View find(View v, String text) {
        // Skips any view that is not VISIBLE, together with its whole subtree, so a text inside a
        // hidden container is never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Trims before comparing, so a label " Casa " matches "Casa".
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what shows the text (its nearest clickable container), waiting for it to appear. */
    private static void tap(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs the main looper so that work posted by the click is done before the test reads the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    private static View screen(Activity activity) {
        // Searches the activity's whole window rather than one fragment's view.
        return activity.getWindow().getDecorView();
    }

    /** Fills the login sheet that is showing and taps its login button. */
    private static LoginDialog sendLoginSheet(HomePage_Activity home, String email, String password) {
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);
        LoginDialog sheet = (LoginDialog) home.getSupportFragmentManager().findFragmentByTag("LoginDialog");
        assertNotNull("the login sheet did not open", sheet);
        // requireView fails at once if the sheet has no view yet.
        View form = sheet.requireView();
        ((TextView) form.findViewById(R.id.input_username)).setText(email);
        ((TextView) form.findViewById(R.id.input_layout_Password)).setText(password);
        form.findViewById(R.id.txt_accedi).performClick();
        // Returns without waiting for the server; logInWithSheet waits, while
        // aLoginSheetClosedBeforeTheServerAnswersLeavesTheGuest closes the sheet first.
        return sheet;
    }

    /** Fills the login sheet that is showing and logs in. */
    private static LoginDialog logInWithSheet(HomePage_Activity home, String email, String password) {
        LoginDialog sheet = sendLoginSheet(home, email, password);
        View spinner = sheet.requireView().findViewById(R.id.progressBar3);
        // The sheet's spinner is GONE once the request has finished, whether the login succeeded
        // or was refused.
        waitUntil(() -> spinner.getVisibility() == View.GONE);
        return sheet;
    }

    /** A guest who logs in with the sheet that the home page's profile icon opens. */
    private static HomePage_Activity loggedHome(String email) {
        HomePage_Activity home = guestHome();
        shown(home, HomeFragment.class).requireView().findViewById(R.id.ico_user_profile).performClick();
        // The sheet's isLoggato() is true only if the server accepted the login.
        assertTrue("the login was refused", logInWithSheet(home, email, PWD).isLoggato());
        return home;
    }

    /** Hands the activity the scanner's answer, as the scanner activity returns it. */
    private static void scanned(HomePage_Activity home, String contents) {
        // The click that opened the scanner must have started it for a result, and its component
        // must be the donation scanner.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("no scanner was started", scan);
        assertEquals(ScannerGoodifyActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The code is returned under the "SCAN_RESULT" key, as a real scanner result would carry
        // it.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
    }

    private static void openFromAltro(HomePage_Activity home, String row) {
        // Switches to the Altro tab and waits for its fragment before looking for the row text.
        home.findViewById(R.id.tab_altro).performClick();
        shown(home, AltroFragment.class);
        tap(screen(home), row);
    }

    private static WebView webView(WebFragment page) {
        // The WebFragment places its WebView as the first child of the webview frame.
        return (WebView) ((FrameLayout) page.requireView().findViewById(R.id.webview)).getChildAt(0);
    }

    private static String loadedUrl(WebFragment page) {
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    private static Map<String, String> loadedHeaders(WebFragment page) {
        // The extra headers last passed to loadUrl; they can be null when a page was loaded
        // without any.
        return shadowOf(webView(page)).getLastAdditionalHttpHeaders();
    }

    // ------------------------------------------------------------------ 8. Contests

    @Test
    public void aGuestLogsInFromTheContestListAndPlaysAReceipt() throws Exception {
        String email = customer(true);
        // The card number is read from the login reply's payload, so the receipt below is added to
        // this customer's card.
        String card = JsonParser.parseString(post("prod-gateway.example/auth/login", "{\"email\":\"" + email + "\",\"password\":\"" + PWD + "\"}"))
                .getAsJsonObject().getAsJsonObject("payload").get("LoyaltyCardNumber").getAsString();
        // Adds a receipt of 42.5 at store "000101" to the card, which gives the contest one play.
        backend.addReceipt(card, 42.5, "000101");
        HomePage_Activity home = guestHome();
        View banner = shown(home, HomeFragment.class).requireView().findViewById(R.id.box_iniziativa);
        // The contest banner appears only after its data arrives, so the test waits until it is
        // shown.
        assertTrue("the contest banner did not show", waitUntil(banner::isShown));
        banner.performClick();
        View contests = shown(home, elencoConcorsiFragment.class).requireView();
        waitUntil(() -> find(contests, "Vinci la spesa") != null);
        // Only open contests may be listed.
        assertFalse("a closed contest is listed", texts(contests).contains("Estate 2025"));
        tap(contests, "Vinci la spesa");
        // A guest who taps a contest first gets this alert, and then the login sheet.
        assertEquals("Per partecipare al concorso è necessario essere un utente registrato.", confirmAlert());
        assertTrue("the login was refused", logInWithSheet(home, email, PWD).isLoggato());

        introConcorsoFragment intro = shown(home, introConcorsoFragment.class);
        // After the login, the intro loads the customer's receipts into the static list, which
        // must hold exactly one.
        assertTrue("the receipts did not load", waitUntil(() -> Costanti.arrayList.elencoScontrini.size() == 1));
        intro.requireView().findViewById(R.id.textView138).performClick();
        PartecipaConcorsoFragment play = shown(home, PartecipaConcorsoFragment.class);
        // One receipt counts as one play.
        assertEquals("1 GIOCATA", ((TextView) play.requireView().findViewById(R.id.textView153)).getText().toString());

        play.requireView().findViewById(R.id.textView147).performClick();
        WebFragment page = shown(home, WebFragment.class);
        String url = loadedUrl(page);
        // The play page's address carries an order id starting with "O", the receipt's store and
        // the card number as query parameters.
        assertTrue(url, url.startsWith("https://contest.example/giocata.php?orderid=O") && url.contains("&store=000101&") && url.contains("&fidelitycard=" + card + "&"));
        // The card number and the email are also sent as request headers.
        assertEquals(card, loadedHeaders(page).get("fidelityCard"));
        assertEquals(email, loadedHeaders(page).get("email"));
    }

    @Test
    public void theContestIntroOpensTheRulesTheFaqAndTheRanking() throws Exception {
        HomePage_Activity home = loggedHome(customer(true));
        openFromAltro(home, "Concorsi");
        tap(shown(home, elencoConcorsiFragment.class).requireView(), "Vinci la spesa");

        // textView110 opens the explanation screen, whose textView141 opens the rules and
        // textView155 the FAQ, each as a web page.
        shown(home, introConcorsoFragment.class).requireView().findViewById(R.id.textView110).performClick();
        shown(home, funzionamentoConcorsoFragment.class).requireView().findViewById(R.id.textView141).performClick();
        assertEquals("https://contest.example/regolamento.php", loadedUrl(shown(home, WebFragment.class)));
        home.onBackPressed();
        shown(home, funzionamentoConcorsoFragment.class).requireView().findViewById(R.id.textView155).performClick();
        assertEquals("https://contest.example/faq.php", loadedUrl(shown(home, WebFragment.class)));
        home.onBackPressed();
        // Two backs, one from the FAQ page and one from the explanation screen, return to the
        // intro, where textView115 opens the ranking.
        home.onBackPressed();
        shown(home, introConcorsoFragment.class).requireView().findViewById(R.id.textView115).performClick();
        assertEquals("https://contest.example/classifica.php", loadedUrl(shown(home, WebFragment.class)));
    }

    @Test
    public void theContestCountsReceiptsAgainOnReturnAndListsThemInTheHistory() throws Exception {
        HomePage_Activity home = loggedHome(customer(true));
        String card = Costanti.staticBeans.userLoggato.getLoyaltyCardNumber();
        openFromAltro(home, "Concorsi");
        tap(shown(home, elencoConcorsiFragment.class).requireView(), "Vinci la spesa");
        shown(home, introConcorsoFragment.class).requireView().findViewById(R.id.textView138).performClick();
        View empty = shown(home, PartecipaConcorsoFragment.class).requireView();
        // With no receipts, the empty panel shows and the history link textView146 is hidden.
        assertTrue("no receipts, yet the empty panel is hidden", empty.findViewById(R.id.ls_empty).isShown());
        assertFalse("no receipts, yet the history is offered", empty.findViewById(R.id.textView146).isShown());

        home.onBackPressed();
        // A receipt added while the customer is on the intro must be picked up there, which the
        // wait on the static list checks.
        backend.addReceipt(card, 31, "000202");
        assertTrue("the receipts did not load", waitUntil(() -> Costanti.arrayList.elencoScontrini.size() == 1));
        shown(home, introConcorsoFragment.class).requireView().findViewById(R.id.textView138).performClick();
        PartecipaConcorsoFragment play = shown(home, PartecipaConcorsoFragment.class);
        play.requireView().findViewById(R.id.textView146).performClick();
        View history = shown(home, storicoGiocateFragment.class).requireView();
        RecyclerView toPlay = history.findViewById(R.id.rl_da_giocare);
        assertTrue(waitUntil(() -> toPlay.getChildCount() == 1));
        // The receipt waits to be played, so it appears in rl_da_giocare and the played list stays
        // hidden.
        assertTrue(texts(toPlay).toString(), texts(toPlay).get(0).startsWith("Scontrino n° "));
        assertFalse("no receipt was played, yet the played list shows", history.findViewById(R.id.rl_giocate).isShown());

        backend.addReceipt(card, 55, "000202");
        home.onBackPressed();
        TextView count = shown(home, PartecipaConcorsoFragment.class).requireView().findViewById(R.id.textView153);
        // After a second receipt is added, going back must reload the count, which then changes
        // from one play to two.
        assertTrue("shows " + count.getText(), waitUntil(() -> count.getText().toString().equals("2 GIOCATE")));
    }

    // ------------------------------------------------------------------ 9. Goodify

    @Test
    public void aGuestLogsInToDonateByScanningAReceiptAndFindsTheDonationInTheHistory() throws Exception {
        String email = customer(false);
        HomePage_Activity home = guestHome();
        // imageView75 on the home page leads to the donation intro, where textView86 opens the
        // tutorial.
        shown(home, HomeFragment.class).requireView().findViewById(R.id.imageView75).performClick();
        shown(home, introGoodifyFragment.class).requireView().findViewById(R.id.textView86).performClick();
        shown(home, tutorialGoodifyFragment.class);
        home.onBackPressed();
        shown(home, introGoodifyFragment.class).requireView().findViewById(R.id.textView83).performClick();
        // A guest who taps to scan gets an alert first; after it closes, the login sheet is used.
        confirmAlert();
        assertTrue("the login was refused", logInWithSheet(home, email, PWD).isLoggato());

        // After the login, the scan that the button started is answered with a receipt code.
        scanned(home, "MD_SPA000101-0042-20261214");
        String thanks = loadedUrl(shown(home, WebFragment.class));
        assertTrue(thanks, thanks.startsWith("https://goodify.example/donazione/"));

        openFromAltro(home, "Goodify");
        shown(home, introGoodifyFragment.class).requireView().findViewById(R.id.textView84).performClick();
        View history = shown(home, storicoDonazioniGoodifyFragment.class).requireView();
        // Each donation adds one euro, so one donation shows a total of "€ 1,00".
        assertEquals("€ 1,00", ((TextView) history.findViewById(R.id.textView89)).getText().toString());
        RecyclerView list = history.findViewById(R.id.list_donazioni);
        assertTrue(waitUntil(() -> list.getChildCount() == 1));
        // The history row shows the scanned code without its fixed prefix, as "Scontrino n: "
        // followed by the rest.
        assertTrue(texts(list).toString(), texts(list).contains("Scontrino n: 000101-0042-20261214"));
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        // Tapping the row opens the same thank-you page that the donation opened.
        assertEquals(thanks, loadedUrl(shown(home, WebFragment.class)));
    }

    @Test
    public void onlyAReceiptCodeOfTheChainIsDonatedAndOnlyOnce() throws Exception {
        HomePage_Activity home = loggedHome(customer(false));
        openFromAltro(home, "Goodify");
        View intro = shown(home, introGoodifyFragment.class).requireView();
        intro.findViewById(R.id.textView83).performClick();
        scanned(home, "https://www.example.org/qr/123");
        // A QR code without the chain's prefix is refused.
        assertEquals("Il QrCode non risulta valido", confirmAlert());

        intro.findViewById(R.id.textView83).performClick();
        scanned(home, "MD_SPA000202-0007");
        shown(home, WebFragment.class);
        home.onBackPressed();
        shown(home, introGoodifyFragment.class).requireView().findViewById(R.id.textView83).performClick();
        // The same receipt code scanned a second time gets a message saying it was already used.
        scanned(home, "MD_SPA000202-0007");
        String message = confirmAlert();
        assertTrue(message, message.contains("già stato usato"));
        // After that refusal, the intro stays on screen.
        assertTrue(shown(home, introGoodifyFragment.class).isVisible());
    }

    // ------------------------------------------------------------------ 12. Web, customer service, recipes, webstore

    @Test
    public void theInAppWebPageSendsTheGuestTokenAndRoutesItsLinks() {
        HomePage_Activity home = guestHome();
        openFromAltro(home, "Sostenibilità");
        WebFragment page = shown(home, WebFragment.class);
        assertEquals("https://www.retailer.example/la-buona-spesa-non-solo-a-parole", loadedUrl(page));
        // As a guest, the page is loaded with the guest token, logoffToken, as a "token" header.
        assertEquals(Costanti.Variables.logoffToken, loadedHeaders(page).get("token"));

        WebView view = webView(page);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A link on the same site is loaded again with the same token header.
        client.shouldOverrideUrlLoading(view, "https://www.retailer.example/ricette");
        assertEquals(Costanti.Variables.logoffToken, loadedHeaders(page).get("token"));
        client.shouldOverrideUrlLoading(view, "https://www.partner.example/");
        assertEquals("https://www.partner.example/", loadedUrl(page));
        // A link to another host must be loaded without the token header; a null header map counts
        // as having none.
        assertTrue("headers went to another host", loadedHeaders(page) == null || !loadedHeaders(page).containsKey("token"));
        client.shouldOverrideUrlLoading(view, "mailto:info@retailer.example");
        // A mailto link leaves the app as an ACTION_VIEW intent that carries the same address.
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:info@retailer.example", mail.getDataString());
        // The app's own scheme link with azione=chiudi closes the page and returns to the Altro
        // menu.
        client.shouldOverrideUrlLoading(view, "md://concorso?azione=chiudi");
        shown(home, AltroFragment.class);
    }

    @Test
    public void customerServiceOpensTheFaqTheWebAssistanceAndAsksAGuestToLogIn() {
        HomePage_Activity home = guestHome();
        openFromAltro(home, "Servizio Clienti");
        shown(home, ServizioClientiFragment.class).requireView().findViewById(R.id.assistenza_md).performClick();
        assertEquals("https://www.supermarket.example/faq/", loadedUrl(shown(home, WebFragment.class)));
        home.onBackPressed();
        shown(home, ServizioClientiFragment.class).requireView().findViewById(R.id.assistenza_mdweb).performClick();
        // The web assistance entry loads the address kept in
        // Costanti.RestApiUrl.urlAssistenzaMdWeb.
        assertEquals(Costanti.RestApiUrl.urlAssistenzaMdWeb, loadedUrl(shown(home, WebFragment.class)));
        home.onBackPressed();
        shown(home, ServizioClientiFragment.class).requireView().findViewById(R.id.assistenza_loyalty).performClick();
        // Loyalty assistance needs an account, so a guest gets the login sheet; its textView215
        // closes the sheet and returns home.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);
        LoginDialog sheet = (LoginDialog) home.getSupportFragmentManager().findFragmentByTag("LoginDialog");
        sheet.requireView().findViewById(R.id.textView215).performClick();
        shown(home, HomeFragment.class);
    }

    @Test
    public void aPushWithoutAnActionOpensTheHome() {
        AppTestSupport.createProviders();
        // The push has no link and no action type, so after a guest entry the home page must show
        // as usual.
        Intent launch = new Intent().putExtra("push", "{\"title\":\"3\",\"alert\":\"Buongiorno\",\"custom\":\"{\\\"i\\\":\\\"n3\\\"}\"}");
        // setup() runs the splash through create, start and resume; its next activity is the login
        // screen, because no session has been saved.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        Login_Activity login = open(Login_Activity.class, nextActivity(splash));
        login.findViewById(R.id.txt_ospite).performClick();
        shown(open(HomePage_Activity.class, nextActivity(login)), HomeFragment.class);
    }

    @Test
    public void aRecipePushOpensTheBlogWhoseSocialLinksLeaveTheApp() {
        AppTestSupport.createProviders();
        // A push with TIPOLOGIA set to RICETTA opens the recipes screen after the guest entry.
        Intent launch = new Intent().putExtra("push", "{\"title\":\"1\",\"alert\":\"Nuova ricetta\",\"custom\":\"{\\\"a\\\":{\\\"TIPOLOGIA\\\":\\\"RICETTA\\\"},\\\"u\\\":\\\"\\\"}\"}");
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        Login_Activity login = open(Login_Activity.class, nextActivity(splash));
        login.findViewById(R.id.txt_ospite).performClick();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(login));
        RicetteFragment recipes = shown(home, RicetteFragment.class);
        WebView view = (WebView) ((FrameLayout) recipes.requireView().findViewById(R.id.webview)).getChildAt(0);
        assertEquals("https://blog.example/", shadowOf(view).getLastLoadedUrl());
        // Links on the blog's own host load inside the recipes WebView.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://blog.example/pasta-al-forno");
        assertEquals("https://blog.example/pasta-al-forno", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://api.whatsapp.com/send?text=ricetta");
        // A share link to another host is not loaded in the WebView but started as an outside
        // activity.
        assertEquals("https://api.whatsapp.com/send?text=ricetta", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPushLinkToTheLoyaltySiteOpensWithTheUsersTokenAsItsCookie() throws Exception {
        // A card holder who has already seen the app's welcome.
        post("prod-gateway.example/auth/signup", "{\"email\":\"premi@example.org\",\"password\":\"" + PWD + "\",\"nome\":\"Lia\",\"cognome\":\"Neri\","
                + "\"consensoPrivacy\":true,\"consensoPrivacyLoyaltyJnext\":true,\"accettazioneRegolamentoLoyaltyJnext\":true,\"popupMostrato\":true}");
        // Logging in first leaves a saved session, so the later splash goes straight to the home
        // page.
        loggedHome("premi@example.org");
        AppTestSupport.createProviders();
        Intent launch = new Intent().putExtra("push", "{\"title\":\"2\",\"alert\":\"Nuovi premi\",\"custom\":\"{\\\"a\\\":{\\\"TIPOLOGIA\\\":\\\"NORMALINK\\\"},\\\"u\\\":\\\"https://loyalty.test.example/premi\\\"}\"}");
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        // The push carries a link with TIPOLOGIA NORMALINK; its alert text is shown first, and
        // then the link opens in a WebFragment.
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(splash));
        assertEquals("Nuovi premi", confirmAlert());
        shown(home, WebFragment.class);
        String token = Costanti.staticBeans.userLoggato.getTokenLoyalty();
        assertFalse(token.isEmpty());
        // Before the page loads, the user's loyalty token is set as a JWT cookie for the link's
        // address.
        assertEquals("JWT=" + token, CookieManager.getInstance().getCookie("https://loyalty.test.example/premi"));
    }

    @Test
    public void theWebStoreShowsCategoriesAndProductsThatOpenTheirPage() {
        HomePage_Activity home = guestHome();
        shown(home, HomeFragment.class).requireView().findViewById(R.id.allwebstore).performClick();
        View store = shown(home, homeWebStoreFragment.class).requireView();
        RecyclerView grid = store.findViewById(R.id.recycle_prodotti);
        // The store home must show three products and the category "Elettronica", both of which
        // arrive from the server.
        assertTrue(waitUntil(() -> grid.getChildCount() == 3));
        assertTrue(texts(store).toString(), waitUntil(() -> texts(store).contains("Elettronica")));
        tap(store, "Casa");
        // Tapping the tile opened the category, whose subcategory picker the user closes without
        // a choice; the home's products open their page.
        elencoProdottiWebStoreFragment category = shown(home, elencoProdottiWebStoreFragment.class);
        // The category's subcategory picker uses the tag "elencoFiltriDialog", the same tag the
        // filters dialog uses later.
        waitUntil(() -> category.getChildFragmentManager().findFragmentByTag("elencoFiltriDialog") != null);
        // imageView84 closes the picker without a choice, after which the store home is shown
        // again.
        category.getChildFragmentManager().findFragmentByTag("elencoFiltriDialog").requireView().findViewById(R.id.imageView84).performClick();
        // A product tile opens its page address in a WebFragment.
        tap(shown(home, homeWebStoreFragment.class).requireView(), "Scopa elettrica");
        assertEquals("https://webstore.shop.example/casa/44-scopa.html", loadedUrl(shown(home, WebFragment.class)));
    }

    /** Opens the category's filters and returns the dialog. */
    private static filtriCategoriaDialog filters(elencoProdottiWebStoreFragment category) {
        category.requireView().findViewById(R.id.txtFiltri).performClick();
        // Both dialogs share the tag, so the wait checks the dialog's type and that its price
        // seekbar exists before returning it.
        waitUntil(() -> category.getChildFragmentManager().findFragmentByTag("elencoFiltriDialog") instanceof filtriCategoriaDialog
                && ((filtriCategoriaDialog) category.getChildFragmentManager().findFragmentByTag("elencoFiltriDialog")).getSeekbar() != null);
        return (filtriCategoriaDialog) category.getChildFragmentManager().findFragmentByTag("elencoFiltriDialog");
    }

    @Test
    public void aCategoryAsksForASubcategoryAndFiltersItsProductsByPriceAndBrand() {
        HomePage_Activity home = guestHome();
        openFromAltro(home, "MD Webstore");
        tap(shown(home, homeWebStoreFragment.class).requireView(), "Casa");
        elencoProdottiWebStoreFragment category = shown(home, elencoProdottiWebStoreFragment.class);
        waitUntil(() -> category.getChildFragmentManager().findFragmentByTag("elencoFiltriDialog") != null);
        // Choosing "Cucina" in the picker leaves two products in the grid.
        tap(category.getChildFragmentManager().findFragmentByTag("elencoFiltriDialog").requireView(), "Cucina");
        RecyclerView grid = category.requireView().findViewById(R.id.recycle_prodotti);
        assertTrue(waitUntil(() -> grid.getChildCount() == 2));
        TextView label = category.requireView().findViewById(R.id.txtFiltri);

        // The user drags the lower price to the middle of the range (39-70 €).
        filtriCategoriaDialog dialog = filters(category);
        DoubleValueSeekBarView price = dialog.getSeekbar();
        // Every touch is at the bar's middle height, so it lands on the bar.
        float y = price.getHeight() / 2f;
        // The press starts at x = 0, on the lower thumb, which is then dragged to half the width;
        // the events are 10 ms apart.
        price.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        price.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, price.getWidth() / 2f, y, 0));
        price.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, price.getWidth() / 2f, y, 0));
        // textView93 applies the filters; only the coffee machine stays inside the raised price
        // range, and the label counts one active filter.
        dialog.requireView().findViewById(R.id.textView93).performClick();
        assertTrue(waitUntil(() -> grid.getChildCount() == 1));
        assertEquals("Macchina da caffe", ((TextView) grid.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        assertEquals("Filtri (1)", label.getText().toString());

        dialog = filters(category);
        // Adding the brand filter on top of the price filter leaves no product, so the empty text
        // textView60 shows and the label counts two filters.
        tap(dialog.requireView(), "Cuocitutto (1)");
        dialog.requireView().findViewById(R.id.textView93).performClick();
        View empty = category.requireView().findViewById(R.id.textView60);
        assertTrue("a brand outside the price range still shows", waitUntil(empty::isShown));
        assertEquals("Filtri (2)", label.getText().toString());
    }

    @Test
    public void theWebStoreSearchesFromThreeCharacters() {
        HomePage_Activity home = guestHome();
        shown(home, HomeFragment.class).requireView().findViewById(R.id.allwebstore).performClick();
        View store = shown(home, homeWebStoreFragment.class).requireView();
        waitUntil(() -> find(store, "Casa") != null);
        store.findViewById(R.id.imageView85).performClick();
        View search = shown(home, cercaProdottiFragment.class).requireView();
        TextView field = search.findViewById(R.id.editTextTextPersonName);
        TextView count = search.findViewById(R.id.textView60);
        field.setText("ca");
        // Running the looper is needed because this check does not wait: two characters must give
        // the prompt and start no search.
        ShadowLooper.idleMainLooper();
        assertTrue(count.getText().toString().startsWith("Inserisci il testo"));
        field.setText("caff");
        // With four characters the search runs and reports one match; a word that matches nothing
        // gives the no-result text.
        assertTrue("shows " + count.getText(), waitUntil(() -> count.getText().toString().equals("1 risultati trovati")));
        field.setText("frigorifero");
        assertTrue("shows " + count.getText(), waitUntil(() -> count.getText().toString().equals("Nessun risultato trovato")));
    }

    // ------------------------------------------------------------------ 2. Auth from inside the app

    @Test
    public void theLoginSheetChecksItsFieldsShowsTheServersRefusalAndLogsIn() throws Exception {
        String email = customer(false);
        HomePage_Activity home = guestHome();
        shown(home, HomeFragment.class).requireView().findViewById(R.id.ico_user_profile).performClick();
        // Empty fields are refused before any request, with "Dati mancanti".
        LoginDialog sheet = logInWithSheet(home, "", "");
        assertEquals("Dati mancanti", confirmAlert());
        logInWithSheet(home, email, "Sbagliata99");
        // A wrong password brings back the server's refusal, which mentions the password.
        assertTrue(confirmAlert().contains("password"));
        assertFalse(sheet.isLoggato());
        // The refused login keeps the guest and sets no logged user.
        assertTrue("the guest was dropped", Costanti.staticBeans.userOspite != null && Costanti.staticBeans.userLoggato == null);

        logInWithSheet(home, email, PWD);
        assertTrue(sheet.isLoggato());
        shown(home, HomeFragment.class).requireView().findViewById(R.id.ico_user_profile).performClick();
        // After a successful login, the profile icon opens the profile, which shows the customer's
        // first and last name.
        assertTrue(texts(shown(home, ProfiloFragment.class).requireView()).contains("Lia Neri"));
    }

    @Test
    public void aLoginSheetClosedBeforeTheServerAnswersLeavesTheGuest() throws Exception {
        String email = customer(false);
        HomePage_Activity home = guestHome();
        shown(home, HomeFragment.class).requireView().findViewById(R.id.ico_user_profile).performClick();
        View form = sendLoginSheet(home, email, PWD).requireView();
        // textView215 closes the sheet right after the request was sent.
        form.findViewById(R.id.textView215).performClick();
        // The sheet is gone before the answer, as on a device, where the server takes longer.
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(waitUntil(() -> form.findViewById(R.id.progressBar3).getVisibility() == View.GONE));
        // The late reply must not log the customer in, so the app stays a guest.
        assertNull(Costanti.staticBeans.userLoggato);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        String email = customer(false);
        Login_Activity login = AppTestSupport.launchToLogin();
        login.findViewById(R.id.txt_pass_forget).performClick();
        Password_Activity reset = open(Password_Activity.class, nextActivity(login));
        ((TextView) reset.findViewById(R.id.input_indirizzo)).setText(email);
        // textView63 asks the server to mail a code, and the alert names the address it went to.
        reset.findViewById(R.id.textView63).performClick();
        assertTrue(confirmAlert().contains(email));
        String code = backend.sentCode(email);

        ((TextView) reset.findViewById(R.id.input_email_cd)).setText(email);
        ((TextView) reset.findViewById(R.id.input_pass)).setText("Nuova2026");
        ((TextView) reset.findViewById(R.id.input_conf_pass)).setText("Nuova2026");
        reset.findViewById(R.id.textView66).performClick();
        // Sending without the code is refused before any request.
        assertTrue(confirmAlert().contains("Il codice è obbligatorio"));
        ((TextView) reset.findViewById(R.id.input_codice)).setText(code);
        reset.findViewById(R.id.textView66).performClick();
        confirmAlert();
        // With the mailed code the reset succeeds and the screen finishes.
        assertTrue("the reset screen stayed open", reset.isFinishing());

        String reply = post("prod-gateway.example/auth/login", "{\"email\":\"" + email + "\",\"password\":\"Nuova2026\"}");
        // A direct login with the new password proves that the server saved it.
        assertTrue(reply, reply.contains("Login effettuato"));
    }

    @Test
    public void loggingOutLeavesAGuestAndTheNextStartAsksToLogIn() throws Exception {
        HomePage_Activity home = loggedHome(customer(false));
        shown(home, HomeFragment.class).requireView().findViewById(R.id.ico_user_profile).performClick();
        shown(home, ProfiloFragment.class).requireView().findViewById(R.id.ln_logout).performClick();
        open(Login_Activity.class, nextActivity(home));
        // Logging out keeps a guest user, not an empty state.
        assertTrue(Costanti.staticBeans.userLoggato == null && Costanti.staticBeans.userOspite != null);
        // A new launch must lead to the login screen again, since no session is left.
        AppTestSupport.launchToLogin();
    }

    @Test
    public void aSavedSessionIsRestoredAtTheNextStart() throws Exception {
        String email = customer(true);
        loggedHome(email);
        // Keeps the refresh token from the login so it can be compared with the one after the
        // restart.
        String oldRefresh = Costanti.staticBeans.refreshToken;

        AppTestSupport.createProviders();
        // The splash restores the saved session and opens the home page directly, renewing the
        // refresh token on the way.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(splash));
        assertEquals(email, Costanti.staticBeans.userLoggato.getEmail());
        assertFalse("the refresh token was not renewed", oldRefresh.equals(Costanti.staticBeans.refreshToken));
        shown(home, HomeFragment.class);
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsEndsInTheLoginOnReturn() throws Exception {
        loggedHome(customer(false));
        // A separate HomePage_Activity is built and taken through pause and stop, as when the app
        // goes to the background.
        ActivityController<HomePage_Activity> app = Robolectric.buildActivity(HomePage_Activity.class).setup();
        app.pause().stop();
        // Meanwhile the session is renewed elsewhere, so the app's refresh token is spent.
        post("prod-gateway.example/auth/refresh-token", "{\"refresh_token\":\"" + Costanti.staticBeans.refreshToken + "\"}");
        app.restart().start().resume();
        // On resume the app must give up the session, open the login screen and clear the logged
        // user.
        open(Login_Activity.class, nextActivity(app.get()));
        assertTrue(Costanti.staticBeans.userLoggato == null);
    }
}
