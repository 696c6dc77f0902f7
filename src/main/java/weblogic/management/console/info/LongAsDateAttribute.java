/*
 * Presents a long attribute of an MBean, read as milliseconds since the epoch, as a read-only Date
 * attribute named after it with "_asDate" appended. The constructor resolves the real attribute
 * through Attribute.Factory and rejects it unless its type is long or Long. Reads go to the real
 * attribute and convert its value, and the help path and label key are taken from it as well.
 */
package weblogic.management.console.info;

import java.util.Date;

import weblogic.management.console.utils.Helpable;
import weblogic.utils.NestedRuntimeException;

/**
 * Read-only view of a long attribute as a <code>Date</code>.
 */
public final class LongAsDateAttribute extends BaseAttribute implements Helpable {
    private Attribute mRealAttribute;

    public LongAsDateAttribute(String mBeanClass, 
                               String realAttribute) {
        super(mBeanClass, 
              realAttribute + "_asDate", 
              (dateClass !=null) ? dateClass : (dateClass = classForName("java.util.Date")));
        try {
            // Lookup failures are printed and rethrown unchecked, so construction never yields an
            // instance without a real attribute.
            mRealAttribute = Attribute.Factory.getInstance(mBeanClass, realAttribute);
        } catch (Exception e) {
            e.printStackTrace();
            throw new NestedRuntimeException(e);
        } // end of catch
        Class t = mRealAttribute.getType();
        if (!(t.equals(Long.TYPE) || t.equals((longClass !=null) ? longClass : (longClass = classForName("java.lang.Long"))) )) {
            throw new IllegalArgumentException(mRealAttribute.getName() + " is " 
                + t + "; it must be type 'long'.");
        } // end of if ()
    }
    
	static Class classForName(String className) {
		Class result;
		try {
			result = Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
		return result;
	}

    public Object doGet(Object mBean) throws Exception {
        Long l = (Long)mRealAttribute.doGet(mBean);
        // Zero or negative values read as no date; e.g. 0 gives null, and 1000 gives one second
        // after the epoch.
        if (l == null || l <= 0) {
			return null;
		} else {
			return new Date(l.longValue());
		}
    }

    public boolean isSettable() { return false; }
	
	public String getHelpPath() {
		// Help exists only when the real attribute is Helpable; otherwise the result is null.
		if (mRealAttribute instanceof Helpable) {
			return ((Helpable)mRealAttribute).getHelpPath();
		} else {
			return null;
		}
	}
	
	static Class dateClass;
	static Class longClass;
	
	public String getLabelId() {
		return mRealAttribute.getLabelId();
	}
}
