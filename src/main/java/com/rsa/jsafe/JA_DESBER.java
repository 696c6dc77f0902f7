/*
 * Translates a DES cipher description to and from an ASN.1 algorithm identifier: a sequence
 * holding an OID and an optional octet string. setAlgorithmBER decodes such bytes and returns the
 * octet string as the IV. getDERAlgorithmID names the algorithm from the feedback mode and padding
 * scheme, then DER-encodes that name together with the feedback mode's IV. Both methods build the
 * same container order and keep no state between calls.
 */
package com.rsa.jsafe;

import com.rsa.asn1.ASN1;
import com.rsa.asn1.ASN1Container;
import com.rsa.asn1.ASN_Exception;
import com.rsa.asn1.EndContainer;
import com.rsa.asn1.OIDContainer;
import com.rsa.asn1.OctetStringContainer;
import com.rsa.asn1.SequenceContainer;

public final class JA_DESBER extends JSAFE_Object {
    /* Decodes the algorithm identifier and returns the IV it carries,
       or an empty array when no IV is present. */
    static public byte[] setAlgorithmBER(JA_AlgaeSymmetricCipher cipher, 
					 byte[] ber_in,
					 int ber_in_offset)
                                throws JSAFE_UnimplementedException,
				       JSAFE_InvalidParameterException {
	SequenceContainer sequence = new SequenceContainer(0, true, 0);
	EndContainer ender = new EndContainer();
	OIDContainer oidCon = new OIDContainer(0, true, 0, 
					       null, 17,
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
	    // Every ASN_Exception becomes an unimplemented-algorithm error with a fixed message, and
	    // the original cause is dropped.
	    throw new JSAFE_UnimplementedException(
				     "Invalid DES BER encoding.");
	}

	if (!iv.dataPresent) {
	    return new byte[0];
	}
	// Copies only the dataLen IV bytes, starting at dataOffset in the decoded data, into an array
	// sized exactly to fit.
	byte[] temp = new byte[iv.dataLen];
	System.arraycopy(iv.data, iv.dataOffset, temp, 0, iv.dataLen);
	return temp;
    }

    static public byte [] getDERAlgorithmID(JA_FeedbackMode feedback,
                                            JA_SymmetricPaddingScheme
					    padding)
					throws JSAFE_UnimplementedException {
	String feedbackString = feedback.getFeedbackMode();
	String paddingString = padding.getPaddingScheme();
	// For a feedback mode of "CBC" and padding of "NoPad" this yields "DES/CBC/NoPad".
	String oidname = new StringBuffer().
	    append("DES").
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
	    // The message carries the built name, so a failing combination reads as "DER for
	    // DES/CBC/NoPad unknown".
	    throw new JSAFE_UnimplementedException(
		    new StringBuffer().
		    append("DER for ").
		    append(oidname).
		    append(" unknown").toString());
        }
    }
}
