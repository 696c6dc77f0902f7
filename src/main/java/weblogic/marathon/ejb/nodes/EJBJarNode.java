/*
 * Root tree node for an EJB jar. The constructor hands the jar to the base module node, then swaps
 * in a scrollable jar panel and adds one child per entity, session and message-driven bean. It
 * adds a relations node as well when at least one entity bean reports isEJB20. Property events go
 * first to the base module handler, and "RelationAdded" events are then passed to the relations
 * node. A static helper cleans a whole subtree depth-first, and cleanup drops the jar before
 * delegating to the base.
 */
package weblogic.marathon.ejb.nodes;

import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.ejb.panels.EJBJarPanel;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.ComponentTreeNode;

//
// A node representing the EJB Jar
//

public class EJBJarNode extends BaseModuleNode implements ModuleNode
{
    private MarathonTextFormatter m_fmt;
    private EJBJarCMBean m_jar;
    private static ImageIcon m_icon = null;
    private RelationsNode m_relationsNode;


    public EJBJarNode(EJBJarCMBean jar, MainAppTree tree)
    {
        super(jar,tree);

        m_fmt    = I18N.getTextFormatter();
        m_jar       = null;
        

        if (jar == null)
            throw new NullPointerException("null EJBJarCMBean");

        m_jar = jar;
        initIcons();

        // Replaces the BaseModulePanel that the two-argument base constructor installed.
        JComponent ejbPanel = new EJBJarPanel(jar);
        ejbPanel.putClientProperty("weblogic.ui.putinscrollpane", Boolean.TRUE);
        setComponent(ejbPanel);
        
        initChildren();
    }


    // cleans up the node and all of its descendants
    public static void cleanUpRecursively(ComponentTreeNode node) {
        // Each node is cleaned and its panel detached before its children are visited, and every
        // child must be a ComponentTreeNode for the cast to succeed.
        node.cleanup();
        node.setComponent(null);
        for (Enumeration e = node.children();
             e.hasMoreElements();) {
            cleanUpRecursively((ComponentTreeNode) e.nextElement());
        }
    }


    public void cleanup()
    {
        // Once m_jar is null, toString returns null and getEJBJar and getModule return null; the
        // base cleanup still removes its own listener afterwards.
        m_relationsNode = null;
        // cleanup the node and panels 
        // in side of this node
        m_jar       = null;
        super.cleanup();
    }
    

    // public methods

    public EJBJarCMBean getEJBJar() {
        return m_jar;
    }

    public ModuleCMBean getModule() {
        return (ModuleCMBean) m_jar;
    }
    
    // private methods

    private void initChildren() {
        // Once haveEJB20s is set, isEJB20 is no longer queried; for entities [non-EJB20, EJB20],
        // both flags end true and a relations node is added after all bean nodes.
        boolean haveEntityBeans = false;
        boolean haveEJB20s = false;
        MainAppTree tree = getTree();

    	EntityCMBean[] eb = null;

        // A null array means no beans of that kind; children follow entity, session,
        // message-driven order.
        if ((eb = getEJBJar().getEntityBeans()) != null) {
            if (eb.length > 0)
                haveEntityBeans = true;
            for (int i = 0; i < eb.length; i++) {
                if (!haveEJB20s
                 && eb[i].isEJB20())
                    haveEJB20s = true;
                add(new EntityNode(eb[i], tree));
            }
        }

	SessionCMBean[] sb = null;

        if ((sb = getEJBJar().getSessionBeans()) != null) {
            for (int i = 0; i < sb.length; i++) 
                add(new SessionNode(sb[i], tree));
        }

	MessageDrivenCMBean[] mb = null;

	if ((mb = getEJBJar().getMessageDrivenBeans()) != null) {
	    for (int i = 0; i < mb.length; i++) 
		add(new MessageDrivenNode(mb[i],tree));
	}



	// With no entity bean reporting isEJB20, m_relationsNode stays null and "RelationAdded" events
	// are not passed on.
	if (haveEntityBeans && haveEJB20s) {
            m_relationsNode = new RelationsNode(m_jar, tree);
            add(m_relationsNode);
        }
    }


    private static void logMessage(String s) {
        System.out.println("[EJBJarNode] " + s);
    }


    private void initIcons() {
        URL url = getClass().getResource("/weblogic/marathon/resources/images/jar-small.gif");
        setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(url)));
    }
    

    
    public void propertyChange(PropertyChangeEvent evt)
    {
        // The base handler runs first, so path and modified changes still refresh this node.
        super.propertyChange(evt);
        // A "RelationAdded" event is passed on only when a relations node exists.
        if (evt.getPropertyName().equals("RelationAdded") && m_relationsNode != null) {
            m_relationsNode.onRelationAdded((String)evt.getNewValue());
        }

    } 
    
    public String toString()
    {
        // Null after cleanup, because m_jar is cleared there.
        String str = null;
        if (m_jar != null)
            str = m_jar.getJarFileName();
        return str;
    }

}
