/*
 * Holds a SOAP message that travels either as a bare XML envelope or as a multipart/related MIME
 * package with attachments. Reading picks the path from the content type string: plain XML goes
 * straight to the parent's parser, while a multipart body is split and only its start part is
 * parsed as the envelope. Writing mirrors this, sending the bare envelope when there is no
 * multipart and otherwise prepending the serialized envelope as the root part. getContentType
 * fills in the start parameter, and write reuses it as that root part's Content-ID.
 */
package weblogic.soap.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimePartDataSource;
import javax.mail.internet.ParseException;

import org.xml.sax.SAXException;

public class SoapMimeMessage extends SoapMessage {

    /**
     * Set by read or setContentType, or built lazily by getContentType, which never rebuilds it
     * once it is non-null.
     */
    protected ContentType contentType;
    /**
     * Null until read parses a multipart body or putAttachment adds a first part; write takes the
     * MIME path only when this is non-null.
     */
    protected MimeMultipart mm;

    public SoapMimeMessage(CodecFactory factory) {
        super(factory);
    }

    public Part getAttachment(String contentId) throws MessagingException {
        if (mm == null) {
            return null;
        } else {
            return mm.getBodyPart(contentId);
        }
    }

    public Iterator getAttachments() throws MessagingException {
        ArrayList attachments = new ArrayList();
        // The null check sits in the loop condition, so a message without a multipart yields an
        // empty iterator instead of failing.
        for (int i = 0; mm != null && i < mm.getCount(); i++) {
            attachments.add(mm.getBodyPart(i));
        }
        return attachments.iterator();
    }

    public ContentType getContentType() {
        // Built from the multipart's own type, which carries its boundary; a parse failure is
        // swallowed and leaves the result null.
        if (mm != null && contentType == null) {
            try {
                contentType = new ContentType(mm.getContentType());
                // A clock reading of 1000 ms gives the start id urn:time:1000.
                contentType.setParameter("start", new StringBuffer("urn:time:").append(System.currentTimeMillis()).toString());
                contentType.setParameter("type", "text/xml");
            } catch (javax.mail.internet.ParseException pe) {
            }
        }
        return contentType;
    }

    public void putAttachment(BodyPart bodyPart) throws MessagingException {
        if (mm == null) {
            mm = new MimeMultipart("related");
        }
        mm.addBodyPart(bodyPart);
    }

    public void read(String contentType, InputStream is) throws SAXException, IOException {

        try {
            // Overwrites any earlier type, so getContentType later returns the incoming start
            // parameter instead of generating one.
            this.contentType = new ContentType(contentType);
        } catch (ParseException pe) {
            throw new SAXException(new StringBuffer("Could not parse content type: ").append(contentType).toString(), pe);
        }

        if (this.contentType.getBaseType().equals("text/xml") ||
             this.contentType.getBaseType().equals("application/xml") ) {

            read(is);

        } else if (this.contentType.getBaseType().equalsIgnoreCase("Multipart/related")) {

            String startId = this.contentType.getParameter("start");

            if (startId == null) {
                throw new SAXException("No start attachment specified in the multipart/related document");
            }

            try {
                boolean foundStart = false;

                // The stream is parsed as one MIME part, so it must begin with its own header
                // block whose Content-Type gives the boundary; the contentType argument does not
                // split the parts.
                MimeBodyPart body = new MimeBodyPart(is);
                MimePartDataSource mds = new MimePartDataSource(body);
                mm = new MimeMultipart(mds);

                for (int i = 0; i < mm.getCount(); i++) {
                    BodyPart part = mm.getBodyPart(i);
                    // A matching part is parsed as soon as it is found, so a later duplicate
                    // errors after the first was read; the check after the loop rejects a message
                    // where nothing matched.
                    if (startId.equals(part.getHeader("Content-ID"))) {
                        if (foundStart) {
                            throw new SAXException(new StringBuffer("Found > 1 attachment with the same content id as the start: ").append(startId).toString());
                        } else {
                            foundStart = true;
                            InputStream partIs = part.getInputStream();
                            super.read(partIs);
                        }
                    }
                }
                if (!foundStart) {
                    throw new SAXException(new StringBuffer("Did not find start attachemnt: ").append(startId).toString());
                }
            } catch (MessagingException me) {
                throw new SAXException("Could not read mime body", me);
            }
        } else {
            throw new SAXException(new StringBuffer("Did not recognize content type: ").append(this.contentType).toString());
        }
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void write(OutputStream os) throws SAXException, IOException {
        if (mm == null) {
            super.write(os);
        } else {
            try {
                // Calling getContentType creates the start id if none exists, keeping the
                // advertised start and the root Content-ID equal.
                String contentId = getContentType().getParameter("start");
                ByteArrayOutputStream childBody = new ByteArrayOutputStream();
                super.write(childBody);

                InternetHeaders headers = new InternetHeaders();
                headers.addHeader("Content-Type", "text/xml; charset='utf-8'");
                headers.addHeader("Content-ID", contentId);
                headers.addHeader("Content-Transfer-Encoding", "8bit");

                MimeBodyPart dummy = new MimeBodyPart(headers, childBody.toByteArray());
                // Index 0 makes the envelope the first part, and it stays in mm after the call.
                mm.addBodyPart(dummy, 0);
                // writeTo emits only the delimited parts, so the boundary and start a receiver
                // needs come from getContentType.
                mm.writeTo(os);
            } catch (Exception e) {
                throw new SAXException("Could not encode soap message using MIME", e);
            }
        }
    }
}
