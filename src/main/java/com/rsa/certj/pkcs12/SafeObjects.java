/*
 * Keeps certificates, CRLs and private keys in vectors, each with a parallel vector of attribute
 * sets, and keys also with a parallel vector of format strings, so that index i in one vector
 * belongs to index i in its partner. findCertificateForKey takes the attributes of the last key
 * stored and asks matchAttributes to compare them with each certificate's attributes. The getters
 * return the stored vectors themselves.
 */
package com.rsa.certj.pkcs12;

import com.rsa.certj.cert.CRL;
import com.rsa.certj.cert.Certificate;
import com.rsa.certj.cert.X501Attributes;
import com.rsa.certj.cert.X509Certificate;
import com.rsa.certj.cert.attributes.FriendlyName;
import com.rsa.certj.cert.attributes.LocalKeyID;
import com.rsa.certj.cert.attributes.X501Attribute;
import com.rsa.jsafe.JSAFE_PrivateKey;

import java.io.Serializable;
import java.util.Vector;

// Holds the certificates, CRLs and private keys of a PKCS #12 safe together
// with their attributes and key formats.
class SafeObjects implements Cloneable, Serializable {
	private Vector certificates;
	protected Vector certAttributes;
	private Vector crls;
	protected Vector crlAttributes;
	private Vector keys;
	private Vector keysFormats;
	protected Vector keyAttributes;

	protected SafeObjects() {
		certAttributes = new Vector();
		keyAttributes = new Vector();
		crlAttributes = new Vector();

		certificates = new Vector();
		keys = new Vector();
		crls = new Vector();
		keysFormats = new Vector();
	}

	/**
	 * Missing or short attribute and format arrays are padded with null so the partner vectors
	 * keep the same length. For example, three certs with a two-element certAttrArray store
	 * certAttrArray[0], certAttrArray[1], then null.
	 */
	protected SafeObjects(Certificate[] certs, CRL[] crlList, JSAFE_PrivateKey[] keyList, X501Attributes[] certAttrArray, X501Attributes [] crlAttrArray, X501Attributes [] keyAttrArray, String[] formatArray) {
		this();

		if (certs != null) {
			for (int i = 0; i < certs.length; i++) {
				certificates.addElement(certs[i]);
				if ((certAttrArray != null) && (i < certAttrArray.length)) {
					certAttributes.addElement(certAttrArray[i]);
				} else {
					certAttributes.addElement(null);
				}
			}
		}

		if (crlList != null) {
			for (int i = 0; i < crlList.length; i++) {
				crls.addElement(crlList[i]);

				if ((crlAttrArray != null) && (i < crlAttrArray.length)) {
					crlAttributes.addElement(crlAttrArray[i]);
				} else {
					crlAttributes.addElement(null);
				}
			}
		}

		if (keyList != null) {
			for (int i = 0; i < keyList.length; i++) {
				keys.addElement(keyList[i]);

				if ((keyAttrArray != null) && (i < keyAttrArray.length)) {
					keyAttributes.addElement(keyAttrArray[i]);
				} else {
					keyAttributes.addElement(null);
				}

				if ((formatArray != null) && (i < formatArray.length)) {
					keysFormats.addElement(formatArray[i]);
				} else {
					keysFormats.addElement(null);
				}
			}
		}
	}

	protected X509Certificate findCertificateForKey() throws PKCS12Exception {
		try {
			// Only the most recently added key is matched. An empty keyAttributes makes
			// lastElement throw, and the catch below reports that as a PKCS12Exception.
			X501Attributes keyAttributes = (X501Attributes)this.keyAttributes.lastElement();

			for (int i=0;i<certAttributes.size();i++) {
				X501Attributes certAttributes = (X501Attributes)this.certAttributes.elementAt(i);
				// A certificate stored without attributes can never match, so it is skipped.
				if (certAttributes != null) {
					if (matchAttributes(keyAttributes,certAttributes))
						return (X509Certificate)certificates.elementAt(i);
				}
			}
			// Thrown inside the try, so the catch rewraps it in a new PKCS12Exception carrying the
			// same message.
			throw new PKCS12Exception("No Certificate found for Private Key");
		} catch (Exception exp) {
			// Any failure, including a certificate that is not an X509Certificate at the matching
			// index, reaches the caller as a PKCS12Exception.
			throw new PKCS12Exception(exp.getMessage());
		}
	}

	// Compares each attribute of attrs1 with each attribute of attrs2,
	// matching on friendly name (type 3) or local key ID (type 4).
	protected boolean matchAttributes(X501Attributes attrs1, X501Attributes attrs2) throws PKCS12Exception {
		try {
			// Returns true on the first matching pair of attributes. A pair of any other type
			// never matches, and a null attrs1 or attrs2 ends as a PKCS12Exception.
			for (int x=0;x<attrs1.getAttributeCount();x++) {
				X501Attribute attr1 = (X501Attribute)attrs1.getAttributeByIndex(x);
				// Every attribute of attrs1 is checked against each attribute of attrs2.
				for (int y=0;y<attrs2.getAttributeCount();y++) {
				X501Attribute attr2 = (X501Attribute)attrs2.getAttributeByIndex(y);

				// A type mismatch moves on to the next attribute of attrs2.
				if (attr1.getAttributeType() != attr2.getAttributeType())
					continue;

				switch (attr1.getAttributeType()) {
					case 3:
						FriendlyName friendlyName1 = (FriendlyName)attr1;
						FriendlyName friendlyName2 = (FriendlyName)attr2;

						if (friendlyName1.getFriendlyName().equals(friendlyName2.getFriendlyName()))
							return true;
						break;
					case 4:
						LocalKeyID localKeyID1 = (LocalKeyID)attr1;
						LocalKeyID localKeyID2 = (LocalKeyID)attr2;

						byte keyID1[] = localKeyID1.getLocalKeyID();
						byte keyID2[] = localKeyID2.getLocalKeyID();

						// Unequal lengths mean no match and keep the loop below inside keyID1's
						// bounds.
						if (keyID1.length != keyID2.length)
							break;

						boolean sameID = true;
						// For example, {1,2} against {1,3} clears sameID at index 1.
						for (int i=0;i<keyID2.length;i++)
							if (keyID1[i] != keyID2[i]) {
								sameID = false;
								break;
							}
						if (sameID)
							return true;
						break;
					default:
						break;
				}
				}
			}
			return false;
		} catch (Exception exp) {
			throw new PKCS12Exception(exp.getMessage());
		}
	}

	/**
	 * Changes made through this vector change this object, since no copy is made.
	 */
	protected Vector getCertificates() {
		return certificates;
	}

	protected Vector getCrls() {
		return crls;
	}

	protected Vector getKeys() {
		return keys;
	}

	/**
	 * Holds one entry per key, null where no format was given.
	 */
	protected Vector getKeyFormats() {
		return keysFormats;
	}
}
