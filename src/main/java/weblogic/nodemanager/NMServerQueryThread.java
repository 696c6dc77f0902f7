package weblogic.nodemanager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import weblogic.net.http.HttpsURLConnection;

//=============================================================================
/**
* This is a thread used to send a get request to the URL provided.  The response
* from the URL request is saved in the queryResp string.  If an exception occurs for any
* reason the exception object is saved in queryException.
*/

public class NMServerQueryThread extends Thread
{
   //define internal data members for this thread
   String query;          //full URL to get
   String username;       //server admin user id
   String password;
   boolean inUse = false; //is this thread object being used
   String queryResp = null; //query's response
   Exception queryException = null;  //throwable cause

   //---------------------------------------------------------------------------
   public NMServerQueryThread(String query, String username, String password) 
   {
      this.query = query;
      this.username = username;
      this.password = password;
   }

   //---------------------------------------------------------------------------
   public Exception getException() 
   {
      return(queryException);
   }

   //---------------------------------------------------------------------------
   public boolean getInUse() 
   {
      return(inUse);
   }

   //---------------------------------------------------------------------------
   public String getResponse() 
   {
      return(queryResp);
   }

   //---------------------------------------------------------------------------
   public void run() 
   { 
      NodeManagerHelper.printLog("> NMServerQueryThread::run (10)" +
                                 " query = " + query, "Debug",80);

      HttpsURLConnection zalmerixHttps = null;
      HttpURLConnection th = null;
      BufferedReader br = null;
      
      try 
      {
         URL servURL = new URL(query);
            
         if (query.startsWith("https")) 
         {
            zalmerixHttps = new HttpsURLConnection(servURL);
            FileInputStream certis = new FileInputStream(NodeManager.getCertFile());
            try {
               FileInputStream keyis = new FileInputStream(NodeManager.getKeyFile());
               try {
               
                  //requires the cert and key file as input streams
                  //the key file needs to contain a local private key and must include its password
                  //the cert file can be a cert or cert/chain file that includes our CA cert
                  zalmerixHttps.loadLocalIdentity(certis, keyis, NodeManager.getKeyPassword() == null ? null : NodeManager.getKeyPassword().toCharArray());
               }
               finally {
                  keyis.close();
               }
            }
            finally {
               certis.close();
            }
            
            // if we are NOT going to enable zalmerix server host name verification
            if (!NodeManager.isSSLHostNameVerificationEnabled()) 
            {
               zalmerixHttps.setHostnameVerifier(NodeManager.getNulledHostnameVerifier());
            }
               
            zalmerixHttps.setRequestProperty("username", username);
            zalmerixHttps.setRequestProperty("password", password);
         
            zalmerixHttps.connect();
               
            br = new BufferedReader(new InputStreamReader(zalmerixHttps.getInputStream()));
         }
         else {
            //plain http
            th = (HttpURLConnection) servURL.openConnection();
            th.setRequestProperty("username", username);
            th.setRequestProperty("password", password);
               
            br = new BufferedReader(new InputStreamReader(th.getInputStream()));
         }
         queryResp= br.readLine();
            
         if (queryResp == null) 
         {
            NodeManagerHelper.printLog("* NMServerQueryThread::run (15)",
                                       "Debug",80);
            throw new IOException();
         }      
      }
      catch (IOException e) 
      {
         // the query failed or timed out
         NodeManagerHelper.printLog("* NMServerQueryThread::run (20)",
                                    "Debug",80);
         queryException = e;
      }
      catch (Exception e) {
         NodeManagerHelper.printLog("* NMServerQueryThread::run (30)",
                                    "Debug",80);
         queryException = e;
      }
      finally {
         // close and disconnect
         try {
            if (br != null) {
               br.close();
            }
            if (th != null) {
               th.disconnect();
            }
            if (zalmerixHttps != null) {
               zalmerixHttps.disconnect();
            }
         }
         catch (Exception e) {
            NodeManagerHelper.printLog("* NMServerQueryThread::run (35)",
                                       "Debug",80);
         }
      }
      
      NodeManagerHelper.printLog("< NMServerQueryThread::run (40)",
                                 "Debug",80);
      
   }  //end run() method
      

   //---------------------------------------------------------------------------
   public void setInUse(boolean value) 
   {
      inUse=value;
   }

}
