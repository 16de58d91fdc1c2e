package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.alert;
import static com.evdedex.md.AppTestSupport.backend;
import static com.evdedex.md.AppTestSupport.nextActivity;
import static com.evdedex.md.AppTestSupport.open;
import static com.evdedex.md.AppTestSupport.texts;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.Manager.UtenteManager;
import com.evdedex.md.utility.Costanti;
import com.evdedex.md.utility.Engine;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.MultiFormatOneDReader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

/** The home page, its shortcuts and pop-ups, news, notifications and the special offer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class HomeTest {
    private static final String PASSWORD = "Segreta12";

    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
    }

    @Before
    public void noUserYet() {
        // The app's user subject is static: a user of an earlier test must not reach this one.
        UtenteManager.getSubject().setValue(null);
    }

    // ------------------------------------------------------------------ set-up through the backend

    /** A request to the backend's stand-in, as another client of the gateway; returns the payload. */
    private static JsonObject gateway(String method, String path, String token, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/prod-gateway.example/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(reply.toString(), 1, reply.get("esito").getAsInt());
                return reply.get("payload").isJsonObject() ? reply.getAsJsonObject("payload") : reply;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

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

    /** An account made earlier (on the web site), with a favourite store and categories; returns a session token. */
    private static String account(String email, boolean cardHolder, Object... profile) {
        JsonObject body = json("nome", "Anna", "cognome", "Rossi", "email", email, "password", PASSWORD, "consensoPrivacy", true, "popupMostrato", true,
                "codiceFiscale", "RSSNNA80A41H501X", "consensoPrivacyLoyaltyJnext", cardHolder, "accettazioneRegolamentoLoyaltyJnext", cardHolder);
        JsonObject extra = json(profile);
        for (String k : extra.keySet()) body.add(k, extra.get(k));
        gateway("POST", "auth/signup", null, body);
        JsonObject user = gateway("POST", "auth/login", null, json("email", email, "password", PASSWORD));
        String token = user.get("token").getAsString(), id = user.get("idcustomer").getAsString();
        gateway("POST", "users/" + id + "/preferences/stores", token, json("storeid", "000101"));
        gateway("POST", "users/" + id + "/preferences/categories", token, json("categories", JsonParser.parseString("[\"01\"]")));
        return token;
    }

    private static JsonObject profile(String token) {
        return gateway("GET", "users/" + Costanti.staticBeans.userLoggato.getIdcustomer(), token, null);
    }

    // ------------------------------------------------------------------ driving the app

    private static HomePage_Activity logIn(String email) {
        Login_Activity login = AppTestSupport.launchToLogin();
        ((TextView) login.findViewById(R.id.input_username)).setText(email);
        ((TextView) login.findViewById(R.id.input_layout_Password)).setText(PASSWORD);
        login.findViewById(R.id.txt_accedi).performClick();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(login));
        waitUntil(() -> Costanti.staticBeans.userLoggato != null && shown(home) != null);
        return home;
    }

    private static HomePage_Activity guest() {
        Login_Activity login = AppTestSupport.launchToLogin();
        login.findViewById(R.id.txt_ospite).performClick();
        HomePage_Activity home = open(HomePage_Activity.class, nextActivity(login));
        waitUntil(() -> shown(home) != null);
        return home;
    }

    /** The screen that the home activity shows now. */
    private static Fragment shown(HomePage_Activity home) {
        return Engine.getCurrentFragment(home);
    }

    /** Waits until the home activity shows a screen of the given kind, and returns it. */
    private static <T extends Fragment> T waitFor(HomePage_Activity home, Class<T> type) {
        assertTrue("expected " + type.getSimpleName() + ", got " + shown(home),
                waitUntil(() -> type.isInstance(shown(home)) && shown(home).getView() != null));
        return type.cast(shown(home));
    }

    private static void tap(HomePage_Activity home, int id) {
        shown(home).getView().findViewById(id).performClick();
        waitUntil(() -> true);
    }

    private static void back(HomePage_Activity home) {
        home.getSupportFragmentManager().popBackStack();
        waitUntil(() -> true);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Reads the one-dimensional barcode an image view shows, as a till's scanner would. */
    private static String barcode(ImageView image) {
        assertTrue("no barcode drawn", waitUntil(() -> image.getDrawable() instanceof BitmapDrawable));
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new MultiFormatOneDReader(null).decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError("the barcode can't be read", e);
        }
    }

    private static String arg(Fragment f, String key) {
        return f.getArguments() == null ? null : f.getArguments().getString(key);
    }

    // ------------------------------------------------------------------ 3. Home

    @Test
    public void aCardHolderSeesTheHomePage() {
        account("home1@example.org", true);
        HomePage_Activity home = logIn("home1@example.org");
        View page = waitFor(home, com.evdedex.md.app.ui.home.HomeFragment.class).getView();

        ViewPager promotions = page.findViewById(R.id.viewPager);
        assertTrue("no promotions", waitUntil(() -> promotions.getAdapter() != null && promotions.getAdapter().getCount() == 2));
        ViewGroup strip = page.findViewById(R.id.ln_Scroll_mdwebstore);
        assertTrue("the web store strip stayed empty", waitUntil(() -> strip.getChildCount() == 3) && visible(page, R.id.Scroll_mdwebstore));
        assertTrue("no unread badge", waitUntil(() -> ((ru.nikartm.support.ImageBadgeView) page.findViewById(R.id.ico_nofication)).getBadgeValue() == 1));
        assertEquals("MD Roma Centro", text(page, R.id.nome_locale));
        assertTrue("the barcode icon is hidden", visible(page, R.id.ico_barcode));
        assertTrue("no initiative banner", waitUntil(() -> visible(page, R.id.box_iniziativa)));

        tap(home, R.id.box_iniziativa);
        waitFor(home, com.evdedex.md.app.ui.concorsi.elencoConcorsiFragment.class);
    }
}
