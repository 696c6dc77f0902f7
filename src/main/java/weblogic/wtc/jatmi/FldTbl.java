package weblogic.wtc.jatmi;

/**
 * A table of FML field definitions: field identifier to name and back, and all the names.
 */
public interface FldTbl {
    /** The name of the field with this identifier, or null when the table has none. */
    String Fldid_to_name(int fieldId);

    /** The identifier of the field with this name, or -1 when the table has none. */
    int name_to_Fldid(String name);

    String[] getFldNames();
}
