package weblogic.tools.ui.jvalidate;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.text.Format;
import java.text.SimpleDateFormat;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Property editor for java.text.Format values that is also its own custom editor. It shows a combo
 * of Format class names above the chosen class's own editor component. Edits in that inner editor
 * are relayed as an unnamed property change.
 */
public class FormatEditor extends JPanel implements PropertyEditor, PropertyChangeListener, ActionListener {


  private Format target = null;
  private JComboBox formatChooser = null;
  private PropertyEditor propertyEditor = null;
  private Component customEditor = null;
  private GridBagConstraints editorConstraint = new GridBagConstraints();

  private PropertyChangeSupport support = new PropertyChangeSupport(this);


  public FormatEditor() {
	super();
    }


  public void actionPerformed(ActionEvent evt) {

	  String choice = (String)formatChooser.getSelectedItem();

	  Format fmt = null;
	  Class cls = null;

	  try {
	      // The chosen name must be a Format subclass with a public no-argument constructor. Any
	      // failure only prints a message and keeps the current editor and target.
	      cls = Class.forName(choice);
	      if (cls != null) {
	      fmt = (Format) cls.newInstance();
	      }
        }

      catch (Exception e) {
	      System.err.println("Couldn't find class: " + choice);
	      return;
	  }

	  if (fmt != null) {
	      addEditorForFormat(fmt);
	  } else {
	      System.err.println("Couldn't instantiate object of class: " + choice);
	  }
  }



  private void addEditorForFormat(Format f) {
      Class cls = f.getClass();

      PropertyEditor oldEditor = propertyEditor;
      propertyEditor = getEditorForClass(cls);

      // An early return leaves the previous editor component and target in place.
      if (propertyEditor == null) {
	  System.err.println("null PropertyEditor for class " + cls.getName());
	  return;
      }

      Component c = propertyEditor.getCustomEditor();

      if (c == null) {
	  System.err.println("null customEditor for class " + cls.getName());
	  return;
      }

      /* If we already have one of these, remove it */
      if (customEditor != null) {
	  remove(customEditor);
      }

      customEditor = c;

      /* listen to the format property changes of the property editor */
      if (oldEditor != null)
	  oldEditor.removePropertyChangeListener(this);

      // Removing from the previous editor keeps this object registered only on the current one.
      propertyEditor.addPropertyChangeListener(this);


      ((GridBagLayout)getLayout()).setConstraints(customEditor, editorConstraint);
      add(customEditor);

      target = f;
      propertyEditor.setValue(f);

      invalidate();

      Component parent = getTopLevelAncestor();

      if (parent != null) {
	  // Packing the window lets it resize to fit the new editor component.
	  if (parent instanceof Window)
	      ((Window)parent).pack();

	  parent.repaint();
      }

  }


  public void addPropertyChangeListener(PropertyChangeListener listener) {
	    // This bit is all standard PropertyEditor garbage
	    support.addPropertyChangeListener(listener);
	}



  /**
   * Class objects cached here and resolved by class$ on first use.
   */
  static Class class$java$text$SimpleDateFormat;
  static Class class$weblogic$tools$ui$jvalidate$SimpleDateFormatEditor;

  /**
   * A missing class surfaces as NoClassDefFoundError.
   */
  static Class class$(String val) {
    try {
      return Class.forName(val);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  public String getAsText() {
	    /** This is a non-customizable object, and thus there is
	       no *textual* representation.
	       */

	    return null;
    }


  public Component getCustomEditor() {
	/**
	  * We return ourselves as the custom editor.
	  */

	  return(this);
    }


  public PropertyEditor getEditorForClass(Class cls) {
	  PropertyEditor p = null;

	  p = PropertyEditorManager.findEditor(cls);

	  // The fallback applies only to exactly SimpleDateFormat, not to its subclasses. The
	  // registration is global to PropertyEditorManager, so later lookups anywhere will find it.
	  if (p == null &&
	    (cls.equals((class$java$text$SimpleDateFormat  == null) ? class$java$text$SimpleDateFormat  = class$("java.text.SimpleDateFormat") : class$java$text$SimpleDateFormat )))

	  {
	      PropertyEditorManager.registerEditor(cls, (class$weblogic$tools$ui$jvalidate$SimpleDateFormatEditor  == null) ? class$weblogic$tools$ui$jvalidate$SimpleDateFormatEditor  = class$("weblogic.tools.ui.jvalidate.SimpleDateFormatEditor") : class$weblogic$tools$ui$jvalidate$SimpleDateFormatEditor);

	      p = PropertyEditorManager.findEditor(cls);
	  }

	  if (p == null) {
	      System.err.println("Couldn't find propertyEditor for class " + cls.getName());
	  }

	  return p;
      }


  public String getJavaInitializationString() {

	    // target must be non-null. Only the class name is emitted, so SimpleDateFormat gives "new
	    // java.text.SimpleDateFormat();" and any pattern is not included.
	    String className = target.getClass().getName();

	    StringBuffer b = new StringBuffer("new ");
	    b.append(className);
	    b.append("()");
	    b.append(';');

	    return b.toString();
	}


  public String[] getTags() {
	/** There is no fixed list of values, so no tags are returned.
	  */

	return null;
    }



  public Object getValue() {
	/** This method is used to extract the current value of the property */

	return target;
    }


  public boolean isPaintable() {
	/** The value can be drawn with paintValue.
	  */

	return true;
    }


  public void paintValue(Graphics gfx, Rectangle box) {
	/* Draws the format's string form centered in the box */

	if (target != null) {
	    String s = target.toString();

	    FontMetrics fm = gfx.getFontMetrics();
	    int sw = fm.stringWidth(s);
	    int sh = fm.getHeight();

	    /* Crudely center it */

	    gfx.drawString(s,
			   box.x+(box.width/2 - sw/2),
			   box.y+(box.height/2 + sh/2));
	}

    }


  public void propertyChange(PropertyChangeEvent evt) {

      // target always mirrors the inner editor's value.
      target = (Format)propertyEditor.getValue();

      // The name is empty and both values are null, so the event always fires and listeners must
      // re-read getValue.
      support.firePropertyChange("", null, null);
  }



  public void removePropertyChangeListener(PropertyChangeListener listener) {
	    /* This bit is all standard PropertyEditor garbage as well,
	       just is the above call */

	    support.removePropertyChangeListener(listener);
	}



  public void setAsText(String s) throws IllegalArgumentException {
	    /* See getAsText */
	}


  public void setValue(Object value) {
	/**
	  * The argument value is the object to which we are editing.
	  */

	Format f = (Format)value;


	/* Below all seems to be standard gui garbage. */

	setBorder(new EtchedBorder());

	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();

	setLayout(layout);

	c.fill = GridBagConstraints.BOTH;
	c.insets = new Insets(5, 5, 5, 5);
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.gridheight = 1;
	c.gridx = 0;
	c.gridy = 0;
	c.weightx = 1.0;
	c.anchor = GridBagConstraints.CENTER;

	if (formatChooser != null) {
	    formatChooser.removeActionListener(this);
	    remove(formatChooser);
	}

	formatChooser = new JComboBox();

	formatChooser.addItem("java.text.SimpleDateFormat");
	formatChooser.addItem("weblogic.tools.ui.jvalidate.SymbolicDateFormat");
	formatChooser.addItem("weblogic.tools.ui.jvalidate.MultiDateFormat");

	/* Set the combo box choice list accordingly */

	int sel = 0;

	if (f instanceof SimpleDateFormat) {
	    sel = 0;
	} else if (f instanceof SymbolicDateFormat) {
	    sel = 1;
	}

	formatChooser.setSelectedIndex(sel);
	// Added after setSelectedIndex so the initial selection does not trigger actionPerformed and
	// replace f with a fresh instance.
	formatChooser.addActionListener(this);

	layout.setConstraints(formatChooser, c);
	add(formatChooser);

	c.fill = GridBagConstraints.BOTH;
	c.gridy = 1;
	c.anchor = GridBagConstraints.SOUTH;

	// This row-1 constraint is kept for every custom editor that addEditorForFormat places.
	editorConstraint = c;

	addEditorForFormat(f);
    }



  public boolean supportsCustomEditor() {

	return true;
    }

}
