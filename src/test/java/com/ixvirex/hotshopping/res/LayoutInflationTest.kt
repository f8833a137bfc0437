package com.ixvirex.hotshopping.res

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import com.ixvirex.hotshopping.AppTestRunner
import com.ixvirex.hotshopping.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File
import java.lang.reflect.Modifier

@RunWith(AppTestRunner::class)
class LayoutInflationTest {

    @Test
    fun everyLayoutInflatesInTheAppTheme() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so it is in place before onCreate inflates anything.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Relative path, so the test must run from the module directory. The size check keeps a
        // wrong or near-empty directory from passing trivially.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        assertTrue(names.size > 50)
        for (name in names) {
            // Every layout file needs a matching R.layout field; a file without one fails here,
            // not in the try.
            val id = R.layout::class.java.getField(name).getInt(null)
            val parent = FrameLayout(activity)
            try {
                // Attached, so a layout that produces no view shows up as an empty parent below.
                activity.layoutInflater.inflate(id, parent, true)
            } catch (e: Exception) {
                throw AssertionError("layout $name does not inflate", e)
            }
            assertTrue(name, parent.childCount > 0)
        }
    }

    @Test
    fun everyBindingInTheBuildInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Entries must use the same slash-separated .java paths as the list built below.
        val excluded = File("build-excluded.txt").readLines().toSet()
        val classes = File("src/main/java/app/databinding").list()!!.map { "app/databinding/$it" }
            .plus(listOf("com/ixvirex/hotshopping/databinding/ActivityAdBinding.java", "databinding/LayoutAuthBinding.java",
                "viewbinding/ActivityWebBinding.java"))
            .filter { it !in excluded && it != "app/databinding/ItemInfoBinding.java" } // its only subclass does not compile
            .map { Class.forName(it.removeSuffix(".java").replace('/', '.')) }
        var count = 0
        for (type in classes) {
            // Takes the first static inflate(LayoutInflater, ViewGroup[, boolean]). Bindings of
            // merge layouts only have the two-argument form. Classes with neither are skipped.
            val inflate = type.methods.firstOrNull {
                Modifier.isStatic(it.modifiers) && it.name.startsWith("inflate") && it.parameterTypes.size >= 2 &&
                    it.parameterTypes[0] == LayoutInflater::class.java && it.parameterTypes[1] == ViewGroup::class.java &&
                    (it.parameterTypes.size == 2 || it.parameterTypes.size == 3 && it.parameterTypes[2] == Boolean::class.javaPrimitiveType)
            } ?: continue
            val parent = FrameLayout(activity)
            // The three-argument form is passed true, so both forms leave the view in the parent.
            val args = if (inflate.parameterCount == 2) arrayOf(activity.layoutInflater, parent) else arrayOf(activity.layoutInflater, parent, true)
            val binding = try {
                inflate.invoke(null, *args) as ViewBinding
            } catch (e: Exception) {
                throw AssertionError("${type.simpleName} does not inflate", e)
            }
            assertTrue(type.simpleName, parent.childCount > 0 && binding.root != null)
            count++
        }
        // Guards against the filter skipping nearly every binding while the loop still passes.
        assertTrue(count > 40)
    }
}
