package weblogic.marathon.utils;

import java.awt.Dimension;

/**
 * Layout that places components in terms of percentage of the available width.
 * A variant of PercentageLayout.
 *
 * @see PercentageLayout
 */
public class HorizontalPercentageLayout extends PercentageLayout {

    /**
     * Constructor.
     */
    public HorizontalPercentageLayout() {
    }
    /**
     * Constructor.
     */
    public HorizontalPercentageLayout(Dimension allottedSize) {
        // The allotted size is passed unchanged to PercentageLayout.
        super(allottedSize);
    }
    /**
     * Constructor.
     */
    public HorizontalPercentageLayout(String allottedSize) {
        super(allottedSize);
    }
}
