package weblogic.soap.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Contains all the String for the system that needed to be, internationalised.
 * This class is used in auto-generating I18N propeties bundle. The javadoc of the String
 * will be used as the comments in thr properties bundle. It is better to look at properties file
 * for documentation.
 */
public class Text {

	/**
	 * initParamNotFound
	 */
	public static final String initParamNotFound = "initParamNotFound";
	
	/**
	 * methodNotFound
	 */
	public static final String methodNotFound = "methodNotFound";

	/**
	 * nullCodec
	 */
	public  static final String nullCodec = "nullCodec";
	
	/** 
	 *	sendingXML
	 */
	public  static final String sendingXML = "sendingXML";
	
	/** 
	 *	receivingXML
	 */
	public  static final String receivingXML = "receivingXML";
	
	/** 
	 *	noOfParamNotMatch
	 */
	public static final String noOfParamNotMatch = "noOfParamNotMatch";
	
	/** 
	 *	wrongNoOfClasses
	 */
	public static final String wrongNoOfClasses = "wrongNoOfClasses";
	
	/** 
	*bindingWarning
	 */
   public static final String bindingWarning = "bindingWarning";
	
	/** 
	* bindingOperationWarning
	 */
   public static final String bindingOperationWarning = "bindingOperationWarning";
	
	/** 
	 * definitionWarning
	 */
   public static final String definitionWarning = "definitionWarning";
	
	/** 
	* unknownBinding
	 */
   public static final String unknownBinding = "unknownBinding";
	
	/** 
	* unknownMessage
	 */
   public static final String unknownMessage = "unknownMessage";
	
	/** 
	* unknownPortType
	 */
   public static final String unknownPortType = "unknownPortType";
	
	/** 
	* serviceNotDefined
	 */
   public static final String serviceNotDefined = "serviceNotDefined";
	
	/** 
	* tooManyReturnTypes
	 */
   public static final String tooManyReturnTypes = "tooManyReturnTypes";
	
	/** 
	* messageWarning
	 */
   public static final String messageWarning = "messageWarning";
	
	/** 
	* operationWarning
	 */
   public static final String operationWarning = "operationWarning";
	
	/** 
	* unknownType
	 */
   public static final String unknownType = "unknownType";
	
	/** 
	* unknownNamespace
	 */
   public static final String unknownNamespace = "unknownNamespace";
	
	/** 
	* portWarning
	 */
   public static final String portWarning = "portWarning";
	
	/** 
	* operationNotFound
	 */
   public static final String operationNotFound = "operationNotFound";
	
	/** 
	* portTypeWarning
	 */
   public static final String portTypeWarning = "portTypeWarning";
	
	/** 
	* portNotDefined
	 */
   public static final String portNotDefined = "portNotDefined";
	
	/** 
	* serviceWarning
	 */
   public static final String serviceWarning = "serviceWarning";
	

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an error so that a static initialiser can call this
			// without a try block.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Loaded once when the class initialises; null means no bundle was found and every lookup
	 * falls back to the key itself.
	 */
	private static ResourceBundle bundle = create();
	public static ResourceBundle create() {
		try {
			// The bundle base name is this class's own name, so the properties file must sit on
			// the class path under weblogic/soap/util with the name Text.
			return ResourceBundle.getBundle(loadClass("weblogic.soap.util.Text").getName(), Locale.getDefault());
		}
		 catch (MissingResourceException e) {
			System.err.println("WARNING: unable to find Text.properties file, using default");
			// A missing bundle is reported once on standard error and does not stop class loading.
			return null;
		}


	}

	/**
	 * Never returns null: an unknown key or a missing bundle yields the key string, which is why
	 * each constant's value equals its own name.
	 */
	public static String get(String key) {
		String s = null;
		if (bundle != null) {
			try {
				s = bundle.getString(key);
			} catch (MissingResourceException e) {
			}
		}
		return s == null ? key : s;
	}

}
