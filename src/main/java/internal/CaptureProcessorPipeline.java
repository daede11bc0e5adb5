/*
 * Chains two capture processors through an intermediate image reader. onInputSize creates the
 * reader and points the first processor's output at its surface, process hands each bundle to the
 * first processor, and images arriving in the reader go to a listener built with this pipeline.
 * The lock guards the closed and processed flags, the completer and terminationFuture. Closing
 * closes both processors, and the close future follows both processors' close futures.
 */
package internal;

import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

final class CaptureProcessorPipeline implements CaptureProcessor
{
    private ImageReaderProxy imageReaderProxy;
    final CaptureProcessor nextProcessor;
    private FutureFactory.Completer<Void> closeCompleter;
    ImageProxy imageProxy;
    /**
     * Set once any process call gets past the closed check. It decides whether tryClose releases
     * the reader and which future getCloseFuture returns.
     */
    boolean processed;
    private final ListenableFuture<List<Void>> allFutures;
    final Object lock;
    private final int maxImages;
    private final CaptureProcessor processor;
    private ListenableFuture<Void> terminationFuture;
    final Executor executor;
    boolean closed;

    CaptureProcessorPipeline(final CaptureProcessor processor, final int maxImages, final CaptureProcessor nextProcessor, final Executor executor) {
        this.processed = false;
        this.closed = false;
        this.imageReaderProxy = null;
        this.imageProxy = null;
        this.lock = new Object();
        this.processor = processor;
        this.nextProcessor = nextProcessor;
        final ArrayList<ListenableFuture<Void>> list = new ArrayList<ListenableFuture<Void>>();
        list.add(processor.getCloseFuture());
        list.add(nextProcessor.getCloseFuture());
        // Completes when both processors' close futures complete, so both processors must already
        // supply those futures when this constructor runs.
        this.allFutures = FutureUtils.allAsList(list);
        this.executor = executor;
        this.maxImages = maxImages;
    }

    @Override
    public void setOutputSurface(final Surface surface, final int n) {
        this.nextProcessor.setOutputSurface(surface, n);
    }

    @Override
    public void process(final ImageProxyBundle imageProxyBundle) {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.processed = true;
        }
        // Only the first capture id in the bundle is used. Its future must already be done,
        // otherwise IllegalArgumentException is thrown and the processor is never called.
        final ListenableFuture<ImageProxyHolder> imageProxy = imageProxyBundle.getImageProxy(((Integer) imageProxyBundle.getCaptureIds().get(0)).intValue());
        if (imageProxy.isDone()) {
            try {
                this.imageProxy = imageProxy.get().getImageProxy();
            }
            catch (InterruptedException | ExecutionException ex) {
                throw new IllegalArgumentException("Can not successfully extract ImageProxy from the ImageProxyBundle.");
            }
            this.processor.process(imageProxyBundle);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void onInputSize(final Size size) {
        // The reader matches the input size, holds at most maxImages images and uses format 35,
        // the same format given to the first processor's output surface.
        final ImageReaderProxy readerProxy = this.imageReaderProxy = new AndroidImageReaderProxy(ImageReader.newInstance(size.getWidth(), size.getHeight(), 35, this.maxImages));
        // The output surface is set before the processor learns the input size, and the listener
        // is attached last, once both processors are configured.
        this.processor.setOutputSurface(readerProxy.getSurface(), 35);
        this.processor.onInputSize(size);
        this.nextProcessor.onInputSize(size);
        this.imageReaderProxy.setOnImageAvailableListener(new ImageAvailableListener(this), ExecutorsHelper.directExecutor());
    }

    @Override
    public void close() {
        // The check and the set share one lock, so a second close returns at once and the
        // processors are closed only once.
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        this.processor.close();
        this.nextProcessor.close();
        this.tryClose();
    }

    // The intermediate reader is released here only when closing before any capture was processed.
    void tryClose() {
        final boolean closed;
        final boolean processed;
        final FutureFactory.Completer<Void> closeCompleter;
        // The flags and the completer are copied under the lock so the completer can be set
        // outside it. This requires onInputSize to have created the reader already.
        synchronized (this.lock) {
            closed = this.closed;
            processed = this.processed;
            closeCompleter = this.closeCompleter;
            if (closed && !processed) {
                this.imageReaderProxy.close();
            }
        }
        // closeCompleter is non-null only once getCloseFuture has created terminationFuture. It is
        // completed after both child close futures finish.
        if (closed && !processed && closeCompleter != null) {
            this.allFutures.addListener(() -> closeCompleter.set(null), ExecutorsHelper.directExecutor());
        }
    }

    static Void noValue() {
        return null;
    }

    @Override
    public ListenableFuture<Void> getCloseFuture() {
        synchronized (this.lock) {
            ListenableFuture future;
            if (this.closed && !this.processed) {
                // When closed before any processing, callers wait directly on both child close
                // futures, bounded by Timeouts.DEFAULT.
                future = FutureUtils.withTimeout(this.allFutures, Timeouts.DEFAULT, ExecutorsHelper.directExecutor());
            }
            else {
                if (this.terminationFuture == null) {
                    // Created once, lazily. The attach callback stores the completer so that
                    // tryClose can complete it later.
                    this.terminationFuture = FutureFactory.create(completer -> {
                        synchronized (this.lock) {
                            this.closeCompleter = completer;
                        }
                        return "CaptureProcessorPipeline-close";
                    });
                }
                // Each caller gets a wrapper, so cancelling it leaves the shared terminationFuture
                // intact.
                future = FutureUtils.nonCancellationPropagating(this.terminationFuture);
            }
            return future;
        }
    }
}
