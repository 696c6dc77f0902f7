package weblogic.security.service;

/** A JDBC connection pool or multipool and the action on it (reserve, admin, ...). */
public class JDBCResource extends ResourceBase {

    private static final String[] KEYS = { "application", "module", "resourceType", "resource", "action" };

    public JDBCResource(String application, String module, String resourceType, String resource, String action) {
        super(KEYS, new String[] { application, module, resourceType, resource, action });
    }

    private JDBCResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "jdbc";
    }

    protected ResourceBase newInstance(String[] values) {
        return new JDBCResource(values);
    }
}
