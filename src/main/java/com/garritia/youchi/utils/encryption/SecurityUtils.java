package com.garritia.youchi.utils.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Signs an older upload request: MD5 (hex) of loginId, clientId and the parameters sorted by name.
 * Also hashes a password for keeping on the device.
 */
public class SecurityUtils {

    /**
     * A salted PBKDF2 hash of the password, as "salt:hash" in hex, so that the password itself is
     * never stored.
     */
    public static String hashPassword(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return hex(salt) + ":" + hex(hash);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public String genSign(String loginId, String clientId, Map<String, Object> params) {
        StringBuilder text = new StringBuilder().append(loginId).append('&').append(clientId);
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
            text.append('&').append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
