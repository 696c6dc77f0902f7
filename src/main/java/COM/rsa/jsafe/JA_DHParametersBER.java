/*
 * Converts Diffie-Hellman domain parameters between an ASN.1 algorithm identifier and a parameters
 * object. Both directions use the same container layout: a SEQUENCE holding an OID and an inner
 * SEQUENCE of prime, base and an optional third integer. Decoding checks that the OID names "DH"
 * and then passes the integer bytes to loadSystemParameters. Encoding fills that layout from p, g
 * and length and DER-encodes it. ASN.1 and loader failures are rethrown as
 * JSAFE_UnimplementedException.
 */
package COM.rsa.jsafe;

import COM.rsa.asn1.ASN1;
import COM.rsa.asn1.ASN1Container;
import COM.rsa.asn1.ASN_Exception;
import COM.rsa.asn1.EndContainer;
import COM.rsa.asn1.IntegerContainer;
import COM.rsa.asn1.OIDContainer;
import COM.rsa.asn1.SequenceContainer;

final class JA_DHParametersBER extends JSAFE_Object {

	/**
	 * Parse BER-encoded DH algorithm parameters and load them into the given parameters object.
	 */
	static void setAlgorithmBER(JA_DHParameters dhParams, byte[] ber, int offset)
			throws JSAFE_UnimplementedException {

//DomainParameters ::= SEQUENCE              -- Diffie-Hellman
//{
//	prime INTEGER,                         -- p
//	base INTEGER,                          -- g
//	privateValueLength INTEGER OPTIONAL,
//}
//
		ASN1Container[] asn = {
				new SequenceContainer(0, true, 0),
				new OIDContainer(0, true, 0, null, 15, 15),
				new SequenceContainer(65536, true, 0), //OPTIONAL
				new IntegerContainer(0, true, 0, 0),
				new IntegerContainer(0, true, 0, 0),
				new IntegerContainer(65536, true, 0, 0), //OPTIONAL
				new EndContainer(),
				new EndContainer(),
			};
		// berDecode fills the containers in place, in array order, so index 3 holds the prime,
		// index 4 the base and index 5 the optional integer.
		try
			{ ASN1.berDecode(ber, offset, asn); }
		catch (ASN_Exception asne) {
			throw new JSAFE_UnimplementedException("Invalid DH parameter BER encoding.");
		}

		// A well-formed encoding for any algorithm other than DH is still rejected.
		if (((OIDContainer)asn[1]).transformation.compareTo("DH") != 0) {
			throw new JSAFE_UnimplementedException("Invalid DH parameter BER encoding.");
		}

		// If the inner sequence is absent, dhParams is left untouched and no error is raised.
		if (!asn[2].dataPresent) { return; }

		try {
			// Each integer goes as a slice of the decoded buffer. asn[5].dataPresent tells the
			// loader whether the optional third integer was found.
			dhParams.loadSystemParameters(
				((IntegerContainer)asn[3]).data, ((IntegerContainer)asn[3]).dataOffset, ((IntegerContainer)asn[3]).dataLen,
				((IntegerContainer)asn[4]).data, ((IntegerContainer)asn[4]).dataOffset, ((IntegerContainer)asn[4]).dataLen,
				-1,
				asn[5].dataPresent,
				((IntegerContainer)asn[5]).data, ((IntegerContainer)asn[5]).dataOffset, ((IntegerContainer)asn[5]).dataLen
				);
		}
		catch (JSAFE_Exception jsafee) {
			// The loader's message is kept, but only JSAFE_UnimplementedException leaves this
			// method.
			throw new JSAFE_UnimplementedException(jsafee.getMessage());
		}
	}

	/**
	 * Write DER-encoded algorithm parameters, p, g including an optional privateValueLength.
	 */
	static byte[] getDERAlgorithmID(byte[] p, byte[] g, int length)
			throws JSAFE_UnimplementedException {

//DomainParameters ::= SEQUENCE              -- Diffie-Hellman
//{
//	prime INTEGER,                         -- p
//	base INTEGER,                          -- g
//	privateValueLength INTEGER OPTIONAL,
//}
//
		ASN1Container[] asn = {
				new SequenceContainer(0, true, 0),
				new OIDContainer(0, true, 0, "DH", 15, 15),
				new SequenceContainer(0, true, 0),
				new IntegerContainer(0, true, 0, p, 0, p.length, true),
				new IntegerContainer(0, true, 0, g, 0, g.length, true),
				new IntegerContainer(65536, true, 0, length), // OPTIONAL
				new EndContainer(),
				new EndContainer(),
			};

		try {
			// The last integer keeps the same 65536 optional flag that decoding uses.
			return ASN1.derEncode(asn);
		}
		catch (ASN_Exception asne) {
			throw new JSAFE_UnimplementedException("Invalid DH parameter BER encoding.");
		}
	}
}
