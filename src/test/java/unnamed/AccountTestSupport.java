package unnamed;

import static com.belrito.mainslib.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.belrito.mainslib.ui.MLApplication;
import com.belrito.mainslib.ui.MainActivity;
import com.firebase.client.AuthData;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.firebase.client.authentication.AuthenticationManager;
import com.mainslib.app.R;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the account tests share: the app started as a returning user would find it, the stand-in
 * server's sign-in reached directly (to make a user of the test's own, or to check a password), the
 * database read and written, and the server's output read for what it only prints there (the
 * temporary password of a reset, the e-mail verification call).
 *
 * Robolectric keeps the Firebase client's connection, its signed-in user and its auth-state
 * listeners from test to test: {@link #signOut()} before and after each test leaves none behind.
 */
public final class AccountTestSupport {
    /** The sign-in stand-in, as the client reaches it: {@code <auth server>v2/<namespace>/}. */
    static final String AUTH = "http://localhost:5101/v2/localhost:5100/";
    static final String CAMILLE = "camille@example.com";
    static final String CAMILLE_PASSWORD = "motdepasse1";

    private AccountTestSupport() {
    }

    // ---- the app ------------------------------------------------------------------------------

    /** MainActivity after the first launch (no tutorial), its My account page shown. */
    public static MainActivity startOnMyAccount() {
        return startOnMyAccount(null);
    }

    /** The same, started by that intent (null: the launcher's). */
    public static MainActivity startOnMyAccount(android.content.Intent intent) {
        AppUtils.setPreferenceBoolean(MLApplication.PREF_FIRST, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_my_account).performClick();
        waitFor("the My account page", () -> activity.myAccountFragmentUnLogged != null
                && activity.myAccountFragmentUnLogged.getView() != null);
        return activity;
    }

    /**
     * No auth-state listener left on the shared client, then its session ended. The listeners of
     * the activities of earlier tests (of any class) would otherwise answer the end of the session
     * with the credentials stored at that moment, and their sign-in could land in a later test.
     */
    public static void signOut() {
        try {
            AuthenticationManager auth = MLApplication.FIREBASE_REF.getRepo().getAuthenticationManager();
            Field field = AuthenticationManager.class.getDeclaredField("listenerSet");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Set<Firebase.AuthStateListener> listeners = (Set<Firebase.AuthStateListener>) field.get(auth);
            for (Firebase.AuthStateListener listener : new ArrayList<>(listeners)) {
                MLApplication.FIREBASE_REF.removeAuthStateListener(listener);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MLApplication.FIREBASE_REF.unauth();
        com.belrito.mainslib.AppTestSupport.idle(50);
    }

    /** A rule that signs out (see {@link #signOut()}) before and after each test. */
    public static TestRule signedOut() {
        return new ExternalResource() {
            @Override
            protected void before() {
                signOut();
            }

            @Override
            protected void after() {
                signOut();
            }
        };
    }

    /** The fragment of that tag in the activity, or null. */
    public static Fragment fragment(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for the fragment of that tag to show its view, and returns it. */
    public static <T extends Fragment> T waitForFragment(MainActivity activity, String tag) {
        try {
            waitFor(tag, () -> {
                Fragment f = fragment(activity, tag);
                return f != null && f.isAdded() && f.getView() != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the activity "
                    + (activity.isFinishing() ? "finishing" : "running") + " has "
                    + activity.getSupportFragmentManager().getFragments(), e);
        }
        @SuppressWarnings("unchecked")
        T f = (T) fragment(activity, tag);
        return f;
    }

    /** The log-in page's own views (the first My account page, not one put over it later). */
    public static View loginPage(MainActivity activity) {
        return activity.myAccountFragmentUnLogged.getView();
    }

    public static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        assertNotNull("no field " + id, field);
        field.setText(text);
    }

    public static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the button of a LoadingButton or a BigWhiteButton, or a plain view, found by id. */
    public static void press(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        View inner = view.findViewById(R.id.btn_component);
        if (inner == null) {
            inner = view.findViewById(R.id.btn_big_white);
        }
        (inner != null ? inner : view).performClick();
    }

    /** The latest dialog, still showing. */
    public static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** The edit field of the latest dialog, or the n-th one when it holds several. */
    public static EditText dialogField(int n) {
        View view = shadowOf(dialog()).getView();
        if (view instanceof EditText) {
            return (EditText) view;
        }
        return (EditText) ((android.view.ViewGroup) view).getChildAt(n);
    }

    public static void pressDialog(int which) {
        dialog().getButton(which).performClick();
        com.belrito.mainslib.AppTestSupport.idle(10);
    }

    public static void pressDialogOk() {
        pressDialog(DialogInterface.BUTTON_POSITIVE);
    }

    // ---- the sign-in stand-in, reached directly -------------------------------------------------

    /** An e-mail address no other test, run or session has used. */
    public static String newEmail(String what) {
        return what + "-" + System.currentTimeMillis() + "-" + System.nanoTime() % 100000 + "@example.com";
    }

    /** Creates a sign-in account, as the client's createUser does; returns its uid. */
    public static String createSignIn(String email, String password) throws Exception {
        JSONObject answer = call("POST", AUTH + "users", "email=" + enc(email) + "&password=" + enc(password));
        if (answer.has("error")) {
            fail("createUser " + email + ": " + answer);
        }
        return answer.getString("uid");
    }

    /** Creates a user as the app would (sign-in account and users/uid); returns its uid. */
    public static String createUser(String name, String email, String password, int credits) throws Exception {
        String uid = createSignIn(email, password);
        java.util.Map<String, Object> user = new java.util.HashMap<>();
        user.put("name", name);
        user.put("email", email);
        user.put("credits", credits);
        user.put("active", true);
        dbSet("users/" + uid, user);
        return uid;
    }

    /** Signs up and in a new user, writes users/uid and stores the log-in as the app does. */
    public static String newUser(long credits, boolean active) {
        String email = newEmail("user");
        AtomicReference<Object> answer = new AtomicReference<>();
        MLApplication.FIREBASE_REF.createUser(email, "secret1", new Firebase.ResultHandler() {
            public void onSuccess() {
                MLApplication.FIREBASE_REF.authWithPassword(email, "secret1", new Firebase.AuthResultHandler() {
                    public void onAuthenticated(AuthData authData) { answer.set(authData); }
                    public void onAuthenticationError(FirebaseError error) { answer.set(error); }
                });
            }
            public void onError(FirebaseError error) { answer.set(error); }
        });
        waitFor("the sign-in", () -> answer.get() != null);
        String uid = ((AuthData) answer.get()).getUid();
        dbSet("users/" + uid, java.util.Map.of("name", "Test", "email", email, "credits", credits, "active", active));
        AppUtils.setPreferenceString(MLApplication.PREF_USER_ID, uid);
        AppUtils.setPreferenceString(MLApplication.PREF_EMAIL, email);
        AppUtils.setPreferenceString(MLApplication.PREF_PWD, "secret1");
        AppUtils.setPreferenceBoolean(MLApplication.PREF_FIRST, false);
        return uid;
    }

    /** Changes a password at the sign-in stand-in, as another device of the user would. */
    public static void changePasswordElsewhere(String email, String oldPassword, String password) throws Exception {
        JSONObject answer = call("PUT", AUTH + "users/" + enc(email) + "/password?oldPassword=" + enc(oldPassword),
                "password=" + enc(password));
        if (answer.has("error")) {
            fail("changePassword " + email + ": " + answer);
        }
    }

    /** The sign-in stand-in's answer to a password sign-in: its uid, or its error code. */
    public static String signInAnswer(String email, String password) throws Exception {
        JSONObject answer = call("GET", AUTH + "auth/password?email=" + enc(email) + "&password=" + enc(password), null);
        return answer.has("error") ? answer.getJSONObject("error").getString("code") : answer.getString("uid");
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static JSONObject call(String method, String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            in.transferTo(body);
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    // ---- the database ------------------------------------------------------------------------

    /** The value at that path of the database, read once through the app's client. */
    public static Object dbGet(String path) {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Object> value = new AtomicReference<>();
        MLApplication.FIREBASE_REF.child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
                done.set(true);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                fail("reading " + path + ": " + error);
            }
        });
        waitFor("the database's " + path, done::get);
        return value.get();
    }

    /** Writes the value at that path of the database and waits for the server to take it. */
    public static void dbSet(String path, Object value) {
        AtomicBoolean done = new AtomicBoolean();
        MLApplication.FIREBASE_REF.child(path).setValue(value, (error, ref) -> {
            if (error != null) {
                fail("writing " + path + ": " + error);
            }
            done.set(true);
        });
        waitFor("the write of " + path, done::get);
    }

    // ---- what the server only prints --------------------------------------------------------

    /**
     * The temporary password that the server printed for that e-mail's latest reset. The sign-in
     * stand-in, like Firebase's, never answers it (Firebase mails it): it prints it on its output.
     */
    public static String temporaryPassword(String email) {
        Pattern line = Pattern.compile("\\[auth\\] temporary password for " + Pattern.quote(email) + ": (\\S+)");
        AtomicReference<String> found = new AtomicReference<>();
        waitFor("the temporary password of " + email + " in the server's output " + serverLog(), () -> {
            Matcher m = line.matcher(serverOutput());
            while (m.find()) {
                found.set(m.group(1));
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Whether the server printed a line holding all these texts. */
    public static boolean serverPrinted(String... texts) {
        for (String l : serverOutput().split("\n")) {
            boolean all = true;
            for (String t : texts) {
                all &= l.contains(t);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static String serverOutput() {
        try {
            return new String(Files.readAllBytes(serverLog()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Where the stand-in server's output goes: the file named by STANDIN_SERVER_LOG (environment
     * or system property) if set; else the file that the server listening on port 5100 writes its
     * standard output to (found through /proc), however it was started; else with-server.sh's log.
     */
    public static Path serverLog() {
        String named = System.getProperty("STANDIN_SERVER_LOG", System.getenv("STANDIN_SERVER_LOG"));
        if (named != null && !named.isEmpty()) {
            return Paths.get(named);
        }
        Path found = listenerOutput(5100);
        return found != null ? found : Paths.get("target", "stand-in-server.log");
    }

    /** The file that the process listening on that TCP port has as its standard output, or null. */
    private static Path listenerOutput(int port) {
        try {
            String inode = null;
            String local = String.format(":%04X ", port);
            for (String table : new String[]{"/proc/net/tcp", "/proc/net/tcp6"}) {
                if (!new File(table).canRead()) {
                    continue;
                }
                for (String l : Files.readAllLines(Paths.get(table))) {
                    String[] f = l.trim().split("\\s+");
                    // local address, remote, state (0A: listening), ..., inode at index 9
                    if (f.length > 9 && (f[1] + " ").contains(local) && f[3].equals("0A")) {
                        inode = f[9];
                    }
                }
            }
            if (inode == null) {
                return null;
            }
            String socket = "socket:[" + inode + "]";
            File[] procs = new File("/proc").listFiles((d, n) -> n.matches("\\d+"));
            if (procs == null) {
                return null;
            }
            for (File proc : procs) {
                File[] fds = new File(proc, "fd").listFiles();
                if (fds == null) {
                    continue;
                }
                for (File fd : fds) {
                    try {
                        if (socket.equals(Files.readSymbolicLink(fd.toPath()).toString())) {
                            Path out = Files.readSymbolicLink(new File(proc, "fd/1").toPath());
                            return Files.isRegularFile(out) ? out : null;
                        }
                    } catch (IOException | UnsupportedOperationException e) {
                        // gone, or not ours to read
                    }
                }
            }
        } catch (IOException e) {
            // no /proc here
        }
        return null;
    }
}
