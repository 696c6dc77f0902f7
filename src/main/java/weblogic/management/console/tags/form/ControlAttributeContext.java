/*
 * Exposes a form bean, its class name and a create-mode flag.
 */
package weblogic.management.console.tags.form;

public interface ControlAttributeContext {
    public boolean isCreate();
    public String getFormBeanClass();
    public Object getFormBean();
}
