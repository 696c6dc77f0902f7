/*
 * Holds an RSA modulus and exponent and keeps them in step with the key bytes stored by Key,
 * encoded as an ASN.1 SEQUENCE of two INTEGERs. input parses that form into the fields and output
 * writes it back; setBytes parses new bytes, while setModulusExponent encodes new fields into
 * keyBytes. length computes the encoded size the same way output builds its headers, so the two
 * must change together. Subclasses say through isPublic whether the exponent is public or private.
 */
package weblogic.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import weblogic.math.Bignum;
import weblogic.security.ASN1.ASN1Header;
import weblogic.security.ASN1.ASN1Utils;

/**
 * Base implementation for RSA-style keys.
 * They have a modulus and have an exponent, either public or private.
 * <P>
 * Encoded form:
 * <PRE>
 * SEQUENCE {
 *      modulus INTEGER,
 *      exponent INTEGER
 * }
 * </PRE>
 */
public abstract class RSAKey extends Key implements Streamable {
    //	RSA keys consists of a (possibly public) modulus and exponent
    protected Bignum modulus, exponent;

    private final boolean verbose = false;

    public
    RSAKey () {
        // Starts with no key bytes, no entity and no expiry date.
        this( new byte[0], null, null);
    }

    public
    RSAKey( Bignum m, Bignum e) {
        //	used to construct a key from components
        setModulusExponent( m, e);
    }

    public
    RSAKey( Entity e, Date exp) {
        this( new byte[0], e, exp);
    }

    public
    RSAKey( byte[] k) {
        this( k, null, null);
    }

    public
    RSAKey( byte[] k, Entity n, Date e) {
        super( k, n, e);
    }

    public Bignum
    getExponent() {
        return exponent;
    }


    public Bignum
    getModulus() {
        return modulus;
    }

    public void
    initialize (InputStream in) throws KeyManagementException {
        try {
            this.input( in);
        } catch (IOException e) {
            throw new KeyManagementException( e.toString());
        }
    }

    public void
    input (InputStream in) throws IOException {
        ASN1Header      header = new ASN1Header();

        // The first header is the enclosing SEQUENCE, read only to move past it; each INTEGER
        // header then precedes its value.
        header.input( in);

        header.input( in);
        modulus = ASN1Utils.inputASN1Integer( header, in);

        header.input( in);
        exponent = ASN1Utils.inputASN1Integer( header, in);
    }

    public abstract boolean isPublic();

    public int
    length() {
        int         mlen;
        int         elen;
        // The SEQUENCE header's size depends on its content length, so both INTEGER encodings are
        // measured first.
        ASN1Header  myHeader = ASN1Utils.integerHeader( this.modulus);
        int         contentLength;

        mlen = myHeader.totalLength();
        myHeader = ASN1Utils.integerHeader( this.exponent);
        elen = myHeader.totalLength();

        contentLength = mlen + elen;

        myHeader = ASN1Utils.structHeader( contentLength);
        return myHeader.totalLength();
    }

    public int
    modulusLength() {
        return Utils.length( modulus);
    }

    public void
    output( OutputStream out) throws IOException {
        ASN1Header mheader = ASN1Utils.integerHeader( this.modulus);
        ASN1Header eheader = ASN1Utils.integerHeader( this.exponent);
        int contentLength = mheader.totalLength() + eheader.totalLength();

        // The SEQUENCE header carries the summed INTEGER sizes, so both headers are built before
        // anything is written.
        ASN1Utils.structHeader( contentLength).output( out);

        mheader.output( out);
        ASN1Utils.outputASN1Integer( this.modulus, out);

        eheader.output( out);
        ASN1Utils.outputASN1Integer( this.exponent, out);
    }

    public void
    save (OutputStream out) throws KeyManagementException {
        try {
            this.output( out);
        } catch (IOException e) {
            throw new KeyManagementException( e.toString());
        }
    }

    public void
    setBytes( byte[] k) {
        super.setBytes( k);
        try {
            // Empty bytes are not parsed; a parse error is dropped, leaving modulus and exponent
            // with whatever was read before it.
            if( keyBytes.length != 0)
                this.input( new ByteArrayInputStream( keyBytes));
        } catch (IOException ioe) {
        }
    }

    public void
    setModulusExponent( Bignum m, Bignum e) {
        modulus = m;
        exponent = e;

        try {
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            this.output( bas);
            // keyBytes is assigned directly rather than through setBytes, so the freshly encoded
            // bytes are not parsed again.
            keyBytes = bas.toByteArray();
        } catch (IOException ioe) {
        }
    }

    public String
    toString() {
        StringBuffer    str = new StringBuffer();
	// Null components are reported with length 0.
	byte[]          barr = this.modulus == null ? null : this.modulus.toBytes();

        str.append(" modulus length=").append( barr == null ? 0 : barr.length);
	barr = this.exponent == null ? null : this.exponent.toBytes();
        str.append(", exponent length=").append( barr == null ? 0 : barr.length);

        return str.toString();
    }
}
