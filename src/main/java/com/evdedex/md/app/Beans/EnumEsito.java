/*
 * Two outcome values, OK and KO, used by Esito.
 */
package com.evdedex.md.app.Beans;

public enum EnumEsito {
    OK,
    KO
}
