/*
 * Checks under Robolectric that every view-binding class in this package inflates a non-empty
 * layout, and that the raw loading animation parses with Lottie. bindingClasses() finds the
 * classes by listing the directory that holds ActivityMainBinding's compiled class file, so the
 * classes must sit in a plain directory rather than a jar, since a jar URI cannot become a File.
 * The inflate test calls each class's static inflate(LayoutInflater) by reflection and collects
 * failures, so one run reports every broken layout. Both tests read resources through themed().
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.calsadex.Temp_Number.Temp_Number.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Every binding class inflates its layout with the app's theme and finds each of its views with the
 * type it declares: a missing id fails bind() with "Missing required view", a mistyped one with a
 * ClassCastException, a bad attribute with an InflateException.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class BindingInflateTest {

    /**
     * A new wrapper on each call, so attributes that layouts and the animation look up in the
     * theme resolve against R.style.Theme_Tenant rather than the bare application.
     */
    private Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Tenant);
    }

    /** The binding classes of this package, read from the folder the compiler wrote them to. */
    private List<Class<?>> bindingClasses() throws Exception {
        // The package and the directory both come from ActivityMainBinding, so the scan follows
        // that class wherever it lives.
        String pkg = ActivityMainBinding.class.getPackage().getName();
        URL url = ActivityMainBinding.class.getResource("ActivityMainBinding.class");
        File dir = new File(url.toURI()).getParentFile();
        // A TreeSet sorts and removes duplicates, so classes load in a fixed alphabetical order
        // and the failure report reads the same from run to run.
        TreeSet<String> names = new TreeSet<>();
        for (String file : dir.list()) {
            if (file.endsWith("Binding.class")) {
                // Strips the six characters of ".class", for example "ActivityMainBinding.class"
                // becomes "ActivityMainBinding".
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            classes.add(Class.forName(pkg + "." + name));
        }
        return classes;
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(themed());
        List<Class<?>> classes = bindingClasses();
        // A lower bound on the count, so a scan that finds the wrong directory cannot let the loop
        // pass with too few classes.
        assertTrue(classes.size() + " classes", classes.size() >= 63);

        List<String> failures = new ArrayList<>();
        for (Class<?> c : classes) {
            try {
                // getMethod's NoSuchMethodException is not caught, so a binding class without a
                // one-argument inflate fails the test at once instead of joining the list.
                Method inflate = c.getMethod("inflate", LayoutInflater.class);
                // The receiver is null because inflate is static; anything thrown inside it
                // arrives wrapped in InvocationTargetException.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                View root = binding.getRoot();
                assertNotNull(c.getSimpleName(), root);
                // A root that is not a ViewGroup, or a group with no children, counts as a
                // failure.
                if (!(root instanceof ViewGroup) || ((ViewGroup) root).getChildCount() == 0) {
                    failures.add(c.getSimpleName() + ": empty root " + root);
                }
            } catch (InvocationTargetException e) {
                // getCause() records the exception the inflation actually threw, not the
                // reflection wrapper.
                failures.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void placeholderAnimationParses() {
        // Parses on the calling thread; the result holds either a composition or the exception,
        // which becomes the assertion message.
        LottieResult<LottieComposition> result =
                LottieCompositionFactory.fromRawResSync(themed(), R.raw.loading_animation);
        assertNotNull(String.valueOf(result.getException()), result.getValue());
    }
}
