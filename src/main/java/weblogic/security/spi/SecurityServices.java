package weblogic.security.spi;

/** What the security framework gives each provider it initializes. */
public interface SecurityServices {
    AuditorService getAuditorService();
}
