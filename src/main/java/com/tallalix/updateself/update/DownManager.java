/*
 * Static entry points turn update requests into intents for UpdateManager, each with one
 * "startFlag" value, and hand them to ServiceStarter.start. An instance drives the actual download
 * through HttpManager. It starts the download on UpdateMonitor's executor while holding a wifi
 * lock, and first marks the stored DownloadInfo with state 2. It pauses by resetting and saving
 * that info before stopping the downloader. Progress and status reports reach the
 * IProgressObserver stub, are posted to a main-looper Handler, and are passed there to every
 * DownloadObserver registered under a string key.
 */
package com.tallalix.updateself.update;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.tallalix.updateself.app.UpdateManager;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.SdkLog;
import com.tallalix.updateself.helper.UpdatePrefs;

import java.util.HashMap;

import util.ServiceStarter;

public class DownManager {
	public static final String TAG = "DownManager";
	/** WIFI_LOCK */
	private static final String WIFI_LOCK_TAG = "com.tallalix.updateself.wifi_lock";
	/**
	 * Reference counting is turned off, so the single release in WifiLockTask.onPostExecute frees
	 * the lock even if acquire ran more than once.
	 */
	private WifiManager.WifiLock wifiLock;
	private Handler handler;

	/** Minimum interval between two update queries */
	private static final int QUERY_INTERVAL_MS = 3000;
    /**
     * Static, so the throttle in queryUpdate is shared by every caller in the process. It starts
     * at 0, so the first query passes the interval check.
     */
    private static long lastQueryTime;

    /**
     * Message carries the progress in arg1 and the total in arg2.
     */
    private static final int MSG_PROGRESS = 101; // DownloadObserver.onProgress
    /**
     * Message carries the status in arg1; arg2 is 0.
     */
    private static final int MSG_STATUS = 102; // DownloadObserver.onStatus
	/**
	 * Stub handed to HttpManager. Its callbacks may arrive on any thread, so each one only posts a
	 * message, and the observers are called later by handler on the main thread.
	 */
	private final IProgressObserver progressObserver = new IProgressObserver.Stub() {
		@Override
		public void onStatus(int arg1) throws RemoteException {
			handler.obtainMessage(MSG_STATUS, arg1, 0).sendToTarget();
		}

		@Override
		public void onProgress(int progress, int total) throws RemoteException {
			handler.obtainMessage(MSG_PROGRESS, progress, total).sendToTarget();
		}
	};

    /** 下载状态 */
    public static class DownloadState {
        /** 未知 */
        public static final int UNKNOWN = -1;
        /** 空闲 */
        public static final int IDLE = 0;
        /** 下载 */
        public static final int DOWNLOADING = 1;
        /** 暂停 */
        public static final int PAUSED = 2;
        /** 完成 */
        public static final int COMPLETED = 3;
    }

    /** 更新状态 */
    public static class UpdateStatus {
        /** 空闲 */
        public static final int IDLE = 0;
        /** 等待 */
        public static final int WAITING = 1;
        /** 下载 */
        public static final int DOWNLOADING = 2;
        /** 暂停 */
        public static final int PAUSED = 3;
        /** 校验 */
        public static final int VERIFYING = 4;
        /** 安装 */
        public static final int INSTALLING = 5;
        /** 完成 */
        public static final int FINISHED = 6;
    }

    private Context context;
    // Downloader
    private HttpManager downloader;

    public DownManager(Context context) {
        this.context = context;
        downloader = new HttpManager(this.context, TAG, progressObserver);
        wifiLock = UpdateMonitor.getInstance(this.context).getWifiManager().createWifiLock(WIFI_LOCK_TAG);
        wifiLock.setReferenceCounted(false);

        // Bound to the application's main looper, so every DownloadObserver callback runs on the
        // main thread in the order the messages were posted. Unknown message codes are ignored.
        handler = new Handler(context.getApplicationContext().getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PROGRESS:
                        for (DownloadObserver observer : observers.values()) {
                            observer.onProgress(msg.arg1, msg.arg2);
                        }
                        break;

                    case MSG_STATUS:
                        for (DownloadObserver observer : observers.values()) {
                            observer.onStatus(msg.arg1);
                        }
                        break;

                    default:
                        break;
                }
            }
        };
    }

	/**
	 * Asks UpdateManager for a normal download. The silent, resume, check-resume, new-download and
	 * stop-self starters below differ only in the flag they put in the intent.
	 */
	public static void startDownload(Context context) {
		Intent intent = new Intent(context, UpdateManager.class);
		intent.putExtra("startFlag", UpdateManager.MSG_DOWNLOAD_NORMAL);
		ServiceStarter.start(context, intent);
	}

	public static void startSilentDownload(Context context) {
		Intent intent = new Intent(context, UpdateManager.class);
		intent.putExtra("startFlag", UpdateManager.MSG_DOWNLOAD_SILENT);
		ServiceStarter.start(context, intent);
	}

	public static void startInstall(Context context) {
		// Install is requested only when the stored DownloadInfo's totalSize equals the stored
		// downloaded byte count; otherwise the call does nothing.
		if ((UpdatePrefs.getDownloadInfo(context) != null)
				&& (UpdatePrefs.getDownloadInfo(context).totalSize == UpdatePrefs.getDownloadedBytes(context))) {
			SdkLog.info(TAG, (("Util.getDownloadInfo(context).totalSize =="
					+ UpdatePrefs.getDownloadedBytes(context))));
			Intent intentUpdate = new Intent(context, UpdateManager.class);
			intentUpdate.putExtra("startFlag", UpdateManager.MSG_DOWNLOAD_DONE);
			ServiceStarter.start(context, intentUpdate);
		}
	}

    /**
     * Calls within QUERY_INTERVAL_MS of the last call that passed this check are dropped. For
     * example, calls at t and t+2500 ms give one query, while a call at t+3500 ms gives a second.
     * Math.abs also drops calls when the clock has moved back by up to 3000 ms.
     */
    public static void queryUpdate(Context context) {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastQueryTime) <= QUERY_INTERVAL_MS) {
            return;
        }

        // Recorded before the state check, so a call that later returns without querying still
        // starts a new interval.
        lastQueryTime = now;
        // State 2 is what WifiLockTask stores before starting a download. If no observer is
        // registered under "updateSelf", the info is reset and the query goes ahead; otherwise the
        // call returns without querying.
        if ((UpdatePrefs.getDownloadInfo(context) != null)
                && (UpdatePrefs.getDownloadInfo(context).state == 2)) {
            boolean updateSelfHasObserver = UpdateMonitor.getInstance(context).getUpdater().hasObserver("updateSelf");
            if (!updateSelfHasObserver) {
                UpdatePrefs.getDownloadInfo(context).reset();
            } else {
                SdkLog.info(TAG, "Util.getDownloadInfo(context).state="
                        + UpdatePrefs.getDownloadInfo(context).state);
                return;
            }
        }
        Intent intent = new Intent(context, UpdateManager.class);
        intent.putExtra("startFlag", UpdateManager.MSG_MANUAL_QUERY);
        ServiceStarter.start(context, intent);
        SdkLog.verbose(TAG, "updateServiceQueryNew MSG_QUERY_UPDATE");
    }

    /**
     * Unlike queryUpdate, this has no time throttle and no observer check: any stored state 2
     * blocks the query. Otherwise it sends MSG_START_QUERY rather than MSG_MANUAL_QUERY.
     */
    public static void queryUpdateIfIdle(Context context) {
        if ((UpdatePrefs.getDownloadInfo(context) != null)
                && (UpdatePrefs.getDownloadInfo(context).state
                == 2)) {
            Log.i(TAG, "Util.getDownloadInfo(context).state="
                    + UpdatePrefs.getDownloadInfo(context).state);
            return;
        }

        Intent intent = new Intent(context, UpdateManager.class);
        intent.putExtra("startFlag", UpdateManager.MSG_START_QUERY);
        ServiceStarter.start(context, intent);
        SdkLog.verbose(TAG, "updateServiceQueryNew MSG_QUERY_UPDATE");
    }

    public static void startResumeDownload(Context context) {
        Intent intent = new Intent(context, UpdateManager.class);
        intent.putExtra("startFlag", UpdateManager.MSG_RESUME_DOWNLOAD);
        ServiceStarter.start(context, intent);
    }

	public static void startCheckResumeDownload(Context context) {
		Intent intent = new Intent(context, UpdateManager.class);
		intent.putExtra("startFlag", UpdateManager.MSG_CHECK_RESUME_DOWNLOAD);
		ServiceStarter.start(context, intent);
	}

	public static void startNewDownload(Context context) {
		Intent intent = new Intent(context, UpdateManager.class);
		intent.putExtra("startFlag", UpdateManager.MSG_START_DOWNLOAD);
		ServiceStarter.start(context, intent);
	}

	public static void startStopSelf(Context context) {
		Intent intent = new Intent(context, UpdateManager.class);
		intent.putExtra("startFlag", UpdateManager.MSG_STOP_SELF);
		ServiceStarter.start(context, intent);
	}

	/** Holds the wifi lock while the download is started in the background. */
	public class WifiLockTask extends AsyncTask<Void, Void, Integer> {

		/**
		 * Private, so tasks are created only inside this class, as startDownload does.
		 */
		private WifiLockTask() {
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the thread that calls executeOnExecutor, before doInBackground,
			// so the lock is held through the whole background step.
			wifiLock.acquire();
		}

		/**
		 * Runs on UpdateMonitor's executor. With no stored DownloadInfo, nothing is started.
		 */
		@Override
		public Integer doInBackground(Void... params) {
			// 更改UpdateStatus status
			DownloadInfo info = UpdatePrefs.getDownloadInfo(context);
			if (info != null) {
				// State 2 is saved and the download state refreshed before the download begins, so
				// queryUpdate and queryUpdateIfIdle see a running download while it is in
				// progress.
				info.state = 2;
				UpdatePrefs.saveDownloadInfo(context, info);
				UpdatePrefs.refreshDownloadState(context);
				// Downloader
				downloader.startDownload(info);
			}
			// The result is unused; onPostExecute only releases the lock.
			return null;
		}

		@Override
		public void onPostExecute(Integer value) {
			super.onPostExecute(value);
			wifiLock.release();
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
		}

		public void clear(){

		}
	}

	/** Starts the download in the background through WifiLockTask. */
	public void startDownload() {
		// Each call creates a new task, because an AsyncTask instance can be executed only once.
		new WifiLockTask().executeOnExecutor(UpdateMonitor.getExecutor());
	}

	/**
	 * Does nothing when no DownloadInfo is stored.
	 */
	public void pauseDownload() {
		DownloadInfo info = UpdatePrefs.getDownloadInfo(context);
		if (info != null) {
			// Saves the paused (resumable) state 3 and stops the running download.
			info.reset();
			// update downloadInfo
			UpdatePrefs.saveDownloadInfo(context, info);
			UpdatePrefs.refreshDownloadState(context);
			// Stored state is saved and refreshed before the downloader is told to stop.
			downloader.pauseDownload();
		}
	}

	/**
	 * Looks up the key under the same lock that registerObserver and unregisterObserver use.
	 */
	public boolean hasObserver(String key) {
		synchronized (observers) {
			SdkLog.debug(TAG, "get registedObserver" + key);
			return observers.get(key) != null;
		}
	}

	public int queryServer() {
		return downloader.queryUpdate();
	}

	/** Observer that updates to most recent download state */
    public interface DownloadObserver {

        void onStart();

        /**
         * Called when download progress
         * @param progress progress
         * @param totalSize totalSize
         */
        void onProgress(int progress, int totalSize);

        /**
         * Called when download status
         * @param status status
         */
        void onStatus(int status);
    }

    /**
     * Keyed by a caller-chosen string, with one observer per key. Guarded by synchronized blocks
     * in register, unregister and hasObserver.
     */
    private final HashMap<String, DownloadObserver> observers = new HashMap<>();

	/**
	 * A second registration under the same key replaces the earlier observer.
	 */
	public void registerObserver(String key, DownloadObserver observer) {
		synchronized (observers) {
			SdkLog.debug(TAG, "registerObserver" + key);
			observers.put(key, observer);
		}
	}

	/**
	 * Removing a key that is not present has no effect.
	 */
	public void unregisterObserver(String key) {
		synchronized (observers) {
			SdkLog.debug(TAG, "registerObserver" + key);
			observers.remove(key);
		}
	}
}
