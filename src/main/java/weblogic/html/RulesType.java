package weblogic.html;

/**
 *  RulesType encapuslates the different type of TABLE rules in HTML.
 */
public final class RulesType extends MarkupElement
{
	/**
	 * Values for the TABLE RULES attribute. The public constructor accepts any other string too.
	 */
	public static RulesType none		= new RulesType("none");
	public static RulesType groups		= new RulesType("groups");
	public static RulesType rows		= new RulesType("rows");
	public static RulesType cols		= new RulesType("cols");
	public static RulesType all			= new RulesType("all");


	public RulesType(String s)
	{
		super(s);
	}

}
