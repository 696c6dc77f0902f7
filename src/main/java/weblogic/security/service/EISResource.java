package weblogic.security.service;

/** A connector (resource adapter) of an application, by its EIS type. */
public class EISResource extends ResourceBase {

    private static final String[] KEYS = { "application", "module", "eis" };

    public EISResource(String application, String module, String eisType) {
        super(KEYS, new String[] { application, module, eisType });
    }

    private EISResource(String[] values) {
        super(KEYS, values);
    }

    public String getType() {
        return "eis";
    }

    protected ResourceBase newInstance(String[] values) {
        return new EISResource(values);
    }
}
