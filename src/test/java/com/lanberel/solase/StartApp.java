package com.lanberel.solase;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanberel.solase.laser.Laser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Starts the app as a phone would, with Robolectric as the host (the README's start command) and
 * the laser stand-in in range: BaseApplication, then SplashActivity, then every screen the app
 * opens, each printed with its visible texts; the last one is saved to target/screen.png. The app's preferences and database
 * are kept in target/start-data between runs, so a later run is not a first run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final Path SAVED = new File("target/start-data").toPath();

    /** Brings back the saved app data before the app starts. */
    public static class App extends HostApplication {
        @Override
        public void onCreate() {
            copy(SAVED, getDataDir().toPath());
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.listener = new Host.Listener() {
            @Override
            public void opened(Activity activity) {
                System.out.println("== " + activity.getClass().getSimpleName());
            }
        };
        Laser.attach();
        host.start();
        Activity last = null;
        for (int second = 0; second < 30; second++) {
            host.run(1000);
            if (host.top() != last) {
                last = host.top();
                System.out.println("-- " + last.getClass().getSimpleName() + ": " + host.texts());
            }
        }
        View root = host.top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        copy(RuntimeEnvironment.getApplication().getDataDir().toPath(), SAVED);
        System.out.println("saved target/screen.png");
    }

    static void copy(Path from, Path to) {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
