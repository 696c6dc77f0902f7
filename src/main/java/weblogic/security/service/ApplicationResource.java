package weblogic.security.service;

/** A deployed application as a whole. */
public class ApplicationResource extends ResourceBase {

    private static final String[] KEYS = { "application" };

    public ApplicationResource(String application) {
        super(KEYS, new String[] { application });
    }

    private ApplicationResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "app";
    }

    protected ResourceBase newInstance(String[] values) {
        return new ApplicationResource(values);
    }
}
