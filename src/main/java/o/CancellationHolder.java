/*
 * Keeps a one-way canceled flag under the object's monitor and runs an optional listener once when
 * cancel is called. On API 16 and above it lazily creates a platform CancellationSignal that
 * mirrors that flag. The notifying flag, with wait and notifyAll, makes setOnCancelListener block
 * while cancel is running callbacks. Both listener and signal callbacks run outside the lock.
 */
package o;

import android.os.Build;
import android.os.CancellationSignal;

/**
 * Class that can be used to cooperatively cancel pending asynchronous operations.
 */
public final class CancellationHolder {
    private Object signal;
    private boolean canceled;
    /**
     * True while cancel runs callbacks outside the lock; setOnCancelListener waits until it is
     * cleared.
     */
    private boolean notifying;

    private OnCancelListener cancelListener;

    /**
     * 取消监听器
     *
     * @see #cancel()
     * @see #setOnCancelListener(OnCancelListener)
     */
    public interface OnCancelListener {
        /**
         * Called when {@link CancellationHolder#cancel()} is invoked to handle a cancellation signal.
         */
        void onCancel();
    }

    /**
     * 取消操作：通知监听器并取消对应的 {@link CancellationSignal}
     * <p>
     * 幂等性,可在任意线程多次调用,之后不会被自动重置
     *
     * @see #setOnCancelListener(OnCancelListener)
     */
    public final void cancel() {
        OnCancelListener listener;
        Object signal;
        // Listener and signal are captured under the lock but invoked after it is released, so
        // callbacks never run while holding this monitor.
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            notifying = true;

            listener = cancelListener;
            signal = this.signal;
        }

        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (signal != null && Build.VERSION.SDK_INT >= 16) {
                SignalApi.cancel(signal);
            }
        } finally {
            // Runs in finally, so notifying is cleared and waiters are woken even if the listener
            // or signal throws.
            synchronized (this) {
                notifying = false;
                notifyAll();
            }
        }
    }

    /**
     * 设置监听器
     * <p>
     * 如果{@link #cancel()}之前被调用，将立即调用该监听器
     * <p>
     * 如果{@link #cancel()}正在通知监听器，则等待其完成
     * <p>
     * 将监听器设置为null防止监听器被触发
     *
     * @param listener 要设置的监听器
     * @see #cancel()
     */
    public final void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Interrupts are swallowed and the wait resumes, so this keeps blocking until cancel
            // has finished notifying.
            while (notifying) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }

            // Setting the same listener again is a no-op, so a listener already notified by cancel
            // is not called a second time.
            if (cancelListener == listener) {
                return;
            }
            cancelListener = listener;
            if (!canceled || listener == null) {
                return;
            }
        }
        // Called outside the lock when the holder was already canceled; a listener set after
        // cancel() therefore runs immediately here.
        listener.onCancel();
    }

    /**
     * 获取（必要时创建）对应的 {@link CancellationSignal}，API 16 以下返回 null
     */
    public final Object getSignal() {
        if (Build.VERSION.SDK_INT < 16) {
            return null;
        }

        synchronized (this) {
            // Created on first request; if cancel already happened, the new signal is canceled at
            // once so it matches the holder's state.
            if (signal == null) {
                signal = SignalApi.create();
                if (canceled) {
                    SignalApi.cancel(signal);
                }
            }
            return signal;
        }
    }

    static class SignalApi {
        static void cancel(Object signal) {
            ((CancellationSignal) signal).cancel();
        }

        static CancellationSignal create() {
            return new CancellationSignal();
        }
    }
}
