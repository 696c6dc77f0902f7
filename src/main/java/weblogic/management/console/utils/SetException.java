package weblogic.management.console.utils;

import weblogic.management.console.info.Attribute;
import weblogic.utils.NestedException;

/**
 * Represents errors that occur while trying to update an managed
 * bean attribute.
 *
 */
public final class SetException extends NestedException
{
    private static final long serialVersionUID = 2836868714705820793L;

    private Attribute       mAttribute = null;
    private Object          mBean = null;

    /**
     * Creates a new <code>SetException</code>.
     *
     * @param bean The managed bean object.
     * @param attributeName The attribute being updated.
     * @param cause The cause of the error.
     */
    public SetException(Object bean, String attributeName, Throwable cause)
    {
        // The message uses the bean's toString. With this constructor getAttribute stays null.
        super("An error occurred while updating " + attributeName + " on " + bean, cause);
        mBean = bean;
    }

    /**
     * Creates a new <code>SetException</code>.
     *
     * @param bean The managed bean object.
     * @param attribute The attribute being updated.
     * @param cause The cause of the error.
     */
    public SetException(Object bean, Attribute attribute, Throwable cause)
    {
        // attribute must not be null; its name is read before anything else runs.
        this(bean, attribute.getName(), cause);
        mAttribute = attribute;
        mBean = bean;
    }

    /**
     * Gets the attribute being updated.
     *
     * @return Returns the attribute being updated, or null.
     */
    public Attribute getAttribute()
    {
        return mAttribute;
    }

    /**
     * Gets the managed bean object.
     *
     * @return Returns the managed bean object.
     */
    public Object getBean()
    {
        return mBean;
    }
}
