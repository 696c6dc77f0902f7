/*
 * Wraps each log event in a static call that passes MessageLogger a fixed id, an argument array
 * and the localizer class name, so the caller also gets the id string back.
 */
package weblogic.i18ntools;

import weblogic.logging.MessageLogger;

// Each method logs one catalog message from weblogic.i18n.L10nLogLocalizer and returns its message id.
public class L10nLogger {

		public static String logGetDomain(){
                // An empty Object array means this message takes no parameters; the id string
                // appears twice, in the log call and the return, so both must be changed together.
                MessageLogger.log("020000",new Object[]{ },"weblogic.i18n.L10nLogLocalizer");
                return "020000";
		}
		
		public static String logCreateI18nMBean(){
                MessageLogger.log("020001",new Object[]{ },"weblogic.i18n.L10nLogLocalizer");
                return "020001";
		}
		
		public static String logPropertiesPath(String name){
                MessageLogger.log("020002",new Object[]{ name },"weblogic.i18n.L10nLogLocalizer");
                return "020002";
		}
		
		public static String logUserPropPath( String name){
                MessageLogger.log("020003",new Object[]{ name },"weblogic.i18n.L10nLogLocalizer");
                return "020003";
		}
		
		public static String logNoProps(String property, Throwable t){
                // The property name and the Throwable go into the array in that order, filling the
                // catalog message's parameters by position.
                MessageLogger.log("020004",new Object[]{ property, t },"weblogic.i18n.L10nLogLocalizer");
                return "020004";
		}
		
		public static String logNoUserProps(String t){
                // The single String parameter is the only message argument for this id.
                MessageLogger.log("020005",new Object[]{ t },"weblogic.i18n.L10nLogLocalizer");
                return "020005";
		}
		
		public static String logGetBundle(String bundleName){
                MessageLogger.log("020006",new Object[]{ bundleName },"weblogic.i18n.L10nLogLocalizer");
                return "020006";
		}
		
		public static String logGetI18nMBean(){
                MessageLogger.log("020007",new Object[]{ },"weblogic.i18n.L10nLogLocalizer");
                return "020007";
		}
		
		public static String logRefresh(){
                MessageLogger.log("020008",new Object[]{ },"weblogic.i18n.L10nLogLocalizer");
                return "020008";
		}
	

}
