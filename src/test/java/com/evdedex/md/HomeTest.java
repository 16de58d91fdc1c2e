/*
 * Robolectric tests drive the home activity end to end. Each test first prepares an account
 * through HTTP calls to the local backend, then enters the app through the login screen or as a
 * guest, taps views and waits for the fragment the home activity shows. Assertions check both what
 * the screens display and what the server recorded, reading the user's record back through the
 * same gateway helper. Barcodes drawn on screen are decoded with ZXing readers and compared with
 * the server's values. The servers and static app state such as Costanti.staticBeans.userLoggato
 * outlive each test, so each test signs up its own address.
 */
package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.alert;
import static com.evdedex.md.AppTestSupport.backend;
import static com.evdedex.md.AppTestSupport.confirmAlert;
import static com.evdedex.md.AppTestSupport.nextActivity;
import static com.evdedex.md.AppTestSupport.open;
import static com.evdedex.md.AppTestSupport.texts;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.MdApplication;
import com.evdedex.md.app.ui.altro.AltroFragment;
import com.evdedex.md.app.ui.Loyalty.LoyaltyIntroFragment;
import com.evdedex.md.app.ui.bottomsheetLogin.LoginDialog;
import com.evdedex.md.app.ui.bottomsheetLogin.QrcodeDialog;
import com.evdedex.md.app.ui.concorsi.elencoConcorsiFragment;
import com.evdedex.md.app.ui.giftcard.GiftCardFragment;
import com.evdedex.md.app.ui.goodify.introGoodifyFragment;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.app.ui.html.WebFragment;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.evdedex.md.app.ui.news.NewsFragment;
import com.evdedex.md.app.ui.notifiche.NotificheFragment;
import com.evdedex.md.app.ui.offerteSpeciali.DettaglioOffertaSpeciale;
import com.evdedex.md.app.ui.offerteSpeciali.DettaglioOffertaWebstoreSpeciale;
import com.evdedex.md.app.ui.offerteSpeciali.OfferteSpecialiFragment;
import com.evdedex.md.app.ui.profilo.ProfiloFragment;
import com.evdedex.md.app.ui.puntovendita.PuntoVenditaFragment;
import com.evdedex.md.app.ui.puntovendita.dettaglio.DettaglioPuntoVenditaFragment;
import com.evdedex.md.app.ui.webstore.find.cercaProdottiFragment;
import com.evdedex.md.app.ui.webstore.home.homeWebStoreFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.oned.OneDReader;

import ru.nikartm.support.ImageBadgeView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The home page, its shortcuts and pop-ups, news, notifications and the special offer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFirebaseMessaging.class, RealTabHost.class, RealTabHost.RealTabSpec.class}, instrumentedPackages = "com.google.firebase.messaging")
public class HomeTest {
    // Shared by sign-up in account and by both login paths, logIn and logInWith, so all three use
    // the same credentials.
    private static final String PASSWORD = "Segreta12";

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the class, so every account and every app request in all tests goes to the
        // same servers.
        AppTestSupport.startServers();
    }

    @After
    public void endProcess() {
        // Clears requests still in flight when a test ends, since the servers and static state
        // carry over to the next test.
        AppTestSupport.dropRunningRequests();
    }

    // ------------------------------------------------------------------ set-up through the backend

    /** A request to the backend's stand-in, as another client of the gateway; returns the payload. */
    private static JsonObject gateway(String method, String path, String token, JsonObject body) {
        try {
            // The path carries no leading slash, for example "auth/login", and is appended after
            // the backend's port and the gateway prefix.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/prod-gateway.example/" + path).openConnection();
            c.setRequestMethod(method);
            // A null token sends no Authorization header, as for signup and login.
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            // Only calls with a body open the output stream; GET calls pass null and send nothing.
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
            }
            // From status 400 upward the error stream is read instead, so a failing reply is still
            // parsed and appears in the assertion message.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Every reply must carry esito 1; otherwise the test fails with the whole reply as
                // the message.
                assertEquals(reply.toString(), 1, reply.get("esito").getAsInt());
                // When the payload is an object it is returned; when it is an array or a primitive
                // the whole reply is returned, which is why profile with a list name is read
                // through getAsJsonArray("payload").
                return reply.get("payload").isJsonObject() ? reply.getAsJsonObject("payload") : reply;
            }
        } catch (IOException e) {
            // Turns I/O failures into test failures, so callers, including lambdas passed to
            // waitUntil, need no checked exceptions.
            throw new AssertionError(e);
        }
    }

    // Reads alternating key and value arguments. JsonElements are added as they are, Booleans
    // become JSON booleans and anything else becomes its string, so json("a", true, "b", 3) gives
    // {"a":true,"b":"3"}. An odd count throws at kv[i + 1].
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    /** An account made earlier (on the web site), with a favourite store and categories; returns its session there. */
    private static JsonObject account(String email, boolean cardHolder, Object... profile) {
        // By default privacy consent is given and the welcome popup counts as shown; cardHolder
        // sets both loyalty consents together.
        JsonObject body = json("nome", "Anna", "cognome", "Rossi", "email", email, "password", PASSWORD, "consensoPrivacy", true, "popupMostrato", true,
                "codiceFiscale", "RSSNNA80A41H501X", "consensoPrivacyLoyaltyJnext", cardHolder, "accettazioneRegolamentoLoyaltyJnext", cardHolder);
        JsonObject extra = json(profile);
        // Extra profile pairs replace the defaults because add overwrites an existing key, as
        // "popupMostrato", false does in the popup tests.
        for (String k : extra.keySet()) body.add(k, extra.get(k));
        // Signs up without a token, then logs in to get the token and customer id that every later
        // call needs.
        gateway("POST", "auth/signup", null, body);
        JsonObject user = gateway("POST", "auth/login", null, json("email", email, "password", PASSWORD));
        String token = user.get("token").getAsString(), id = user.get("idcustomer").getAsString();
        // Preferences need the session, so they follow login; the favourite store set here is the
        // one whose name the home page and store detail later show.
        gateway("POST", "users/" + id + "/preferences/stores", token, json("storeid", "000101"));
        gateway("POST", "users/" + id + "/preferences/categories", token, json("categories", JsonParser.parseString("[\"01\"]")));
        // The login payload keeps token and idcustomer, which profile and direct gateway calls
        // read.
        return user;
    }

    /** The user's record on the server, or one of its lists. */
    private static JsonObject profile(JsonObject user, String... list) {
        // Only the first list name is used, for example "push-notifications" gives the path
        // users/<id>/push-notifications.
        String path = "users/" + user.get("idcustomer").getAsString() + (list.length > 0 ? "/" + list[0] : "");
        return gateway("GET", path, user.get("token").getAsString(), null);
    }

    // ------------------------------------------------------------------ driving the app

    private static HomePage_Activity logIn(String email) {
        // Credentials go into the login screen's fields, then the next activity that screen
        // started is opened as the home activity.
        Login_Activity login = AppTestSupport.launchToLogin();
        ((TextView) login.findViewById(R.id.input_username)).setText(email);
        ((TextView) login.findViewById(R.id.input_layout_Password)).setText(PASSWORD);
        login.findViewById(R.id.txt_accedi).performClick();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(login));
        // Waits for both the static logged-in user and a current screen, since what home shows
        // depends on the user being loaded.
        waitUntil(() -> Costanti.staticBeans.userLoggato != null && shown(home) != null);
        return home;
    }

    private static HomePage_Activity guest() {
        Login_Activity login = AppTestSupport.launchToLogin();
        // The guest path never sets a user, so only a current screen is waited for.
        login.findViewById(R.id.txt_ospite).performClick();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(login));
        waitUntil(() -> shown(home) != null);
        return home;
    }

    /** The screen that the home activity shows now. */
    private static Fragment shown(HomePage_Activity home) {
        // Can be null before the first screen is attached; waitFor and logIn test for that.
        return Engine.getCurrentFragment(home);
    }

    /** Waits until the home activity shows a screen of the given kind, and returns it. */
    private static <T extends Fragment> T waitFor(HomePage_Activity home, Class<T> type) {
        // Requires both the right type and a created view, so callers can use getView at once; on
        // timeout the message names the screen shown instead.
        assertTrue("expected " + type.getSimpleName() + ", got " + shown(home),
                waitUntil(() -> type.isInstance(shown(home)) && shown(home).getView() != null));
        return type.cast(shown(home));
    }

    private static void tap(HomePage_Activity home, int id) {
        // The id is looked up in the current screen's view only, so views of dialogs or other
        // screens can't be tapped this way.
        shown(home).getView().findViewById(id).performClick();
        // A condition that holds at once, as in back and items, so whatever waitUntil runs before
        // checking takes place before the caller reads the screen.
        waitUntil(() -> true);
    }

    private static void back(HomePage_Activity home) {
        // popBackStack is asynchronous, so the wait that follows gives it a turn before the next
        // lookup.
        home.getSupportFragmentManager().popBackStack();
        waitUntil(() -> true);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean visible(View root, int id) {
        // Checks only the view's own flag: a VISIBLE child of a GONE parent still counts as
        // visible.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Reads the one-dimensional barcode an image view shows, as a till's scanner would. */
    private static String barcode(ImageView image, OneDReader reader) {
        // The image is set after the screen appears, so this waits until a bitmap drawable is in
        // place.
        assertTrue("no barcode drawn", waitUntil(() -> image.getDrawable() instanceof BitmapDrawable));
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Copies the ARGB pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            // HybridBinarizer turns luminance into black and white, and the given reader scans
            // rows for its one format. Any failure, including no code found, becomes an assertion
            // error that keeps the cause.
            return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("the barcode can't be read", e);
        }
    }

    private static String arg(Fragment f, String key) {
        // Returns null when the fragment has no arguments bundle, so an assertion compares with
        // null instead of throwing.
        return f.getArguments() == null ? null : f.getArguments().getString(key);
    }

    // ------------------------------------------------------------------ 3. Home

    @Test
    public void aCardHolderSeesTheHomePage() {
        // A card holder, so the barcode icon and loyalty features are expected.
        account("home1@example.org", true);
        HomePage_Activity home = logIn("home1@example.org");
        View page = waitFor(home, HomeFragment.class).getView();

        ViewPager promotions = page.findViewById(R.id.viewPager);
        // The backend serves two promotions; the adapter may be set after the view, hence the wait
        // on both.
        assertTrue("no promotions", waitUntil(() -> promotions.getAdapter() != null && promotions.getAdapter().getCount() == 2));
        ViewGroup strip = page.findViewById(R.id.ln_Scroll_mdwebstore);
        // Three web store items must arrive and their scroll container must be shown.
        assertTrue("the web store strip stayed empty", waitUntil(() -> strip.getChildCount() == 3) && visible(page, R.id.Scroll_mdwebstore));
        // One unread notification is expected for a fresh account.
        assertTrue("no unread badge", waitUntil(() -> ((ImageBadgeView) page.findViewById(R.id.ico_nofication)).getBadgeValue() == 1));
        assertEquals("MD Roma Centro", text(page, R.id.nome_locale));
        assertTrue("the barcode icon is hidden", visible(page, R.id.ico_barcode));
        assertTrue("no initiative banner", waitUntil(() -> visible(page, R.id.box_iniziativa)));

        // The initiative banner opens the contests list; going back must rebuild the home page.
        tap(home, R.id.box_iniziativa);
        waitFor(home, elencoConcorsiFragment.class);
        back(home);

        // The pager is looked up again from the current home view, since the page captured before
        // the round trip may not be the one shown now.
        ViewPager again = waitFor(home, HomeFragment.class).getView().findViewById(R.id.viewPager);
        // Both pages must be laid out as children before getChildAt(1) can be used.
        assertTrue(waitUntil(() -> again.getAdapter() != null && again.getChildCount() == 2));
        // Without smooth scrolling the page changes at once, so the text read next belongs to the
        // second promotion.
        again.setCurrentItem(1, false);
        assertEquals("Fino al 6 gennaio", text(shown(home).getView(), R.id.textView109));
        // The second promotion's image opens a web screen whose url_web argument is checked.
        again.getChildAt(1).findViewById(R.id.imageView4).performClick();
        assertEquals("https://www.retailer.example/promo2", arg(waitFor(home, WebFragment.class), "url_web"));
    }

    /** From the home page, taps a view and waits for the screen it opens. */
    private static <T extends Fragment> T fromHome(HomePage_Activity home, int id, Class<T> type) {
        // Waiting for home first makes tap search the home view, not the screen just left.
        waitFor(home, HomeFragment.class);
        tap(home, id);
        return waitFor(home, type);
    }

    private static <T extends DialogFragment> T dialog(HomePage_Activity home, String tag, Class<T> type) {
        // The dialog is found by tag in the activity's fragment manager and must have a view
        // before its fields are filled.
        assertTrue("no " + tag, waitUntil(() -> type.isInstance(home.getSupportFragmentManager().findFragmentByTag(tag))
                && home.getSupportFragmentManager().findFragmentByTag(tag).getView() != null));
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static void logInWith(LoginDialog dialog, String email) {
        View v = dialog.getView();
        ((TextView) v.findViewById(R.id.input_username)).setText(email);
        ((TextView) v.findViewById(R.id.input_layout_Password)).setText(PASSWORD);
        v.findViewById(R.id.txt_accedi).performClick();
        // The sheet counts as done only when it reports a login and has been removed.
        assertTrue("the login sheet stayed open", waitUntil(() -> dialog.isLoggato() && !dialog.isAdded()));
    }

    @Test
    public void theHomeShortcutsOpenTheirScreens() {
        // The account exists so the guest can log in midway through the sheet; every shortcut is
        // checked first as a guest, with a back after each.
        account("home2@example.org", true);
        HomePage_Activity home = guest();
        assertEquals("https://www.retailer.example/la-buona-spesa-non-solo-a-parole",
                arg(fromHome(home, R.id.box_sostenibilita, WebFragment.class), "url_web"));
        back(home);
        // Only the start of the travel page's address is fixed.
        assertTrue(arg(fromHome(home, R.id.imageView44, WebFragment.class), "url_web").startsWith("https://www.travel.example/"));
        back(home);
        fromHome(home, R.id.box_offerteSpeciali, OfferteSpecialiFragment.class);
        back(home);
        fromHome(home, R.id.imageView75, introGoodifyFragment.class);
        back(home);
        fromHome(home, R.id.allwebstore, homeWebStoreFragment.class);
        back(home);
        fromHome(home, R.id.box_loyalty, LoyaltyIntroFragment.class);
        back(home);
        // As a guest the store shortcut opens the store list in choice mode; once logged in the
        // same view opens the favourite store's detail.
        assertTrue(fromHome(home, R.id.relativeLayout3, PuntoVenditaFragment.class).getArguments().getBoolean("choicePV"));
        back(home);
        // A guest's bell does nothing; the profile icon asks to log in first.
        tap(home, R.id.ico_nofication);
        assertTrue(shown(home) instanceof HomeFragment);
        tap(home, R.id.ico_user_profile);
        logInWith(dialog(home, "LoginDialog", LoginDialog.class), "home2@example.org");
        View page = waitFor(home, HomeFragment.class).getView();
        // The barcode icon must appear on the same home page after logging in through the sheet,
        // without reopening it.
        assertTrue("the card holder's barcode icon did not appear", waitUntil(() -> visible(page, R.id.ico_barcode)));

        fromHome(home, R.id.ico_nofication, NotificheFragment.class);
        back(home);
        fromHome(home, R.id.ico_user_profile, ProfiloFragment.class);
        back(home);
        assertEquals("MD Roma Centro", text(fromHome(home, R.id.relativeLayout3, DettaglioPuntoVenditaFragment.class).getView(), R.id.nome_locale));
        back(home);
        // Logged in as a card holder, the loyalty box opens a web screen instead of the intro
        // shown to guests.
        String loyaltyPage = arg(fromHome(home, R.id.box_loyalty, WebJakalaFragment.class), "url_web");
        // The address must end with hexadecimal token and refreshToken parameters.
        assertTrue(loyaltyPage, loyaltyPage.matches(".*sso\\?token=[0-9a-f]+&refreshToken=[0-9a-f]+"));
    }

    /** Waits for a strip's items, and returns how many it shows once they are in. */
    private static int items(Fragment screen, int strip) {
        ViewGroup row = screen.getView().findViewById(strip);
        // The first item only proves loading started; the extra wait lets the rest arrive before
        // counting.
        assertTrue("the strip stayed empty", waitUntil(() -> row.getChildCount() > 0));
        waitUntil(() -> true);
        return row.getChildCount();
    }

    /** Goes back and, before the screen below is drawn, on to the Altro tab; then back again. */
    private static void backAndAtOnceToAltro(HomePage_Activity home) {
        // Uses the activity's back handling rather than popBackStack, and the Altro tab is tapped
        // with no wait in between.
        home.onBackPressed();
        home.findViewById(R.id.tab_altro).performClick();
        waitFor(home, AltroFragment.class);
        // Leaves Altro for the screen the test then checks.
        home.onBackPressed();
    }

    @Test
    public void theWebStoreStripsShowTheirItemsEachTimeHoweverQuicklyTheyAreLeft() {
        HomePage_Activity home = guest();
        // Three items the first time.
        assertEquals(3, items(waitFor(home, HomeFragment.class), R.id.ln_Scroll_mdwebstore));
        fromHome(home, R.id.imageView75, introGoodifyFragment.class);
        backAndAtOnceToAltro(home);
        // The same three after leaving the strip quickly, so items are neither lost nor
        // duplicated.
        assertEquals(3, items(waitFor(home, HomeFragment.class), R.id.ln_Scroll_mdwebstore));

        // The tile count from the first visit is the reference for the return visit.
        int tiles = items(fromHome(home, R.id.allwebstore, homeWebStoreFragment.class), R.id.horizontal_lin);
        tap(home, R.id.imageView85);
        waitFor(home, cercaProdottiFragment.class);
        backAndAtOnceToAltro(home);
        // Equality catches a strip left empty and one filled twice.
        assertEquals(tiles, items(waitFor(home, homeWebStoreFragment.class), R.id.horizontal_lin));
    }

    @Test
    public void aUserAcceptsTheNewPrivacyPolicy() {
        // No card, privacy consent not yet given, and newsletter consent given, so accepting
        // privacy can be checked not to reset the other consent.
        JsonObject user = account("home3@example.org", false, "consensoPrivacy", false, "consensoMarketingNewsletter", true);
        HomePage_Activity home = logIn("home3@example.org");
        View page = waitFor(home, HomeFragment.class).getView();
        assertTrue("no privacy overlay", waitUntil(() -> visible(page, R.id.ctrNuovePolicy)));
        // The tab bar must be hidden while the policy overlay is up.
        assertFalse("the tabs show over the overlay", visible(home.getWindow().getDecorView(), R.id.constraintLayout5));

        tap(home, R.id.textView188);
        assertFalse(visible(page, R.id.ctrNuovePolicy));
        assertTrue(visible(home.getWindow().getDecorView(), R.id.constraintLayout5));
        // Saving is asynchronous, so the server's consent date is polled until it is no longer
        // empty.
        assertTrue("consent not saved", waitUntil(() -> !profile(user).get("dataConsensoPrivacy").getAsString().isEmpty()));
        assertTrue("another consent was lost", profile(user).get("consensoMarketingNewsletter").getAsBoolean());
        // The locally held user must be reloaded with the consent date too.
        assertTrue("the user was not reloaded", waitUntil(() -> !Costanti.staticBeans.userLoggato.getDataConsensoPrivacy().isEmpty()));
    }

    @Test
    public void aNewCardHolderIsAskedToTellAboutThemselves() {
        // A card holder whose popup is not yet shown gets the welcome alert right after login.
        JsonObject user = account("home4@example.org", true, "popupMostrato", false);
        HomePage_Activity home = logIn("home4@example.org");
        // This view in the alert's custom layout leads to the rewards history web page.
        alert().getCustomView().findViewById(R.id.textView181).performClick();
        String page = arg(waitFor(home, WebJakalaFragment.class), "url_web");
        assertTrue(page, page.endsWith("&_redirect=/profile/rewards-history"));
        // Reached through the link, the server's flag is already set once the web screen shows.
        assertTrue(profile(user).get("popupMostrato").getAsBoolean());
    }

    @Test
    public void closingTheWelcomePopupRecordsItAsShown() {
        JsonObject user = account("home5@example.org", true, "popupMostrato", false);
        HomePage_Activity home = logIn("home5@example.org");
        // Closing the alert also records it as shown, and the home page stays.
        alert().getCustomView().findViewById(R.id.imageView136).performClick();
        assertTrue("not recorded", waitUntil(() -> profile(user).get("popupMostrato").getAsBoolean()));
        assertTrue(shown(home) instanceof HomeFragment);
    }

    @Test
    public void aCardHolderShowsTheLoyaltyCardBarcode() {
        JsonObject user = account("home6@example.org", true);
        HomePage_Activity home = logIn("home6@example.org");
        View page = waitFor(home, HomeFragment.class).getView();
        assertTrue(waitUntil(() -> visible(page, R.id.ico_barcode)));
        tap(home, R.id.ico_barcode);
        View sheet = dialog(home, "QrCodeDialog", QrcodeDialog.class).getView();
        // The card number comes from the server record, so screen text and barcode are both
        // checked against it.
        String card = profile(user).get("LoyaltyCardNumber").getAsString();
        assertEquals(card, text(sheet, R.id.textView145));
        assertEquals("Anna Rossi", text(sheet, R.id.textView175));
        // The barcode must decode as Code 128 to the same card number.
        assertEquals(card, barcode(sheet.findViewById(R.id.imageView93), new Code128Reader()));

        // The sheet's link opens the single sign-on web page.
        sheet.findViewById(R.id.textView178).performClick();
        assertTrue(arg(waitFor(home, WebJakalaFragment.class), "url_web").contains("sso?token="));
    }

    @Test
    public void pushIsEnabledAndACardHoldersDeviceIsNamed() {
        account("home7@example.org", true);
        logIn("home7@example.org");
        // Push is enabled for the account whatever its loyalty status.
        assertTrue("push not enabled", waitUntil(() -> MdApplication.melrerel.isPushEnabled()));
        // Both the alias and the Firebase token must reach the SDK server in a "set" action.
        assertTrue("alias not sent", sdkServerGot("alias", "home7@example.org"));
        assertTrue("token not sent", sdkServerGot("pushToken", ShadowFirebaseMessaging.TOKEN));
    }

    @Test
    public void aUserWithoutACardGetsNoBarcodeNoWelcomePopupAndNoDeviceName() {
        // No card but popupMostrato false: the welcome popup must still not appear.
        account("home10@example.org", false, "popupMostrato", false);
        HomePage_Activity home = logIn("home10@example.org");
        View page = waitFor(home, HomeFragment.class).getView();
        assertTrue("push not enabled", waitUntil(() -> MdApplication.melrerel.isPushEnabled()));
        assertFalse(visible(page, R.id.ico_barcode));
        // Only a MaterialDialog counts as the popup here; other dialogs are ignored.
        assertFalse("a popup showed", ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // A false answer comes only after waitUntil gives up, so this negative check costs a full
        // wait.
        assertFalse("the device was named", sdkServerGot("alias", "home10@example.org"));
    }

    private static boolean sdkServerGot(String field, String value) {
        // Scans every recorded SDK request's "set" action and compares the field's string value;
        // requests without the field are skipped.
        return waitUntil(() -> AppTestSupport.sdkServer.requests().stream().map(r -> r.action("set"))
                .anyMatch(set -> set != null && set.getAsJsonObject().has(field) && value.equals(set.getAsJsonObject().get(field).getAsString())));
    }

    // ------------------------------------------------------------------ 10. News, notifications, offers

    @Test
    public void theNewsShowsItemsForTheHomeAndOpensOne() {
        HomePage_Activity home = guest();
        // News is reached through the menu of the Altro tab.
        home.findViewById(R.id.tab_altro).performClick();
        RecyclerView menu = waitFor(home, AltroFragment.class).getView().findViewById(R.id.recycle);
        assertTrue(waitUntil(() -> menu.getChildCount() > 0));
        row(menu, "News ed eventi").performClick();
        RecyclerView news = waitFor(home, NewsFragment.class).getView().findViewById(R.id.recycle_news);
        // Two news items are expected; the second one's row opens its web page.
        assertTrue(waitUntil(() -> news.getChildCount() == 2));
        assertEquals("Nuova apertura", text(news.getChildAt(0), R.id.textView38));
        news.getChildAt(1).findViewById(R.id.rl_item).performClick();
        assertEquals("https://www.shop.example/news/2", arg(waitFor(home, WebFragment.class), "url_web"));
    }

    /** The clickable row of a list whose texts hold the given one, scrolling to it. */
    private static View row(RecyclerView list, String label) {
        // RecyclerView only holds children for rows near the screen, so each position is scrolled
        // to and the main looper idled briefly to lay it out.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Matches any text inside the row and returns its rl_item view.
                if (texts(list.getChildAt(i)).contains(label)) return list.getChildAt(i).findViewById(R.id.rl_item);
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void aUserReadsTheirNotifications() {
        JsonObject user = account("home8@example.org", false);
        // Adding a gift card before login creates a second notification, so the badge starts at 2.
        gateway("POST", "users/" + user.get("idcustomer").getAsString() + "/gift-cards", user.get("token").getAsString(), json("code", "2900000000062"));
        HomePage_Activity home = logIn("home8@example.org");
        View page = waitFor(home, HomeFragment.class).getView();
        assertTrue("badge", waitUntil(() -> ((ImageBadgeView) page.findViewById(R.id.ico_nofication)).getBadgeValue() == 2));

        RecyclerView list = fromHome(home, R.id.ico_nofication, NotificheFragment.class).getView().findViewById(R.id.recycle_news);
        assertTrue(waitUntil(() -> list.getChildCount() == 2));
        row(list, "Benvenuto Anna!").performClick();
        // Opening the notification shows its text in an alert that is confirmed.
        assertEquals("Benvenuto Anna!", confirmAlert());
        JsonArray push = profile(user, "push-notifications").getAsJsonArray("payload");
        // The first notification is now read on the server and the second is not, so order in the
        // list matters.
        assertTrue(push.get(0).getAsJsonObject().get("letta").getAsBoolean());
        assertFalse(push.get(1).getAsJsonObject().get("letta").getAsBoolean());
        back(home);
        View again = waitFor(home, HomeFragment.class).getView();
        // Back on home, the badge must drop to the one unread notification.
        assertTrue("the badge still counts the read one", waitUntil(() -> ((ImageBadgeView) again.findViewById(R.id.ico_nofication)).getBadgeValue() == 1));

        RecyclerView list2 = fromHome(home, R.id.ico_nofication, NotificheFragment.class).getView().findViewById(R.id.recycle_news);
        assertTrue(waitUntil(() -> list2.getChildCount() == 2));

        // The gift card notification leads to the gift card screen.
        row(list2, "Gift card 2900000000062 da 25 € aggiunta").performClick();
        waitFor(home, GiftCardFragment.class);
    }

    @Test
    public void aGuestSeesTheSpecialOffer() {
        HomePage_Activity home = guest();
        View offer = fromHome(home, R.id.box_offerteSpeciali, OfferteSpecialiFragment.class).getView();
        assertTrue(waitUntil(() -> visible(offer, R.id.offerte)));
        assertEquals("Offerta della settimana", text(offer, R.id.textView113));
        ViewPager products = offer.findViewById(R.id.viewPager);
        // The offer holds two products; their names and both prices must appear somewhere in the
        // pager.
        assertEquals(2, products.getAdapter().getCount());
        assertTrue(texts(products).containsAll(java.util.Arrays.asList("Caffe macinato 250 g", "1.99 €", "2.99 €", "Macchina da caffe")));
    }

    @Test
    @Config(qualifiers = "xxhdpi") // a phone's screen: the token's barcode is wider than 400 px
    public void theCouponIsShownAtTheTill() {
        account("home9@example.org", true);
        HomePage_Activity home = logIn("home9@example.org");
        View offer = fromHome(home, R.id.box_offerteSpeciali, OfferteSpecialiFragment.class).getView();
        assertTrue(waitUntil(() -> visible(offer, R.id.offerte)));
        offer.findViewById(R.id.vediofferta).performClick();
        View coupon = waitFor(home, DettaglioOffertaSpeciale.class).getView();
        // The coupon shows the logged-in user's loyalty token as text and as barcode.
        String tokenLoyalty = Costanti.staticBeans.userLoggato.getTokenLoyalty();
        assertEquals(tokenLoyalty, text(coupon, R.id.textView73));
        // Code 39 without a check digit, in extended mode, as the two constructor flags set.
        assertEquals(tokenLoyalty, barcode(coupon.findViewById(R.id.imgBarcode), new Code39Reader(false, true)));
        // Full brightness while the coupon is on screen, so a scanner can read it.
        assertEquals(1f, home.getWindow().getAttributes().screenBrightness, 0f);

        back(home);
        ViewPager products = waitFor(home, OfferteSpecialiFragment.class).getView().findViewById(R.id.viewPager);
        // Pager children are searched by text rather than by position, and the matching product's
        // image is tapped.
        for (int i = 0; i < products.getChildCount(); i++) {
            if (texts(products.getChildAt(i)).contains("Macchina da caffe")) products.getChildAt(i).findViewById(R.id.imageView103).performClick();
        }
        // The web store offer's detail shows its product code.
        assertEquals("WS-0042", text(waitFor(home, DettaglioOffertaWebstoreSpeciale.class).getView(), R.id.textView128));
    }
}
