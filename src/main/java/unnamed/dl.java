package unnamed;

import android.content.Context;

/** The binding the engine hands each plug-in: the app Context a and the messenger c. */
public final class dl {
    public final Context a;
    public final BinaryMessenger c;

    public dl(Context a, BinaryMessenger c) {
        this.a = a;
        this.c = c;
    }
}
