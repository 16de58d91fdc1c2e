package com.evdedex.md;

import static com.evdedex.md.AppTestSupport.confirmAlert;
import static com.evdedex.md.AppTestSupport.nextActivity;
import static com.evdedex.md.AppTestSupport.open;
import static com.evdedex.md.AppTestSupport.texts;
import static com.evdedex.md.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Activity.Main.HomePage_Activity;
import com.evdedex.md.app.ui.puntovendita.PuntoVenditaFragment;
import com.evdedex.md.app.ui.puntovendita.dettaglio.DettaglioPuntoVenditaFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Stores, flyers and shopping lists, from the launcher, against the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFirebaseMessaging.class, StoresAndListsTest.RealTabHost.class, StoresAndListsTest.RealTabSpec.class}, instrumentedPackages = "com.google.firebase.messaging")
public class StoresAndListsTest {

    /** Robolectric's TabHost shadow fakes the tabs (no TabWidget before the view is attached): let the real TabHost run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {}

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {}

    @BeforeClass
    public static void servers() throws Exception {
        AppTestSupport.startServers();
    }

    private static HomePage_Activity guestHome() {
        Login_Activity login = AppTestSupport.launchToLogin();
        login.findViewById(R.id.txt_ospite).performClick();
        return open(HomePage_Activity.class, nextActivity(login));
    }

    /** The fragment that the home screen shows, once it is of the given type. */
    private static <T extends Fragment> T shown(HomePage_Activity home, Class<T> type) {
        Fragment[] f = new Fragment[1];
        assertTrue("not shown: " + type.getSimpleName(), waitUntil(() -> type.isInstance(f[0] = home.getSupportFragmentManager().findFragmentById(R.id.frameContent))
                && f[0].getView() != null));
        return type.cast(f[0]);
    }

    private static RecyclerView rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        assertTrue("no rows in the list", waitUntil(() -> list.getChildCount() > 0));
        return list;
    }

    @Test
    public void aGuestFindsAStoreInTheListAndOpensItsDetail() {
        HomePage_Activity home = guestHome();
        home.findViewById(R.id.tab_volantino).performClick();
        PuntoVenditaFragment stores = shown(home, PuntoVenditaFragment.class);
        ((TextView) stores.getView().findViewById(R.id.customEditText)).setText("napoli");
        RecyclerView list = rows(stores.getView(), R.id.recycle);
        assertEquals(1, list.getAdapter().getItemCount());
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.label_pv_pref)).getText().toString();
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();

        DettaglioPuntoVenditaFragment detail = shown(home, DettaglioPuntoVenditaFragment.class);
        assertEquals(name, ((TextView) detail.getView().findViewById(R.id.nome_locale)).getText().toString());
        System.out.println(texts(detail.getView()));
    }
}
