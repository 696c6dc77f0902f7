package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;

import weblogic.utils.FileUtils;

/**
  * The ImagePage class outputs the headers required and then
  * the image data that makes up the page body to the same OutputStream.
  */
public final class ImagePage extends WebPage {
    /**
     * Raw bytes sent after the headers. If null, only the headers are written.
     */
    private byte[] imgdata = null;


    public ImagePage(String imagefile) throws IOException {
        // The whole file is read into memory at construction, so a read failure throws IOException
        // here.
        this(FileUtils.getFileBytes(imagefile));
    }


    public ImagePage (String type, String imagefile) throws IOException {
        this(imagefile);
        if (type != null && type.length() > 0) {
            // The type is lowercased. For example, "GIF" gives the content type "image/gif".
            contentType("image/" + type.toLowerCase());
        }
    }



    public ImagePage(String type, byte[] imgdata) {
        this(imgdata);
        if (type != null && type.length() > 0) {
            contentType("image/" + type.toLowerCase());
        }
    }



    public ImagePage(byte[] imgdata) {
        super();
        this.imgdata = imgdata;
    }


    /**
    * Outputs the WebPage's contents to the specified OutputStream
    *
    * @param output the OutputStream to output page contents to
    */
    public void output(OutputStream output)
    throws java.io.IOException {
        output.flush();
        // The WebPage output is written only when a content type has been set.
        if (!contentType().equals(""))
            super.output(output);
        output.flush();
        // Returns before the data block, which relies on imgdata being non-null.
        if (imgdata == null) return;
        int totbytes = imgdata.length;
        int bytecnt = 0;
        int bytesread = 0;
        int bytestoread = 512;

        if (imgdata != null) {
            // write the raw data in blocks of 512 bytes
            while (true){
                // The last block is cut to what remains. For example, 1300 bytes are written as
                // 512, 512 and 276.
                if ((bytecnt + bytestoread) > totbytes)
                    bytestoread = totbytes - bytecnt;
                bytesread = bytestoread;
                output.write(imgdata, bytecnt, bytesread);
                output.flush();
                bytecnt += bytesread;
                // A zero-length array still makes one write of 0 bytes before the loop ends.
                if (bytecnt >= totbytes) break;

            }
        }
    }


}
