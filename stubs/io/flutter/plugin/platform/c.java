package io.flutter.plugin.platform;

/** Stand-in for the Flutter engine's platform part whose e sets a flag. */
public final class c {
    public boolean flag;

    public void e(boolean flag) {
        this.flag = flag;
    }
}
