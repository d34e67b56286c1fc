package com.jalledex.dev2.jjh.engstudybook_free;

public class SampleDownloaderService extends com.google.android.b.a.a.a.q {
    // You must use the public key belonging to your publisher account
    public static final String PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    // You should also modify this salt
    private static final byte[] SALT = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    @Override
    public String a() {
        return PUBLIC_KEY;
    }

    @Override
    public byte[] b() {
        return SALT;
    }

    @Override
    public String c() {
        // Uses getName so the returned name follows any rename of the receiver.
        return SampleAlarmReceiver.class.getName();
    }
}
