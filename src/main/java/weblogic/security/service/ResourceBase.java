package weblogic.security.service;

import weblogic.security.spi.Resource;

/**
 * A protected resource of the realm: a type and an ordered list of key/value pairs, most general
 * first. Unset (null) values are left out. Its string form, e.g.
 * "type=&lt;svr&gt;, server=myserver, action=boot", is the name under which policies and roles
 * for it are stored; its parent is the same resource without its last set value.
 */
public abstract class ResourceBase implements Resource, java.io.Serializable {

    private final String[] keys;
    private final String[] values;

    protected ResourceBase(String[] keys, String[] values) {
        this.keys = keys;
        this.values = values;
    }

    public abstract String getType();

    public String[] getKeys() {
        return keys.clone();
    }

    public String[] getValues() {
        return values.clone();
    }

    /** Joins an array value as "[a,b,c]"; null stays null. */
    static String join(String[] parts) {
        if (parts == null) return null;
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(parts[i]);
        }
        return sb.append(']').toString();
    }

    /** The same resource with the given values; used to build the parent. */
    protected abstract ResourceBase newInstance(String[] values);

    public Resource getParentResource() {
        for (int i = values.length - 1; i >= 0; i--) {
            if (values[i] != null) {
                String[] parent = values.clone();
                parent[i] = null;
                return newInstance(parent);
            }
        }
        return null;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("type=<").append(getType()).append('>');
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                sb.append(", ").append(keys[i]).append('=').append(values[i]);
            }
        }
        return sb.toString();
    }

    public boolean equals(Object o) {
        return o instanceof ResourceBase && o.getClass() == getClass() && o.toString().equals(toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }
}
