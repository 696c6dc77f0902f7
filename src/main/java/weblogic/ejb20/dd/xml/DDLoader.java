package weblogic.ejb20.dd.xml;

import java.util.HashSet;
import java.util.Set;
import weblogic.ejb20.EJBTextTextFormatter;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.xml.process.SAXValidationException;

/**
 * Base of the loaders of ejb-jar.xml: they fill the EJBJarMBean of the descriptor they are given,
 * keep the ejb-names already read so that each is declared once, and check the assembly
 * descriptor against the beans.
 */
public abstract class DDLoader {

    protected EJBDescriptorMBean ejbDescriptor;

    private final Set ejbNames = new HashSet();

    public void setEJBDescriptor(EJBDescriptorMBean descriptor) {
        ejbDescriptor = descriptor;
    }

    /** Records an ejb-name; false when the jar has declared it already. */
    protected boolean addEJBName(String name) {
        return ejbNames.add(name);
    }

    /** A container-transaction may not name a session bean that manages its own transactions. */
    protected void validateContainerTransaction(EJBJarMBean ejbJar, String ejbName) throws SAXValidationException {
        if (ejbJar.getEnterpriseBeans() == null) return;
        SessionMBean[] sessions = ejbJar.getEnterpriseBeans().getSessions();
        for (int i = 0; sessions != null && i < sessions.length; i++) {
            if (ejbName.equals(sessions[i].getEJBName()) && "Bean".equals(sessions[i].getTransactionType())) {
                throw new SAXValidationException(
                    new EJBTextTextFormatter().containerTransactionSetForBeanManagedEJB(ejbName));
            }
        }
    }
}
