package com.example.innovation.utils;

/**
 * Shows a phone number with its middle four digits hidden: 13812345678 -> 138****5678.
 */
public class PhoneShowUtils {

    public static String showUtils(String phone) {
        // Any other length, and null, comes back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
