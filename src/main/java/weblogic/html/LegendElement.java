package weblogic.html;

/**
 * The legend element.
 */
public final class LegendElement extends SinglePartElement {
    /**
     * Creates a legend element with the given string.
     */
    public LegendElement(String legend) {
        // Default value set
        setAlign(AlignType.center);

        // The alignment is set before the text. A later setAlign call replaces center.
        setElement(legend);
    }

    /**
     * Returns HTML code necessary for this specific <LEGEND> tag.
     */
    protected String getHtmlCode() { return "LEGEND"; }

    /**
     * Calls for a newline character to be printed at the end of the
     * element.
     */
    protected boolean printCR() { return true; }

    /**
     * Sets alignment for the legend.  The default value is center.
     */
    public LegendElement setAlign(AlignType align) {
        // The value is written unquoted through setElementAttribute.
        setElementAttribute("ALIGN", align);
        return this;
    }

    /**
     * Sets legend contained within this element.
     */
    public LegendElement setLegend(String legend) {
        setElement(legend);
        return this;
    }
}
