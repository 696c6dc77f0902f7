package weblogic.management.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import weblogic.common.internal.PeerInfo;
import weblogic.management.Admin;
import weblogic.management.info.ExtendedInfo;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;

public final class Utils {
    private static final DebugCategory debugMBeanServerInterop = 
        Debug.getCategory("weblogic.MBeanInteropList");
    private static boolean debug = debugMBeanServerInterop.isEnabled();

    /**
     *    Ensure compatibility with callers with lower version numbers than
     *    ourselves. MBeans newer than the caller are removed from the list,
     *    except Log and Machine MBeans, which are replaced by their config
     *    clones.
     */
    public static List ensureIntropCompatible(List mbeanList, PeerInfo info) { 
       if (debug) { 
          TraceHelper.trace("In interopClean for"); 
          TraceHelper.trace("Server version is: " + Admin.getInstance().getRelease(
                            Admin.getInstance().getCurrentVersion())); 
          TraceHelper.trace("Caller version is: " + info.toString()); 
       } 
       // A new list is built and returned; mbeanList itself is never modified.
       List clean = new ArrayList(); 
       ConfigurationMBeanImpl mbean = null;
       ExtendedInfo extInfo = null;
       for(Iterator iter = mbeanList.iterator();iter.hasNext();) {
          // Every element must be a ConfigurationMBeanImpl whose MBeanInfo is an ExtendedInfo, or
          // these casts throw ClassCastException.
          mbean = (ConfigurationMBeanImpl) iter.next();
          boolean listed = true;
          extInfo = (ExtendedInfo)mbean.getMBeanInfo();
          // Versions compare field by field: major, then minor, service pack and rolling patch,
          // and the first greater field makes the MBean newer. For example, MBean 7.0 SP2 against
          // caller 7.0 SP1 is newer and removed, while an equal version is kept.
          if (extInfo.getMajorVersion() > info.getMajor() ||
              (extInfo.getMajorVersion() == info.getMajor() &&
               extInfo.getMinorVersion() > info.getMinor()) ||
              (extInfo.getMajorVersion() == info.getMajor() &&
               extInfo.getMinorVersion() == info.getMinor() &&
               extInfo.getServicePack() > info.getServicePack()) ||
              (extInfo.getMajorVersion() == info.getMajor() &&
               extInfo.getMinorVersion() == info.getMinor() &&
               extInfo.getServicePack() == info.getServicePack() &&
               extInfo.getRollingPatch() > info.getRollingPatch())) {
             if (debug) { 
                TraceHelper.trace("Caller Version is: ",info.toString(),
                                  " info Since is: ", extInfo.getSince());      
                TraceHelper.trace("Mbean: "+mbean.getType()+
                                  " can NOT be processed by caller, removing from List!");
             }
             listed = false;

              // Log and Machine MBeans are not dropped: the caller gets the clone from
              // cloneCustomToConfig() instead.
              if((mbean.getObjectName().getType().equals("Log")) ||
                 (mbean.getObjectName().getType().equals("Machine"))) {
                             
                    if(debug) TraceHelper.trace("Replacing custom with config for : ", 
                       mbean.getObjectName().toString());                        
                    mbean = (ConfigurationMBeanImpl) mbean.cloneCustomToConfig();        
                    listed = true;        
              }
          }
          if(listed) {            
             if (debug) { 
                 TraceHelper.trace("Caller Version is: ",info.toString(),
                                   " info Since is: ", extInfo.getSince());
                 TraceHelper.trace("Mbean: ",mbean.getType()," can be " +
                                   "processed by caller, adding to List!"); 
             }
             clean.add(mbean);
          }                 
       }  
       if (debug) { 
          TraceHelper.trace("\n\nCleanList : ", clean.getClass().getName());
       }          
       return clean;
   } 

    /**
     * Extract the domain portion of a mbean name.
     * 
     * The expected format of <name> is
     * <domain id>:Name=<name>,Type=Server .. etc
     * 
     * This method extract the <domain> part
     */
    public static String extractDomain(String name) {
        int i = name.indexOf(":");
        // i < 1 covers both a missing colon (-1) and an empty domain (colon at index 0).
        if (i < 1) {
            // no domainId | domain name is null
            return null;
        }
        // For "mydomain:Name=s1,Type=Server" this gives "mydomain".
        String d = name.substring(0, i);
        // A domain given as the literal text "null" is also treated as absent.
        if (d.equals("null")) return null; 
        return d;
    }    
}
