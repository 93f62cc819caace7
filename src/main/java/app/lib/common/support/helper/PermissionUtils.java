/*
 * Runtime permission helper built around a table of pending requests. requestPermissions registers
 * the request in pendingRequests under its code. On Android 6 or later it then shows a rationale
 * dialog or the system prompt for the permissions not yet granted, or reports all as granted at
 * once; on older versions it reports the current states. Outcomes go to the host's permission
 * result callback, or straight to the stored request when an older Activity has none.
 * onRequestResult(int, String[], int[]) calls onGranted or onDenied on the stored request and
 * removes it.
 */
package app.lib.common.support.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionUtils {
    public static String[] cameraPermissions = {Manifest.permission.CAMERA,};
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    private static String[] calendar = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,};
    private static String[] contacts = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,};
    private static String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,};
    private static String[] microphone = {Manifest.permission.RECORD_AUDIO,};
    private static String[] phone = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS,};
    private static String[] sensors = {Manifest.permission.BODY_SENSORS,};
    private static String[] sms = {Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS,};
    /**
     * Pending requests keyed by the request code as a string. obtainRequest adds entries, and
     * onRequestResult(int, ...) looks them up and removes them; a new request with the same code
     * replaces the earlier one.
     */
    public static HashMap<String, Object> pendingRequests = new HashMap<>();

    /**
     * 检查权限是否开启
     */
    public static int checkSelfPermission(Context context, String permission) {
        // Checks against this app's own process id and user id, giving
        // PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * 是否为 marshmallow(android 6) 及以上版本
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 检查权限
     */
    public static int[] checkPermissions(Context context, String[] permissions) {
        return getPermissionStates(context, permissions);
    }

    /**
     * 权限请求
     */
    public static void requestPermissions(@NonNull Context context, @NonNull String[] permissions, int requestCode, String rationaleMessage,
                                          PermissionRequest request) {
        // Registered before any checks, so even an empty or unsupported request is stored and then
        // reported with the empty grantResults set by obtainRequest.
        PermissionRequest cachedRequest = obtainRequest(request, permissions, requestCode, rationaleMessage);
        if (permissions.length != 0) {
            if ((context instanceof Activity) || ((Object) context instanceof Fragment)) {
                // On Android 6 and later only the permissions not yet granted are asked for; older
                // versions grant at install, so the else branch just reports the current states.
                if (isMarshmallowOrLater()) {
                    // Only ungranted permissions are carried forward; for example, CAMERA granted
                    // and both storage permissions missing gives a deniedPermissions list holding
                    // the two storage entries.
                    cachedRequest.deniedPermissions = getDeniedPermissions(context, permissions);
                    if (cachedRequest.deniedPermissions.length > 0) {
                        cachedRequest.rationalePermissions = getRationalePermissions(context, cachedRequest.deniedPermissions);
                        // If the system says any denied permission needs an explanation, the
                        // dialog runs first and decides whether to prompt; otherwise the system
                        // prompt opens directly for all denied ones.
                        if (cachedRequest.rationalePermissions.length > 0) {
                            showRationaleDialog(context, cachedRequest);
                        } else {
                            requestAgain(context, cachedRequest);
                        }
                        // Returns without notifying, because the result comes later from the
                        // system prompt or from the dialog's cancel button.
                        return;
                    } else {
                        // 全部授权了
                        cachedRequest.grantResults = new int[permissions.length];
                        // Nothing is denied, so every entry is reported as granted.
                        for (int i = 0; i < cachedRequest.grantResults.length; i++) {
                            cachedRequest.grantResults[i] = PackageManager.PERMISSION_GRANTED;
                        }
                    }
                } else {
                    // marshmallow 以下版本(android 6)
                    cachedRequest.grantResults = checkPermissions(context, permissions);
                }
            }
        }
        // Reached when there is nothing left to ask: no permissions, a host that is neither
        // Activity nor Fragment, all permissions already granted, or a device before Android 6.
        notifyResult(context, cachedRequest);

    }



    /**
     * Any entry that is not granted calls onDenied, and only all granted calls onGranted. An empty
     * grantResults counts as granted only for a request that asked for nothing; otherwise the
     * system prompt was dismissed, which counts as denied. The request is removed after the
     * callback, and unknown codes are ignored.
     */
    public static void onRequestResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both synchronized blocks lock the same interned string literal, so registering a request
        // and completing one do not interleave.
        synchronized ("PermisstionUtil") {
            PermissionRequest request = (PermissionRequest) pendingRequests.get(String.valueOf(requestCode));
            if (request != null) {
                List<String> deniedPermissions = new ArrayList<>();
                // Walks grantResults by index and reads the matching entry in permissions. For
                // example, with [CAMERA, WRITE_EXTERNAL_STORAGE] and [GRANTED, DENIED], only the
                // storage entry is collected and onDenied fires.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                int deniedSize = deniedPermissions.size();
                if (deniedSize > 0 || (grantResults.length == 0 && request.permissions.length > 0)) {
                    request.onDenied(requestCode);
                } else {
                    request.onGranted(requestCode);
                }
                pendingRequests.remove(String.valueOf(requestCode));
            }
        }
    }

    /**
     * Overload used by the rationale dialog's cancel path; it only routes the request back through
     * notifyResult to the host.
     */
    public static void onRequestResult(Context context, PermissionRequest cachedRequest) {
        notifyResult(context, cachedRequest);
    }

    /**
     * 获得权限请求
     */
    public static PermissionRequest obtainRequest(PermissionRequest request, String[] permissions, int requestCode, String rationaleMessage) {
        synchronized ("PermisstionUtil") {
            // A null callback is replaced with one that does nothing, so the request can still be
            // tracked and reported.
            if (request == null) {
                request = new PermissionRequest() {
                    @Override
                    public void onGranted(int requestCode) {
                    }

                    @Override
                    public void onDenied(int requestCode) {
                    }
                };
            }
            request.permissions = permissions;
            request.requestCode = requestCode;
            request.rationaleMessage = rationaleMessage;
            // Stays empty until a later step fills it, so a request that never reaches a check or
            // a prompt is reported with no results.
            request.grantResults = new int[0];
            String key = String.valueOf(requestCode);
            pendingRequests.put(key, request);
            return request;
        }
    }

    /**
     * 检查权限是否授权
     */
    public static int[] getPermissionStates(Context context, String[] permissions) {
        // One state per permission, in the same order as the input.
        int[] result = new int[permissions.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = checkSelfPermission(context, permissions[i]);
        }
        return result;
    }

    /**
     * 再次请求权限
     */
    public static void requestAgain(Context context, PermissionRequest request) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Asks only for deniedPermissions, so a system result lists that subset rather than
            // every permission in the request.
            activity.requestPermissions(request.deniedPermissions, request.requestCode);
        } else if ((Object) context instanceof Fragment) {
            Fragment fragment = (Fragment) (Object) context;
            fragment.requestPermissions(request.deniedPermissions, request.requestCode);
        }
    }

    /**
     * 通知请求结果
     */
    public static void notifyResult(Context context, PermissionRequest request) {
        if (context instanceof Activity) {
            if (isMarshmallowOrLater()) {
                Activity activity = (Activity) context;
                // On Android 6 and later the host's own result callback is invoked directly with
                // the stored results, as if the system had answered.
                activity.onRequestPermissionsResult(request.requestCode, request.permissions, request.grantResults);
            } else if (context instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                ActivityCompat.OnRequestPermissionsResultCallback listener = (ActivityCompat.OnRequestPermissionsResultCallback) context;
                listener.onRequestPermissionsResult(request.requestCode, request.permissions, request.grantResults);
            } else {
                // For an older Activity without the callback interface, the result goes straight
                // to the stored request's onGranted or onDenied.
                onRequestResult(request.requestCode, request.permissions, request.grantResults);
            }
        } else if ((Object) context instanceof Fragment) {
            Fragment fragment = (Fragment) (Object) context;
            fragment.onRequestPermissionsResult(request.requestCode, request.permissions, request.grantResults);
        }
    }

    /**
     * 获得已经拒绝的权限
     */
    @NonNull
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // An empty array means every permission is granted, which requestPermissions reads as
        // nothing left to ask.
        return deniedPermissions.toArray(new String[deniedPermissions.size()]);
    }

    /**
     * 获得需要弹出解释框的权限
     */
    @NonNull
    public static String[] getRationalePermissions(Context context, String[] permissions) {
        List<String> rationalePermissions = new ArrayList<>();
        for (String permission : permissions) {
            boolean isRationalePermission = false;
            // shouldShowRequestPermissionRationale is true when the user denied the permission
            // before without choosing not to be asked again.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                isRationalePermission = activity.shouldShowRequestPermissionRationale(permission);
            } else if ((Object) context instanceof Fragment) {
                Fragment fragment = (Fragment) (Object) context;
                isRationalePermission = fragment.shouldShowRequestPermissionRationale(permission);
            } else {
                // Any other context stops here; requestPermissions calls this only after its
                // Activity-or-Fragment check.
                throw new IllegalArgumentException("context 只能是Activity或Fragment");
            }
            if (isRationalePermission) {
                rationalePermissions.add(permission);
            }
        }
        return rationalePermissions.toArray(new String[rationalePermissions.size()]);
    }

    /**
     * 展示申请原因对话框
     */
    public static void showRationaleDialog(final Context context, final PermissionRequest request) {
        Activity parentActivity;
        if (context instanceof Activity) {
            parentActivity = (Activity) context;
        } else {
            // There is no type check here, because callers reach this only with an Activity or
            // Fragment host.
            Fragment fragment = (Fragment) (Object) context;
            parentActivity = fragment.getActivity();
        }
        DialogInterface.OnClickListener onPositiveButtonClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Confirming opens the system prompt for the denied permissions through
                // requestAgain.
                requestPermissions(context, request);
            }
        };
        DialogInterface.OnClickListener onNegativeButtonClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Cancelling re-reads the states of all requested permissions, so any permission
                // still missing makes the host see a denial.
                request.grantResults = checkPermissions(context, request.permissions);
                onRequestResult(context, request);
            }
        };
        // The dialog shows the request's rationaleMessage with a confirm button and a cancel
        // button.
        new AlertDialog.Builder(parentActivity).setTitle("提示").setMessage(request.rationaleMessage)
                .setPositiveButton("确定", onPositiveButtonClickListener).setNegativeButton("取消", onNegativeButtonClickListener).show();
    }

    /**
     * 权限请求结果处理
     */
    public abstract static class PermissionRequest {
        /**
         * Its string form is also the key under which the request is stored in pendingRequests.
         */
        public int requestCode;
        public String[] permissions;

        public String rationaleMessage;
        /**
         * Set only on Android 6 and later by requestPermissions, and read by requestAgain as the
         * list to ask for.
         */
        public String[] deniedPermissions;
        public String[] rationalePermissions;
        /**
         * An empty array from obtainRequest until it is filled with check results; it is handed to
         * the host's result callback.
         */
        public int[] grantResults;

        /**
         * 所有权限授权
         */
        public abstract void onGranted(int requestCode);

        /**
         * 一个以上权限被拒绝
         */
        public abstract void onDenied(int requestCode);
    }

    /**
     * 权限请求
     */
    public static void requestPermissions(Context context, PermissionRequest permissionRequest) {
        // Skips every check and asks the system for request.deniedPermissions, so that list must
        // already be set, as requestPermissions does before showing the rationale dialog.
        requestAgain(context, permissionRequest);
    }

}
