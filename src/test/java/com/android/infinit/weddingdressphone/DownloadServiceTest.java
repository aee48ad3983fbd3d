/*
 * Drives the download service two ways against the stub server and checks that each fetched file
 * matches the placeholder image byte for byte. The first test binds to the service, calls it
 * through the bound interface, queues files and polls the status of the one it started. The second
 * starts the service with a key and a URL extra, then polls the download it finds under that key.
 * Both tests depend on the setup having started the server and read the expected bytes.
 */
package com.android.infinit.weddingdressphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.IntSupplier;

import net.ixrivik.framework.download.DLInterface;
import net.ixrivik.framework.download.Download;
import net.ixrivik.framework.download.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(AppTestRunner.class)
public class DownloadServiceTest {

    private static final String URL = "http://www.weddingshop.example/Hunsha/Upload/jifen.png";

    private byte[] expected;

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        // Both URLs are checked against this one placeholder, so a single byte array serves both
        // tests.
        expected = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
    }

    /**
     * Polls every 10 ms for up to 20 seconds, then asserts once more, so a timeout fails showing
     * the last status seen instead of hanging. The supplier is called on every pass.
     */
    private static void waitFor(int status, IntSupplier current) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (current.getAsInt() != status && System.currentTimeMillis() < end)
            Thread.sleep(10);
        assertEquals(status, current.getAsInt());
    }

    @Test
    public void boundServiceDownloadsTheListedFile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        DLInterface dl = DLInterface.Stub.asInterface(service.onBind(intent));
        dl.pause(); // no download yet: nothing to pause or resume
        dl.resume();
        // The unparsable entry is added first, yet the size below is 1. So the list keeps only the
        // valid URL, and it becomes index 0.
        dl.addFileDownloadlist("not a url", 0);
        dl.addFileDownloadlist(URL, 1);
        assertEquals(1, dl.getDownloadlistSize());
        dl.downloadFile(0);
        waitFor(Download.COMPLETE, () -> {
            try {
                return dl.getDownloadStatus(0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(100, dl.getDownloadProgress(0));
        // The stored name is the service's download directory joined with the URL's last path
        // segment.
        assertEquals(DownloadService.getDownloadPath() + "/jifen.png", dl.getDownloadFilename(0));
        assertArrayEquals(expected, Files.readAllBytes(Paths.get(dl.getDownloadFilename(0))));
    }

    @Test
    public void startedServiceDownloadsByKey() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("key", 7L).putExtra("url", URL.replace("jifen", "icon01"));
        // startCommand with flags 0 and start id 1 delivers the intent, and the download is then
        // looked up by the intent's key, 7.
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        waitFor(Download.COMPLETE, () -> service.getDownloadByID(7).getStatus());
        assertArrayEquals(expected, Files.readAllBytes(Paths.get(service.getDownloadByID(7).getFileName())));
    }
}
