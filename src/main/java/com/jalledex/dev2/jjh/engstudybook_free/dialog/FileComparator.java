/*
 * Orders recording files newest first by modification time, as a Comparator for sorting file
 * lists.
 */
package com.jalledex.dev2.jjh.engstudybook_free.dialog;

import java.io.File;
import java.util.Comparator;

/**
 * 녹음 파일 정렬 (최근 파일 먼저)
 */
class FileComparator implements Comparator<File> {
    final FileListDialog dialog;

    FileComparator(FileListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int compare(File lhs, File rhs) {
        // Swapped arguments give descending order, and Long.compare avoids the overflow of
        // subtracting times.
        return Long.compare(rhs.lastModified(), lhs.lastModified());
    }
}
