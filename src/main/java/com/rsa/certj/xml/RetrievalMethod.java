/*
 * Builds and reads a RetrievalMethod key-information element, whose URI and optional Type
 * attributes point to key data held elsewhere. On parsing, the URI is followed through readURI and
 * the referred element is handled in one of two ways: X509Certificate content is decoded directly
 * into certificates, and any other content goes to a second KeyInfo from KeyInfo.getInstance. The
 * accessors retrieve lazily, with no context node, when nothing has been retrieved yet, and cache
 * what the referred KeyInfo returns. setKey and setCertificates always throw, so key material only
 * arrives through retrieval.
 */
package com.rsa.certj.xml;

import com.rsa.certj.CertJ;
import com.rsa.certj.cert.Certificate;
import com.rsa.certj.cert.CertificateException;
import com.rsa.certj.cert.X509Certificate;
import com.rsa.jsafe.JSAFE_PublicKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * KeyInfo whose key data is stored elsewhere and located by a URI.
 * 
 */

public class RetrievalMethod extends KeyInfo implements Cloneable,
		java.io.Serializable {
	/**
	 * Cached by getKey from the referred KeyInfo; nothing in this class sets it directly.
	 */
	private JSAFE_PublicKey publicKey = null;
	/**
	 * Filled either by decoding X509Certificate elements in retrieveKeyInfo or by copying the
	 * referred KeyInfo's result in getCertificates.
	 */
	private Certificate[] certificates = null;

	private String uri; // the URI for the referred document

	private String type; // if the referred document is one of the KeyInfo
	// type,gives the related URI

	private KeyInfo referredKeyInfo; // if the referred document is one of
										// KeyInfo.

	public RetrievalMethod() {
		uri = null;
		type = null;
		referredKeyInfo = null;
	}

	public RetrievalMethod(String _uri) {
		uri = _uri;
		type = null;
		referredKeyInfo = null;
	}

	public RetrievalMethod(String _uri, String _type) {
		uri = _uri;
		type = _type;
		referredKeyInfo = null;
	}

	public int getKeyInfoType() {
		return 3;
	}

	public String getKeyInfoName() {
		return SigNodeNameList.RETRIEVAL_METHOD_ELE_NAME;
	}

	public Element generateKeyInfo(Document doc, String sigNs, String sigPrefix)
			throws XMLException {
		if (doc != null) {
			// The URI is mandatory for output, while the Type attribute is only written when type
			// is non-null.
			if (uri == null)
				throw new XMLException(
						"Error in genrating RetrievalMethod: URI not set");
			// sigPrefix is prepended verbatim to the element name, so it must already include any
			// separator, or be empty.
			Element retrievalMethodElement = doc.createElementNS(sigNs,
					sigPrefix + SigNodeNameList.RETRIEVAL_METHOD_ELE_NAME);
			retrievalMethodElement
					.setAttribute(SigNodeNameList.URI_ATTR_NAME, uri);
			if (type != null)
				retrievalMethodElement.setAttribute(
						SigNodeNameList.TYPE_ATTR_NAME, type);
			return retrievalMethodElement;
		} else
			throw new XMLException(
					"Error in genrating RetrievalMethod: root document not available");
	}

	public void parseKeyInfo(Element KeyInfoElement, String sigPrefix)
			throws XMLException {
		if (KeyInfoElement == null)
			throw new XMLException(
					"Error in parsing retrievalMethod: KeyInfo element is null");
		Node uriAttrNode = KeyInfoElement
				.getAttributeNode(SigNodeNameList.URI_ATTR_NAME);
		Node typeAttrNode = KeyInfoElement
				.getAttributeNode(SigNodeNameList.TYPE_ATTR_NAME);
		// A missing attribute leaves the field's earlier value in place, so a URI set through a
		// constructor survives parsing an element that has no URI attribute.
		if (uriAttrNode != null)
			uri = uriAttrNode.getNodeValue();
		if (typeAttrNode != null)
			type = typeAttrNode.getNodeValue();
		// Retrieval runs eagerly during parsing, with this element as context, so empty and "#id"
		// URIs can resolve inside its own document.
		retrieveKeyInfo(KeyInfoElement);
		return;
	}

	// some keys should be read from references
	private void retrieveKeyInfo(org.w3c.dom.Node contextRoot)
			throws XMLException {
		byte[] data;

		if (uri == null)
			throw new XMLException(
					"Error in reading RetrievalMethod: URI is required");
		data = null;
		Element element = readURI(contextRoot);
		if (element == null)
			throw new XMLException(
					"Error in reading RetreivalMethod:Can't get KeyInfo from:"
							+ uri);
		String keyType = null;

		// With no Type, the element's own name decides: X509Certificate is decoded into a
		// one-entry array, and any other name must be a KeyInfo kind known to getInstance.
		if (type == null) // only has one KeyInfo
		{
			keyType = element.getNodeName();
			if (keyType.equals(SigNodeNameList.X509CERTIFICATE_ELE_NAME)) {
				try {
					certificates = new X509Certificate[1];
					// The first child node's value is taken as the base64 text; its decoded bytes
					// go to the X509Certificate constructor.
					data = element.getChildNodes().item(0).getNodeValue()
							.getBytes();
					data = Base64Transformer.decodeBase64Data(data, 0,
							data.length);
					certificates[0] = new X509Certificate(data, 0, 0);
				} catch (CertificateException ce) {
					throw new XMLException(
							"Error in parsing RetrievalMethod:Can't retrieve certificate: "
									+ ce.getMessage());
				}
			} else
			{
				referredKeyInfo = KeyInfo.getInstance(keyType);
				if (referredKeyInfo == null)
					throw new XMLException("Unsupported keyInfo type");
				else
					referredKeyInfo.parseKeyInfo(element, null); 
			}

		} else {
			// The element may itself be an X509Certificate or may contain them, so an X509Data
			// holding two X509Certificate descendants yields a two-entry array in document order.
			if (type.equals("http://www.w3.org/2000/09/xmldsig#rawX509Certificate")) {
				// must be an X509Certificate, recognize the case when
				// there are more than one child elments of the X509Data
				try {
					NodeList childList = null;
					if (!element.getNodeName().equals(
							SigNodeNameList.X509CERTIFICATE_ELE_NAME)) {
						childList = element
								.getElementsByTagName(SigNodeNameList.X509CERTIFICATE_ELE_NAME);
						if (childList.getLength() == 0)
							throw new XMLException("No keyInfo data available");
						else {
							certificates = new X509Certificate[childList
									.getLength()];
							for (int i = 0; i < childList.getLength(); i++) {
								data = childList.item(i).getChildNodes().item(0).getNodeValue()
										.getBytes();
								data = Base64Transformer.decodeBase64Data(data,
										0, data.length);
								certificates[i] = new X509Certificate(data, 0, 0);
							}
						}
					} else {
						certificates = new X509Certificate[1];
						data = element.getChildNodes().item(0)
								.getNodeValue().getBytes();
						data = Base64Transformer.decodeBase64Data(data, 0,
								data.length);
						certificates[0] = new X509Certificate(data, 0, 0);
					}

				} catch (CertificateException ce) {
					throw new XMLException(
							"Error in parsing RetrievalMethod:Can't retrieve certificate: "
									+ ce.getMessage());
				}
			} else if (type.equals("http://www.w3.org/2000/09/xmldsig#X509Data")
					|| type.equals("http://www.w3.org/2000/09/xmldsig#PGPData")
					|| type.equals("http://www.w3.org/2000/09/xmldsig#SPKIData")
					|| type.equals("http://www.w3.org/2000/09/xmldsig#MgmtData")) {
				// The text after '#' is used as the KeyInfo name, so "...#X509Data" becomes
				// "X509Data".
				referredKeyInfo = KeyInfo.getInstance(type
						.substring(type.indexOf("#") + 1));
				if (referredKeyInfo == null)
					throw new XMLException(
							"Not supported KeyInfo type referred by RetrievalMethod");
				else
					referredKeyInfo.parseKeyInfo(element, null); 
			} else
				throw new XMLException("Wrong keyInfo type in RetrievalMethod");
		}
	}

	// Fetches the element the URI points to: the whole context document for
	// an empty URI, an element by Id for "#id", otherwise a remote document.
	private Element readURI(org.w3c.dom.Node contextRoot) throws XMLException {
		String retrievalUri;

		retrievalUri = null;
		URL urixx = null;
		InputSource retrievalObj = null;
		InputStream input = null;
		Element element = null;

		try {
			// With a null context, as in the lazy accessors, both empty and "#id" URIs return
			// null, which retrieveKeyInfo turns into an XMLException.
			if (uri.equals(""))
				if (contextRoot == null) // meaningless
					return null;
				else
					return contextRoot.getOwnerDocument().getDocumentElement();

			// Without a fragment, the whole fetched document's root element is the result.
			if (uri.indexOf("#") < 0) {
				urixx = new URL(uri);
				input = urixx.openStream();
				retrievalObj = new InputSource(input);
				DOMParser parser = createParser();
				parser.parse(retrievalObj);
				Document resultDoc = parser.getDocument();
				return resultDoc.getDocumentElement();
			} else if (uri.indexOf("#") == 0)
				if (contextRoot == null) // meaningless
					return null;
				else
					element = Reference.resolveId(
							contextRoot.getOwnerDocument(),
							uri.substring(uri.indexOf("#") + 1));
			else {
				// "keys.xml#k1" fetches and parses "keys.xml", then resolves Id "k1" inside the
				// parsed document.
				retrievalUri = uri.substring(0, uri.indexOf("#"));
				urixx = new URL(retrievalUri);
				URLConnection urlc = urixx.openConnection();
				input = urlc.getInputStream();
				retrievalObj = new InputSource(input);
				DOMParser parser = createParser();
				parser.parse(retrievalObj);
				Document resultDoc = parser.getDocument();
				element = Reference.resolveId(resultDoc,
						uri.substring(uri.indexOf("#") + 1));
			}
		} catch (SAXException ee) {
			throw new XMLException("Internal Error: " + ee.getMessage());
		} catch (IOException eee) {
			throw new XMLException("Internal Error: " + eee.getMessage());
		} finally {
			// Runs on every path, including the early returns, and ignores a failing close so that
			// it cannot mask the result or the original exception.
			if (input != null)
				try {
					input.close();
				} catch (IOException ignored) {
				}
		}
		return element;
	}

	/**
	 * External general and parameter entities and external DTD loading are all switched off, so
	 * parsing a fetched document does not load further external resources.
	 */
	private static DOMParser createParser() throws SAXException {
		DOMParser parser = new DOMParser();
		parser.setFeature(
				"http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature(
				"http://xml.org/sax/features/external-parameter-entities", false);
		parser.setFeature(
				"http://apache.org/xml/features/nonvalidating/load-external-dtd",
				false);
		return parser;
	}

	// methods for set

	public void setURI(String _uri) {
		uri = _uri;
	}

	public void setType(String _type) {
		type = _type;
	}

	public com.rsa.certj.cert.Certificate[] getCertificates(CertJ certJInst)
			throws com.rsa.certj.xml.XMLException {
		if (certificates == null) {
			// Retrieval is attempted only while nothing is referred yet, and a failure surfaces as
			// an XMLException from this call.
			if (referredKeyInfo == null)
				retrieveKeyInfo(null);

			// Reaching this branch means retrieval decoded certificates directly, or left them
			// null.
			if (referredKeyInfo == null)
				return certificates;
			else {
				certificates = referredKeyInfo.getCertificates(certJInst);
				return certificates;
			}
		} else
			return certificates;
	}

	public com.rsa.jsafe.JSAFE_PublicKey getKey()
			throws com.rsa.certj.xml.XMLException {
		if (publicKey == null) {
			// When retrieval only decoded certificates, no KeyInfo is referred and the method
			// returns null.
			if (referredKeyInfo == null)
				retrieveKeyInfo(null);
			if (referredKeyInfo == null)
				return null;
			else {
				publicKey = referredKeyInfo.getKey();
				return publicKey;
			}
		} else
			return publicKey;
	}

	public boolean hasKey() throws com.rsa.certj.xml.XMLException {
		if (publicKey == null) {
			if (referredKeyInfo == null)
				retrieveKeyInfo(null);
			// The key question is delegated to the referred KeyInfo; direct certificate decoding
			// alone never counts as having a key.
			if (referredKeyInfo != null)
				return referredKeyInfo.hasKey();
			else
				return false;
		} else
			return true;
	}

	public boolean hasCertificate() throws com.rsa.certj.xml.XMLException {
		if (certificates == null) {
			if (referredKeyInfo == null)
				retrieveKeyInfo(null);
			// Certificates decoded directly by retrieval count first; otherwise the answer comes
			// from the referred KeyInfo.
			if (certificates != null)
				return true;
			else if (referredKeyInfo != null)
				return referredKeyInfo.hasCertificate();
			else
				return false;
		} else
			return true;
	}

	public void setKey(com.rsa.jsafe.JSAFE_PublicKey key)
			throws com.rsa.certj.xml.XMLException {
		// Always rejects, because a key may only come from the referred data.
		throw new XMLException(
				"RetrievalMethod should not store a key directly");
	}

	public void setCertificates(com.rsa.certj.cert.Certificate[] x509Certs)
			throws com.rsa.certj.xml.XMLException {
		// Always rejects, because certificates may only come from retrieval or the referred
		// KeyInfo.
		throw new XMLException(
				"RetrievalMethod should not store certificates directly");
	}

	public java.lang.Object clone() throws CloneNotSupportedException {
		RetrievalMethod copy = null;
		copy = (RetrievalMethod) super.clone();
		if (uri != null)
			copy.uri = uri;
		if (type != null)
			copy.type = type;
		return copy;
	}
}
