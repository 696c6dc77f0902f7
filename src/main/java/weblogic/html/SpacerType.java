/*
 * Named SPACER type values. getType returns toString(), which SpacerElement.setType writes as the
 * TYPE attribute.
 */
package weblogic.html;

/**
 *  SpacerType encapsulates the different SPACER types currently supported
 */
public final class SpacerType extends MarkupElement
{
	public static SpacerType horizontal			= new SpacerType("horizontal");
	public static SpacerType vertical			= new SpacerType("vertical");
	public static SpacerType block			= new SpacerType("block");


	public SpacerType(String type)
	{ super(type); }

	/**
	 * Package-private, so only classes in this package can read it.
	 */
	String getType()
	{ return (this.toString()); }

}
