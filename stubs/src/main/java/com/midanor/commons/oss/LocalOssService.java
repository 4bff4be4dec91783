// Stand-in for the maker's cloud object storage client behind IOssService, which can't be had:
// keeps the objects as files in a folder on this machine (setting oss.dir).
package com.midanor.commons.oss;

import com.midanor.dop.dealer.geely.service.IOssService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Objects are stored under {@code storeDir} by their key; {@link #download(String)} copies an
 * object into {@code downloadDir} (the local cache the upload controller reads first) and returns
 * that file. A missing object gives a file that does not exist, which the caller checks.
 */
public class LocalOssService implements IOssService {

    private static final Logger log = LoggerFactory.getLogger(LocalOssService.class);

    private final Path storeDir;

    private final Path downloadDir;

    public LocalOssService(String storeDir, String downloadDir) {
        this.storeDir = Paths.get(storeDir).toAbsolutePath().normalize();
        this.downloadDir = Paths.get(downloadDir).toAbsolutePath().normalize();
    }

    @Override
    public void store(String key, File file) throws Exception {
        Path target = resolve(storeDir, key);
        if (target == null) {
            throw new IllegalArgumentException("invalid object key: " + key);
        }
        if (file == null || !file.isFile()) {
            throw new IOException("no file to store under key " + key);
        }
        Files.createDirectories(storeDir);
        Path tmp = Files.createTempFile(storeDir, ".upload-", ".tmp");
        try {
            Files.copy(file.toPath(), tmp, StandardCopyOption.REPLACE_EXISTING);
            Files.move(tmp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } finally {
            Files.deleteIfExists(tmp);
        }
        log.info("stored object {} ({} bytes)", key, Files.size(target));
    }

    @Override
    public File download(String key) {
        Path source = resolve(storeDir, key);
        Path target = resolve(downloadDir, key);
        if (source == null || target == null) {
            // a key that leaves the folders names no object
            return downloadDir.resolve(".missing-object").toFile();
        }
        if (!Files.isRegularFile(source)) {
            log.info("object {} not found", key);
            return target.toFile();
        }
        try {
            Files.createDirectories(downloadDir);
            Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("could not fetch object " + key, e);
        }
        return target.toFile();
    }

    /**
     * The file for a key inside dir, or null when the key is empty or would leave dir.
     */
    private static Path resolve(Path dir, String key) {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        Path p;
        try {
            p = dir.resolve(key).normalize();
        } catch (RuntimeException e) {
            return null;
        }
        if (!p.startsWith(dir) || p.equals(dir)) {
            return null;
        }
        return p;
    }
}
