package weblogic.ejb20;

import java.text.DateFormat;
import java.text.MessageFormat;

import weblogic.i18n.Localizer;

/** 
 * Provides backing text for each message in EJBText.
 */
public class EJBTextTextFormatter
{
  /**
   * Catalog that holds the text for every method below, looked up by the id string each method
   * sets. Methods here only call get on it.
   */
  private Localizer l10n;

  /**
   * Every method follows the same steps. It looks up the pattern by id, fills {0}, {1}, … from
   * args in array order, and may put a "<timestamp><EJB Text><id> " header in front. Keeping all
   * methods alike keeps the output of this subsystem uniform.
   */
  public String contactVendor()
  {
    // Stays empty unless extended format is on, so the plain result is exactly the localized text
    // with nothing before it.
    String extendedString = "";
    // The id is both the catalog key and the tag shown in the header. It must match a key in l10n
    // exactly. Renaming the method does not change which text is found, but changing this string
    // does.
    String id = "contactVendor";
    // Every method uses the same label. It appears only in the extended header, never in the
    // localized text.
    String subsystem = "EJB Text";
    // With no arguments, MessageFormat still parses the pattern. Single quotes in the catalog text
    // act as quoting and are dropped, and any {n} in it is printed literally because nothing fills
    // it.
    Object args[] = {
    };

    // A pattern with an unbalanced or malformed brace makes MessageFormat throw
    // IllegalArgumentException here, so no string is returned at all.
    String baseString = MessageFormat.format(l10n.get(id), args);

    // A fresh DateFormat is built on each call because DateFormat instances are not thread-safe.
    // Sharing one across concurrent callers could garble the timestamp. The styles give a medium
    // date and a long time, in the default locale and time zone at the moment of the call.
    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      // The header reads "<date time><EJB Text><contactVendor> " for this method, ending in one
      // space before the message. The time is taken when the string is built, not when the
      // condition it reports happened.
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    // Header first, then text. With extended format off this is just baseString.
    return extendedString + baseString;
  }

  public String ejbDeploymentError(String beanName, String beanType)
  {
    String extendedString = "";
    String id = "ejbDeploymentError";
    String subsystem = "EJB Text";
    // beanName fills {0} and beanType fills {1}. Swapping them swaps the values in the text
    // without any error.
    Object args[] = {
      beanName, beanType, 
    };

    // A null argument is printed as "null". An argument the pattern has no placeholder for is
    // silently left out.
    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String cmpGeneratedBeanClassNotFound(String name)
  {
    String extendedString = "";
    String id = "cmpGeneratedBeanClassNotFound";
    String subsystem = "EJB Text";
    // name fills {0}. If the catalog text has more placeholders than this, the extra ones print as
    // literal {n}.
    Object args[] = {
      name, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String statelessEOJNDIBindError(String name, String exception)
  {
    String extendedString = "";
    String id = "statelessEOJNDIBindError";
    String subsystem = "EJB Text";
    // name fills {0} and exception fills {1}. exception is a String, so only the text the caller
    // built shows up, with no stack trace.
    Object args[] = {
      name, exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String persistenceManagerSetupError(String beanName)
  {
    String extendedString = "";
    String id = "persistenceManagerSetupError";
    String subsystem = "EJB Text";
    Object args[] = {
      beanName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String homeJNDIRebindFailed(String localName, String exception)
  {
    String extendedString = "";
    String id = "homeJNDIRebindFailed";
    String subsystem = "EJB Text";
    // localName fills {0} and exception fills {1}. The order must match the placeholders in the
    // catalog entry for this id.
    Object args[] = {
      localName, exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String failedJNDIContextToJMSProvider(String name)
  {
    String extendedString = "";
    String id = "failedJNDIContextToJMSProvider";
    String subsystem = "EJB Text";
    Object args[] = {
      name, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String jmsDestinationNotFound(String jndiName)
  {
    String extendedString = "";
    String id = "jmsDestinationNotFound";
    String subsystem = "EJB Text";
    Object args[] = {
      jndiName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String jndiNameWasNotAJMSDestination(String jndiName)
  {
    String extendedString = "";
    String id = "jndiNameWasNotAJMSDestination";
    String subsystem = "EJB Text";
    Object args[] = {
      jndiName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String jmsConnectionFactoryNotFound(String jndiName)
  {
    String extendedString = "";
    String id = "jmsConnectionFactoryNotFound";
    String subsystem = "EJB Text";
    Object args[] = {
      jndiName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String errorGettingForeignCredentials(String uri)
  {
    String extendedString = "";
    String id = "errorGettingForeignCredentials";
    String subsystem = "EJB Text";
    Object args[] = {
      uri, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String jndiNameWasNotAJMSConnectionFactory(String jndiName)
  {
    String extendedString = "";
    String id = "jndiNameWasNotAJMSConnectionFactory";
    String subsystem = "EJB Text";
    Object args[] = {
      jndiName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String jmsExceptionWhileCreatingConnection(String exception)
  {
    String extendedString = "";
    String id = "jmsExceptionWhileCreatingConnection";
    String subsystem = "EJB Text";
    // The exception arrives already turned into a String, so the message shows only what the
    // caller chose to include.
    Object args[] = {
      exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String errorCreatingMDBRuntimeMBean(String error)
  {
    String extendedString = "";
    String id = "errorCreatingMDBRuntimeMBean";
    String subsystem = "EJB Text";
    Object args[] = {
      error, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String noDestinationJNDINameSpecified()
  {
    String extendedString = "";
    String id = "noDestinationJNDINameSpecified";
    String subsystem = "EJB Text";
    // No arguments, as in contactVendor. Quotes in the pattern are still consumed and any {n} is
    // left as is.
    Object args[] = {
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String unexpectedJMSErrorDuringDeployment(String exception)
  {
    String extendedString = "";
    String id = "unexpectedJMSErrorDuringDeployment";
    String subsystem = "EJB Text";
    Object args[] = {
      exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String noHalCMP11(String beanName)
  {
    String extendedString = "";
    String id = "noHalCMP11";
    String subsystem = "EJB Text";
    // beanName fills {0}. The id keeps its mixed case, and the catalog key must match it character
    // for character.
    Object args[] = {
      beanName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String persistenceTypeSetupError(String persistenceType)
  {
    String extendedString = "";
    String id = "persistenceTypeSetupError";
    String subsystem = "EJB Text";
    Object args[] = {
      persistenceType, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String persistenceTypeSetupErrorWithFileName(String persType, String exceptionString)
  {
    String extendedString = "";
    String id = "persistenceTypeSetupErrorWithFileName";
    String subsystem = "EJB Text";
    // Only two values are passed: persType as {0} and exceptionString as {1}. The text can show
    // nothing beyond these two.
    Object args[] = {
      persType, exceptionString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String dataSourceDoesNotExist(String beanName)
  {
    String extendedString = "";
    String id = "dataSourceDoesNotExist";
    String subsystem = "EJB Text";
    Object args[] = {
      beanName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String cmpTableMissingColumns(String tableName, String columnName)
  {
    String extendedString = "";
    String id = "cmpTableMissingColumns";
    String subsystem = "EJB Text";
    // tableName fills {0} and columnName fills {1}. Although the id is plural, one String carries
    // whatever column text the caller supplies.
    Object args[] = {
      tableName, columnName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String cmpInitializationError(String name)
  {
    String extendedString = "";
    String id = "cmpInitializationError";
    String subsystem = "EJB Text";
    Object args[] = {
      name, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String cmpTableDoesNotExist(String tableName)
  {
    String extendedString = "";
    String id = "cmpTableDoesNotExist";
    String subsystem = "EJB Text";
    Object args[] = {
      tableName, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String unableToCreateTempDir(String fname)
  {
    String extendedString = "";
    String id = "unableToCreateTempDir";
    String subsystem = "EJB Text";
    Object args[] = {
      fname, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String errorReadingDD(String areadloc)
  {
    String extendedString = "";
    String id = "errorReadingDD";
    String subsystem = "EJB Text";
    Object args[] = {
      areadloc, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String xmlParsingError(String xmlFile)
  {
    String extendedString = "";
    String id = "xmlParsingError";
    String subsystem = "EJB Text";
    Object args[] = {
      xmlFile, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String xmlProcessingError(String xmlFile)
  {
    String extendedString = "";
    String id = "xmlProcessingError";
    String subsystem = "EJB Text";
    Object args[] = {
      xmlFile, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String failureWhileCreatingCompEnv(String exception)
  {
    String extendedString = "";
    String id = "failureWhileCreatingCompEnv";
    String subsystem = "EJB Text";
    Object args[] = {
      exception, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String unableToLoadJTSDriver(String driver)
  {
    String extendedString = "";
    String id = "unableToLoadJTSDriver";
    String subsystem = "EJB Text";
    Object args[] = {
      driver, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String dataSourceNotFound(String errString)
  {
    String extendedString = "";
    String id = "dataSourceNotFound";
    String subsystem = "EJB Text";
    // errString fills {0}. Any braces or quotes inside the value are not parsed, because
    // MessageFormat treats argument values as plain text.
    Object args[] = {
      errString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String couldNotGetConnectionFromDataSource(String exceptionString)
  {
    String extendedString = "";
    String id = "couldNotGetConnectionFromDataSource";
    String subsystem = "EJB Text";
    // exceptionString fills {0}. This id and the one in couldNotGetConnectionFrom are different
    // keys and may map to different text.
    Object args[] = {
      exceptionString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String couldNotGetConnectionFrom(String exceptionString)
  {
    String extendedString = "";
    String id = "couldNotGetConnectionFrom";
    String subsystem = "EJB Text";
    // Same argument shape as couldNotGetConnectionFromDataSource, but looked up under its own id.
    Object args[] = {
      exceptionString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String tableDoesNotExist(String table)
  {
    String extendedString = "";
    String id = "tableDoesNotExist";
    String subsystem = "EJB Text";
    Object args[] = {
      table, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String rdbmsDescriptorNotFoundInJar(String typeString)
  {
    String extendedString = "";
    String id = "rdbmsDescriptorNotFoundInJar";
    String subsystem = "EJB Text";
    Object args[] = {
      typeString, 
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

  public String couldNotInitializeFieldSQLTypeMap()
  {
    String extendedString = "";
    String id = "couldNotInitializeFieldSQLTypeMap";
    String subsystem = "EJB Text";
    // No arguments, so the catalog text is returned after only quote handling. Any placeholder in
    // it appears literally.
    Object args[] = {
    };

    String baseString = MessageFormat.format(l10n.get(id), args);

    if (getExtendedFormat()) {
      // Prepend extended info
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
          DateFormat.LONG);
      extendedString =
          "<" + df.format(new java.util.Date()) +
          "><" + subsystem +
          "><" + id +
          "> ";
    }

    return extendedString + baseString;
  }

}
