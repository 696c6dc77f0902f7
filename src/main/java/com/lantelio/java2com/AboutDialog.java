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
        super(parent, true);

        setTitle(Strings.ABOUT_DIALOG_TITLE);

        Component l0 = new Label(Strings.ABOUT_PRODUCT_NAME);
        Component l1 = new Label(com.lantelio.java2com.Strings.translate(Strings.ABOUT_TOOL_NAME, Strings.PRODUCT_VERSION));
        Component l2 = new Label(Strings.ABOUT_COPYRIGHT_1);
        Component l3 = new Label(Strings.ABOUT_COPYRIGHT_2);
        
        /*
         * Add action listeners
         */
        closeBtn.addActionListener(this);

        setLayout(null);

        l0.setBounds(13, 35, 355, 18);
        l1.setBounds(13, 53, 355, 18);
        l2.setBounds(13, 89, 355, 18);
        l3.setBounds(13, 107, 355, 18);

        closeBtn.setBounds(155, 138, 60, 25);

        add(l0);
        add(l1);
        add(l2);
        add(l3);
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
