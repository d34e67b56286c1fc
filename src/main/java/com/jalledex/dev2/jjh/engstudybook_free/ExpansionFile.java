/*
 * Immutable record of one expected expansion file: a flag for whether it is the main file, its
 * version number and its size in bytes.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

/**
 * 앱이 기대하는 확장 파일(OBB) 하나
 */
class ExpansionFile {
    final boolean isMain;
    final int fileVersion;
    final long fileSize;

    ExpansionFile(boolean isMain, int fileVersion, long fileSize) {
        this.isMain = isMain;
        this.fileVersion = fileVersion;
        this.fileSize = fileSize;
    }
}
