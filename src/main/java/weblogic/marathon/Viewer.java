package weblogic.marathon;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

import weblogic.management.descriptors.XMLElementMBean;

/**
 *  Viewer wraps up a JTextArea with some properties set.
 */
class Viewer extends JTextArea {
    /**
     * Shared by every viewer so all descriptor tabs show the same I-beam cursor.
     */
    static final Cursor TEXT_CURSOR = Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR);

    static final Font MONO_FONT = new Font("monospaced", Font.PLAIN, 12);

    /**
     * These wrapper classes are resolved lazily by isPrimitive and then cached, so each
     * Class.forName lookup happens at most once.
     */
    static Class integerClass;
    static Class stringClass;

    static Class doubleClass;

    static Class floatClass;

    static Class booleanClass;

    XMLElementMBean mbean;

    /**
     * The viewer is read-only. Its text is the bean's XML at indent 0, and the caret is reset to 0
     * so a new tab opens at the top of the descriptor.
     */
    Viewer(XMLElementMBean m) {
        setEditable(false);
        setMargin(new Insets(6, 6, 6, 6));
        setCursor(TEXT_CURSOR);
        setFont(MONO_FONT);
        mbean = m;
        setSize(new java.awt.Dimension(30, 20));
        setText(m.toXML(0));
        setCaretPosition(0);
        // The selection colour is taken from a fresh JTextField so found matches look like a
        // normal text-field selection.
        setSelectionColor(new JTextField("").getSelectionColor());
    }

    /**
     * This turns the checked ClassNotFoundException into an Error, so callers such as isPrimitive
     * need no try block.
     */
    static Class classForName(String clazz) {
        try {
            return Class.forName(clazz);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

	// converts XML text to HTML with tags in blue and element text in bold
	public static String filterXML(String text) {
			// Each '<'..'>' run is written as escaped blue text, and i ends on the '>' before the
			// i++ below. Text between tags opens a bold run at its first non-space character, and
			// a following "</" tag closes it. For example, "<a>x</a>" gives blue &lt;a&gt;, then
			// <b>x, then </b>, then blue &lt;/a&gt;.
			StringBuffer sb = new StringBuffer("<html>");
			int i = 0;
			int count = 0;
			boolean closeOpen = false;
			while (i < text.length()) {
				char c = text.charAt(i);
				if (c == '<') {
					// this is the beginning of a new tag
					int j = text.substring(i).indexOf(">");
					String tag = text.substring(i + 1, i + j);
					if (text.charAt(i + 1) == '/') {
						sb.append("</b>\n");
						closeOpen = false;
					}
					sb.append( new StringBuffer("<font color=\"blue\">").append("&lt;").append(tag).append("&gt;</font>\n").toString());
					i += j;
				}
				else if (c == ' ') {
					sb.append("&nbsp;");
				} else if (c == '\n') {
					sb.append("<br>");
				} else {
					if (!closeOpen) {
						sb.append("<b>");
						closeOpen = true;
					}
					sb.append(c);
				}
				i++;
			}
			sb.append("</html>");
			return sb.toString();
	}



    /**
     * Set caret to the next occurrence of the target text after the caret.
     * @param target The target text
     * @param direction Either "up" or "down"
     * @param matchCase If true, do not ignore the case
     * @param wholeWord If true, do not match a substring
     */
    public void findWord(String target,
        String direction,
        boolean matchCase,
        boolean wholeWord) {
        getCaret().setSelectionVisible(true);
        if (direction.equalsIgnoreCase("down")) {
            findWordForward(target, matchCase, wholeWord);
        } else if (direction.equalsIgnoreCase("up")) {
            findWordBackward(target, matchCase, wholeWord);
        }
    }

    /**
     * Set caret to the previous occurrence of the target text before the
     * caret.
     */
    public void findWordBackward(String target, boolean matchCase, boolean wholeWord) {
        // The search starts from the lower end of the selection, so a repeated "up" search skips
        // the match that is already selected. Only the text in [0, start) is searched.
        int start = Math.min(getSelectionStart(), getSelectionEnd());

        // wrap to the bottom
        if (start == 0) {
            start = getDocument().getLength();
        }

        if (target != null) {
            String text = safeGetText(0, start);
            // Both strings are lowercased, so the comparison ignores case. Offsets still line up
            // with the document when lowercasing keeps the length.
            if (!matchCase) {
                target = target.toLowerCase();
                text = text.toLowerCase();
            }
            int index;
            if ((index = lastIndexOf(text, target, wholeWord)) != -1) {
                // Setting the caret and then moving it selects the match. The next search then
                // starts from this selection's ends.
                setCaretPosition(index);
                moveCaretPosition(index + target.length());
            } else {
                JOptionPane.showMessageDialog(null, "Finished searching the document.");
            }
        }
    }

    /**
     * Set caret to the next occurrence of the target text after the caret.
     */
    public void findWordForward(String target, boolean matchCase, boolean wholeWord) {
        // The search starts from the upper end of the selection, so a repeated "down" search moves
        // past the current match. At the document end it wraps to 0.
        int start = Math.max(getSelectionStart(), getSelectionEnd());
        int length = getDocument().getLength();

        // wrap to top
        if (start == length) {
            start = 0;
        }

        if (target != null) {
			String text = safeGetText(start, length - start);
            if (!matchCase) {
                target = target.toLowerCase();
                text = text.toLowerCase();
            }
            int index = -1;
            // The index is relative to the substring that begins at start, so start is added back
            // to get a document offset.
            if ((index = indexOf(text, target, wholeWord)) != -1) {
                setCaretPosition(start + index);
                moveCaretPosition(start + index + target.length());
            } else {
                JOptionPane.showMessageDialog(null, "Finished searching the document.");
            }
        }
    }

    private int indexOf(String text, String target, boolean wholeWord) {
		int index = text.indexOf(target);
		if (index != -1) {
			while (index != -1 && wholeWord && !isWholeWord(text, target, index)){
				index = index < text.length() ? text.indexOf(target, index + 1) : -1;
			}
		}
		return index;
	}

    /**
     * This is true for Integer, String, Double, Float and Boolean. Such values are written as text
     * rather than walked as nested beans.
     */
    private static boolean isPrimitive(Class returnType) {
        return returnType.equals(integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer"))) || returnType.equals(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))) || returnType.equals(doubleClass != null ? doubleClass : (doubleClass = classForName("java.lang.Double"))) || returnType.equals(floatClass != null ? floatClass : (floatClass = classForName("java.lang.Float"))) || returnType.equals(booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")));
    }

    /**
     * XML punctuation counts as a word boundary, so "ejb-name" matches whole inside <ejb-name> or
     * ="ejb-name".
     */
    private boolean isWhitespace(char c) {

        //something is whitespace for our purposes if thje java Character class
        //treats it as whitespace or it is a special character in XML
        return Character.isWhitespace(c) || c == '<' || c == '>' || c == '"' || c == '=' || c == '\'';
    }

    /**
     * The start and end of the text count as boundaries. For example, in "<ejb-name>" the target
     * "ejb-name" at index 1 is whole, because '<' comes before it and '>' comes after it.
     */
    private boolean isWholeWord(String text, String target, int index) {
        boolean isWholeWord = true;
        if (index > 0) {
            isWholeWord = isWhitespace(text.charAt(index - 1));
        }
        if (isWholeWord && index + target.length() < text.length()) {
            isWholeWord = isWhitespace(text.charAt(index + target.length()));
        }
        return isWholeWord;
    }

    private int lastIndexOf(String text, String target, boolean wholeWord) {
		int lastIndex = text.lastIndexOf(target);
		if (lastIndex != -1) {
			while (lastIndex != -1 && wholeWord && !isWholeWord(text, target, lastIndex)){
					lastIndex = text.lastIndexOf(target, lastIndex - 1);
			}
		}
		return lastIndex;
	}

    /**
     * Returns the XML text of an XMLElementMBean.
     */
    private static String mbeanToXML(Object o) {
        XMLElementMBean execConfig = (XMLElementMBean) o;
        return execConfig.toXML(0);
    }

	/**
	 * This reflectively calls each no-argument get* method declared on the bean's own class, not
	 * inherited ones. The order of getDeclaredMethods is unspecified. Null results are skipped.
	 * Wrapper values, or arrays of them, become tagged text. Any other result is treated as a
	 * nested XMLElementMBean and walked recursively. If a call fails, the error is logged and that
	 * getter is skipped.
	 */
	private static String objectToHTML(XMLElementMBean bean) {

        StringBuffer sb = new StringBuffer();
        Object[] args = {
        };

        Method[] methods = bean.getClass().getDeclaredMethods();

		for (int i=0; i < methods.length; i++) {
			Method method = methods[i];
			method.getName();
			// get methods that begin with "get" and take no arguments
			if( (method.getParameterTypes().length == 0) && method.getName().startsWith("get")) {
				Class returnType = method.getReturnType();
				try {
					Object o = method.invoke(bean, null);
					if (  o != null) {
						if(returnType.isPrimitive() || isPrimitive(returnType) || (returnType.isArray() && isPrimitive(returnType.getComponentType()))) {
							if (returnType.isArray()) {
								Object[] temp = (Object[])o;
								for (int j=0; j < temp.length; j++) {
									sb.append(Viewer.primitiveToXML(method, temp[j]));
								}
							} else {
								sb.append(Viewer.primitiveToXML(method, o));
							}
						} else if (returnType.isArray()) {
								Object[] temp = (Object[])o;
								for (int j=0; j < temp.length; j++) {
									sb.append(Viewer.objectToHTML((XMLElementMBean)temp[j]));
								}
						} else {
							sb.append(Viewer.objectToHTML((XMLElementMBean)o));
						}
					}
				} catch (IllegalAccessException iae) {
					printDebugMessage(new StringBuffer("ERROR INVOKING ").append(bean.getClass()).append(".").append(method.getName()).toString());
					iae.printStackTrace();
				} catch (InvocationTargetException ite) {
					printDebugMessage(new StringBuffer("ERROR INVOKING ").append(bean.getClass()).append(".").append(method.getName()).toString());
					ite.printStackTrace();
				}
			}
		}

		printDebugMessage(new StringBuffer("RETURNING TREE ").append(sb).toString());

        return sb.toString();
    }

	private static void printDebugMessage(String string) {
		System.out.println(new StringBuffer("[XMLView.Viewer] ").append(string).toString());

	}

	/**
	 * A getter getName returning "foo" yields "<b><getName>foo</b></getName>".
	 */
	private static StringBuffer primitiveToXML(Method m, Object o) {
        StringBuffer sb = new StringBuffer();
        String name = m.getName();
        sb.append("<b>").append("<").append(name).append(">").append(o.toString()).append("</b>").append("</").append(name).append(">");
		return sb;
	}

    /**
     * On an out-of-range request this prints the trace and returns null.
     */
    private String safeGetText(int offset, int length) {

        try {
            return getDocument().getText(offset, length);
        } catch (BadLocationException blex) {
            blex.printStackTrace();
        }
        return null;
    }

    public void select(int start, int stop) {
        super.select(start, stop);
    }

    public void selectAll() {
        // Focus is taken first so that the selection highlight is shown.
        requestFocus();
        super.selectAll();
    }

    /**
     * Converts an XMLElementMBean to its HTML representation.
     */
    public static String toHTML(XMLElementMBean execConfig) {
        StringBuffer buf = new StringBuffer("<html>");
        buf.append(objectToHTML(execConfig));
        buf.append("</html>");
        return buf.toString();
    }

    void update() {
        int caret = getCaretPosition();
        String text = mbean.toXML(0);
        setText(text);
        // This keeps the caret across a text reload, clamped to the new length. For example, a
        // caret at 120 with 100 characters of new text moves to 100.
        if (text.length() <= caret - 1) {
            caret = text.length();
        }
        setCaretPosition(caret);
    }
}
