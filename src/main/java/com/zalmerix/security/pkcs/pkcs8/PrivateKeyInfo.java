/*
 * Holds a PKCS#8 private key as a version, an algorithm identifier and the key bytes, and reads or
 * writes them as DER through decodeContents and encodeContents. Once a constructor or decoding has
 * filled the fields, they feed two converters. getPrivateKey passes the whole re-encoded structure
 * to the provider KeyFactory, together with a format hint chosen from the algorithm and OID.
 * getDSAKeySpec parses the key bytes itself into a DSAPrivateKeySpec. getPrivateKey returns null
 * when the algorithm is unavailable; getDSAKeySpec returns null when parsing fails or the
 * parameters are of neither DSA form.
 */
package com.zalmerix.security.pkcs.pkcs8;

import com.zalmerix.locale.Resources;
import com.zalmerix.security.asn1.ASN1InputStream;
import com.zalmerix.security.asn1.ASN1Integer;
import com.zalmerix.security.asn1.ASN1OctetString;
import com.zalmerix.security.asn1.ASN1OutputStream;
import com.zalmerix.security.asn1.ASN1Sequence;
import com.zalmerix.security.asn1.DERInputStream;
import com.zalmerix.security.asn1.RawInputStream;
import com.zalmerix.security.pkcs.pkcs1.DSSParams;
import com.zalmerix.security.pkix.AlgorithmIdentifier;
import com.zalmerix.security.sslplus.DSAPrivateKey;
import com.zalmerix.tls.provider.KeyFactory;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.DSAParams;
import java.security.spec.DSAPrivateKeySpec;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.CertificateParsingException;

import weblogic.security.utils.SSLSetup;

/**
 * PrivateKeyInfo ::= SEQUENCE {
 * version                     Version,
 * privateKeyAlgorithm         PrivateKeyAlgorithmIdentifier,
 * privateKey                  PrivateKey
 * }
 *
 * Version ::= INTEGER
 */
public class PrivateKeyInfo extends ASN1Sequence
{
  /**
   * The version starts at zero and is encoded that way unless decoding replaces its value.
   */
  ASN1Integer version = new ASN1Integer( ASN1Integer.ZERO );
  AlgorithmIdentifier algId;
  ASN1OctetString privateKey;
  
  public PrivateKeyInfo()
  {
    algId = new AlgorithmIdentifier();
    privateKey = new ASN1OctetString();
  }

  
  public PrivateKeyInfo( AlgorithmIdentifier alg, byte[] privateKey )
  {
    // The given identifier object itself is stored, so later changes to it show up here.
    algId = alg;
    this.privateKey = new ASN1OctetString( privateKey );
  }

  public byte[] getRawKey()
  {
    return privateKey.toByteArray();
  }

  public PrivateKey getPrivateKey()
  {
    KeyFactory kf;
    PrivateKey pk = null;
    try
    {
      String algStr = algId.getAlgorithm();
      // The provider receives the complete DER PrivateKeyInfo, not just the inner key octets.
      byte[] ec = encode();
      kf = KeyFactory.getInstance( algStr );
      // The hint stays null for algorithms other than DSA and ECDSA, and for ECDSA identifiers
      // whose OID matches neither of the two checked.
      String format = null;
      if( algStr.equalsIgnoreCase("DSA") )
        format = "dsa_pkcs8";
      else if ( algStr.equalsIgnoreCase("ECDSA") )
      {
        String oIDStr = algId.getOID().toString();
        if ( oIDStr.equals("1.3.132.2.0") )
        {
          format = "ecc_raw";
        } else if ( oIDStr.equals("1.2.840.10045.2.1") )
        {
          format = "ecc_sec1";
        }
      }
      pk = kf.createPrivateKey ( ec, format );
    } catch ( NoSuchAlgorithmException ex )
    {
      // An unavailable algorithm is logged only when debug output for swallowed exceptions is on,
      // and pk stays null.
      if( SSLSetup.getDebugEaten() )
        SSLSetup.debug( 3, ex, "........... Eating Exception .........." );
    }

    return pk;
  }
  
  public AlgorithmIdentifier getAlgId()
  {
    return algId;
  }

  /**
   * @param   es  DER encoded input stream containing the contents of an
   *              ASN1Sequence
   * @throws CertificateParsingException thrown if the sequence is
   *                                     ill-formed.
   */
  protected void decodeContents( ASN1InputStream es ) 
    throws CertificateParsingException
  {
    version.decode( es );
    algId.decode( es );
    // Tag 0x04 is the universal OCTET STRING tag, the usual wrapping of the key bytes.
    if ( es.peekTag() == 0x4 )
    {
      privateKey.decode(es);
    } else
    {
      // key not wrapped in an OCTET STRING: take the remaining raw bytes
      RawInputStream rs = new RawInputStream( es );
      privateKey = new ASN1OctetString();
      // Reads es.available() bytes from the stream and takes them as the key.
      byte[] bytes = rs.readBytes( es.available() );
      privateKey.setBufferTo(bytes);
    }
    // Any bytes left after the key make the structure invalid.
    if ( !es.eof() )
      throw new CertificateParsingException( Resources.getMessage( "228" ) );
  }
  
  
  protected void encodeContents( ASN1OutputStream os ) 
    throws CertificateEncodingException
  {
    // Fields are written in SEQUENCE order, which is the order decodeContents reads them back.
    version.encode( os );
    algId.encode(os);
    privateKey.encode(os);
  }
  
  
  public DSAPrivateKeySpec getDSAKeySpec()
  {
    DSAPrivateKeySpec dps = null;
    try
    {
      DERInputStream in;
      // 16: SEQUENCE of DSS parameters, 5: NULL
      if ( algId.getParameters().tag() == 16 )
      {
        // P, Q and G come from the DSS parameters, and the key octets must hold a single INTEGER,
        // the private value x.
        DSAParams dsap = ((DSSParams)algId.getParameters()).getParams();
        in = new DERInputStream( privateKey.toByteArray() );
        ASN1Integer privateValue = new ASN1Integer();

        privateValue.decode( in );
        // new BigInteger(byte[]) reads the INTEGER content as big-endian two's complement, so a
        // leading 0x00 keeps x positive.
        dps = new DSAPrivateKeySpec( 
          dsap.getP(),
          dsap.getQ(),
          dsap.getG(),
          new BigInteger( privateValue.toByteArray() ) );
      } else if ( algId.getParameters().tag() == 5 )
      {
        in = new DERInputStream( privateKey.toByteArray() );
        // With NULL parameters, the key octets are decoded as a DSAPrivateKey, whose getKey
        // supplies the whole spec.
        DSAPrivateKey dpk = new DSAPrivateKey();
        dpk.decode( in );
        dps = dpk.getKey();
      }
    } catch( CertificateParsingException cce )
    {
      // A parse failure is logged only when debugging of swallowed exceptions is on, and null is
      // returned.
      if( SSLSetup.getDebugEaten() )
        SSLSetup.debug( 3, cce, "........... Eating Exception .........." );
      dps = null;
    }
    // The result is also null when the parameters tag is neither 16 nor 5.
    return dps;
  }
}
