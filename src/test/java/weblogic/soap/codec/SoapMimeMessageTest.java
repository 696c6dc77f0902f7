package weblogic.soap.codec;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SoapMimeMessageTest {

  @Test
  public void messageWithoutAttachmentsListsNone() throws Exception {
    assertFalse(new SoapMimeMessage(CodecFactory.newInstance()).getAttachments().hasNext());
  }
}
