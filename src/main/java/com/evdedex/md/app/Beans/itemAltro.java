/*
 * Holds one menu entry: a display name, an image resource id, and either a Fragment to open or a
 * link, plus flags for whether the user may use it and whether login or loyalty is required. All
 * values come from the constructor, and afterwards only the link and the enabled flag can change.
 */
package com.evdedex.md.app.Beans;

import androidx.fragment.app.Fragment;

public class itemAltro {
        private String Nome;
        private boolean utenteAbilitato;
        private Fragment fragmentToOpen;
        private int immagine;
        private boolean loginObbligatorio;
        private boolean loyaltyObbligatoria;
        private String link;

        /**
         * Parameter order differs from field order. The image int comes before the name, and the
         * link sits between the login and loyalty flags, so positional callers must follow this
         * order exactly.
         */
        public itemAltro(boolean utenteAbilitato, int immagine, String nome, Fragment fragmentToOpen, boolean loginObbligatorio,String link,boolean loyaltyObbligatoria) {
            this.utenteAbilitato = utenteAbilitato;
            this.immagine = immagine;
            this.Nome = nome;
            this.fragmentToOpen = fragmentToOpen;
            this.loginObbligatorio = loginObbligatorio;
            this.link=link;this.loyaltyObbligatoria=loyaltyObbligatoria;
        }

        public Fragment getFragmentToOpen() {
            return fragmentToOpen;
        }

        public int getImmagine() {
            return immagine;
        }

        public String getLink() {
            return link;
        }

        public String getNome() {
            return Nome;
        }

        public boolean isLoginObbligatorio() {
            return loginObbligatorio;
        }

        public boolean isLoyaltyObbligatoria() {
            return loyaltyObbligatoria;
        }

        public boolean isUtenteAbilitato() {
            return utenteAbilitato;
        }

        public void setLink(String link) {
            this.link = link;
        }
        public void setUtenteAbilitato(boolean utenteAbilitato) {
            this.utenteAbilitato = utenteAbilitato;
        }

}
