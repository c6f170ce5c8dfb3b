/*
 * Trims the folder after each stored file: onStored lists the new file's folder, sorts it oldest
 * first by modification time, and deletes until both limits hold, skipping the new file itself.
 * The constructor rejects negative limits and creates cacheDir up front.
 */
package com.eltetec.offerwall.utils.image.cache.disk.impl.limited;

import com.eltetec.offerwall.utils.image.cache.disk.impl.UnlimitedDiskCache;
import com.eltetec.offerwall.utils.image.cache.disk.naming.FileNameGenerator;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A disk cache that drops its oldest files once it holds more than maxSize bytes or maxFileCount
 * files (0 means no limit of that kind).
 */
public class LimitedDiskCache extends UnlimitedDiskCache {
    private final long maxSize;
    private final int maxFileCount;

    public LimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator,
                            long maxSize, int maxFileCount) throws IOException {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
        if (maxSize < 0 || maxFileCount < 0) {
            throw new IOException("negative cache limit");
        }
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("cannot make " + cacheDir);
        }
        this.maxSize = maxSize;
        this.maxFileCount = maxFileCount;
    }

    @Override
    protected void onStored(File file) {
        // Uses the stored file's parent, so a file kept in the reserve directory trims that
        // directory instead.
        File[] files = file.getParentFile().listFiles();
        if (files == null) return;
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        for (File oldest : files) {
            boolean tooBig = maxSize > 0 && size > maxSize;
            boolean tooMany = maxFileCount > 0 && count > maxFileCount;
            if (!tooBig && !tooMany) break;
            // With maxFileCount 3 and four files, the oldest is deleted and the loop stops at
            // count 3; the new file is never deleted, so it alone may stay above maxSize.
            if (oldest.equals(file)) continue;
            long length = oldest.length();
            // A failed delete leaves size and count unchanged and the loop moves on to the next
            // oldest file.
            if (oldest.delete()) {
                size -= length;
                count--;
            }
        }
    }
}
