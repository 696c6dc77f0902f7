package weblogic.security.service;

/** A node of the JNDI tree, given by the parts of its name. */
public class JNDIResource extends ResourceBase {

    private static final String[] KEYS = { "application", "path", "action" };

    public JNDIResource(String application, String[] path, String action) {
        super(KEYS, new String[] { application, join(path), action });
    }

    private JNDIResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "jndi";
    }

    protected ResourceBase newInstance(String[] values) {
        return new JNDIResource(values);
    }
}
