@start rule: main
@packageStatement

@importStatements

public class @generated_class_name extends @extendsType @implementsTypes {
@classBody
  public void @methodName {
    @outType out = null;
    @streamType
@serviceMethod
    @finallyBlock
  }
}
@end rule: main

@start rule: serviceMethodStart
    // the page, its HTML and Java sections in order
@end rule: serviceMethodStart

@start rule: serviceMethodEnd
    out.flush();
@end rule: serviceMethodEnd
