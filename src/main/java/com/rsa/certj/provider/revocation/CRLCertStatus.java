package com.rsa.certj.provider.revocation;

import com.rsa.certj.CertJ;
import com.rsa.certj.CertJUtils;
import com.rsa.certj.InvalidParameterException;
import com.rsa.certj.NotSupportedException;
import com.rsa.certj.Provider;
import com.rsa.certj.ProviderImplementation;
import com.rsa.certj.ProviderManagementException;
import com.rsa.certj.cert.Certificate;
import com.rsa.certj.cert.CertificateException;
import com.rsa.certj.cert.RevokedCertificates;
import com.rsa.certj.cert.X509CRL;
import com.rsa.certj.cert.X509Certificate;
import com.rsa.certj.spi.path.CertPathCtx;
import com.rsa.certj.spi.revocation.CertRevocationInfo;
import com.rsa.certj.spi.revocation.CertStatusException;
import com.rsa.certj.spi.revocation.CertStatusInterface;

import java.util.Date;
import java.util.Vector;

/**
 Creates X509 CRL certificate status checker objects.
 This class is an implementation of the 
 certificate status checking provider that uses
 X509 CRLs to determine whether certificates
 have been revoked.
*/
public final class CRLCertStatus extends Provider {
   /**
    Create a new X509 CRL certificate status checking service.

    @param name The nickname to be used to designate this particular provider instance.
    @exception InvalidParameterException One or more parameters has an invalid value.
   */
   public CRLCertStatus(String name) throws InvalidParameterException {
      // 2 is the certificate status provider type
      super(2, name);
   }

   /**
    Instantiate an CRLCertStatus provider.
   */
   public ProviderImplementation instantiate(CertJ c) throws ProviderManagementException {
      try {
         return new Implementation(c, getName());
      }
      catch (InvalidParameterException e) {
         throw new ProviderManagementException("CRLCertStatus.instantiate: " + e.getMessage());
      }
   }

   /**
    * Implementation of the certificate status provider.
    */
   private final class Implementation
         extends ProviderImplementation
         implements CertStatusInterface {

      private Implementation(CertJ c, String name) throws InvalidParameterException {
         super(c, name);
      }

      public CertRevocationInfo checkCertRevocation
            (CertPathCtx ctx, Certificate cert)
            throws NotSupportedException, CertStatusException {
         
         /* This implementation only supports X.509 Certificates. */
         if (!(cert instanceof X509Certificate)) {
            throw new  NotSupportedException("CRLCertStatus$Implementation.checkCertRevocation: does not support certificat types other than X509Certificate.");
         }

         try {
            X509Certificate x509Cert = (X509Certificate)cert;

            X509CRL crl = null;
            int i;
            CRLEvidence crlEvidenceObj = null;
            Date d = null;

            /* Verify the CRL. */
            Vector certList = new Vector();
            Vector crlList = new Vector();
            Vector otherCerts = new Vector();
            // With no validation time in the context, the current time is used both to select and
            // to age CRLs.
            if (ctx.getValidationTime() == null) {
               d = new Date();
            }
            else {
               d = ctx.getValidationTime();
            }
            Vector v = new Vector();
            // Only CRLs from the certificate's issuer that match the validation time are
            // candidates; an empty result leaves the evidence null.
            ctx.getDatabase().selectCRLByIssuerAndTime(
                  x509Cert.getIssuerName(),
                  d,
                  v);
            // The first CRL that is still current and whose own path builds wins; later candidates
            // are never examined.
            for (i = 0; i < v.size(); ++i) {
               crl = (X509CRL)v.elementAt(i);

               /* Verify that the CRL is not past its nextUpdate time. */
               if (isCRLObsolete(crl, d)) {
                  continue;
               }
               // certList, crlList and otherCerts are shared across loop passes, so a failed build
               // attempt may leave entries behind that end up in the evidence.
               if (certJ.buildCertPath(
                     ctx, crl, certList, crlList, otherCerts,
                     null)) {
                  // Folding otherCerts into certList makes the evidence hold every certificate
                  // gathered while building the CRL's path.
                  CertJUtils.mergeLists(certList, otherCerts);
                  crlEvidenceObj = new CRLEvidence(crl, certList, crlList);
                  break;
               }
            }
            // Zero candidates, all obsolete, or no buildable path all end here with status 2 and
            // no evidence.
            if (crlEvidenceObj == null) {
               // There is no evidence, so return an undefined certificate status.
               return new CertRevocationInfo(2, 0, null);
            }
            else {
               // crl still refers to the CRL that produced the evidence because the loop breaks
               // right after setting it.
               if (findSerialNumberInCrl(x509Cert.getSerialNumber(), crl)) {
                  // Status 1 means the serial number is listed in the CRL; status 0 below means it
                  // is absent.
                  return new CertRevocationInfo(1, 1, crlEvidenceObj);
               }
               else {
                  return new CertRevocationInfo(0, 1, crlEvidenceObj);
               }
            }
         }
         catch(Exception e) {
            // Any failure, including a class cast on a non-X509CRL result or a path-building
            // error, is reported as a CertStatusException.
            throw new CertStatusException
               ("CRLCertStatus$Implementation.checkCertRevocation: " + e.getMessage());
         }
      }

      private boolean findSerialNumberInCrl
            (byte[] serialNumber, X509CRL crl) {
         int i;

         // A CRL with no revoked-certificates list is treated as revoking nothing.
         RevokedCertificates certs = crl.getRevokedCertificates();
         if (certs == null) {
            return false;
         }
         else {
            for (i = 0; i < certs.getCertificateCount(); ++i) {
               try {
                  // Serial numbers are compared as raw bytes, so encodings of equal value with
                  // different lengths do not match.
                  if (CertJUtils.byteArraysEqual(serialNumber, certs.getSerialNumber(i))) {
                     return true;
                  }
               }
               catch (CertificateException e) {
                  throw new RuntimeException(e.getMessage());
               }
            }
         }
         return false;
      }

      /**
       * A CRL without nextUpdate never counts as obsolete; one whose nextUpdate equals the time
       * exactly is still current, since after() is strict.
       */
      private boolean isCRLObsolete(X509CRL crl, Date now) {
          Date nextUpdate;

          nextUpdate = crl.getNextUpdate();
          if (nextUpdate != null && now.after(nextUpdate)) {
              return true;
          } else {
              return false;
          }
      }

      public String toString() {
         return "CRL Certificate Status provider named: " + super.getName();
      }
   }
}
