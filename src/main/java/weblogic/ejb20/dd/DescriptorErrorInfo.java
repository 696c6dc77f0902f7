package weblogic.ejb20.dd;

/**
 * Where in the descriptors an error lies: the key of the top-level entry (such as the bean's
 * ejb-name), then the element types on the way down to the faulty element with the key of each.
 */
public class DescriptorErrorInfo {

    private final Object topLevelSearchKey;
    private final String[] elementTypes;
    private final Object[] elementErrorKeys;

    public DescriptorErrorInfo(Object topLevelSearchKey, String[] elementTypes, Object[] elementErrorKeys) {
        this.topLevelSearchKey = topLevelSearchKey;
        this.elementTypes = elementTypes;
        this.elementErrorKeys = elementErrorKeys;
    }

    public Object getTopLevelSearchKey() {
        return topLevelSearchKey;
    }

    public String[] getElementTypes() {
        return elementTypes;
    }

    public Object[] getElementErrorKeys() {
        return elementErrorKeys;
    }
}
