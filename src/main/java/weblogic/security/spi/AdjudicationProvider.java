package weblogic.security.spi;

/** A provider of the realm's adjudicator. */
public interface AdjudicationProvider extends SecurityProvider {
    Adjudicator getAdjudicator();
}
