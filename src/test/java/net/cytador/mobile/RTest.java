/*
 * Robolectric tests check the app's resources through one shared Resources object: the manifest's
 * label, icons and theme; that every generated id maps back to its own name and loads; and that
 * the splash theme resolves four attributes to the expected resources.
 */
package net.cytador.mobile;

import static org.junit.Assert.assertEquals;

import android.R.attr;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void appStartsFromManifest() {
        var app = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals("Mobile", res.getString(app.labelRes));
        assertEquals(R.mipmap.ic_launcher, app.icon);
        assertEquals(R.mipmap.ic_launcher_round, app.roundIconRes);
        assertEquals(R.style.AppTheme, app.theme);
    }

    @Test
    public void everyIdLoadsItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) for (var f : type.getFields()) {
            int id = f.getInt(null);
            // getResourceName gives "package:type/entry"; the part after the colon, with dots
            // turned into underscores, must equal the R field path, e.g. style
            // Theme.App.SplashScreen becomes style/Theme_App_SplashScreen.
            assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceName(id).split(":")[1].replace('.', '_'));
            // getValue throws if the id does not resolve; style entries are left out of this
            // check.
            if (type != R.style.class) res.getValue(id, new TypedValue(), true);
        }
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void splashThemeExtendsAppTheme() {
        var a = res.newTheme().obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {attr.editTextBackground, attr.colorPrimary,
                attr.windowSplashScreenBackground, attr.windowSplashScreenAnimatedIcon});
        int[] want = {R.drawable.rn_edit_text_material, R.color.colorPrimary, R.color.splashscreen_background, R.drawable.splashscreen_logo};
        // Position i here matches attribute i in the array above; an unset attribute yields 0 and
        // fails.
        for (int i = 0; i < want.length; i++) assertEquals(want[i], a.getResourceId(i, 0));
    }
}
