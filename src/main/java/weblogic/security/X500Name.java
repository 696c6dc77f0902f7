package weblogic.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

import weblogic.security.ASN1.ASN1Header;
import weblogic.security.ASN1.ASN1Utils;

/**
 * X500Name represents an X500 certificate name.
 * <P>
 * An X500Name comprises several individual attributes that can be set
 * and retrieved.
 */
public final class X500Name extends Entity implements java.io.Serializable, Streamable
{
    /**
     * country attribute
     */
    protected String countryName;

    /**
     * state or province attribute
     */
    protected String stateName;

    /**
     * the locality attribute
     */
    protected String localityName;

    /**
     * organization name
     */
    protected String organizationName;

    /**
     * organizational unit (division) name
     */
    protected String orgUnitName;

    /**
     * email address
     */
    protected String email;

    /**
     * x500 attributes only available internally
     */
    protected byte[] contents;


    /**
     * test two x500names for equality.
     */
    public boolean equals(Object x500name)
    {
	X500Name name;
	try {
	    // A null argument passes the cast and is rejected by the null check below. Any other type
	    // returns false.
	    name = (X500Name)x500name;
	}
	catch (ClassCastException ex) {
	    return false;
	}
	// Compares every attribute including the inherited common name. Null equals only null.
	// hashCode is not overridden here.
	return 
	  name != null &&
	  equals(countryName, name.countryName) &&
	  equals(stateName, name.stateName) &&
	  equals(localityName, name.localityName) &&
	  equals(organizationName, name.organizationName) &&
	  equals(orgUnitName, name.orgUnitName) &&
	  equals(this.name, name.name) &&
	  equals(email, name.email); 
    }

    private static boolean equals(String a, String b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    /**
     * test two x500 names for equality.
     */
    public boolean equals(Entity x500name)
    {
	// Overloads rather than overrides, so calls typed as Entity compare X500Name attributes the
	// same way.
	return equals((Object)x500name);
    }

    /**
     * create the contents of an X500Name for output
     */
    void generateContents()
    {
	// Fields are written in a fixed order: country, state, locality, organization, unit, common
	// name, email. Null fields are skipped. A name read by input keeps its original bytes rather
	// than this encoding.
	try {
	    ByteArrayOutputStream tmp = new ByteArrayOutputStream();
	    ByteArrayOutputStream inner = new ByteArrayOutputStream();

	    // X.500 attribute type numbers: country 6, state 8, locality 7,
	    // organization 10, org unit 11, common name 3; PKCS#9 email 1
	    writeX500Attr(countryName, 6, inner);
	    writeX500Attr(stateName, 8, inner);
	    writeX500Attr(localityName, 7, inner);
	    writeX500Attr(organizationName, 10, inner);
	    writeX500Attr(orgUnitName, 11, inner);
	    writeX500Attr(name, 3, inner);
	    writePKCS9Attr(email, 1, inner);

	    byte[] innerValue = inner.toByteArray();
	    // Wraps all the attribute sets in one outer structure header whose length is the inner
	    // byte count.
	    ASN1Utils.structHeader(innerValue.length).output(tmp);
	    tmp.write(innerValue);
	    // If an IOException occurs, contents stays null, and length() or output() would then throw
	    // NullPointerException.
	    contents = tmp.toByteArray();
	} catch (IOException e) {
	    // ignore.
	}
    }


    /**
     * get the x500_name_common name attribute, old CN=X
     */
    public String getCommonName()
    { return name; }


    /**
     * get the x500_name_country name attribute, old C=X
     */
    public String getCountryName()
    { return countryName; }


    /**
     * get the x500_name_email name attribute, old Email=X
     */
    public String getEmail()
    { return email; }


    /**
     * get the x500_name_local name attribute, old L=X
     */
    public String getLocalityName()
    { return localityName; }


    /**
     * get the x500_name_organizational name attr, old OU=X
     */
    public String getOrgUnitName()
    {
	return orgUnitName;
    }


    /**
     * get the x500_name_organization name attribute, old O=X
     */
    public String getOrganizationName()
    { return organizationName; }


    /**
     * get the x500_name_state name attribute, old SP=X
     */
    public String getStateName()
    { return stateName; }


    /**
     * Read a name from a stream.
     * @param is the stream to read the name from.
     * @exception IOException if unable to get name.
     */
    public void input(InputStream is)
	throws IOException
    {
	ASN1Header header = new ASN1Header();
	ByteArrayOutputStream buf = new ByteArrayOutputStream();

	// Header plus body are captured whole, so output() can re-emit the exact bytes that were read.
	header.input(is);
	header.output(buf);
	buf.write(header.readBody(is));
	contents = buf.toByteArray();

	ByteArrayInputStream cert = new ByteArrayInputStream(contents);
	// Scans the whole encoding header by header and acts only on OBJECT IDENTIFIER tags. Any other
	// header is read without consuming its body, so the scan descends into nested structures.
	while (cert.available() > 0) {
	    header.input(cert);

	    // 6 = OBJECT IDENTIFIER
	    if (header.tag == 6) {
		int objID[] = ASN1Utils.inputASN1ObjectID(header, cert);
		// The string value is expected to come right after the object identifier. Other value tags
		// are skipped and the attribute is left unset.
		header.input(cert);
		// PrintableString, IA5String, BMPString, T61String, UTF8String
            	if ((header.tag == 19) ||
                        (header.tag == 22) ||
                        (header.tag == 30) ||
                        (header.tag == 20) ||
			(header.tag == 12)) 
		    parseAttr(objID, ASN1Utils.inputASN1String(header, cert));
	    }
		
	}
		
    }

    /**
     * Get the length of the name.
     * @return the length of the name.
     */
    public int length()
    {
	// Contents are built lazily and cached. Setters do not clear them, so changes made after the
	// first length() or output() are not reflected.
	if (contents == null) generateContents();
	return contents.length;
    }


    /**
     * Write a name to a stream.
     * @param os the stream to write the name to.
     * @exception IOException if unable to put name.
     */
    public void output(OutputStream os)
        throws IOException
    {
	if (contents == null) generateContents();
	os.write(contents);
    }


    /**
     * parse a single X500 object
     */
    protected void parseAttr(int objID[], String s) {
	if (ASN1Utils.isPrefix(ASN1Utils.attrTypeID, objID)) {
	    // A bare prefix with no trailing type number is ignored.
	    if (objID.length <= ASN1Utils.attrTypeID.length)
		return;
	    // Unknown type numbers are ignored. A repeated attribute overwrites the earlier value, so
	    // the last one wins.
	    switch (objID[ASN1Utils.attrTypeID.length]) {
	    case 3:
	      name = s;
	      break;
	    case 8:
	      stateName = s;
	      break;
	    case 6:
	      countryName = s;
	      break;
	    case 7:
	      localityName = s;
	      break;
	    case 10:
	      organizationName = s;
	      break;
	    case 11:
	      orgUnitName = s;
	      break;
	    }
	} else if (ASN1Utils.isPrefix(ASN1Utils.pkcsID, objID)) {
	    // Only the prefix followed by 9.1 is recognised as email.
	    if ((objID.length > ASN1Utils.pkcsID.length + 1)
		&& (objID[ASN1Utils.pkcsID.length] == 9)
		&& (objID[ASN1Utils.pkcsID.length+1] == 1))
		email = s;
	}
    }


    /**
     * Set the X500 Country attribute of the name.
     */
    public void setCountryName(String Country)
    { countryName = Country; }


    /**
     * Set the X500 Email attribute of the name.
     */
    public void setEmail(String Email)
    { email = Email; }


    /**
     * set the x500_name_local name attribute, old L=X
     */
    public void setLocalityName(String Locality)
    { localityName = Locality; }


    /**
     * set the x500_name_organizational name attr, old OU=X
     */
    public void setOrgUnitName(String OrgUnit)
    { orgUnitName = OrgUnit; }


    /**
     * set the x500_name_organization name attribute, old O=X
     */
    public void setOrganizationName(String Organization)
    { organizationName = Organization; }


    /**
     * set the x500_name_state name attribute, old SP=X
     */
    public void setStateName(String State)
    { stateName = State; }


    /**
     * Get the x500 name's string representation.
     * Implements Object.toString()
     */
    public String toString()
    {
	// Order matches generateContents. Every entry, including the last, is followed by a space, and
	// an empty name gives "".
	StringBuffer result = new StringBuffer();

	if (countryName != null)
	    result.append(new StringBuffer().append("C=").append(countryName).
			  append(" ").toString());
	if (stateName != null)
	    result.append(new StringBuffer().append("SP=").append(stateName).
			  append(" ").toString());
	if (localityName != null)
	    result.append(new StringBuffer().append("L=").append(localityName).
			  append(" ").toString());
	if (organizationName != null)
	    result.append(new StringBuffer().append("O=").append(organizationName).
			  append(" ").toString());
	if (orgUnitName != null)
	    result.append(new StringBuffer().append("OU=").append(orgUnitName).
			  append(" ").toString());
	if (name != null)
	    result.append(new StringBuffer().append("CN=").append(name).
			  append(" ").toString());
	if (email != null)
	    result.append(new StringBuffer().append("Email=").append(email).
			  append(" ").toString());

	return result.toString();
    }

    void writeAttr(String attr,
                           int objID[],
                           OutputStream os) throws IOException {
        writeAttr(attr, objID, os, false);
    }

    void writeAttr(String attr,
                           int objID[],
                           OutputStream os,
                           boolean ia5) throws IOException {
        if (attr == null) return;
        ASN1Header objIDHeader = ASN1Utils.objectIDHeader(objID);
	// 19 = PrintableString
	ASN1Header attrHeader = ia5 ? ASN1Utils.IA5StringHeader(attr) :
            new ASN1Header(19,0,0,attr.length());
	// Nesting is set, then sequence, then (object identifier, string). Each outer length is the
	// total length of what it encloses, so headers must be sized before anything is written.
	ASN1Header setHeader = ASN1Utils.structHeader(objIDHeader.totalLength() + 
						      attrHeader.totalLength());
	
	ASN1Utils.setHeader(setHeader.totalLength()).output(os);
	setHeader.output(os);
            objIDHeader.output(os);
		ASN1Utils.outputASN1ObjectID(objID, os);
            attrHeader.output(os);
	    Utils.outputString(attr,os);
    }

    void writePKCS9Attr(String attr,
                                int type,
                                OutputStream os) throws IOException {
        if (attr == null) return;
	// Builds the object identifier as the pkcs prefix followed by 9 and type, which is what
	// parseAttr checks when reading.
	int objID[] = new int[ASN1Utils.pkcsID.length + 2];

	System.arraycopy(ASN1Utils.pkcsID, 0, objID, 0, objID.length-2);
	objID[objID.length-2] = 9;
	objID[objID.length-1] = type;

        // PKCS#9 attributes are encoded as IA5String rather than PrintableString.
        writeAttr(attr, objID, os, true);
    }

    void writeX500Attr(String attr,
                               int type,
                               OutputStream os) throws IOException {
        if (attr == null) return;
	// The object identifier is the attribute-type prefix followed by the single type number that
	// parseAttr switches on.
	int objID[] = new int[ASN1Utils.attrTypeID.length + 1];

	System.arraycopy(ASN1Utils.attrTypeID, 0, objID, 0, objID.length-1);
	objID[objID.length-1] = type;

        writeAttr(attr, objID, os);
    }

}
