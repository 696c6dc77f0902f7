package com.lantelio.jintegra;

// Message strings for COM HRESULT codes.
class ErrorMessages {

  static Class classRef;


    
  public static String _0X80028018L = decodeString("");



    
  public static String _0X80028019L = decodeString("");



    
  public static String _0X8002801CL = decodeString("");



    
  public static String _0X8002801DL = decodeString("");



    
  public static String _0X80028027L = decodeString("");



    
  public static String _0X80028028L = decodeString("");



    
  public static String _0X80028029L = decodeString("");



    
  public static String _0X8002802AL = decodeString("");



    
  public static String _0X8002802BL = decodeString("");



    
  public static String _0X8002802CL = decodeString("");



    
  public static String _0X8002802DL = decodeString("");



    
  public static String _0X8002802EL = decodeString("");



    
  public static String _0X8002802FL = decodeString("");



    
  public static String _0X800288BDL = decodeString("");



    
  public static String _0X800288C5L = decodeString("");



    
  public static String _0X800288C6L = decodeString("");



    
  public static String _0X800288CFL = decodeString("");



    
  public static String _0X80028CA0L = decodeString("");



    
  public static String _0X80028CA1L = decodeString("");



    
  public static String _0X80028CA2L = decodeString("");



    
  public static String _0X80028CA3L = decodeString("");



    
  public static String _0X80029C4AL = decodeString("");



    
  public static String _0X80029C83L = decodeString("");



    
  public static String _0X80029C84L = decodeString("");



    
  public static String _0X80010001L = decodeString("");



    
  public static String _0X80010002L = decodeString("");



    
  public static String _0X80010003L = decodeString("");



    
  public static String _0X80010004L = decodeString("");



    
  public static String _0X80010005L = decodeString("");



    
  public static String _0X80010006L = decodeString("");



    
  public static String _0X80010007L = decodeString("");



    
  public static String _0X80010008L = decodeString("");



    
  public static String _0X80010009L = decodeString("");



    
  public static String _0X8001000AL = decodeString("");



    
  public static String _0X8001000BL = decodeString("");



    
  public static String _0X8001000CL = decodeString("");



    
  public static String _0X8001000DL = decodeString("");



    
  public static String _0X8001000EL = decodeString("");



    
  public static String _0X8001000FL = decodeString("");



    
  public static String _0X80010010L = decodeString("");



    
  public static String _0X80010011L = decodeString("");



    
  public static String _0X80010012L = decodeString("");



    
  public static String _0X80010100L = decodeString("");



    
  public static String _0X80010101L = decodeString("");



    
  public static String _0X80010102L = decodeString("");



    
  public static String _0X80010103L = decodeString("");



    
  public static String _0X80010104L = decodeString("");



    
  public static String _0X80010105L = decodeString("");



    
  public static String _0X80010106L = decodeString("");



    
  public static String _0X80010107L = decodeString("");



    
  public static String _0X80010108L = decodeString("");



    
  public static String _0X80010109L = decodeString("");



    
  public static String _0X8001010AL = decodeString("");



    
  public static String _0X8001010BL = decodeString("");



    
  public static String _0X8001010CL = decodeString("");



    
  public static String _0X8001010DL = decodeString("");



    
  public static String _0X8001010EL = decodeString("");



    
  public static String _0X8001010FL = decodeString("");



    
  public static String _0X80010110L = decodeString("");



    
  public static String _0X80010111L = decodeString("");



    
  public static String _0X80010112L = decodeString("");



    
  public static String _0X80010113L = decodeString("");



    
  public static String _0X80010114L = decodeString("");



    
  public static String _0X80010115L = decodeString("");



    
  public static String _0X80010116L = decodeString("");



    
  public static String _0X80010117L = decodeString("");



    
  public static String _0X80010118L = decodeString("");



    
  public static String _0X80010119L = decodeString("");



    
  public static String _0X8001011AL = decodeString("");



    
  public static String _0X8001011BL = decodeString("");



    
  public static String _0X8001011CL = decodeString("");



    
  public static String _0X8001011DL = decodeString("");



    
  public static String _0X8001FFFFL = decodeString("");



    
  public static String _0X80090001L = decodeString("");



    
  public static String _0X80090002L = decodeString("");



    
  public static String _0X80090003L = decodeString("");



    
  public static String _0X80090004L = decodeString("");



    
  public static String _0X80090005L = decodeString("");



    
  public static String _0X80090006L = decodeString("");



    
  public static String _0X80090007L = decodeString("");



    
  public static String _0X80090008L = decodeString("");



    
  public static String _0X80090009L = decodeString("");



    
  public static String _0X8009000AL = decodeString("");



    
  public static String _0X8009000BL = decodeString("");



    
  public static String _0X8009000CL = decodeString("");



    
  public static String _0X8009000DL = decodeString("");



    
  public static String _0X8009000EL = decodeString("");



    
  public static String _0X8009000FL = decodeString("");



    
  public static String _0X80090010L = decodeString("");



    
  public static String _0X80090011L = decodeString("");



    
  public static String _0X80090012L = decodeString("");



    
  public static String _0X80090013L = decodeString("");



    
  public static String _0X80090014L = decodeString("");



    
  public static String _0X80090015L = decodeString("");



    
  public static String _0X80090016L = decodeString("");



    
  public static String _0X80090017L = decodeString("");



    
  public static String _0X80090018L = decodeString("");



    
  public static String _0X80090019L = decodeString("");



    
  public static String _0X8009001AL = decodeString("");



    
  public static String _0X8009001BL = decodeString("");



    
  public static String _0X8009001CL = decodeString("");



    
  public static String _0X8009001DL = decodeString("");



    
  public static String _0X8009001EL = decodeString("");



    
  public static String _0X8009001FL = decodeString("");



    
  public static String _0X80090020L = decodeString("");



    
  public static String _0X80090021L = decodeString("");


    
  public static String _0X800B0001L = decodeString("");


    
  public static String _0X800B0002L = decodeString("");


    
  public static String _0X800B0003L = decodeString("");


    
  public static String _0X800B0004L = decodeString("");


    
  public static String _0X800B0005L = decodeString("");


    
  public static String _0X800B0006L = decodeString("");


    
  public static String _0X800B0007L = decodeString("");


    
  public static String _0X800B0008L = decodeString("");


    
  public static String _0X800B0009L = decodeString("");

  
  public static String _0X800B000AL = decodeString("");

  
  public static String _0X800B000BL = decodeString("");


  
  public static String _0X800B0100L = decodeString("");


  
  public static String _0X800B0101L = decodeString("");


  
  public static String _0X800B0102L = decodeString("");


  
  public static String _0X800B0103L = decodeString("");


  
  public static String _0X800B0104L = decodeString("");


  
  public static String _0X800B0105L = decodeString("");


  
  public static String _0X800B0106L = decodeString("");


  
  public static String _0X800B0107L = decodeString("");

  
  public static String _0X800B0108L = decodeString("");


  
  public static String _0X800B0109L = decodeString("");

  
  public static String _0X800B010AL = decodeString("");


    
  public static String ADVISE_ON_AND_GAVE_EXCEPTION = decodeString("");

    
}
