/*
 * Enables every button in its array whenever any action reaches this listener, whichever source
 * fired it.
 */
package weblogic.marathon.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class EditingActionListener implements ActionListener {
    JButton[] m_buttons = null;
    public EditingActionListener(JButton[] buttons) {
        m_buttons = buttons;
    }
    public void actionPerformed(ActionEvent arg) {
        // An empty array leaves nothing to enable; a null array is never checked.
        for (int i = 0; i < m_buttons.length; i++) {
            // Don't care which button was pressed.
            m_buttons[i].setEnabled(true);
        }
    }
}
