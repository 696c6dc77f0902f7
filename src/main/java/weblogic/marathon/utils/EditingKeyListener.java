/*
 * Enables every button in its array on each typed key.
 */
package weblogic.marathon.utils;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;

class EditingKeyListener extends KeyAdapter {
    JButton[] m_buttons = null;
    public EditingKeyListener(JButton[] buttons) {
        m_buttons = buttons;
    }
    public void keyTyped(KeyEvent arg) {
        // keyTyped fires only for keys that produce a character, so keys such as arrows do not
        // enable the buttons.
        for (int i = 0; i < m_buttons.length; i++) {
            m_buttons[i].setEnabled(true);
        }
    }
}
