/*
 * Finds every generated view-binding class by listing the class-file folder that holds
 * DividerHorBinding. It then calls each class's static inflate through reflection, with a themed
 * inflater and a throwaway FrameLayout as parent. A Factory2 on a cloned inflater builds
 * FragmentContainerView tags as bare containers that keep only their id, and every other tag falls
 * through to normal inflation. Failures are collected rather than thrown, so one run reports every
 * binding that fails, each with the cause taken out of the reflection wrapper. The test passes
 * only if at least one binding was found and the failure list is empty.
 */
package eu.obdenia.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.obdenia.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import md.svs.app.R;

/** Every view binding of the app inflates its layout, and finds each view it binds there (in the app's own Application: views read GlobalContext). */
public class BindingsInflateTest extends AppTestBase {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // This works only while classes load from a directory: the resource URI becomes a File,
        // and its parent folder is listed.
        File known = new File(getClass().getClassLoader().getResource("eu/obdenia/app/databinding/DividerHorBinding.class").toURI());
        File[] files = known.getParentFile().listFiles();
        assertNotNull(files);
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // cloneInContext gives this test its own inflater, because LayoutInflater accepts a
        // factory only once and the context's shared inflater may already have one.
        LayoutInflater inflater = LayoutInflater.from(themed).cloneInContext(themed);
        // A FragmentContainerView that names its fragment (the nav hosts) inflates only in a
        // FragmentActivity, which starts that fragment: here it is made without the fragment.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Returning null lets the inflater create any other tag itself.
                if (!FragmentContainerView.class.getName().equals(name)) return null;
                FragmentContainerView view = new FragmentContainerView(context);
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.id});
                // Only the id is kept, so the binding's lookup of the container by id still finds
                // it.
                view.setId(a.getResourceId(0, View.NO_ID));
                a.recycle();
                return view;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // The variant without a parent delegates here, so both entry points behave the
                // same.
                return onCreateView(null, name, context, attrs);
            }
        });
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (File f : files) {
            String name = f.getName();
            if (!name.endsWith("Binding.class")) continue;
            // Cutting six characters strips ".class"; for example, DividerHorBinding.class becomes
            // DividerHorBinding.
            Class<?> c = Class.forName("eu.obdenia.app.databinding." + name.substring(0, name.length() - 6));
            count++;
            try {
                ViewGroup parent = new FrameLayout(inflater.getContext());
                ViewBinding binding;
                try {
                    Method inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    // With attachToRoot false, the parent only supplies layout params, and the
                    // binding's root stays detached.
                    binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeLayout) {
                    binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                assertNotNull(binding.getRoot());
            } catch (Throwable t) {
                // Method.invoke wraps what inflate throws in InvocationTargetException, so the
                // wrapped cause is reported instead.
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(c.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("no bindings found", count > 0);
        // The joined failures form the assertion message, showing every failing binding and its
        // cause at once.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
