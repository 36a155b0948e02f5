package com.example.innovation.utils;

/**
 * The app's notifications. The main screen keeps one for later use; no screen posts through it
 * yet, so it has no members.
 */
public class NotificationUtils {
}
