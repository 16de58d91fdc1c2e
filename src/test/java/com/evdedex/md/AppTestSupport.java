/*
 * Shared helpers for Robolectric tests that drive the app the way a user would. startServers runs
 * two local HTTP servers once per JVM and publishes their ports as system properties.
 * createProviders resets the app's static state and rebuilds what a new process would have.
 * launchToLogin, open and nextActivity then walk from the splash screen through each activity the
 * previous one starts. waitUntil is the single polling loop that every other helper waits with; it
 * idles the main looper so callbacks posted by network replies run. Tests call startServers before
 * the application exists, createProviders (directly or through launchToLogin) at the start of each
 * test, and dropRunningRequests after it.
 */
package com.evdedex.md;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evdedex.md.stub.BackendStub;
import com.melrerel.stub.MelrerelServerStub;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Registrazione.Registrazione_Activity;
import com.evdedex.md.app.Activity.Registrazione.Registrazione_Activity_Loyalty;
import com.evdedex.md.app.Activity.Registrazione.Registrazione_Activity_Thankyou;
import com.evdedex.md.app.Activity.Splash.Splash_Activity;
import com.evdedex.md.app.Manager.Singleton;
import com.evdedex.md.utility.Costanti;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the two stand-in servers once and points the app and its push SDK at them. */
public final class AppTestSupport {
    /**
     * Static, so every test class in the JVM reuses the same server. It is null until startServers
     * first runs, and tests read its port to build request URLs.
     */
    public static BackendStub backend;
    public static MelrerelServerStub sdkServer;

    private AppTestSupport() {}

    /** Call from @BeforeClass, before Robolectric creates MdApplication. */
    public static synchronized void startServers() throws IOException {
        // Port 0 lets the system pick a free port. The null check makes later calls from other
        // test classes reuse the servers already running.
        if (backend == null) {
            backend = BackendStub.start(0);
            sdkServer = MelrerelServerStub.start(0);
        }
        // The properties are set on every call, even when the servers already exist, so a class
        // that runs after another still sees the URLs.
        System.setProperty("md.backend.url", "http://127.0.0.1:" + backend.port());
        System.setProperty("melrerel.server.url", "http://127.0.0.1:" + sdkServer.port());
    }

    /** Runs the main looper while the app's requests go to the servers, until the condition holds. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // Polls at most 500 times with a 20 ms sleep between tries, so a condition that never
        // holds gives up after about ten seconds plus the looper work. The final check decides the
        // result.
        for (int i = 0; i < 500; i++) {
            // Idling first runs the main-thread callbacks that replies from background network
            // threads have posted. Those callbacks are usually what makes the condition change.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller's thread still sees it, then stops
                // waiting with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Drops the requests still running: they would answer into the next test (the queue is static). */
    public static void dropRunningRequests() {
        // The predicate accepts every request, so the whole shared queue is cancelled whatever the
        // tag.
        Singleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().cancelAll(request -> true);
    }

    /** The next activity that the given one starts, waiting for the requests before it. */
    public static Intent nextActivity(Activity activity) {
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // consumes the intent, so it must be stored on the first non-null read; if none arrives in
        // time, null is returned.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Creates the content providers of the manifest, as the device does when the app's process
     * starts (Robolectric leaves that out). Call at the start of each test.
     */
    public static void createProviders() {
        // Robolectric keeps the app's static state from the test before: empty it, as a new
        // process has it.
        Costanti.staticBeans.userLoggato = null;
        Costanti.staticBeans.userOspite = null;
        com.evdedex.md.app.Manager.UtenteManager.getSubject().setValue(null);
        Costanti.arrayList.newListLocali.clear();
        Costanti.arrayList.elencoCategorie.clear();
        Costanti.arrayList.elencoListaSpesa = null;
        try {
            Application app = RuntimeEnvironment.getApplication();
            // A device's WebView sets up the cookie sync manager for the app; Robolectric's does not.
            CookieSyncManager.createInstance(app);
            // A device names the app's default process after its package; Robolectric leaves it
            // empty, and WorkManager then ignores the app's work as a secondary process's.
            app.getApplicationInfo().processName = app.getPackageName();
            // GET_PROVIDERS fills info.providers from the manifest. Each provider is instantiated
            // by its class name and attached under its authority, so a name that does not resolve
            // to a ContentProvider subclass fails the test.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // Reflection and package lookup failures become an AssertionError, so the test fails
            // without this method declaring checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The launcher, as a device starts it, up to the login screen that it opens. */
    public static Login_Activity launchToLogin() {
        // Runs before the splash activity is built, so the splash starts from the emptied static
        // state with its providers in place.
        createProviders();
        // The user allows what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA);
        // setup drives the splash through create, start and resume. nextActivity then waits,
        // through any requests the splash makes, for the intent it starts.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        return open(Login_Activity.class, nextActivity(splash));
    }

    /** Opens the activity that an intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails, printing the intent and its extras, in three cases: nothing was started in time
        // (null), the intent has no explicit component, or it names a different class. A wrong
        // screen is therefore reported instead of an unrelated activity being built.
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent + " " + (intent == null ? "" : intent.getExtras()));
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's alert that is showing now, waiting for it. */
    public static MaterialDialog alert() {
        // The result of waitUntil is ignored, so after the timeout the latest dialog is returned
        // whatever its state.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Confirms the alert that is showing, and returns its message. */
    public static String confirmAlert() {
        MaterialDialog dialog = alert();
        // The message is read before the click, because the positive action may dismiss the
        // dialog.
        String message = dialog.getContentView().getText().toString();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Runs whatever the confirm button posted, such as the next fragment or activity starting.
        ShadowLooper.idleMainLooper();
        return message;
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view is skipped together with all its children, so only what the user
        // sees is collected. TextViews with empty text are skipped too.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first recursion keeps the children's order, so the list follows the layout
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Writes straight into the view, so text watchers run but no focus or keyboard events happen.
     * The id must name a TextView or a subclass of it in that activity.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Signs up through the two registration screens (no loyalty card), up to the thank-you screen. */
    public static void signUp(Login_Activity login, String email, String password) {
        login.findViewById(R.id.txt_registrati).performClick();
        Registrazione_Activity form = open(Registrazione_Activity.class, nextActivity(login));
        type(form, R.id.input_indirizzo, "Anna");
        type(form, R.id.input_cognome, "Rossi");
        type(form, R.id.input_email, email);
        type(form, R.id.input_emailConferma, email);
        type(form, R.id.input_password, password);
        type(form, R.id.input_confPassword, password);
        type(form, R.id.value_data_nascita, "07/03/1990"); // as the date picker writes it
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        // Submits the filled form. open below then requires that the loyalty screen is the next
        // activity started.
        form.findViewById(R.id.textView50).performClick();

        Registrazione_Activity_Loyalty loyalty = open(Registrazione_Activity_Loyalty.class, nextActivity(form));
        // Chooses no loyalty card and continues. The thank-you screen must be started next, or
        // open fails the test.
        loyalty.findViewById(R.id.ctr_non_desidero).performClick();
        loyalty.findViewById(R.id.textView165).performClick();
        open(Registrazione_Activity_Thankyou.class, nextActivity(loyalty));
    }

    /**
     * Only fills in and submits the form; the caller waits for the reply itself. The password goes
     * into the view with id input_layout_Password, which must be a TextView for the cast in type.
     */
    public static void logIn(Login_Activity login, String email, String password) {
        type(login, R.id.input_username, email);
        type(login, R.id.input_layout_Password, password);
        login.findViewById(R.id.txt_accedi).performClick();
    }
}
