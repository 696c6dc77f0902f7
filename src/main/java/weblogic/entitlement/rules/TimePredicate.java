/*
 * Decides whether the current local time of day falls in a daily window. init parses start and end
 * times into seconds since midnight and stores them. evaluate may replace either bound for one
 * call with strings read from the context under the names start and end. Both paths use parse to
 * turn h[:m[:s]] text into seconds, and the argument description is built once into a static field
 * shared by all instances.
 */
package weblogic.entitlement.rules;

import java.util.Calendar;
import java.util.StringTokenizer;

import weblogic.entitlement.expression.AdjudicationException;
import weblogic.entitlement.expression.Context;
import weblogic.entitlement.predicate.DefaultPredicateArgument;
import weblogic.entitlement.predicate.DefaultPredicateDescription;
import weblogic.entitlement.predicate.IllegalPredicateArgumentException;
import weblogic.entitlement.predicate.Predicate;
import weblogic.entitlement.predicate.PredicateArgument;
import weblogic.entitlement.predicate.PredicateDescription;

/**
 * Predicate that checks whether the current time falls within two values
 * that are passed in as arguments.
 */
public final class TimePredicate implements Predicate {

    public final static String START_TIME = "start";
    public final static String END_TIME = "end";

    private final static String START_TIME_DESC = "The start time of the period in the format: " +
        "<hours>[:<minutes>[:<seconds>]]";
    private final static String END_TIME_DESC = "The end time of the period in the format: " +
        "<hours>[:<minutes>[:<seconds>]]";
    private final static String DESCRIPTION = "Apply a time restriction from 'start' time to 'end' time";

    private static PredicateDescription description;

    /**
     * Window bounds in seconds since midnight, from 0 to 86399; both start at 0.
     */
    private int mStartSec = 0;
    private int mEndSec = 0;

    static Class timePredicateClass;

    public TimePredicate() {
    }

    static Class classForName(String cname) {
        try { return Class.forName(cname); }
        catch( ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage()); }
    }

    /**
     * See: {@link Predicate#evaluate(Context)}
     */
     public boolean evaluate(Context ctx) throws AdjudicationException {
        // The locals start from the bounds set by init, so context values override them only for
        // this call and never change the stored fields.
        int startSec = mStartSec;
        int endSec = mEndSec;
        String start, end;

        if (ctx != null) {
            start = (String) ctx.getValue(START_TIME);
            end = (String) ctx.getValue(END_TIME);
            try {
                if (start != null || end != null) {
                    if (start != null) startSec = parse(start);
                    if (end != null) endSec = parse(end);
                }
            } catch (Exception e) {
                // Any parse failure, including a NumberFormatException from a non-numeric part, is
                // reported as an AdjudicationException carrying its message.
                throw new AdjudicationException(e.getMessage());
            }
        }

        // Calendar.getInstance uses the default time zone and locale, so the window is checked
        // against the local clock of the JVM.
        Calendar calendar = Calendar.getInstance();
        int currSec = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 +
                      calendar.get(Calendar.SECOND);

        // The window includes start and excludes end: with start 9:30 (34200) and end 17 (61200),
        // 12:00:00 gives 43200 and true, while 17:00:00 gives false. When start is not below end,
        // as with both at 0, no time matches.
        return ((currSec >= startSec) && (currSec < endSec));
    }

    /**
     * See: {@link Predicate#getDescription()}
     */
     public PredicateDescription getDescription() {
         if (description == null) {
             try {
                 PredicateArgument[] pargs = new PredicateArgument[]{
                     new DefaultPredicateArgument(START_TIME, "java.lang.String", START_TIME_DESC, false, "0:0:0"),
                     new DefaultPredicateArgument(END_TIME, "java.lang.String", END_TIME_DESC, false, "0:0:0")
                 };
                 // The class is looked up once and kept in timePredicateClass; a lookup failure
                 // there raises NoClassDefFoundError, which the catch below does not handle.
                 description = new DefaultPredicateDescription((timePredicateClass != null ? timePredicateClass :
                        (timePredicateClass = classForName( "weblogic.entitlement.rules.TimePredicate"))).getName(),
                                                               DESCRIPTION, pargs);
              } catch (ClassNotFoundException cnfe) {}
          }
          return description;
      }

    /**
     * See: {@link Predicate#init(String[])}
     */
    public void init(String[] args) throws IllegalPredicateArgumentException {

        if (args == null || args.length == 0) return;    // All arguments are optional

        try {
            // With one argument only the start is set; the end keeps its earlier value, 0 on a
            // fresh instance, and no ordering check runs.
            mStartSec = parse(args[0]);
            if (args.length > 1) mEndSec = parse(args[1]);
        } catch (Exception nfe) {
            throw new IllegalPredicateArgumentException("Start and End times are expected in the format: " +
                                                         "<hours>[:<minutes>[:<seconds>]]");
        }
        if (args.length > 2) {
            throw new IllegalPredicateArgumentException("Unexpected third argument, maximum two are expected");
        }
        if ((args.length == 2) && (mStartSec >= mEndSec)) {
            throw new IllegalPredicateArgumentException("Start time must be less than end time");
        }

     }

     private int parse(String time) throws IllegalPredicateArgumentException {

        int seconds = 0;
        int hours = 0;
        int minutes = 0;
        int sec = 0;

        // Empty tokens are skipped, so "9::30" reads as 9 hours 30 minutes and an empty string
        // gives 0; tokens after the third are ignored, and each part is trimmed before parsing.
        StringTokenizer stok = new StringTokenizer(time, ":", false);
        if (stok.hasMoreTokens()) {
            hours = Integer.parseInt(stok.nextToken().trim());
            if (hours < 0 || hours > 23) {
                throw new IllegalPredicateArgumentException("Hours value must be between 0 and 23");
            }
            if (stok.hasMoreTokens()) {
               minutes = Integer.parseInt(stok.nextToken().trim());
               if (minutes < 0 || minutes > 59) {
                   throw new IllegalPredicateArgumentException("Minutes value must be between 0 and 59");
               }
               if (stok.hasMoreTokens()) {
                   sec = Integer.parseInt(stok.nextToken().trim());
                   if (sec < 0 || sec > 59) {
                       throw new IllegalPredicateArgumentException("Seconds value must be between 0 and 59");
                   }
               }

            }
        }

        // For example "17:05:30" gives 17*3600 + 5*60 + 30 = 61530.
        seconds = hours * 3600 + minutes * 60 + sec;

        return seconds;
     }

}
