/*
 * Determines the device CPU ABI once, when the class loads, and implements the IGPApi entry
 * points. The ABI comes from parsing the system libc with ElfReader. If that yields nothing or
 * fails with an IOException, the Build ABIs or the text of /proc/cpuinfo decide between x86 and
 * arm. initSdk and login are posted to the main thread, while the other calls go straight to the
 * SdkApiManager singleton on the caller's thread.
 */
package com.veltevio.sdkf.launcher;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.access.IGPExitObsv;
import com.veltevio.sdk.access.IGPPayObsv;
import com.veltevio.sdk.access.IGPSDKInitObsv;
import com.veltevio.sdk.access.IGPSDKInnerEventObserver;
import com.veltevio.sdk.access.IGPUserObsv;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CpuAbiDetector implements IGPApi {
    private static String cpuAbi;

    private static boolean isX86;

    static {
        File libc = new File("/system/lib/libc.so");
        try {
            ElfReader elfReader = ElfReader.parse(libc);
            String abi = elfReader.getResult();
            if (!TextUtils.isEmpty(abi)) {
                cpuAbi = abi;
            } else {
                // An empty parse result is turned into an IOException, so it takes the same
                // fallback as a failed parse.
                throw new IOException("parse libc fail");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Fall back to the reported ABIs, defaulting to arm
            String detected = detectAbi();
            cpuAbi = "arm";
            if (!TextUtils.isEmpty(detected)) {
                // x86 is tested first, so text that mentions both wins as x86; text that mentions
                // neither keeps the arm default.
                if (detected.contains("x86")) {
                    cpuAbi = "x86";
                } else if (detected.contains("arm")) {
                    cpuAbi = "arm";
                }
            }
        } finally {
            isX86 = cpuAbi.contains("x86");
        }
    }

    private static String detectAbi() {
        // During the static block cpuAbi is still null at this point, so the Build and
        // /proc/cpuinfo checks run.
        if (cpuAbi != null) {
            return cpuAbi;
        } else if (Build.VERSION.SDK_INT < 21) {
            String abi = TextUtils.isEmpty(Build.CPU_ABI) ? Build.CPU_ABI2
                    : Build.CPU_ABI;
            if (!TextUtils.isEmpty(abi)) {
                return abi;
            }
        } else {

            String result = "";
            String[] abilist = Build.SUPPORTED_ABIS;
            if (abilist != null && abilist.length > 0) {
                for (int i = 0; i < abilist.length; i++) {
                    // Entries are joined with no separator, for example arm64-v8a and armeabi-v7a
                    // become arm64-v8aarmeabi-v7a; the static block only tests for substrings.
                    result += abilist[i];
                }
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
        }

        // Last resort: the start of /proc/cpuinfo, cut at the first NUL
        String result;
        try {
            byte[] buffer = new byte[1024];
            try (RandomAccessFile cpuinfo = new RandomAccessFile("/proc/cpuinfo", "r")) {
                // read may fill only part of the buffer, and untouched bytes stay zero. The NUL
                // cut below therefore ends the text where the data ends, for example at index 600
                // after a 600-byte read.
                cpuinfo.read(buffer);
            }
            result = new String(buffer);
            int end = result.indexOf(0);
            if (end != -1) {
                result = result.substring(0, end);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String getCpuAbi() {
        return cpuAbi;
    }

    @Override
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv observer) {
        // Posting to the main looper makes initSdk return at once; SdkApiManager.initSdk runs
        // later on the main thread.
        new Handler(Looper.getMainLooper())
                .post(new InitSdkTask(this, context, appId, appKey, observer));
    }

    @Override
    public void login(Context context, IGPUserObsv observer) {
        new Handler(Looper.getMainLooper()).post(new LoginTask(this, context, observer));
    }

    @Override
    public void reLogin(Context context, IGPUserObsv observer) {
        SdkApiManager.getInstance().reLogin(context, observer);
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
        SdkApiManager.getInstance().buy(payment, observer);
    }

    @Override
    public void exit(IGPExitObsv observer) {
        SdkApiManager.getInstance().exit(observer);
    }

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        SdkApiManager.getInstance().setSDKInnerEventObserver(observer);
    }
}
