package weblogic.security.service;

/** A Java class exposed to COM clients. */
public class COMResource extends ResourceBase {

    private static final String[] KEYS = { "application", "class" };

    public COMResource(String application, String className) {
        super(KEYS, new String[] { application, className });
    }

    private COMResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "com";
    }

    protected ResourceBase newInstance(String[] values) {
        return new COMResource(values);
    }
}
