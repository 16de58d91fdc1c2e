/*
 * Starts the app as a device would, with MdApplication from the manifest and Splash_Activity as
 * the launcher, and checks where the start leads. One test sets the installed versionCode to 0, so
 * the splash stops on the mandatory update alert and opens nothing. The other, with no saved
 * session, follows the splash to Login_Activity, prints its screen name and texts, and draws it to
 * a PNG. The servers start once for the class, and running requests are dropped after each test so
 * none runs on into the next.
 */
package com.evdedex.md;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Splash.Splash_Activity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, as a device would run it: MdApplication from the manifest, then the launcher. It
 * prints the screen that the app reaches and its texts, and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFirebaseMessaging.class, instrumentedPackages = "com.google.firebase.messaging")
public class StartAppTest {

    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
    }

    @After
    public void endProcess() {
        AppTestSupport.dropRunningRequests();
    }

    @Test
    public void anOlderVersionIsStoppedByTheMandatoryUpdate() {
        AppTestSupport.createProviders();
        Application app = RuntimeEnvironment.getApplication();
        // Set before the splash is built, because the version check runs during its setup.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        assertEquals("Aggiornamento richiesto", AppTestSupport.alert().getTitleView().getText().toString());
        // No next activity: the update alert leaves the app on the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withNoSavedSessionTheLauncherOpensLogin() throws Exception {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent next = AppTestSupport.nextActivity(splash);
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());

        Login_Activity login = Robolectric.buildActivity(Login_Activity.class, next).setup().get();
        View screen = login.getWindow().getDecorView();
        System.out.println("Screen: " + login.getClass().getSimpleName());
        System.out.println("Texts: " + AppTestSupport.texts(screen));
        // Width and height are kept at least 1 because createBitmap rejects a zero size, which a
        // view that has not been laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist or the write
        // fails; quality 100 is ignored for lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
