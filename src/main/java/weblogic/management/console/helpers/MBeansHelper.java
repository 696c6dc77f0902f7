/*
 * Builds default names for new or cloned MBeans that do not collide, ignoring case, with the names
 * of MBeans of the same type in the domain. makeCloneName and makeNewName collect the existing
 * names through getNamesOfType and pass them to findUnique. findUnique formats a candidate from
 * catalog patterns and retries with a growing sequence number until no name matches. Every naming
 * call reads mCatalog, which stays null until setPageContext has run.
 */
package weblogic.management.console.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.management.DynamicMBean;
import javax.servlet.jsp.PageContext;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.console.catalog.Catalog;
import weblogic.management.console.utils.ConsoleUtils;
import weblogic.management.console.utils.MBeans;
import weblogic.management.console.utils.Security;

/**
 * </p>The {@link Helper} implementation to help with the MBeans that the Console's GUI is created from.<p>
 *
 *
 */
public final class MBeansHelper extends Helper {
	
	// Attributes ------------------------------------------------------------------------------------------------------
	
	private Catalog mCatalog;

	// Constructors ----------------------------------------------------------------------------------------------------
	
	MBeansHelper() {
		mCatalog = null;
	}


    /**
     * Sequence 0 adds no uniquifier, so the first candidate is the plain pattern applied to the
     * stem. Each later sequence formats "dialog.name-uniquifier" with the number. On a
     * case-insensitive match, the matching name is removed from the collection, so the collection
     * must be modifiable and the caller's copy is changed. The method then recurses with seq + 1.
     * For example, if the names hold the seq 0 and seq 1 candidates, the result comes from the seq
     * 2 candidate. Recursion depth grows by one per clash.
     */
    private String findUnique(String stem, int seq, Collection names, String pattern) {
        String newName = (seq > 0)
            ? mCatalog.getFormattedText("dialog.name-uniquifier", String.valueOf(seq))
            : "";

        newName = mCatalog.getFormattedText(pattern, stem, newName);

        Iterator nameIterator = names.iterator();

        while ( nameIterator.hasNext() ) {
            String name = (String) nameIterator.next();

            if ( name.equalsIgnoreCase(newName) ) {
                nameIterator.remove();
                return findUnique(stem, seq + 1, names, pattern);
            }
        }

        return newName;
    }


    private Collection getNamesOfType(String type, DomainMBean domain)
        throws Exception
    {
        // The class is resolved before the "Domain" check, so the lookup runs for every type.
        Class typeClass = MBeans.getClassForName(type);

        if ( type.equals("Domain") ) {
            return MBeans.getAllDomainNames();
        } else {
            Collection names = new ArrayList();

            // The WebLogicMBean class is loaded on first use and cached in the static field. Types
            // that are not assignable to it yield an empty list, so any candidate is then
            // accepted.
            if ( (webLogicMBeanClass != null ? webLogicMBeanClass : (webLogicMBeanClass = loadClass("weblogic.management.WebLogicMBean"))).isAssignableFrom(typeClass) ) {
                Collection mbeans = MBeans.getMBeansScopedBy(domain, typeClass);

                if ( mbeans != null ) {
                    Iterator iterator = mbeans.iterator();
                    DynamicMBean mbean;
                    String displayName;

                    while ( iterator.hasNext() ) {
                        mbean = (DynamicMBean) iterator.next();
                        displayName = MBeans.getDisplayName(mbean);
                        // When an MBean has no display name, its name attribute is used, trimmed,
                        // so the comparison in findUnique sees the same text a user would.
                        if ( displayName == null ) {
                            displayName = MBeans.getNameAttribute(mbean);
                            displayName = displayName.trim();
                        }

                        names.add(displayName);
                    }

                    return names;
                }
            }

            return names;
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an error, so that it can be thrown from inside
     * an expression.
     */
    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    private static Class webLogicMBeanClass;

    public String makeCloneName(DynamicMBean mbean)
        throws Exception
    {
        // Only MBeans of the source's own class, in the source's own domain, are checked for
        // clashes.
        Collection names  = getNamesOfType(MBeans.getMBeanClassNameFor(mbean), MBeans.getDomainFor(mbean));
        String     prefix = MBeans.getNameAttribute(mbean);

        // The source MBean's name attribute becomes the stem of the "dialog.name.clone-format"
        // pattern.
        return findUnique(prefix, 0, names, mCatalog.getText("dialog.name.clone-format"));
    }

	public String makeNewName(String type, DynamicMBean mbean)
        throws Exception
    {
        // Types that pass isCommoMBeanClass skip the uniqueness search entirely and take the
        // default display name from Security.
        if ( MBeans.isCommoMBeanClass(type) ) {
            return Security.getDefaultDisplayName(type);
        } else {
            // A DomainMBean is used directly as the domain to search; any other MBean is mapped to
            // its domain first.
            Collection names = getNamesOfType(type, (mbean instanceof DomainMBean) ? (DomainMBean) mbean : MBeans.getDomainFor(mbean));

            // The stem is the catalog text for the type, which is then filled into
            // "dialog.name.create-format".
            return findUnique(mCatalog.getText(ConsoleUtils.getTextKeyFor(type)), 0, names, mCatalog.getText("dialog.name.create-format"));
        }
    }
	
	// Setters ---------------------------------------------------------------------------------------------------------

	void setPageContext(PageContext pageContext) {
		super.setPageContext(pageContext);
		
		// This must run before any naming call, because all of them read catalog text.
		mCatalog = Helpers.catalog(pageContext);
	}

}
