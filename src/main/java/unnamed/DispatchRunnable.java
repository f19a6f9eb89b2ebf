/*
 * Runs one of many small posted actions, chosen by the integer type code and applied to the stored
 * target. Each case casts the target to the class it expects, so the code and the target must be
 * paired at construction or run throws ClassCastException. The actions include releasing instances
 * whose weak references were cleared, draining a shared queue one task at a time, restoring saved
 * state and sending lifecycle pause and stop events. Any code that no case matches falls to the
 * default case.
 */
package unnamed;

import android.os.Bundle;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.lifecycle.ProcessCameraProvider;

import dev.steenbakker.mobile_scanner.MobileScanner;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run; 0 to 18 have their own cases and anything else takes the default.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void doNothing() {}

    @Override
    public void run() {
        switch (type) {
            case 0:
                InstanceTracker manager = (InstanceTracker) this.target;
                // Returning here also skips the postDelayed below, so the periodic release loop
                // ends once the tracker is stopped.
                if (manager.stopped) {
                    return;
                }
                // Release every instance whose weak reference has been cleared
                while (true) {
                    final TrackedReference ref = (TrackedReference) manager.referenceQueue.poll();
                    if (ref == null) {
                        break;
                    }
                    final HashMap referenceIds = manager.referenceIds;
                    MapChecks.verify(referenceIds);
                    final Long value = (Long) referenceIds.remove(ref);
                    // A cleared reference with no id entry is skipped, so each id is released at
                    // most once.
                    if (value == null) {
                        continue;
                    }
                    manager.weakInstances.remove(value);
                    manager.strongInstances.remove(value);
                    final ReferenceReleaser releaser = manager.releaser;
                    final InstanceManagerApi api = (InstanceManagerApi) releaser.api;
                    final ReleaseCallback callback = new ReleaseCallback(value);
                    final String channelName = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference";
                    // Sends the released id as a one-element list on the removeStrongReference
                    // channel, and the reply goes to a ReplyAdapter wrapping the callback for that
                    // id.
                    new PigeonChannel(api.messenger, channelName, InstanceManagerApi.codec.get(), null).send(ListHelper.of(value), new ReplyAdapter(callback, 0));
                }
                // Posts the release task again after cleanupIntervalMs, so the queue keeps being
                // polled at that interval until stopped is set.
                manager.handler.postDelayed(manager.releaseTask, manager.cleanupIntervalMs);
                return;
            case 1:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 2:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                return;
            case 3:
                final PendingAction pending = (PendingAction) this.target;
                final Runnable pendingRunnable = pending.pendingRunnable;
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    // The action is cleared only after it runs, so a later dispatch does not
                    // repeat it; if it throws, the field stays set.
                    pending.pendingRunnable = null;
                    return;
                }
                return;
            case 4:
                DeferredTask.runTask((DeferredTask) this.target);
                return;
            case 5:
                final SerialExecutor serial = (SerialExecutor) this.target;
                final Executor executor = serial.executor;
                final ConcurrentLinkedQueue queue = serial.queue;
                final AtomicBoolean running = serial.running;
                // Only the thread that flips running from false to true goes on, so at most one
                // queued task runs at a time.
                if (!running.compareAndSet(false, true)) {
                    return;
                }
                try {
                    final Runnable runnable = (Runnable) queue.poll();
                    if (runnable != null) {
                        runnable.run();
                    }
                    // The finally block still runs after this return, as it does when the task
                    // throws.
                    return;
                }
                finally {
                    running.set(false);
                    // Re-posting covers tasks queued while running was true, whose own dispatch
                    // lost the compareAndSet. For example, with A and B queued, this run takes A,
                    // then sees B and posts a new dispatch that runs B.
                    if (!queue.isEmpty()) {
                        executor.execute(new DispatchRunnable(serial, 5));
                    }
                }
            case 6:
                DefaultSurfaceProcessor.d((ProcessorRequest) this.target);
                return;
            case 7:
                ((SurfaceOutput) this.target).close();
                return;
            case 8:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.target);
                return;
            case 9:
                DeferrableSurfaces.c((SurfaceListTask) this.target);
                return;
            case 10:
                ((FontPrefetchRequest) this.target).loader.flutterJni.prefetchDefaultFontManager();
                return;
            case 11:
                break;
            case 12:
                final StatefulComponent component = (StatefulComponent) this.target;
                final StateController controller = component.stateController;
                final Bundle savedState = component.savedState;
                controller.stateRegistry.restoreState(savedState);
                // Cleared after the restore so the same bundle is not restored a second time.
                component.savedState = null;
                break;
            case 13:
                ((ChainedAction) ((ChainedAction) this.target).next).perform();
                return;
            case 14:
                MobileScanner.i((MobileScanner) this.target);
                return;
            case 15:
                ((io.flutter.plugin.platform.c) this.target).e(false);
                return;
            case 16:
                ((Preview) this.target).notifyReset();
                return;
            case 17:
                ProcessCameraProvider.c((ProcessCameraProvider) this.target);
                return;
            case 18:
                final AppLifecycleOwner owner = (AppLifecycleOwner) this.target;
                final LifecycleEventRegistry registry = owner.lifecycleRegistry;
                // ON_PAUSE goes out when nothing is resumed, and ON_STOP follows only once a pause
                // has been sent and nothing is started. For example, resumedCount 0 and
                // startedCount 1 gives only ON_PAUSE, while both at 0 gives ON_PAUSE then ON_STOP.
                if (owner.resumedCount == 0) {
                    owner.pauseDispatched = true;
                    registry.dispatchEvent(LifecycleEventType.ON_PAUSE);
                }
                if (owner.startedCount == 0 && owner.pauseDispatched) {
                    registry.dispatchEvent(LifecycleEventType.ON_STOP);
                    owner.stopDispatched = true;
                }
                return;
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.target);
                return;
        }
    }
}
