package weblogic.management.console.info;

/**
* Override the default ControlFlag attribute for AuthenticatorMBeans so we
* can set the default value appropriately.
*/
public class AuthenticatorMBeanAttribute extends IntrospectAttribute {
    public AuthenticatorMBeanAttribute(String beanClass, String attributeName) throws NoSuchMethodException {
        super(beanClass, attributeName);
    }

    /**
     * @return a valid default value for ControlFlag.
     */
    public Object getDefault() {
        // Only field that needs a default value.
        if (getName().equals("ControlFlag")) {
            // Only ControlFlag gets a fixed default. Every other attribute keeps the default from
            // IntrospectAttribute.
            return "OPTIONAL";
        }
        return super.getDefault();
    }

}
