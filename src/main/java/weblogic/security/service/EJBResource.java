package weblogic.security.service;

/** A method of an EJB, by interface and signature. */
public class EJBResource extends ResourceBase {

    private static final String[] KEYS = { "application", "module", "ejb", "method", "methodInterface", "signature" };

    public EJBResource(String application, String module, String ejb, String method, String methodInterface, String[] signature) {
        super(KEYS, new String[] { application, module, ejb, method, methodInterface, join(signature) });
    }

    private EJBResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "ejb";
    }

    protected ResourceBase newInstance(String[] values) {
        return new EJBResource(values);
    }
}
