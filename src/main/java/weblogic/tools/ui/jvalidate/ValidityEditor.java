/*
 * Offers validity as a choice of three tags and maps a chosen tag to its index as an Integer
 * value: "Valid" to 0, "Invalid" to 1, "Partially Valid" to 2.
 */
package weblogic.tools.ui.jvalidate;

import java.beans.PropertyEditorSupport;

public class ValidityEditor extends PropertyEditorSupport {
    String[] validityValues = { "Valid","Invalid","Partially Valid"};

    public String[] getTags() {
        return validityValues;
    }

    /**
     * Matches str exactly and case-sensitively; for "Invalid" the loop stops at x = 1 and sets
     * Integer 1, while any other string leaves found false and throws IllegalArgumentException.
     */
    public void setAsText(String str) throws IllegalArgumentException {
        Integer newVal;
        boolean found = false;
        int x = 0;
        while (x<=2 && !found) {
            if (str.compareTo(validityValues[x]) == 0) {
                found = true;
            } else {
                x++;
            }
        }
        if (!found)
            throw new IllegalArgumentException();
        else {
            newVal = new Integer(x);
            setValue(newVal);
        }

    }
}
