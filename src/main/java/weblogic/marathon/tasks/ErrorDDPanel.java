/*
 * A panel that shows a fixed HTML message about an unparseable deployment descriptor and lets the
 * user pick Edit, DDInit or Cancel. The OK button stores the choice as a number in status and
 * hides the dialog held in the dialog field. The field must therefore be set before OK is pressed,
 * and status is read afterwards. getPreferredSize keeps the panel at least 300 pixels tall.
 */
package weblogic.marathon.tasks;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 Give the user a choice of actions when a deployment descriptor
 is found but there's an error with it.
 **/
class ErrorDDPanel
    extends JPanel
    implements ActionListener
{


    /**
     * A static HTML text; the constructor displays it as is, without building it from an actual
     * parse error.
     */
    static String msg =
"<html><body>\n"+
"Deployment descriptor <b>ejb-jar.xml</b> was found but could not be parsed: <br> "+
"<b>SAXParseException: element \"&lt;blah&gt;\" not terminated.</b><br>"+
"You may Edit,DDInit,or Cancel.</body></html>";

    /**
     * Loaded from the classpath. If the resource is missing, the label is created with a null
     * icon, so the row has no image.
     */
    private static final String WARN_PATH = "/com/sun/java/swing/plaf/windows/icons/Error.gif";

    JDialog dialog;
    JRadioButton edit;
    JRadioButton ddinit;
    JRadioButton cancel;
    JButton ok;
    JEditorPane message;

    /**
     * 0 for Cancel, 1 for DDInit, and 2 for Edit, which is also what any selection other than
     * those two maps to. Set only when OK is pressed.
     */
    int status;

    public ErrorDDPanel()
    {
        super(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weighty = 0.0;
        gbc.weightx = 0.0;

        gbc.insets = new Insets(3,4,0,0);

        gbc.gridy = 0; gbc.gridx = 0;
        int gridHeight = gbc.gridheight;
        // A gridheight of 0 equals GridBagConstraints.REMAINDER, so the icon spans every row down
        // the left column. The saved value is restored for the cells that follow.
        gbc.gridheight = 0;
        gbc.fill = gbc.NONE;

        URL u = getClass().getResource(WARN_PATH);
        ImageIcon icon = (u != null) ? new ImageIcon(u) : null;

        JLabel label = new JLabel(icon);
        add(label, gbc);

        gbc.weightx = 1.0;

        gbc.gridheight = gridHeight;
        // REMAINDER width ends each row after this cell, so the message and every later component
        // fill the column to the right of the icon.
        gbc.gridwidth = gbc.REMAINDER;
        gbc.gridx ++;
        gbc.fill = gbc.BOTH;

        message = new JEditorPane("text/html", msg);
        message.setEditable(false);
        message.setOpaque(false);
        add(message, gbc);

        gbc.gridy ++;
        gbc.fill = gbc.HORIZONTAL;

        gbc.insets = new Insets(0,0,0,0);
        ButtonGroup bg = new ButtonGroup();
        edit = new JRadioButton("Edit");
        ddinit = new JRadioButton("DDInit");
        cancel = new JRadioButton("Cancel");

        // Edit starts selected, so pressing OK without a change sets status to 2.
        edit.setSelected(true);
        ddinit.setSelected(false);
        cancel.setSelected(false);

        bg.add(edit);
        bg.add(ddinit);
        bg.add(cancel);

        add(edit, gbc);
        gbc.gridy ++;
        add(ddinit, gbc);
        gbc.gridy ++;
        add(cancel, gbc);
        gbc.gridy ++;
        ok = new JButton("OK");
        ok.addActionListener(this);
        gbc.fill = gbc.NONE;
        gbc.anchor = gbc.SOUTH;

        // A vertical weight of 1 gives the OK row all spare height, and the SOUTH anchor pins the
        // button to the bottom of it.
        gbc.weighty = 1.0;

        add(ok, gbc);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (ok == e.getSource()) {
            if (cancel.isSelected()) {
                status = 0;
            } else if (ddinit.isSelected()) {
                status = 1;
            } else {
                status = 2;
            }
            dialog.setVisible(false);
        }
    }

    public Dimension getPreferredSize()
    {
        // at least 300 pixels tall
        Dimension d = super.getPreferredSize();
        // Example: a computed height of 180 becomes 300, while 420 stays 420. The width is left
        // unchanged.
        d.height = Math.max(d.height, 300);
        return d;
    }
}
