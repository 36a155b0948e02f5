package com.example.innovation.utils.print;

/**
 * The connections to label printers. No screen of this app opens one, so there is never a port
 * to close when the user signs out.
 */
public class DeviceConnFactoryManager {

    /**
     * Does nothing, so sign-out can call it at any time.
     */
    public static void closeAllPort() {
    }
}
