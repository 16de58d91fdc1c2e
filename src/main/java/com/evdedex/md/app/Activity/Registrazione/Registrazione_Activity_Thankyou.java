/*
 * Shows the last registration screen, picking its text from the "decisione" int extra. A value of
 * 0 gives the loyalty-accepted message with a reminder line. Any other value, including the
 * default 1 used when the extra is absent, gives the shorter account-only message and an empty
 * info line. Each onCreate also calls FirebaseEvent.logSIGNUPEvent, pads the edge-to-edge layout
 * for the system bars and wires the button to Login_Activity.
 */
package com.evdedex.md.app.Activity.Registrazione;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.evdedex.md.R;
import com.evdedex.md.app.Activity.Login.Login_Activity;
import com.evdedex.md.app.Manager.FirebaseEvent;

public class Registrazione_Activity_Thankyou extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrazione_thankyou);

        TextView btnLogin;
        btnLogin = findViewById(R.id.textView176);
        TextView testoConferma = findViewById(R.id.textView173);
        TextView testoInfo = findViewById(R.id.textView219);


        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Defaulting to 1 means a missing extra shows the loyalty-declined text.
        int decisione = getIntent().getIntExtra("decisione", 1);

        // Runs on every onCreate, so recreating the activity, for example on rotation, calls it
        // again.
        FirebaseEvent.logSIGNUPEvent();

        // Same inset handling as the loyalty screen: status bar height on top, navigation bar
        // height at the bottom, sides kept.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container), (v, windowInsets) -> {
            Insets navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());

            v.setPadding(v.getPaddingLeft(), statusBars.top, v.getPaddingRight(), navigationBars.bottom);

            return windowInsets;
        });


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Login_Activity without finishing this screen, so this activity stays in
                // the back stack beneath it.
                Intent intent = new Intent(Registrazione_Activity_Thankyou.this,        Login_Activity.class);
                startActivity(intent);
            }
        });

        // Only the exact value 0 selects the loyalty text; every other value falls through to the
        // else branch.
        if (decisione == 0) {
            // Loyalty ACCETTATA
            testoConferma.setText("Ti abbiamo inviato una email per\nconfermare i tuoi dati e abilitare il tuo\naccount. A seguire, riceverai un’altra email\ndi conferma iscrizione al programma\nfedeltà Buona Spesa Card.");
            testoInfo.setText("Ricordati di guardare la tua posta elettronica cosi\nda iniziare a utilizzare la tua card e usufruire di\ntanti sconti e vantaggi!");
        } else {
            // Loyalty RIFIUTATA
            testoConferma.setText("Ti abbiamo inviato una email per\nconfermare i tuoi dati e abilitare\nil tuo account.");
            testoInfo.setText("");
        }
    }

    /**
     * The empty override does not call super, so the back button does nothing and the user can
     * leave only through the login button.
     */
    @Override
    public void onBackPressed() {
    }

}
