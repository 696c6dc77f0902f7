/*
 * Shows one tag library of a web module in the application tree and binds it to an editing panel.
 * The constructor requires the module bean, builds the panel, and takes the deployment entry from
 * the module. It then adds an all-tags child holding one tag child per tag. Next it registers on
 * the entry, its tag library descriptor, the descriptor's listener entries, and the validator and
 * its parameters. propertyChange registers on replaced arrays and relabels the node when the URI,
 * display name or short name changes. toString picks that label.
 */
package weblogic.marathon.web.nodes;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.management.descriptors.webapp.TLDMBean;
import weblogic.management.descriptors.webapp.TagLibMBean;
import weblogic.management.descriptors.webapp.TagMBean;
import weblogic.marathon.MainAppNode;
import weblogic.marathon.MainAppTree;
import weblogic.marathon.model.ModuleCMBean;
import weblogic.marathon.model.ModuleNode;
import weblogic.marathon.model.TaglibBean;
import weblogic.marathon.web.panels.TaglibPanel;
import weblogic.servlet.internal.dd.TaglibDescriptor;
import weblogic.servlet.jsp.dd.TLDDescriptor;
import weblogic.servlet.jsp.dd.ValidatorDescriptor;

public class TaglibNode 
    extends MainAppNode 
    implements PropertyChangeListener, ModuleNode 
{
    TaglibPanel      panel;
    TagLibMBean          bean;
    TaglibBean       module;

    public TaglibNode(TaglibBean tlibd, MainAppTree tree) {
        super(tree, null, tlibd);

        // Without a module bean there is no deployment entry to read, so construction stops here.
        if (tlibd == null) throw new NullPointerException("null module bean");
        module = tlibd;

        panel = new TaglibPanel();
        panel.setNode(this);
        panel.setModule(tlibd);

        // bean must be set before populateChildNodes and addListener, which both return at once
        // when it is null.
        bean = tlibd.getDD();
        populateChildNodes();

        addListener();  
        // The icon comes from the descriptor's small-icon file name; a null or empty name leaves
        // the icon unset here.
        TLDDescriptor tld = (TLDDescriptor) bean.getTLD();
        if (tld != null) {
            String icon = tld.getSmallIconFileName();
            if (icon != null && icon.length() > 0) {
                setIcon(icon);
            }
        }
    }

    private void addListener() {
        if (bean == null) return ; 
        ((TaglibDescriptor)bean).addPropertyChangeListener(this);
        TLDDescriptor tld = (TLDDescriptor) module.getTLD();
        tld.addPropertyChangeListener(this);
        TopDescriptorNode.addArrayListener(this, tld.getListeners());
        ValidatorDescriptor validator = (ValidatorDescriptor) tld.getValidator();
        // A validator is created and stored when absent, so there is always one whose changes and
        // parameters can be watched.
        if (validator == null)
            tld.setValidator(validator = new ValidatorDescriptor());
        validator.addPropertyChangeListener(this);
        TopDescriptorNode.addArrayListener(this, validator.getParams());
    }
   
    public JComponent getComponent() {
        // Unlike the tag node, this rebinds the panel to the entry on every request.
        panel.setEditingBean(bean);
        return panel;
    }

    public ModuleCMBean getModule() {
        return module;
    }

    protected ModuleCMBean module() {
        return module;
    }


    static void p(String msg) {
        System.err.println("[taglib node]: " + msg);
    }

    public void populateChildNodes() {

        if (bean == null) return;

        TLDMBean tld = bean.getTLD();
        // The entry's own descriptor is preferred and the module's is the fallback. A fresh
        // descriptor is made and stored on the entry when both are missing.
        if (tld == null && module != null)
            tld = module.getTLD();

        if (tld == null) {
            System.err.println("[TaglibNode]: NEW TLD is NULL!");
            tld = new TLDDescriptor();
            bean.setTLD(tld);
        }

        TagMBean[]  tags = tld.getTags();
        if (tags == null)  {
            // A missing tag array is replaced by an empty one stored on the descriptor, so the
            // all-tags node gets the same array the descriptor holds.
            tld.setTags(tags = new TagMBean[0]) ;
        }

        DefaultMutableTreeNode tagsNode 
            = new AllTagsNode(tags, tld, getTree());
        add(tagsNode);

        // Each tag becomes a child of the all-tags node, not of this node.
        for(int i = 0; i < tags.length; i++) { 
            tagsNode.add(new TagNode(tags[i], getTree()));
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
        super.propertyChange(evt);
        
        Object src = evt.getSource();
        Object newVal = evt.getNewValue();
        String   propName = evt.getPropertyName();
        
        // Replaced listener or validator-parameter arrays get this listener on their new entries,
        // while URI, display name and short name changes relabel the node.
        if (src == module.getTLD() && "listeners".equalsIgnoreCase(propName)) {
            TopDescriptorNode.addArrayListener(this, (Object[])newVal);
        } else if (src == module.getTLD().getValidator() && "params".equalsIgnoreCase(propName)) {
            TopDescriptorNode.addArrayListener(this, (Object[])newVal);
        } else if (src == bean && propName.equalsIgnoreCase("uri")) {
            update();
        } else if (src == bean.getTLD() && (propName.equalsIgnoreCase("displayname") || propName.equalsIgnoreCase("shortname"))) { 
            update();
        }
    }

    public String toString() {
        if (bean == null) return "null";
        String s;
        // Example: display name "  " and short name " core " give "core". Blank values fall
        // through to the trimmed URI, then to "null".
        TLDDescriptor tlibd = (TLDDescriptor) bean.getTLD();
        if (tlibd != null) {
            String dname = tlibd.getDisplayName();
            if (dname != null && ((s = dname.trim()).length() > 0)) {
                return s;
            }
            String sname = tlibd.getShortName();
            if (sname != null && ((s = sname.trim()).length() > 0)) {
                return s;
            }
        }

        String uriName = bean.getURI();
        
        if (uriName != null && ((s = uriName.trim()).length() != 0)) {
          return s;
        }
          
        return "null";
    }
}
