package com.calsadex.Temp_Number.Temp_Number;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.util.OsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Starts the app as Android starts it, for a person to look at (README, "Starting the app"); not one of
 * the tests. The launcher intent from the manifest opens the first screen; each screen that the app
 * starts is opened in turn. The backend replacement runs in this JVM on api.port. For each screen it
 * writes a PNG and a dump of its views (and Compose semantics) under ${build.dir}/screens; where Robolectric's
 * native graphics library has no build for the machine, it runs in legacy graphics and writes the dumps alone.
 * Run: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    /** How long (on the looper's clock) a screen may run before it is taken as it stands. */
    private static final long SETTLE_MS = 4000;
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        TestBackend.get();
        Application app = ApplicationProvider.getApplicationContext();
        File dir = new File(System.getProperty("build.dir", "target"), "screens");
        dir.mkdirs();
        System.out.println("[start] backend on " + System.getProperty("api.base.url"));
        boolean pictures = ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE;
        if (!pictures) {
            System.out.println("[start] no native graphics library for " + System.getProperty("os.arch")
                    + ": legacy graphics, view dumps only");
        }

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            if (intent.getComponent() == null) {
                System.out.println("[start] leaves the app: " + intent);
                break;
            }
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[start] " + n + ": " + screen.getName() + " (" + intent + ")");
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle(app);
            String name = String.format("%02d-%s", n, screen.getSimpleName());
            File png = new File(dir, name + ".png");
            File txt = new File(dir, name + ".txt");
            if (pictures) {
                screenshot(activity.getWindow().getDecorView(), png);
                System.out.println("[start]    " + png.getAbsolutePath());
            }
            dump(activity, txt);
            System.out.println("[start]    " + txt.getAbsolutePath());
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("[start] the last screen started nothing more");
    }

    /**
     * Robolectric's runner, in NATIVE graphics where the native graphics library has a build for this machine
     * and in LEGACY graphics elsewhere. At SDK 35 Robolectric's loader takes that library from android-all
     * (nativeruntime-dist-compat's serves the older SDKs), at native/<os>/<arch>/<file>.
     */
    public static class Runner extends RobolectricTestRunner {
        static {
            String os = OsUtil.isLinux() ? "linux" : OsUtil.isMac() ? "mac" : OsUtil.isWindows() ? "windows" : "other";
            String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT).replace("amd64", "x86_64").replace("arm64", "aarch64");
            String file = System.mapLibraryName(OsUtil.isWindows() ? "libandroid_runtime" : "android_runtime");
            boolean loads = Runner.class.getClassLoader().getResource("native/" + os + "/" + arch + "/" + file) != null;
            System.setProperty("robolectric.graphicsMode", loads ? "NATIVE" : "LEGACY");
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    /** Lets the looper run, with time for the backend's answers, until the screen starts another or SETTLE_MS pass. */
    private static void settle(Application app) throws InterruptedException {
        for (long ms = 0; ms < SETTLE_MS && shadowOf(app).peekNextStartedActivity() == null; ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void screenshot(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(Activity activity, File file) throws IOException {
        try (PrintWriter out = new PrintWriter(file, StandardCharsets.UTF_8)) {
            out.println(activity.getClass().getName() + " (" + activity.getIntent() + ")");
            dumpView(activity.getWindow().getDecorView(), "", out);
        }
    }

    private static void dumpView(View view, String indent, PrintWriter out) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        out.println(line);
        if (view instanceof RootForTest) {
            out.println(indent + "  Compose semantics:");
            dumpSemantics(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), indent + "    ", out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpView(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static void dumpSemantics(SemanticsNode node, String indent, PrintWriter out) {
        out.println(indent + "Node #" + node.getId() + " at " + node.getBoundsInRoot());
        List<String> actions = new ArrayList<>();
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            if (entry.getValue() instanceof AccessibilityAction) {
                actions.add(entry.getKey().getName());
            } else {
                out.println(indent + "  " + entry.getKey().getName() + " = " + entry.getValue());
            }
        }
        if (!actions.isEmpty()) {
            out.println(indent + "  Actions = " + actions);
        }
        for (SemanticsNode child : node.getChildren()) {
            dumpSemantics(child, indent + "  ", out);
        }
    }
}
