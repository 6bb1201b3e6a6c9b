/*
 * The paid value of an AdMob ad as its SafeParcelable fields read back (type, precision, currency,
 * micros); the managers read only the value in micros of the currency.
 */
package com.sv.entity;

public class AdValue {

    public final long valueMicros;

    public AdValue(int typeId, int precisionType, String currencyCode, long valueMicros) {
        this.valueMicros = valueMicros;
    }
}
