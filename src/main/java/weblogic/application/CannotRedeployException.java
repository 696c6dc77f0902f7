package weblogic.application;

/**
 * A module cannot take an update in place; the application must be deployed again in full.
 */
public class CannotRedeployException extends ModuleException {
    private final Module module;

    public CannotRedeployException(Module module, String msg) {
        super(msg);
        this.module = module;
    }

    public Module getModule() {
        return module;
    }
}
