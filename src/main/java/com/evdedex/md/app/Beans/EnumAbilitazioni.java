/*
 * Four fixed constants: GIFT, LISTA, LOYALTY and ALTRO.
 */
package com.evdedex.md.app.Beans;

public enum EnumAbilitazioni {
    GIFT,
    LISTA,
    LOYALTY,
    ALTRO
}
