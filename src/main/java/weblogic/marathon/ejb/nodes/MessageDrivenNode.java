package weblogic.marathon.ejb.nodes;

import weblogic.marathon.I18N;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.ejb.model.MessageDrivenCMBean;
import weblogic.marathon.ejb.panels.MessageDrivenPanel;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;

/**
 * Tree Node to represent an MessageDriven bean after ejb-jar.xml is read in.
 * This tree node contains a MessageDrivenPanel.
 */
public class MessageDrivenNode
    extends BaseBeanNode {
    private MarathonTextFormatter m_fmt = I18N.getTextFormatter();

    private MessageDrivenCMBean m_ejb;


    /**
     * The tooltip joins the bean's EJB name with the localized message-driven bean label. The
     * panel is built here and handed to BaseBeanNode.
     */
    public MessageDrivenNode(MessageDrivenCMBean ejb, MainAppTree tree) {
        super(ejb, tree, new MessageDrivenPanel(ejb));
        String title = ejb.getEJBName() + ": " + m_fmt.getMessageDrivenBean();
        setToolTipText(title);
        m_ejb = ejb;
    }
}
