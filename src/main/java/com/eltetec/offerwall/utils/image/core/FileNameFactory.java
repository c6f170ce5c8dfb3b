/*
 * Names each cache file by the SHA-1 digest of the uri's UTF-8 bytes, written as 40 lowercase hex
 * digits, so the same uri always gets the same name.
 */
package com.eltetec.offerwall.utils.image.core;

import com.eltetec.offerwall.utils.image.cache.disk.naming.FileNameGenerator;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names cache files by the SHA-1 of the image uri, in hex.
 */
public class FileNameFactory {
    public static FileNameGenerator createFileNameGenerator() {
        return new FileNameGenerator() {
            @Override
            public String generate(String imageUri) {
                try {
                    byte[] digest = MessageDigest.getInstance("SHA-1").digest(imageUri.getBytes("UTF-8"));
                    StringBuilder name = new StringBuilder();
                    for (byte b : digest) {
                        // %02x prints a negative byte as its unsigned value, so -1 becomes "ff"
                        // and every byte takes exactly two digits.
                        name.append(String.format("%02x", b));
                    }
                    return name.toString();
                } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
                    // The fallback is the decimal hashCode, such as "-1234", which different uris
                    // can share.
                    return String.valueOf(imageUri.hashCode());
                }
            }
        };
    }
}
