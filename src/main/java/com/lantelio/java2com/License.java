/*
 * Holds licensee details (company, contact email, a 32-character license code), edits them in a
 * lazily built AWT frame, and writes license-related Java method source into generated classes.
 * Only the three String fields are serialized; the widgets, the file location and the digest bytes
 * are transient and rebuilt as needed. licenseOk checks the code against an MD4 digest of text
 * built from the company and email, and on success stores the accepted values and the digest.
 * generate calls licenseOk first, so licenseBytes is always refreshed before it is written out.
 * Save and Load persist the object with Java serialization, and Load admits only License in the
 * stream.
 */
package com.lantelio.java2com;

import java.awt.Button;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.PrintStream;
import java.io.Serializable;

class License
    implements Serializable, ActionListener, TextListener
{
    /**
     * The only serialized state; updated from the text fields by licenseOk or from a loaded file.
     */
    String          company = "";
    String          contactEmail = "";
    String          licenseCode = "";

    /**
     * Last directory and file chosen in a file dialog, used to preset the next one.
     */
    transient String licenseDir;
    transient String licenseFile;

    transient Button loadBtn;
    transient Button saveBtn;
    transient Button closeBtn;

    transient Frame frame;
    transient TextField contactEmailTextField;
    transient TextField companyTextField;
    transient TextField licenseCodeTextField;

    /**
     * Digest computed by licenseOk on success; null until a code has validated.
     */
    transient byte[] licenseBytes;

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == closeBtn)
        {
            // Hides rather than disposes, so displayDialog can show the same frame and fields
            // again.
            frame.setVisible(false);
        }
        else if (e.getSource() == saveBtn)
        {
            FileDialog fd = new FileDialog(frame, Strings.SAVE_LICENSE_DIALOG_TITLE, FileDialog.SAVE);
            fd.setDirectory(licenseDir);
            fd.setFile(licenseFile);
            fd.show();

            // A null file means the user cancelled the dialog.
            if (fd.getFile() != null)
            {
                licenseDir = fd.getDirectory();
                licenseFile = fd.getFile();

                try
                {
                    File f = new File(fd.getDirectory(), fd.getFile());
                    ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));
                    // Only the non-transient String fields end up in the file.
                    oos.writeObject(this);
                    oos.close();
                }
                catch (IOException ex)
                    {
                        // Nothing much that we can do, so ignore it
                    }
            }
        }
        else if (e.getSource() == loadBtn)
        {
            FileDialog fd = new FileDialog(frame, Strings.LOAD_LICENSE_DIALOG_TITLE, FileDialog.LOAD);
            fd.setDirectory(licenseDir);
            fd.setFile(licenseFile);
            fd.show();
            if (fd.getFile() == null)
                return;
            
            licenseDir = fd.getDirectory();
            licenseFile = fd.getFile();

            try
            {
                File f = new File(licenseDir, licenseFile);
                ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f))
                {
                    // Rejects every class descriptor other than License, so the stream can only
                    // yield a License; anything else raises InvalidClassException, which the catch
                    // below swallows.
                    protected Class resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException
                    {
                        if (!License.class.getName().equals(desc.getName()))
                            throw new InvalidClassException(desc.getName(), "Unexpected class in license file");
                        return super.resolveClass(desc);
                    }
                };
                License license = (License)ois.readObject();
                ois.close();

                // Values are copied into this instance instead of replacing it, because the frame
                // and listeners refer to this object.
                company = license.company;
                contactEmail = license.contactEmail;
                licenseCode = license.licenseCode;

                companyTextField.setText(company);
                contactEmailTextField.setText(license.contactEmail);
                licenseCodeTextField.setText(license.licenseCode);
            }
            catch (Exception ex)
                {
                    // Nothing much that we can do, so ignore it
                }
        }
    }

    void displayDialog()
    {
        initGUI();
        // Save is enabled only if the text currently in the fields validates.
        saveBtn.setEnabled(licenseOk());
        frame.setVisible(true);
    }

    /**
     * Prints three method declarations as Java source into ps; classVersion is mixed into the
     * license digest, so each class version gets its own getLicense bytes.
     */
    void generate(PrintStream ps, String classVersion)
        throws IOException
    {
        try
        {
            if (!licenseOk())
            {
                // Without a valid license the emitted methods return an empty licensee and null
                // arrays.
                ps.println("  public String getLicensee() { return \"\"; }");
                ps.println("  public byte[] getLicenseVerifier() { byte[] lv = null; return lv; }");
                ps.println("  public byte[] getLicense() { byte[] l = null; return l; }");
            }
            else
            {
                ps.println("  public String getLicensee() { return \"" + company + "\"; }");

                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                String lvStr = "ex" + company + "scessi" + classVersion + "on";
                byte[] bytes = lvStr.getBytes();
                // The first byte of the built string is overwritten before hashing, and the first
                // 16 licenseBytes are then added to the same digest.
                bytes[0] = 7;
                MD4 encoder = new MD4();
                encoder.MD4Init();
                encoder.MD4Update(bytes, bytes.length);
                encoder.MD4Update(licenseBytes, 16);
                bytes = encoder.MD4Final();
                ps.print("  public byte[] getLicense() { byte[] l = { ");
                // Every element is followed by ", "; Java accepts the trailing comma in an array
                // initializer.
                for (int i = 0; i < bytes.length; i++)
                    ps.print(bytes[i] + ", ");
                ps.println(" }; return l; }");

                ps.print("  public byte[] getLicenseVerifier() { byte[] lv = { ");
                for (int i = 0; i < licenseBytes.length; i++)
                    ps.print(licenseBytes[i] + ", ");
                ps.println(" }; return lv; }");
            }
        }
        catch (Exception e)
        {
            // Any exception inside is only printed; lines already written stay in ps.
            e.printStackTrace();
        }
    }

    void initGUI()
    {
        // Runs once per instance; a deserialized instance has null widgets and builds them here
        // from its stored strings.
        if (loadBtn != null)
            return;

        loadBtn = new Button(Strings.LOAD);
        saveBtn = new Button(Strings.SAVE);
        closeBtn = new Button(Strings.CLOSE);

        frame = new Frame(Strings.LICENSE_INFORMATION);
        contactEmailTextField = new TextField(contactEmail, 40);
        companyTextField = new TextField(company, 40);
        licenseCodeTextField = new TextField(licenseCode, 40);

        GridBagLayout gridBagLayout = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.weightx = 1;

        frame.setLayout(gridBagLayout);

        // Labels get default constraints and take one cell, and each field with REMAINDER ends the
        // row, giving label-field rows. Setting constraints after add still works because
        // GridBagLayout looks them up at layout time.
        frame.add(new Label(Strings.COMPANY));
        frame.add(companyTextField);
        gridBagLayout.setConstraints(companyTextField, constraints);

        frame.add(new Label(Strings.CONTACT_EMAIL));
        frame.add(contactEmailTextField);
        gridBagLayout.setConstraints(contactEmailTextField, constraints);

        frame.add(new Label(Strings.LICENSE_CODE));
        frame.add(licenseCodeTextField);
        gridBagLayout.setConstraints(licenseCodeTextField, constraints);

        Container p = new Panel();
        // Panel's default FlowLayout ignores these constraint strings, so the buttons appear in
        // the order they are added.
        p.add(loadBtn, "WEST");
        p.add(saveBtn, "CENTER");
        p.add(closeBtn, "EAST");

        frame.add(p);
        gridBagLayout.setConstraints(p, constraints);
        frame.pack();

        loadBtn.addActionListener(this);
        saveBtn.addActionListener(this);
        closeBtn.addActionListener(this);

        contactEmailTextField.addTextListener(this);
        companyTextField.addTextListener(this);
        licenseCodeTextField.addTextListener(this);
    }

    boolean licenseOk()
    {
        // Ensures the text fields exist even if the dialog was never shown; they start from the
        // stored values.
        initGUI();
        
        String c = companyTextField.getText().trim();
        String e = contactEmailTextField.getText().trim();
        String l = licenseCodeTextField.getText().trim();
        // A valid code has exactly 32 characters: 16 hexadecimal byte pairs.
        if (c.length() == 0 || e.length() == 0 || l.length() != 32)
            return false;

        byte[] bytes = ("1 YesItsTrivialToHack Company:'" + c + "' Email:'" + e + "'      ").getBytes();
        // The trailing padding bytes are overwritten with fixed values before hashing.
        bytes[bytes.length - 4] = 101;
        bytes[bytes.length - 2] = 117;
        bytes[bytes.length - 5] = 120;
        bytes[bytes.length - 3] = 110;
        bytes[bytes.length - 1] = 33;

        MD4 encoder = new MD4();
        encoder.MD4Init();
        encoder.MD4Update(bytes, bytes.length);
        bytes = encoder.MD4Final();
        for (int i = 0; i < 16; i++)
        {
            // Each pair is read as hex and narrowed to a signed byte, e.g. "ff" gives 255 and then
            // -1, matching the signed digest byte; either letter case parses.
            byte b = Integer.valueOf(l.substring(2 * i, 2 * i + 2), 16).byteValue();
            if (bytes[i] != b)
                return false;
        }

        // Values are stored only after every byte matches; on failure the previous values remain.
        company = c;
        contactEmail = e;
        licenseCode = l;
        licenseBytes = bytes;
        
        return true;
    }

    public void textValueChanged(TextEvent e)
    {
        // Every edit in any of the three fields re-validates, so Save follows the current text.
        saveBtn.setEnabled(licenseOk());
    }

}
