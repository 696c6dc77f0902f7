package com.rsa.certj.xml;

import com.rsa.certj.CertJ;
import com.rsa.certj.CertJException;
import com.rsa.certj.CertJUtils;
import com.rsa.certj.DatabaseService;
import com.rsa.certj.cert.Certificate;
import com.rsa.certj.cert.CertificateException;
import com.rsa.certj.cert.X500Name;
import com.rsa.certj.cert.X509CRL;
import com.rsa.certj.cert.X509Certificate;
import com.rsa.certj.cert.X509V3Extensions;
import com.rsa.certj.cert.extensions.SubjectKeyID;
import com.rsa.jsafe.JSAFE_PublicKey;

import java.io.Serializable;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The X509Data element contains one (or more) of the following: the serial number and issuer name; a subject key identifier; a subject name; one or more X509Certificates; an
 * X509CRL.
 */
public class X509Data extends KeyInfo implements Cloneable, Serializable
{
	/**
	 * Certificates held directly; when null, getCertificates looks them up through a CertJ
	 * database instead of returning a stored list.
	 */
	private Vector certificates = null;
	private X500Name issuerName = null;
	private byte[] serialNum = null;
	private X500Name subjectName = null;
	private SubjectKeyID subjectKeyID = null;
	private X509CRL crl = null;

	/**
	 * Constructor.
	 */
	public X509Data()
	{
	}

	/**
	 * Constructor. It constructs a X509Data element for the keyInfo.
	 * 
	 * @param issuerName
	 *            A value of X509IssuerSerial.
	 * @param serialNum
	 *            A value of X509IssuerSerial.
	 * @param subjectName
	 *            A value of X509SubjectName element.
	 * @param subjectKeyID
	 *            A value of X509SKI element.
	 * @param certificates
	 *            X509Certificates in this X509Data.
	 * @param crl
	 *            An X509CRL object.
	 */
	public X509Data(X500Name issuerName, byte[] serialNum, X500Name subjectName, SubjectKeyID subjectKeyID, X509Certificate certificates[], X509CRL crl)
	{
		this.issuerName = issuerName;
		this.serialNum = serialNum;
		this.subjectName = subjectName;
		this.subjectKeyID = subjectKeyID;
		// A null array leaves certificates null, which getCertificates and hasCertificate read as
		// "no certificates supplied". The array's elements are added as given, so shared objects
		// stay shared.
		if (certificates != null)
		{
			this.certificates = new Vector(certificates.length);
			for (int i = 0; i < certificates.length; i++)
				this.certificates.addElement(certificates[i]);
		}
		this.crl = crl;
	}

	/**
	 * Get the type of this KeyInfo element (X509Data).
	 * 
	 * @return the X509Data key info type (2).
	 */
	public int getKeyInfoType()
	{
		return 2;
	}

	/**
	 * Get the name of this Keyinfo element.
	 * 
	 * @return the name of this Keyinfo element.
	 */
	public String getKeyInfoName()
	{
		return "X509Data";
	}

	/**
	 * Add this KeyInfo element to a document.
	 * 
	 * @param doc
	 *            The document to which this KeyInfo gets added.
	 * @param namespace
	 *            A namespace to use.
	 * @param namespacePrefix
	 *            A prefix to use with the namespace.
	 * @return The <code>Element</code> representation of this KeyInfo.
	 * @throws XMLException
	 *             is thrown if there is an error creating this KeyInfo element.
	 */
	public Element generateKeyInfo(Document doc, String namespace, String namespacePrefix) throws XMLException
	{
		if (doc == null)
			throw new XMLException("Error in generating X509Data element: root document " + "not available");

		// Every child is followed by a newline-and-indent text node, so the output is
		// pretty-printed. Those text nodes become part of the DOM and will be part of any
		// canonical form taken from it.
		Element X509DataNode = doc.createElementNS(namespace, namespacePrefix + "X509Data");
		Node nodeIssuerSerial, nodeIssuerName, nodeSerialNumber, nodeSubjectName, child;
		X509DataNode.appendChild(doc.createTextNode("\n      "));

		/* fill in X509IssuerSerial elements */
		if (issuerName != null)
		{
			// Issuer and serial are written only as a pair. A serial number without an issuer name
			// is silently left out rather than rejected.
			if (serialNum == null)
				throw new XMLException("Error in generating X509Data element: "
					+ "Serial number and issuer name must be present together");
			nodeIssuerSerial = doc.createElementNS(namespace, namespacePrefix + "X509IssuerSerial");
			X509DataNode.appendChild(nodeIssuerSerial);
			X509DataNode.appendChild(doc.createTextNode("\n      "));
			nodeIssuerName = doc.createElementNS(namespace, namespacePrefix + "X509IssuerName");
			child = doc.createTextNode(issuerName.toString());
			nodeIssuerName.appendChild(child);
			nodeSerialNumber = doc.createElementNS(namespace, namespacePrefix + "X509SerialNumber");
			// The serial bytes are written as a decimal integer string. parseKeyInfo reads it back
			// with intStringToByteArray.
			child = doc
				.createTextNode(ParserHandler.byteArrayToIntString(serialNum, 0, serialNum.length));
			nodeSerialNumber.appendChild(child);
			nodeIssuerSerial.appendChild(doc.createTextNode("\n        "));
			nodeIssuerSerial.appendChild(nodeIssuerName);
			nodeIssuerSerial.appendChild(doc.createTextNode("\n        "));
			nodeIssuerSerial.appendChild(nodeSerialNumber);
			nodeIssuerSerial.appendChild(doc.createTextNode("\n      "));
		}

		/* Fill in X509SubjectName elements */
		if (subjectName != null)
		{
			nodeSubjectName = doc.createElementNS(namespace, namespacePrefix + "X509SubjectName");

			child = doc.createTextNode(subjectName.toString());
			nodeSubjectName.appendChild(child);
			X509DataNode.appendChild(nodeSubjectName);
			X509DataNode.appendChild(doc.createTextNode("\n      "));
		}

		/* Fill in X509SKI elements */
		if (subjectKeyID != null)
		{
			Node nodeSKI = doc.createElementNS(namespace, namespacePrefix + "X509SKI");

			child = null;
			// An SKI with a null key ID still produces an empty X509SKI element.
			if (subjectKeyID.getKeyID() != null)
			{
				String keyIDString = ParserHandler.byteArrayToHexString(subjectKeyID.getKeyID(),
					0, subjectKeyID.getKeyID().length);
				child = doc.createTextNode(keyIDString);
				nodeSKI.appendChild(child);
			}
			X509DataNode.appendChild(nodeSKI);
			X509DataNode.appendChild(doc.createTextNode("\n      "));
		}

		try
		{
			/* Fill in X509CRL elements */
			if (crl != null)
			{
				Node nodeCRL = doc.createElementNS(namespace, namespacePrefix + "X509CRL");
				// getDERLen sizes the buffer exactly, and the encoding is then written at offset
				// 0.
				byte[] crlDER = new byte[crl.getDERLen(0)];
				crl.getDEREncoding(crlDER, 0, 0);

				byte[] bCRL = Base64Transformer.encodeBase64(crlDER, 0, crlDER.length);
				String strCRL = new String(bCRL);

				child = doc.createTextNode(strCRL);
				nodeCRL.appendChild(child);
				X509DataNode.appendChild(nodeCRL);
				X509DataNode.appendChild(doc.createTextNode("\n      "));
			}

			/* Fill in X509Certificate elements */
			if ((certificates == null) || (certificates.size() <= 0))
				return X509DataNode;

			for (int i = 0; i < certificates.size(); i++)
			{
				// The element is created before the null check, but a null entry is skipped
				// without being appended. If the last entry is null, the closing indent is never
				// written.
				Node nodeCert = doc.createElementNS(namespace, namespacePrefix + "X509Certificate");
				if (certificates.elementAt(i) == null)
					continue;
				byte[] certDER = new byte[((X509Certificate) certificates.elementAt(i)).getDERLen(0)];
				((X509Certificate) certificates.elementAt(i)).getDEREncoding(certDER, 0, 0);
				byte[] bCert = Base64Transformer.encodeBase64(certDER, 0, certDER.length);
				String strCert = new String(bCert);

				child = doc.createTextNode(strCert);
				nodeCert.appendChild(child);

				X509DataNode.appendChild(nodeCert);

				/*
				 * We use a slightly different indent if this is the last
				 * certificate.
				 */
				X509DataNode.appendChild(i == certificates.size() - 1 ? doc
					.createTextNode("\n    ") : doc
					.createTextNode("\n      "));
			}
		}
		catch (CertificateException e)
		{
			throw new XMLException("Error in generating X509Data element:"
				+ "Can't load X509Certificate data: " + e.getMessage());
		}

		return X509DataNode;
	}

	/**
	 * Given an element which contains a KeyInfo structure, loads this X509Data element with the appropriate data.
	 * 
	 * @param el
	 *            The element containing the KeyInfo structure.
	 */
	public void parseKeyInfo(Element el, String namespace) throws XMLException
	{
		NodeList nodes;
		Node nodeChild;
		int i;
		X509Certificate cert = null;
		String X509IssuerSerialName = null;
		String X509CRLName = null;

		if (el != null)
		{

			try
			{

				/* Obtained CRL */
				nodes = el.getElementsByTagNameNS(namespace, "X509CRL");
				if (nodes.getLength() > 0)
				{
					nodeChild = nodes.item(0);
					NodeList nodeList = nodeChild.getChildNodes();
					if (nodeList.getLength() > 0)
					{
						X509CRLName = nodeList.item(0).getNodeValue();
						byte[] result = Base64Transformer.decodeBase64Data(X509CRLName.getBytes(), 0,
							X509CRLName.getBytes().length);
						crl = new X509CRL(result, 0, 0);
					}
				}

				/* Obtained X509SubjectName */
				nodes = el.getElementsByTagNameNS(namespace, "X509SubjectName");
				if (nodes.getLength() > 0)
				{
					nodeChild = nodes.item(0);
					NodeList nodeList = nodeChild.getChildNodes();
					if (nodeList.getLength() > 0)
					{
						// Newlines inside a wrapped name become spaces and trailing spaces are
						// trimmed before X500Name parses it. For example, "CN=a,\nO=b  " becomes
						// "CN=a, O=b".
						String strSubjectName = nodeList.item(0).getNodeValue().replace('\n', ' ');
						strSubjectName = removeEndSpaces(strSubjectName);
						subjectName = new X500Name(strSubjectName);
					}
				}

				/* Obtained X509SKI */
				nodes = el.getElementsByTagNameNS(namespace, "X509SKI");
				if (nodes.getLength() > 0)
				{
					nodeChild = nodes.item(0);
					NodeList nodeList = nodeChild.getChildNodes();
					if (nodeList.getLength() > 0)
					{
						String keyID = nodeList.item(0).getNodeValue();
						byte[] buffer = ParserHandler.hexStringToByteArray(keyID);
						subjectKeyID = new SubjectKeyID(buffer, 0, buffer.length, false);
					}
				}

				/* Obtained X509IssuerSerial */
				nodes = el.getElementsByTagNameNS(namespace, "X509IssuerName");
				// An issuer name with no X509SerialNumber anywhere in el is rejected. A serial
				// number with no issuer name is ignored.
				if (nodes.getLength() > 0)
				{
					nodeChild = nodes.item(0);

					NodeList nodes1 = el.getElementsByTagNameNS(namespace, "X509SerialNumber");
					if (nodes1.getLength() == 0)
						throw new XMLException("IssuerName and serial number both are needed");
					Node nodeChild1 = nodes1.item(0);

					NodeList nodeList1 = nodeChild1.getChildNodes();
					if (nodeList1.getLength() > 0)
						serialNum = ParserHandler.intStringToByteArray(nodeList1.item(0)
							.getNodeValue());

					NodeList nodeList = nodeChild.getChildNodes();
					if (nodeList.getLength() > 0)
					{
						X509IssuerSerialName = nodeList.item(0).getNodeValue()
							.replace('\n', ' ');
						X509IssuerSerialName = removeEndSpaces(X509IssuerSerialName);
						issuerName = new X500Name(X509IssuerSerialName);
					}
				}

				/*
				 * Create Vector for certificates supplied with the KeyInfo
				 * structure.
				 */
				nodes = el.getElementsByTagNameNS(namespace, "X509Certificate");

				// An existing list is emptied only when the document has at least one certificate.
				// Otherwise the previous certificates are kept.
				if (nodes.getLength() > 0)
				{
					if (certificates == null)
						certificates = new Vector(nodes.getLength());
					else
					{
						certificates.ensureCapacity(nodes.getLength());
						certificates.removeAllElements();
					}
				}
				String strCert = null;
				NodeList nodeList = null;
				byte[] certDER = null;

				/* Obtain the certificates included with the KeyInfo */
				for (i = 0; i < nodes.getLength(); i++)
				{
					nodeChild = nodes.item(i);

					nodeList = nodeChild.getChildNodes();
					if (nodeList.getLength() > 0)
					{
						strCert = nodeList.item(0).getNodeValue();
						if (strCert != null)
						{
							certDER = Base64Transformer.decodeBase64Data(strCert.getBytes(), 0,
								strCert.getBytes().length);
							if (certDER != null)
							{
								// Certificates are appended in document order. A certificate node
								// without text is skipped.
								cert = new X509Certificate(certDER, 0, 0);
								certificates.addElement(cert);
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				throw new XMLException("Error in loading X509Certificate: " + e.getMessage());
			}
		}
	}

	/**
	 * Removes only trailing space characters, not tabs or other whitespace. A string of all spaces
	 * becomes empty.
	 */
	private String removeEndSpaces(String strName)
	{
		char ch[] = new char[1];

		for (int i = strName.length(); i > 0; i--)
		{
			strName.getChars(i - 1, i, ch, 0);
			if (!(new String(ch, 0, 1).equals(" ")))
				return strName.substring(0, i);
		}
		return strName.substring(0, 0);
	}

	/**
	 * Sets the X509SubjectName element.
	 * 
	 * @param subjectName
	 *            An <code>X500Name</code> to use for the X509SubjectName element.
	 */
	public void setX509SubjectName(X500Name subjectName)
	{
		this.subjectName = subjectName;
	}

	/**
	 * Sets the X509IssuerSerialNumber element.
	 * 
	 * @param issuerName
	 *            An <code>X500Name</code> to use for the serial number.
	 * @param serialNum
	 *            A <code>byte</code> array which contains the value of the serial number.
	 */
	public void setX509IssuerSerial(X500Name issuerName, byte[] serialNum)
	{
		this.issuerName = issuerName;
		this.serialNum = serialNum;
	}

	/**
	 * Sets the X509SKI element.
	 * 
	 * @param subjectKeyID
	 *            A <code>SubjectKeyID</code> object to use for the X509SKI element.
	 */
	public void setX509SKI(SubjectKeyID subjectKeyID)
	{
		this.subjectKeyID = subjectKeyID;
	}

	/**
	 * Sets the X509CRL element.
	 * 
	 * @param crl
	 *            An <code>X509CRL</code> object to use for the X509CRL element.
	 */
	public void setX509CRL(X509CRL crl)
	{
		this.crl = crl;
	}

	/**
	 * This KeyInfo does not store a key, so setting one always fails.
	 * 
	 * @param key
	 *            The key required for this KeyInfo.
	 * @throws XMLException
	 *             is always thrown.
	 */
	public void setKey(JSAFE_PublicKey key) throws XMLException
	{
		throw new XMLException("X509Data should not store key");
	}

	/**
	 * Setting the certificates.
	 * 
	 * @param certificates
	 *            A <code>Certificate</code> array to use for the X509Certificate elements.
	 */
	public void setCertificates(Certificate certificates[])
	{
		if (certificates != null)
		{
			// A null array leaves the current list unchanged. Passing null does not clear the
			// certificates.
			if (this.certificates == null)
				this.certificates = new Vector(certificates.length);
			else
			{
				this.certificates.ensureCapacity(certificates.length);
				this.certificates.removeAllElements();
			}
			for (int i = 0; i < certificates.length; i++)
				this.certificates.addElement(certificates[i]);
		}
	}

	/**
	 * Retrieves X509 certificates from the supplied certJ instance who match the properties of this KeyInfo.
	 * 
	 * @param certJ_
	 *            A <code>certJ</code> instance to use to retrieve the certificate.
	 * @return The retrieved certificate.
	 * @throws XMLException
	 *             is thrown if there is a problem retrieving the required certificate.
	 */
	public Certificate[] getCertificates(CertJ certJ_) throws XMLException
	{
		DatabaseService dbService = null;
		X509V3Extensions extensions = null;
		Vector result = null;
		boolean filtered = false;
		// Stored certificates are returned as they are. The database is consulted only when none
		// were supplied.
		if (certificates == null)
		{

			/* Try to retrieve the certificate */
			if (certJ_ == null)
				throw new XMLException("Can't retrieve certificates: certj object is null");

			try
			{
				/* 1 selects the database services */
				dbService = (DatabaseService) certJ_.bindServices(1);
				if (crl != null)
					dbService.insertCRL(crl);

				result = new Vector();

				/* Try X509IssuerSerial */
				if (((issuerName != null) && (serialNum == null))
					|| ((serialNum != null) && (issuerName == null)))
					throw new XMLException("Serial number and issuer " + "name must be present "
						+ "at the same time");
				if (issuerName != null)
					dbService.selectCertificateByIssuerAndSerialNumber(issuerName, serialNum,
						result);

				/* if X509SubjectName is not null, then try X509SubjectName */
				if (subjectName != null)
				{
					// Issuer/serial matches are filtered by subject, and only the matches stay in
					// result. Only when the first search found nothing is a subject search
					// run, and its hits are added to result.
					if (result.size() != 0)
					{
						for (int i = result.size() - 1; i >= 0; i--)
						{
							if (!((X509Certificate) result.elementAt(i))
								.compareSubjectName(subjectName))
								result.removeElementAt(i);
						}
						filtered = true;
					}
					else
						dbService.selectCertificateBySubject(subjectName, result);
				}

				/* Try X509SKI */
				if (subjectKeyID != null)
				{
					SubjectKeyID skiExt = null;
					// Same pattern for the SKI: candidates already in result are filtered in
					// place by comparing key IDs byte for byte. Otherwise the database is
					// searched by an extension set holding only this SKI.
					if ((result.size() != 0) || filtered)
						for (int i = result.size() - 1; i >= 0; i--)
						{
							extensions = ((X509Certificate) result.elementAt(i)).getExtensions();
							skiExt = null;
							if (extensions != null)
							{
								/* 14 is the subject key identifier extension type */
								skiExt = (SubjectKeyID) extensions.getExtensionByType(14);
							}
							if ((skiExt == null)
								|| (!CertJUtils.byteArraysEqual(skiExt.getKeyID(),
									subjectKeyID.getKeyID())))
								result.removeElementAt(i);
						}
					else
					{
						extensions = new X509V3Extensions(1);
						extensions.addV3Extension(subjectKeyID);
						dbService.selectCertificateByExtensions(null, extensions, result);
					}
				}

				// result now holds only candidates that passed every filter; they fill
				// certificates and are returned.
				if (result.size() == 0)
					throw new XMLException("Can't retrieve certificate.");
				else if (certificates == null)
				{
					certificates = new Vector(result.size());
					for (int i = 0; i < result.size(); i++)
						certificates.addElement((X509Certificate) result.elementAt(i));
					X509Certificate[] ncert = new X509Certificate[certificates.size()];
					certificates.copyInto(ncert);
					return ncert;
				}
			}
			catch (CertJException e)
			{
				throw new XMLException("Can't retrieve certificate: " + e.getMessage());
			}
			catch (CertificateException e)
			{
				throw new XMLException("Can't retrieve certificate: " + e.getMessage());
			}
		}
		// Reached with stored certificates. Matches from a database search are returned above
		// and kept on the object for later calls.
		X509Certificate[] retCerts = new X509Certificate[certificates.size()];
		this.certificates.copyInto(retCerts);
		return retCerts;
	}

	/**
	 * Gets the X509CRL element.
	 * 
	 * @return the value of this element.
	 */
	public X509CRL getX509CRL()
	{
		return crl;
	}

	/**
	 * Gets the X509SKI element.
	 * 
	 * @return the value of this element.
	 */
	public SubjectKeyID getX509SKI()
	{
		return subjectKeyID;
	}

	/**
	 * Gets the X509SubjectName element.
	 * 
	 * @return the value of this element.
	 */
	public X500Name getX509SubjectName()
	{
		return subjectName;
	}

	/**
	 * Gets the X509IssuerSerial element.
	 * 
	 * @return the value of this element.
	 */
	public X500Name getX509IssuerName()
	{
		return issuerName;
	}

	/**
	 * Gets the X509IssuerSerial element.
	 * 
	 * @return the value of this element.
	 */
	public byte[] getSerialNum()
	{
		return serialNum;
	}

	/**
	 * Does this KeyInfo contain a key?
	 * 
	 * @return <code>true</code> if it does contain a key, otherwise <code>false</code>.
	 */
	public boolean hasKey()
	{
		return false;
	}

	/**
	 * Getting the key.
	 * 
	 * @return A <code>JSAFE_PublicKey</code> which is the value of this KeyInfo.
	 */
	public JSAFE_PublicKey getKey()
	{
		return null;
	}

	/**
	 * Does this KeyInfo contain a certificate?
	 * 
	 * @return <code>true</code> if it does contain a certificate, otherwise <code>false</code>.
	 */
	public boolean hasCertificate()
	{
		// Any one lookup criterion counts as having a certificate, even though getCertificates may
		// later find none.
		if ((certificates != null)
			|| ((serialNum != null) && (issuerName != null)) || (subjectKeyID != null) || (subjectName != null))
			return true;
		else
			return false;
	}

	/**
	 * Clone the KeyInfo.
	 * 
	 */
	public Object clone() throws CloneNotSupportedException
	{
		X509Data copy = (X509Data) super.clone();

		if (issuerName != null)
			copy.issuerName = (X500Name) issuerName.clone();

		if (serialNum != null)
			copy.serialNum = (byte[]) serialNum.clone();

		if (subjectName != null)
			copy.subjectName = (X500Name) subjectName.clone();

		if (subjectKeyID != null)
			copy.subjectKeyID = (SubjectKeyID) subjectKeyID.clone();

		if (certificates != null)
		{
			// Certificates are deep-copied one by one, so each entry must be an X509Certificate or
			// the cast fails.
			copy.certificates = new Vector(certificates.size());
			for (int i = 0; i < certificates.size(); i++)
				copy.certificates.addElement(((X509Certificate) certificates.elementAt(i)).clone());
		}

		if (crl != null)
			copy.crl = (X509CRL) crl.clone();
		return copy;
	}
}
