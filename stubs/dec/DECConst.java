// Stand-in for the tax office's declaration runtime (package dec): written from the project's calls.
package dec;

/** Limitele numerice folosite in intervale: LONG_n este cel mai mare numar de n cifre. */
public class DECConst {
    public static final long LONG_0 = 0L;
    public static final long LONG_2 = 99L;
    public static final long LONG_3 = 999L;
    public static final long LONG_4 = 9999L;
    public static final long LONG_10 = 9999999999L;
    public static final long LONG_13 = 9999999999999L;
    public static final long LONG_15 = 999999999999999L;
    public static final long LONG_16 = 9999999999999999L;
    public static final long M_LONG_16 = -LONG_16;
}
