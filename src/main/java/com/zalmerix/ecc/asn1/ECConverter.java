/*
 * Translates elliptic curve domain parameters between the ASN.1 Parameters CHOICE and a flat
 * Object array used by the codecs in this package. toValues walks a decoded Parameters and fills
 * positional slots, and toParameters reads those slots back, so the explicit-parameter arrays from
 * toValues have the shapes that toParameters expects. A null array stands for the implicitly-CA
 * choice, encoded as an ASN.1 NULL. A one-element array holds an object identifier value. A longer
 * array holds explicit parameters, and its slot 0 selects the field type.
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.util.Conversion;
import com.trustpoint.asn.AsnBitString;
import com.trustpoint.asn.AsnChoice;
import com.trustpoint.asn.AsnInteger;
import com.trustpoint.asn.AsnNull;
import com.trustpoint.asn.AsnObject;
import com.trustpoint.asn.AsnObjectId;
import com.trustpoint.asn.AsnOctetString;

/**
 * Misc support class
 *
 */

class ECConverter {

    /**
     * convenience method
     *
     * @param values values to convert to Parameters
     * @return Parameters conversion
     */
    public static Parameters toParameters(Object[] values) {

        Parameters params = null;
        if (values == null) {
            params = new Parameters(new AsnNull());
        } else if (values[0] instanceof String) {
            // A String in slot 0 is passed to the String constructor of Parameters, and no other
            // slot is read.
            params = new Parameters((String) values[0]);
        } else {
            ECParameters ecparams = null;
            Integer[] pbasis = null;
            // Slot 0 equal to 1 means a prime field, using eight slots. Slots 1 to 3 hold the
            // curve's two octet strings and its optional bit string, slot 4 the base, slot 5 the
            // order, slot 6 the cofactor as an Integer and slot 7 the field's prime as bytes. Any
            // other slot 0 value is treated as a characteristic-two field.
            if (((Integer) values[0]).intValue() == 1) {
                ecparams = new ECParameters(1, (byte[]) values[1], (byte[]) values[2],
                        (byte[]) values[3], (byte[]) values[4], (byte[]) values[5],
                        (Integer) values[6], (byte[]) values[7]);
            } else {
                // Slot 8 picks the basis. A value of 3 reads three integers from slots 9 to 11, a
                // value of 2 reads one integer from slot 9, and any other value leaves pbasis
                // null.
                if (((Integer) values[8]).intValue() == 3) {
                    pbasis = new Integer[3];
                    pbasis[0] = (Integer) values[9];
                    pbasis[1] = (Integer) values[10];
                    pbasis[2] = (Integer) values[11];
                } else if (((Integer) values[8]).intValue() == 2) {
                    pbasis = new Integer[1];
                    pbasis[0] = (Integer) values[9];
                }
                // Slot 7 is cast to Integer here rather than byte[], matching what toValues stores
                // from the characteristic-two field's first element.
                ecparams = new ECParameters(1, (byte[]) values[1], (byte[]) values[2],
                        (byte[]) values[3], (byte[]) values[4], (byte[]) values[5],
                        (Integer) values[6], (Integer) values[7], pbasis);
            }
            params = new Parameters(ecparams);
        }
        return params;
    }

    /**
     * convenience method
     *
     * @param parameters parameters is a CHOICE of types
     * @return Object values of Parameters
     */
    public static Object[] toValues(Parameters parameters) {
        Object[] result = null;
        // The chosen alternative decides the array shape: null, one slot, or explicit values.
        AsnObject pchoice = ((AsnChoice) parameters).getChoice();
        if (pchoice instanceof AsnNull) {
            // implicitly CA: no values
        } else if (pchoice instanceof AsnObjectId) {
            result = new Object[1];
            result[0] = ((AsnObjectId) pchoice).getValue();
        } else {
            // Elements 1 to 5 of ECParameters are read as field identifier, curve, base, order and
            // cofactor, and element 0 is not read.
            ECParameters params = (ECParameters) pchoice;
            FieldId fieldid = (FieldId) params.getValue(1);
            Curve curve = (Curve) params.getValue(2);
            AsnOctetString base =
                    (AsnOctetString) params.getValue(3);
            AsnInteger order =
                    (AsnInteger) params.getValue(4);
            AsnInteger cofactor =
                    (AsnInteger) params.getValue(5);
            AsnObject fchoice = fieldid.getValue(0);
            // For a prime field the prime is converted from BigInteger to octets by I2OSP and
            // stored in slot 7 of an eight-slot array.
            if (fchoice.equals(FieldId.PRIME)) {
                result = new Object[8];
                result[0] = new Integer(1);
                result[7] = Conversion.I2OSP(((AsnInteger)
                        fieldid.getValue(1)).
                        getBigInteger(), -1);
            } else {
                CharacteristicTwo field =
                        (CharacteristicTwo) fieldid.getValue(1);
                AsnObject basis = field.getValue(1);
                // The array length follows the basis. A pentanomial gives 12 slots with type 3 and
                // three integers, a trinomial gives 10 slots with type 2 and one integer, and
                // anything else gives 9 slots with type 1 and nothing after slot 8.
                if (basis.equals(CharacteristicTwo.PPBASIS)) {
                    result = new Object[12];
                    Pentanomial pbasis = (Pentanomial) field.getValue(2);
                    result[8] = new Integer(3);
                    result[9] = new Integer(((AsnInteger)
                            pbasis.getValue(0)).getInt());
                    result[10] = new Integer(((AsnInteger)
                            pbasis.getValue(1)).getInt());
                    result[11] = new Integer(((AsnInteger)
                            pbasis.getValue(2)).getInt());
                } else if (basis.equals(CharacteristicTwo.TPBASIS)) {
                    result = new Object[10];
                    result[8] = new Integer(2);
                    result[9] = new Integer(((AsnInteger)
                            field.getValue(2)).
                            getInt());
                } else {
                    result = new Object[9];
                    result[8] = new Integer(1);
                }
                // The value 2 marks characteristic two, and toParameters treats any value other
                // than 1 this way.
                result[0] = new Integer(2);
                result[7] = new Integer(((AsnInteger) field.getValue(0)).getInt());
            }
            // The curve's third element is optional, and slot 3 stays null when it is absent.
            AsnObject bits = curve.getValue(2);
            result[1] = ((AsnOctetString) curve.getValue(0)).getValue();
            result[2] = ((AsnOctetString) curve.getValue(1)).getValue();
            result[3] = bits == null ? null : ((AsnBitString) bits).getRawValue();
            result[4] = base.getValue();
            // The order leaves as octets while the cofactor stays an Integer, mirroring the casts
            // in toParameters.
            result[5] = Conversion.I2OSP(order.getBigInteger(), -1);
            result[6] = new Integer(cofactor.getInt());
        }
        return result;
    }
}
