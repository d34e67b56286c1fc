/*
 * Stand-in for the APK expansion zip reader ZipResourceFile (obfuscated com.a.a.a.b.c): reads the
 * entries of a real zip file through java.util.zip.
 */
package com.a.a.a.b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class c {
    private final ZipFile zip;

    public c(String zipFileName) throws IOException {
        zip = new ZipFile(zipFileName);
    }

    // getInputStream: the entry's bytes, or null when the zip has no such entry. Entries are
    // handed on as files, as the callers read them as FileInputStream.
    public InputStream c(String assetPath) throws IOException {
        ZipEntry entry = zip.getEntry(assetPath);
        if (entry == null) {
            return null;
        }
        // Unlike ZipResourceFile, this copies the entry to a temp file on each call.
        File out = File.createTempFile("zipentry", null);
        out.deleteOnExit();
        InputStream in = zip.getInputStream(entry);
        FileOutputStream os = new FileOutputStream(out);
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            os.write(buf, 0, n);
        }
        os.close();
        in.close();
        return new FileInputStream(out);
    }
}
