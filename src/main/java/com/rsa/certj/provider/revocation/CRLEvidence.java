package com.rsa.certj.provider.revocation;

import com.rsa.certj.cert.CRL;

import java.util.Vector;

/**
 * Contains the CRL and attendant certs & CRLs used to determine the
 * revocation status of a certificate.
 */
public final class CRLEvidence
{
   /**
    * Fields are set once in the constructor and never reassigned.
    */
   private CRL    crl;
   private Vector certList;
   private Vector crlList;

   /**
    * The CRLEvidence has getter methods, but no setters.  It must be
    * constructed with the values of its member variables.
    * @param crl the CRL determining the revocation status
    * @param certList <code>Vector</code> containing the cert chain for the
    * CRL, in order from the CRL to the trusted root
    * @param crlList <code>Vector</code> containing a non-hierarchical list
    * of CRLs consisting of the CRL value query for revocation and any CRLs
    * used to determine the revocation status of any certificate in the
    * certList
    */
   public CRLEvidence(
         CRL    crl,
         Vector certList,
         Vector crlList)
   {
      // The Vectors are stored as given, not copied, so changes the caller makes later show
      // through the getters.
      this.crl      = crl;
      this.certList = certList;
      this.crlList  = crlList;
   }

   // Getter methods

   /**
    * Retrieve the CRL determining the revocation status
    * @return the CRL determining the revocation status
    */
   public CRL getCRL()
   {
      return crl;
   }

   /**
    * Retrieve the Vector containing the cert chain for the CRL, in order
    * from the CRL to the trusted root
    * @return Vector containing the cert chain for the CRL
    */
   public Vector getCertList()
   {
      // The returned Vector is the stored one; changing it changes this evidence.
      return certList;
   }

   /**
    * Retrieve the Vector containing a non-hierarchical list of CRLs
    * consisting of the CRL queried for revocation and any CRLs used to
    * determine the revocation status of any certificate in the certList
    * @return Vector containing the list of CRLs
    */
   public Vector getCRLList()
   {
      // The returned Vector is the stored one; changing it changes this evidence.
      return crlList;
   }

}
