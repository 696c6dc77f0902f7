package weblogic.html;

/**
 * The markup element for the media attribute of anchor and link elements.
 */
public final class MediaType extends MarkupElement {
    /**
     * Constructs a media type element with the specified string.
     */
    public MediaType(String type) {
        // The string is stored verbatim as this element's contents.
        super(type);
    }

    /**
     * A suitable value for all output devices.
     */
    public static MediaType all = new MediaType("print,screen,projection,speech,braille");

    /** 
     * A suitable value for braille tactile feedback devices.
     */
    public static MediaType braille = new MediaType("braille");

    /**
     * A suitable value for paged, opaque material and for documents viewed on screen
     * in print preview mode.
     */
    public static MediaType print = new MediaType("print");

    /**
     * A suitable value for projectors.
     */
    public static MediaType projection = new MediaType("projection");

    /**
     * A suitable value for non-paged computer screens.
     */
    public static MediaType screen = new MediaType("screen");

    /**
     * A suitable value for speech synthesizers.
     */
    public static MediaType speech = new MediaType("speech");
}
