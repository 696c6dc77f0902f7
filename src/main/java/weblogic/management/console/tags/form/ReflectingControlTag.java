/*
 * Picks a concrete control class from the attribute's metadata, instantiates it, and forwards the
 * start and end calls to it. If choosing the class or creating it fails, an ErrorPopupTag carrying
 * the exception takes its place. ControlTag's own start and end run on this tag only in that popup
 * case, because a wrapped ControlTag runs them itself.
 */
package weblogic.management.console.tags.form;

import java.io.File;
import java.util.Collection;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import weblogic.management.console.info.Attribute;
import weblogic.management.console.tags.ErrorPopupTag;

/**
 * A ControlTag that chooses a control tag matching the attribute's type
 * and delegates rendering to it.
 */
public final class ReflectingControlTag extends ControlTag {

  private final static boolean VERBOSE = false;
	
  /**
   * Set in doStartTag and used through doEndTag and release.
   */
  private Tag mWrappedTag = null;

  public int doEndTag() throws JspException {
    mWrappedTag.doEndTag();
    if(!(mWrappedTag instanceof ControlTag)) {
      super.doEndTag();
    }
    return super.EVAL_PAGE;
  }

  public int doStartTag() throws JspException {
    try {
      // The same info object is passed on, so the height and width set while choosing the handler
      // reach the wrapped control.
      mWrappedTag = (ControlTag)getHandlerClass(getBean()).newInstance();
      ((ControlTag)mWrappedTag).setInfo(getInfo());
		} catch (Exception ex) {
			ErrorPopupTag errorTag = new ErrorPopupTag();
			errorTag.setError(ex);
			mWrappedTag = errorTag;
		}

		mWrappedTag.setPageContext(pageContext);
    mWrappedTag.setParent(this);

    try {
      if(!(mWrappedTag instanceof ControlTag)) {
        super.doStartTag();
      }

      mWrappedTag.doStartTag();
    } catch (JspException exc) {
      exc.printStackTrace();
      throw exc;
    }

    return EVAL_BODY_BUFFERED;

	}

	private Class getHandlerClass(Object bean) throws Exception {
		Attribute attr = getInfo().getAttribute();

		// An encrypted attribute gets a change-password link only when there is a bean to change;
		// otherwise it gets a text control.
		if (attr.isEncrypted())  {
      if(bean!=null) 
			  return ( PasswordControlTag.class );
      else return TextControlTag.class;
		}

		// A disabled attribute is shown as text whatever its type.
		if (getInfo().isEnabled() == false) return TextControlTag.class;

    Class type_class = attr.getType();

		// without a type, fall back to a text input
		if (type_class == null) {
			return TextControlTag.class;
		} //end if /

		//
		// if the attribute has valids then render a dropdown/list
		// if the attribute does not have valids by default a text input is rendered
		//
		Class handler = null;

		// Example: an attribute with valids of type String[] gets a chooser, and a String with
		// valids gets a dropdown; a List without valids gets a text control sized 4 by 30.
		if (attr.isValids()) {
      if(type_class.isArray()||Collection.class.isAssignableFrom(type_class)) {
        handler = ChooserControlTag.class;
      } else {
        handler = DropdownControlTag.class;
      }
    } else if (type_class.isArray()
      ||Collection.class.isAssignableFrom(type_class)
      ||Map.class.isAssignableFrom(type_class)
    ) {
      getInfo().setHeight(4);
      getInfo().setWidth(30);
      handler = TextControlTag.class;
    } 
		else if(type_class==String.class
      ||type_class==File.class
      ||Number.class.isAssignableFrom(type_class)
      ||type_class==int.class
      ||type_class==short.class
      ||type_class==long.class
      ||type_class==double.class
      ||type_class==float.class
      ||type_class==byte.class) {
      handler = TextControlTag.class;
    }
		else if(type_class==boolean.class
      ||type_class==Boolean.class) {
      handler = CheckboxControlTag.class;
    }
  	else {
      // doStartTag catches this exception and shows it in an error popup.
      throw new IllegalArgumentException(
        "Unknown control type: " + type_class);
    }
    
		return handler;
	}

  public void release() {
    super.release();
    // Releases the wrapped tag as well, which requires doStartTag to have run first.
    mWrappedTag.release();
    mWrappedTag = null;
  }

}
