/*
 * Builds and shows the app's modal dialogs through static helpers, mostly with the MaterialDialog
 * builder and once with an AppCompat AlertDialog. Each helper configures one dialog from the
 * Context or Activity it receives, shows it, and reports the user's choice through the
 * VolleyCallback interface declared at the end. onSuccess carries either a result string (a chosen
 * label, a dial prefix or an old/new password pair) or an empty string, and onError marks the
 * cancel or close path. No state is shared between calls, because each dialog's views are captured
 * only by its own listeners. Several helpers wrap their setup in a try block, so an exception
 * raised while building those dialogs is printed rather than thrown.
 */
package com.evdedex.md.app.Manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdedex.md.R;

/**
 * The class has only static methods and no fields, so every call builds an independent dialog.
 */
public class Alert {
    /**
     * The update prompt is not cancelable and has a single button, so back presses and outside
     * taps cannot close it.
     */
    public static void AlertAggiornamentoPlayStore(Context c) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(c)
                .title("Aggiornamento richiesto")
                .content("E' disponibile una nuova versione dell'applicazione")
                .positiveText("Aggiorna")
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    // The package name is read from the application context, so the link always
                    // points at this app's own listing, whichever Activity was passed in.
                    try {
                        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getApplicationContext().getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // This runs when no installed app handles the store scheme, and it opens
                        // the same listing as a web page instead. If this second start also fails,
                        // nothing here catches the exception.
                        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + c.getApplicationContext().getPackageName())));
                    }
                })
                .positiveColor(c.getResources().getColor(R.color.cl_blu));

// Mostrare direttamente il dialogo
        builder.show();
    }
    /**
     * Shows a centred, non-cancelable error message with a Chiudi button and no callback. A null
     * activity shows nothing, and no other activity state is checked.
     */
    public static void PopUP_Errore(Activity activity, String testo) {
        if (activity != null) {
            MaterialDialog.Builder Errore = new MaterialDialog.Builder(activity)
                    .content(testo)
                    .cancelable(false)
                    .titleGravity(GravityEnum.CENTER)
                    .contentGravity(GravityEnum.CENTER)
                    .btnStackedGravity(GravityEnum.CENTER)
                    .backgroundColor(activity.getResources().getColor(R.color.cl_bianco))
                    .contentColor(activity.getResources().getColor(R.color.cl_nero))
                    .positiveColor(activity.getResources().getColor(R.color.cl_blu))
                    .positiveText("Chiudi")
                    .onPositive((dialog, which) -> {
                        dialog.dismiss(); // Chiudi il dialogo quando il pulsante "Chiudi" è premuto
                    });

            Errore.show(); // Mostra il dialogo
        }
    }
    /**
     * Returns true only for a live Activity. A null or non-Activity context, such as the
     * application context, fails the instanceof test, and an Activity that is finishing or
     * destroyed is rejected because a dialog needs a live Activity window to attach to.
     */
    public static boolean canShowDialog(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }

        Activity activity = (Activity) context;

        // L'activity non deve essere in chiusura né distrutta
        return !activity.isFinishing() && !activity.isDestroyed();
    }
    /**
     * Shows the same dialog as the two-argument overload, but guarded by canShowDialog, and it
     * reports the Chiudi press with onSuccess(""). This lets the caller continue only after the
     * user has closed the error.
     */
    public static void PopUP_Errore(Activity activity, String testo, VolleyCallback callback) {
        if (canShowDialog(activity)) {
            MaterialDialog.Builder Errore = new MaterialDialog.Builder(activity)
                    .content(testo)
                    .cancelable(false)
                    .titleGravity(GravityEnum.CENTER)
                    .contentGravity(GravityEnum.CENTER)
                    .btnStackedGravity(GravityEnum.CENTER)
                    .backgroundColor(activity.getResources().getColor(R.color.cl_bianco))
                    .contentColor(activity.getResources().getColor(R.color.cl_nero))
                    .positiveColor(activity.getResources().getColor(R.color.cl_blu))
                    .positiveText("Chiudi")
                    .onPositive((dialog, which) -> {
                        // The callback runs before dismiss, so code in onSuccess still finds this
                        // dialog on screen.
                        callback.onSuccess("");
                        dialog.dismiss(); // Chiudi il dialogo quando il pulsante "Chiudi" è premuto
                    });

            Errore.show();
        }
    }

    /**
     * Returns the chosen label as soon as a radio button is checked, with no confirm step. Because
     * the dialog is cancelable, the user can also leave with back or an outside tap, and then the
     * callback is never called.
     */
    public  static void AlertSceltaSessoPersonalizzato(Context context, VolleyCallback callback) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_scelta_sesso, false)
                    .backgroundColor(context.getResources().getColor(android.R.color.transparent)) // Trasparenza solo per i bordi
                    .cancelable(true);

            // The dialog is built instead of shown straight away, so its inflated custom view can
            // be searched for the radio group.
            MaterialDialog dialog = builder.build();

            View customView = dialog.getCustomView();
            RadioGroup radioGroupSesso = customView.findViewById(R.id.radioGroupSesso);

            dialog.show();

            radioGroupSesso.setOnCheckedChangeListener((group, checkedId) -> {
                // An id outside the three known buttons, including -1 when the group's check is
                // cleared, leaves the label empty, so callers can receive "".
                String sceltaSesso = "";
                if (checkedId == R.id.rbMaschio) {
                    sceltaSesso = "Maschio";
                } else if (checkedId == R.id.rbFemmina) {
                    sceltaSesso = "Femmina";
                } else if (checkedId == R.id.rbNonRispondo) {
                    sceltaSesso = "Preferisco non rispondere";
                }

                callback.onSuccess(sceltaSesso);
                dialog.dismiss(); // Chiudi il dialogo quando un'opzione è selezionata
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a non-cancelable intro dialog with two exits: the close icon reports onError and the
     * main text button reports onSuccess, each with an empty string.
     */
    public  static void AlertParlaciDiTe(Activity activity, VolleyCallback callback) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .customView(R.layout.layout_parlaci_di_te, false)
                    .backgroundColor(activity.getResources().getColor(android.R.color.transparent)) // Trasparenza solo per i bordi
                    .cancelable(false);

            MaterialDialog materialDialog = builder.build();

            // The window background is replaced after build and before show. Since the builder's
            // own background colour is transparent, this rounded drawable gives the dialog its
            // visible shape.
            materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);

            View customView = materialDialog.getCustomView();


            materialDialog.show();

            // The views are found by generic ids, so this method relies on the layout keeping
            // exactly these ids for its close icon and main button.
            ImageView chiudi = customView.findViewById(R.id.imageView136);
            TextView inizia = customView.findViewById(R.id.textView181);

            chiudi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Close reports before dismissing, while the main button below dismisses
                    // first. A caller that opens another dialog from onSuccess therefore does so
                    // after this one has closed.
                    callback.onError("");
                    materialDialog.dismiss();
                }
            });

            inizia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.dismiss();
                    callback.onSuccess("");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the same two-exit flow as AlertParlaciDiTe but on a different layout, which must use
     * the same close and main-button ids.
     */
    public  static void AlertConsensoAltreInfo(Activity activity, VolleyCallback callback) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .customView(R.layout.layout_spiacenti, false)
                    .backgroundColor(activity.getResources().getColor(android.R.color.transparent)) // Trasparenza solo per i bordi
                    .cancelable(false);

            MaterialDialog materialDialog = builder.build();

            // As in the other custom dialogs, the rounded drawable must be set on the built
            // dialog's window before show.
            materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);

            View customView = materialDialog.getCustomView();


            materialDialog.show();

            ImageView chiudi = customView.findViewById(R.id.imageView136);
            TextView inizia = customView.findViewById(R.id.textView181);

            chiudi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    callback.onError("");
                    materialDialog.dismiss();
                }
            });

            inizia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.dismiss();
                    callback.onSuccess("");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a non-cancelable confirmation from the loyalty unsubscribe layout with three exits,
     * and only two of them report a result.
     */
    public  static void AlertDisiscrizioneLoyalty(Activity activity, VolleyCallback callback) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .customView(R.layout.layout_disiscrizione_loyalty, false)
                    .backgroundColor(activity.getResources().getColor(android.R.color.transparent)) // Trasparenza solo per i bordi
                    .cancelable(false);

            MaterialDialog materialDialog = builder.build();

            materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);

            View customView = materialDialog.getCustomView();


            materialDialog.show();

            ImageView chiudi = customView.findViewById(R.id.imageView136);
            TextView anulla = customView.findViewById(R.id.textView181);
            TextView ok = customView.findViewById(R.id.textView213);

            // textView181 is the dialog's main button (as in the other dialogs): it confirms the
            // unsubscription with onSuccess; textView213 cancels with onError.
            anulla.setOnClickListener(view -> {
                materialDialog.dismiss();
                callback.onSuccess("");
            });

            ok.setOnClickListener(view -> {
                materialDialog.dismiss();
                callback.onError("");

            });
            // The close icon calls neither callback method, so a caller waiting for onSuccess or
            // onError gets nothing on this path.
            chiudi.setOnClickListener(view -> materialDialog.dismiss());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects an old and a new password in a non-cancelable dialog. Save stays disabled until the
     * new password passes every rule and matches the confirmation, and then the result goes to
     * onSuccess as one joined string.
     */
    public  static void AlertCambioPassword(Context context, VolleyCallback callback) {
        try {


            MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .customView(R.layout.layout_cambio_password, false)
                    .backgroundColor(context.getResources().getColor(android.R.color.transparent)) // Trasparenza solo per i bordi
                    .cancelable(false);

            MaterialDialog materialDialog = builder.build();

            materialDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);

            View customView = materialDialog.getCustomView();

            materialDialog.show();

            // Only the new and confirmation fields are validated and have visibility toggles. The
            // old password is passed on exactly as typed, even when empty.
            EditText vecchia_password = customView.findViewById(R.id.input_Vecchia_Password);
            EditText nuova_password = customView.findViewById(R.id.input_Nuova_Password);
            EditText conferma_password = customView.findViewById(R.id.input_Nuova_Conferma_Password);

            ImageView occhio_new_pwd = customView.findViewById(R.id.imageView150);
            ImageView occhio_conf_pwd = customView.findViewById(R.id.imageView149);
            ImageView chiudi = customView.findViewById(R.id.imageView136);
            ImageView campo_1_img = customView.findViewById(R.id.check_pwd_1);
            ImageView campo_2_img = customView.findViewById(R.id.check_pwd_2);
            ImageView campo_3_img = customView.findViewById(R.id.check_pwd_3);
            ImageView campo_4_img = customView.findViewById(R.id.check_pwd_4);

            TextView salva = customView.findViewById(R.id.textView181);

            // Save starts disabled and half transparent because validation first runs on a text
            // change. Without this, an untouched form could be submitted.
            salva.setEnabled(false);
            salva.setAlpha(0.5f);

            occhio_new_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The check compares against the shared PasswordTransformationMethod instance.
                    // Masked text is revealed and the icon switches to pwd_show, and any other
                    // state is masked again, so the first tap depends on the transformation the
                    // layout gives the field.
                    if (nuova_password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                        occhio_new_pwd.setImageDrawable(context.getResources().getDrawable(R.drawable.pwd_show));
                        nuova_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        occhio_new_pwd.setImageDrawable(context.getResources().getDrawable(R.drawable.pwd_hide));
                        nuova_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            });

            occhio_conf_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This toggle works the same way as the one above, but for the confirmation
                    // field and its own eye icon.
                    if (conferma_password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                        occhio_conf_pwd.setImageDrawable(context.getResources().getDrawable(R.drawable.pwd_show));
                        conferma_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        occhio_conf_pwd.setImageDrawable(context.getResources().getDrawable(R.drawable.pwd_hide));
                        conferma_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            });

            // Funzione per controllare le regole della password
            final Runnable validatePassword = () -> {
                String pwd1 = nuova_password.getText().toString();
                String pwd2 = conferma_password.getText().toString();

                boolean campo1Valido = pwd1.matches(".*[A-Z].*"); // Contiene almeno una maiuscola
                boolean campo2Valido = pwd1.matches(".*[A-Za-z].*") && pwd1.matches(".*[0-9].*"); // Contiene lettere e numeri
                boolean campo3Valido = pwd1.length() >= 8; // Almeno 8 caratteri
                boolean campo4Valido = !pwd1.matches(".*[^A-Za-z0-9].*"); // Contiene solo lettere e numeri

                // The icons show only the four rules on the new password. The match with the
                // confirmation affects only the save button, so all four ticks can show while save
                // stays disabled.
                boolean passwordValida = campo1Valido && campo2Valido && campo3Valido && campo4Valido && pwd1.equals(pwd2) && !pwd1.isEmpty();

                // Aggiorna le immagini
                campo_1_img.setImageResource(campo1Valido ? R.mipmap.complete_ico : R.mipmap.button_delete);
                campo_2_img.setImageResource(campo2Valido ? R.mipmap.complete_ico : R.mipmap.button_delete);
                campo_3_img.setImageResource(campo3Valido ? R.mipmap.complete_ico : R.mipmap.button_delete);
                campo_4_img.setImageResource(campo4Valido ? R.mipmap.complete_ico : R.mipmap.button_delete);

                salva.setEnabled(passwordValida);
                salva.setAlpha(passwordValida ? 1.0f : 0.5f);
            };

            // Listener per validare le password in tempo reale
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    validatePassword.run();
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            };

            nuova_password.addTextChangedListener(textWatcher);
            conferma_password.addTextChangedListener(textWatcher);

            // Cliccando su "Salva", restituisco i dati tramite callback
            salva.setOnClickListener(view -> {
                String newPassword = nuova_password.getText().toString();
                // The old and new passwords are joined with "-|-", so old "Old1pass" and new
                // "Abc12345" give "Old1pass-|-Abc12345". The new part never contains the
                // separator, because rule four allows only letters and digits.
                String dati_della_callback = vecchia_password.getText().toString() + "-|-" + newPassword;
                callback.onSuccess(dati_della_callback);
                materialDialog.dismiss();
            });

            // Close only dismisses, so a cancelled change reports nothing to the caller.
            chiudi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialDialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lets the user pick a country from a fixed list and returns only its dial prefix through
     * onSuccess.
     */
    public static void AlertPrefissoTelefonico(Context context, String title, VolleyCallback callback) {
        try {
            // Each entry must keep the "Name (+code)" form, because the prefix is cut out from
            // between the parentheses. Canada and Stati Uniti both yield "+1".
            final String[] paesi = {
                    "Afghanistan (+93)", "Albania (+355)", "Algeria (+213)", "Andorra (+376)", "Argentina (+54)",
                    "Australia (+61)", "Austria (+43)", "Belgio (+32)", "Brasile (+55)", "Bulgaria (+359)",
                    "Canada (+1)", "Cina (+86)", "Croazia (+385)", "Danimarca (+45)", "Egitto (+20)",
                    "Finlandia (+358)", "Francia (+33)", "Germania (+49)", "Grecia (+30)", "India (+91)",
                    "Irlanda (+353)", "Italia (+39)", "Giappone (+81)", "Messico (+52)", "Norvegia (+47)",
                    "Paesi Bassi (+31)", "Polonia (+48)", "Portogallo (+351)", "Regno Unito (+44)",
                    "Russia (+7)", "Spagna (+34)", "Svezia (+46)", "Svizzera (+41)", "Stati Uniti (+1)"
            };

            View customView = LayoutInflater.from(context).inflate(R.layout.dialog_lista_paesi, null);
            ListView listView = customView.findViewById(R.id.listPaesi);

            // The adapter and the click handler index the same array, so a list position maps
            // directly to its entry.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, paesi);
            listView.setAdapter(adapter);

            // An empty title falls back to the default text. A null title throws here and is
            // printed by the catch below, so no dialog appears.
            String titolo = title.isEmpty() ? "Seleziona Paese" : title;

            // The negative button dismisses without calling back. Because the dialog isn't
            // cancelable, a row tap or Annulla is the only way the user can leave.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(titolo)
                    .setView(customView)
                    .setCancelable(false)
                    .setNegativeButton("Annulla", (dialogInterface, i) -> dialogInterface.dismiss())
                    .create();

            listView.setOnItemClickListener((parent, view, position, id) -> {
                String selected = paesi[position];
                // For example, "Italia (+39)" has '(' at index 7 and ')' at index 11, so
                // substring(8, 11) gives "+39", with the plus sign kept.
                int start = selected.indexOf("(") + 1;
                int end = selected.indexOf(")");
                String prefisso = selected.substring(start, end);
                callback.onSuccess(prefisso);
                dialog.dismiss();
            });

            // The dialog is shown only after the row listener that captures it has been attached.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable message with one button that reports onSuccess(""). Java selects this
     * Context overload only when the argument's static type is not Activity; an Activity-typed
     * argument picks the Activity overload with the same parameters.
     */
    public static void AlertComunicazione(Context context, String title, String content, String ok, VolleyCallback callback) {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .content(content);

            // Aggiungi il titolo solo se non è vuoto
            if (!title.isEmpty()) {
                builder.title(title)
                        .titleColor(context.getResources().getColor(R.color.cl_blu));
            }

            // The remaining settings are chained on the same builder whether or not a title was
            // added, and show is called at the end of the chain.
            builder.backgroundColor(context.getResources().getColor(R.color.cl_bianco))
                    .contentColor(context.getResources().getColor(R.color.cl_nero))
                    .cancelable(false)
                    .positiveText(ok)
                    .titleGravity(GravityEnum.CENTER)
                    .contentGravity(GravityEnum.CENTER)
                    .btnStackedGravity(GravityEnum.CENTER)
                    .onPositive((dialog, which) -> {
                        callback.onSuccess("");
                        dialog.dismiss();
                    })
                    .positiveColor(context.getResources().getColor(R.color.cl_blu))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In this two-button variant, the negative text reports onError and the positive reports
     * onSuccess, each before dismissing. It has no try block, so a null title throws straight to
     * the caller.
     */
    public static void AlertComunicazione(Activity activity, String title, String content, String ok, String annulla, VolleyCallback callback) {

        MaterialDialog.Builder POPUP_Alert_Comunicazione = new MaterialDialog.Builder(activity)
                .content(content);

// Aggiungi il titolo solo se non è vuoto
        if (!title.isEmpty()) {
            POPUP_Alert_Comunicazione.title(title)
                    .titleColor(activity.getResources().getColor(R.color.cl_blu));
        }

        POPUP_Alert_Comunicazione.backgroundColor(activity.getResources().getColor(R.color.cl_bianco))
                .contentColor(activity.getResources().getColor(R.color.cl_nero))
                .positiveText(ok)
                .negativeText(annulla)
                .cancelable(false)
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .btnStackedGravity(GravityEnum.CENTER)
                .onNegative((dialog, which) -> {
                    callback.onError("");
                    dialog.dismiss(); // Chiudi il dialogo
                })
                .onPositive((dialog, which) -> {
                    callback.onSuccess("");
                    dialog.dismiss(); // Chiudi il dialogo
                })
                .positiveColor(activity.getResources().getColor(R.color.cl_blu))
                .positiveColor(activity.getResources().getColor(R.color.cl_rosso))
                .show();}

    /**
     * One-button Activity variant without exception handling. Since the dialog cannot be
     * cancelled, its button is the only way the user can close it, and that press reports
     * onSuccess("").
     */
    public static void AlertComunicazione(Activity activity, String title, String content, String ok, VolleyCallback callback) {
        MaterialDialog.Builder criticita = new MaterialDialog.Builder(activity)
                .content(content);

// Aggiungi il titolo solo se non è vuoto
        if (!title.isEmpty()) {
            criticita.title(title)
                    .titleColor(activity.getResources().getColor(R.color.cl_blu));
        }

        criticita.backgroundColor(activity.getResources().getColor(R.color.cl_bianco))
                .contentColor(activity.getResources().getColor(R.color.cl_nero))
                .positiveText(ok)
                .titleGravity(GravityEnum.CENTER)
                .cancelable(false)
                .contentGravity(GravityEnum.CENTER)
                .btnStackedGravity(GravityEnum.CENTER)
                .onPositive((dialog, which) -> {
                    callback.onSuccess("");
                    dialog.dismiss(); // Chiudi il dialogo
                })
                .positiveColor(activity.getResources().getColor(R.color.cl_blu))
                .show();

    }

    /**
     * Shows a message with no callback. Cancelable is not set, so the builder's default applies
     * and the dialog may close without a button press.
     */
    public  static void AlertComunicazione(Context context, String title, String content, String ok) {
        MaterialDialog.Builder criticita = new MaterialDialog.Builder(context)
                .content(content);

// Aggiungi il titolo solo se non è vuoto
        if (!title.isEmpty()) {
            criticita.title(title)
                    .titleColor(context.getResources().getColor(R.color.cl_blu));
        }

        criticita.backgroundColor(context.getResources().getColor(R.color.cl_bianco))
                .contentColor(context.getResources().getColor(R.color.cl_nero))
                .positiveText(ok)
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .btnStackedGravity(GravityEnum.CENTER)
                .onPositive((dialog, which) -> dialog.dismiss()) // Chiudi il dialogo quando il pulsante è premuto
                .positiveColor(context.getResources().getColor(R.color.cl_blu))
                .show();

    }

    /**
     * Shows a minimal message with no title and no callback, and a null activity shows nothing.
     */
    public  static void AlertComunicazione(Activity activity, String content, String ok) {
        // Verifica se l'activity è valida
        if (activity != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                    .content(content)
                    .backgroundColor(activity.getResources().getColor(R.color.cl_bianco))
                    .contentColor(activity.getResources().getColor(R.color.cl_nero))
                    .titleGravity(GravityEnum.CENTER)
                    .contentGravity(GravityEnum.CENTER)
                    .btnStackedGravity(GravityEnum.CENTER)
                    .itemsGravity(GravityEnum.CENTER)
                    .buttonsGravity(GravityEnum.CENTER)
                    .positiveText(ok)
                    .positiveColor(activity.getResources().getColor(R.color.cl_blu))
                    .onPositive((dialog, which) -> dialog.dismiss()); // Chiudi il dialogo quando il pulsante è premuto

            builder.show(); // Mostra il dialogo
        }
    }


    /**
     * Both methods have empty default bodies, so an implementer overrides only the outcome it
     * needs and any other result is ignored. Every helper here passes an empty string, except the
     * sex choice, the dial prefix and the password pair.
     */
    public interface VolleyCallback{
        default void onSuccess(String result){

        }
        default void onError(String result){

        }

    }

}
