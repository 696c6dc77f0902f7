/*
 * Lets the user limit an entity cache in one of three ways, by bean count, bytes or megabytes,
 * using radio buttons that each pair with a number box. modelToUI reads the cache and its
 * max-cache-size bean, fills the boxes and picks a button. uiToModel writes back only the selected
 * mode and clears the others. The ignoreAction flag keeps the panel's own value changes from
 * triggering commits, and with autoCommit on, button presses, focus loss and box edits commit at
 * once. modelToUI and uiToModel use cache and max, so setBean comes first.
 */
package weblogic.marathon.app.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import weblogic.management.descriptors.application.weblogic.EntityCacheMBean;
import weblogic.management.descriptors.application.weblogic.MaxCacheSizeMBean;
import weblogic.management.descriptors.application.weblogic.MaxCacheSizeMBeanImpl;
import weblogic.marathon.I18N;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.IValidationFeedback;
import weblogic.tools.ui.ModelPanel;
import weblogic.tools.ui.NumberBox;
import weblogic.tools.ui.ValidationFeedback;

/**
 * Edits size aspects of the MaxCacheSizeMBean belonging to
 * the EntityCache.
 */
public class SizePanel extends ModelPanel
                       implements FocusListener, ActionListener, PropertyChangeListener
{
    private static final MarathonTextFormatter fmt = I18N.getTextFormatter();
    private EntityCacheMBean   cache;
    /**
     * The cache's max-size child; both uiToModel and modelToUI may replace it with a new instance.
     */
    private MaxCacheSizeMBean  max;
    private JRadioButton        beanButton;
    private JRadioButton        bytesButton;
    private JRadioButton        mbButton;
    private NumberBox           beans;
    private NumberBox           bytes;
    private NumberBox           mb;
    private boolean             autoCommit;
    /**
     * Set while the panel changes its own controls, so actionPerformed and propertyChange skip the
     * commit and UI work they would otherwise do.
     */
    private boolean             ignoreAction;

    public SizePanel()
    {
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.weighty = 0;
        c.weightx = 1;
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 0;

        c.insets = labelInsets;
        beanButton = new JRadioButton(fmt.getMaxBeansInCache());
        beanButton.addActionListener(this);
        add(beanButton, c);
        c.gridy ++;

        c.insets = compInsets;
        beans = new NumberBox(0, Integer.MAX_VALUE, 0, 1);
        beans.addPropertyChangeListener(this);
        beans.addFocusListener(this);
        add(beans, c);
        c.gridy ++;

        c.insets = labelInsets;
        bytesButton = new JRadioButton(fmt.getCacheSizeBytes());
        bytesButton.addActionListener(this);
        add(bytesButton, c);
        c.gridy ++;

        c.insets = compInsets;
        bytes = new NumberBox(0, Integer.MAX_VALUE, 0, 1);
        bytes.addPropertyChangeListener(this);
        bytes.addFocusListener(this);
        add(bytes, c);
        c.gridy ++;

        c.insets = labelInsets;
        mbButton = new JRadioButton(fmt.getCacheSizeMB());
        mbButton.addActionListener(this);
        add(mbButton, c);
        // Megabytes is the mode shown until a bean is loaded.
        mbButton.setSelected(true);
        c.gridy ++;
        
        c.insets = compInsets;
        c.anchor = GridBagConstraints.NORTHWEST;
        // Vertical weight on the last row pushes spare height below it, keeping all rows at the
        // top.
        c.weighty = 1;
        mb = new NumberBox(0, Integer.MAX_VALUE, 0, 1);
        mb.addPropertyChangeListener(this);
        mb.addFocusListener(this);
        add(mb, c);
  
        // group buttons
        ButtonGroup bg = new ButtonGroup();
        bg.add(beanButton);
        bg.add(bytesButton);
        bg.add(mbButton);
    }

    /**
     * Respond to radio button presses.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();

        // radio button has been pressed
        NumberBox focus = null;

        if      (src == beanButton)               focus = beans;
        else if (src == bytesButton)              focus = bytes;
        else if (src == mbButton)                 focus = mb;
	    
        // The target box is chosen first, but this return skips enabling, the default value and
        // the commit whenever the panel itself is selecting a button.
        if (ignoreAction) return;

        // synchronize enabled
        syncEnabled();

        // if the focus component we are moving to is not > 0, set it to 1
        if (focus != null && focus.getValue() <= 0)
        {
            try 
            {
                // Setting the value fires propertyChange; the flag stops that from committing
                // early, so the model is written once below. For example, switching to bytes while
                // the bytes box holds 0 sets it to 1 and then commits bytes = 1.
                ignoreAction = true;
                focus.setValue(1);
            }
            finally
            {
                ignoreAction = false;
            }
        }

        if (autoCommit) uiToModel();
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        // Leaving a number box commits its value when autoCommit is on.
        if (autoCommit) uiToModel();
    }

    /**
     * Check that the selected size selector has a number greater than zero
     */
    public IValidationFeedback  getFeedback()
    {
        ValidationFeedback f = null;
        String msg = null;
        AbstractButton activeButton = null;
        NumberBox activeSize = null;

        // Checks bytes, then megabytes, and falls back to beans if neither is selected.
        if (this.bytesButton.isSelected())
        {
            activeButton = this.bytesButton;
            activeSize = this.bytes;
        }
        else if (mbButton.isSelected())
        {
            activeButton = mbButton;
            activeSize = mb;
        }
        else
        {
            activeButton = beanButton;
            activeSize = beans;
        }

        // For example, megabytes selected with a value of 0 gives a message built from the
        // megabytes label, attached to the mb box.
        if (activeSize.getValue() <= 0)
        {
            String label = activeButton.getLabel();
            msg = fmt.getRequireFieldGreaterThanZero(activeButton.getLabel());
            f = new ValidationFeedback(msg, activeSize);
        }
        return f;
    }

    public void modelToUI()
    {
        // All three values are read before any control changes, because the branch below may
        // replace max.
        int nbeans = cache.getMaxBeansInCache();
        int nbytes = max.getBytes();
        int nmb    = max.getMegabytes();
        AbstractButton selected = null;

        try
        {
            // ignore firing of actions
            ignoreAction = true;

            // synchronize values
            beans.setValue(nbeans);
            bytes.setValue(nbytes);
            mb.setValue(nmb);

            // choose the active radio button
            if (nbeans > 0)
            {
                // A positive bean count wins even if bytes or megabytes are also positive. This
                // also changes the model: the cache's max size is cleared, and max becomes a new
                // detached object with both sizes at -1.
                selected = beanButton;

                // constitute a new MaxCacheSizeMBean
                cache.setMaxCacheSize(null);
                max = new MaxCacheSizeMBeanImpl();
                max.setBytes(-1);
                max.setMegabytes(-1);
            }
            else
            {          
                // Bytes is preferred over megabytes. When neither is positive, for example bytes 0
                // and mb 0, megabytes is selected.
                if (nbytes > 0) selected = bytesButton;
                else selected = mbButton;
            }

            // always select a button
            selected.setSelected(true);
        }
        finally
        {
            ignoreAction = false;
        }

        // sync the enabled boxes
        syncEnabled();
    }

    static void logError(String s) 
    { 
        System.err.println("[SizePanel]: " + s); 
    }
    
    /**
     * capture editing of the number boxes.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        // While the panel updates itself, neither commits nor refreshes happen.
        if (ignoreAction) return;

        Object source = e.getSource();

        // Box edits commit only under autoCommit; events from the cache or max bean reload the
        // controls instead.
        if (source instanceof NumberBox && autoCommit)
        {
            uiToModel();
        }
        else if (source != null && (source == cache || source == max))
        {
            modelToUI();
        }

    }

    public void setAutoCommit(boolean b) { autoCommit = b; }
    
    public void setBean(EntityCacheMBean cache)
    {
        // Passing the same cache again is a no-op, so it does not reload the UI.
        if (cache == this.cache) return;
        this.cache = cache;

        // get the max cache size MBean
        this.max = this.cache.getMaxCacheSize();

        // set up in accord with this
        modelToUI();
    }

    /**
     * Only the box that belongs to the selected button stays editable.
     */
    private void syncEnabled()
    {
        beans.setEnabled(beanButton.isSelected());
        bytes.setEnabled(bytesButton.isSelected());
        mb.setEnabled(mbButton.isSelected());
    }
     
    /**
     * syncs data from ui to model.
     */
    public void uiToModel()
    {
        // Each commit builds a fresh MaxCacheSizeMBeanImpl and sets only the chosen unit on it. A
        // bean count of -1 marks the count as unused, while bean mode instead clears the max cache
        // size.
        if (bytesButton.isSelected())
        {
            // create a new MaxCacheSizeMBean
            max = new MaxCacheSizeMBeanImpl();
            max.setBytes(bytes.getValue());

            // set to the DD.
            cache.setMaxCacheSize(max);

            // and set beans to -1
            cache.setMaxBeansInCache(-1);
        }
        else if (mbButton.isSelected())
        {
            // create a new MaxCacheSizeMBean
            max = new MaxCacheSizeMBeanImpl();
            max.setMegabytes(mb.getValue());
            cache.setMaxCacheSize(max);

            // and set beans to -1
            cache.setMaxBeansInCache(-1);
        }
        else if (beanButton.isSelected())
        {
            // null out the MaxCacheSize
            cache.setMaxCacheSize(null);

            cache.setMaxBeansInCache(beans.getValue());
        }
    }

    /**
     * Radio buttons get a 15-pixel top gap to separate them from the box above; boxes get none, so
     * each sits right under its button.
     */
    static final Insets labelInsets = new Insets(15, 5, 0, 5);
    static final Insets compInsets = new Insets(0, 5, 0, 5); 
}
