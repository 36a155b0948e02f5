package com.example.innovation.utils.smUtil;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The Chinese national ciphers (SM2, SM3, SM4, by BouncyCastle) with which requests are signed and
 * their per-request key is sent to the server, and with which encoded response fields are read.
 * Keys, ciphertexts and signatures are lower-case hex.
 */
public class SmUtils {
    /**
     * The server's SM2 public key (curve sm2p256v1), an uncompressed point: 04 || x || y.
     */
    private static final String SM2_PUBLIC_KEY = "040f5975dfcc63876c2a55dd1c516281948517129c8c605e4dc614a5d9b1fc212221dc03b16c483560e118c1c4c112949a1b5a4cfef7b0ad671f1bd61dd92dc704";

    /**
     * 62 letters and digits, so each nonce character carries about 5.95 bits.
     */
    private static final String NONCE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * One SecureRandom is shared by keys, SM2 encryption and nonces. SecureRandom is thread-safe.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A fresh random 128-bit SM4 key.
     */
    public static String SM4Key() {
        // 16 bytes is 128 bits, the only SM4 key size. The hex form is 32 characters.
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return Hex.toHexString(key);
    }

    /**
     * The UTF-8 text encrypted with SM2 under the server's public key, in C1C3C2 order
     * (C1 an uncompressed point).
     */
    public static String SM2Encrypt(String text) {
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        ECPublicKeyParameters publicKey = new ECPublicKeyParameters(x9.getCurve().decodePoint(Hex.decode(SM2_PUBLIC_KEY)), domain);
        // C1C3C2 is the GM/T 0003 order, while BouncyCastle's default is C1C2C3. The server must
        // decrypt in this same order.
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        // Each encryption draws a fresh random k, so the same text gives a different ciphertext
        // every time.
        engine.init(true, new ParametersWithRandom(publicKey, RANDOM));
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        try {
            // The output is a 65-byte C1, a 32-byte C3 and C2 of the text's length. A 32-character
            // hex key gives 129 bytes, which is 258 hex characters.
            return Hex.toHexString(engine.processBlock(data, 0, data.length));
        } catch (InvalidCipherTextException e) {
            // Rethrown unchecked, so callers need no try.
            throw new IllegalStateException(e);
        }
    }

    /**
     * HMAC-SM3 of the UTF-8 text, keyed with the bytes of the hex SM4 key.
     */
    public static String SM4Sign(String data, String key) {
        HMac mac = new HMac(new SM3Digest());
        // The key is the 16 decoded bytes, not the hex text. A key with non-hex characters makes
        // Hex.decode throw.
        mac.init(new KeyParameter(Hex.decode(key)));
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        mac.update(bytes, 0, bytes.length);
        // SM3 gives 32 bytes, which is 64 hex characters.
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    /**
     * The UTF-8 text of a hex field encrypted with SM4-ECB and PKCS#7 padding under the hex key.
     */
    public static String SM4Decode(String cipherHex, String key) {
        // Padding defaults to PKCS7. With no mode wrapper, SM4 runs as ECB, each block on its own.
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        cipher.init(false, new KeyParameter(Hex.decode(key)));
        byte[] in = Hex.decode(cipherHex);
        // getOutputSize is an upper bound. The real length after unpadding is len.
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int len = cipher.processBytes(in, 0, in.length, out, 0);
        try {
            // doFinal checks and strips the padding. A wrong key or altered text fails here and
            // throws.
            len += cipher.doFinal(out, len);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
        // Only len bytes are used, because out may be longer than the plaintext.
        return new String(out, 0, len, StandardCharsets.UTF_8);
    }

    /**
     * A random string of letters and digits of the given length, used as a request nonce.
     */
    public static String getRandomNickname(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // nextInt(62) is uniform, so no character is favoured. A length of zero or less gives
            // "".
            sb.append(NONCE_CHARS.charAt(RANDOM.nextInt(NONCE_CHARS.length())));
        }
        return sb.toString();
    }
}
