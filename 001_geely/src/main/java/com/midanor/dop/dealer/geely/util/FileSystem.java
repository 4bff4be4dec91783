/*
 * Resolves a caller-given file name to a file under vginepig/stores in the user's home directory,
 * rejecting names that would land outside that folder.
 */
package com.midanor.dop.dealer.geely.util;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * <文件管理器>
 *
 *
 */
@Component
public class FileSystem {
    /**
     *  获取文件
     */
    public File getFile(final String fileName) {
        String homePath = System.getProperties().getProperty("user.home");
        File home = new File(homePath);
        // Spaces are removed first. Both paths are normalized, so a name like ../x collapses to
        // home/vginepig/x, fails the prefix check below and throws.
        String filename = StringUtils.remove(fileName, " ");
        Path base = home.toPath().resolve(Paths.get("vginepig", "stores")).normalize();
        Path path = home.toPath().resolve(Paths.get("vginepig", "stores", filename)).normalize();
        if (!path.startsWith(base)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        return path.toFile();
    }
}
