/*
 * Verifies RSA signatures over a document. The signature is opened with the signer's public key
 * through an RSApkcs1 cipher, the digest algorithm and the digest are read from the ASN.1
 * structure inside, and the document is then hashed with that algorithm and compared. The
 * constructors set the inherited cipher, document, signer and signatureBytes fields that verify
 * reads.
 */
package weblogic.security;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import weblogic.security.ASN1.ASN1Header;
import weblogic.security.ASN1.ASN1Utils;

public final class RSAMDSignature extends Signature {
    protected RSAPublicKey           publicKey;
    protected RSAPrivateKey          privateKey;

    public RSAMDSignature () {}

    /**
     * Verification-only form: the cipher gets the public key for decryption.
     */
    public RSAMDSignature ( RSAPublicKey publicKey) {
        this();
        this.publicKey = publicKey;
        try { cipher = new RSApkcs1 (); } catch (CoderException ce) {}
        cipher.setDecryptionKey( this.publicKey);
    }

    /**
     * The cipher encrypts with the private key and decrypts with the public key.
     */
    public RSAMDSignature ( RSAPublicKey publicKey, RSAPrivateKey privateKey) {
        this();
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        try { cipher = new RSApkcs1 (); } catch (CoderException ce) {}
        cipher.setEncryptionKey( this.privateKey);
        cipher.setDecryptionKey( this.publicKey);
    }

    public RSAMDSignature ( RSAPublicKey publicKey, RSAPrivateKey privateKey,
                            byte[] data) throws CipherException {
            this( publicKey, privateKey);
        this.document = data;
        this.sign();
    }

    public RSAMDSignature ( X509 x509, byte[] signatureBytes, byte[] document) {
        // The certificate's key must be an RSAPublicKey, or the cast throws ClassCastException.
        this( (RSAPublicKey)x509.key);
        this.signer = x509.holder;
        this.signatureBytes = signatureBytes;
        this.document = document;
    }

    public String algName () {
        return "RSA_with_MD";
    }

    public byte[]
    sign() {
        return new byte[0];
    }

    public boolean
    verify () throws AuthenticationException, CipherException {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream( cipher.decrypt( signatureBytes));
            MessageDigest        md;
            ASN1Header           header = new ASN1Header();

            md = null;
            // Reads the outer SEQUENCE header and then the algorithm SEQUENCE header, entering
            // both without reading their bodies.
            header.input( in);
            header.input( in);
            {
                header.input( in);
                int[] algId = ASN1Utils.inputASN1ObjectID( header, in);

                // The parameters element is skipped whole; the OCTET STRING header and body that
                // follow give the expected digest.
                header.input( in);

                header.skipBody(in);

                header.input( in);
                byte[] digest = header.readBody( in);

                // An OID starting with 1.3.14.3.2.26 selects SHA. One starting with rsaID must
                // continue with 2 and then 2 for MD2 or 5 for MD5; for example, rsaID followed by
                // 2, 5 selects MD5.
                if( ASN1Utils.isPrefix( new int[] {1,3,14,3,2,26}, algId)) {
                    md = WLMessageDigest.getInstance( "SHA");
                } else
                    if( ASN1Utils.isPrefix( ASN1Utils.rsaID, algId)) {
                        if( algId[ASN1Utils.rsaID.length] != 2)
                        throw new CipherException( "Unknown digest algorithm");

                    switch (algId[ASN1Utils.rsaID.length+1]) {
                    case 2:
                        md = WLMessageDigest.getInstance( "MD2");
                        break;
                    case 5:
                        md = WLMessageDigest.getInstance( "MD5");
                        break;
                    default:
                        throw new AuthenticationException( "Unsupported MD" + algId[algId.length-1]);
                    }
                }
                else throw new CipherException( "Unknown digest algorithm");

                md.update( document);
                return MessageDigestUtils.isEqual( md.digest(), digest);
                        }
        } catch (CipherException ce) {
            ce.printStackTrace();
            // CipherExceptions, including those thrown above, are rethrown with a hint about the
            // server certificate chain setting; AuthenticationException passes through unchanged.
            throw new CipherException(ce.getMessage()+" possibly incorrect SSLServerCertificateChainFileName set for this server certificate");
        } catch (IOException ioe) {
            throw new CipherException(ioe.toString()+" possibly incorrect SSLServerCertificateChainFileName set for this server certificate");
        }
    }
}
