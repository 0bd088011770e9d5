package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import coc.maps.base.app.shared.util.AppPreferences;

import mapserver.MapApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric with the maps API stand-in up on the port that the
 * api_base_url setting names, once per test JVM, on a copy of its data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startServerAndPicasso() throws Exception {
        // Each Robolectric sandbox loads this class anew, so the JVM-wide flag is a property.
        synchronized (System.class) {
            if (System.getProperty("mapserver.port") == null) {
                Path data = Files.createTempFile("maps", ".json");
                Files.copy(Paths.get("stubs/server/data.json"), data, StandardCopyOption.REPLACE_EXISTING);
                MapApiServer.start(data, 8089);
                System.setProperty("mapserver.port", "8089");
            }
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The splash screen sets the preference store's context; a test may start past it.
        AppPreferences.context = RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run, in 50 ms steps, until cond holds; fails after 10 s. */
    protected static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            idleFor(50);
        }
        assertTrue("condition not met in 10 s", cond.getAsBoolean());
    }

    /** Lets the main looper run for ms, with real time passing for background work. */
    protected static void idleFor(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
