package com.lantelio.java2com;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Provides translations of strings used in dialogs.
Translations are held in a resource bundle called Translations
<b>inside</b> a package also called <code>com.lantelio.java2com</code> */
public class TranslateImpl implements com.lantelio.spi.Translate {

    private static ResourceBundle m_translations = null;

    /** Return a string from the resources or NULL if the string is
    not found */
    private String textOf(String id) {
        String text = null;
        if (id != null) {
            try {
                // The bundle is loaded once, on first use, and shared by all instances. The name
                // is built from this class's package, for example
                // "com.lantelio.java2com.Translations".
                if (m_translations == null) {
                    String className = (translateImplClass!=null?translateImplClass:(translateImplClass = classForName("com.lantelio.java2com.TranslateImpl"))).getName();
                    className = className.substring(0, className.lastIndexOf('.'));
                    m_translations = ResourceBundle.getBundle(className+".Translations");
                }
                text = m_translations.getString(id);
            } catch (MissingResourceException e) { }
        }
        return text;
    }

    /**
     * Falls back to the caller's text when no translation exists.
     */
    public String textOf(String id, String defaultText) {
        String text = textOf(id);
        if (text == null) text = defaultText;
        return text;
    }
static Class translateImplClass;

static Class classForName(String name) { try { return Class.forName(name); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); } }
}
