/*
 * Drives DispatchRunnable case by case: each test builds a target, runs the runnable with a case
 * number directly on the test thread, then checks the state the target records. The longest test
 * follows InstanceTracker's release loop through ReferenceReleaser and InstanceManagerApi out to a
 * loopback messenger, where a handler plays Dart and the paused main looper is advanced by hand.
 * The other cases are checked through fields their targets set, such as flags, counters and event
 * lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.lifecycle.ProcessCameraProvider;

import dev.steenbakker.mobile_scanner.MobileScanner;

import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.platform.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Channel the release notice goes out on; the handler set on it below receives each released
     * id as a one-element list.
     */
    private static final String REMOVE = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference";

    /**
     * Builds the runnable with the target first and the case number second, and runs it on the
     * calling thread, so a test sees the case's effect as soon as this returns.
     */
    private static void run(int type, Object target) {
        new DispatchRunnable(target, type).run();
    }

    // Tracks an instance under id and lets its weak reference go, as the collector would
    private static void trackAndRelease(InstanceTracker tracker, long id) {
        // The new object has no other reference, so only the tracker holds it.
        tracker.track(new Object(), id);
        // Enqueuing by hand puts the weak reference on its queue at once, without waiting for a
        // garbage collection, which keeps the test deterministic.
        tracker.weakInstances.get(id).enqueue();
        // Idling the main looper for 100 ms runs the tracker's posted task, which finds the
        // enqueued reference and reports its id; without this nothing is taken off the queue.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void case0TellsDartOfReleasedInstancesUntilStopped() {
        HostExample.Loopback engine = new HostExample.Loopback();
        List<Object> received = new ArrayList<>();
        engine.setMessageHandler(REMOVE, (message, reply) -> {
            received.add(message);
            // The first call gets a success reply, a list holding one null; every later call gets
            // a three-element error list of code, message and details.
            reply.reply(received.size() == 1 ? Collections.singletonList(null) : List.of("code", "refused", "details"));
        });
        // The chain runs tracker to releaser to API to messenger, so a release ends as a message
        // on REMOVE.
        InstanceTracker tracker = new InstanceTracker(new ReferenceReleaser(new InstanceManagerApi(engine)), 100);
        trackAndRelease(tracker, 7);
        // The message is a list holding the id as a Long.
        assertEquals(List.of(List.of(7L)), received);
        // After a successful release the id is gone from all three of the tracker's maps.
        assertTrue(tracker.weakInstances.isEmpty() && tracker.strongInstances.isEmpty() && tracker.referenceIds.isEmpty());
        // A success reply logs nothing.
        assertTrue(ShadowLog.getLogsForTag("InstanceTracker").isEmpty());

        // The task was posted again; an error reply, or none, is logged with the id
        trackAndRelease(tracker, 8);
        // With no handler the loopback replies null, so id 9 never reaches the handler.
        engine.setMessageHandler(REMOVE, null);
        trackAndRelease(tracker, 9);
        // Only 7 and 8 reached the handler; 9 was sent after it was removed.
        assertEquals(List.of(List.of(7L), List.of(8L)), received);
        // One log line for 8's error reply and one for 9's null reply.
        assertEquals(2, ShadowLog.getLogsForTag("InstanceTracker").size());
        assertTrue(ShadowLog.getLogsForTag("InstanceTracker").get(1).msg.endsWith("identifier: 9"));

        // Once stopped, the tracker's task neither reports the enqueued reference nor posts itself
        // again.
        tracker.stopped = true;
        trackAndRelease(tracker, 10);
        assertTrue(tracker.weakInstances.containsKey(10L));
        // An idle main looper whose next scheduled time is zero holds no pending task, so the
        // stopped tracker did not post itself again.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle() && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    @Test
    public void case5RunsOneTaskPerDispatchInOrderPastAThrow() {
        List<Runnable> dispatches = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // Each dispatch is only collected, not run, so the test decides when every step happens.
        SerialExecutor serial = new SerialExecutor(dispatches::add);
        serial.execute(() -> ran.add("a"));
        serial.execute(() -> {
            throw new IllegalStateException();
        });
        serial.execute(() -> ran.add("c"));
        // One dispatch runs one task: only "a" has run although three were queued.
        dispatches.get(0).run();
        assertEquals(List.of("a"), ran);
        // The size is read on every pass because running a dispatch adds the next one; the second
        // task's exception escapes its dispatch, yet "c" is still dispatched afterwards.
        for (int i = 1; i < dispatches.size(); i++) {
            try {
                dispatches.get(i).run();
            } catch (IllegalStateException expected) {
            }
        }
        assertEquals(List.of("a", "c"), ran);
        // With the queue drained, the executor reports that it is no longer running.
        assertFalse(serial.running.get());
    }

    @Test
    public void case18PausesThenStopsWhenNothingIsResumedOrStarted() {
        AppLifecycleOwner resumed = new AppLifecycleOwner();
        // One resumed owner is enough to keep case 18 from sending any event.
        resumed.resumedCount = 1;
        run(18, resumed);
        assertTrue(resumed.lifecycleRegistry.events.isEmpty());
        AppLifecycleOwner idle = new AppLifecycleOwner();
        run(18, idle);
        // With nothing resumed or started, the owner gets ON_PAUSE then ON_STOP, in that order.
        assertEquals(List.of(LifecycleEventType.ON_PAUSE, LifecycleEventType.ON_STOP), idle.lifecycleRegistry.events);
        assertTrue(idle.stopDispatched);
    }

    @Test
    public void cases3And12RunOnce() {
        List<String> ran = new ArrayList<>();
        PendingAction pending = new PendingAction(() -> ran.add("pending"));
        run(3, pending);
        // A second run of the same pending action does nothing.
        run(3, pending);
        assertEquals(List.of("pending"), ran);

        Bundle state = new Bundle();
        StatefulComponent component = new StatefulComponent(new StateController(), state);
        run(12, component);
        // The first run hands the very Bundle the component holds to the state registry.
        assertSame(state, component.stateController.stateRegistry.restoredState);
        run(12, component);
        // The second run leaves restoredState null, so the Bundle is passed on only once.
        assertNull(component.stateController.stateRegistry.restoredState);
    }

    @Test
    public void theOtherCasesReachTheirTargets() {
        List<String> seen = new ArrayList<>();
        SurfaceOutput output = () -> seen.add("closed");
        run(1, (CameraStateRegistry.OnOpenAvailableListener) () -> seen.add("open"));
        run(2, (CameraStateRegistry.OnConfigureAvailableListener) () -> seen.add("configure"));
        run(4, new DeferredTask(() -> seen.add("deferred")));
        run(6, new ProcessorRequest(output));
        run(7, output);
        run(9, new SurfaceListTask(List.of(output, output)));
        // A null target for case 11 neither throws nor adds an entry.
        run(11, null);
        // The outer action has no body of its own, so "next" comes from the inner ChainedAction.
        run(13, new ChainedAction(null, new ChainedAction(() -> seen.add("next"), null)));
        // The four "closed" entries are one from case 6, one from case 7 and two from the
        // two-element list of case 9.
        assertEquals(List.of("open", "configure", "deferred", "closed", "closed", "closed", "closed", "next"), seen);

        DefaultSurfaceProcessor processor = new DefaultSurfaceProcessor();
        run(8, processor);
        FontPrefetchRequest font = new FontPrefetchRequest(new FlutterLoader());
        run(10, font);
        MobileScanner scanner = new MobileScanner();
        scanner.lastScan = new Object[0];
        run(14, scanner);
        c platform = new c();
        platform.flag = true;
        run(15, platform);
        Preview preview = new Preview();
        run(16, preview);
        ProcessCameraProvider provider = new ProcessCameraProvider();
        run(17, provider);
        SurfaceProcessorNode node = new SurfaceProcessorNode();
        run(19, node);
        // Cases 8, 10, 14, 15, 16, 17 and 19 are checked through the fields their targets set.
        assertTrue(processor.released && font.loader.flutterJni.fontManagerPrefetched && provider.shutDown && node.released);
        assertNull(scanner.lastScan);
        assertFalse(platform.flag);
        assertEquals(1, preview.resets);
    }
}
