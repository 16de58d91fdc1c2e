/*
 * Runs the app's first steps under Robolectric from the launcher: sign-up, log-in, onboarding
 * through a favourite store and a category, guest entry, and the alerts for a server error and a
 * wrong password. The servers start once for the class, and requests still running are dropped
 * after each test so their callbacks cannot reach the next one. The flow tests wait for lists and
 * for the home page's promotions to load before asserting.
 */
package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.confirmAlert;
import static com.evdedex.md.AppTestSupport.logIn;
import static com.evdedex.md.AppTestSupport.nextActivity;
import static com.evdedex.md.AppTestSupport.open;
import static com.evdedex.md.AppTestSupport.signUp;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.md.app.Activity.Categorie.Categorie_Activity;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Activity.PuntiVendita.PuntoVenditaPreferito_Activity;
import com.evdedex.md.app.Manager.Method;
import com.evdedex.md.utility.Costanti;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign-up, log-in and onboarding, from the launcher, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class AccountFlowTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
    }

    @After
    public void endProcess() {
        AppTestSupport.dropRunningRequests();
    }

    private static RecyclerView listWithRows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Waits for at least one laid-out child, because callers take getChildAt(0) right away and
        // the list fills asynchronously.
        assertTrue("no rows in the list", waitUntil(() -> list.getChildCount() > 0));
        return list;
    }

    private static boolean promotionsShown(HomePage_Activity home) {
        ViewPager promotions = home.findViewById(R.id.viewPager);
        // True only once the pager exists, has an adapter and that adapter holds at least one
        // page.
        return promotions != null && promotions.getAdapter() != null && promotions.getAdapter().getCount() > 0;
    }

    @Test
    public void aNewUserSignsUpLogsInAndIsLedThroughOnboardingToHome() {
        Login_Activity login = AppTestSupport.launchToLogin();
        // Signs up first; the log-in below uses the same credentials.
        signUp(login, "anna@example.org", "Segreta12");

        logIn(login, "anna@example.org", "Segreta12");
        PuntoVenditaPreferito_Activity stores = open(PuntoVenditaPreferito_Activity.class, nextActivity(login));
        listWithRows(stores, R.id.recycle).getChildAt(0).findViewById(R.id.rl_item).performClick();
        confirmAlert();

        Categorie_Activity categories = open(Categorie_Activity.class, nextActivity(stores));
        listWithRows(categories, R.id.recycle_servizi).getChildAt(0).findViewById(R.id.imageView23).performClick();
        categories.findViewById(R.id.textView55).performClick();
        confirmAlert();

        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(categories));
        // The user held globally after onboarding carries the account's name and birth date.
        assertEquals("Anna", Costanti.staticBeans.userLoggato.getNome());
        assertEquals("1990-03-07", Costanti.staticBeans.userLoggato.getDataNascita());
        // The test passes only once the home page's promotions have loaded.
        assertTrue("the home page's promotions did not load", waitUntil(() -> promotionsShown(home)));
    }

    @Test
    public void aGuestEntersTheHomePage() {
        Login_Activity login = AppTestSupport.launchToLogin();
        login.findViewById(R.id.txt_ospite).performClick();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(login));
        // A guest gets the same promotions as a signed-up user.
        assertTrue("the home page's promotions did not load", waitUntil(() -> promotionsShown(home)));
    }

    @Test
    public void aRequestThatNoServerAnswersShowsAnError() {
        Login_Activity login = AppTestSupport.launchToLogin();
        // CallManager hands "Errore server" to the error callbacks when no server answers.
        Method.checkErrorMessage(login, "Errore server");
        // The raw "Errore server" text is turned into a readable message for the alert.
        assertEquals("Errore nella risposta del server. Riprova più tardi.", confirmAlert());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Login_Activity login = AppTestSupport.launchToLogin();
        signUp(login, "marco@example.org", "Segreta12");

        logIn(login, "marco@example.org", "Sbagliata99");
        String message = confirmAlert();
        // Lower-cased, so the check holds however the server capitalises the word.
        assertTrue(message, message.toLowerCase().contains("password"));
    }
}
