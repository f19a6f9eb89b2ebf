/*
 * Holds a scanner, an image proxy and its image so that a later callback can pass them, with the
 * list it receives, to MobileScanner.h.
 */
package unnamed;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import dev.steenbakker.mobile_scanner.MobileScanner;

import java.util.List;

public final class ScanResultHandler implements Invokable {
    public final MobileScanner scanner;
    public final ImageProxy imageProxy;
    public final Image image;

    public ScanResultHandler(MobileScanner mobileScanner, ImageProxy imageProxy, Image image) {
        this.scanner = mobileScanner;
        this.imageProxy = imageProxy;
        this.image = image;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to List, so any other type throws ClassCastException.
        return MobileScanner.h(this.scanner, this.imageProxy, this.image, (List) object);
    }
}
