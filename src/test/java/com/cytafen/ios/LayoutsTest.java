/*
 * Checks that every layout XML file under the main resource folder inflates under Robolectric.
 * Each file name is mapped to its R.layout field and, by naming convention, to a generated binding
 * class. Layouts with a binding go through its static inflate(LayoutInflater), or DataBindingUtil
 * when there is none, and the rest go through the plain inflater. Failures are collected instead
 * of thrown, so one run reports every broken layout.
 */
package com.cytafen.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout inflates, through its binding class's own inflate method where it has one. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // A fully set-up AppCompat activity gives the inflater a themed context, which AppCompat
        // widgets in the layouts need.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bindings = 0;
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            // getField sits outside the try, so an XML file with no matching R.layout field fails
            // the whole test at once instead of being collected.
            Field field = R.layout.class.getField(name);
            try {
                Class<?> binding = bindingClass(name);
                if (binding == null) {
                    // A null parent with attach false inflates the layout standalone.
                    assertNotNull(inflater.inflate(field.getInt(null), null, false));
                    continue;
                }
                Object bound;
                try {
                    // The static inflate takes the LayoutInflater alone; classes without that
                    // overload throw NoSuchMethodException and take the fallback below.
                    bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException e) {
                    // the three data binding classes written for this build are reached as the app reaches them
                    bound = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
                }
                assertTrue(binding.isInstance(bound));
                View root = (View) binding.getMethod("getRoot").invoke(bound);
                assertNotNull(root);
                bindings++;
            } catch (Throwable e) {
                // Method.invoke wraps what the binding throws in InvocationTargetException, so the
                // cause is reported in its place.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        // The failure list is the assertion message, naming every layout that broke and why.
        assertEquals(failures.toString(), 0, failures.size());
        // Only successful binding inflations are counted, so this fails if the number of layouts
        // reached through a binding class changes.
        assertEquals(131, bindings);
    }

    /**
     * Builds the binding class name from the layout name, e.g. "activity_main" gives
     * "com.cytafen.ios.databinding.ActivityMainBinding", and returns null when no such class
     * exists.
     */
    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder("com.cytafen.ios.databinding.");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
