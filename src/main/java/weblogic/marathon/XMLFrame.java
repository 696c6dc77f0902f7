/*
 * Shows a module's descriptors in a separate frame: a row of Find, Select All, Copy and Close
 * buttons above an XMLView. Each toolbar Action is given this frame and the name of one of its
 * public methods (findWord, selectAll, copy, close), and postProcessKeyEvent calls the same
 * methods for Ctrl+F, Ctrl+A and Ctrl+C. Those methods pass the command to xmlView, which applies
 * it to the viewer in the selected tab. setModule swaps the module the view shows, or hides the
 * frame when given null.
 */
package weblogic.marathon;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import weblogic.marathon.model.ModuleCMBean;
import weblogic.tools.marathon.i18n.MarathonTextFormatter;
import weblogic.tools.ui.Action;
import weblogic.tools.ui.StatusListener;
import weblogic.tools.ui.Util;

/**
 *  The view that shows deployment descriptors in a separate frame.
 *
 */
public class XMLFrame extends JFrame implements StatusListener {
    private static final MarathonTextFormatter fmt = I18N.getTextFormatter();

    private XMLView xmlView;

    private Action copyAction;

    private Action selectAllAction;

    private Action findAction;

    private Action closeAction;

    private FindDialog findDialog;

    private JTextField statusLine;

    private static final String FRAME_ICON_PATH = "/weblogic/marathon/resources/images/marathon_32.gif";

    /**
     * initActions must run before createToolBar, because the toolbar buttons are built from the
     * Action fields it fills in. The parent's closest module is passed to the XMLView at
     * construction.
     */
    public XMLFrame(MainAppFrame parent) {
        super("");
        setTitle(I18N.getTextFormatter().getXMLFrameTitle());
        initActions();
        xmlView = new XMLView(parent.getClosestModule());

        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        c.gridy = 0;
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        contentPane.add(createToolBar(), c);
        c.gridy++;
        contentPane.add(new JSeparator(JSeparator.HORIZONTAL), c);
        // add the XMLView tabbed pane for display
        c.gridy++;
        // Only this row has weighty 1.0, so the XMLView takes all extra vertical space while the
        // toolbar and separator keep their preferred heights.
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;
        contentPane.add(xmlView, c);

        c.gridy++;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weighty = 0.0;
        // there is no status line in this UI.
        statusLine = new JTextField();
        statusLine.setBorder(null);
        statusLine.setEditable(false);
        statusLine.setBackground(this.getBackground());

        setIconImage(Util.loadImage(getFrameIconPath()));
    }

    public void announceStatus(String s) {
        statusLine.setText(s);
    }

    
    public void close(ActionEvent evt) {
        setVisible(false);
    }

    
    public void copy(ActionEvent evt) {
        xmlView.copy();
    }

    protected JPanel createToolBar() {
        JPanel toolbar = new JPanel();
        toolbar.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(6, 6, 6, 0);
        c.gridy = 0;
        c.gridx = 0;
        c.anchor = GridBagConstraints.WEST;

        AbstractButton button;
        toolbar.add(button = new JButton(findAction), c);
        button.setMnemonic('F');
        c.gridx++;

        toolbar.add(button = new JButton(selectAllAction), c);
        button.setMnemonic('A');
        c.gridx++;

        toolbar.add(button = new JButton(copyAction), c);
        button.setMnemonic('C');
        c.gridx++;

        // Only the last cell gets horizontal weight, so it absorbs the extra width. With the WEST
        // anchor, the Close button sits at the left of that cell, next to the other three buttons.
        c.weightx = 1.0;

        toolbar.add(button = new JButton(closeAction), c);
        button.setMnemonic('L');

        return toolbar;
    }

    
    public void findWord(ActionEvent evt) {
        // The dialog is created and centred over this frame only once. Later calls show the same
        // instance, so whatever it holds from earlier searches is kept.
        if (findDialog == null) {
            findDialog = new FindDialog(this, this, "findWord");
            Util.frontAndCenter(findDialog, this);
        }
        findDialog.show();
    }

    
    public void findWord(String word,
        String direction,
        boolean ignorecase,
        boolean wholeword) {
        // Focus moves to the visible viewer before the search, and the four arguments are passed
        // on in the same order.
        xmlView.focusViewer();
        xmlView.findWord(word, direction, ignorecase, wholeword);
    }

    protected String getFrameIconPath() {
        return FRAME_ICON_PATH;
    }

    /**
     * This method instantiates Action objects based on methods
     * defined in this class, and saves them in fields on this class.
     */
    protected void initActions() {

        copyAction = new Action(fmt.getCopy(),
            fmt.getCopyTT(),
            null,
            this,
            "copy", true);
        // this is to avoid using a menuItem image
        copyAction.putValue(Action.SMALL_ICON, null);

        selectAllAction = new Action(fmt.getSelectAll(),
            fmt.getSelectAllTT(),
            null,
            this,
            "selectAll", true);
        // this is to avoid using a menuItem image
        selectAllAction.putValue(Action.SMALL_ICON, null);

        findAction = new Action(fmt.getFindEllipsis(),
            fmt.getFindTT(),
            null,
            this,
            "findWord", true);
        // this is to avoid using a menuItem image
        findAction.putValue(Action.SMALL_ICON, null);

        closeAction = new Action(fmt.getClose(),
            fmt.getClose(),
            null,
            this,
            "close", true);
        // this is to avoid using a menuItem image
        closeAction.putValue(Action.SMALL_ICON, null);
    }

    private static void logMessage(String message) {
        System.out.println(new StringBuffer("[XMLFrame] ").append(message).toString());
    }

    /**
     * Returns false while the frame is hidden, so no shortcut runs then. Returns true only when
     * one of the three Ctrl shortcuts was handled. The handlers get a null event, which they
     * ignore.
     */
    public boolean postProcessKeyEvent(KeyEvent evt) {
        if (!isVisible()) {
            return false;
        }

        int modifiers = evt.getModifiers();
        int keyCode = evt.getKeyCode();
        if (evt.isControlDown()) {
            if (keyCode == KeyEvent.VK_F) {
                // control-f (same as the toolbar action)
                findWord((ActionEvent) null);
                return true;
            } else if (keyCode == KeyEvent.VK_A) {
                // control-a (same as the toolbar action)
                selectAll((ActionEvent) null);
                return true;
            } else if (keyCode == KeyEvent.VK_C) {
                // control-c (same as the toolbar action)
                copy((ActionEvent) null);
                return true;
            }
        }
        return false;
    }

    public void processKeyEvent(KeyEvent evt) {
        // The handled flag from postProcessKeyEvent is discarded here.
        postProcessKeyEvent(evt);
    }

    
    public void selectAll(ActionEvent evt) {
        xmlView.selectAll();
    }

    void setModule(ModuleCMBean newModule) {
        if (newModule != null) {
            // Sets the title to the value it already has, then rebuilds the view for the new
            // module.
            setTitle(getTitle());
            xmlView.setModule(newModule);
        } else {
            // A null module hides the frame first, then lets the view drop its tabs and its
            // listener.
            setVisible(false);
            xmlView.setModule(null);
        }
    }

    public void setVisible(boolean visible) {
        // Returning early when the visibility is unchanged means super.setVisible runs only on a
        // real show or hide.
        if (visible == isVisible()) {
            return;
        }
        super.setVisible(visible);
    }
}
