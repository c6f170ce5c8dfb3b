package com.eltetec.offerwall.utils.image.cache.disk.naming;

/**
 * The cache file name of an image uri.
 */
public interface FileNameGenerator {
    String generate(String imageUri);
}
