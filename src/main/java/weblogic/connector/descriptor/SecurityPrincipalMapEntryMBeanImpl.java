/*
 * Represents one map-entry of a resource adapter's security principal map: a list of initiating
 * principals plus the resource user name and password they map to. It is filled from a parsed
 * element table and principal vector, or through setters that report each change via checkChange.
 * toXML renders the entry with RAMBeanImpl's element helper. On a server it encrypts the password
 * with the system encryption service before writing it.
 */
package weblogic.connector.descriptor;

import java.util.Hashtable;
import java.util.Vector;

import weblogic.kernel.Kernel;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.connector.SecurityPrincipalMapEntryMBean;
import weblogic.management.tools.ToXML;
import weblogic.security.internal.SerializedSystemIni;
import weblogic.security.internal.encryption.ClearOrEncryptedService;
import weblogic.security.internal.encryption.EncryptionService;

public final class SecurityPrincipalMapEntryMBeanImpl extends XMLElementMBeanDelegate
        implements SecurityPrincipalMapEntryMBean
{

    private static final long serialVersionUID = -2358772337118654063L;
   /**
    * Package-visible fields. The array is stored and returned by reference, so callers share it.
    */
   String InitiatingPrincipals[] ;
   String ResourceUsername;
   String ResourceUserpassword;


    public SecurityPrincipalMapEntryMBeanImpl() {
    }

    /**
     * Copies the vector's elements into a new array of exactly its size. A null vector throws
     * NullPointerException, while missing table keys leave the user name or password null.
     */
    SecurityPrincipalMapEntryMBeanImpl(Hashtable table, Vector initiatingPrincipals) {
      this.ResourceUsername = ( String ) table.get( "resource-username");
      this.ResourceUserpassword = ( String ) table.get( "resource-password");
      InitiatingPrincipals = new String[initiatingPrincipals.size()];
      initiatingPrincipals.toArray(InitiatingPrincipals);
    }

  public boolean equals( Object obj)
    {
      // Only the user name and password take part, and initiating principals are ignored. The
      // other side's nulls become empty strings but this side's values are compared as they are,
      // so an entry whose own user name is null matches no entry.
      if( !(obj instanceof SecurityPrincipalMapEntryMBean ))
        return false;
      try {
        SecurityPrincipalMapEntryMBean entry = (SecurityPrincipalMapEntryMBean) obj;
        String un = entry.getResourceUsername();
        String pw = entry.getResourceUserpassword();
        if (un == null) un = "";
        if (pw == null) pw = "";
        return un.equals( ResourceUsername) && pw.equals(ResourceUserpassword);
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    }

    public String[] getInitiatingPrincipals() {
      return InitiatingPrincipals;
    }

    public String getResourceUsername() {
      return ResourceUsername;
    }

    public String getResourceUserpassword() {
      return ResourceUserpassword;
    }
   
    public void setInitiatingPrincipals(java.lang.String[] initiatingprincipals) {
      String[] old = InitiatingPrincipals;
      InitiatingPrincipals = initiatingprincipals;
      checkChange("InitiatingPrincipals", old, initiatingprincipals);
    }

    public void setResourceUsername(java.lang.String resourcename) {
      String old = ResourceUsername;
      ResourceUsername = resourcename;
      checkChange("ResourceUsername", old, ResourceUsername);
    }

    public void setResourceUserpassword( java.lang.String passwd) {
      String old = ResourceUserpassword;
      ResourceUserpassword = passwd;
      checkChange("ResourceUserpassword", old, ResourceUserpassword);
    }

  // Encrypts the given password with the system encryption service
    private static String getEncryptedPassword( String unencryptedPass )
    {
      EncryptionService encryptionService = SerializedSystemIni.getEncryptionService();
      ClearOrEncryptedService ces = new ClearOrEncryptedService(encryptionService);
      return ces.encrypt(unencryptedPass);
    }

  /** 
   * Writes the map entry as XML. On a server the password is encrypted
   * first and the stored password is replaced by the written value.
   */
    public String toXML(int indent)
    {
        StringBuffer buf = new StringBuffer();

        buf.append(ToXML.indent(indent)).append("<map-entry>\n");
      int listIndent = indent + 2;
      // A null principal array writes no initiating-principal elements, but the resource-principal
      // block is still written.
      for( int i = 0 ; InitiatingPrincipals != null && i < InitiatingPrincipals.length ; i++ )
        RAMBeanImpl.addElement( "initiating-principal", InitiatingPrincipals[i], buf, listIndent, true);

      buf.append(ToXML.indent(listIndent)).append("<resource-principal>\n");
      RAMBeanImpl.addElement("resource-username", ResourceUsername, buf, indent + 4);

      String encryptedPass = null;

      // Encrypt the password based on whether kernel.isServer or not
      try
      {
        // Kernel.isServer decides the path: on a server the stored password is encrypted,
        // elsewhere it is written unchanged. A NullPointerException from the check or the
        // encryption also falls back to the stored value.
        if( weblogic.kernel.Kernel.isServer() )
        {
          encryptedPass = getEncryptedPassword( ResourceUserpassword );
        }
        else
        {
          encryptedPass = ResourceUserpassword;
        }
      }
      catch( NullPointerException e )
      {
        encryptedPass = ResourceUserpassword;
      }

      // Stores the written value through the setter, which reports it via checkChange. After
      // rendering on a server, the bean therefore holds the encrypted form that was written to the
      // element.
      setResourceUserpassword( encryptedPass );
      RAMBeanImpl.addElement( "resource-password", encryptedPass, buf, indent+4);
      buf.append( ToXML.indent( listIndent)).append( "</resource-principal>\n");

	  buf.append(ToXML.indent(indent)).append("</map-entry>\n");
	  return buf.toString();
	}
}
