/*
 * Acts as the root tree node for one web module. It reads the module's top descriptor and makes
 * sure its standard and server-specific parts exist. It then builds child nodes for servlets,
 * filters, listeners, mappings, references, roles, constraints, session, JSP, server settings and
 * tag libraries. While the tree is built and while the panel is bound, sendChanges is false, so
 * the empty defaults stored along the way are not forwarded to the module. After that, every
 * property change it hears goes to the module, and context-root edits are copied to the
 * application element once one is set. addArrayListener is shared with the tag and tag-library
 * nodes to watch array entries.
 */
package weblogic.marathon.web.nodes;

import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import weblogic.management.descriptors.application.WebModuleMBean;
import weblogic.management.descriptors.webapp.FilterMBean;
import weblogic.management.descriptors.webapp.SecurityConstraintMBean;
import weblogic.management.descriptors.webapp.ServletMBean;
import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.management.descriptors.webappext.JspDescriptorMBean;
import weblogic.management.descriptors.webappext.SessionDescriptorMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.marathon.model.WebBean;
import weblogic.marathon.web.model.BaseWebCMBean;
import weblogic.servlet.internal.dd.BaseServletDescriptor;
import weblogic.servlet.internal.dd.LoginDescriptor;
import weblogic.servlet.internal.dd.TopDescriptor;
import weblogic.servlet.internal.dd.UIDescriptor;
import weblogic.servlet.internal.dd.WLJspDescriptor;
import weblogic.servlet.internal.dd.WLSessionDescriptor;
import weblogic.servlet.internal.dd.WLWebAppDescriptor;
import weblogic.servlet.internal.dd.WebAppDescriptor;
import weblogic.servlet.internal.dd.WelcomeFilesDescriptor;

public class TopDescriptorNode 
    extends MainAppNode 
    implements PropertyChangeListener, ModuleNode 
{
    /**
     * Set only through setApplicationElement and null until then, in which case context-root
     * changes are not copied.
     */
    WebModuleMBean                 appXMLElement;
    WebBean                        module;
    TopDescriptor                  bean;
    TopPanel                       panel;

    // standard and weblogic descriptors held by the top descriptor
    WebAppDescriptor               webapp;
    WLWebAppDescriptor             wlapp;

    /**
     * Created in populateChildNodes and also handed to the module.
     */
    RolesNode                      rolesNode;

    /**
     * Gate for forwarding in propertyChange; it is false only inside the try blocks of init and
     * getComponent.
     */
    private boolean                sendChanges = true;

    public TopDescriptorNode(WebBean mod, MainAppTree tree) {
        super(tree, null, mod);
        module = mod;
        // Checked exceptions from init, such as IOException, are printed and rethrown unchecked,
        // while runtime exceptions pass through unchanged.
        try {
            init(tree);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.toString());
        }
    }

    static void addArrayListener(PropertyChangeListener listen, Object[] ary) {
        // A null array ends the loop at once and null entries are skipped. Entries that are
        // neither descriptor type are logged and left unwatched.
        for (int i = 0; ary != null && i < ary.length; i++) {
            if (ary[i] == null) continue;
            if (ary[i] instanceof BaseServletDescriptor)
                ((BaseServletDescriptor)ary[i]).addPropertyChangeListener(listen);
            else if (ary[i] instanceof BaseWebCMBean)
                ((BaseWebCMBean)ary[i]).addPropertyChangeListener(listen);
            else logMessage("warning: !BaseServletDescriptor: " + ary[i].getClass().getName());
        }
    }


    private void addListener() {
        bean.addPropertyChangeListener(this);
        webapp.addPropertyChangeListener(this);
        wlapp.addPropertyChangeListener(this);

        WelcomeFilesDescriptor welcomeDesc =
        (WelcomeFilesDescriptor) webapp.getWelcomeFiles();
        // Welcome files, login config and UI data are created and stored when absent, so there is
        // an object to listen to. This runs with sendChanges false.
        if (welcomeDesc == null)
            webapp.setWelcomeFiles(welcomeDesc= new  WelcomeFilesDescriptor());
        welcomeDesc.addPropertyChangeListener(this);

        LoginDescriptor loginDescriptor =
            (LoginDescriptor) webapp.getLoginConfig();
        if (loginDescriptor == null)
            webapp.setLoginConfig(loginDescriptor = new LoginDescriptor());
        loginDescriptor.addPropertyChangeListener(this);

        UIDescriptor uiDescriptor =
            (UIDescriptor) webapp.getUIData();
        if (uiDescriptor == null)
            webapp.setUIData(uiDescriptor = new UIDescriptor());
        uiDescriptor.addPropertyChangeListener(this);

        // These three are arrays, so each entry is watched. A replaced array is caught in
        // propertyChange by its property name.
        addArrayListener(this, webapp.getMimeMappings());
        addArrayListener(this, webapp.getErrorPages());
        addArrayListener(this, webapp.getContextParams());
    }

    public WebModuleMBean getApplicationElement() {
        return appXMLElement;
    }

    public JComponent getComponent() {
        if (panel == null) {
            // The panel is built once but rebound to bean on every request.
            panel = new TopPanel(this, module);
        }
        // Nor are the defaults the panel stores when it is bound.
        try {
            sendChanges = false;
            panel.setEditingBean(bean);
        } finally {
            sendChanges = true;
        }
        return panel;
    }

    public ModuleCMBean getModule() {
        return module;
    }

    public RolesNode getRolesNode() {
        return rolesNode;
    }

    protected void init(MainAppTree tree) throws IOException {

        // Must come before addListener and populateChildNodes, which use bean, webapp and wlapp
        // without null checks.
        bean = (TopDescriptor) module.getDescriptor();

        setUserObject(bean);

        webapp = bean.getStandard();
        if (webapp == null)
            bean.setStandard(webapp = new WebAppDescriptor());

        wlapp = bean.getWeblogic();
        if (wlapp == null)
        bean.setWeblogic(wlapp = new WLWebAppDescriptor());

        initIcon();

        // The defaults stored while the tree is built are not edits: the module is not told of them.
        try {
            sendChanges = false;
            addListener();

            populateChildNodes();
        } finally {
            // Restored in finally so that, even if building fails partway, later events are still
            // forwarded.
            sendChanges = true;
        }
    }

    private void initIcon() {
        try {
            URL url = getClass().getResource("/weblogic/marathon/resources/images/war.gif");
            Image img = Toolkit.getDefaultToolkit().getImage(url);
            setIcon(new ImageIcon(img));
        } catch (Exception e) {
            // don't set icon if there is a problem.
        }
    }

    private static void logMessage(String msg) {
        System.err.println("[TopWebNode]: " + msg);
    }

    public void populateChildNodes() {

        // The roles node is created first and given to the module, but it is added only after the
        // J2EE node, which keeps the child order.
        rolesNode = new RolesNode(bean, getTree());
        module.setRolesNode(rolesNode);

        TopDescriptor xmlDesc = bean;

        ServletMBean[] servlets = webapp.getServlets();
        // Each missing array is replaced by an empty one stored back on the descriptor, so the
        // child node gets a non-null array.
        if (servlets == null){
            servlets = new ServletMBean[0];
            webapp.setServlets(servlets); 
        }

        AllServletsNode an = new AllServletsNode(servlets, module, getTree());
        add(an);

        FilterMBean[] filters = webapp.getFilters();
        if (filters == null)  { 
            filters = new FilterMBean[0];
            webapp.setFilters(filters);
        }

        AllFiltersNode afn = new AllFiltersNode(filters, module, getTree());
        add(afn);

        ListenersNode lNode 
            = new ListenersNode(webapp, module, getTree());
        add(lNode);

        // The mappings node receives the servlets and filters nodes, so those two must be built
        // before it.
        MappingsNode mNode 
            = new MappingsNode(webapp, an, afn, getTree());
        add(mNode);

        J2EENode subNode = null;
        subNode = new J2EENode(bean, getTree());
        add(subNode);

        add(rolesNode);

        SecurityConstraintMBean[] constraints
            = webapp.getSecurityConstraints();
        if (constraints == null)  {
            constraints = new SecurityConstraintMBean[0];
            webapp.setSecurityConstraints(constraints);
        }
        add(new AllConstraintsNode(constraints, webapp, getTree()));

        SessionDescriptorMBean sess =
            wlapp.getSessionDescriptor();
        // Session and JSP settings are likewise created and stored on the server-specific
        // descriptor when absent.
        if (sess == null)
            wlapp.setSessionDescriptor(sess = new WLSessionDescriptor());
        add(new SessionNode(sess, getTree()));

        JspDescriptorMBean jsp =
            wlapp.getJspDescriptor();
        if (jsp == null)
            wlapp.setJspDescriptor(jsp = new WLJspDescriptor());
        add(new JspNode(jsp, getTree()));

        add(new WLWebAppDescriptorNode(bean, getTree()));

        TagLibMBean[] taglibs = webapp.getTagLibs();
        if (taglibs == null)
            webapp.setTagLibs(taglibs = new TagLibMBean[0]);
        add(new AllTaglibsNode(taglibs, module, webapp, getTree()));

        module.getWebServicesDesc();
        
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String  propName = evt.getPropertyName();
        Object newVal = evt.getNewValue();
        // Replacing one of the three watched arrays registers this node on the new entries, and a
        // display name change relabels the node.
        if ("mimemappings".equalsIgnoreCase(propName) 
            || "errorpages".equalsIgnoreCase(propName) 
            || "contextparams".equalsIgnoreCase(propName)) 
        {
            addArrayListener(this, (Object[])newVal);
        } else if ("displayname".equalsIgnoreCase(propName)) {
            update();
        } else if ("contextRoot".equalsIgnoreCase(propName) 
            && wlapp == evt.getSource() 
            && appXMLElement != null) 
        {
            // Copies only a contextRoot change that comes from the server-specific descriptor, and
            // only once an application element is set.
            appXMLElement.setContextRoot((String)newVal);
        }

        // Every event after the tree is built is forwarded to the module, including the ones
        // handled above.
        if (module != null && sendChanges) module.propertyChange(evt);
    }

    public void setApplicationElement(WebModuleMBean appElement) {
        appXMLElement = appElement;
    }


    /**
     *  Shows the web app's display name if set, else the module name,
     *  else "(WAR)".
     */
    public String toString() {
        // Example: display name " Shop " gives "Shop". A blank one falls back to the module name,
        // and "(WAR)" is used only when that name is null.
        if (module == null) return "<null>";
        String s;
        String dname = null;

        if (webapp != null) {
            dname = webapp.getDisplayName();
            if (dname != null && ((s = dname.trim()).length() > 0)) {
                return s;
            }
        }
        dname = module.getName();
        return (dname == null)  ? "(WAR)" : dname;
    }
}
