package com.example.innovation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovation.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, run by `mvn test -Pstart` (README): starts the backend stand-in, launches the
 * manifest's launcher activity, or, as the logged-in seeded user, the activity named by -Dactivity
 * with the extras of -Dextras
 * ("key=value;key:int=1;key:long=1;key:bool=true;key:list=a,b", a list of texts, empty as "key:list="),
 * and follows each activity that the app starts. For each screen it writes target/screens/NN-Name.png
 * and prints the texts it shows. -Dprefs (the syntax of -Dextras) stores values before the first
 * screen, such as the login flags; -Dclick=id,id clicks each named view a screen has, in turn, after
 * its picture (a login: -Dclick=cb_xy,tv_login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Caps how many started activities are followed, so a chain of screens that keeps starting
     * another still ends.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        Intent intent;
        // Without -Dactivity no login prefs are stored: the launcher runs as on a fresh install,
        // and only -Dprefs adds values.
        if (name.isEmpty()) {
            backend.Backend.start();
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            Session.start();
            // A name with a dot is taken as the full class name; a simple name is looked up in the
            // manifest.
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                    name.contains(".") ? name : findActivity(name));
        }
        putExtras(intent, System.getProperty("extras", ""));
        Intent prefs = new Intent();
        putExtras(prefs, System.getProperty("prefs", ""));
        // getExtras() is null when -Dprefs is empty or has no key=value pair.
        for (String key : prefs.getExtras() == null ? List.<String>of() : prefs.getExtras().keySet()) {
            Object value = prefs.getExtras().get(key);
            // Booleans are stored as booleans so the login flags read as such; ints, longs and
            // everything else are stored as their text.
            if (value instanceof Boolean) {
                SharedPrefUtils.setBoolean(RuntimeEnvironment.getApplication(), key, (Boolean) value);
            } else {
                SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), key, String.valueOf(value));
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Ends when a screen starts no activity or after MAX_SCREENS screens.
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // -Dsettle gives the milliseconds a screen's requests get before its picture; the
            // default is 3000.
            Session.settle(Long.getLong("settle", 3000));
            String file = String.format("%02d-%s.png", n, cls.getSimpleName());
            System.out.println("== screen " + n + ": " + cls.getName() + " -> target/screens/" + file);
            View root = activity.getWindow().getDecorView();
            save(root, new File(dir, file));
            print(root);
            // The latest dialog may belong to an earlier screen; only one still showing is
            // printed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog:");
                print(dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
            }
            boolean clicked = false;
            // An empty -Dclick splits to one empty id, which maps to 0 and clicks nothing. Ids the
            // screen lacks are skipped silently, and every id it has is clicked, in the given
            // order.
            for (String id : System.getProperty("click", "").split(",")) {
                int res = id.isEmpty() ? 0 : activity.getResources().getIdentifier(id.trim(), "id", activity.getPackageName());
                View view = res == 0 ? null : root.findViewById(res);
                if (view != null) {
                    System.out.println("-- click: " + id);
                    view.performClick();
                    clicked = true;
                }
            }
            if (clicked) {
                // A screen that goes on (a login's requests) finishes; one that stays shows why.
                Session.waitFor(activity::isFinishing);
                if (!activity.isFinishing()) {
                    System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            // Consumes the next started activity, so only one is followed per screen; null ends
            // the loop.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }


    private static String findActivity(String simpleName) throws Exception {
        for (android.content.pm.ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            // Matching on "." plus the name keeps "MainActivity" from matching a class like
            // "XMainActivity"; the first match in manifest order wins.
            if (info.name.endsWith("." + simpleName)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
    }

    private static void putExtras(Intent intent, String extras) {
        for (String pair : extras.split(";")) {
            // Pieces without '=' are skipped, so an empty string or a trailing ';' adds nothing.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            // The key is trimmed but the value is not, so spaces after '=' stay in the value.
            String value = pair.substring(eq + 1);
            // The suffix is cut off the key: "page:int=2" puts the int 2 under "page". The cut is
            // 4 characters for ":int" and 5 for the other suffixes.
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":long")) {
                intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
            } else if (key.endsWith(":bean")) {
                // key:bean=full.ClassName{json}: a Serializable bean made from JSON by Gson.
                int brace = value.indexOf('{');
                try {
                    intent.putExtra(key.substring(0, key.length() - 5), (java.io.Serializable) new com.google.gson.Gson()
                            .fromJson(value.substring(brace), Class.forName(value.substring(0, brace))));
                } catch (ClassNotFoundException e) {
                    throw new IllegalArgumentException(e);
                }
            } else if (key.endsWith(":list")) {
                // "a,b" gives ["a", "b"]; an empty value gives an empty list rather than one
                // holding "".
                intent.putExtra(key.substring(0, key.length() - 5), new ArrayList<>(value.isEmpty() ? List.of() : List.of(value.split(","))));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        // A view that was never laid out has no size and cannot back a bitmap; such a screen gets
        // no picture but its texts are still printed.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's whole subtree is skipped, including visible children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
