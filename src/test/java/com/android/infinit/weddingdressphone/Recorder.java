package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrivik.tatsujin.NotifyUIable;

import java.util.function.Consumer;

import net.ixrivik.framework.dataAdapter.DataUpdateAction;
import net.ixrivik.framework.network.NetworkData;

/**
 * A DataUpdateAction that keeps what it was told; await() runs the main looper until the answer comes.
 */
public class Recorder implements DataUpdateAction {

    public String errorMsg;
    public NetworkData data;
    public int calls;

    /** Calls a manager as the screens do (setNotifyObj, then the job) and waits for its answer. */
    public static <M extends NotifyUIable> Recorder call(M manager, Consumer<M> job) throws InterruptedException {
        Recorder recorder = new Recorder();
        manager.setNotifyObj(org.robolectric.RuntimeEnvironment.getApplication(), recorder);
        job.accept(manager);
        return recorder.await();
    }

    @Override
    public void dataUpdate(String errorMsg, NetworkData data) {
        this.errorMsg = errorMsg;
        this.data = data;
        calls++;
    }

    public Recorder await() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (calls == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the request", calls > 0);
        return this;
    }

    /** The answer, cast to the bean the caller expects, after checking that no error came. */
    @SuppressWarnings("unchecked")
    public <T> T result() throws InterruptedException {
        await();
        org.junit.Assert.assertNull(errorMsg);
        return (T) data;
    }
}
