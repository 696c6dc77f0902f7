/*
 * Named media-type values for elements that need a MIME type, each a MarkupElement built from a
 * type/subtype string. ObjectElement, for one, passes a MimeType's toString() into its type and
 * codetype attributes.
 */
package weblogic.html;

import weblogic.servlet.MimeTypes;

/**
 *	MarkupElement encapsulating the different types of mime headers
 */
public final class MimeType extends MarkupElement implements MimeTypes
{
	/**
	 * The constants are created once when the class initializes and are shared by every caller.
	 * They are static but not final, so assigning to one replaces that shared instance for all
	 * later users.
	 */
	public static MimeType textCss               = new MimeType("text/css");
	public static MimeType textVbscript          = new MimeType("text/vbscript");
	public static MimeType textPlain             = new MimeType("text/plain");
	public static MimeType textRichtext          = new MimeType("text/richtext");
	public static MimeType textHtml              = new MimeType("text/html");
	/**
	 * The multipart types carry no boundary parameter; each string is only the bare type/subtype.
	 */
	public static MimeType multiMixed            = new MimeType("multipart/mixed");
	public static MimeType multiFormdata         = new MimeType("multipart/form-data");
	public static MimeType multiRelated          = new MimeType("multipart/related");
	public static MimeType multiSigned           = new MimeType("multipart/signed");
	public static MimeType multiEncrypted        = new MimeType("multipart/encrypted");
	public static MimeType appPostscript         = new MimeType("application/postscript");
	public static MimeType appDcarft             = new MimeType("application/dca-rft");
	public static MimeType appRtf                = new MimeType("application/rtf");
	public static MimeType appMacbinhex40        = new MimeType("application/mac-binhex40");
	public static MimeType appPdf                = new MimeType("application/pdf");
	public static MimeType appZip                = new MimeType("application/zip");
	public static MimeType appMsword             = new MimeType("application/msword");
	public static MimeType appSgml               = new MimeType("application/sgml");
	public static MimeType imageJpeg             = new MimeType("image/jpeg");
	public static MimeType imageGif              = new MimeType("image/gif");
	public static MimeType imageIef              = new MimeType("image/ief");
	public static MimeType imageTiff             = new MimeType("image/tiff");
	public static MimeType imageCgm              = new MimeType("image/cgm");
	public static MimeType audioBasic            = new MimeType("audio/basic");
	public static MimeType audio32kadpcm         = new MimeType("audio/32kadpcm");
	public static MimeType videoMpeg             = new MimeType("video/mpeg");
	public static MimeType videoQuicktime        = new MimeType("video/quicktime");
	public static MimeType modelIges             = new MimeType("model/iges");
	public static MimeType modelVrml             = new MimeType("model/vrml");
	public static MimeType modelMesh             = new MimeType("model/mesh");


	/**
	 * Public so callers can wrap a type string not listed above. The value goes unchanged to the
	 * MarkupElement constructor, with no check of its form.
	 */
	public MimeType(String value)
	{
		super(value);
	}

}
