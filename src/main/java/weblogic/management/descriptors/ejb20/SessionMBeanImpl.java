/*
 * Holds one session bean entry of an EJB deployment descriptor as strings and lists of child
 * descriptor beans, and writes it back out as a <session> XML element. String setters turn blank
 * input into null, record whether the field holds a value, and pass the old and new values to the
 * inherited checkChange. List fields start as null and are created as synchronized lists by the
 * first add or set call. register() registers this bean through the superclass, then makes this
 * bean the parent of each child and registers it. toXML reads everything back through the getters
 * in a fixed element order.
 */
package weblogic.management.descriptors.ejb20;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import weblogic.management.ManagementException;
import weblogic.management.descriptors.XMLElementMBeanDelegate;
import weblogic.management.descriptors.ejb11.EJBRefMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.management.descriptors.ejb11.ResourceRefMBean;
import weblogic.management.descriptors.ejb11.SecurityRoleRefMBean;
import weblogic.management.tools.ToXML;

/**
 * Represents the descriptor of a session-type ejb in
 * an ejb-jar file.
 */
public class SessionMBeanImpl
    extends XMLElementMBeanDelegate
    implements SessionMBean {

    static final long serialVersionUID = 1L;
    /**
     * Each isSet_ flag pairs with the field declared after it. For a string or the security
     * identity, it is true only while the field is non-null. For a list, any add or array set
     * makes it true, and no method here turns it false again, so removing every entry leaves it
     * true.
     */
    private boolean isSet_local = false;
    private String local;
    private boolean isSet_ejbClass = false;
    private String ejbClass;
    private boolean isSet_resourceEnvRefs = false;
    /**
     * Stays null until the first addResourceEnvRef or setResourceEnvRefs call; the getter returns
     * an empty array while it is null. The other list fields follow the same rule.
     */
    private List resourceEnvRefs;
    private boolean isSet_envEntries = false;
    private List envEntries;
    private boolean isSet_localHome = false;
    private String localHome;
    private boolean isSet_smallIcon = false;
    private String smallIcon;
    private boolean isSet_sessionType = false;
    private String sessionType;
    private boolean isSet_transactionType = false;
    private String transactionType;
    private boolean isSet_largeIcon = false;
    private String largeIcon;
    private boolean isSet_ejbLocalRefs = false;
    private List ejbLocalRefs;
    private boolean isSet_ejbRefs = false;
    private List ejbRefs;
    private boolean isSet_resourceRefs = false;
    private List resourceRefs;
    private boolean isSet_home = false;
    private String home;
    private boolean isSet_ejbName = false;
    private String ejbName;
    private boolean isSet_remote = false;
    private String remote;
    private boolean isSet_displayName = false;
    private String displayName;
    private boolean isSet_securityRoleRefs = false;
    private List securityRoleRefs;
    private boolean isSet_securityIdentity = false;
    /**
     * Single child rather than a list; register() attaches and registers it only when it is
     * non-null.
     */
    private SecurityIdentityMBean securityIdentity;
    private boolean isSet_description = false;
    private String description;


    public SessionMBeanImpl() {
        super();
    }

    /**
     * Appends after any existing entries, duplicates included. Unlike setEJBLocalRefs, this calls
     * no checkChange, so listeners see no event for an add.
     */
    public void addEJBLocalRef(EJBLocalRefMBean value) {
        isSet_ejbLocalRefs = true;
        if (ejbLocalRefs == null)
            ejbLocalRefs = Collections.synchronizedList(new ArrayList());
        // The value is stored as given, with no null check; ArrayList accepts null.
        ejbLocalRefs.add(value);
    }

    public void addEJBRef(EJBRefMBean value) {
        isSet_ejbRefs = true;
        if (ejbRefs == null)
            ejbRefs = Collections.synchronizedList(new ArrayList());
        ejbRefs.add(value);
    }

    public void addEnvEntry(EnvEntryMBean value) {
        isSet_envEntries = true;
        if (envEntries == null)
            envEntries = Collections.synchronizedList(new ArrayList());
        envEntries.add(value);
    }

    public void addResourceEnvRef(ResourceEnvRefMBean value) {
        isSet_resourceEnvRefs = true;
        if (resourceEnvRefs == null)
            resourceEnvRefs = Collections.synchronizedList(new ArrayList());
        resourceEnvRefs.add(value);
    }

    public void addResourceRef(ResourceRefMBean value) {
        isSet_resourceRefs = true;
        if (resourceRefs == null)
            resourceRefs = Collections.synchronizedList(new ArrayList());
        resourceRefs.add(value);
    }

    public void addSecurityRoleRef(SecurityRoleRefMBean value) {
        isSet_securityRoleRefs = true;
        if (securityRoleRefs == null)
            securityRoleRefs = Collections.synchronizedList(new ArrayList());
        securityRoleRefs.add(value);
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEJBClass() {
        return ejbClass;
    }

    /**
     * Returns a new array each call, so changing the array does not change the stored list.
     * toArray fills the presized array; with 3 entries the result has length 3. The result is
     * never null, and an empty array stands for both "never set" and "emptied".
     */
    public EJBLocalRefMBean[] getEJBLocalRefs() {
        if(ejbLocalRefs == null)
            return new EJBLocalRefMBean[0];
        EJBLocalRefMBean[] values = new EJBLocalRefMBean[ejbLocalRefs.size()];
        return (EJBLocalRefMBean[]) ejbLocalRefs.toArray(values);
    }

    public String getEJBName() {
        return ejbName;
    }

    public EJBRefMBean[] getEJBRefs() {
        if(ejbRefs == null)
            return new EJBRefMBean[0];
        EJBRefMBean[] values = new EJBRefMBean[ejbRefs.size()];
        return (EJBRefMBean[]) ejbRefs.toArray(values);
    }

    public EnvEntryMBean[] getEnvEntries() {
        if(envEntries == null)
            return new EnvEntryMBean[0];
        EnvEntryMBean[] values = new EnvEntryMBean[envEntries.size()];
        return (EnvEntryMBean[]) envEntries.toArray(values);
    }

    public String getHome() {
        return home;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getLocal() {
        return local;
    }

    public String getLocalHome() {
        return localHome;
    }

    public String getRemote() {
        return remote;
    }

    public ResourceEnvRefMBean[] getResourceEnvRefs() {
        if(resourceEnvRefs == null)
            return new ResourceEnvRefMBean[0];
        ResourceEnvRefMBean[] values = new ResourceEnvRefMBean[resourceEnvRefs.size()];
        return (ResourceEnvRefMBean[]) resourceEnvRefs.toArray(values);
    }

    public ResourceRefMBean[] getResourceRefs() {
        if(resourceRefs == null)
            return new ResourceRefMBean[0];
        ResourceRefMBean[] values = new ResourceRefMBean[resourceRefs.size()];
        return (ResourceRefMBean[]) resourceRefs.toArray(values);
    }

    /**
     * May return null; toXML then writes no security identity element.
     */
    public SecurityIdentityMBean getSecurityIdentity() {
        return securityIdentity;
    }

    public SecurityRoleRefMBean[] getSecurityRoleRefs() {
        if(securityRoleRefs == null)
            return new SecurityRoleRefMBean[0];
        SecurityRoleRefMBean[] values = new SecurityRoleRefMBean[securityRoleRefs.size()];
        return (SecurityRoleRefMBean[]) securityRoleRefs.toArray(values);
    }

    public String getSessionType() {
        return sessionType;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * super.register() runs before any child is touched, so this bean is registered before the
     * children that point back to it. Children then go in a fixed order: resource env refs, env
     * entries, EJB local refs, EJB refs, resource refs, security role refs, and last the security
     * identity.
     */
    public void register()
        throws ManagementException {
        super.register();
        if (resourceEnvRefs != null && resourceEnvRefs.size() > 0)
            for (Iterator it = resourceEnvRefs.iterator(); it.hasNext();) {
                ResourceEnvRefMBean aChild = (ResourceEnvRefMBean) it.next();
                // The parent link is set just before each child registers, so setParent must stay
                // ahead of the child's register call.
                aChild.setParent(this);
                // A ManagementException from any child leaves register() at once, and no later
                // child in the order above is registered.
                aChild.register();
            }
        if (envEntries != null && envEntries.size() > 0)
            for (Iterator it = envEntries.iterator(); it.hasNext();) {
                EnvEntryMBean aChild = (EnvEntryMBean) it.next();
                aChild.setParent(this);
                aChild.register();
            }
        if (ejbLocalRefs != null && ejbLocalRefs.size() > 0)
            for (Iterator it = ejbLocalRefs.iterator(); it.hasNext();) {
                EJBLocalRefMBean aChild = (EJBLocalRefMBean) it.next();
                aChild.setParent(this);
                aChild.register();
            }
        if (ejbRefs != null && ejbRefs.size() > 0)
            for (Iterator it = ejbRefs.iterator(); it.hasNext();) {
                EJBRefMBean aChild = (EJBRefMBean) it.next();
                aChild.setParent(this);
                aChild.register();
            }
        if (resourceRefs != null && resourceRefs.size() > 0)
            for (Iterator it = resourceRefs.iterator(); it.hasNext();) {
                ResourceRefMBean aChild = (ResourceRefMBean) it.next();
                aChild.setParent(this);
                aChild.register();
            }
        if (securityRoleRefs != null && securityRoleRefs.size() > 0)
            for (Iterator it = securityRoleRefs.iterator(); it.hasNext();) {
                SecurityRoleRefMBean aChild = (SecurityRoleRefMBean) it.next();
                aChild.setParent(this);
                aChild.register();
            }
        // Unlike the lists, the identity has no size check, only a null check.
        if (securityIdentity != null) {
            securityIdentity.setParent(this);
            securityIdentity.register();
        }
    }

    /**
     * Does nothing while the list was never created. Otherwise List.remove drops only the first
     * entry equal to value and ignores a missing one. The isSet flag and change listeners are left
     * untouched.
     */
    public void removeEJBLocalRef(EJBLocalRefMBean value) {
        if (ejbLocalRefs == null)
            return;
        ejbLocalRefs.remove(value);
    }

    public void removeEJBRef(EJBRefMBean value) {
        if (ejbRefs == null)
            return;
        ejbRefs.remove(value);
    }

    public void removeEnvEntry(EnvEntryMBean value) {
        if (envEntries == null)
            return;
        envEntries.remove(value);
    }

    public void removeResourceEnvRef(ResourceEnvRefMBean value) {
        if (resourceEnvRefs == null)
            return;
        resourceEnvRefs.remove(value);
    }

    public void removeResourceRef(ResourceRefMBean value) {
        if (resourceRefs == null)
            return;
        resourceRefs.remove(value);
    }

    public void removeSecurityRoleRef(SecurityRoleRefMBean value) {
        if (securityRoleRefs == null)
            return;
        securityRoleRefs.remove(value);
    }

    /**
     * Blank input such as "   " is stored as null because trim() leaves it empty. Clearing a field
     * with "" or with null therefore has the same effect, and the isSet flag ends up false.
     */
    public void setDescription(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        // The old value is read before the assignment so that checkChange gets the real old and
        // new values.
        String oldVal = this.description;
        this.description = value;
        isSet_description = value != null;
        checkChange("description", oldVal, this.description);
    }

    /**
     * Same blank-to-null rule as setDescription; the property name passed to checkChange is
     * "displayName".
     */
    public void setDisplayName(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.displayName;
        this.displayName = value;
        isSet_displayName = value != null;
        checkChange("displayName", oldVal, this.displayName);
    }

    public void setEJBClass(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.ejbClass;
        this.ejbClass = value;
        isSet_ejbClass = value != null;
        checkChange("ejbClass", oldVal, this.ejbClass);
    }

    /**
     * The old contents are copied only when change listeners exist, because that copy serves only
     * the event. An existing list is cleared and reused rather than replaced.
     */
    public void setEJBLocalRefs(EJBLocalRefMBean[] value) {
        EJBLocalRefMBean[] oldVal = null;
        if (changeSupport != null)
            oldVal = getEJBLocalRefs();
        isSet_ejbLocalRefs = true;
        if (ejbLocalRefs == null)
            ejbLocalRefs = Collections.synchronizedList(new ArrayList());
        else
            ejbLocalRefs.clear();
        // A null array leaves an empty but non-null list, with the isSet flag still true. For
        // example, setEJBLocalRefs(null) after two adds gives a getter result of length 0.
        if (value != null)
            for (int i = 0; i < value.length; i++)
                ejbLocalRefs.add(value[i]);
        // The event uses the capitalized name "EJBLocalRefs", while the string setters use
        // lower-case names such as "ejbName".
        if (changeSupport != null)
            checkChange("EJBLocalRefs", oldVal, getEJBLocalRefs());
    }

    public void setEJBName(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.ejbName;
        this.ejbName = value;
        isSet_ejbName = value != null;
        checkChange("ejbName", oldVal, this.ejbName);
    }

    /**
     * Same replace-all steps as setEJBLocalRefs. Entries are copied one by one, so changing the
     * caller's array later does not affect the list.
     */
    public void setEJBRefs(EJBRefMBean[] value) {
        EJBRefMBean[] oldVal = null;
        if (changeSupport != null)
            oldVal = getEJBRefs();
        isSet_ejbRefs = true;
        if (ejbRefs == null)
            ejbRefs = Collections.synchronizedList(new ArrayList());
        else
            ejbRefs.clear();
        if (value != null)
            for (int i = 0; i < value.length; i++)
                ejbRefs.add(value[i]);
        if (changeSupport != null)
            checkChange("EJBRefs", oldVal, getEJBRefs());
    }

    /**
     * Same replace-all steps. The old snapshot and the event are both skipped when changeSupport
     * is null.
     */
    public void setEnvEntries(EnvEntryMBean[] value) {
        EnvEntryMBean[] oldVal = null;
        if (changeSupport != null)
            oldVal = getEnvEntries();
        isSet_envEntries = true;
        if (envEntries == null)
            envEntries = Collections.synchronizedList(new ArrayList());
        else
            envEntries.clear();
        if (value != null)
            for (int i = 0; i < value.length; i++)
                envEntries.add(value[i]);
        if (changeSupport != null)
            checkChange("EnvEntries", oldVal, getEnvEntries());
    }

    /**
     * The stored value is kept as typed; only a whitespace-only value becomes null, so "  Foo "
     * keeps its spaces.
     */
    public void setHome(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.home;
        this.home = value;
        isSet_home = value != null;
        checkChange("home", oldVal, this.home);
    }

    public void setLargeIcon(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.largeIcon;
        this.largeIcon = value;
        isSet_largeIcon = value != null;
        checkChange("largeIcon", oldVal, this.largeIcon);
    }

    public void setLocal(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.local;
        this.local = value;
        isSet_local = value != null;
        checkChange("local", oldVal, this.local);
    }

    public void setLocalHome(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.localHome;
        this.localHome = value;
        isSet_localHome = value != null;
        checkChange("localHome", oldVal, this.localHome);
    }

    public void setRemote(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.remote;
        this.remote = value;
        isSet_remote = value != null;
        checkChange("remote", oldVal, this.remote);
    }

    /**
     * Same replace-all steps as the other array setters. The list object itself survives the
     * clear, so it stays the same instance across set calls.
     */
    public void setResourceEnvRefs(ResourceEnvRefMBean[] value) {
        ResourceEnvRefMBean[] oldVal = null;
        if (changeSupport != null)
            oldVal = getResourceEnvRefs();
        isSet_resourceEnvRefs = true;
        if (resourceEnvRefs == null)
            resourceEnvRefs = Collections.synchronizedList(new ArrayList());
        else
            resourceEnvRefs.clear();
        if (value != null)
            for (int i = 0; i < value.length; i++)
                resourceEnvRefs.add(value[i]);
        if (changeSupport != null)
            checkChange("ResourceEnvRefs", oldVal, getResourceEnvRefs());
    }

    public void setResourceRefs(ResourceRefMBean[] value) {
        ResourceRefMBean[] oldVal = null;
        if (changeSupport != null)
            oldVal = getResourceRefs();
        isSet_resourceRefs = true;
        if (resourceRefs == null)
            resourceRefs = Collections.synchronizedList(new ArrayList());
        else
            resourceRefs.clear();
        if (value != null)
            for (int i = 0; i < value.length; i++)
                resourceRefs.add(value[i]);
        if (changeSupport != null)
            checkChange("ResourceRefs", oldVal, getResourceRefs());
    }

    /**
     * No blank handling applies here. Null clears both the field and its isSet flag, and
     * checkChange always gets the prior object.
     */
    public void setSecurityIdentity(SecurityIdentityMBean value) {
        SecurityIdentityMBean oldVal = this.securityIdentity;
        this.securityIdentity = value;
        isSet_securityIdentity = value != null;
        checkChange("securityIdentity", oldVal, this.securityIdentity);
    }

    /**
     * Same replace-all steps as setEJBLocalRefs, reported under the property name
     * "SecurityRoleRefs".
     */
    public void setSecurityRoleRefs(SecurityRoleRefMBean[] value) {
        SecurityRoleRefMBean[] oldVal = null;
        if (changeSupport != null)
            oldVal = getSecurityRoleRefs();
        isSet_securityRoleRefs = true;
        if (securityRoleRefs == null)
            securityRoleRefs = Collections.synchronizedList(new ArrayList());
        else
            securityRoleRefs.clear();
        if (value != null)
            for (int i = 0; i < value.length; i++)
                securityRoleRefs.add(value[i]);
        if (changeSupport != null)
            checkChange("SecurityRoleRefs", oldVal, getSecurityRoleRefs());
    }

    /**
     * The value is not checked against any fixed set of session types; any non-blank string is
     * stored.
     */
    public void setSessionType(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.sessionType;
        this.sessionType = value;
        isSet_sessionType = value != null;
        checkChange("sessionType", oldVal, this.sessionType);
    }

    public void setSmallIcon(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.smallIcon;
        this.smallIcon = value;
        isSet_smallIcon = value != null;
        checkChange("smallIcon", oldVal, this.smallIcon);
    }

    /**
     * Same blank-to-null rule; any other string is stored unchanged.
     */
    public void setTransactionType(String value) {
        if (value != null
            && value.trim().length() == 0)
            value = null;
        String oldVal = this.transactionType;
        this.transactionType = value;
        isSet_transactionType = value != null;
        checkChange("transactionType", oldVal, this.transactionType);
    }

    /**
     * Child elements are indented indent + 2 spaces through ToXML.indent, so toXML(4) puts
     * <session> at 4 and <ejb-name> at 6. List children get indent + 2 and indent themselves.
     */
    public String toXML(int indent) {

        StringBuffer buf = new StringBuffer();
        // The opening tag is closed by a separate append, with no attributes written between the
        // two.
        buf.append(ToXML.indent(indent)).append("<session");

        buf.append(">\n");
        // ELEMENTS
        if (this.getDescription() != null)
            buf.append(ToXML.indent(indent + 2)).append("<description>").append(
                "<![CDATA[" + this.getDescription() + "]]>").append(
                "</description>\n");
        // Null fields are skipped entirely rather than written as empty elements, and blank input
        // became null in the setters.
        if (this.getDisplayName() != null)
            buf.append(ToXML.indent(indent + 2)).append("<display-name>").append(
                this.getDisplayName()).append("</display-name>\n");
        if (this.getSmallIcon() != null)
            buf.append(ToXML.indent(indent + 2)).append("<small-icon>").append(
                this.getSmallIcon()).append("</small-icon>\n");
        if (this.getLargeIcon() != null)
            buf.append(ToXML.indent(indent + 2)).append("<large-icon>").append(
                this.getLargeIcon()).append("</large-icon>\n");
        // Element order is fixed by the order of these blocks: description, display-name, icons,
        // ejb-name, home, remote, local-home, local, ejb-class, session-type, transaction-type,
        // then the child lists.
        if (this.getEJBName() != null)
            buf.append(ToXML.indent(indent + 2)).append("<ejb-name>").append(
                this.getEJBName()).append("</ejb-name>\n");
        if (this.getHome() != null)
            buf.append(ToXML.indent(indent + 2)).append("<home>").append(
                this.getHome()).append("</home>\n");
        if (this.getRemote() != null)
            buf.append(ToXML.indent(indent + 2)).append("<remote>").append(
                this.getRemote()).append("</remote>\n");
        if (this.getLocalHome() != null)
            buf.append(ToXML.indent(indent + 2)).append("<local-home>").append(
                this.getLocalHome()).append("</local-home>\n");
        if (this.getLocal() != null)
            buf.append(ToXML.indent(indent + 2)).append("<local>").append(
                this.getLocal()).append("</local>\n");
        if (this.getEJBClass() != null)
            buf.append(ToXML.indent(indent + 2)).append("<ejb-class>").append(
                this.getEJBClass()).append("</ejb-class>\n");
        if (this.getSessionType() != null)
            buf.append(ToXML.indent(indent + 2)).append("<session-type>").append(
                this.getSessionType()).append("</session-type>\n");
        if (this.getTransactionType() != null)
            buf.append(ToXML.indent(indent + 2)).append("<transaction-type>").append(
                this.getTransactionType()).append("</transaction-type>\n");
        // The getter never returns null, so this check always passes. Each loop pass calls the
        // getter again and copies the list each time, so n entries cost about 2n+1 copies. Entries
        // come out in list order, which is the order of add or set calls.
        if (this.getEnvEntries() != null) {
            for (int i = 0; i < this.getEnvEntries().length; i++)
                buf.append(this.getEnvEntries()[i].toXML(indent + 2));
        }
        if (this.getEJBRefs() != null) {
            for (int i = 0; i < this.getEJBRefs().length; i++)
                buf.append(this.getEJBRefs()[i].toXML(indent + 2));
        }
        if (this.getEJBLocalRefs() != null) {
            for (int i = 0; i < this.getEJBLocalRefs().length; i++)
                buf.append(this.getEJBLocalRefs()[i].toXML(indent + 2));
        }
        // Security role refs are written before the security identity, and resource refs follow
        // it.
        if (this.getSecurityRoleRefs() != null) {
            for (int i = 0; i < this.getSecurityRoleRefs().length; i++)
                buf.append(this.getSecurityRoleRefs()[i].toXML(indent + 2));
        }
        // An extra newline is appended after the identity's own output. The child lists add
        // nothing after their entries.
        if (this.getSecurityIdentity() != null)
            buf.append(this.getSecurityIdentity().toXML(indent + 2)).append("\n");
        if (this.getResourceRefs() != null) {
            for (int i = 0; i < this.getResourceRefs().length; i++)
                buf.append(this.getResourceRefs()[i].toXML(indent + 2));
        }
        // Resource env refs come last, just before the closing tag, even though register() handles
        // them first.
        if (this.getResourceEnvRefs() != null) {
            for (int i = 0; i < this.getResourceEnvRefs().length; i++)
                buf.append(this.getResourceEnvRefs()[i].toXML(indent + 2));
        }
        // The closing tag uses the caller's indent so that it lines up with the opening tag.
        buf.append(ToXML.indent(indent)).append("</session>\n");
        return buf.toString();
    }
}
