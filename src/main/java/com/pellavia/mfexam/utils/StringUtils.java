package com.pellavia.mfexam.utils;

public class StringUtils {
    /**
     * The int in s, or 0 when s is not a number.
     */
    public static int to(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * part as a whole percent of whole, 0 when whole is 0.
     */
    public static int getBaiFenBi(int part, int whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }
}
