package com.example.innovation.utils;

/**
 * Checks the form of a mainland mobile number and a resident identity card number.
 */
public class ValidatorUtil {

    /** 11 digits starting 13-19. */
    public static boolean isPhone(String phone) {
        // Checks the form only. The first digit is 1 and the second is 3 to 9.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** The old 15-digit form, or 18 characters whose last one is the ISO 7064 check character. */
    public static boolean isIdCard(String card) {
        if (card == null) {
            return false;
        }
        // The 15-digit form has no check character, so any 15 digits pass.
        if (card.matches("\\d{15}")) {
            return true;
        }
        if (!card.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        // Weight i is 2^(17-i) mod 11. For example, 2^17 = 131072 and 131072 mod 11 = 7.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        // The remainder indexes the check table, so remainder 2 gives 'X'. A lower-case x is
        // accepted.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(card.charAt(17));
    }
}
