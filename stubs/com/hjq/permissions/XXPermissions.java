/*
 * Routes requests through a headless androidx fragment and reports the platform's answers to the
 * callback; unlike XXPermissions in debug mode, it never checks that the requested permissions are
 * declared in the manifest.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, served only from JitPack, not from
 * Maven Central), with the members the app calls: with(Context | Fragment).permission(...).request(cb),
 * isGranted and startPermissionActivity.
 *
 * A request goes through a headless androidx Fragment added to the asking FragmentActivity: runtime
 * permissions through the Activity Result API (ActivityCompat.requestPermissions underneath), the special
 * MANAGE_EXTERNAL_STORAGE through the system's all-files-access settings page. When the answers are in,
 * the callback hears which permissions are granted and which denied, as checked with the platform.
 */
public final class XXPermissions {
    private final Context context;
    private final Fragment fragment;
    private final LinkedHashSet<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context, null);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireContext(), fragment);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) this.permissions.addAll(Arrays.asList(group));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (permissions.isEmpty()) throw new IllegalArgumentException("The requested permission cannot be empty");
        List<String> asked = new ArrayList<>(permissions);
        if (isGranted(context, asked.toArray(new String[0]))) {
            callback.onGranted(asked, true);
            return;
        }
        FragmentActivity activity = fragment != null ? fragment.requireActivity() : findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("The context must be a FragmentActivity to request permissions");
        }
        RequestFragment request = new RequestFragment();
        request.asked = asked;
        request.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(request, RequestFragment.TAG).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!isGranted(context, group)) return false;
        }
        return true;
    }

    /** Opens the system settings page where the user can grant the given permissions by hand. */
    public static void startPermissionActivity(Context context, String[]... groups) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        // Only MANAGE_EXTERNAL_STORAGE gets its own page here; every other permission opens the
        // app details page, whereas XXPermissions picks a dedicated settings page for each special
        // permission it knows.
        for (String[] group : groups) {
            if (Arrays.asList(group).contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
            }
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // the primary external storage, as the no-argument form reads it (that form throws when no volume is set up)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            return isGranted(context, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The headless fragment that asks and reports; it removes itself when done. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "com.hjq.permissions.RequestFragment";

        List<String> asked;
        OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> runtimeLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> askSpecial());
        private final ActivityResultLauncher<Intent> specialLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> report());

        public RequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (asked == null) {
                // Recreated by the system without its request: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String permission : asked) {
                // Below Android 11, MANAGE_EXTERNAL_STORAGE is never asked for here, yet isGranted
                // counts it as read plus write storage, so it stays denied unless those two are
                // requested as well; XXPermissions itself asks for those two in its place.
                if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && !isGranted(requireContext(), permission)) {
                    runtime.add(permission);
                }
            }
            if (runtime.isEmpty()) askSpecial();
            else runtimeLauncher.launch(runtime.toArray(new String[0]));
        }

        private void askSpecial() {
            if (asked.contains(Permission.MANAGE_EXTERNAL_STORAGE) && !isGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                specialLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                report();
            }
        }

        private void report() {
            Activity activity = requireActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : asked) {
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        never = true;
                    }
                }
            }
            OnPermissionCallback cb = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb == null) return;
            if (!granted.isEmpty()) cb.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) cb.onDenied(denied, never);
        }
    }
}
