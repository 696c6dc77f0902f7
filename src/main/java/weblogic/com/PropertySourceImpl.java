/*
 * Answers the COM bridge's configuration keys from COMService settings. Keys are first grouped by
 * length and then matched exactly, and any unknown key returns null. Boolean settings become
 * "true" when set and null otherwise, so a false setting is reported the same as an absent key.
 * The threading key returns "2" or "0".
 */
package weblogic.com;

import com.lantelio.spi.PropertySource;

/**
 *
 * Provides properties from COMService.
 *
 */
public class PropertySourceImpl implements PropertySource
{
   private static final String WS_NAME = "JINTEGRA_WS_NAME";
   private static final String LOG_MEMORY = "JINTEGRA_LOG_MEMORY";

   private static final String NTAUTH_HOST = "JINTEGRA_NTAUTH_HOST";
   private static final String NATIVE_MODE = "JINTEGRA_NATIVE_MODE";
   private static final String COINIT_VALUE = "JINTEGRA_COINIT_VALUE";

   private static final String PREFETCH_ENUMS = "JINTEGRA_PREFETCH_ENUMS";


   /**
    * Returns the value of the property.
    */
   public String getStringProperty(String key)
   {
      // Switching on length skips the string comparisons for keys whose length matches no known
      // key; lengths 20 and 21 each need the full equals check.
      switch(key.length()) {
         case 16:
            if (key.equals(WS_NAME))
               return COMService.getLocalHostName();
            break;

         case 19:
            if (key.equals(LOG_MEMORY))
               return toStr(COMService.isMemoryLoggingEnabled());
            break;

         case 20:
            if (key.equals(NTAUTH_HOST))
               return COMService.getNTAuthHost();
            else if (key.equals(NATIVE_MODE))
               return toStr(COMService.isNativeModeEnabled());
            break;

         case 21:
            if (key.equals(COINIT_VALUE)) {
               // 2 = apartment threaded, 0 = multithreaded
               if (COMService.isApartmentThreaded())
               {
                  return toStr(2);
               }
               else
               {
                  return toStr(0);
               }
            }
            break;

         case 23:
            if (key.equals(PREFETCH_ENUMS))
               return toStr(COMService.isPrefetchEnums());
      }
      return null;
   }

   private static String toStr(int n) { return String.valueOf(n); }

   /**
    * Returns null rather than "false", so callers see a disabled flag as an unset property.
    */
   private static String toStr(boolean b) { return (b ? "true" : null); }


}
