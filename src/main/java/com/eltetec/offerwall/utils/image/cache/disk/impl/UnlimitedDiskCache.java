/*
 * Keeps each image as a file named by the FileNameGenerator from its uri, so one uri always maps
 * to one path. Both put methods write into a ".tmp" sibling first; finish then renames it into
 * place or deletes it, and calls onStored only for files that were kept, which is the hook a
 * subclass uses to trim the directory.
 */
package com.eltetec.offerwall.utils.image.cache.disk.impl;

import android.graphics.Bitmap;

import com.eltetec.offerwall.utils.image.cache.disk.ImageCache;
import com.eltetec.offerwall.utils.image.cache.disk.naming.FileNameGenerator;
import com.eltetec.offerwall.utils.image.util.CacheEntryWriter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Images kept as files in a directory, without a limit. When the directory cannot be written, the
 * reserve directory is used. A file is written under a temporary name and renamed when complete.
 */
public class UnlimitedDiskCache implements ImageCache {
    protected final File cacheDir;
    protected final File reserveCacheDir;
    protected final FileNameGenerator fileNameGenerator;

    public UnlimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

    @Override
    public File getDirectory() {
        return cacheDir;
    }

    @Override
    public File getFile(String imageUri) {
        String name = fileNameGenerator.generate(imageUri);
        File dir = cacheDir;
        // Falls back only when cacheDir is missing, mkdirs fails, and the reserve directory exists
        // or can be made; with a null or unusable reserve the path stays under cacheDir even
        // though it cannot be written.
        if ((!dir.exists() && !dir.mkdirs()) && reserveCacheDir != null && (reserveCacheDir.exists() || reserveCacheDir.mkdirs())) {
            dir = reserveCacheDir;
        }
        return new File(dir, name);
    }

    @Override
    public boolean putBitmap(String imageUri, Bitmap bitmap) throws IOException {
        File file = getFile(imageUri);
        // For a name "ab12" the data goes to "ab12.tmp", so getFile and contains never see a
        // half-written image.
        File tmp = new File(file.getAbsolutePath() + ".tmp");
        boolean saved;
        // The try block closes the stream, flushing its buffer, before finish renames the file.
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return finish(tmp, file, saved);
    }

    @Override
    public boolean putStream(String imageUri, InputStream stream, CacheEntryWriter.Listener listener) throws IOException {
        File file = getFile(imageUri);
        File tmp = new File(file.getAbsolutePath() + ".tmp");
        boolean copied;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
            copied = CacheEntryWriter.copy(stream, out, listener);
        } finally {
            // Closes the caller's stream even when copying throws.
            stream.close();
        }
        return finish(tmp, file, copied);
    }

    private boolean finish(File tmp, File file, boolean complete) {
        // renameTo is tried only for a complete write; a stopped copy and a failed rename both
        // delete the temp file and return false.
        boolean kept = complete && tmp.renameTo(file);
        if (!kept) {
            tmp.delete();
        } else {
            onStored(file);
        }
        return kept;
    }

    /**
     * Told of every file stored.
     */
    protected void onStored(File file) {
    }

    @Override
    public boolean contains(String imageUri) {
        // Goes through getFile, so asking may create the cache directory as a side effect.
        return getFile(imageUri).exists();
    }

    @Override
    public void clear() {
        // Removes only direct entries of cacheDir, not the reserve directory; listFiles gives null
        // when the directory is missing.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Override
    public void close() {
    }
}
