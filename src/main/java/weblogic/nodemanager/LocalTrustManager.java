package weblogic.nodemanager;

import com.zalmerix.net.ssl.TrustManager;

import java.security.Principal;

import javax.security.cert.X509Certificate;

//=============================================================================
/**
* This is a basic implementation of the Zalmerix trust manager for use with 
* the Zalmerix SSL package.  It does 2 things:
*
*   1. Performs checks against cert chain errors received
*   2. Verifies that cert CN matches host name
*/
public final class LocalTrustManager implements TrustManager
   {
   //---------------------------------------------------------------------
   public boolean certificateCallback(X509Certificate[] theCertChain,
                                      int errorCode, Object hostNameObject)
      {
      String hostName = (String)hostNameObject;  //hostname we connected to

      // error code bits: 1=chain, 2=expired, 4=incomplete, 8=signature, 0x10=untrusted
      if ((errorCode & 1) != 0)
         {
         NodeManagerHelper.printLog("Cert chain invalid", "Error");
         return(false);
         }
      if ((errorCode & 2) != 0)
         {
         NodeManagerHelper.printLog("Certificate expired", "Error");
         return(false);
         }
      if ((errorCode & 4) != 0)
         {
         NodeManagerHelper.printLog("Certificate chain incomplete", "Error");
         return(false);
         }
      if ((errorCode & 8) != 0)
         {
         NodeManagerHelper.printLog("Certificate signature invalid", "Error");
         return(false);
         }
      if ((errorCode & 0x10) != 0)
         {
         NodeManagerHelper.printLog("Certificate chain untrusted", "Error");
         return(false);
         }
         
      //Get the signer's CN name
      String signerCN = getSubjectCN(theCertChain[0].getSubjectDN());
        
      //Compare the signer's CN name with the host name.
      //Fail the cert chain if the CN name does not match the host name.
      if ((!signerCN.equals(hostName)) && (NodeManager.isSSLHostNameVerificationEnabled()))
      {
         NodeManagerHelper.printLog("Subject ("+signerCN+ ") does not match server name ("+ 
                      hostName+ ")", "Error");
         return(false);
      }
        
      return(true);

      }  //end of certificateCallback()


   //---------------------------------------------------------------------
   private String getSubjectCN (Principal pSubject)
   {
      int iCN = pSubject.getName().indexOf("CN=");
      String sCNDir = pSubject.getName().substring(iCN+"CN=".length());
      int iEnd = sCNDir.indexOf(',');
      if (iEnd >= 0)
         sCNDir = sCNDir.substring(0, iEnd);
      
      return(sCNDir);
   }
   
   
   }  //end of LocalTrustManager class
