/*
 * Checks small pieces that work without the engine: a line splitter, a string interleaver, a table
 * from accuracy levels to case numbers, encoders that refuse every object, shared tokens, and two
 * callbacks that forward into scanner and camera objects. Each test calls the piece directly and
 * compares its output, or the fields its target records.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.streamsharing.StreamSharing;

import dev.steenbakker.mobile_scanner.MobileScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Drains the iterator into a list so a whole split can be compared at once.
     */
    private static List<Object> lines(String text) {
        List<Object> lines = new ArrayList<>();
        new LineIterator(text).forEachRemaining(lines::add);
        return lines;
    }

    @Test
    public void lineIteratorSplitsOnEachKindOfBreak() {
        // "\r\n" counts as one break and a lone "\r" as another: "c\r\n\nd" gives "c", "", "d",
        // the empty line coming from the "\n" after the pair.
        assertEquals(List.of("a", "b", "c", "", "d"), lines("a\nb\rc\r\n\nd"));
        // A trailing break leaves an empty last line, and empty text still yields one empty line.
        assertEquals(List.of("a", ""), lines("a\n"));
        assertEquals(List.of(""), lines(""));
        LineIterator iterator = new LineIterator("x");
        iterator.next();
        // Asking past the last line throws, as the Iterator contract requires.
        assertThrows(NoSuchElementException.class, iterator::next);
    }

    @Test
    public void stringInterleaverTakesAFirstStringAtMostOneLonger() {
        // Characters alternate, starting with the first string: "ace" and "bd" give a, b, c, d, e;
        // equal lengths pass too, while a first string two longer or one shorter is refused.
        assertEquals("abcde", StringInterleaver.interleave("ace", "bd"));
        assertEquals("abcd", StringInterleaver.interleave("ac", "bd"));
        assertThrows(IllegalStateException.class, () -> StringInterleaver.interleave("abc", "a"));
        assertThrows(IllegalStateException.class, () -> StringInterleaver.interleave("a", "ab"));
    }

    @Test
    public void navigationPriorityMapGivesEachLevelItsCase() {
        // Levels listed in case order, so the loop expects lowest 1, low 2, high 3, best 4,
        // bestForNavigation 5 and medium 6; the table itself is indexed by ordinal.
        AccuracyLevel[] inCaseOrder = {AccuracyLevel.lowest, AccuracyLevel.low, AccuracyLevel.high, AccuracyLevel.best,
                AccuracyLevel.bestForNavigation, AccuracyLevel.medium};
        for (int i = 0; i < inCaseOrder.length; i++) {
            assertEquals(i + 1, NavigationPriorityMap.CASE_BY_ACCURACY[inCaseOrder[i].ordinal()]);
        }
    }

    @Test
    public void protoEncodersLoadAndRefuseEveryObject() {
        for (ProtoEncoder encoder : List.of(ProtoEncoderOne.INSTANCE, ProtoEncoderThree.INSTANCE, ProtoEncoderFour.INSTANCE,
                ProtoEncoderFive.INSTANCE, ProtoEncoderSix.INSTANCE, ProtoEncoderSparse.INSTANCE)) {
            // The 7 is boxed, so the message names java.lang.Integer; reading INSTANCE also shows
            // each encoder class initialises.
            assertTrue(assertThrows(IllegalArgumentException.class, () -> encoder.encode(7, null)).getMessage().contains("java.lang.Integer"));
        }
    }

    @Test
    public void sharedTokensAndTheHandleThatDoesNothing() {
        // The two tokens are distinct objects, and neither carries a cause.
        assertNotSame(StateToken.OPEN, StateToken.CLOSED);
        assertNull(StateToken.OPEN.cause);
        assertNull(StateToken.CLOSED.cause);
        // dispose does nothing, getParent gives null and childCancelled gives false.
        NonDisposableHandle.INSTANCE.dispose();
        assertNull(NonDisposableHandle.INSTANCE.getParent());
        assertFalse(NonDisposableHandle.INSTANCE.childCancelled(new Exception()));
    }

    @Test
    public void scanResultHandlerHandsTheScanOn() {
        MobileScanner scanner = new MobileScanner();
        ImageProxy proxy = new ImageProxy() {};
        ScanResultHandler handler = new ScanResultHandler(scanner, proxy, null);
        List<String> barcodes = List.of("code");
        handler.invoke(barcodes);
        // The handler forwards the proxy, its third constructor argument, then the invoke
        // argument, in that order, into lastScan.
        assertArrayEquals(new Object[] {proxy, null, barcodes}, scanner.lastScan);
        // invoke casts its argument to a list, so anything else throws ClassCastException.
        assertThrows(ClassCastException.class, () -> handler.invoke("no list"));
    }

    @Test
    public void useCaseErrorListenerReachesTheHandlerOfItsType() {
        StreamSpec spec = new StreamSpec();
        SessionConfig session = new SessionConfig();
        SessionConfig.SessionError error = SessionConfig.SessionError.SESSION_ERROR_UNKNOWN;
        UseCase[] useCases = {new ImageAnalysis(), new ImageCapture(), new Preview(), new StreamSharing()};
        UseCaseConfig[] configs = {new ImageAnalysisConfig(), new ImageCaptureConfig(), new PreviewConfig(), new PreviewConfig()};
        // Type numbers 0, 1, 2 and 9 pick the use case to reach; StreamSharing is paired with a
        // PreviewConfig.
        int[] types = {0, 1, 2, 9};
        for (int i = 0; i < types.length; i++) {
            new UseCaseErrorListener(useCases[i], "camera", configs[i], spec, types[i]).onError(session, error);
            // Each use case records camera id, config, spec, session and error, in that order.
            assertArrayEquals(new Object[] {"camera", configs[i], spec, session, error}, useCases[i].lastError);
        }
        // Type 0 with a Preview: the listener casts to the class its type selects, so the mismatch
        // throws when the error arrives, not at construction.
        UseCaseErrorListener mismatched = new UseCaseErrorListener(new Preview(), "camera", new PreviewConfig(), spec, 0);
        assertThrows(ClassCastException.class, () -> mismatched.onError(session, error));
    }
}
