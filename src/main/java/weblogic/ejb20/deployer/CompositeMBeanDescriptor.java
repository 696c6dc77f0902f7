package weblogic.ejb20.deployer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import weblogic.ejb20.WLDeploymentException;
import weblogic.management.descriptors.cmp11.BaseWeblogicRDBMSBeanMBean;
import weblogic.management.descriptors.ejb11.EJBJarMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeanMBean;
import weblogic.management.descriptors.ejb11.EnterpriseBeansMBean;
import weblogic.management.descriptors.ejb11.EntityMBean;
import weblogic.management.descriptors.ejb11.EnvEntryMBean;
import weblogic.management.descriptors.ejb11.SessionMBean;
import weblogic.management.descriptors.ejb20.MessageDrivenMBean;
import weblogic.management.descriptors.toplevel.EJBDescriptorMBean;
import weblogic.management.descriptors.weblogic.PersistenceMBean;
import weblogic.management.descriptors.weblogic.PersistenceUseMBean;
import weblogic.management.descriptors.weblogic.WeblogicEJBJarMBean;
import weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBean;

/**
 * One bean of an EJB jar seen through all its descriptors at once: its element of ejb-jar.xml,
 * its weblogic-enterprise-bean of weblogic-ejb-jar.xml and, for a CMP entity, its
 * weblogic-rdbms-bean of the CMP descriptors, all joined by the ejb-name.
 */
public class CompositeMBeanDescriptor {

    private final EJBDescriptorMBean m_desc;
    private final EnterpriseBeanMBean m_bean;
    private final WeblogicEnterpriseBeanMBean m_wlBean;
    private final BaseWeblogicRDBMSBeanMBean m_rdbmsBean;

    public CompositeMBeanDescriptor(String ejbName, EJBDescriptorMBean desc) throws WLDeploymentException {
        this(findBean(ejbName, desc), desc);
    }

    public CompositeMBeanDescriptor(EnterpriseBeanMBean bean, EJBDescriptorMBean desc) throws WLDeploymentException {
        m_desc = desc;
        m_bean = bean;
        m_wlBean = findWlBean(bean, desc);
        m_rdbmsBean = findRDBMSBean(bean.getEJBName(), desc);
    }

    /** The entities, sessions and message-driven beans of a jar, in that order. */
    public static EnterpriseBeanMBean[] getEnterpriseBeans(EJBJarMBean jar) {
        List beans = new ArrayList();
        EnterpriseBeansMBean eb = jar == null ? null : jar.getEnterpriseBeans();
        if (eb != null) {
            if (eb.getEntities() != null) beans.addAll(Arrays.asList(eb.getEntities()));
            if (eb.getSessions() != null) beans.addAll(Arrays.asList(eb.getSessions()));
            if (eb instanceof weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) {
                MessageDrivenMBean[] mdbs = ((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) eb).getMessageDrivens();
                if (mdbs != null) beans.addAll(Arrays.asList(mdbs));
            }
        }
        return (EnterpriseBeanMBean[]) beans.toArray(new EnterpriseBeanMBean[beans.size()]);
    }

    private static EnterpriseBeanMBean findBean(String ejbName, EJBDescriptorMBean desc) throws WLDeploymentException {
        EnterpriseBeanMBean[] beans = getEnterpriseBeans(desc.getEJBJarMBean());
        for (int i = 0; i < beans.length; i++) {
            if (beans[i].getEJBName().equals(ejbName)) return beans[i];
        }
        throw new WLDeploymentException("ejb-jar.xml has no bean named " + ejbName);
    }

    private static WeblogicEnterpriseBeanMBean findWlBean(EnterpriseBeanMBean ejb, EJBDescriptorMBean desc)
        throws WLDeploymentException {
        String ejbName = ejb.getEJBName();
        WeblogicEJBJarMBean wl = desc.getWeblogicEJBJarMBean();
        WeblogicEnterpriseBeanMBean[] beans = wl == null ? null : wl.getWeblogicEnterpriseBeans();
        for (int i = 0; beans != null && i < beans.length; i++) {
            if (ejbName.equals(beans[i].getEJBName())) return beans[i];
        }
        // a bean that weblogic-ejb-jar.xml does not name (or a jar without it) takes the defaults
        WeblogicEnterpriseBeanMBean bean = new weblogic.management.descriptors.weblogic.WeblogicEnterpriseBeanMBeanImpl();
        bean.setEJBName(ejbName);
        if (ejb instanceof EntityMBean)
            bean.setEntityDescriptor(new weblogic.management.descriptors.weblogic.EntityDescriptorMBeanImpl());
        return bean;
    }

    /** The bean's weblogic-rdbms-bean in the CMP 2.0 descriptors, else in the CMP 1.1 ones, or null. */
    private static BaseWeblogicRDBMSBeanMBean findRDBMSBean(String ejbName, EJBDescriptorMBean desc) {
        weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean[] jars20 = desc.getWeblogicRDBMSJar20MBeans();
        for (int i = 0; jars20 != null && i < jars20.length; i++) {
            weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean[] beans = jars20[i].getWeblogicRDBMSBeans();
            for (int j = 0; beans != null && j < beans.length; j++) {
                if (ejbName.equals(beans[j].getEJBName())) return beans[j];
            }
        }
        weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[] jars11 = desc.getWeblogicRDBMSJarMBeans();
        for (int i = 0; jars11 != null && i < jars11.length; i++) {
            weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean[] beans = jars11[i].getWeblogicRDBMSBeans();
            for (int j = 0; beans != null && j < beans.length; j++) {
                if (ejbName.equals(beans[j].getEJBName())) return beans[j];
            }
        }
        return null;
    }

    public EJBDescriptorMBean getEJBDescriptor() {
        return m_desc;
    }

    public EnterpriseBeanMBean getBean() {
        return m_bean;
    }

    public WeblogicEnterpriseBeanMBean getWlBean() {
        return m_wlBean;
    }

    public BaseWeblogicRDBMSBeanMBean getRDBMSBean() {
        return m_rdbmsBean;
    }

    public String getEJBName() {
        return m_bean.getEJBName();
    }

    /** Renames the bean in every descriptor that holds it. */
    public void setEJBName(String name) {
        m_bean.setEJBName(name);
        m_wlBean.setEJBName(name);
        if (m_rdbmsBean instanceof weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean)
            ((weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean) m_rdbmsBean).setEJBName(name);
        else if (m_rdbmsBean instanceof weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean)
            ((weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean) m_rdbmsBean).setEJBName(name);
    }

    public boolean isEntity() {
        return m_bean instanceof EntityMBean;
    }

    public boolean isSession() {
        return m_bean instanceof SessionMBean;
    }

    public String getEJBClassName() {
        return m_bean.getEJBClass();
    }

    public void setEJBClass(String name) {
        m_bean.setEJBClass(name);
    }

    public String getHomeInterfaceName() {
        if (m_bean instanceof EntityMBean) return ((EntityMBean) m_bean).getHome();
        if (m_bean instanceof SessionMBean) return ((SessionMBean) m_bean).getHome();
        return null;
    }

    public String getRemoteInterfaceName() {
        if (m_bean instanceof EntityMBean) return ((EntityMBean) m_bean).getRemote();
        if (m_bean instanceof SessionMBean) return ((SessionMBean) m_bean).getRemote();
        return null;
    }

    public String getLocalHomeInterfaceName() {
        if (m_bean instanceof weblogic.management.descriptors.ejb20.EntityMBean)
            return ((weblogic.management.descriptors.ejb20.EntityMBean) m_bean).getLocalHome();
        if (m_bean instanceof weblogic.management.descriptors.ejb20.SessionMBean)
            return ((weblogic.management.descriptors.ejb20.SessionMBean) m_bean).getLocalHome();
        return null;
    }

    public String getLocalInterfaceName() {
        if (m_bean instanceof weblogic.management.descriptors.ejb20.EntityMBean)
            return ((weblogic.management.descriptors.ejb20.EntityMBean) m_bean).getLocal();
        if (m_bean instanceof weblogic.management.descriptors.ejb20.SessionMBean)
            return ((weblogic.management.descriptors.ejb20.SessionMBean) m_bean).getLocal();
        return null;
    }

    public String getJNDIName() {
        return m_wlBean.getJNDIName();
    }

    public String getLocalJNDIName() {
        return m_wlBean.getLocalJNDIName();
    }

    public Collection getAllEnvironmentEntries() {
        EnvEntryMBean[] entries = m_bean.getEnvEntries();
        return entries == null ? new ArrayList() : new ArrayList(Arrays.asList(entries));
    }

    public void addEnvEntry(EnvEntryMBean entry) {
        m_bean.addEnvEntry(entry);
    }

    public void removeEnvEntry(EnvEntryMBean entry) {
        m_bean.removeEnvEntry(entry);
    }

    private PersistenceUseMBean getPersistenceUse() {
        if (m_wlBean.getEntityDescriptor() == null) return null;
        PersistenceMBean p = m_wlBean.getEntityDescriptor().getPersistence();
        return p == null ? null : p.getPersistenceUse();
    }

    /** The persistence type of a CMP entity, such as WebLogic_CMP_RDBMS, or null. */
    public String getPersistenceUseIdentifier() {
        PersistenceUseMBean use = getPersistenceUse();
        return use == null ? null : use.getTypeIdentifier();
    }

    /** The version of the persistence type of a CMP entity, such as 6.0, or null. */
    public String getPersistenceUseVersion() {
        PersistenceUseMBean use = getPersistenceUse();
        return use == null ? null : use.getTypeVersion();
    }

    /** Removes the bean from every descriptor of the jar. */
    public void delete() {
        EnterpriseBeansMBean eb = m_desc.getEJBJarMBean().getEnterpriseBeans();
        if (m_bean instanceof EntityMBean) eb.removeEntity((EntityMBean) m_bean);
        else if (m_bean instanceof SessionMBean) eb.removeSession((SessionMBean) m_bean);
        else if (m_bean instanceof MessageDrivenMBean)
            ((weblogic.management.descriptors.ejb20.EnterpriseBeansMBean) eb).removeMessageDriven((MessageDrivenMBean) m_bean);
        m_desc.getWeblogicEJBJarMBean().removeWeblogicEnterpriseBean(m_wlBean);
        weblogic.management.descriptors.cmp20.WeblogicRDBMSJarMBean[] jars20 = m_desc.getWeblogicRDBMSJar20MBeans();
        for (int i = 0; jars20 != null && i < jars20.length; i++) {
            if (Arrays.asList(jars20[i].getWeblogicRDBMSBeans()).contains(m_rdbmsBean))
                jars20[i].removeWeblogicRDBMSBean((weblogic.management.descriptors.cmp20.WeblogicRDBMSBeanMBean) m_rdbmsBean);
        }
        weblogic.management.descriptors.cmp11.WeblogicRDBMSJarMBean[] jars11 = m_desc.getWeblogicRDBMSJarMBeans();
        for (int i = 0; jars11 != null && i < jars11.length; i++) {
            if (Arrays.asList(jars11[i].getWeblogicRDBMSBeans()).contains(m_rdbmsBean))
                jars11[i].removeWeblogicRDBMSBean((weblogic.management.descriptors.cmp11.WeblogicRDBMSBeanMBean) m_rdbmsBean);
        }
    }
}
