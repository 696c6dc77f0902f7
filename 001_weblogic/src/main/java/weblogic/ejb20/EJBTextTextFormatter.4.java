package weblogic.ejb20;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * EJBTextTextFormatter provides an API for retrieving text strings from
 * the EJBText properties in a locale-dependent manner and formatting 
 * them based on accepted arguments.
 */

public class EJBTextTextFormatter
{
  /**
   * Supplies the per-locale pattern strings. Every method below calls l10n.get directly with its
   * own id, so this must be non-null before any of them runs, or the call throws a
   * NullPointerException.
   */
  private Localizer l10n;

  /**
   * ==================================================
   * E J B T e x t  T e x t  M e t h o d s
   * ==================================================
   */

  public String finderReturnsBeanOfWrongType (String p1, String p2,
					      String p3)
{
     String ms = "";
     // The id is used twice: as the key for the localized pattern and as the tag in the extended
     // header. Renaming it changes both the text that is looked up and the tag that is printed.
     String id = "finderReturnsBeanOfWrongType";
     // The subsystem label is the same for every message in this class, and it appears only in the
     // extended header.
     String subsystem = "EJB Text";
     // The array position fixes the placeholder: p1 fills {0}, p2 fills {1} and p3 fills {2}.
     // Swapping two parameters changes the sentence without raising any error.
     Object[] args = { p1, p2, p3 };
     // MessageFormat treats a single quote in the pattern as the start of a quoted run. A property
     // text with an apostrophe must therefore double it, or every placeholder after the quote
     // prints literally. A placeholder with no matching argument, such as {3} when only three
     // arguments exist, also stays in the output as written. A null argument prints as "null".
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     // Only this check decides whether the timestamp and tags are added. The lookup and argument
     // formatting above run either way, so a formatting failure surfaces in both modes.
     if (getExtendedFormat())
       {
	 // A new DateFormat is built on every call because DateFormat instances are not safe to share
	 // between threads. It uses the default locale and time zone in effect at the call, with a
	 // MEDIUM date style and a LONG time style.
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 // The header is three angle-bracketed fields and then one space. For this method it reads
	 // "<timestamp><EJB Text><finderReturnsBeanOfWrongType> " in front of the message text.
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     // With the extended format off, ms is still the empty string, so the caller gets the
     // localized text alone.
     return ms+msgTxt;
   }

  /**
   * p1 fills {0} and p2 fills {1}. The caller must pass them in the order the property text
   * expects.
   */
  public String ejbQueryMissingSelectClause (String p1, String p2)
{
     String ms = "";
     String id = "ejbQueryMissingSelectClause";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String couldNotGenerateFinder (String p1, String p2,
					String p3)
{
     String ms = "";
     String id = "couldNotGenerateFinder";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String nullFinder (String p1)
{
     String ms = "";
     String id = "nullFinder";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String noCMRFieldForRemoteRelationship (String p1)
{
     String ms = "";
     String id = "noCMRFieldForRemoteRelationship";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String noHomeClassForFinderExpression (String p1)
{
     String ms = "";
     String id = "noHomeClassForFinderExpression";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String noRemoteFinderNode (String p1)
{
     String ms = "";
     String id = "noRemoteFinderNode";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String noRemoteHome (String p1)
{
     String ms = "";
     String id = "noRemoteHome";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * Three arguments fill {0}, {1} and {2} in that order.
   */
  public String methodHasWrongParamCount (String p1, String p2,
					  String p3)
{
     String ms = "";
     String id = "methodHasWrongParamCount";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String remoteFinderNameNull (String p1)
{
     String ms = "";
     String id = "remoteFinderNameNull";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String gotNullXForFinder (String p1, String p2)
{
     String ms = "";
     String id = "gotNullXForFinder";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String gotNullBeanFromBeanMap (String p1)
{
     String ms = "";
     String id = "gotNullBeanFromBeanMap";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String errorWhileGenerating (String p1)
{
     String ms = "";
     String id = "errorWhileGenerating";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String unknownRemoteFinderCommand (String p1)
{
     String ms = "";
     String id = "unknownRemoteFinderCommand";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String couldNotProduceProductionRule (String p1)
{
     String ms = "";
     String id = "couldNotProduceProductionRule";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String couldNotGetClassForParam (String p1, String p2)
{
     String ms = "";
     String id = "couldNotGetClassForParam";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String expressionWrongNumberOfTerms (String p1, String p2)
{
     String ms = "";
     String id = "expressionWrongNumberOfTerms";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String expressionNullTerm (String p1, String p2)
{
     String ms = "";
     String id = "expressionNullTerm";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String expressionRequiresX (String p1, String p2)
{
     String ms = "";
     String id = "expressionRequiresX";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderParamsMustBeGTOne (String p1, String p2)
{
     String ms = "";
     String id = "finderParamsMustBeGTOne";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderParamMissing (String p1, String p2)
{
     String ms = "";
     String id = "finderParamMissing";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String idExpectedToBeCmpField (String p1)
{
     String ms = "";
     String id = "idExpectedToBeCmpField";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * Looked up under its own key, separate from idExpectedToBeCmpField, so the two can carry
   * different text even though both take one argument.
   */
  public String idExpectedToBeCmpField2 (String p1)
{
     String ms = "";
     String id = "idExpectedToBeCmpField2";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderSelectNoPathExpr (String p1)
{
     String ms = "";
     String id = "finderSelectNoPathExpr";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * Four arguments, so the pattern for this key may use {0} through {3}.
   */
  public String finderCouldNotGetClassForIdBean (String p1, String p2,
						 String p3, String p4)
{
     String ms = "";
     String id = "finderCouldNotGetClassForIdBean";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3, p4 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderCouldNotGetXForY (String p1, String p2,
					String p3)
{
     String ms = "";
     String id = "finderCouldNotGetXForY";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderSelectWrongBean (String p1, String p2,
				       String p3)
{
     String ms = "";
     String id = "finderSelectWrongBean";
     String subsystem = "EJB Text";
     Object[] args = { p1, p2, p3 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderSelectTargetNoRVD (String p1)
{
     String ms = "";
     String id = "finderSelectTargetNoRVD";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderSelectTargetNoJoinNode (String p1)
{
     String ms = "";
     String id = "finderSelectTargetNoJoinNode";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * args is empty, so the pattern for this key takes no placeholders. Any placeholder it does
   * contain is printed literally.
   */
  public String selectClauseRequired ()
{
     String ms = "";
     String id = "selectClauseRequired";
     String subsystem = "EJB Text";
     Object[] args = {  };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  /**
   * Like selectClauseRequired, this takes no arguments, so any placeholder in its pattern stays
   * literal.
   */
  public String fromClauseRequired ()
{
     String ms = "";
     String id = "fromClauseRequired";
     String subsystem = "EJB Text";
     Object[] args = {  };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderRVDCannotBePathExpression (String p1)
{
     String ms = "";
     String id = "finderRVDCannotBePathExpression";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderCouldNotGetAbstractSchemaNameForRVD (String p1)
{
     String ms = "";
     String id = "finderCouldNotGetAbstractSchemaNameForRVD";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

  public String finderCouldNotGetAbstractSchemaNameForBean (String p1)
{
     String ms = "";
     String id = "finderCouldNotGetAbstractSchemaNameForBean ";
     String subsystem = "EJB Text";
     Object[] args = { p1 };
     String msgTxt = MessageFormat.format(l10n.get(id), args);
     if (getExtendedFormat())
       {
	 DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
							DateFormat.LONG);
	 ms = "<" + df.format(new Date()) + ">" + 
	   "<" + subsystem +
	   "><" + id + "> ";
       }
     return ms+msgTxt;
   }

}
