/*
 * Maps an MBean type, name and attribute to the dotted SNMP OID of its table cell. The handler
 * class is found by name from the type. Its static OID-prefix method and static column constant
 * are read by reflection, and the row index comes from the MD5 digest of the named MBean's object
 * name. The MBean is searched for among the MBeans of a server chosen from setCommunity, which
 * must be non-null before getMBean runs.
 */
package weblogic.management.snmp.agent;

import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.AgentUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;

import javax.management.ObjectName;

import weblogic.management.Admin;
import weblogic.management.WebLogicMBean;

public final class ManageMibObject
{
  /**
   * Community string that getMBean parses to choose which server's MBeans to search.
   */
  public static String setCommunity = null;

  /**
   * Builds the class name weblogic.management.snmp.agent.<H>RequestHandler, where H is the handler
   * name the MBean table gives for the type. Any load failure becomes a no-such-object error.
   */
  public static Class getClassObject(String mbeanType) throws AgentSnmpException {
    Class handlerClass = null;

    String handlerName = ServerMap.mbeanTable.getHandlerClassName(mbeanType);
    String className = new StringBuffer().append("weblogic.management.snmp.agent.").append(handlerName).append("RequestHandler").toString();
    try
    {
      handlerClass = Class.forName(className);
    }
    catch (Exception e)
    {
      AgentUtil.throwNoSuchObject();
    }
    return handlerClass;
  }

  public static WebLogicMBean getMBean(String name, String type)
    throws AgentSnmpException
  {
    ServerInfo serverInfo = null;
    Set mbeans = null;
    WebLogicMBean bean = null;

    bean = null;
    // A community of the form "name@target" selects the domain or server after '@'
    if (setCommunity.indexOf(64) == -1)
      serverInfo = ServerMap.getServerInfo(Admin.getInstance().getServerName());
    else if (Admin.getInstance().getDomainName().equals(setCommunity.substring(setCommunity.indexOf(64) + 1, setCommunity.length())))
      serverInfo = ServerMap.getAdminServerInfo();
    else {
      // Any other suffix is taken as a server name. For example, community x@s1 searches server
      // s1.
      serverInfo = ServerMap.getServerInfo(setCommunity.substring(setCommunity.indexOf(64) + 1, setCommunity.length()));
    }
    // The type is normalized to its registered casing, while the name match below ignores case.
    type = ServerMap.mbeanTable.getCaseSensitiveMbeanType(type);
    mbeans = serverInfo.getServerMBH().getMBeansByType(type);
    if (mbeans == null)
    {
      AgentUtil.throwNoSuchObject();
      return null;
    }
    Iterator iterator = mbeans.iterator();
    while (iterator.hasNext())
    {
      bean = (WebLogicMBean)iterator.next();
      if (bean.getName().equalsIgnoreCase(name)) return bean;
    }
    // Reached when no MBean of that type has a matching name.
    AgentUtil.throwNoSuchObject();
    return null;
  }

  /**
   * Builds the OID as a leading dot, then each prefix sub-id followed by a dot, then the column
   * constant and a dot, then the index sub-ids joined by dots with none trailing. Example: prefix
   * 1.3.6.1.4.1.140.625.702.1, column 15 and index values 5 and 9 give
   * .1.3.6.1.4.1.140.625.702.1.15.5.9.
   */
  public static String getObjectOid(String mbeanType, String mbeanName, String attribute) throws AgentSnmpException
  {
    String digest = null;
    String handlerName = null;
    int[] tableOid = null;
    MD5 md5 = null;
    WebLogicMBean mbean = null;

    Class handlerClass = null;
    String oid = null;
    Field columnField = null;
    Method oidRepMethod = null;
    byte[] digestBytes = null;
    ObjectName objectName = null;
    int[] indexValue = null;

    handlerClass = getClassObject(mbeanType);
    if (handlerClass == null) {
      return null;
    }
    try
    {
      handlerName = ServerMap.mbeanTable.getHandlerClassName(mbeanType);
      // The method and the field are both read with a null receiver, so get<H>OidRep and the
      // <TYPE><ATTRIBUTE> constant must be static. For example, type Machine with attribute Name
      // looks up field MACHINENAME.
      oidRepMethod = handlerClass.getDeclaredMethod(new StringBuffer().append("get").append(handlerName).append("OidRep").toString(), (Class[])null);
      String column = attribute;
      columnField = handlerClass.getDeclaredField(new StringBuffer().append(mbeanType.toUpperCase()).append(column.toUpperCase()).toString());
      tableOid = (int[])oidRepMethod.invoke(null, (Object[])null);
      oid = ".";
      for (int i = 0; i < tableOid.length; i++)
      {
        oid = new StringBuffer().append(oid).append(tableOid[i]).toString();
        oid = new StringBuffer().append(oid).append(".").toString();
      }
      mbean = getMBean(mbeanName, mbeanType);
      if (mbean == null) {
        AgentUtil.throwNoSuchInstance();
        return null;
      }
      oid = new StringBuffer().append(oid).append(columnField.getInt(null)).toString();
      oid = new StringBuffer().append(oid).append(".").toString();
      // The row index is derived from the MD5 digest of the MBean's object name
      objectName = mbean.getObjectName();
      md5 = new MD5();
      digestBytes = new byte[16];
      md5.update(objectName.toString().getBytes());
      md5.md5final(digestBytes);
      // ServerInfo turns this hex dump of the 16-byte digest into the index sub-ids.
      digest = MD5.dumpBytes(digestBytes);
      handlerName = null;
      indexValue = ServerInfo.getTableEntryIndexValue(digest);
      for (int j = 0; j < indexValue.length; j++)
      {
        oid = new StringBuffer().append(oid).append(indexValue[j]).toString();
        if (j < indexValue.length - 1) {
          oid = new StringBuffer().append(oid).append(".").toString();
        }
      }
      return oid;
    }
    catch (IllegalAccessException e)
    {
      AgentUtil.throwNoSuchInstance();
      return null;
    }
    catch (NoSuchMethodException e)
    {
      AgentUtil.throwNoSuchInstance();
      return null;
    }
    catch (NoSuchFieldException e)
    {
      AgentUtil.throwNoSuchInstance();
      return null;
    }
    catch (InvocationTargetException e)
    {
      AgentUtil.throwNoSuchInstance();
    }
    return null;
  }
}
