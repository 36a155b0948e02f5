package com.example.innovation.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts what the login sends with the servers' RSA public keys (PKCS#1 padding), as Base64:
 * the password for the main server and the user id for the campus server. Only the servers, with
 * the private halves, can read them.
 */
public class RSAEncrypt {
    /**
     * The main server's public key (X.509, Base64).
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCfm2j/7J6/cS80OhLqC1L0okZMgKXTv70w0yTVgA1NjMjbFtmFJCjM3JLl0nkUj5sFpaRj1xPfX6jtAnmzMRNYGPnNYhmGOw9wY6MNRPUEFW9cD8o4auudxe3NAWM9DPU/zITMpIxLj1jdePENZ93lDNSKqifcsbfNPi7YoNYXKQIDAQAB";
    /**
     * The campus server's public key (X.509, Base64).
     */
    private static final String CAMPUS_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDerv1YdsebFDjAkJo0y32kg+iZlW/jJEVcoAOmrjJTWk/61fLjsF1ox1klxLM100/7eUNRzg/GC80SYgLzAib2Ws20HJASGXKlMhf511g8ix2QZliWbtiufq50aMoTzOynkyCRy48bEMsZarCEqGnXk6KXv3AJo804viMfLy7mwIDAQAB";

    public static String encrypt(String text) throws Exception {
        return encrypt(text, PUBLIC_KEY);
    }

    public static String encryptCampus(String text) throws Exception {
        return encrypt(text, CAMPUS_PUBLIC_KEY);
    }

    /**
     * The key is decoded and parsed again on every call.
     */
    private static String encrypt(String text, String key) throws Exception {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)));
        // PKCS#1 v1.5 padding is random, so the same text encrypts differently each time; the
        // server can't compare ciphertexts.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The input may be at most the key's size in bytes minus 11. Longer UTF-8 text makes
        // doFinal throw, and a Chinese character takes 3 bytes. NO_WRAP keeps the output on one
        // line.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
