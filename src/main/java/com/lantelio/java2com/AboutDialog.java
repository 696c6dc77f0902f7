package com.lantelio.java2com;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class AboutDialog
    extends Dialog
    implements ActionListener, WindowListener
{
    private Button          closeBtn = new Button(Strings.OK);

    AboutDialog(Frame parent)
    {
        // Passing true makes the dialog modal, so it blocks input to the parent frame until it is
        // disposed.
        super(parent, true);

        setTitle(Strings.ABOUT_DIALOG_TITLE);

        Component productLabel = new Label(Strings.ABOUT_PRODUCT_NAME);
        Component toolLabel = new Label(com.lantelio.java2com.Strings.translate(Strings.ABOUT_TOOL_NAME, Strings.PRODUCT_VERSION));
        Component copyright1Label = new Label(Strings.ABOUT_COPYRIGHT_1);
        Component copyright2Label = new Label(Strings.ABOUT_COPYRIGHT_2);
        
        /*
         * Add action listeners
         */
        closeBtn.addActionListener(this);

        // With no layout manager, each component shows only because setBounds below gives it a
        // size and position.
        setLayout(null);

        productLabel.setBounds(13, 35, 355, 18);
        toolLabel.setBounds(13, 53, 355, 18);
        // Starting at 89 rather than 71 leaves one blank 18-pixel row below the tool line.
        copyright1Label.setBounds(13, 89, 355, 18);
        copyright2Label.setBounds(13, 107, 355, 18);

        // This centres the button: 155 + 60/2 = 185, which is half the 370-pixel dialog width.
        closeBtn.setBounds(155, 138, 60, 25);

        add(productLabel);
        add(toolLabel);
        add(copyright1Label);
        add(copyright2Label);
        add(closeBtn);

        setSize(370, 180);

        addWindowListener(this);
        
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == closeBtn)
            dispose();
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowClosing(WindowEvent e)
    {
        // A plain AWT Dialog does not close itself, so without this the close control would do
        // nothing.
        dispose();
    }

    public void windowDeactivated(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    {
    }

}
