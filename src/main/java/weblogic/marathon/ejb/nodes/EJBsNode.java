/*
 * Grouping tree node that lists every bean of a jar. The constructor builds an EJBs panel for the
 * jar, then adds entity, session and message-driven bean nodes in that order, logging each
 * non-null count to standard error. Its label comes from the text formatter rather than from the
 * jar.
 */
package weblogic.marathon.ejb.nodes;

import weblogic.marathon.EJBsPanel;
import weblogic.marathon.I18N;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.EntityCMBean;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.ejb.model.SessionCMBean;
import weblogic.marathon.model.EJBJarCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

//
// parent node for all the beans in a jar

public class EJBsNode extends MainAppNode
{
    MarathonTextFormatter m_fmt = I18N.getTextFormatter();
    private EJBJarCMBean m_jar;

    public EJBsNode(EJBJarCMBean jar, MainAppTree tree)
    {
        super(tree, new EJBsPanel(jar));
        // m_jar must be set before initChildren, which reads it through getEJBJar.
        m_jar    = jar;
        initChildren();
    }


    // public methods

    public EJBJarCMBean getEJBJar() {
        return m_jar;
    }

    // private methods

    private void initChildren() {
    	EntityCMBean[] eb = null;

	getEJBJar().getEntityBeans();

        // A null array skips that bean kind with no log line, while an empty array logs a count of
        // zero and adds nothing.
        if ((eb = getEJBJar().getEntityBeans()) != null) {
        System.err.println("[EJBsNode]: have " + eb.length + " entity beans");
            for (int i = 0; i < eb.length; i++) {
                add(new EntityNode(eb[i], getTree()));
            }
        }

	SessionCMBean[] sb = null;

        if ((sb = getEJBJar().getSessionBeans()) != null) {
        System.err.println("[EJBsNode]: have " + sb.length + " session beans");
            for (int i = 0; i < sb.length; i++) {
                add(new SessionNode(sb[i], getTree()));
	    }
        }

	MessageDrivenCMBean[] mdbs = null;

        if ((mdbs = getEJBJar().getMessageDrivenBeans()) != null) {
        System.err.println("[EJBsNode]: have " + mdbs.length + " message driven beans");
            for (int i = 0; i < mdbs.length; i++)
                add(new MessageDrivenNode(mdbs[i], getTree()));
        }
    }

    public String toString() {
        // Fixed localized label, the same for every jar.
        return m_fmt.getEJBs();
    }

}
