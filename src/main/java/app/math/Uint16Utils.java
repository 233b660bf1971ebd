package app.math;

public final class Uint16Utils {

    // Floor modulo 65536, so the result is always in 0..65535.
    public static int toUint16(int value) {
        // Example: -1 % 65536 is -1 in Java, so adding 65536 gives 65535.
        int mod = value % 65536;
        return mod < 0 ? mod + 65536 : mod;
    }

}
