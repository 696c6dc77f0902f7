/*
 * Reads a view description file line by line and, for each VIEW ... END block, writes a Java
 * source file named after the view whose class extends TypedView32. main parses each field line
 * into a ViewMember32 and collects the members in a list. At END it hands that list and the open
 * writer to write_view, which emits the member declarations, a constructor and accessors, then
 * calls write_tmpresend and write_tmpostrecv so the generated encode and decode methods walk the
 * fields in the same order. The writer, the field list and the view name are shared loop state
 * that is reset at every VIEW and END, and a malformed field line prints a line-numbered message
 * and ends the run.
 */
package weblogic.wtc.jatmi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;

/**
 * viewj parses Tuxedo view descriptors and outputs corresponding class
 * files.
 * Remember that viewj is strict; almost any unexpected text in the input
 * file will cause viewj to generate a (sometimes cryptic) error.
 */
final public class viewj32
{
    /**
     * Main routine of viewj.  It does all the parsing of input view
     * descriptors, and outputs the correct java classes.
     * @param argv An optional package name followed by the view
     *             description file
     */
    public static void main(String[] argv)
    {
        // writer is non-null only between a VIEW line and its END line, so text copied from '$'
        // lines is written only while a view is being generated.
        BufferedReader reader = null;
        BufferedWriter writer = null;
        File viewfile = null, outviewfile = null;
        String newname = null;
        // workingholder is the single scan cursor for a field line; each parsing step starts where
        // the previous one stopped, so the steps below must stay in order. name_start marks where
        // the current token began.
        int workingholder, name_start, lineSize, lineNumber;
        String tempLine, viewName = null;
        // Holds the ViewMember32 entries of the view being parsed, in file order; that order
        // becomes the field order of the generated class and of its encoded form.
        LinkedList fieldList = new LinkedList();
        ViewMember32 newField;

        // Stays null when only the view file is given, in which case the generated sources get no
        // package statement.
        String packageName = null;

        // Exactly one or two arguments are accepted: a view file, or a package name followed by a
        // view file.
        if ((argv.length < 1) || (argv.length > 2))
        {
            System.out.println("Usage: viewj [package] view");
            return;
        }

        // With one argument it is the view file; with two, the first is the package and the second
        // the file.
        if (argv.length == 1)
            viewfile = new File(argv[0]);
        else {
            packageName = argv[0];
            viewfile = new File(argv[1]);
        }

        // Enable buffering for getting lines from the input description
        // file.
        try
        {
            // The reader is opened once and read to the end; each VIEW block in the file produces
            // its own output file.
            reader = new BufferedReader(new FileReader(viewfile));
        }
        catch (FileNotFoundException fe)
        {
            // argv[argv.length - 1] is the file argument in both argument forms.
            System.out.println("Could not find file " +
                               argv[argv.length - 1]);
            return;
        }

        // Get lines until the end of the description file is reached.
        newname = new String(viewfile.getName() + ".java");
        // Default output name taken from the input file name; a VIEW line replaces it with the
        // view's name, and it is used in the message printed when writing a view fails.
        outviewfile = new File(newname);
        // Counted before blank and '#' lines are skipped, so error messages give the physical line
        // number in the file.
        lineNumber = 0;

        // Each pass handles one line; the loop ends only through a return, at end of file, on a
        // read error or on a parse error.
        while(true)
        {
            try
            {
                // Trim is used instead of parsing out tabs & spaces for
                // flexibility.
                tempLine = reader.readLine();

                // End of file.
                if (tempLine == null) {
                    // End of input ends the program; the writer is closed only by an END line.
                    return;
                }
                // Trimming removes leading and trailing spaces and tabs, so keywords are matched
                // from the first printable character and lineSize counts only the trimmed text.
                tempLine = tempLine.trim();
                lineSize = tempLine.length();
                lineNumber++;
            }
            catch (IOException ioe)
            {
                // A read failure prints the exception and stops, as end of file does.
                System.out.println("Finished! " + ioe);
                return;
            }

            // Empty lines and lines starting with a pound are ignored.
            try
            {
                // Blank lines and lines starting with '#' produce no output.
                if ((lineSize == 0) || (tempLine.startsWith("#")))
                    continue;

                // A line starting with '$' is copied, minus the '$', as a // comment into the
                // current output file; outside a view it is dropped because no writer is open.
                if (tempLine.startsWith("$"))
                {
                    // writer is null before the first VIEW and after each END.
                    if (writer != null)
                    {
                        writer.write("//" + tempLine.substring(1));
                        writer.newLine();
                    }
                    continue;
                }

                // A VIEW line inside an open view is not a new view
                if (tempLine.startsWith("VIEW") && lineSize > 4 &&
                    Character.isWhitespace(tempLine.charAt(4)) &&
                    viewName == null)
                {
                    // Get the view name
                    for (workingholder = 5; workingholder < lineSize;
                        workingholder++) {
                        if (!(Character.isWhitespace(tempLine.charAt(
                                                         workingholder))))
                            break;
                    }

                    // A VIEW keyword followed only by whitespace reaches this check; the message
                    // is printed and processing of the line goes on.
                    if (workingholder >= lineSize)
                        // Name of view wasn't specified
                        write_error(lineNumber,
                                    "New view does not have a name");

                    // The view name is everything after the keyword and the whitespace that
                    // follows it, so "VIEW  myview" gives "myview" and output goes to myview.java
                    // in the working directory.
                    viewName = tempLine.substring(workingholder);
                    newname = new String(viewName + ".java");
                    outviewfile = new File(newname);
                    try
                    {
                        // FileWriter creates the file or replaces an existing file of the same
                        // name.
                        writer = new BufferedWriter(
                            new FileWriter(outviewfile));
                    }
                    catch (FileNotFoundException fe)
                    {
                        System.out.println("Could not create file " +
                                           newname + ". " + fe);
                        return;
                    }
                    catch (IOException e) {
                        System.out.println("Error creating file " +
                                           newname + ". " + e);
                        return;
                    }

                    // Starts an empty member list for the new view so members of an earlier view
                    // are not carried over.
                    fieldList = new LinkedList();

                    // The package line comes first and is followed by a blank line.
                    if (packageName != null)
                    {
                        writer.write("package " + packageName + ";");
                        writer.newLine();
                        writer.newLine();
                    }

                    // Header of the generated source; the class body is closed later by
                    // write_view.
                    writer.write("import java.io.*;");
                    writer.newLine();
                    writer.write("import java.lang.*;");
                    writer.newLine();
                    writer.write("import weblogic.wtc.jatmi.*;");
                    writer.newLine();
                    writer.write("import weblogic.wtc.jatmi.Utilities;");
                    writer.newLine();
                    // The generated class is named exactly as the view, so the view name must be a
                    // legal Java identifier for the output to compile.
                    writer.write("public class ");
                    writer.write(viewName);
                    writer.write(
                        " extends TypedView32 implements Serializable {");
                    writer.newLine();
                    continue;
                }

                // "END" matches only as a whole word: the trimmed line is exactly "END" or "END"
                // followed by whitespace, so a field named, for instance, ENDX is not taken for
                // the end of the view.
                if (tempLine.startsWith("END") &&
                    ((lineSize == 3) ||
                     (Character.isWhitespace(tempLine.charAt(3)))))
                {
                    // write_view writes the declarations, constructor, accessors and codec methods
                    // plus the closing brace; on false nothing more is written and the run stops.
                    if (!write_view(fieldList, writer, viewName)) {
                        System.out.println("Error writing view file " +
                                           newname);
                        return;
                    }
                    // Clearing viewName lets the next VIEW line start a new view, since a VIEW
                    // line is recognised only when viewName is null.
                    viewName = null;
                    fieldList = new LinkedList();
                    // Closing flushes the buffered writer; nulling it makes later '$' lines
                    // outside a view be dropped.
                    writer.close();
                    writer = null;
                    continue;
                }

                // OK, we have an actual view field now

                // Get the field type
                if (tempLine.startsWith(INT_NAME) &&
                    isTokenEnd(tempLine, 3)) {
                    // Each keyword must be followed by whitespace or the end of the line, tested
                    // through isTokenEnd, so "integer" does not match "int". workingholder is set
                    // to the keyword's length, so scanning resumes right after it; for "short
                    // count ..." it starts at 5.
                    newField = new ViewMember32(viewj32.INT);
                    workingholder = 3;
                }
                else if (tempLine.startsWith(SHORT_NAME) &&
                         isTokenEnd(tempLine, 5)) {
                    newField = new ViewMember32(viewj32.SHORT);
                    workingholder = 5;
                }
                else if (tempLine.startsWith(LONG_NAME) &&
                         isTokenEnd(tempLine, 4)) {
                    // A "long" field is stored as LONG, and the generators map it to a Java int.
                    newField = new ViewMember32(viewj32.LONG);
                    workingholder = 4;
                }
                else if (tempLine.startsWith(CHAR_NAME) &&
                         isTokenEnd(tempLine, 4)) {
                    newField = new ViewMember32(viewj32.CHAR);
                    workingholder = 4;
                }
                else if (tempLine.startsWith(FLOAT_NAME) &&
                         isTokenEnd(tempLine, 5)) {
                    newField = new ViewMember32(viewj32.FLOAT);
                    workingholder = 5;
                }
                else if (tempLine.startsWith(DOUBLE_NAME) &&
                         isTokenEnd(tempLine, 6)) {
                    newField = new ViewMember32(viewj32.DOUBLE);
                    workingholder = 6;
                }
                else if (tempLine.startsWith(STRING_NAME) &&
                         isTokenEnd(tempLine, 6)) {
                    newField = new ViewMember32(viewj32.STRING);
                    workingholder = 6;
                }
                else if (tempLine.startsWith(CARRAY_NAME) &&
                         isTokenEnd(tempLine, 6)) {
                    newField = new ViewMember32(viewj32.CARRAY);
                    workingholder = 6;
                }
                else if (tempLine.startsWith(DEC_T_NAME) &&
                         isTokenEnd(tempLine, 5)) {
                    // dec_t is recognised here, but write_view has no case for DEC_T, so a view
                    // holding one fails when END is reached.
                    newField = new ViewMember32(viewj32.DEC_T);
                    workingholder = 5;
                }
                else if (tempLine.startsWith(FML_VIEW_EXT) &&
                         isTokenEnd(tempLine, 1)) {
                    // A type column of a lone '-' is reported and ends the run.
                    write_error(lineNumber,
                                "FML view mapping is not yet supported," +
                                " but view type is -");
                    return;
                }
                else {
                    // Any other leading word ends the run.
                    write_error(lineNumber, "Found unknown type");
                    return;
                }

                // Skip to the view name
                for (; workingholder < lineSize; workingholder++)
                    if (!(Character.isWhitespace(tempLine.charAt(
                                                     workingholder))))
                        break;
                // Each "find the next item" step fails when the line runs out first, so every
                // column up to the null value is required.
                if (workingholder >= lineSize) {
                    write_error(lineNumber, "Badly formed view description");
                    return;
                }

                // Get the field c name, up to the first delimiter
                name_start = workingholder++;
                // The first character of the token is already known not to be whitespace, so the
                // scan starts one past it and stops at the next whitespace.
                for (; workingholder < lineSize; workingholder++)
                    if (Character.isWhitespace(tempLine.charAt(
                                                   workingholder)))
                        break;
                // The C name is the second column and becomes the base name of the generated
                // member and accessors, for example "name" gives name, getname and setname.
                newField.cname = tempLine.substring(name_start,
                                                    workingholder);
                // Find the next item
                for (; workingholder < lineSize; workingholder++)
                    if (!(Character.isWhitespace(tempLine.charAt(
                                                     workingholder))))
                        break;
                // A line ending after the C name lacks the FML name and the later columns.
                if (workingholder >= lineSize) {
                    write_error(lineNumber, "Badly formed view description");
                    return;
                }

                // Get the name of the fml field, up to the first
                // delimiter, again
                name_start = workingholder++;
                for (; workingholder < lineSize; workingholder++)
                    if (Character.isWhitespace(tempLine.charAt(
                                                   workingholder)))
                        break;
                // The third column is stored as the FML field name; the code shown here only
                // parses it.
                newField.fbname = tempLine.substring(name_start,
                                                     workingholder);

                // And again, find the next interesting item
                for (; workingholder < lineSize; workingholder++)
                    if (!(Character.isWhitespace(tempLine.charAt(
                                                     workingholder))))
                        break;

                // Reaching the end here means the count column is missing.
                if (workingholder >= lineSize) {
                    write_error(lineNumber, "Badly formed view description");
                    return;
                }

                // Get the count field
                name_start = workingholder++;
                // The count token must be digits; the loop checks each character after the first
                // and stops at whitespace.
                for (; workingholder < lineSize; workingholder++) {
                    if (Character.isWhitespace(
                            tempLine.charAt(workingholder)))
                        break;

                    // Handle extraction of count - should only be digits
                    if (!(Character.isDigit(tempLine.charAt(workingholder)))) {
                        // A non-digit inside the count ends the run before Integer.parseInt is
                        // reached.
                        write_error(lineNumber, "Invalid count field" +
                                    " - not digits");
                        return;
                    }
                }
                // Integer.parseInt converts the digits; a value too large for an int makes it
                // throw NumberFormatException, which is not caught in this method. A count above 1
                // makes the member an array of that many elements.
                newField.count = Integer.parseInt(
                    tempLine.substring(name_start, workingholder));

                // Get the flags field
                for (; workingholder < lineSize; workingholder++)
                    if (!(Character.isWhitespace(tempLine.charAt(
                                                     workingholder))))
                        break;
                // Reaching the end here means the flags column is missing; a flags column of "-"
                // still counts as present.
                if (workingholder >= lineSize) {
                    write_error(lineNumber, "Badly formed view description");
                    return;
                }

                // Unlike the other tokens the cursor is not advanced first, so every flag
                // character, including the first, goes through the check below.
                name_start = workingholder;
                for (; workingholder < lineSize; workingholder++) {
                    if (Character.isWhitespace(
                            tempLine.charAt(workingholder)))
                        break;
                    // Should only get valid strings here
                    if (!(tempLine.charAt(workingholder) == '-')) {
                        // Flag 'C' adds an int C_ member written and read ahead of the field's
                        // values.
                        if (tempLine.charAt(workingholder) == 'C')
                            // The field has a count element
                            newField.hasCount = true;
                        else if (tempLine.charAt(workingholder) == 'L') {
                            // This is a special case:  a length field is
                            // *only* valid for a string or a carray
                            if ((newField.type == viewj32.STRING) ||
                                (newField.type == viewj32.CARRAY))
                                newField.hasLength = true;
                            else {
                                // Flag 'L' is accepted only for STRING and CARRAY, which then get
                                // L_ length members.
                                write_error(lineNumber, "Only STRING and" +
                                            " CARRAY should have a length" +
                                            " field");
                                return;
                            }
                        } else if ((tempLine.charAt(workingholder) == 'F') ||
                                   (tempLine.charAt(workingholder) == 'N') ||
                                   (tempLine.charAt(workingholder) == 'P') ||
                                   (tempLine.charAt(workingholder) == 'S') ||
                                   (tempLine.charAt(workingholder) == ','))
                            ;
                        else {
                            // F, N, P, S and comma are accepted with no effect, and '-' is
                            // skipped; any other character ends the run, so "C,L" sets both flags
                            // while "CX" fails.
                            write_error(lineNumber, "Invalid flag value: " +
                                        tempLine.charAt(workingholder));
                            return;
                        }
                    }
                }

                // Look for the size value
                for (; workingholder < lineSize; workingholder++)
                    if (!(Character.isWhitespace(tempLine.charAt(
                                                     workingholder))))
                        break;
                // Reaching the end here means the size column is missing.
                if (workingholder >= lineSize)
                {
                    write_error(lineNumber, "Badly formed view description");
                    return;
                }

                // The size token may hold digits, ',' and '-'. When it starts with '-' the size is
                // not parsed and ViewMember32 keeps its own value; otherwise parseInt converts it,
                // and it is used only to allocate CARRAY buffers.
                name_start = workingholder++;
                for (; workingholder < lineSize; workingholder++) {
                    if (Character.isWhitespace(
                            tempLine.charAt(workingholder)))
                        break;
                    // Should only get digits in its specification
                    if (!((Character.isDigit(tempLine.charAt(workingholder)))
                          || (tempLine.charAt(workingholder) == ',') ||
                          (tempLine.charAt(workingholder) == '-'))) {
                        // Any other character in the size column ends the run.
                        write_error(lineNumber, "Invalid size field" +
                                    " - not digits");
                        return;
                    }
                }

                // A '-' means there is no size field
                if (tempLine.charAt(name_start) != '-')
                    newField.size = Integer.parseInt(
                        tempLine.substring(name_start, workingholder));

                // And search for the null value field
                for (; workingholder < lineSize; workingholder++)
                    if (!(Character.isWhitespace(tempLine.charAt(
                                                     workingholder))))
                        break;
                // The null value is the last required column; a line without it is rejected even
                // though nothing here reads it back.
                if (workingholder >= lineSize) {
                    write_error(lineNumber, "Badly formed view description");
                    return;
                }
                // The null value is the rest of the line, spaces included, so a quoted value with
                // blanks is kept whole.
                newField.nullValue =
                    tempLine.substring(workingholder);
                // Only a fully parsed line reaches here. For example "string name NAME 3 CL 20 -"
                // yields a STRING member named name with count 3, both flags set, size 20 and null
                // value "-".
                fieldList.add(newField);
            }
            catch (IOException e) {
                // A write failure while handling a line is printed and the loop goes on with the
                // next line.
                System.out.println("Unable to write output file " + e);
            }
        }
    }

    /**
     * Just sends an error message to the console.
     * @param line The line number in the view description file.
     * @param msg Message to send to the console.
     */
    private static void write_error(int line, String msg)
    {
        // Messages read "Error at line N. msg.", with N counting every physical line read so far.
        System.out.println("Error at line " + line + ". " + msg + ".");
    }

    // True when index is past the end of line or holds whitespace.
    private static boolean isTokenEnd(String line, int index)
    {
        // Treating the end of the line as a token end lets a keyword stand alone, as in "int"; the
        // following column scan then reports the line as badly formed.
        return index >= line.length() ||
               Character.isWhitespace(line.charAt(index));
    }

    /**
     * Write the method which receives the view.
     */
    private static void write_tmpostrecv(LinkedList fl, BufferedWriter bw,
                                         String viewName) throws IOException
    {
        // Generates _tmpostrecv, which reads the fields back from a DataInputStream in list order.
        // Per field it reads the L_ lengths, then the C_ count, then the values, matching the
        // order write_tmpresend writes them, so changing one without the other breaks decoding.
        try {
            // OK, wait, we're actually down here?  Well, this is easy; first
            // get the dimension of the field list.
            bw.write("  public void _tmpostrecv(DataInputStream decoder," +
                     " int recv_size)\n");
            bw.write("    throws TPException, IOException {\n");
            // The list is copied into an array so the fields can be walked by index.
            ViewMember32[] fields = (ViewMember32[])fl.toArray(
                new ViewMember32[0]);
            int numfields = fields.length;

            // One loop variable is declared in the generated method and reused by every array
            // loop.
            bw.write("    int lcv;\n");

            // And loop over the members until done.
            for (int curr = 0; curr < numfields; curr++)
            {
                ViewMember32 field = fields[curr];

                // Length values are read first, one int per element for array fields or a single
                // int otherwise.
                if (field.hasLength) {
                    if (field.count > 1) {
                        bw.write("    for (lcv = 0; lcv < " +
                                 field.count + "; lcv++) {\n");
                        bw.write("      L_" + field.cname + "[lcv] = " +
                                 "decoder.readInt();\n");
                        bw.write("    }\n");
                    }
                    else
                        bw.write("    L_" + field.cname + " = " +
                                 "decoder.readInt();\n");
                }
                // The count, when present, is a single int read after the lengths.
                if (field.hasCount)
                    bw.write("    C_" + field.cname + " = " +
                             " decoder.readInt();\n");

                // Fields may be arrays or not
                switch (field.type) {
                    // Shorts travel as 4-byte ints and are narrowed with a cast when read back,
                    // matching writeInt in _tmpresend.
                    case viewj32.SHORT:
                        if (field.count > 1) {
                            bw.write("    for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("      " + field.cname +
                                     "[lcv] = (short)decoder.readInt();\n");
                            bw.write("    }\n");
                        }
                        else
                            bw.write("    " + field.cname +
                                     " = (short)decoder.readInt();\n");
                        break;
                    // LONG has no statements of its own and falls through to INT, so a long field
                    // is read with readInt.
                    case viewj32.LONG:
                        // Both are read as plain ints
                    case viewj32.INT:
                        if (field.count > 1) {
                            bw.write("    for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("      " + field.cname +
                                     "[lcv] = decoder.readInt();\n");
                            bw.write("    }\n");
                        }
                        else
                            bw.write("    " + field.cname +
                                     " = decoder.readInt();\n");
                        break;
                    // Chars also travel as ints and are narrowed back on read.
                    case viewj32.CHAR:
                        if (field.count > 1) {
                            bw.write("    for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("      " + field.cname +
                                     "[lcv] = (char)decoder.readInt();\n");
                            bw.write("    }\n");
                        }
                        else
                            bw.write("    " + field.cname +
                                     " = (char)decoder.readInt();\n");
                        break;
                    // Floats and doubles use their native DataInputStream readers.
                    case viewj32.FLOAT:
                        if (field.count > 1) {
                            bw.write("    for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("      " + field.cname +
                                     "[lcv] = decoder.readFloat();\n");
                            bw.write("    }\n");
                        }
                        else
                            bw.write("    " + field.cname +
                                     " = decoder.readFloat();\n");
                        break;
                    case viewj32.DOUBLE:
                        if (field.count > 1) {
                            bw.write("    for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("      " + field.cname +
                                     "[lcv] = decoder.readDouble();\n");
                            bw.write("    }\n");
                        }
                        else
                            bw.write("    " + field.cname +
                                     " = decoder.readDouble();\n");
                        break;
                    // Strings are decoded with Utilities.xdr_decode_string, passing null as the
                    // second argument.
                    case viewj32.STRING:
                        if (field.count > 1) {
                            bw.write("    for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("      " + field.cname +
                                     "[lcv] = " +
                                     "Utilities.xdr_decode_string(decoder");
                            bw.write(", null);\n");
                            bw.write("    }\n");
                        }
                        else {
                            bw.write("    " + field.cname +
                                     " = Utilities.xdr_decode_string(" +
                                     "decoder");
                            bw.write(", null);\n");
                        }
                        break;
                    // Character arrays are decoded with Utilities.xdr_decode_bstring, one call per
                    // element for array fields.
                    case viewj32.CARRAY:
                        if (field.count > 1) {
                            bw.write("    for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("      " + field.cname +
                                     "[lcv] = " +
                                     "Utilities.xdr_decode_bstring(");
                            bw.write("decoder);\n");
                            bw.write("    }\n");
                        }
                        else {
                            bw.write("    " + field.cname +
                                     " = " +
                                     "Utilities.xdr_decode_bstring(decoder);\n");
                        }
                        break;
                }
            }

            // A DEC_T member would match no case and add no read statements.
            bw.write("    return;\n");
            bw.write("  }\n");
        }
        catch (IOException e) {
            // The failure is printed and rethrown so write_view also ends in its catch and returns
            // false.
            System.out.println("Error writing view file: " + e);
            throw e;
        }
    }

    /**
     * Generates _tmpresend, which writes each field to a DataOutputStream as L_ lengths, then the
     * C_ count, then the values, the order that _tmpostrecv reads. The generated body wraps all
     * writes in a try whose catch prints the IOException and returns normally.
     */
    private static void write_tmpresend(LinkedList fl, BufferedWriter bw,
                                        String viewName)
        throws IOException
    {
        try {
            // OK, wait, we're actually down here?  Well, this is easy; first
            // get the dimension of the field list.
            bw.write("  public void _tmpresend(DataOutputStream encoder)");
            bw.newLine();
            bw.write("    throws TPException, IOException {\n");

            ViewMember32[] fields = (ViewMember32[])fl.toArray(
                new ViewMember32[0]);

            int numfields = fields.length;
            bw.write("    int lcv;\n");
            // The generated try covers every field's write statements and is closed after the
            // loop.
            bw.write("    try {\n");

            // And loop over the members until done.
            for (int curr = 0; curr < numfields; curr++)
            {
                ViewMember32 field = fields[curr];

                // One int per length element for array fields, or a single int otherwise.
                if (field.hasLength) {
                    if (field.count > 1) {
                        bw.write("      for (lcv = 0; lcv < " +
                                 field.count + "; lcv++) {\n");
                        bw.write("        encoder.writeInt(" +
                                 "L_" + field.cname + "[lcv]);\n");
                        bw.write("      }\n");
                    }
                    else
                        bw.write("      encoder.writeInt(" +
                                 "L_" + field.cname + ");\n");
                }

                // The count is written as one int after the lengths.
                if (field.hasCount)
                    bw.write("      encoder.writeInt(C_" + field.cname +
                             ");\n");

                switch (field.type) {
                    // Shorts are widened to int by writeInt, so each takes four bytes, as
                    // _tmpostrecv expects.
                    case viewj32.SHORT:
                        if (field.count > 1) {
                            bw.write("      for (lcv = 0; lcv < " + field.count +
                                     "; lcv++) {\n");
                            bw.write("        encoder.writeInt(" + field.cname +
                                     "[lcv]);\n");
                            bw.write("      }");
                        }
                        else
                            bw.write("      encoder.writeInt(" + field.cname +
                                     ");\n");
                        break;
                    // LONG falls through to INT and is written with writeInt, since the generated
                    // member is an int.
                    case viewj32.LONG:
                        // Both are written as plain ints
                    case viewj32.INT:
                        if (field.count > 1) {
                            bw.write("      for (lcv = 0; lcv < " + field.count +
                                     "; lcv++) {\n");
                            bw.write("        encoder.writeInt(" + field.cname +
                                     "[lcv]);\n");
                            bw.write("      }\n");
                        }
                        else
                            bw.write("      encoder.writeInt(" + field.cname +
                                     ");\n");
                        break;
                    // Chars are cast to int explicitly and so are written as 4-byte values.
                    case viewj32.CHAR:
                        if (field.count > 1) {
                            bw.write("      for (lcv = 0; lcv < " + field.count +
                                     "; lcv++) {\n");
                            bw.write("        encoder.writeInt((int)" +
                                     field.cname + "[lcv]);\n");
                            bw.write("      }\n");
                        }
                        else
                            bw.write("      encoder.writeInt((int)" +
                                     field.cname + ");\n");
                        break;
                    // Floats and doubles use writeFloat and writeDouble, matching readFloat and
                    // readDouble on decode.
                    case viewj32.FLOAT:
                        if (field.count > 1) {
                            bw.write("      for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("        encoder.writeFloat(" +
                                     field.cname + "[lcv]);\n");
                            bw.write("      }\n");
                        }
                        else {
                            bw.write("      encoder.writeFloat(" +
                                     field.cname + ");\n");
                        }
                        break;
                    case viewj32.DOUBLE:
                        if (field.count > 1) {
                            bw.write("      for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("        encoder.writeDouble(" +
                                     field.cname + "[lcv]);\n");
                            bw.write("      }");
                        }
                        else
                            bw.write("      encoder.writeDouble(" +
                                     field.cname + ");\n");
                        break;
                    // Strings go through Utilities.xdr_encode_string, element by element for
                    // arrays.
                    case viewj32.STRING:
                        if (field.count > 1) {
                            bw.write("      for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("        Utilities." +
                                     "xdr_encode_string(encoder," +
                                     field.cname + "[lcv]);\n");
                            bw.write("      }\n");
                        }
                        else {
                            bw.write("      Utilities.xdr_encode_string" +
                                     "(encoder," + field.cname + ");\n");
                        }
                        break;
                    // Character arrays go through Utilities.xdr_encode_bstring, element by element
                    // for arrays.
                    case viewj32.CARRAY:
                        if (field.count > 1) {
                            bw.write("      for (lcv = 0; lcv < " +
                                     field.count + "; lcv++) {\n");
                            bw.write("        Utilities." +
                                     "xdr_encode_bstring(encoder," +
                                     field.cname + "[lcv]);\n");
                            bw.write("      }\n");
                        }
                        else {
                            bw.write("      Utilities." +
                                     "xdr_encode_bstring(encoder," +
                                     field.cname + ");\n");
                        }
                        break;
                }
            }
            // Closes the generated try and adds a catch that prints encoding errors instead of
            // passing them to the caller.
            bw.write("    }\n    catch (IOException ie) {\n");
            bw.write("      System.out.println(\"Error encoding" +
                     " view buffer: \" + ie);\n");
            bw.write("    }\n");
            bw.write("    return;\n");
            bw.write("  }\n");
        }
        catch (IOException e) {
            // Printed and rethrown so write_view's catch makes it return false.
            System.out.println("Error writing view file: " + e);
            throw e;
        }
    }

    // Writes the actual java class out
    private static boolean write_view(LinkedList fl, BufferedWriter bw,
                                      String viewName) {
        int curr;
        ViewMember32 field;
        ViewMember32[] fields;

        // Generates the body of the view class in four passes over the same member list: private
        // member declarations, a constructor, accessors for each member, then _tmpresend and
        // _tmpostrecv and the closing brace. It returns false on a write failure or on a member
        // type with no case, and true once the whole class has been written.
        try {
            // Declare the private fields of the view.
            bw.newLine();
            // The list is copied into an array once and reused by every pass below.
            fields = (ViewMember32[])fl.toArray(
                new ViewMember32[0]);
            int numfields = fields.length;
            for (curr = 0; curr < numfields; curr++) {
                field = fields[curr];
                // Fields may be arrays or not
                switch (field.type) {
                    // A C_ count member is declared only when the 'C' flag was set; a member with
                    // a count above 1 becomes an array initialised to null and allocated in the
                    // constructor.
                    case viewj32.SHORT:
                        if (field.hasCount) {
                            bw.write("  private int C_" + field.cname +
                                     " = 0;\n");
                        }
                        if (field.count > 1)
                            bw.write("  private short[] " + field.cname +
                                     " = null;\n");
                        else
                            bw.write("  private short " + field.cname +
                                     " = 0;\n");
                        break;
                    // LONG members are declared as Java int, matching readInt and writeInt in the
                    // codec methods.
                    case viewj32.LONG:
                        if (field.hasCount)
                            bw.write("  private int C_" + field.cname +
                                     " = 0;\n");
                        if (field.count > 1)
                            bw.write("  private int[] " + field.cname +
                                     " = null;\n");
                        else
                            bw.write("  private int " + field.cname +
                                     " = 0;\n");
                        break;
                    // A single char member starts as a space rather than the zero character.
                    case viewj32.CHAR:
                        if (field.hasCount)
                            bw.write("  private int C_" + field.cname +
                                     " = 0;\n");
                        if (field.count > 1)
                            bw.write("  private char[] " + field.cname +
                                     " = null;\n");
                        else
                            bw.write("  private char " + field.cname +
                                     " = ' ';\n");
                        break;
                    case viewj32.FLOAT:
                        if (field.hasCount)
                            bw.write("  private int C_" + field.cname +
                                     " = 0;\n");
                        if (field.count > 1)
                            bw.write("  private float[] " + field.cname +
                                     " = null;\n");
                        else
                            bw.write("  private float " + field.cname +
                                     " = 0;\n");
                        break;
                    case viewj32.DOUBLE:
                        if (field.hasCount)
                            bw.write("  private int C_" + field.cname +
                                     " = 0;\n");
                        if (field.count > 1)
                            bw.write("  private double[] " + field.cname +
                                     " = null;\n");
                        else
                            bw.write("  private double " + field.cname +
                                     " = 0.0;\n");
                        break;
                    // STRING and CARRAY are the only types whose L_ length members are declared;
                    // an array field gets an int array of lengths, one per element.
                    case viewj32.STRING:
                        if (field.hasLength) {
                            if (field.count > 1)
                                bw.write("  private int[] L_" + field.cname +
                                         " = null;\n");
                            else
                                bw.write("  private int L_" + field.cname +
                                         " = 0;\n");
                        }
                        if (field.hasCount)
                            bw.write("  private int C_" + field.cname +
                                     " = 0;\n");
                        if (field.count > 1)
                            bw.write("  private String[] " + field.cname +
                                     " = null;\n");
                        else
                            bw.write("  private String " + field.cname +
                                     " = null;\n");
                        break;
                    // A CARRAY member is a byte array; with a count above 1 it becomes an array of
                    // byte arrays.
                    case viewj32.CARRAY:
                        if (field.hasLength) {
                            if (field.count > 1)
                                bw.write("  private int[] L_" + field.cname +
                                         " = null;\n");
                            else
                                bw.write("  private int L_" + field.cname +
                                         " = 0;\n");
                        }
                        if (field.hasCount)
                            bw.write("  private int C_" + field.cname +
                                     " = 0;\n");
                        if (field.count > 1)
                            bw.write("  private byte[][] " + field.cname +
                                     " = null;\n");
                        else
                            bw.write("  private byte[] " + field.cname +
                                     " = null;\n");
                        break;
                    case viewj32.INT:
                        if (field.hasCount)
                            bw.write("  private int C_" + field.cname +
                                     " = 0;\n");
                        if (field.count > 1)
                            bw.write("  private int[] " + field.cname +
                                     " = null;\n");
                        else
                            bw.write("  private int " + field.cname +
                                     " = 0;\n");
                        break;
                    // Any other type, DEC_T included, stops generation and returns false, so main
                    // reports the error and ends.
                    default:
                        return false;
                }
            }

            // And write out the constructor/initializer.
            bw.write("\n  public ");
            // The generated no-argument constructor passes the view name to the superclass
            // constructor.
            bw.write(viewName + "() {" + "\n");
            bw.write("    super(\"" + viewName + "\");\n");
            for (curr = 0; curr < numfields; curr++) {
                field = fields[curr];
                // Array lengths get int arrays sized by the count, so "string name NAME 3 CL 20 -"
                // produces L_name = new int[3].
                if (field.hasLength && field.count > 1)
                    bw.write("    this.L_" + field.cname + " = new int[" +
                             field.count + "];\n");
                // Only array members are allocated here; single non-CARRAY members keep their
                // field initialisers.
                switch (field.type) {
                    case viewj32.SHORT:
                        if (field.count > 1)
                            bw.write("    this." + field.cname +
                                     " = new short[" + field.count + "];\n");
                        break;
                    case viewj32.LONG:
                        if (field.count > 1)
                            bw.write("    this." + field.cname +
                                     " = new int[" + field.count + "];\n");
                        break;
                    case viewj32.CHAR:
                        if (field.count > 1)
                            bw.write("    this." + field.cname +
                                     " = new char[" + field.count + "];\n");
                        break;
                    case viewj32.FLOAT:
                        if (field.count > 1)
                            bw.write("    this." + field.cname +
                                     " = new float[" + field.count + "];\n");
                        break;
                    case viewj32.DOUBLE:
                        if (field.count > 1)
                            bw.write("    this." + field.cname +
                                     " = new double[" + field.count + "];\n");
                        break;
                    case viewj32.STRING:
                        if (field.count > 1)
                            bw.write("    this." + field.cname +
                                     " = new String[" + field.count + "];\n");
                        break;
                    // CARRAY buffers are the only ones sized by the size column: count 2 and size
                    // 10 give new byte[2][10], and count 1 with size 10 gives new byte[10].
                    case viewj32.CARRAY:
                        if (field.count > 1)
                            bw.write("    this." + field.cname +
                                     " = new byte[" + field.count + "][" +
                                     field.size + "];\n");
                        else
                            bw.write("    this." + field.cname +
                                     " = new byte[" + field.size + "];\n");
                        break;
                    case viewj32.INT:
                        if (field.count > 1)
                            bw.write("    this." + field.cname +
                                     " = new int[" + field.count + "];\n");
                        break;
                    // Same rule as in the declaration pass: an unknown type ends generation.
                    default:
                        return false;
                }
            }

            // Ends the constructor; accessors follow for each field in list order.
            bw.write("    return;\n  }\n");

            // "Getters"/"setters"

            for (curr = 0; curr < numfields; curr++) {
                // Each field gets getters and setters named by prefixing the C name; array fields
                // take an index argument.
                field = fields[curr];
                bw.newLine();

                // getC_ returns the count member; it exists only when the field had the 'C' flag.
                if (field.hasCount) {
                    bw.write("  /**\n");
                    bw.write("   * Gets the value of the C_" + field.cname +
                             " count element of this view\n");
                    bw.write("   * @return The count which this element has\n");
                    bw.write("   */\n");
                    bw.write("  public int ");
                    bw.write("getC_" + field.cname + "()\n");
                    bw.write("  {\n");
                    bw.write("    return(this.C_" + field.cname + ");\n");
                    bw.write("  }\n");
                }

                if (field.hasLength) {
                    bw.write("  /**\n");
                    bw.write("   * Gets the value of the L_" + field.cname +
                             " length element of this view\n");
                    bw.write("   * @return The length which this element has\n");
                    bw.write("   */\n");
                    bw.write("  public int ");
                    // For array fields the length getter takes an index into the L_ array;
                    // otherwise it returns the single length.
                    if (field.count > 1) {
                        bw.write("getL_" + field.cname + "(int index)\n");
                        bw.write("  {\n");
                        bw.write("    return(this.L_" + field.cname +
                                 "[index]);\n");
                    } else {
                        bw.write("getL_" + field.cname + "()\n");
                        bw.write("  {\n");
                        bw.write("    return(this.L_" + field.cname + ");\n");
                    }
                    bw.write("  }\n");
                }

                bw.write("  /**\n");
                bw.write("   * Gets the value of the " +
                         field.cname + " element of this view\n");
                // The generated Javadoc gets an index tag and a bounds note only for array fields.
                if (field.count > 1)
                    bw.write("   * @param index" + field.cname +
                             "The element in the array to return\n");
                bw.write("   * @return The value which this element has\n");
                if (field.count > 1)
                    bw.write("   * @throws ArrayIndexOutOfBounds " +
                             "if the array index is out of bounds\n");
                bw.write("   */\n");

                // Fields may be arrays or not
                switch (field.type) {
                    // The return type matches the declared member type, with LONG mapped to int
                    // and CARRAY to byte[]; for CARRAY arrays it returns one element's byte array.
                    case viewj32.SHORT:
                        bw.write("  public short ");
                        break;
                    case viewj32.LONG:
                        bw.write("  public int ");
                        break;
                    case viewj32.CHAR:
                        bw.write("  public char ");
                        break;
                    case viewj32.FLOAT:
                        bw.write("  public float ");
                        break;
                    case viewj32.DOUBLE:
                        bw.write("  public double ");
                        break;
                    case viewj32.STRING:
                        bw.write("  public String ");
                        break;
                    case viewj32.CARRAY:
                        bw.write("  public byte[] ");
                        break;
                    case viewj32.INT:
                        bw.write("  public int ");
                        break;
                    default:
                        return false;
                }

                // The getter name is "get" followed directly by the C name, so "name" gives
                // getname.
                bw.write("get" + field.cname + "(");
                if (field.count > 1)
                    bw.write("int index)\n");
                else
                    bw.write(")\n");
                bw.write("  {\n");

                // Array getters return one element; an out-of-range index throws at run time in
                // the generated class.
                if (field.count > 1)
                    bw.write("    return(this." + field.cname +
                             "[index]);\n");
                else
                    bw.write("    return(this." + field.cname +
                             ");\n");

                bw.write("  }\n");

                // setC_ replaces the count member with the given value.
                if (field.hasCount) {
                    bw.write("  /**\n");
                    bw.write("   * Sets the value of the C_" +
                             field.cname + " count element of this view\n");
                    bw.write("   * @return The count which this element has\n");
                    bw.write("   */\n");
                    bw.write("  public void");
                    bw.write(" setC_" + field.cname + "(");
                    bw.write("int numCount)\n");
                    bw.write("  {\n");
                    bw.write("    this.C_" + field.cname +
                             " = numCount;\n");
                    bw.write("  }\n");
                }

                // The length setter always takes an index argument; for single fields the
                // generated body ignores it and assigns the one L_ member.
                if (field.hasLength) {
                    bw.write("  /**\n");
                    bw.write("   * Sets the value of the L_" +
                             field.cname + " length element of this view\n");
                    bw.write("   * @return The length which this element has\n");
                    bw.write("   */\n");
                    bw.write("  public void ");
                    bw.write("setL_" + field.cname + "(");
                    bw.write("int index, int numLength)\n");
                    bw.write("  {\n");
                    if (field.count > 1)
                        bw.write("    this.L_" + field.cname +
                                 "[index] = numLength;\n");
                    else
                        bw.write("    this.L_" + field.cname +
                                 " = numLength;\n");
                    bw.write("  }\n");
                }

                // Repeat the template from above.
                bw.write("  /**\n");
                bw.write("   * Sets the value of the " +
                         field.cname + " element of this view\n");
                if (field.count > 1)
                    bw.write("   * @param index" + field.cname +
                             " The element in the array to return\n");
                bw.write("   * @return The value which this element has\n");
                if (field.count > 1)
                    bw.write("   * @throws ArrayIndexOutOfBounds " +
                             "if the array index is out of bounds\n");
                bw.write("   */\n");
                // The setter's parameter type follows the member type, again with LONG as int.
                bw.write("  public void ");

                switch (field.type) {
                    case viewj32.SHORT:
                        bw.write("set" + field.cname + "(short value");
                        break;
                    case viewj32.LONG:
                        bw.write("set" + field.cname + "(int value");
                        break;
                    case viewj32.CHAR:
                        bw.write("set" + field.cname + "(char value");
                        break;
                    case viewj32.FLOAT:
                        bw.write("set" + field.cname + "(float value");
                        break;
                    case viewj32.DOUBLE:
                        bw.write("set" + field.cname + "(double value");
                        break;
                    case viewj32.STRING:
                        bw.write("set" + field.cname + "(String value");
                        break;
                    case viewj32.CARRAY:
                        bw.write("set" + field.cname + "(byte[] value");
                        break;
                    case viewj32.INT:
                        bw.write("set" + field.cname + "(int value");
                        break;
                    default:
                        return false;
                }
                // Array setters take the value first and the index second and replace a single
                // element.
                if (field.count > 1)
                {
                    bw.write(", int index)\n  {\n");
                    bw.write("    this." + field.cname +
                             "[index] = value;\n");
                }
                else
                {
                    bw.write(")\n  {\n");
                    bw.write("    this." + field.cname +
                             " = value;\n");
                }
                bw.write("  }\n");
            }

            // And finish up with the encode and decode methods
            bw.newLine();
            // The encoder is written before the decoder; both take the same list so their field
            // order agrees.
            write_tmpresend(fl, bw, viewName);
            bw.newLine();
            write_tmpostrecv(fl, bw, viewName);
            // Closes the class opened by main's header.
            bw.write("}\n");
            
            // main closes the writer only after this returns true.
            return true;
        }
        catch (IOException e) {
            System.out.println("Error writing view file: " + e);
            // The failure is printed here and main prints its own message and ends the run.
            return false;
        }
    }

    // What type of viewfield we have seen
    private static final String INT_NAME = "int";
    /**
     * Type keywords matched at the start of a field line; the lengths passed to isTokenEnd in main
     * must equal each keyword's length.
     */
    private static final String SHORT_NAME = "short";
    private static final String LONG_NAME = "long";
    private static final String CHAR_NAME = "char";
    private static final String FLOAT_NAME = "float";
    private static final String DOUBLE_NAME = "double";
    private static final String STRING_NAME = "string";
    private static final String CARRAY_NAME = "carray";
    private static final String DEC_T_NAME = "dec_t";
    /**
     * A lone '-' in the type column is recognised only to be rejected.
     */
    private static final String FML_VIEW_EXT = "-";

    // Field types
    private static final int SHORT = 0;
    /**
     * Type codes stored in ViewMember32.type and switched on by every generator; each value must
     * stay distinct for those switches to pick the right case.
     */
    private static final int LONG = 1;
    private static final int CHAR = 2;
    private static final int FLOAT = 3;
    private static final int DOUBLE = 4;
    private static final int STRING = 5;
    private static final int CARRAY = 6;
    private static final int INT = 7;
    /**
     * DEC_T is assigned by the parser but has no case in the generators, so it reaches their
     * default branches.
     */
    private static final int DEC_T = 8;
}
