package COM.rsa.jsafe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.SecureRandom;

final class JA_DES extends JSAFE_Object
    implements JA_AlgaeBlockCipher, Cloneable, Serializable
{

    /**
     * Round-key table: 16 subkeys of 8 bytes each, one byte per six-bit S-box group. schedule
     * writes it and cryptoBlock reads it front to back. It is allocated once and reused by every
     * init, and clearSensitiveData deregisters it but leaves the array in place.
     */
    private byte[] keyTable = new byte[128];
    private transient ObfuscatorItem tableOI;

    /**
     * Both block methods return this as their byte count. cryptoBlock hardcodes the same width by
     * working from offset+7 down to offset.
     */
    private final static int DES_BLOCK_SIZE = 8;

    /**
     * Each of the eight tables has 64 entries indexed by a six-bit value from cryptoBlock. Any
     * index the static block never assigns keeps Java's default of zero.
     */
    private final static int sBox0[] = new int[64];
    private final static int sBox1[] = new int[64];
    private final static int sBox2[] = new int[64];
    private final static int sBox3[] = new int[64];
    private final static int sBox4[] = new int[64];
    private final static int sBox5[] = new int[64];
    private final static int sBox6[] = new int[64];
    private final static int sBox7[] = new int[64];
    static {

        /*
         * S-box lookup tables with the P permutation applied to their outputs.
         */
        sBox0[0] = 0x00808200;
        sBox0[2] = 0x00008000;
        sBox0[3] = 0x00808202;
        sBox0[4] = 0x00808002;
        sBox0[5] = 0x00008202;
        sBox0[6] = 0x00000002;
        sBox0[7] = 0x00008000;
        sBox0[8] = 0x00000200;
        sBox0[9] = 0x00808200;
        sBox0[10] = 0x00808202;
        sBox0[11] = 0x00000200;
        sBox0[12] = 0x00800202;
        sBox0[13] = 0x00808002;
        sBox0[14] = 0x00800000;
        sBox0[15] = 0x00000002;
        sBox0[16] = 0x00000202;
        sBox0[17] = 0x00800200;
        sBox0[18] = 0x00800200;
        sBox0[19] = 0x00008200;
        sBox0[20] = 0x00008200;
        sBox0[21] = 0x00808000;
        sBox0[22] = 0x00808000;
        sBox0[23] = 0x00800202;
        sBox0[24] = 0x00008002;
        sBox0[25] = 0x00800002;
        sBox0[26] = 0x00800002;
        sBox0[27] = 0x00008002;
        sBox0[29] = 0x00000202;
        sBox0[30] = 0x00008202;
        sBox0[31] = 0x00800000;
        sBox0[32] = 0x00008000;
        sBox0[33] = 0x00808202;
        sBox0[34] = 0x00000002;
        sBox0[35] = 0x00808000;
        sBox0[36] = 0x00808200;
        sBox0[37] = 0x00800000;
        sBox0[38] = 0x00800000;
        sBox0[39] = 0x00000200;
        sBox0[40] = 0x00808002;
        sBox0[41] = 0x00008000;
        sBox0[42] = 0x00008200;
        sBox0[43] = 0x00800002;
        sBox0[44] = 0x00000200;
        sBox0[45] = 0x00000002;
        sBox0[46] = 0x00800202;
        sBox0[47] = 0x00008202;
        sBox0[48] = 0x00808202;
        sBox0[49] = 0x00008002;
        sBox0[50] = 0x00808000;
        sBox0[51] = 0x00800202;
        sBox0[52] = 0x00800002;
        sBox0[53] = 0x00000202;
        sBox0[54] = 0x00008202;
        sBox0[55] = 0x00808200;
        sBox0[56] = 0x00000202;
        sBox0[57] = 0x00800200;
        sBox0[58] = 0x00800200;
        sBox0[60] = 0x00008002;
        sBox0[61] = 0x00008200;
        sBox0[63] = 0x00808002;

        sBox1[0] = 0x40084010;
        sBox1[1] = 0x40004000;
        sBox1[2] = 0x00004000;
        sBox1[3] = 0x00084010;
        sBox1[4] = 0x00080000;
        sBox1[5] = 0x00000010;
        sBox1[6] = 0x40080010;
        sBox1[7] = 0x40004010;
        sBox1[8] = 0x40000010;
        sBox1[9] = 0x40084010;
        sBox1[10] = 0x40084000;
        sBox1[11] = 0x40000000;
        sBox1[12] = 0x40004000;
        sBox1[13] = 0x00080000;
        sBox1[14] = 0x00000010;
        sBox1[15] = 0x40080010;
        sBox1[16] = 0x00084000;
        sBox1[17] = 0x00080010;
        sBox1[18] = 0x40004010;
        sBox1[20] = 0x40000000;
        sBox1[21] = 0x00004000;
        sBox1[22] = 0x00084010;
        sBox1[23] = 0x40080000;
        sBox1[24] = 0x00080010;
        sBox1[25] = 0x40000010;
        sBox1[27] = 0x00084000;
        sBox1[28] = 0x00004010;
        sBox1[29] = 0x40084000;
        sBox1[30] = 0x40080000;
        sBox1[31] = 0x00004010;
        sBox1[33] = 0x00084010;
        sBox1[34] = 0x40080010;
        sBox1[35] = 0x00080000;
        sBox1[36] = 0x40004010;
        sBox1[37] = 0x40080000;
        sBox1[38] = 0x40084000;
        sBox1[39] = 0x00004000;
        sBox1[40] = 0x40080000;
        sBox1[41] = 0x40004000;
        sBox1[42] = 0x00000010;
        sBox1[43] = 0x40084010;
        sBox1[44] = 0x00084010;
        sBox1[45] = 0x00000010;
        sBox1[46] = 0x00004000;
        sBox1[47] = 0x40000000;
        sBox1[48] = 0x00004010;
        sBox1[49] = 0x40084000;
        sBox1[50] = 0x00080000;
        sBox1[51] = 0x40000010;
        sBox1[52] = 0x00080010;
        sBox1[53] = 0x40004010;
        sBox1[54] = 0x40000010;
        sBox1[55] = 0x00080010;
        sBox1[56] = 0x00084000;
        sBox1[58] = 0x40004000;
        sBox1[59] = 0x00004010;
        sBox1[60] = 0x40000000;
        sBox1[61] = 0x40080010;
        sBox1[62] = 0x40084010;
        sBox1[63] = 0x00084000;

        sBox2[0] = 0x00000104;
        sBox2[1] = 0x04010100;
        sBox2[3] = 0x04010004;
        sBox2[4] = 0x04000100;
        sBox2[6] = 0x00010104;
        sBox2[7] = 0x04000100;
        sBox2[8] = 0x00010004;
        sBox2[9] = 0x04000004;
        sBox2[10] = 0x04000004;
        sBox2[11] = 0x00010000;
        sBox2[12] = 0x04010104;
        sBox2[13] = 0x00010004;
        sBox2[14] = 0x04010000;
        sBox2[15] = 0x00000104;
        sBox2[16] = 0x04000000;
        sBox2[17] = 0x00000004;
        sBox2[18] = 0x04010100;
        sBox2[19] = 0x00000100;
        sBox2[20] = 0x00010100;
        sBox2[21] = 0x04010000;
        sBox2[22] = 0x04010004;
        sBox2[23] = 0x00010104;
        sBox2[24] = 0x04000104;
        sBox2[25] = 0x00010100;
        sBox2[26] = 0x00010000;
        sBox2[27] = 0x04000104;
        sBox2[28] = 0x00000004;
        sBox2[29] = 0x04010104;
        sBox2[30] = 0x00000100;
        sBox2[31] = 0x04000000;
        sBox2[32] = 0x04010100;
        sBox2[33] = 0x04000000;
        sBox2[34] = 0x00010004;
        sBox2[35] = 0x00000104;
        sBox2[36] = 0x00010000;
        sBox2[37] = 0x04010100;
        sBox2[38] = 0x04000100;
        sBox2[40] = 0x00000100;
        sBox2[41] = 0x00010004;
        sBox2[42] = 0x04010104;
        sBox2[43] = 0x04000100;
        sBox2[44] = 0x04000004;
        sBox2[45] = 0x00000100;
        sBox2[47] = 0x04010004;
        sBox2[48] = 0x04000104;
        sBox2[49] = 0x00010000;
        sBox2[50] = 0x04000000;
        sBox2[51] = 0x04010104;
        sBox2[52] = 0x00000004;
        sBox2[53] = 0x00010104;
        sBox2[54] = 0x00010100;
        sBox2[55] = 0x04000004;
        sBox2[56] = 0x04010000;
        sBox2[57] = 0x04000104;
        sBox2[58] = 0x00000104;
        sBox2[59] = 0x04010000;
        sBox2[60] = 0x00010104;
        sBox2[61] = 0x00000004;
        sBox2[62] = 0x04010004;
        sBox2[63] = 0x00010100;

        sBox3[0] = 0x80401000;
        sBox3[1] = 0x80001040;
        sBox3[2] = 0x80001040;
        sBox3[3] = 0x00000040;
        sBox3[4] = 0x00401040;
        sBox3[5] = 0x80400040;
        sBox3[6] = 0x80400000;
        sBox3[7] = 0x80001000;
        sBox3[9] = 0x00401000;
        sBox3[10] = 0x00401000;
        sBox3[11] = 0x80401040;
        sBox3[12] = 0x80000040;
        sBox3[14] = 0x00400040;
        sBox3[15] = 0x80400000;
        sBox3[16] = 0x80000000;
        sBox3[17] = 0x00001000;
        sBox3[18] = 0x00400000;
        sBox3[19] = 0x80401000;
        sBox3[20] = 0x00000040;
        sBox3[21] = 0x00400000;
        sBox3[22] = 0x80001000;
        sBox3[23] = 0x00001040;
        sBox3[24] = 0x80400040;
        sBox3[25] = 0x80000000;
        sBox3[26] = 0x00001040;
        sBox3[27] = 0x00400040;
        sBox3[28] = 0x00001000;
        sBox3[29] = 0x00401040;
        sBox3[30] = 0x80401040;
        sBox3[31] = 0x80000040;
        sBox3[32] = 0x00400040;
        sBox3[33] = 0x80400000;
        sBox3[34] = 0x00401000;
        sBox3[35] = 0x80401040;
        sBox3[36] = 0x80000040;
        sBox3[39] = 0x00401000;
        sBox3[40] = 0x00001040;
        sBox3[41] = 0x00400040;
        sBox3[42] = 0x80400040;
        sBox3[43] = 0x80000000;
        sBox3[44] = 0x80401000;
        sBox3[45] = 0x80001040;
        sBox3[46] = 0x80001040;
        sBox3[47] = 0x00000040;
        sBox3[48] = 0x80401040;
        sBox3[49] = 0x80000040;
        sBox3[50] = 0x80000000;
        sBox3[51] = 0x00001000;
        sBox3[52] = 0x80400000;
        sBox3[53] = 0x80001000;
        sBox3[54] = 0x00401040;
        sBox3[55] = 0x80400040;
        sBox3[56] = 0x80001000;
        sBox3[57] = 0x00001040;
        sBox3[58] = 0x00400000;
        sBox3[59] = 0x80401000;
        sBox3[60] = 0x00000040;
        sBox3[61] = 0x00400000;
        sBox3[62] = 0x00001000;
        sBox3[63] = 0x00401040;
        sBox4[0] = 0x00000080;
        sBox4[1] = 0x01040080;
        sBox4[2] = 0x01040000;
        sBox4[3] = 0x21000080;
        sBox4[4] = 0x00040000;
        sBox4[5] = 0x00000080;
        sBox4[6] = 0x20000000;
        sBox4[7] = 0x01040000;
        sBox4[8] = 0x20040080;
        sBox4[9] = 0x00040000;
        sBox4[10] = 0x01000080;
        sBox4[11] = 0x20040080;
        sBox4[12] = 0x21000080;
        sBox4[13] = 0x21040000;
        sBox4[14] = 0x00040080;
        sBox4[15] = 0x20000000;
        sBox4[16] = 0x01000000;
        sBox4[17] = 0x20040000;
        sBox4[18] = 0x20040000;
        sBox4[20] = 0x20000080;
        sBox4[21] = 0x21040080;
        sBox4[22] = 0x21040080;
        sBox4[23] = 0x01000080;
        sBox4[24] = 0x21040000;
        sBox4[25] = 0x20000080;
        sBox4[27] = 0x21000000;
        sBox4[28] = 0x01040080;
        sBox4[29] = 0x01000000;
        sBox4[30] = 0x21000000;
        sBox4[31] = 0x00040080;
        sBox4[32] = 0x00040000;
        sBox4[33] = 0x21000080;
        sBox4[34] = 0x00000080;
        sBox4[35] = 0x01000000;
        sBox4[36] = 0x20000000;
        sBox4[37] = 0x01040000;
        sBox4[38] = 0x21000080;
        sBox4[39] = 0x20040080;
        sBox4[40] = 0x01000080;
        sBox4[41] = 0x20000000;
        sBox4[42] = 0x21040000;
        sBox4[43] = 0x01040080;
        sBox4[44] = 0x20040080;
        sBox4[45] = 0x00000080;
        sBox4[46] = 0x01000000;
        sBox4[47] = 0x21040000;
        sBox4[48] = 0x21040080;
        sBox4[49] = 0x00040080;
        sBox4[50] = 0x21000000;
        sBox4[51] = 0x21040080;
        sBox4[52] = 0x01040000;
        sBox4[54] = 0x20040000;
        sBox4[55] = 0x21000000;
        sBox4[56] = 0x00040080;
        sBox4[57] = 0x01000080;
        sBox4[58] = 0x20000080;
        sBox4[59] = 0x00040000;
        sBox4[61] = 0x20040000;
        sBox4[62] = 0x01040080;
        sBox4[63] = 0x20000080;
        sBox5[0] = 0x10000008;
        sBox5[1] = 0x10200000;
        sBox5[2] = 0x00002000;
        sBox5[3] = 0x10202008;
        sBox5[4] = 0x10200000;
        sBox5[5] = 0x00000008;
        sBox5[6] = 0x10202008;
        sBox5[7] = 0x00200000;
        sBox5[8] = 0x10002000;
        sBox5[9] = 0x00202008;
        sBox5[10] = 0x00200000;
        sBox5[11] = 0x10000008;
        sBox5[12] = 0x00200008;
        sBox5[13] = 0x10002000;
        sBox5[14] = 0x10000000;
        sBox5[15] = 0x00002008;
        sBox5[17] = 0x00200008;
        sBox5[18] = 0x10002008;
        sBox5[19] = 0x00002000;
        sBox5[20] = 0x00202000;
        sBox5[21] = 0x10002008;
        sBox5[22] = 0x00000008;
        sBox5[23] = 0x10200008;
        sBox5[24] = 0x10200008;
        sBox5[26] = 0x00202008;
        sBox5[27] = 0x10202000;
        sBox5[28] = 0x00002008;
        sBox5[29] = 0x00202000;
        sBox5[30] = 0x10202000;
        sBox5[31] = 0x10000000;
        sBox5[32] = 0x10002000;
        sBox5[33] = 0x00000008;
        sBox5[34] = 0x10200008;
        sBox5[35] = 0x00202000;
        sBox5[36] = 0x10202008;
        sBox5[37] = 0x00200000;
        sBox5[38] = 0x00002008;
        sBox5[39] = 0x10000008;
        sBox5[40] = 0x00200000;
        sBox5[41] = 0x10002000;
        sBox5[42] = 0x10000000;
        sBox5[43] = 0x00002008;
        sBox5[44] = 0x10000008;
        sBox5[45] = 0x10202008;
        sBox5[46] = 0x00202000;
        sBox5[47] = 0x10200000;
        sBox5[48] = 0x00202008;
        sBox5[49] = 0x10202000;
        sBox5[51] = 0x10200008;
        sBox5[52] = 0x00000008;
        sBox5[53] = 0x00002000;
        sBox5[54] = 0x10200000;
        sBox5[55] = 0x00202008;
        sBox5[56] = 0x00002000;
        sBox5[57] = 0x00200008;
        sBox5[58] = 0x10002008;
        sBox5[60] = 0x10202000;
        sBox5[61] = 0x10000000;
        sBox5[62] = 0x00200008;
        sBox5[63] = 0x10002008;
        sBox6[0] = 0x00100000;
        sBox6[1] = 0x02100001;
        sBox6[2] = 0x02000401;
        sBox6[4] = 0x00000400;
        sBox6[5] = 0x02000401;
        sBox6[6] = 0x00100401;
        sBox6[7] = 0x02100400;
        sBox6[8] = 0x02100401;
        sBox6[9] = 0x00100000;
        sBox6[11] = 0x02000001;
        sBox6[12] = 0x00000001;
        sBox6[13] = 0x02000000;
        sBox6[14] = 0x02100001;
        sBox6[15] = 0x00000401;
        sBox6[16] = 0x02000400;
        sBox6[17] = 0x00100401;
        sBox6[18] = 0x00100001;
        sBox6[19] = 0x02000400;
        sBox6[20] = 0x02000001;
        sBox6[21] = 0x02100000;
        sBox6[22] = 0x02100400;
        sBox6[23] = 0x00100001;
        sBox6[24] = 0x02100000;
        sBox6[25] = 0x00000400;
        sBox6[26] = 0x00000401;
        sBox6[27] = 0x02100401;
        sBox6[28] = 0x00100400;
        sBox6[29] = 0x00000001;
        sBox6[30] = 0x02000000;
        sBox6[31] = 0x00100400;
        sBox6[32] = 0x02000000;
        sBox6[33] = 0x00100400;
        sBox6[34] = 0x00100000;
        sBox6[35] = 0x02000401;
        sBox6[36] = 0x02000401;
        sBox6[37] = 0x02100001;
        sBox6[38] = 0x02100001;
        sBox6[39] = 0x00000001;
        sBox6[40] = 0x00100001;
        sBox6[41] = 0x02000000;
        sBox6[42] = 0x02000400;
        sBox6[43] = 0x00100000;
        sBox6[44] = 0x02100400;
        sBox6[45] = 0x00000401;
        sBox6[46] = 0x00100401;
        sBox6[47] = 0x02100400;
        sBox6[48] = 0x00000401;
        sBox6[49] = 0x02000001;
        sBox6[50] = 0x02100401;
        sBox6[51] = 0x02100000;
        sBox6[52] = 0x00100400;
        sBox6[54] = 0x00000001;
        sBox6[55] = 0x02100401;
        sBox6[57] = 0x00100401;
        sBox6[58] = 0x02100000;
        sBox6[59] = 0x00000400;
        sBox6[60] = 0x02000001;
        sBox6[61] = 0x02000400;
        sBox6[62] = 0x00000400;
        sBox6[63] = 0x00100001;
        sBox7[0] = 0x08000820;
        sBox7[1] = 0x00000800;
        sBox7[2] = 0x00020000;
        sBox7[3] = 0x08020820;
        sBox7[4] = 0x08000000;
        sBox7[5] = 0x08000820;
        sBox7[6] = 0x00000020;
        sBox7[7] = 0x08000000;
        sBox7[8] = 0x00020020;
        sBox7[9] = 0x08020000;
        sBox7[10] = 0x08020820;
        sBox7[11] = 0x00020800;
        sBox7[12] = 0x08020800;
        sBox7[13] = 0x00020820;
        sBox7[14] = 0x00000800;
        sBox7[15] = 0x00000020;
        sBox7[16] = 0x08020000;
        sBox7[17] = 0x08000020;
        sBox7[18] = 0x08000800;
        sBox7[19] = 0x00000820;
        sBox7[20] = 0x00020800;
        sBox7[21] = 0x00020020;
        sBox7[22] = 0x08020020;
        sBox7[23] = 0x08020800;
        sBox7[24] = 0x00000820;
        sBox7[27] = 0x08020020;
        sBox7[28] = 0x08000020;
        sBox7[29] = 0x08000800;
        sBox7[30] = 0x00020820;
        sBox7[31] = 0x00020000;
        sBox7[32] = 0x00020820;
        sBox7[33] = 0x00020000;
        sBox7[34] = 0x08020800;
        sBox7[35] = 0x00000800;
        sBox7[36] = 0x00000020;
        sBox7[37] = 0x08020020;
        sBox7[38] = 0x00000800;
        sBox7[39] = 0x00020820;
        sBox7[40] = 0x08000800;
        sBox7[41] = 0x00000020;
        sBox7[42] = 0x08000020;
        sBox7[43] = 0x08020000;
        sBox7[44] = 0x08020020;
        sBox7[45] = 0x08000000;
        sBox7[46] = 0x00020000;
        sBox7[47] = 0x08000820;
        sBox7[49] = 0x08020820;
        sBox7[50] = 0x00020020;
        sBox7[51] = 0x08000020;
        sBox7[52] = 0x08020000;
        sBox7[53] = 0x08000800;
        sBox7[54] = 0x08000820;
        sBox7[56] = 0x08020820;
        sBox7[57] = 0x00020800;
        sBox7[58] = 0x00020800;
        sBox7[59] = 0x00000820;
        sBox7[60] = 0x00000820;
        sBox7[61] = 0x00020020;
        sBox7[62] = 0x08000000;
        sBox7[63] = 0x08020800;
    }


    /**
     * Leaves keyTable zero-filled and tableOI null, so encryptInit or decryptInit has to run
     * before block calls give keyed output.
     */
    JA_DES ()
    {
    }

    /**
     * Accepts only null or an empty array. Any element at all is rejected, because DES takes no
     * instantiation parameters.
     */
    JA_DES (int algaeInstParams[]) 
        throws JSAFE_InvalidParameterException
    {
        this();
        if((algaeInstParams != null) && (algaeInstParams.length != 0))
            throw new JSAFE_InvalidParameterException
                ("Expected no algorithm parameters");
    }

    /**
     * Performs the same check as the parameterised constructor and changes no state, since there
     * is nothing to set.
     */
    public void setInstantiationParameters (int algaeInstParams[])
        throws JSAFE_InvalidParameterException
    {
        if((algaeInstParams != null) && (algaeInstParams.length != 0))
            throw new JSAFE_InvalidParameterException
                ("Expected no algorithm parameters");
    }
    
    /**
     * Returns a fresh empty array on each call, matching the only non-null input the setter
     * accepts.
     */
    public int[] getInstantiationParameters ()
    {
        return new int[0];
    }

    /**
     * Parsing of the algorithm identifier is delegated to JA_DESBER, which receives this instance
     * along with the buffer and offset.
     */
    public byte[] setAlgorithmBER(byte[] derData, int offset)
       throws JSAFE_UnimplementedException
    {
        return JA_DESBER.setAlgorithmBER(this, derData, offset);
    }

    /**
     * The encoding depends only on the feedback mode and padding scheme passed in; no state of
     * this instance is consulted.
     */
    public byte[] getDERAlgorithmID(JA_FeedbackMode feedbackMode, 
                                           JA_SymmetricPaddingScheme paddingScheme)
        throws JSAFE_UnimplementedException
    {
        return JA_DESBER.getDERAlgorithmID(feedbackMode, paddingScheme);
    }

    public String getAlgorithm()
    {
        return "DES";
    }
    
    public int getBlockSize()
    {
        return DES_BLOCK_SIZE;
    }

    /**
     * Always false, consistent with wrapKey and the three unwrap methods, which throw
     * JSAFE_InvalidUseException unconditionally.
     */
    public boolean canWrapKey(boolean forExport)
    {
        return false;
    }
    
    public byte[] wrapKey
        (JSAFE_Key key, boolean isForExport, JA_FeedbackMode padMode, JA_SymmetricPaddingScheme padScheme)
        throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException ("Cannot wrap key.");
    }
    
    public JSAFE_PrivateKey unwrapPrivateKey
        (byte[] data, int offset, int length, JA_FeedbackMode padMode, JA_SymmetricPaddingScheme padScheme)
        throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException ("Cannot unwrap key.");
    }
    
    public JSAFE_PublicKey unwrapPublicKey
        (byte[] data, int offset, int length, JA_FeedbackMode padMode, JA_SymmetricPaddingScheme padScheme)
        throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException ("Cannot unwrap key.");
    }
    
    public JSAFE_SecretKey unwrapSecretKey
        (byte[] data, int offset, int length, boolean doPad, JA_FeedbackMode padMode, JA_SymmetricPaddingScheme padScheme)
        throws JSAFE_InvalidUseException
    {
        throw new JSAFE_InvalidUseException ("Cannot unwrap key.");
    }

    private void writeObject (ObjectOutputStream out)
        throws IOException
    {
	if (tableOI != null) tableOI.deobfuscate();
        out.defaultWriteObject();
	if (tableOI != null) tableOI.obfuscate();
    }

    /**
     * tableOI is transient and arrives null, so after the default read the table has to be
     * registered again to match an object that was initialised by encryptInit or decryptInit.
     */
    private void readObject (ObjectInputStream in)
        throws IOException
    {
	// defaultReadObject can also throw ClassNotFoundException, which this method does not declare.
	// Every failure is therefore reported as a plain IOException without the original cause.
	try { in.defaultReadObject(); }
        catch (Exception e) { throw new IOException(); }
	restoreAfterDeserialization ();
    }

    private void prepareSerialization ()
    {
	if (tableOI != null) tableOI.deobfuscate();
    }

    /**
     * Closes the bracket opened by prepareSerialization.
     */
    private void restoreAfterSerialization ()
    {
	if (tableOI != null) tableOI.obfuscate();
    }

    private void restoreAfterDeserialization ()
    {
	if (keyTable == null) return;
	tableOI = JSAFE_Obfuscator.register (keyTable);
	tableOI.obfuscate ();
    }

    public Object clone()
        throws CloneNotSupportedException
    {
	JA_DES copy = new JA_DES ();
	copy.keyTable = (byte[])JSAFE_Obfuscator.copy (keyTable, tableOI);
	copy.tableOI = JSAFE_Obfuscator.getObfuscatorItem (copy.keyTable);
	return copy;
    }

    /**
     * Expands the key at key[0..7] into dest[0..127] as sixteen 8-byte subkeys, each byte holding
     * six key bits in its low positions. Only the first 8 key bytes are read. A key shorter than 8
     * bytes or a dest shorter than 128 throws ArrayIndexOutOfBoundsException. The encrypt flag
     * chooses which end of dest the first generated subkey goes to.
     */
    private static void schedule (byte[] dest, byte[] key, boolean encrypt)
    {
	// Rotation count for each loop pass, indexed by round, which counts down from 15 to 0. The
	// first pass therefore uses rule[15] = 1 and the second uses rule[14] = 2. The sixteen counts
	// sum to 28.
	int rule[] = {
			1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 2, 2, 1
		     };

	// ezi is pre-incremented before each read, so starting at -1 makes the first read key[0].
	int ezi = -1;
	int endi;
	int tis1;
	int tis2;
	int tis3;
	int round;
	int nbits;
	int rbits;
	// One-element arrays holding the two key-half registers C and D; here they are used only as
	// mutable locals.
	int[] C = new int[1];
	int[] D = new int[1];
	int tisi;

	// Packs key[0..3] little-endian into tis1, with key[0] in the low byte. The next four lines
	// pack key[4..7] into tis2 the same way.
	tis1 = key[++ezi] & 0x00ff;
	tis1 |= (key[++ezi] & 0x00ff) << 8;
	tis1 |= (key[++ezi] & 0x00ff) << 16;
	tis1 |= (key[++ezi] & 0x00ff) << 24;
	tis2 = key[++ezi] & 0x00ff;
	tis2 |= (key[++ezi] & 0x00ff) << 8;
	tis2 |= (key[++ezi] & 0x00ff) << 16;
	tis2 |= (key[++ezi] & 0x00ff) << 24;

	// Regroups nibbles between the two words. In each sum one addend is masked to low nibbles and
	// the other to high nibbles, so + acts as bitwise OR and no carry can occur.
	tis3 = (tis2 & 0x0f0f0f0f) +
	    ((tis1 & 0x0f0f0f0f) << 4);
	tis1 = (tis1 & 0xf0f0f0f0) +
	    ((tis2 >>> 4) & 0x0f0f0f0f);
	// Reverses the byte order of tis3 into tis2: byte 3 goes to byte 0, byte 2 to byte 1, byte 1
	// to byte 2, and byte 0 to byte 3. The four terms cover disjoint bytes, so the additions
	// cannot carry.
	tis2 = (tis3 >>> 24) +
	    ((tis3 >>> 8) & 0x0000ff00) +
	    (tis3 << 24) + ((tis3 & 0x0000ff00) << 8);
	// Each pair of statements is a delta swap. t = (x ^ (x >>> k)) & mask marks the positions
	// where a bit differs from the bit k places higher, and x ^ t ^ (t << k) exchanges each marked
	// pair. The masks and distances decide where each key bit ends up in the halves.
	tis3 = tis1^(tis1 >>> 9); tis3 = tis3 & 0x00550055;
	tis1 = tis1^tis3^(tis3 << 9);
	tis3 = tis2^(tis2 >>> 7); tis3 = tis3 & 0x00aa00aa;
	tis2 = tis2^tis3^(tis3 << 7);
	tis3 = tis1^(tis1 >>> 18); tis3 = tis3 & 0x3333;
	tis1 = tis1^tis3^(tis3 << 18);
	tis3 = tis2^(tis2 >>> 14); tis3 = tis3 & 0xcccc;
	tis2 = tis2^tis3^(tis3 << 14);
	// Drops the low byte of tis2, leaving at most 24 bits, so the addition that builds D cannot
	// overlap the four bits taken from tis1.
	tis2>>>=8;

	// C keeps the low 28 bits of tis1. D gets tis2's 24 bits plus tis1's bits 28..31 moved down to
	// bits 24..27, so D also starts 28 bits wide.
	C[0] = tis1 & 0x0fffffff;
	D[0] = tis2 + ((tis1 >>> 4) & 0x0f000000);

	// The loop pre-decrements, so the passes run with round 15, 14, ..., 0, producing sixteen
	// subkeys.
	round = 16;

	while(--round >= 0)
	{
	    // nbits and rbits together make a rotate-left by nbits, with rbits = 28 - nbits supplying
	    // the wrap-around shift. The rotate is applied only after the subkey has been written, so
	    // the first subkey comes from the unrotated halves.
	    nbits = rule[round]; rbits = 28-nbits;

	    /* Decryption stores the subkeys in reverse order. */
	    if (encrypt)
		tisi = (round << 3);
	    else tisi = ((15 - round) << 3);

	    // tisi now points at this pass's 8-byte slot. For round 15, encryption writes bytes
	    // 120..127 and decryption writes bytes 0..7; for round 0 the slots are exchanged. Each of
	    // the next four bytes gathers six chosen bits of C, with each shift moving one bit into a
	    // slot from 0x20 down to 0x01.
	    tis1 = (C[0] >>> 8) & 0x20;
	    tis1 |= (C[0] >>> 12) & 0x10;
	    tis1 |= (C[0] >>> 7) & 0x08 ;
	    tis1 |= (C[0] >>> 21) & 0x04 ;
	    tis1 |= (C[0] << 1) & 0x02 ;
	    tis1 |= (C[0] >>> 4) & 0x01 ;

	    tis2 = (C[0] << 3) & 0x20 ;
	    tis2 |= (C[0] >>> 23) & 0x10 ;
	    tis2 |= (C[0] >>> 11) & 0x08 ;
	    tis2 |= (C[0] >>> 3) & 0x04 ;
	    tis2 |= (C[0] >>> 19) & 0x02 ;
	    tis2 |= (C[0] >>> 9) & 0x01 ;

	    tis3 = (C[0] >>> 17) & 0x20 ;
	    tis3 |= (C[0] >>> 14) & 0x10 ;
	    tis3 |= (C[0] >>> 8) & 0x08 ;
	    tis3 |= (C[0] >>> 1) & 0x04 ;
	    tis3 |= (C[0] >>> 24) & 0x02 ;
	    tis3 |= (C[0] >>> 7) & 0x01 ;

	    endi = (C[0] >>> 10) & 0x00000020;
	    endi |= (C[0] >> 2) & 0x00000010;
	    endi |= (C[0] >> 23) & 0x00000008;
	    endi |= (C[0] >> 17) & 0x00000004;
	    endi |= (C[0] >> 11) & 0x00000002;
	    endi |= (C[0] >>  1) & 0x00000001;

	    // Each value fits in six bits because of the masks above, so every stored byte is in
	    // 0..63. cryptoBlock relies on that range when it XORs the byte into a six-bit index for a
	    // 64-entry table.
	    tis1 = tis1 & 0xff; dest[tisi] = (byte)tis1; ++tisi;
	    tis2 = tis2 & 0xff; dest[tisi] = (byte)tis2; ++tisi;
	    tis3 = tis3 & 0xff; dest[tisi] = (byte)tis3; ++tisi;
	    endi = endi & 0xff; dest[tisi] = (byte)endi; ++tisi;

	    // The second four bytes of the slot come from D in the same way. Each subkey is therefore
	    // four C-derived bytes followed by four D-derived bytes, which cryptoBlock consumes for
	    // S-boxes 0..3 and 4..7 in that order.
	    tis1 = ((D[0]) >>> 7) & 0x20;
	    tis1 = tis1|((D[0] >>> 19) & 0x10);
	    tis1 = tis1|((D[0] << 1) & 0x08) ;
	    tis1 = tis1|((D[0] >>> 6) & 0x04) ;
	    tis1 = tis1|((D[0] >>> 17) & 0x02) ;
	    tis1 = tis1|((D[0] >>> 26) & 0x01) ;

	    tis2 = ((D[0] << 4) & 0x20);
	    tis2 = tis2|((D[0]>>>7) & 0x10) ;
	    tis2 = tis2|((D[0]>>> 19) & 0x08) ;
	    tis2 = tis2|((D[0]>>> 14) & 0x04) ;
	    tis2 = tis2|((D[0]>>> 3) & 0x02) ;
	    tis2 = tis2|((D[0]>>> 19) & 0x01) ;

	    tis3 = ((D[0] >>> 10) & 0x20);
	    tis3 = tis3|((D[0]>>> 16) & 0x10) ;
	    tis3 = tis3|((D[0]>>> 7) & 0x08) ;
	    tis3 = tis3|((D[0]>>> 25) & 0x04) ;
	    tis3 = tis3|((D[0]>>> 4) & 0x02) ;
	    tis3 = tis3|((D[0]>>> 24) & 0x01) ;

	    endi = ((D[0] >>> 12) & 0x00000020);
	    endi |= (D[0] >> 9) & 0x00000010;
	    endi |= (D[0] >> 18) & 0x00000008;
	    endi |= (D[0] >> 5) & 0x00000004;
	    endi |= (D[0] << 1) & 0x00000002;
	    endi |= (D[0] >> 3) & 0x00000001;

	    tis1 = tis1 & 0x000000ff; dest[tisi] = (byte)tis1; ++tisi;
	    tis2 = tis2 & 0x000000ff; dest[tisi] = (byte)tis2; ++tisi;
	    tis3 = tis3 & 0x000000ff; dest[tisi] = (byte)tis3; ++tisi;
	    endi = endi & 0x000000ff; dest[tisi] = (byte)endi; ++tisi;

	    // Because the rotation follows the write, the slot written in a given pass reflects only
	    // the rotations of earlier passes.
	    C[0] = (C[0] << nbits)|((C[0] >>> rbits));
	    D[0] = (D[0] << nbits)|((D[0] >>> rbits));

	}

	return;
    }

    /**
     * Initialise this JA_DES object ready to encrypt blocks of data.
     * 
     * <p>The key must be 64 bits long. There is no check for weak keys
     * in this set-up method.
     * @param key Encapsulates the secret (clear) key data used for
     * encryption.
     * @param random Provides a source of random data for this cipher
     * instance (not required for DES).
     * @exception JSAFE_InvalidKeyException If the key is not a
     * valid key for DES encryption.
     */
    public void encryptInit(JSAFE_SecretKey key, SecureRandom random)
        throws JSAFE_InvalidKeyException
    {
        byte[] privTis2 = null;
        byte[] tis1;
        int i;

        // The cast and getSecretKeyData call are wrapped together, so a null key, a key of another
        // class, or any failure fetching the clear bytes all surface as JSAFE_InvalidKeyException.
        try
        {
            tis1 = ((JA_DESKey)key).getSecretKeyData ("Clear");
        }
        catch (Exception x)
        {
            throw new JSAFE_InvalidKeyException ("Invalid key type");
        }

        // On re-initialisation the registered table is overwritten first; the new schedule is then
        // written into the same keyTable array.
        if (tableOI != null) tableOI.overwrite();

        schedule (keyTable, tis1, true);
        // Registration happens only when tableOI is null: on the first init, or after
        // clearSensitiveData has reset it. Later inits reuse the existing registration.
        if (tableOI == (ObfuscatorItem)null)
            tableOI = JSAFE_Obfuscator.register (keyTable);
        tableOI.obfuscate ();

        // Zeroes the clear key bytes returned by getSecretKeyData once the schedule has been built
        // from them; from then on keyTable holds everything needed.
        for (i = 0; i < tis1.length; i++) tis1[i] = 0;

        return;
    }
    
    /**
     * Initialise this JA_DES object ready to decrypt blocks of data.
     * 
     * <p>The key must be 64 bits long. There is no check for weak keys
     * in this set-up method.
     * @param key Encapsulates the secret (clear) key data used for
     * decryption.
     * @param random Provides a source of random data for this cipher
     * instance (not required for DES).
     * @exception JSAFE_InvalidKeyException If the key is not a
     * valid key for DES decryption.
     */
    public void decryptInit(JSAFE_SecretKey key, SecureRandom random)
        throws JSAFE_InvalidKeyException
    {
        byte[] privTis2 = null;
        byte[] tis1;
        int i;

        try
        {
            tis1 = ((JA_DESKey)key).getSecretKeyData ("Clear");
        }
        catch (Exception x)
        {
            throw new JSAFE_InvalidKeyException ("Invalid key type");
        }

        if (tableOI != null) tableOI.overwrite();

        // false stores the same subkeys in the opposite slot order, which is what turns the shared
        // cryptoBlock into decryption.
        schedule (keyTable, tis1, false);
        if (tableOI == (ObfuscatorItem)null)
            tableOI = JSAFE_Obfuscator.register (keyTable);
        tableOI.obfuscate ();

        JSAFE_Obfuscator.overwrite (tis1);

        return;
    }
    
    /**
     * Runs one 8-byte block through the current keyTable. All eight source bytes are read into
     * ints before anything is written, so src and dst may be the same array at the same offset. It
     * needs offset..offset+7 and destoffset..destoffset+7 inside their arrays.
     */
    private void cryptoBlock (byte[] src, int offset, byte[] dst, int destoffset)
    {
	int ezi;
	int destoffsetmax;
	int destoffsetendbase;
	int roundbase;
	int maxround = 116;

	int sourceint1, sourceint2;
	int nint1, nint2;
	int work;
	int fresult;

	// Reads two big-endian words. ezi walks down from the last byte and each earlier byte lands
	// eight bits higher, so src[offset..offset+3] becomes sourceint2 and src[offset+4..offset+7]
	// becomes sourceint1.
	ezi = offset+7;
	sourceint1 = src[ezi--] & 0x000000ff;
	sourceint1 |= (src[ezi--] & 0x000000ff) << 8;
	sourceint1 |= (src[ezi--] & 0x000000ff) << 16;
	sourceint1 |= (src[ezi--] & 0x000000ff) << 24;
	sourceint2 = src[ezi--] & 0x000000ff;
	sourceint2 |= (src[ezi--] & 0x000000ff) << 8;
	sourceint2 |= (src[ezi--] & 0x000000ff) << 16;
	sourceint2 |= (src[ezi--] & 0x000000ff) << 24;

	nint1 = sourceint1;
	nint2 = sourceint2;

	// The first swap exchanges alternate bits between the two words. The remaining pairs are delta
	// swaps within each word, using the same pattern as in schedule, and together they rearrange
	// the 64 input bits before the rounds.
	work = ((nint2 >>> 1)^nint1)&0x55555555;
	nint1 = nint1^(work);
	nint2 = nint2^(work<<1);
	work = ((nint1 >>> 12)^nint1)&0x0000f0f0;
	nint1 = nint1^(work)^(work<<12);
	work = ((nint2 >>> 12)^nint2)&0x0000f0f0;
	nint2 = nint2^(work)^(work<<12);
	work = ((nint1 >>> 6)^nint1)&0x00cc00cc;
	nint1 = nint1^(work)^(work<<6);
	work = ((nint2 >>> 6)^nint2)&0x00cc00cc;
	nint2 = nint2^(work)^(work<<6);
	work = ((nint1 >>> 3)^nint1)&0x0a0a0a0a;
	nint1 = nint1^(work)^(work<<3);
	work = ((nint2 >>> 3)^nint2)&0x0a0a0a0a;
	nint2 = nint2^(work)^(work<<3);
	work = ((nint1 >>> 3)^nint1)&0x11111111;
	nint1 = nint1^(work)^(work<<3);
	work = ((nint2 >>> 3)^nint2)&0x11111111;
	nint2 = nint2^(work)^(work<<3);

	sourceint1 = nint1;
	sourceint2 = nint2;

	/* Each pass performs two Feistel rounds using 16 subkey bytes. */
	roundbase = -1;
	// roundbase is pre-incremented before each key read, so starting at -1 makes the first read
	// keyTable[0]. Each pass reads 16 bytes, so roundbase is -1, 15, 31, ..., 111 at the top of
	// the passes; 127 exceeds maxround 116. That gives 8 passes and 16 rounds, reading
	// keyTable[0..127] once each.
	while (roundbase <= maxround)
	{
	    // Rotating left by 5 puts bits 27..31 into positions 0..4 and bit 0 into position 5. The
	    // later groups take bits 23..28, 19..24, 15..20, 11..16, 7..12 and 3..8, and the final
	    // rotation takes bit 31 and bits 0..4. Neighbouring groups therefore share two bits.
	    work = sourceint1;
	    work = (work << 5) | (work >>> 27);
	    work = work & 0x0000003f;
	    // schedule writes each subkey byte as at most 63, so work stays a valid index into the
	    // 64-entry table.
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    // The eight lookups are merged with OR into fresult, which is then XORed into the other
	    // half.
	    fresult = sBox0[work];

	    work = sourceint1;
	    work = (work >>> 23);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox1[work];

	    work = sourceint1;
	    work = (work >>> 19);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox2[work];

	    work = sourceint1;
	    work = (work >>> 15);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox3[work];

	    work = sourceint1;
	    work = (work >>> 11);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox4[work];

	    work = sourceint1;
	    work = (work >>> 7);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox5[work];

	    work = sourceint1;
	    work = (work >>> 3);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox6[work];

	    work = sourceint1;
	    work = (work << 1) | (work >>> 31);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox7[work];

	    // This round updates sourceint2 from sourceint1, and the round below updates sourceint1
	    // from sourceint2. The halves thus alternate roles without an explicit swap.
	    sourceint2 = sourceint2^fresult;

	    work = sourceint2;
	    work = (work << 5) | (work >>> 27);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = sBox0[work];

	    work = sourceint2;
	    work = (work >>> 23);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox1[work];

	    work = sourceint2;
	    work = (work >>> 19);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox2[work];

	    work = sourceint2;
	    work = (work >>> 15);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox3[work];

	    work = sourceint2;
	    work = (work >>> 11);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox4[work];

	    work = sourceint2;
	    work = (work >>> 7);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox5[work];

	    work = sourceint2;
	    work = (work >>> 3);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox6[work];

	    work = sourceint2;
	    work = (work << 1) | (work >>> 31);
	    work = work & 0x0000003f;
	    work = work^(keyTable[++roundbase]&0x000000ff);
	    fresult = fresult|sBox7[work];

	    sourceint1 = sourceint1^fresult;

	}
	// Delta swaps in the mirror pattern of those before the rounds, leaving the bits arranged for
	// the byte writes below.
	nint1 = sourceint1;
	nint2 = sourceint2;

	work = ((nint1 >>> 4)^nint2)&0x0f0f0f0f;
	nint2 = nint2^(work);
	nint1 = nint1^(work<<4);
	work = ((nint2 >>> 18)^nint2)&0x00003333;
	nint2 = nint2^(work)^(work<<18);
	work = ((nint1 >>> 18)^nint1)&0x00003333;
	nint1 = nint1^(work)^(work<<18);
	work = ((nint2 >>> 9)^nint2)&0x00550055;
	nint2 = nint2^(work)^(work<<9);
	work = ((nint1 >>> 9)^nint1)&0x00550055;
	nint1 = nint1^(work)^(work<<9);
	work = ((nint2 >>> 6)^nint2)&0x03030303;
	nint2 = nint2^(work)^(work<<6);
	work = ((nint1 >>> 6)^nint1)&0x03030303;
	nint1 = nint1^(work)^(work<<6);
	work = ((nint2 >>> 3)^nint2)&0x11111111;
	nint2 = nint2^(work)^(work<<3);
	work = ((nint1 >>> 3)^nint1)&0x11111111;
	nint1 = nint1^(work)^(work<<3);

	// Writes big-endian from the last byte down. nint2 fills dst[destoffset+4..destoffset+7] and
	// nint1 fills dst[destoffset..destoffset+3], the opposite word placement from the read.
	destoffsetmax = 7+destoffset;
	destoffsetendbase = destoffsetmax;

	dst[destoffsetendbase] = (byte)nint2;
	dst[--destoffsetendbase] = (byte)(nint2>>>8);
	dst[--destoffsetendbase] = (byte)(nint2>>>16);
	dst[--destoffsetendbase] = (byte)(nint2>>>24);

	dst[--destoffsetendbase] = (byte)nint1;
	dst[--destoffsetendbase] = (byte)(nint1>>>8);
	dst[--destoffsetendbase] = (byte)(nint1>>>16);
	dst[--destoffsetendbase] = (byte)(nint1>>>24);

	return;
    }
    
    /**
     * Encrypt a block of data using the key set up in
     * {@link #encryptInit(JSAFE_SecretKey,SecureRandom) encryptInit} method.
     * 
     * <p>The source array, <code>src</code>, contains a DES block (8 bytes) of clear-text
     * data starting at position <code>offset</code>. This block is processed
     * and the resulting cipher-text data is placed in the destination array,
     * <code>dst</code>, starting at position <code>destoffset</code>.
     * @param src       The byte array containing the source data.
     * @param offset    The offset in the the source byte array where the data begins.
     * @param dst       The byte array in which the encrypted data is returned.
     * @param destoffset The offset in the the destination byte array where the data
     * returned by encryption operations is placed.
     * @return          The number of bytes that are encrypted and placed in the
     *                  destination buffer.
     * @exception       NullPointerException If src or dst is null.
     */
    public int encryptBlock (byte[] src, int offset, byte[] dst, int destoffset)
    {
	// The body is identical to decryptBlock, so whether this encrypts depends on keyTable having
	// last been filled by encryptInit.
	cryptoBlock (src, offset, dst, destoffset);
	return DES_BLOCK_SIZE;
    }
    
    /**
     * Decrypt a block of data using the key set up in
     * {@link #decryptInit(JSAFE_SecretKey,SecureRandom) decryptInit} method.
     * <p>The source array, <code>src</code>, contains a DES block (8 bytes) of cipher-text
     * data starting at position <code>offset</code>. This block is processed
     * and the resulting clear-text data is placed in the destination array,
     * <code>dst</code>, starting at position <code>destoffset</code>.
     * @param src The byte array containing the source data.
     * @param offset The offset in the source byte array where the data begins.
     * @param dst       The byte array in which the decrypted data is returned.
     * @param destoffset The offset in the destination byte array where the data
     * returned by decryption operations is placed.
     * @return          The number of bytes that are decrypted and placed in the
     *                  destination buffer.
     * @exception       NullPointerException If src or dst is null.
     */
    public int decryptBlock (byte[] src, int offset, byte[] dst, int destoffset)
    {
	// Decrypts only because decryptInit stored the subkeys in reverse order; the round code is the
	// same one encryptBlock runs.
	cryptoBlock (src, offset, dst, destoffset);
	return DES_BLOCK_SIZE;
    }

    public void obfuscate ()
    {
	if (tableOI != null) tableOI.obfuscate ();
    }

    public void deobfuscate ()
    {
	if (tableOI != null) tableOI.deobfuscate ();
    }

    public void clearSensitiveData ()
    {
        super.clearSensitiveData ();
        JSAFE_Obfuscator.deregister (keyTable, tableOI);
        tableOI = null;
    }

    protected void finalize ()
    {
        // Runs clearSensitiveData when the garbage collector finalises the object.
        clearSensitiveData ();
    }
}
