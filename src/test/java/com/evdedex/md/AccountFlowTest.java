package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.confirmAlert;
import static com.evdedex.md.AppTestSupport.nextActivity;
import static com.evdedex.md.AppTestSupport.open;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.md.app.Activity.Categorie.Categorie_Activity;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Activity.PuntiVendita.PuntoVenditaPreferito_Activity;
import com.evdedex.md.app.Activity.Registrazione.Registrazione_Activity;
import com.evdedex.md.app.Activity.Registrazione.Registrazione_Activity_Loyalty;
import com.evdedex.md.app.Activity.Registrazione.Registrazione_Activity_Thankyou;
import com.evdedex.md.utility.Costanti;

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

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void signUp(Login_Activity login, String email, String password) {
        login.findViewById(R.id.txt_registrati).performClick();
        Registrazione_Activity form = open(Registrazione_Activity.class, nextActivity(login));
        type(form, R.id.input_indirizzo, "Anna");
        type(form, R.id.input_cognome, "Rossi");
        type(form, R.id.input_email, email);
        type(form, R.id.input_emailConferma, email);
        type(form, R.id.input_password, password);
        type(form, R.id.input_confPassword, password);
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        form.findViewById(R.id.textView50).performClick();

        Registrazione_Activity_Loyalty loyalty = open(Registrazione_Activity_Loyalty.class, nextActivity(form));
        loyalty.findViewById(R.id.ctr_non_desidero).performClick();
        loyalty.findViewById(R.id.textView165).performClick();
        open(Registrazione_Activity_Thankyou.class, nextActivity(loyalty));
    }

    private static void logIn(Login_Activity login, String email, String password) {
        type(login, R.id.input_username, email);
        type(login, R.id.input_layout_Password, password);
        login.findViewById(R.id.txt_accedi).performClick();
    }

    private static RecyclerView listWithRows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        assertTrue("no rows in the list", waitUntil(() -> list.getChildCount() > 0));
        return list;
    }

    private static boolean promotionsShown(HomePage_Activity home) {
        ViewPager promotions = home.findViewById(R.id.viewPager);
        return promotions != null && promotions.getAdapter() != null && promotions.getAdapter().getCount() > 0;
    }

    @Test
    public void aNewUserSignsUpLogsInAndIsLedThroughOnboardingToHome() {
        Login_Activity login = AppTestSupport.launchToLogin();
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
        assertEquals("Anna", Costanti.staticBeans.userLoggato.getNome());
        assertTrue("the home page's promotions did not load", waitUntil(() -> promotionsShown(home)));
    }

    @Test
    public void aGuestEntersTheHomePage() {
        Login_Activity login = AppTestSupport.launchToLogin();
        login.findViewById(R.id.txt_ospite).performClick();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(login));
        assertTrue("the home page's promotions did not load", waitUntil(() -> promotionsShown(home)));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Login_Activity login = AppTestSupport.launchToLogin();
        signUp(login, "marco@example.org", "Segreta12");

        logIn(login, "marco@example.org", "Sbagliata99");
        String message = confirmAlert();
        assertTrue(message, message.toLowerCase().contains("password"));
    }
}
