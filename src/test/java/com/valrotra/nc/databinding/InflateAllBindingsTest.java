package com.valrotra.nc.databinding;

import com.valrotra.nc.testing.AppTestCase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.valrotra.nc.R;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Every hand-written binding class inflates its layout: each id it looks up exists there with the declared type.
 * The classes are listed from the source folder, so a binding left out of the build fails here too.
 */
public class InflateAllBindingsTest extends AppTestCase {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File("src/main/java/com/valrotra/nc/databinding");
        String[] sources = dir.list((d, name) -> name.endsWith("Binding.java"));
        assertNotNull("no binding sources in " + dir.getAbsolutePath(), sources);
        assertFalse("no binding sources in " + dir.getAbsolutePath(), sources.length == 0);
        Arrays.sort(sources);

        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // activity_app's <fragment> (the NavHostFragment) is made by the hosting Activity, which this inflater has
        // not got; an empty view with its id stands in, since bindings never look <fragment> tags up.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                return "fragment".equals(name) ? new FrameLayout(c, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                return onCreateView(null, name, c, attrs);
            }
        });

        for (String source : sources) {
            String name = "com.valrotra.nc.databinding." + source.substring(0, source.length() - ".java".length());
            try {
                Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class);
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(name + " has no root", binding.getRoot());
            } catch (ClassNotFoundException e) {
                fail(name + " is not in the build");
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                AssertionError error = new AssertionError(name + " does not bind: " + cause);
                error.initCause(cause);
                throw error;
            }
        }
    }
}
