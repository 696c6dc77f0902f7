/*
 * Tests whether one value lies within optional lower and upper bounds. init turns up to three
 * string arguments into the value, minimum and maximum through the argument descriptions that
 * getDescription builds once per instance and caches. evaluate then compares the stored values
 * without reading the context.
 */
package weblogic.entitlement.rules;

import weblogic.entitlement.expression.AdjudicationException;
import weblogic.entitlement.expression.Context;
import weblogic.entitlement.predicate.DefaultPredicateArgument;
import weblogic.entitlement.predicate.DefaultPredicateDescription;
import weblogic.entitlement.predicate.IllegalPredicateArgumentException;
import weblogic.entitlement.predicate.Predicate;
import weblogic.entitlement.predicate.PredicateArgument;
import weblogic.entitlement.predicate.PredicateDescription;

public class RangePredicate implements Predicate {

    public static final String MIN_VALUE = "weblogic.entitlement.rules.RangePredicate.min";
    public static final String MAX_VALUE = "weblogic.entitlement.rules.RangePredicate.max";

    PredicateDescription predDescr = null;
    Comparable value = null;
    Comparable minVal = null;
    Comparable maxVal = null;

    public RangePredicate() {

    }

    /**
     * Both bounds are inclusive and a null bound is not checked, so with only a value given the
     * result is true; the ordering is that of compareTo on the stored objects.
     */
    public boolean evaluate(Context context) throws AdjudicationException {
       return ( ((minVal == null) || (minVal.compareTo( value ) <= 0))
                  && ((maxVal == null) || (maxVal.compareTo( value ) >= 0)) );
    }
    public PredicateDescription getDescription() {
        if ( predDescr == null ) {
           PredicateArgument[] args = new  PredicateArgument[3];

           try {
           args[0] = new DefaultPredicateArgument( "value", "java.lang.String", "value", true, null);
           args[1] = new DefaultPredicateArgument( "min", "java.lang.String", "minimum value", false, null);
           args[2] = new DefaultPredicateArgument( "max", "java.lang.String", "maximum value", false, null);
           } catch ( ClassNotFoundException cnre ) {}
           predDescr = new DefaultPredicateDescription(RangePredicate.class.getName(), "descr", args);

       }
       return predDescr;
   }

    public void init(String[] args) throws IllegalPredicateArgumentException {
        if(args.length==0) throw new IllegalPredicateArgumentException("At least one argument is required");
        // Each string is converted by the matching argument description, index 0 for the value, 1
        // for the minimum and 2 for the maximum; with fewer arguments the bounds keep their
        // earlier values, and arguments past the third are ignored.
        value  = ( Comparable ) getDescription().getArgument(0).stringToValue(args[0]);
        if (args.length > 1) {
            minVal = (Comparable) getDescription().getArgument(1).stringToValue(args[1]);
            if (args.length > 2) maxVal = (Comparable) getDescription().getArgument(2).stringToValue(args[2]);
        }
    }

}
