/*
 * Translates a DESX cipher description to and from an ASN.1 algorithm identifier: a sequence
 * holding an OID and an optional octet string. setAlgorithmBER decodes such bytes and returns the
 * octet string's contents as the IV, or an empty array when it is absent. getDERAlgorithmID names
 * the algorithm from the feedback mode and padding scheme and DER-encodes that name with the
 * feedback mode's IV. Both methods lay out the same container order and keep no state between
 * calls.
 */
package com.rsa.jsafe;

import com.rsa.asn1.ASN1;
import com.rsa.asn1.ASN1Container;
import com.rsa.asn1.ASN_Exception;
import com.rsa.asn1.EndContainer;
import com.rsa.asn1.OIDContainer;
import com.rsa.asn1.OctetStringContainer;
import com.rsa.asn1.SequenceContainer;

public final class JA_DESXBER extends JSAFE_Object {
    /* Decodes the algorithm identifier and returns the IV it carries,
       or an empty array when no IV is present. */
    public static byte[] setAlgorithmBER(JA_AlgaeSymmetricCipher cipher,
                                         byte[] ber_in, 
                                         int ber_in_offset)
                                throws JSAFE_UnimplementedException,
                                       JSAFE_InvalidParameterException {

        SequenceContainer sequence = new SequenceContainer(0, true, 0);
        EndContainer ender = new EndContainer();

        OIDContainer oidCon = new OIDContainer(0, true, 0, 
					       null, 
					       17,
					       32);
        OctetStringContainer iv = new OctetStringContainer
            (65536,
             true,
             5,
             null,
             0,
             0);
        // berDecode fills these containers in place, in this order: sequence opener, OID, IV octet
        // string, end marker.
        ASN1Container [] template = {
            sequence,
            oidCon,
            iv,
            ender,
        };
        try {
            ASN1.berDecode(ber_in, ber_in_offset, template);
        }
        catch (ASN_Exception ae) {
            // Any decoding failure is reported as an unimplemented-algorithm error with a fixed
            // message, and the original ASN_Exception is not kept.
            throw new JSAFE_UnimplementedException
                ("Invalid DES BER encoding.");
        }

        if (!iv.dataPresent) {
            return new byte[0];
        }
        // Copies only the dataLen IV bytes, starting at dataOffset in the decoded data, into a new
        // array sized exactly to fit.
        byte[] temp = new byte[iv.dataLen];
        System.arraycopy(iv.data, iv.dataOffset, temp, 0, iv.dataLen);
        return temp;
    }


    public static byte [] getDERAlgorithmID(JA_FeedbackMode feedback,
                                            JA_SymmetricPaddingScheme
                                            padding)
    throws JSAFE_UnimplementedException {
        String feedbackString = feedback.getFeedbackMode();
        String paddingString = padding.getPaddingScheme();
	
        // For a feedback mode of "CBC" and padding of "NoPad" this yields "DESX/CBC/NoPad", which
        // becomes the OID container's name.
        String oidname = new StringBuffer().
            append("DESX").
            append("/").
            append(feedbackString).
            append("/").
            append(paddingString).toString();

        byte[] DESIV = feedback.getIV();

        SequenceContainer sequence = new SequenceContainer(0, true, 0);
        EndContainer ender = new EndContainer();
        OIDContainer oidCon = new OIDContainer(0, true, 0,
					       oidname,
					       17,
					       32);
        // The presence argument is true only when getIV returned an array, whereas decoding always
        // passes true and checks dataPresent afterwards.
        OctetStringContainer iv = new OctetStringContainer
            (65536,
             DESIV != null,
             5,
             DESIV,
             0,
             8);


        ASN1Container [] template = {
            sequence,
            oidCon,
            iv,
            ender,
        };

        try {
            return ASN1.derEncode(template);
        }
        catch (ASN_Exception ae) {
            // The message includes the built name, so a failing combination reads as "DER for
            // DESX/CBC/NoPad unknown".
            throw new JSAFE_UnimplementedException(
						   new StringBuffer().
						   append("DER for ").
						   append(oidname).
						   append(" unknown").
						   toString());
        }
    }
}
