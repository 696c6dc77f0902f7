/*
 * Collects EIS details from a managed connection's metadata into four display strings and formats
 * them as one parenthesized info line. getMetaData fills a fresh holder and returns it even when
 * lookups fail, leaving each failed field at "<Unavailable>".
 */
package weblogic.connector.common.internal;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionMetaData;

import weblogic.connector.common.ConnectorDebug;

/*
    This is our holder for interesting EIS metadata info about a ManagedConnection instance.
*/
class EisMetaData {

    /**
     * Default shown by getInfoString for any field whose metadata getter threw or was never
     * reached.
     */
    String  productName     = "<Unavailable>";
    String  productVersion  = "<Unavailable>";
    String  maxConnections  = "<Unavailable>";
    String  userName        = "<Unavailable>";

    String getInfoString() {
    
        return  new StringBuffer()
        .append( "(Product name of the EIS instance:  " ).append( productName ).append( ")")
        .append( "(Product version of the EIS instance:  " ).append( productVersion ).append( ")")
        .append( "(Maximum number of connections supported from different processes:  " ).append( maxConnections ).append( ")" )
        .append( "(User name for connection: " ).append( userName ).append( ")" ).toString();
    
    }
    
    /**
     * The object is cast to ManagedConnection; a failed cast or a ResourceException from
     * getMetaData is only logged under the pool name, and the defaults are returned. A null
     * metadata object also leaves every default in place.
     */
    protected static EisMetaData getMetaData( Object mC, String poolName )
    {
        ManagedConnectionMetaData mcmd = null;
        EisMetaData med = new EisMetaData();

        try {

            //  
            //  Get the meta data for this managedConnection.
            //
            
            mcmd = ((ManagedConnection)mC).getMetaData();

            if ( mcmd != null )
            {
                // Each getter has its own try so one failing getter does not stop the others; a
                // getter returning null stores null, which getInfoString prints as "null".
                try
                    { med.productName = mcmd.getEISProductName(); }
                catch (ResourceException reI )
                    {  /* Do  nothing */ }
                
                try
                    { med.productVersion = mcmd.getEISProductVersion(); }
                catch (ResourceException reI )
                    {  /* Do  nothing */ }

                try
                    { med.maxConnections = String.valueOf( mcmd.getMaxConnections() ); }
                catch (ResourceException reI )
                    {  /* Do  nothing */ }

                try
                    { med.userName   = mcmd.getUserName(); }
                catch (ResourceException reI )
                    {  /* Do  nothing */ }

            }

        } catch (ResourceException re) {
 
            ConnectorDebug.debug( poolName,
              "ResourceException while getting meta data for ManagedConnection.  Reason:  " + re );

        } catch (Exception ex) {

            ConnectorDebug.debug( poolName,
              "Unexpected Exception while getting meta data for ManagedConnection.  Reason:  " + ex );

        }

        return med;

    }
    
    
}
