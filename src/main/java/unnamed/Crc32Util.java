/*
 * Builds a 256-entry table of long values once, when the class initializes, and uses it to fold a
 * string into a long checksum one character at a time. The static initializer reads HashSeed.value
 * a single time, and both the position and the value of part of the entries depend on it, so the
 * table content changes with that value. crc32 only reads crcTable; it shares no other state and
 * needs no call order beyond the class having initialized, which any static call brings about.
 */
package unnamed;

public abstract class Crc32Util {

    /**
     * The final modifier fixes the array reference only; entries can still be written through this
     * public field, and crc32 reads them again on every call, so any such write changes every
     * later result.
     */
    public static final long[] crcTable;

    static {

        // Filled in a local array and assigned to crcTable only at the end, so crc32 never sees a
        // partly built table; slots that no statement below reaches keep the default 0.
        long[] table = new long[256];

        // Part of the entries and their slots are derived from HashSeed.value at load time.
        table[0] = 3523407757L;
        table[1] = 2768625435L;
        table[2] = 1007455905L;
        table[3] = 1259060791L;
        // Read once; every key-dependent index and value below uses this same int, so a later
        // change to HashSeed.value has no effect on the table.
        int key = HashSeed.value;
        // The int key is sign-extended to long before the XOR, so the upper 32 bits of the stored
        // value are the complement of the sign bits: zero when key is negative, all ones when it
        // is zero or positive.
        table[4] = key ^ 0xffffffff20043d67L;
        table[5] = 2724731650L;
        table[6] = 996231864L;
        table[7] = 1281784366L;
        table[8] = 3705235391L;
        // Unsigned shift, so keyTop is the top byte of key in 0..255 whatever its sign.
        int keyTop = key >>> 24;
        // With keyTop in 0..255 this equals keyTop ^ 0xfc: the low two bits are kept and
        // subtracting twice the upper six flips those six bits. For keyTop = 5: 5 + 252 - 4 * 2 =
        // 249, and 5 ^ 0xfc = 0xf9 = 249.
        table[(keyTop & 0xff) + 252 - (keyTop & 0xfc) * 2] = key ^ 0xffffffff5eb541daL;
        // Java binds & tighter than ^, so this is (key & 0xff) ^ 0xf9, always in 0..255; the
        // shifted forms below likewise take one byte of key before the XOR. A derived index can
        // equal a fixed one or another derived one, and then whichever assignment runs later
        // decides that slot.
        table[key & 0xff ^ 0xf9] = 852952723L;
        table[key >>> 8 & 0xff ^ 0x1d] = 1171273221L;
        table[12] = key ^ 0xffffffff2edfb555L;
        table[key >>> 24 & 0xff ^ 0xf8] = 2897449776L;
        table[key & 0xff ^ 0xfd] = key ^ 0xffffffffc0d1d479L;
        table[15] = 1119744540L;
        table[16] = 3484811241L;
        table[key >>> 16 & 0xff ^ 0x7a] = 3098726271L;
        table[key >>> 24 & 0xff ^ 0xe7] = 565944005L;
        table[key >>> 16 & 0xff ^ 0x78] = key ^ 0xffffffffa3d7b8a0L;
        table[key >>> 8 & 0xff ^ 2] = 3369614320L;
        table[key >>> 16 & 0xff ^ 0x7e] = 3219065702L;
        table[key >>> 24 & 0xff ^ 0xe3] = key ^ 0xffffffffd3bd4c2fL;
        table[key >>> 8 & 0xff ^ 1] = key ^ 0xffffffffa4ba7cb9L;
        table[24] = 3245242331L;
        table[key >>> 24 & 0xff ^ 0xec] = key ^ 0xffffffff430251beL;
        table[key & 0xff ^ 0xe9] = 794826487L;
        table[key >>> 8 & 0xff ^ 0xd] = 1483155041L;
        table[key >>> 8 & 0xff ^ 0xa] = 3322131394L;
        table[key >>> 16 & 0xff ^ 0x76] = 2969862996L;
        table[key >>> 16 & 0xff ^ 0x75] = 671994606L;
        table[31] = 1594548856L;
        table[32] = 3916222277L;
        table[key >>> 16 & 0xff ^ 0x4a] = 2657877971L;
        table[key >>> 16 & 0xff ^ 0x49] = 123907689L;
        table[key & 0xff ^ 0xd0] = 1885708031L;
        table[key >>> 24 & 0xff ^ 0xd1] = 3993045852L;
        table[key & 0xff ^ 0xd6] = 2567322570L;
        table[key & 0xff ^ 0xd5] = 1010288L;
        table[key >>> 16 & 0xff ^ 0x4c] = 1997036262L;
        table[key & 0xff ^ 0xdb] = 3887548279L;
        table[key >>> 8 & 0xff ^ 0x3f] = 2427484129L;
        table[key & 0xff ^ 0xd9] = 163128923L;
        table[key >>> 16 & 0xff ^ 0x40] = 2126386893L;
        table[key >>> 24 & 0xff ^ 0xd9] = 3772416878L;
        table[key >>> 16 & 0xff ^ 0x46] = 2547889144L;
        table[key & 0xff ^ 0xdd] = 248832578L;
        table[key & 0xff ^ 0xdc] = 2043925204L;
        table[48] = 4108050209L;
        table[key >>> 16 & 0xff ^ 0x5a] = 2212294583L;
        table[key & 0xff ^ 0xc1] = 450215437L;
        table[key & 0xff ^ 0xc0] = 1842515611L;
        table[key >>> 8 & 0xff ^ 0x22] = 4088798008L;
        table[key & 0xff ^ 0xc6] = key ^ 0xffffffff71da3d5dL;
        table[key & 0xff ^ 0xc5] = 498629140L;
        table[key >>> 8 & 0xff ^ 0x21] = key ^ 0xffffffff9fd45c71L;
        table[key >>> 24 & 0xff ^ 0xcd] = 4194326291L;
        table[key & 0xff ^ 0xca] = 2366072709L;
        table[key & 0xff ^ 0xc9] = 336475711L;
        table[key & 0xff ^ 0xc8] = 1661535913L;
        table[key >>> 16 & 0xff ^ 0x57] = 4251816714L;
        table[key & 0xff ^ 0xce] = key ^ 0xffffffff7f01b56fL;
        table[key >>> 24 & 0xff ^ 0xcb] = 325317158L;
        table[63] = 1684325040L;
        table[64] = 2766056989L;
        table[key >>> 16 & 0xff ^ 0x2a] = 3554254475L;
        table[key & 0xff ^ 0xb1] = 1255198513L;
        table[key >>> 8 & 0xff ^ 0x55] = 1037565863L;
        table[key & 0xff ^ 0xb7] = 2746444292L;
        table[key & 0xff ^ 0xb6] = key ^ 0xffffffff21df4c61L;
        table[key >>> 16 & 0xff ^ 0x2d] = 1304234792L;
        table[key >>> 8 & 0xff ^ 0x51] = 985283518L;
        table[key >>> 8 & 0xff ^ 0x5e] = 2852464175L;
        table[key >>> 24 & 0xff ^ 0xbc] = 3707901625L;
        table[key >>> 8 & 0xff ^ 0x5c] = 1141589763L;
        table[key & 0xff ^ 0xb8] = 856455061L;
        table[key & 0xff ^ 0xbf] = key ^ 0xffffffff5803f4c5L;
        table[key & 0xff ^ 0xbe] = 3664761504L;
        table[key >>> 8 & 0xff ^ 0x58] = 1130791706L;
        table[key >>> 24 & 0xff ^ 0xba] = 878818188L;
        table[key >>> 24 & 0xff ^ 0xa5] = 3110715001L;
        table[key >>> 24 & 0xff ^ 0xa4] = 3463352047L;
        table[key >>> 8 & 0xff ^ 0x44] = key ^ 0xffffffffa20cc9a6L;
        table[key >>> 24 & 0xff ^ 0xa6] = 543223747L;
        table[key >>> 24 & 0xff ^ 0xa1] = 3187964512L;
        table[key >>> 8 & 0xff ^ 0x43] = 3372436214L;
        table[key >>> 24 & 0xff ^ 0xa3] = 1342839628L;
        table[key >>> 8 & 0xff ^ 0x41] = 655174618L;
        table[key >>> 16 & 0xff ^ 0x33] = 3081909835L;
        table[key & 0xff ^ 0xaa] = 3233089245L;
        table[key >>> 8 & 0xff ^ 0x4c] = 1505515367L;
        table[key >>> 24 & 0xff ^ 0xae] = 784033777L;
        table[key >>> 16 & 0xff ^ 0x37] = 2967466578L;
        table[key >>> 8 & 0xff ^ 0x4b] = 3352871620L;
        table[key >>> 8 & 0xff ^ 0x48] = 1590793086L;
        table[key >>> 8 & 0xff ^ 0x49] = 701932520L;
        table[96] = 2679148245L;
        table[key >>> 16 & 0xff ^ 0xa] = 3904355907L;
        table[key >>> 16 & 0xff ^ 9] = 1908338681L;
        table[key >>> 8 & 0xff ^ 0x75] = 112844655L;
        table[key & 0xff ^ 0x97] = key ^ 0xffffffff6db65c3fL;
        table[key >>> 24 & 0xff ^ 0x90] = 4024072794L;
        table[key >>> 24 & 0xff ^ 0x93] = 1993550816L;
        table[key >>> 24 & 0xff ^ 0x92] = 30677878L;
        table[key & 0xff ^ 0x9b] = 2439710439L;
        table[key >>> 16 & 0xff ^ 2] = 3865851505L;
        table[key >>> 8 & 0xff ^ 0x7c] = 2137352139L;
        table[key & 0xff ^ 0x98] = 140662621L;
        table[key >>> 24 & 0xff ^ 0x99] = 2517025534L;
        table[key >>> 8 & 0xff ^ 0x7b] = 3775001192L;
        table[key >>> 24 & 0xff ^ 0x9b] = 2013832146L;
        table[key >>> 8 & 0xff ^ 0x79] = 252678980L;
        table[key >>> 8 & 0xff ^ 0x66] = 2181537457L;
        table[key >>> 8 & 0xff ^ 0x67] = 4110462503L;
        table[key >>> 24 & 0xff ^ 0x87] = 1812594589L;
        table[key >>> 24 & 0xff ^ 0x86] = 453955339L;
        table[key >>> 24 & 0xff ^ 0x81] = key ^ 0xffffffff70014c5bL;
        table[key >>> 16 & 0xff ^ 0x1e] = 4067256894L;
        table[key >>> 16 & 0xff ^ 0x1d] = 1801730948L;
        table[key >>> 16 & 0xff ^ 0x1c] = 476252946L;
        table[key >>> 8 & 0xff ^ 0x6e] = 2363233923L;
        table[key >>> 16 & 0xff ^ 0x12] = 4225443349L;
        table[key >>> 8 & 0xff ^ 0x6c] = 1657960367L;
        table[key >>> 24 & 0xff ^ 0x8e] = 366298937L;
        table[key >>> 8 & 0xff ^ 0x6a] = key ^ 0xffffffff7edac469L;
        table[key >>> 8 & 0xff ^ 0x6b] = 4239843852L;
        table[key >>> 8 & 0xff ^ 0x68] = 1707062198L;
        table[127] = 314082080L;
        table[128] = 1069182125L;
        table[129] = 1220369467L;
        table[130] = 3518238081L;
        table[131] = 2796764439L;
        table[132] = 953657524L;
        // Here the mask keeps 16 bits, so the index is in 0..65535 and falls inside the table only
        // when the low 16 bits of key bring it to 255 or less; any larger index throws
        // ArrayIndexOutOfBoundsException from the static initializer, which surfaces as
        // ExceptionInInitializerError and leaves the class unusable.
        table[key & 0xffff ^ 0x1676] = 1339070498L;
        table[134] = 3604597144L;
        table[135] = 2715744526L;
        table[136] = 828499103L;
        table[key & 0xffff ^ 0x167a] = 1181144073L;
        // The same 16-bit rule applies to the upper half of key: ((key >>> 16) & 0xffff) ^ 0xf5e1
        // must be at most 255 for this write to succeed.
        table[key >>> 16 & 0xffff ^ 0xf5e1] = 3748627891L;
        table[key & 0xffff ^ 0x1678] = key ^ 0xffffffff5d03a3d6L;
        table[140] = 906764422L;
        table[key & 0xffff ^ 0x167e] = 1091244048L;
        table[142] = 3624026538L;
        table[143] = 2936369468L;
        table[144] = 571309257L;
        table[key >>> 16 & 0xffff ^ 0xf5fa] = 1426738271L;
        table[key >>> 16 & 0xffff ^ 0xf5f9] = 3422756325L;
        table[key & 0xffff ^ 0x1660] = 3137613171L;
        table[key >>> 16 & 0xffff ^ 0xf5ff] = 627095760L;
        table[key & 0xffff ^ 0x1666] = 1382516806L;
        table[key >>> 16 & 0xffff ^ 0xf5fd] = 3413039612L;
        table[key >>> 16 & 0xffff ^ 0xf5fc] = key ^ 0xffffffff4902ff99L;
        table[152] = 752284923L;
        table[key & 0xffff ^ 0x166a] = 1540473965L;
        table[key >>> 16 & 0xffff ^ 0xf5f1] = 3268974039L;
        table[key >>> 16 & 0xffff ^ 0xf5f0] = 3051332929L;
        table[156] = 733688034L;
        table[key >>> 16 & 0xffff ^ 0xf5f6] = 1555824756L;
        table[158] = key ^ 0xffffffff30de473dL;
        table[159] = 2998034776L;
        table[160] = 81022053L;
        table[key >>> 16 & 0xffff ^ 0xf5ca] = 1943239923L;
        table[key >>> 16 & 0xffff ^ 0xf5c9] = key ^ 0xffffffff1fb13bbaL;
        table[key >>> 16 & 0xffff ^ 0xf5c8] = 2648514015L;
        table[key & 0xffff ^ 0x1657] = 62490748L;
        table[key & 0xffff ^ 0x1656] = 1958656234L;
        table[key & 0xffff ^ 0x1655] = 3988253008L;
        table[key >>> 16 & 0xffff ^ 0xf5cc] = 2595281350L;
        table[key & 0xffff ^ 0x165b] = 168805463L;
        table[key & 0xffff ^ 0x165a] = 2097738945L;
        table[key >>> 16 & 0xffff ^ 0xf5c1] = 3825313147L;
        table[key >>> 16 & 0xffff ^ 0xf5c0] = 2466682349L;
        table[key & 0xffff ^ 0x165f] = 224526414L;
        table[key >>> 16 & 0xffff ^ 0xf5c6] = 2053451992L;
        table[key >>> 16 & 0xffff ^ 0xf5c5] = 3815530850L;
        table[key & 0xffff ^ 0x165c] = key ^ 0xffffffff61004707L;
        table[176] = 425942017L;
        table[key >>> 16 & 0xffff ^ 0xf5da] = 1852075159L;
        table[key >>> 16 & 0xffff ^ 0xf5d9] = key ^ 0xffffffff02062bdeL;
        table[key & 0xffff ^ 0x1640] = 2154433979L;
        table[key & 0xffff ^ 0x1647] = 504272920L;
        table[key >>> 16 & 0xffff ^ 0xf5de] = 1762240654L;
        table[key & 0xffff ^ 0x1645] = 4026595636L;
        table[key >>> 16 & 0xffff ^ 0xf5dc] = 2265434530L;
        table[184] = 397988915L;
        table[key & 0xffff ^ 0x164a] = 1623188645L;
        table[key >>> 16 & 0xffff ^ 0xf5d1] = 4189500703L;
        table[key & 0xffff ^ 0x1648] = 2393998729L;
        table[188] = 282398762L;
        table[key >>> 16 & 0xffff ^ 0xf5d6] = 1741824188L;
        table[190] = 4275794182L;
        table[191] = 2312913296L;
        table[192] = 1231433021L;
        table[193] = 1046551979L;
        table[194] = 2808630289L;
        table[195] = 3496967303L;
        table[196] = 1309403428L;
        table[key >>> 16 & 0xffff ^ 0xf5ae] = 957143474L;
        table[198] = 2684717064L;
        table[199] = 3607279774L;
        table[200] = 1203610895L;
        table[key >>> 16 & 0xffff ^ 0xf5a2] = 817534361L;
        table[key & 0xffff ^ 0x1639] = 2847130659L;
        table[key & 0xffff ^ 0x1638] = key ^ 0xffffffff2bdfe246L;
        table[204] = 1087398166L;
        table[key & 0xffff ^ 0x163e] = 936857984L;
        table[206] = 2933784634L;
        table[207] = 3654889644L;
        table[208] = key ^ 0xffffffffa1ba2baaL;
        table[key & 0xffff ^ 0x1622] = 601230799L;
        table[key >>> 16 & 0xffff ^ 0xf5b9] = key ^ 0xffffffff4fb44a86L;
        table[key & 0xffff ^ 0x1620] = 3453512931L;
        table[key & 0xffff ^ 0x1627] = 1404893504L;
        table[key >>> 16 & 0xffff ^ 0xf5be] = 616286678L;
        table[key & 0xffff ^ 0x1625] = 3182598252L;
        table[key >>> 16 & 0xffff ^ 0xf5bc] = key ^ 0xffffffff3fdebe09L;
        table[216] = key ^ 0xffffffffaf61a398L;
        table[key & 0xffff ^ 0x162a] = 755860989L;
        table[key & 0xffff ^ 0x1629] = 3020215367L;
        table[key >>> 16 & 0xffff ^ 0xf5b0] = 3271812305L;
        table[220] = 1567060338L;
        table[key >>> 16 & 0xffff ^ 0xf5b6] = 710951396L;
        table[222] = 3010007134L;
        table[223] = 3295551688L;
        table[224] = 1913130485L;
        table[225] = 84884835L;
        table[226] = 2617666777L;
        table[227] = 3942734927L;
        table[228] = 1969605100L;
        table[key & 0xffff ^ 0x1616] = 40040826L;
        table[230] = 2607524032L;
        table[231] = 3966539862L;
        table[232] = 2094237127L;
        table[key & 0xffff ^ 0x161a] = key ^ 0xfffffffffebfa3a2L;
        table[key >>> 16 & 0xffff ^ 0xf581] = key ^ 0xffffffff67b6f218L;
        table[key >>> 16 & 0xffff ^ 0xf580] = key ^ 0xffffffff10b1c28eL;
        table[236] = 2076066270L;
        table[key & 0xffff ^ 0x161e] = 213479752L;
        table[238] = 2511347954L;
        table[239] = 3803648100L;
        table[240] = 1874795921L;
        table[241] = 414723335L;
        table[242] = 2175892669L;
        table[243] = 4139142187L;
        table[244] = 1758648712L;
        table[key & 0xffff ^ 0x1606] = 534112542L;
        table[246] = 2262612132L;
        table[247] = 4057696306L;
        table[248] = 1633981859L;
        table[249] = 375629109L;
        table[250] = 2406151311L;
        table[251] = 4167943193L;
        table[252] = 1711886778L;
        table[253] = 286155052L;
        table[254] = 2282172566L;
        table[255] = 4278190080L;

        // Assigned after the last write; class initialization in the JVM makes the finished table
        // visible to every thread that later calls crc32.
        crcTable = table;
    }

    /**
     * Table-driven update that starts from 0 and applies no final inversion: for each character,
     * the low byte of crc XOR char picks an entry, and that entry is XORed with crc shifted right
     * by 8. An empty string returns 0, and a null keyword throws NullPointerException at length().
     */
    public static long crc32(String keyword) {

        int len = keyword.length();
        long crc32 = 0;

        for (int i = 0; i < len; i++) {
            // A char widens to 0..65535 without sign; since only the low byte of the XOR reaches
            // the index, the high byte of a char never affects the result, so two characters that
            // differ only there give the same checksum.
            int code = keyword.charAt(i);
            // The XOR of crc32 and the char code is masked as a whole, so only its low byte is
            // used and the index always lies in 0..255.
            int index = (int) (0xFFL & (crc32 ^ code));
            // Unsigned shift, so zeros enter from the top; if an entry has its upper 32 bits set,
            // as the sign-extended values above can, those bits move down into later steps and the
            // result is not confined to 32 bits.
            long top24Bits = crc32 >>> 8;
            crc32 = top24Bits ^ crcTable[index];
        }

        // Example: for "A" (code 65) the single step uses index 0 ^ 65 = 65 and returns 0 ^
        // crcTable[65], that slot as it stands after the initializer.
        return crc32;
    }

}
