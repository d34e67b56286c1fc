package com.jalledex.dev2.jjh.engstudybook_free;

/**
 * 확장 파일 검증 화면의 버튼 리스너들이 공유하는 다운로더 화면
 */
class ActivityHolder {
    final SampleDownloaderActivity activity;

    ActivityHolder(SampleDownloaderActivity activity) {
        this.activity = activity;
    }
}
