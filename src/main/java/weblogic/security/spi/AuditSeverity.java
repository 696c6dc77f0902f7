package weblogic.security.spi;

/** How serious an audit event is; compared by reference, ordered by level. */
public final class AuditSeverity {
    public static final AuditSeverity INFORMATION = new AuditSeverity("INFORMATION", 1);
    public static final AuditSeverity WARNING = new AuditSeverity("WARNING", 2);
    public static final AuditSeverity ERROR = new AuditSeverity("ERROR", 3);
    public static final AuditSeverity SUCCESS = new AuditSeverity("SUCCESS", 4);
    public static final AuditSeverity FAILURE = new AuditSeverity("FAILURE", 5);

    private final String name;
    private final int level;

    private AuditSeverity(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public int getSeverity() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
