/*
 * Sorts free recording files newest first by modification time; a missing file reports 0 from
 * lastModified and therefore sorts last.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

import java.io.File;
import java.util.Comparator;

/**
 * 자유 녹음 파일 정렬 (최근 파일 먼저)
 */
class RecordFileSortComparator implements Comparator<File> {
    final FreeRecordListPage page;

    RecordFileSortComparator(FreeRecordListPage page) {
        this.page = page;
    }

    @Override
    public int compare(File lhs, File rhs) {
        return Long.compare(rhs.lastModified(), lhs.lastModified());
    }
}
