/*
 * End-to-end Robolectric tests of the signed-in account area: gift cards, the loyalty programme,
 * profile editing and device unlocking. Each test makes a new address with email(), then
 * userAtHome() signs up, logs in and finishes onboarding by picking the first store and the first
 * category. From there the tests move through the Altro menu rows or the bottom tabs, tapping
 * views by id. Each step is checked both on screen and on the logged-in user bean in
 * Costanti.staticBeans, which the app rewrites as server replies arrive. Replies are asynchronous,
 * so every check that depends on one goes through waitUntil. The backend is started once for the
 * class, and running requests are dropped after each test.
 */
package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.alert;
import static com.evdedex.md.AppTestSupport.confirmAlert;
import static com.evdedex.md.AppTestSupport.logIn;
import static com.evdedex.md.AppTestSupport.nextActivity;
import static com.evdedex.md.AppTestSupport.open;
import static com.evdedex.md.AppTestSupport.signUp;
import static com.evdedex.md.AppTestSupport.texts;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.evdedex.md.app.Activity.Categorie.Categorie_Activity;
import com.evdedex.md.app.Activity.GiftCard.AddManualeGiftCardActivity;
import com.evdedex.md.app.Activity.GiftCard.ScannerGiftCardActivity;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Activity.PuntiVendita.PuntoVenditaPreferito_Activity;
import com.evdedex.md.app.Beans.itemGiftCardUtente;
import com.evdedex.md.app.Beans.itemUtente;
import com.evdedex.md.app.ui.Loyalty.LoyaltyIntroFragment;
import com.evdedex.md.app.ui.Loyalty.RegistrazioneLoyaltyFragment;
import com.evdedex.md.app.ui.Loyalty.RegistrazioneLoyaltyThankyouFragment;
import com.evdedex.md.app.ui.SbloccoDispositivo.sbloccoDispositivoFragment;
import com.evdedex.md.app.ui.altro.AltroFragment;
import com.evdedex.md.app.ui.giftcard.GiftCardFragment;
import com.evdedex.md.app.ui.giftcard.dettaglio.BarcodeGiftCard;
import com.evdedex.md.app.ui.giftcard.dettaglio.DettaglioGiftFragment;
import com.evdedex.md.app.ui.goodify.introGoodifyFragment;
import com.evdedex.md.app.ui.home.HomeFragment;
import com.evdedex.md.app.ui.html.WebJakalaFragment;
import com.evdedex.md.app.ui.profilo.DeleteProfiloFragment;
import com.evdedex.md.app.ui.profilo.ProfiloFragment;
import com.evdedex.md.app.ui.profilo.categorie.CategorieFragment;
import com.evdedex.md.app.ui.profilo.modificaProfilo.AltreInformazioniProfiloFragment;
import com.evdedex.md.app.ui.profilo.modificaProfilo.ModProfFragment;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Gift cards, the loyalty programme and the profile, as a signed-up user reaches them from the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class AccountAreaTest {
    /**
     * The one password that every sign-up and login in this class uses; the password-change test
     * also passes it as the current password that the app must accept.
     */
    private static final String PWD = "Segreta12";
    /**
     * Positions of rows in the Altro menu's list, passed to altro(): 1 opens the profile, 3 the
     * gift cards and 4 the donation screen. They must follow the menu's order, or the tests open
     * the wrong screen.
     */
    private static final int ROW_PROFILE = 1, ROW_GIFT = 3, ROW_GOODIFY = 4;
    /**
     * Static counter behind email(). Because it only grows, no two calls in one run of the class
     * give the same address, and a sign-up never meets an address that an earlier test has already
     * registered.
     */
    private static int users;

    /**
     * Runs once, before the first test of the class, so all tests share the same servers and the
     * accounts stored on them.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
    }

    /**
     * Runs after every test, whether it passed or failed, so that requests the test left running
     * are dropped before the next test starts.
     */
    @After
    public void endProcess() {
        AppTestSupport.dropRunningRequests();
    }

    // ------------------------------------------------------------------ helpers

    private static String email() {
        // Pre-increment, so the first call gives "area1@…", the second "area2@…", and so on.
        return "area" + (++users) + "@example.org";
    }

    /** Signs up, logs in and goes through onboarding (first store, first category) to the home page. */
    private static HomePage_Activity userAtHome(String email) {
        // Starts from a freshly launched app; the overload below is for a login screen that is
        // already open, such as the one a logout leads to.
        return userAtHome(AppTestSupport.launchToLogin(), email);
    }

    /**
     * Each open(…, nextActivity(x)) takes the activity that x started last, so the steps must run
     * in this order. The store picker follows login, the category picker follows the store, and
     * the home page follows the categories. confirmAlert() closes the confirmation shown after
     * each choice before the next screen is read. Row 0 is always chosen, so every user starts
     * with the first store and the first category, which the categories test later relies on.
     */
    private static HomePage_Activity userAtHome(Login_Activity login, String email) {
        signUp(login, email, PWD);
        logIn(login, email, PWD);
        PuntoVenditaPreferito_Activity stores = open(PuntoVenditaPreferito_Activity.class, nextActivity(login));
        // rl_item is the tappable area of a store row; tapping it chooses the store and brings up
        // the alert that confirmAlert() then closes.
        row(stores.findViewById(R.id.recycle), 0).findViewById(R.id.rl_item).performClick();
        confirmAlert();
        Categorie_Activity categories = open(Categorie_Activity.class, nextActivity(stores));
        // imageView23 marks a category as chosen; textView55 saves the choice, which is allowed
        // here with just one category.
        row(categories.findViewById(R.id.recycle_servizi), 0).findViewById(R.id.imageView23).performClick();
        categories.findViewById(R.id.textView55).performClick();
        confirmAlert();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(categories));
        shown(home, HomeFragment.class);
        return home;
    }

    /**
     * Returns the item view bound at adapter position pos. It waits until the adapter holds more
     * than pos items (pos 3 needs at least 4), then scrolls so a holder is bound for a row that
     * may lie below the screen. The first wait's result is not checked; the assertion on the
     * holder reports the failure instead.
     */
    private static View row(RecyclerView list, int pos) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.scrollToPosition(pos);
        assertTrue("no row " + pos, waitUntil(() -> list.findViewHolderForAdapterPosition(pos) != null));
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Whatever fragment the home page holds in its frameContent container; null before any has
     * been added.
     */
    private static Fragment current(HomePage_Activity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frameContent);
    }

    /** The screen that the home page shows, waiting for it to be the given one. */
    private static <T extends Fragment> View shown(HomePage_Activity home, Class<T> type) {
        // Waits until both conditions hold, because a fragment can be current before onCreateView
        // has run and its getView() is still null. On a timeout, the message names the fragment
        // that is shown instead.
        assertTrue("expected " + type.getSimpleName() + ", shown " + current(home),
                waitUntil(() -> type.isInstance(current(home)) && current(home).getView() != null));
        return current(home).getView();
    }

    /** Taps a row of the "Altro" menu. */
    private static void altro(HomePage_Activity home, int pos) {
        // Switches to the Altro tab first, so the menu fragment is current before its row is
        // looked up.
        home.findViewById(R.id.tab_altro).performClick();
        row(shown(home, AltroFragment.class).findViewById(R.id.recycle), pos).findViewById(R.id.rl_item).performClick();
    }

    /**
     * Used by many tests as the one way into the profile menu; it returns the ProfiloFragment's
     * root view once that fragment is shown.
     */
    private static View profile(HomePage_Activity home) {
        altro(home, ROW_PROFILE);
        return shown(home, ProfiloFragment.class);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly. It
     * returns null when nothing matches. Unlike find() in the other test class, it neither skips
     * hidden views nor trims the text, so it is used only on dialog views that are known to be
     * showing.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * setText goes straight to the field, as if the user had typed, so the screen reads the new
     * value when its button is pressed.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * The user bean that the app keeps in a static field; after a logout it is null, as
     * theProfileMenuNamesTheUserOffersTheProgrammeAndLogsOut asserts.
     */
    private static itemUtente user() {
        return Costanti.staticBeans.userLoggato;
    }

    /**
     * Ids of the user's gift cards in the order the bean holds them; the tests compare them with
     * the codes they scanned or typed.
     */
    private static List<String> giftCodes() {
        List<String> out = new ArrayList<>();
        for (itemGiftCardUtente g : user().getGift()) out.add(g.getId());
        return out;
    }

    /** Taps "+" on the gift-card list and hands the scanner's result back as the camera screen would. */
    private static ShadowActivity.IntentForResult scan(HomePage_Activity home, String code) {
        // textView40 is the "+" of the gift-card list, which starts the scanner for a result.
        home.findViewById(R.id.textView40).performClick();
        // Robolectric records the scanner's start both as a start for a result and as an ordinary
        // start.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Taking the ordinary record out means that a later nextActivity(home) returns what the
        // app starts after the scan, not the scanner itself.
        shadowOf(home).getNextStartedActivity(); // the same start, off the application's list
        assertEquals(ScannerGiftCardActivity.class.getName(), started.intent.getComponent().getClassName());
        // Delivers RESULT_OK with the code under the scanner library's Intents.Scan.RESULT key, so
        // the home page handles it in onActivityResult as it would a real camera result.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        // The start record is returned so that a test can also build the scanner activity from its
        // intent, as the first gift-card test does for manual entry.
        return started;
    }

    /** Opens the loyalty form from the card tab and fills it with a valid fiscal code and the two required consents. */
    private static View filledLoyaltyForm(HomePage_Activity home) {
        // The card tab shows the loyalty intro; for a signed-up user its textView186 button leads
        // to the registration form.
        home.findViewById(R.id.tab_card).performClick();
        shown(home, LoyaltyIntroFragment.class).findViewById(R.id.textView186).performClick();
        View form = shown(home, RegistrazioneLoyaltyFragment.class);
        // The date is typed as day/month/year; aUserJoinsTheLoyaltyProgrammeOnceTheFormIsComplete
        // finds it stored on the user as "1980-01-01".
        type(form, R.id.value_data_nascita, "01/01/1980");
        type(form, R.id.input_codice, "RSSMRA80A01H501U");
        ((CheckBox) form.findViewById(R.id.checkBox3)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.checkBox_2)).setChecked(true);
        return form;
    }

    /** Joins the loyalty programme with the filled form. */
    private static void joinLoyalty(HomePage_Activity home) {
        // textView165 sends the form; the thank-you screen's textView176 leads back to the home
        // page.
        filledLoyaltyForm(home).findViewById(R.id.textView165).performClick();
        shown(home, RegistrazioneLoyaltyThankyouFragment.class).findViewById(R.id.textView176).performClick();
        shown(home, HomeFragment.class);
        // The home page welcomes the new card holder once ("Parlaci di te"): the user closes it.
        alert().getCustomView().findViewById(R.id.imageView136).performClick();
        // The flag is set on the user bean only after the popup is closed and a reply has arrived,
        // hence the wait.
        assertTrue(waitUntil(() -> user().getPopupMostrato()));
    }

    // ------------------------------------------------------------------ 6. Gift cards

    @Test
    public void giftCardsAreAddedByScanningAndByTypingAndListed() {
        // The gift-card list starts empty, so its empty panel must be visible before any card is
        // added.
        HomePage_Activity home = userAtHome(email());
        altro(home, ROW_GIFT);
        View list = shown(home, GiftCardFragment.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_no_liste).getVisibility());

        ShadowActivity.IntentForResult scanner = scan(home, "2900000000017");
        // After a successful scan the app starts a new home page. The card list is then read on
        // that new instance, while the spinner check looks at the old one, which must have hidden
        // its spinner.
        HomePage_Activity listed = open(HomePage_Activity.class, nextActivity(home));
        assertEquals(View.GONE, home.findViewById(R.id.spinner).getVisibility());
        RecyclerView cards = shown(listed, GiftCardFragment.class).findViewById(R.id.recycle_gift);
        // textView61 of the first row shows the card's code, so it must equal the scanned code.
        assertEquals("2900000000017", ((TextView) row(cards, 0).findViewById(R.id.textView61)).getText().toString());

        // Robolectric never launches the started scanner, so the test builds it from the recorded
        // intent in order to reach its manual-entry link, textView43.
        ScannerGiftCardActivity camera = open(ScannerGiftCardActivity.class, scanner.intent);
        camera.findViewById(R.id.textView43).performClick();
        AddManualeGiftCardActivity manual = open(AddManualeGiftCardActivity.class, nextActivity(camera));
        ((TextView) manual.findViewById(R.id.input_numero_card)).setText("2900000000048");
        manual.findViewById(R.id.txt_aggiungi).performClick();
        // Adding by hand also ends in a fresh home page; giftCodes() must then hold both codes in
        // the order they were added.
        HomePage_Activity restarted = open(HomePage_Activity.class, nextActivity(manual));
        assertEquals(List.of("2900000000017", "2900000000048"), giftCodes());

        cards = shown(restarted, GiftCardFragment.class).findViewById(R.id.recycle_gift);
        // The typed card is the second row, row(cards, 1), because the scanned one came first.
        assertEquals("2900000000048", ((TextView) row(cards, 1).findViewById(R.id.textView61)).getText().toString());
    }

    @Test
    public void aCodeThatIsUnknownOrAlreadyTakenIsRefusedWithTheServersMessage() {
        // The first user adds a code and logs out; the second user then tries the same code.
        HomePage_Activity first = userAtHome(email());
        altro(first, ROW_GIFT);
        shown(first, GiftCardFragment.class);
        scan(first, "2900000000031");
        open(HomePage_Activity.class, nextActivity(first));

        profile(first).findViewById(R.id.ln_logout).performClick();
        // The login screen that the logout opened is reused for the second sign-up, instead of a
        // fresh launch.
        HomePage_Activity second = userAtHome(open(Login_Activity.class, nextActivity(first)), email());
        altro(second, ROW_GIFT);
        shown(second, GiftCardFragment.class);
        scan(second, "2900000000031");
        // The refusal text comes from the server and is shown unchanged in the alert, which
        // confirmAlert() returns and closes.
        assertEquals("Gift card già associata a un utente", confirmAlert());
        // A code as short as "1234" gets a different message from an already taken one, and
        // neither adds a card to the second user.
        scan(second, "1234");
        assertEquals("Codice gift card non valido", confirmAlert());
        assertTrue(giftCodes().isEmpty());
    }

    @Test
    public void aScanAfterALeftGoodifyScanStillAddsTheGiftCard() {
        HomePage_Activity home = userAtHome(email());
        altro(home, ROW_GOODIFY);
        // textView83 on the donation intro starts the receipt scanner for a result; here the test
        // answers it with RESULT_CANCELED and no data.
        shown(home, introGoodifyFragment.class).findViewById(R.id.textView83).performClick();
        ShadowActivity.IntentForResult donation = shadowOf(home).getNextStartedActivityForResult();
        // Drops the ordinary start record, as scan() does, so the gift scan below reads its own
        // start.
        shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(donation.intent, Activity.RESULT_CANCELED, null);

        // A cancelled donation scan must not change how the next scan result is handled: the gift
        // code must still reach the user's list.
        altro(home, ROW_GIFT);
        shown(home, GiftCardFragment.class);
        scan(home, "2900000000055");
        assertTrue(waitUntil(() -> giftCodes().contains("2900000000055")));
    }

    @Test
    public void aCardShowsBalanceMovementsAndBarcodeAndCanBeDeleted() {
        HomePage_Activity home = userAtHome(email());
        altro(home, ROW_GIFT);
        shown(home, GiftCardFragment.class);
        scan(home, "2900000000024");
        // Waits for the card to reach the user bean, since here no new home page is opened to show
        // that the add finished.
        assertTrue(waitUntil(() -> giftCodes().size() == 1));
        // Goes back and opens the list again, then taps its first row to open the card's detail.
        home.onBackPressed();
        altro(home, ROW_GIFT);
        row(shown(home, GiftCardFragment.class).findViewById(R.id.recycle_gift), 0).performClick();

        View detail = shown(home, DettaglioGiftFragment.class);
        TextView balance = detail.findViewById(R.id.textView49);
        // The balance comes from the server; the pattern accepts a dot or a comma as the decimal
        // mark, since the formatting depends on the locale. For example, "32,10 €" and "32.10 €"
        // both pass.
        assertTrue(waitUntil(() -> balance.getText().toString().matches("32[.,]10 €")));
        assertEquals("Card n° 2900000000024", ((TextView) detail.findViewById(R.id.textView133)).getText().toString());
        assertEquals("Movimenti", ((TextView) detail.findViewById(R.id.textView54)).getText().toString());
        // Only the day and year are fixed; \S+ accepts any month word, whatever language it is
        // shown in.
        assertTrue(((TextView) detail.findViewById(R.id.textView53)).getText().toString().matches(" 30 \\S+ 2027"));
        View movement = row(detail.findViewById(R.id.recycle_transazioni), 0);
        assertTrue(texts(movement).toString(), texts(movement).toString().matches(".*17[.,]90 €.*"));

        // A zero width means the button is not laid out yet, and a tap on it would not open the
        // barcode.
        assertTrue("the barcode button can't be tapped", waitUntil(() -> detail.findViewById(R.id.imageView100).getWidth() > 0));
        detail.findViewById(R.id.imageView100).performClick();
        View barcode = shown(home, BarcodeGiftCard.class);
        assertEquals("2900000000024", ((TextView) barcode.findViewById(R.id.textView73)).getText().toString());
        // The barcode screen sets the window's screenBrightness to 1; the delta of 0 demands
        // exactly that value.
        assertEquals(1f, home.getWindow().getAttributes().screenBrightness, 0f);
        home.onBackPressed();

        // textView11 asks to delete the card; the dialog's positive button confirms the deletion.
        shown(home, DettaglioGiftFragment.class).findViewById(R.id.textView11).performClick();
        // The user leaves the card before the server answers the deletion.
        alert().getActionButton(DialogAction.POSITIVE).performClick();
        home.onBackPressed();
        // Even though the detail screen is gone, the reply must still show its message and leave
        // the user with no cards.
        assertEquals("Gift card rimossa", confirmAlert());
        shown(home, HomeFragment.class);
        assertTrue(giftCodes().isEmpty());
    }

    // ------------------------------------------------------------------ 7. Loyalty

    @Test
    public void aGuestLearningAboutTheProgrammeIsAskedToLogIn() {
        Login_Activity login = AppTestSupport.launchToLogin();
        // txt_ospite enters as a guest, with no account.
        login.findViewById(R.id.txt_ospite).performClick();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(login));
        home.findViewById(R.id.tab_card).performClick();
        TextView button = shown(home, LoyaltyIntroFragment.class).findViewById(R.id.textView186);
        // For a guest the intro button reads "Accedi" and opens the login sheet, tagged
        // "LoginDialog", instead of the form.
        assertEquals("Accedi", button.getText().toString());
        button.performClick();
        assertTrue(waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null));
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("LoginDialog")).dismiss();
        shown(home, HomeFragment.class);
    }

    @Test
    public void aUserJoinsTheLoyaltyProgrammeOnceTheFormIsComplete() {
        HomePage_Activity home = userAtHome(email());
        home.findViewById(R.id.tab_card).performClick();
        TextView join = shown(home, LoyaltyIntroFragment.class).findViewById(R.id.textView186);
        assertEquals("Iscriviti subito", join.getText().toString());
        join.performClick();

        View form = shown(home, RegistrazioneLoyaltyFragment.class);
        // The date is cleared and the fiscal code given a different final character, and both
        // boxes stay unchecked, so one press must list four problems in a single alert.
        type(form, R.id.value_data_nascita, "");
        type(form, R.id.input_codice, "RSSMRA80A01H501X");
        form.findViewById(R.id.textView165).performClick();
        String problems = confirmAlert();
        assertTrue(problems, problems.contains("data di nascita") && problems.contains("codice fiscale")
                && problems.contains("informativa privacy") && problems.contains("termini e condizioni"));
        // The boxes that the message asks for are labelled as what they record.
        assertTrue(((TextView) form.findViewById(R.id.checkBox3)).getText().toString().contains("informativa privacy"));
        assertTrue(((TextView) form.findViewById(R.id.checkBox_2)).getText().toString().contains("regolamento"));
        // A refused form must leave the user without a card.
        assertTrue(user().notHaveLoyalty());

        // Back leaves the refused form, and joinLoyalty opens a new one, which filledLoyaltyForm
        // fills correctly.
        home.onBackPressed();
        joinLoyalty(home);
        assertFalse(user().notHaveLoyalty());
        assertEquals("RSSMRA80A01H501U", user().getCodiceFiscale());
        // The date typed as 01/01/1980 is stored in year-month-day form.
        assertEquals("1980-01-01", user().getDataNascita());
    }

    @Test
    public void aUserWhoLeavesTheLoyaltyFormBeforeTheReplyStillGetsTheCard() {
        HomePage_Activity home = userAtHome(email());
        // Sends the form and goes back at once, before the server's reply is handled.
        filledLoyaltyForm(home).findViewById(R.id.textView165).performClick();
        home.onBackPressed();
        // The form is gone before the answer, as on a device, where the server takes longer.
        home.getSupportFragmentManager().executePendingTransactions();
        // The reply must still give the user a card even though the form that sent it no longer
        // exists.
        assertTrue(waitUntil(() -> !user().notHaveLoyalty()));
    }

    @Test
    public void aCardHolderOpensTheLoyaltyWebAreaAndFromItTheirProfile() {
        HomePage_Activity home = userAtHome(email());
        joinLoyalty(home);
        home.findViewById(R.id.tab_card).performClick();
        // After joining, the card tab shows the rewards web area instead of the intro; its WebView
        // is the first child of the webview frame.
        ViewGroup frame = shown(home, WebJakalaFragment.class).findViewById(R.id.webview);
        WebView web = (WebView) frame.getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded address carries the access and refresh tokens that the app stored in
        // Costanti.staticBeans; the next assertion makes sure the token part is not empty.
        assertEquals("https://rewards-stage.example/sso?token=" + Costanti.staticBeans.loyaltyAccessToken
                + "&refreshToken=" + Costanti.staticBeans.loyaltyRefreshToken + "&_redirect=/profile", url);
        assertFalse(Costanti.staticBeans.loyaltyAccessToken.isEmpty());

        // The rewards site links back to the app's profile.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mdspa_app://app/user-profile");
        View profile = shown(home, ModProfFragment.class);
        // textView1932 on that screen must show the card number stored on the user bean.
        assertEquals(user().getLoyaltyCardNumber(), ((TextView) profile.findViewById(R.id.textView1932)).getText().toString());
    }

    @Test
    public void aCardHolderCancelsTheMembershipFromTheirData() {
        HomePage_Activity home = userAtHome(email());
        joinLoyalty(home);
        // ln_i_miei_dati opens the data screen, where textView194 starts the cancellation dialog.
        profile(home).findViewById(R.id.ln_i_miei_dati).performClick();
        shown(home, ModProfFragment.class).findViewById(R.id.textView194).performClick();
        // The confirming button is found by its label, because the dialog's custom view is
        // searched with withText.
        withText(alert().getCustomView(), "Disiscriviti").performClick();
        assertTrue(confirmAlert().startsWith("Disiscrizione"));
        shown(home, HomeFragment.class);
        assertTrue(user().notHaveLoyalty());
        // After cancelling, the card number is the empty string, not null, and the user has no
        // card again.
        assertEquals("", user().getLoyaltyCardNumber());
    }

    // ------------------------------------------------------------------ 11. Profile

    @Test
    public void theProfileMenuNamesTheUserOffersTheProgrammeAndLogsOut() {
        HomePage_Activity home = userAtHome(email());
        View menu = profile(home);
        // textView9 shows the first and last name given at sign-up.
        assertEquals("Anna Rossi", ((TextView) menu.findViewById(R.id.textView9)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.imageView144).getVisibility());
        // The banner must be laid out with a height above zero to be tappable, not just visible.
        assertTrue("the programme's banner can't be tapped", waitUntil(() -> menu.findViewById(R.id.imageView144).getHeight() > 0));
        // ln_buona_spesa_card is hidden for a user who has no loyalty card.
        assertEquals(View.GONE, menu.findViewById(R.id.ln_buona_spesa_card).getVisibility());
        menu.findViewById(R.id.ln_logout).performClick();
        open(Login_Activity.class, nextActivity(home));
        // Logging out clears the static user bean.
        assertEquals(null, user());
    }

    @Test
    public void aUserEditsTheirDataAndConsents() {
        HomePage_Activity home = userAtHome(email());
        profile(home).findViewById(R.id.ln_i_miei_dati).performClick();
        View form = shown(home, ModProfFragment.class);
        // The email cannot be edited, since it identifies the account.
        assertFalse(form.findViewById(R.id.input_email).isEnabled());
        // The field with id input_indirizzo is checked below against getNome, so it is the one
        // that sets the first name on this form.
        type(form, R.id.input_indirizzo, "Giulia");
        type(form, R.id.input_numero, "3331234567");
        ((CheckBox) form.findViewById(R.id.checkBox4)).setChecked(true);
        form.findViewById(R.id.textView202).performClick();
        assertEquals("Aggiornamento avvenuto con successo", confirmAlert());
        assertEquals("Giulia", user().getNome());
        // Only the number is typed; the prefix "+39" is what the app saves with it.
        assertEquals("+39", user().getPrefisso());
        assertEquals("3331234567", user().getTelefonoCellulare());
        // checkBox4 on this form sets the app's marketing profiling consent.
        assertTrue(user().getConsensoMarketingProfilazioneApp());
    }

    /**
     * Opens the password dialog from the data screen, fills the current password and the new one
     * twice, then sends it with textView181. Each call opens its own dialog, so it can be repeated
     * after an error.
     */
    private static void changePassword(HomePage_Activity home, String old, String fresh) {
        shown(home, ModProfFragment.class).findViewById(R.id.textView91).performClick();
        View dialog = alert().getCustomView();
        type(dialog, R.id.input_Vecchia_Password, old);
        type(dialog, R.id.input_Nuova_Password, fresh);
        type(dialog, R.id.input_Nuova_Conferma_Password, fresh);
        dialog.findViewById(R.id.textView181).performClick();
    }

    @Test
    public void aUserChangesTheirPasswordEvenWithAnExpiredSession() {
        String email = email();
        HomePage_Activity home = userAtHome(email);
        profile(home).findViewById(R.id.ln_i_miei_dati).performClick();
        changePassword(home, "Sbagliata1", "Nuova2027");
        // A wrong current password is refused with the server's message.
        assertEquals("La password attuale non è corretta", confirmAlert());

        // Replaces the stored access token with a value the server never issued, so the next
        // request starts with a token the server will not accept.
        Costanti.staticBeans.accessToken = "scaduto";
        changePassword(home, PWD, "Nuova2027");
        // The change must still succeed even though the request began with that access token.
        assertEquals("Password aggiornata", confirmAlert());

        home.onBackPressed();
        shown(home, ProfiloFragment.class).findViewById(R.id.ln_logout).performClick();
        Login_Activity login = open(Login_Activity.class, nextActivity(home));
        // Logging in with the new password proves that the server saved it.
        logIn(login, email, "Nuova2027");
        open(HomePage_Activity.class, nextActivity(login));
    }

    @Test
    public void otherInformationIsSavedOnlyWithTheMarketingConsent() {
        HomePage_Activity home = userAtHome(email());
        joinLoyalty(home);
        profile(home).findViewById(R.id.ctr_completaProfilo).performClick();
        View form = shown(home, AltreInformazioniProfiloFragment.class);
        type(form, R.id.input_indirizzo, "Via Roma 1");
        // The first save has an address but no marketing consent (checkBox6 unchecked).
        form.findViewById(R.id.btConferma).performClick();
        withText(alert().getCustomView(), "Torna alla home").performClick();
        shown(home, HomeFragment.class);
        // Without the consent, the address is not stored, and the dialog's "Torna alla home"
        // button leads back home.
        assertEquals("", user().getIndirizzo());

        profile(home).findViewById(R.id.ctr_completaProfilo).performClick();
        form = shown(home, AltreInformazioniProfiloFragment.class);
        type(form, R.id.input_indirizzo, "Via Roma 1");
        type(form, R.id.input_Comune, "Bari");
        // The clicks run in order: three taps on ico_add_family give a household of "3", one tap
        // on ico_add_baby gives "1" child, ctr_no then ctr_si leaves the "yes" answer for pets,
        // and ctr_cane picks the one pet that getAnimaliDomestici then reports as 1.
        for (int id : new int[]{R.id.ico_add_family, R.id.ico_add_family, R.id.ico_add_family, R.id.ico_add_baby, R.id.ctr_no, R.id.ctr_si, R.id.ctr_cane})
            form.findViewById(id).performClick();
        ((CompoundButton) form.findViewById(R.id.SMS)).setChecked(true);
        ((CompoundButton) form.findViewById(R.id.Notifiche)).setChecked(false);
        ((CheckBox) form.findViewById(R.id.checkBox6)).setChecked(true);
        View save = form.findViewById(R.id.btConferma);
        // Waits until the save button has a height, so that it is laid out and can be tapped.
        assertTrue("Salva is out of reach", waitUntil(() -> save.getHeight() > 0));
        form.findViewById(R.id.btConferma).performClick();
        assertEquals("Aggiornamento avvenuto con successo", confirmAlert());
        assertEquals("Via Roma 1", user().getIndirizzo());
        assertEquals("Bari", user().getComune());
        assertEquals("3", user().getNumeroComponentiNucleoFamiliare());
        assertEquals("1", user().getNumeroComponentiNucleoFamiliareBambini());
        assertTrue(user().getPresenzaAnimaliDomestici());
        assertEquals(1, (int) user().getAnimaliDomestici());
        assertTrue(user().getPreferenzaContattoSms());
        assertFalse(user().getPreferenzaContattoPush());
        assertTrue(user().getConsensoMarketingProfilazioneLoyaltyJnext());

        // Saved again, the form keeps the pet that it shows.
        profile(home).findViewById(R.id.ctr_completaProfilo).performClick();
        form = shown(home, AltreInformazioniProfiloFragment.class);
        ((CheckBox) form.findViewById(R.id.checkBox6)).setChecked(true);
        type(form, R.id.input_Provincia, "BA");
        type(form, R.id.input_Cap, "70121");
        type(form, R.id.input_Nazione, "Italia");
        type(form, R.id.input_Nazionalita, "Italiana");
        form.findViewById(R.id.btConferma).performClick();
        assertEquals("Aggiornamento avvenuto con successo", confirmAlert());
        assertEquals(1, (int) user().getAnimaliDomestici());
        // With every field given, pets included, the profile no longer asks to be completed.
        assertEquals(View.GONE, profile(home).findViewById(R.id.ctr_completaProfilo).getVisibility());
    }

    @Test
    public void aUserChangesTheirFavouriteCategoriesUpToThreeAfterALaterLogin() {
        String email = email();
        HomePage_Activity home = userAtHome(email);
        profile(home).findViewById(R.id.ln_logout).performClick();
        open(Login_Activity.class, nextActivity(home));
        // The app starts again; the user, who has chosen categories already, logs straight in.
        Login_Activity login = AppTestSupport.launchToLogin();
        logIn(login, email, PWD);
        home = open(HomePage_Activity.class, nextActivity(login));
        profile(home).findViewById(R.id.ln_categorie).performClick();
        RecyclerView grid = shown(home, CategorieFragment.class).findViewById(R.id.recycle_servizi);
        // Row 0 is already chosen from onboarding, so rows 1 and 2 make three and the tap on row 3
        // is refused with the alert.
        for (int i = 1; i <= 3; i++) row(grid, i).findViewById(R.id.imageView23).performClick();
        assertEquals("Possibile aggiungere solo tre categorie", confirmAlert());
        // Taking away row 0 and then adding row 3 leaves rows 1, 2 and 3 chosen.
        row(grid, 0).findViewById(R.id.imageView23).performClick();
        row(grid, 3).findViewById(R.id.imageView23).performClick();
        shown(home, CategorieFragment.class).findViewById(R.id.textView55).performClick();
        assertEquals("Categorie preferite salvate", confirmAlert());
        // The third saved category, from row 3, must carry code "04", and the count must be
        // exactly three.
        assertTrue(waitUntil(() -> user().getCategorie().size() == 3 && user().getCategorie().get(2).getCodice().equals("04")));
    }

    @Test
    public void aUserDeletesTheirAccountAndCanNoLongerLogIn() {
        String email = email();
        HomePage_Activity home = userAtHome(email);
        profile(home).findViewById(R.id.textView127).performClick();
        View screen = shown(home, DeleteProfiloFragment.class);
        // The label names the user by the first and last name given at sign-up.
        assertTrue(((TextView) screen.findViewById(R.id.label)).getText().toString().contains("Anna Rossi"));
        type(screen, R.id.editTextTextMultiLine, "Non uso più l'app");
        screen.findViewById(R.id.btEliminaAccount).performClick();
        // Deleting the account logs the user out to the login screen, where the alert confirms the
        // deletion.
        Login_Activity login = open(Login_Activity.class, nextActivity(home));
        assertEquals("Account eliminato", confirmAlert());
        logIn(login, email, PWD);
        // The same address and password are then refused at login.
        assertEquals("Email o password non corretti", confirmAlert());
    }

    @Test
    public void aSecondDeviceIsUnlockedWithTheEmailedCodeBeforeGiftCards() {
        String email = email();
        HomePage_Activity home = userAtHome(email);
        profile(home).findViewById(R.id.ln_logout).performClick();
        Login_Activity login = open(Login_Activity.class, nextActivity(home));
        // A different device id in the preferences makes this login come from a second device.
        Engine.getPrefMan().saveString("UUID", "secondo-telefono");
        logIn(login, email, PWD);
        home = open(HomePage_Activity.class, nextActivity(login));
        shown(home, HomeFragment.class);

        altro(home, ROW_GIFT);
        // On the new device the gift-card row opens the unlock screen instead of the list, with
        // the account's email already filled in.
        View unlock = shown(home, sbloccoDispositivoFragment.class);
        assertEquals(email, ((TextView) unlock.findViewById(R.id.input_indirizzo)).getText().toString());
        unlock.findViewById(R.id.textView63).performClick();
        assertEquals("Abbiamo inviato il codice di sblocco a " + email, confirmAlert());
        // Picks a code that is sure to differ from the sent one: if the sent code is "000000" the
        // test types "111111", otherwise "000000".
        type(unlock, R.id.input_codice, "000000".equals(AppTestSupport.backend.sentCode(email)) ? "111111" : "000000");
        unlock.findViewById(R.id.textView66).performClick();
        assertEquals("Codice di sblocco non valido", confirmAlert());
        // The code the backend recorded as sent unlocks the device.
        type(unlock, R.id.input_codice, AppTestSupport.backend.sentCode(email));
        unlock.findViewById(R.id.textView66).performClick();
        assertEquals("Dispositivo sbloccato", confirmAlert());
        shown(home, HomeFragment.class);
        // The unlock turns on the user's gift enablement, so the gift-card row now opens the list.
        assertTrue(user().getAbilitazioni().getGift());

        altro(home, ROW_GIFT);
        shown(home, GiftCardFragment.class);
    }
}
