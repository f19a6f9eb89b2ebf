package dev.steenbakker.mobile_scanner;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import java.util.List;

import kotlin.Unit;

/** Stand-in for the scanner plug-in's camera side: h keeps the last scan handed to it, i resets it. */
public final class MobileScanner {
    public Object[] lastScan;

    public static Unit h(MobileScanner scanner, ImageProxy imageProxy, Image image, List barcodes) {
        scanner.lastScan = new Object[] {imageProxy, image, barcodes};
        return Unit.INSTANCE;
    }

    public static void i(MobileScanner scanner) {
        scanner.lastScan = null;
    }
}
